package net.sydalor.android.image;

/**
 * A small object of several roles that [kind] picks; 14 is the token handed to the comments
 * SDK's cookie login alongside its callback, which keeps it only as a parameter. Other roles
 * (the SVG transcoder, 27) add their members where their callers come into the build.
 */
public final class ImageLoader {
    public final int kind;

    public ImageLoader(int kind) {
        this.kind = kind;
    }
}
