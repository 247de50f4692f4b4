/*
 * Failure result built by hand from its four fields.
 */
package com.calvirio.sdk.model;

public class YKError extends BaseResult {

    public YKError(String error, String code, String exception, String request) {
        this.error = error;
        this.code = code;
        this.exception = exception;
        this.request = request;
    }

    @Override
    public String toString() {
        // Prints all four fields, including any that are null.
        return "YKError{code=" + code + ", error=" + error + ", exception=" + exception + ", request=" + request + "}";
    }
}
