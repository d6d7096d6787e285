// Stand-in for the profile SDK (com.elrifen, not served here): the failure of one of its requests.
package com.elrifen.impl;

public class ElriFenException extends Exception {
    public ElriFenException(String message) {
        super(message);
    }

    public ElriFenException(String message, Throwable cause) {
        super(message, cause);
    }
}
