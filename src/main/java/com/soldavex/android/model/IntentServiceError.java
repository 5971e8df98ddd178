/*
 * Serializable error carrier holding an optional exception and message; isEmpty reports whether
 * either one is present.
 */
package com.soldavex.android.model;


/**
 * An error that a shopping list service passes back to the screen.
 */
public class IntentServiceError implements java.io.Serializable {

    private Exception exception;

    private String message;

    public IntentServiceError() {
    }

    public IntentServiceError(Exception exception, String message) {
        this.exception = exception;
        this.message = message;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True only with no exception and a message that is null or empty. A message of spaces such as
     * " " counts as present.
     */
    public boolean isEmpty() {
        return exception == null && (message == null || message.isEmpty());
    }
}
