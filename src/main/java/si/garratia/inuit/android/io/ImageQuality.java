package si.garratia.inuit.android.io;

/**
 * Pixel quality an image is decoded with: Low keeps only alpha (one byte a pixel), Medium uses
 * RGB 565, High full ARGB 8888.
 */
public enum ImageQuality {
    Low,
    Medium,
    High
}
