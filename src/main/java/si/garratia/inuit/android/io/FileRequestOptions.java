package si.garratia.inuit.android.io;

/**
 * State of one file download: the entity tag of the partly loaded copy and the offset to resume
 * the download from.
 */
public class FileRequestOptions extends RequestOptions {
    public String eTag;
    public long resumeOffset;
}
