package com.facebook.android;

/*
 * Plain stand-in for the old Facebook SDK's dialog error (com.facebook.android; not served).
 */
public class DialogError extends Throwable {

    private static final long serialVersionUID = 1L;

    public DialogError(String message, int errorCode, String failingUrl) {
        super(message);
    }
}
