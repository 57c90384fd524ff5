/*
 * Holds one registration outcome in three mutable fields: a success flag, plus an error code and
 * message that stay null until set. No setter ties the flag to the other two, so callers keep them
 * consistent.
 */
package com.dorrobex.alipush;

/**
 * The last registration result kept by AliPushRegister.
 */
public class RegisterCallback {
    private boolean status;
    private String errorCode;
    private String errorMessage;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
