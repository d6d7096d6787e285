package si.garratia.inuit.android.io;

/**
 * The pixel quality an image is decoded in. Missing from the tree; written from its callers.
 */
public enum ImageQuality {
	Low,
	Medium,
	High,
}
