package si.garratia.inuit.android.io;

/**
 * The state of a file load: where a resumed download starts and the ETag of the partial file.
 * Missing from the tree; written from its callers.
 */
public class FileRequestOptions extends RequestOptions {
	public long resumeOffset;
	public String eTag;
}
