package com.ap.taboola;

import java.util.ArrayList;
import java.util.List;

/**
 * A story of the AP content API, as its JSON reads: the content and the media of the story.
 */
public class StoryDetailModel {

	private Content			content;
	private List<StoryDetailMediaModel>	media	= new ArrayList<StoryDetailMediaModel>();

	public Content getContent() {
		return content;
	}

	public List<StoryDetailMediaModel> getMedia() {
		return media == null ? new ArrayList<StoryDetailMediaModel>() : media;
	}

	/** The text of the story. */
	public static class Content {
		private String	headline1;
		private String	author;
		private String	block;
		private String	url;
		private String	published;

		public String getHeadline1() {
			return headline1;
		}

		public String getAuthor() {
			return author;
		}

		public String getBlock() {
			return block;
		}

		public String getUrl() {
			return url;
		}

		public String getPublished() {
			return published;
		}
	}
}
