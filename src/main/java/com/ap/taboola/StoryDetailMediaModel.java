package com.ap.taboola;

/**
 * A picture of a story of the AP content API, as its JSON reads.
 */
public class StoryDetailMediaModel {

	private String	caption;
	private String	image_url;
	private String	thumbnail_url;
	private String	format;
	private String	width;
	private String	height;

	public String getCaption() {
		return caption;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public String getFormat() {
		return format;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}
}
