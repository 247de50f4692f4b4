/*
 * Account kinds: normal, e-mail or phone.
 */
package com.calvirio.sdk.model;

public enum YKUserAccountType {
    YKUserNormal, YKUserEmail, YKUserPhone
}
