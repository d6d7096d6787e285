/*
 * Holds the static bodyTypeKey, built with the name BodyTypeAttributeKey.
 */
package net.sydalor.android.http2;

public abstract class BodyTypeAttributes {
    public static final net.sydalor.android.vp0.a bodyTypeKey = new net.sydalor.android.vp0.a("BodyTypeAttributeKey");
}
