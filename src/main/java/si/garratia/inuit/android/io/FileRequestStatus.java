package si.garratia.inuit.android.io;

/**
 * Contains information about status of local and remote file for specific {@link FileRequest}.
 * You can get instance by calling {@link FileRequest#getStatus()}
 */
public class FileRequestStatus {
    private float progress;
    private boolean downloaded;
    private boolean localFileExists;

    FileRequestStatus(boolean downloaded, long contentLength, long localFileLength) {
        this.downloaded = downloaded;
        // A local length of 0 still counts as an existing file, and only -1 means none.
        this.localFileExists = localFileLength > -1;
        if (contentLength > 0 && localFileLength > 0) {
            // Integer percent before the float conversion: 1500 of 4000 bytes gives 37, not 37.5.
            this.progress = (float) (localFileLength * 100L / contentLength);
        } else {
            this.progress = 0.0f;
        }
    }

    /**
     * Gets download progress for the file
     *
     * @return progress value between 0 and 100
     */
    public float getProgress() {
        return progress;
    }

    /**
     * True if the local file has the full length announced by the server, otherwise false
     */
    public boolean isDownloaded() {
        return downloaded;
    }

    /**
     * True if there is a local cache file for this request (if something was downloaded and downloaded file was not removed),
     * otherwise false
     */
    public boolean isLocalFileExists() {
        return localFileExists;
    }
}
