package com.calvirio.sdk.model;

/**
 * Fields every IR-cloud answer may carry; a non-empty code or exception means failure.
 */
public class BaseResult {
    protected String code;
    protected String error;
    protected String exception;
    protected String request;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public String getException() {
        return exception;
    }

    public String getRequest() {
        return request;
    }
}
