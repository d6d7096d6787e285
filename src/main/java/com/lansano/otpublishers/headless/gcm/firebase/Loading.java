/*
 * A loading marker with no data; INSTANCE is the shared value, although the public constructor
 * still allows other instances.
 */
package com.lansano.otpublishers.headless.gcm.firebase;

import net.sydalor.android.parser.CookieParser;

public final class Loading extends CookieParser {
    public static final Loading INSTANCE = new Loading();

    public Loading() {
        super(0);
    }
}
