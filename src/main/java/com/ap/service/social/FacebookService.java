/*
 * Builds a JSON attachment string describing a shared item, with a name, link, description and an
 * optional image. Each public overload reduces a Media or Content to a title, a link and an image
 * URL, then passes them to the private builder. isAvailable reports whether the app id and secret
 * string resources are both non-empty.
 */
package com.ap.service.social;

import android.content.Context;

import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.block.media.MediaService;

import java.util.List;

import mnn.Android.R;

public class FacebookService {
	
	public static final boolean isAvailable(Context context) {
	    if (("".equals(context.getString(R.string.facebook_application_id))) ||
	         "".equals(context.getString(R.string.facebook_application_secret))) {
	        return false;
	    }

	    return true;
	}
	
	public static final String generateAttachmentString(Context context, Media media) {
		return generateAttachmentString(context, media.getTitle(), media.getUrl(), MediaService.getShareMediaUrl(media));
	}

	public static final String generateAttachmentString(Context context, Content content, Media media) {
		return generateAttachmentString(context, content.getTitle(), content.getUrl(), MediaService.getShareMediaUrl(media));
	}
	
	/**
	 * Only the first image is used; with an empty image list, imageUrl stays null and no media
	 * block is written.
	 */
	public static final String generateAttachmentString(Context context, Content content) {
		String imageUrl = null;
		List<Media> images = content.getImages();
		if (! images.isEmpty()) {
			Media media = images.get(0);
			imageUrl = media.getUrl();
		}

		return generateAttachmentString(context, content.getTitle(), content.getUrl(), imageUrl);
	}

	private static String generateAttachmentString(Context context, String name, String url, String mediaUrl) {
		StringBuilder attachment = new StringBuilder("{");

		attachment.append("\"name\":");
		attachment.append("\"");
		// A null name becomes empty, and double quotes become single quotes so the title cannot
		// close the JSON string early.
		attachment.append(
			(name == null) ? "" : name.replaceAll("\"", "'"));
		attachment.append("\",");

		attachment.append("\"href\":");
		attachment.append("\"");
		attachment.append(url);
		attachment.append("\",");

		attachment.append("\"description\":");
		attachment.append("\"");
		// The description comes from resources, for example "shared_via application_name." with a
		// space and a trailing period.
		attachment.append(
			new StringBuilder()
				.append(context.getString(R.string.shared_via))
				.append(" ")
				.append(context.getString(R.string.application_name))
				.append(".")
				.toString());
		attachment.append("\"");

		// The media array is added only when an image URL exists, and its href repeats the item
		// link.
		if (mediaUrl != null) {
			attachment.append(",");

			attachment.append("\"media\":[{");
			
			attachment.append("\"type\":");
			attachment.append("\"image\",");

			attachment.append("\"src\":");
			attachment.append("\"");
			attachment.append(mediaUrl);
			attachment.append("\",");

			attachment.append("\"href\":");
			attachment.append("\"");
			attachment.append(url);
			attachment.append("\"}]");
		}

		attachment.append("}");

		return attachment.toString();
	}

}
