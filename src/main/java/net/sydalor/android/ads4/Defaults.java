/*
 * Loading the class sets DEFAULT_VALUE to zero and initializes media support with the shared
 * session bridge.
 */
package net.sydalor.android.ads4;

public final class Defaults implements ContentEntry{

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        MediaSupport.initialize(SessionBridge.shared);
    }


}
