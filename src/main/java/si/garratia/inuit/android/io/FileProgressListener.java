package si.garratia.inuit.android.io;

/**
 * Told how far a file has been written, in percent.
 */
public interface FileProgressListener {
    void onProgress(float percentage);
}
