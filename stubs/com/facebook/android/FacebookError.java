package com.facebook.android;

/*
 * Plain stand-in for the old Facebook SDK's error (com.facebook.android; not served).
 */
public class FacebookError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FacebookError(String message) {
        super(message);
    }
}
