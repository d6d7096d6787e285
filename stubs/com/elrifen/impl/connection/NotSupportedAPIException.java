// Stand-in for the profile SDK (com.elrifen, not served here): the answer that the API version the
// client speaks is no longer supported.
package com.elrifen.impl.connection;

import com.elrifen.impl.ElriFenException;

public class NotSupportedAPIException extends ElriFenException {
    public NotSupportedAPIException(String message) {
        super(message);
    }
}
