/*
 * Fetches one story's detail JSON by its external id and turns it into a ContentResponse holding
 * exactly one ContentItem. initUrlConnection adds auth headers computed for the same URL that
 * createUrl returns. parse maps the story model's content fields and media entries onto the item,
 * marks it saved, and stamps the response with the current time.
 */
package com.ap.api.story;

import android.util.Pair;

import com.ap.api.APApi;
import com.ap.api.APContentListener;
import com.ap.api.GetContentTaskJson;
import com.ap.api.JsonParser;
import com.ap.taboola.StoryDetailMediaModel;
import com.ap.taboola.StoryDetailModel;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.MediaItem;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class StoryDetailsTask extends GetContentTaskJson<ContentResponse> {

	/**
	 * Substituted into ENDPOINT to build the request path, and copied onto the parsed item,
	 * because the response body is not read for it.
	 */
	private String externalId;
	private static final String ENDPOINT = "story/%s?consumer=apmobile";

	public StoryDetailsTask(APContentListener<ContentResponse> listener, String externalId) {
		super(listener, ContentResponse.class);
		this.externalId = externalId;
	}

	@Override
	protected void initUrlConnection(HttpURLConnection request) throws Exception {
		super.initUrlConnection(request);
		// createUrl is called again here, so the headers match the request URL only while
		// createUrl returns the same string on every call.
		List<Pair<String, String>> authHeaders = APApi.createApAuthHeaders(createUrl());
		for (Pair<String, String> header : authHeaders) {
			request.setRequestProperty(header.first, header.second);
		}
	}

	@Override
	protected String createUrl() {
		// For externalId "abc" the path is "story/abc?consumer=apmobile", which is handed to the
		// API's endpoint builder.
		return api.createApEndpointUrl(String.format(ENDPOINT, externalId) /* storyId */);
	}

	@Override
	public ContentResponse parse(InputStream inputStream) throws UnsupportedEncodingException {

		StoryDetailModel result = JsonParser.parseJSON(new InputStreamReader(inputStream), StoryDetailModel.class);
		ContentItem contentItem = new ContentItem();
		contentItem.setBody(result.getContent().getBlock());
		contentItem.setCreator(result.getContent().getAuthor());
		contentItem.setExternalId(externalId);
		contentItem.setTitle(result.getContent().getHeadline1());
		contentItem.setLink(result.getContent().getUrl());

		// Fields are cut out by position: with a published value of "2015-03-04T12:30:45.123Z",
		// characters 0-10 give "2015-03-04" and 11-19 give "12:30:45", parsed in UTC as "2015-03-04
		// 12:30:45". A string shorter than 19 characters throws rather than reaching the
		// fallback.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String dateInString = result.getContent().getPublished().substring(0, 10) + " "
				+ result.getContent().getPublished().substring(11, 19);

		try {
			Date date = formatter.parse(dateInString);
			contentItem.setPubDate(date);
		} catch (ParseException e) {
			// A date that SimpleDateFormat cannot read falls back to the current time rather than
			// leaving pubDate unset.
			contentItem.setPubDate(new Date());
		}
		contentItem.setSaved(true);

		// Null entries in the media list are skipped. Every non-null entry is appended as a
		// MediaItem, even when none of its fields were usable.
		for (StoryDetailMediaModel mediaItem : result.getMedia()) {
			MediaItem media = new MediaItem();
			if (mediaItem != null) {
				String tmpStr;

				tmpStr = mediaItem.getCaption();
				if (tmpStr != null && tmpStr.length() > 0) {
					media.setCaption(tmpStr);
				}

				tmpStr = mediaItem.getImage_url();
				// Media type, width and height are set only inside this block. An empty image URL
				// still enters it but leaves the url unset.
				if (tmpStr != null) {
					if (tmpStr != null && tmpStr.length() > 0) {
						media.setUrl(tmpStr);
					}

					// The format comparison is case-sensitive. "jpeg", "jpg" and "png" all become
					// "image/jpeg", and any other format leaves the media type unset.
					if (mediaItem.getFormat().equals("jpeg")
							|| mediaItem.getFormat().equals("jpg")
							|| mediaItem.getFormat().equals("png")) {
						tmpStr = "image/jpeg";
					} else
						tmpStr = null;

					if (tmpStr != null && tmpStr.length() > 0) {
						media.setMediaType(tmpStr);
					}

					tmpStr = mediaItem.getWidth();
					if (tmpStr != null && tmpStr.length() > 0) {
						// Integer.valueOf throws NumberFormatException for non-numeric text such
						// as "640px", and that exception propagates out of parse.
						media.setWidth(Integer.valueOf(tmpStr));
					}

					tmpStr = mediaItem.getHeight();
					if (tmpStr != null && tmpStr.length() > 0) {
						media.setHeight(Integer.valueOf(tmpStr));
					}
				}

				tmpStr = mediaItem.getThumbnail_url();
				if (tmpStr != null && tmpStr.length() > 0) {
					media.setThumbUrl(tmpStr);
				}

				contentItem.getMediaItems().add(media);
			}
		}

		// The list holds exactly the one parsed item, and the first constructor argument is left
		// null.
		ContentResponse response = new ContentResponse(null, Collections.singletonList(contentItem), new Date());
		return response;

	}

}
