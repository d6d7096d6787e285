package net.sydalor.android.image;

/**
 * The tagged callback object that a comments-SDK call is handed alongside its own callback;
 * [kind] picks its role (14: the cookie login's). The login callback keeps it only as a
 * parameter.
 */
public final class ImageLoader {
    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }
}
