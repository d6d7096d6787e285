package net.sydalor.android.imagesettings;

/**
 * Whether image URLs are built from the measured view size (sized image URLs) instead of taking
 * the image's plain dims4 URL. The app's start sets it from the remote app config
 * (disableDIMS3Images); until then the plain URL is used.
 */
public final class ImageSettings {
    public static volatile boolean useDimsUrl;

    private ImageSettings() {
    }
}
