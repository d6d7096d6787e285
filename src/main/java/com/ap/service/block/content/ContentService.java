/*
 * Fetches article lists from the content API, parses and stores them, and serves them back to
 * screens and widgets along with rendered HTML pages, ages, ratings, shares and saved copies. A
 * download builds a signed URL, or for several blocks an XML POST body, sends it, and hands the
 * response to cacheContentResponse. That method parses the response, builds plain-text snippets
 * and calls store, which writes display rows, content rows and media and then asks the widget
 * provider to update. Progress goes out as broadcasts: a started intent before a request, a failed
 * intent on a null response, bad status or exception, and a finished intent after the single-feed,
 * multi-feed and search paths. The synchronized static methods share one class lock, so
 * loadContent and the block loaders cannot run while store is writing.
 */
package com.ap.service.block.content;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Location;
import com.ap.model.Registration;
import com.ap.receiver.WidgetProvider;
import com.ap.service.AuthenticationService;
import com.ap.service.CryptoService;
import com.ap.service.Fonts;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.NotificationManager;
import com.ap.service.WebService;
import com.ap.service.block.BlockService;
import com.ap.service.block.content.rating.RateContentParserTransport;
import com.ap.service.block.content.rating.RatingParser;
import com.ap.service.block.media.MediaService;
import com.ap.service.registration.RegistrationService;
import com.ap.service.status.ApiStatusParser;
import com.ap.service.status.ApiStatusService;
import com.ap.service.status.MultipleFeedRequestTransport;
import com.ap.service.status.RequestTransport;
import com.ap.service.status.SingleFeedRequestTransport;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.BlockHelper;
import com.ap.service.store.helpers.BreakingContentHelper;
import com.ap.service.store.helpers.ContentDisplayHelper;
import com.ap.service.store.helpers.ContentHelper;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.service.store.helpers.SavedContentHelper;
import com.ap.utils.Dates;
import com.ap.utils.FileUtilities;
import com.ap.utils.GAnalyticsTracker;
import com.ap.utils.Numbers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlSerializer;

/**
 * All members are static; callers pass a Context that is used for the database helpers, string
 * resources and broadcasts.
 */
public class ContentService {

	private static final Logger logger = new Logger(ContentService.class);
	private static final String AP_FORMAT = "AP";
	/**
	 * Cache of formatted publish dates keyed by content id, filled lazily by getAge for formats
	 * other than AP and never cleared in this class.
	 */
	private static Hashtable<String, String> articleDates;
	/**
	 * Formatter built from the first format getAge passes in, then reused for every later call
	 * whatever format is passed.
	 */
	private static SimpleDateFormat articleSimpleDateFormat;

	private static String HTML_TAG_START = "<";
	private static String HTML_TAG_END = ">";

	/**
	 * Target length, in characters, of the text gathered by generateSnippets before HTML entities
	 * are decoded.
	 */
	private static int desiredSnippetLength = 200;
	/**
	 * Stylesheet text inlined into every rendered article; it stays empty if the asset cannot be
	 * read.
	 */
	private static String CSSContent = "";
	/**
	 * Set after the first load attempt, whether or not it succeeded, so loadContentText reads the
	 * asset only once.
	 */
	private static boolean isCSSLoaded = false;

	/**
	 * Replaced with a new tracker on each saved-story event by the background thread in
	 * saveMediaReferencesAndDownload.
	 */
	static GAnalyticsTracker tracker;

	/**
	 * Rendered article pages are written here by loadContentText and removed by destroyCache; the
	 * trailing slash lets callers append a file name directly.
	 */
	public static final String getContentDirectory(Context context) {
		return FileUtilities.getRootDirectory(context) + "/articles/";
	}

	/**
	 * Returns the MD5 computed by CryptoService over the string's default-charset bytes; if
	 * hashing throws, the error is logged and the input itself is returned as the id.
	 */
	public static final String generateContentId(String value) {
		String md5 = value;
		try {
			md5 = CryptoService.toMD5(value.getBytes());
		} catch (Exception e) {
			Log.e("ContentService#generateContentId", "Error generating Content ID: " + e.getMessage(), e);
		}
		return md5;
	}

	/**
	 * Reads one article row, closes the helper, then attaches media. A NullPointerException from
	 * the media step is logged and the content is still returned as read. The class lock keeps
	 * this from overlapping a store.
	 */
	public static final synchronized Content loadContent(Context context, String contentId) {
		ContentHelper helper = new ContentHelper(context);
		Content content = helper.loadContent(contentId);
		helper.close();
		try {
			MediaService.loadMedia(context, content);
		} catch (NullPointerException e) {
			Log.e("ContentService#loadContent", "loadContent is null - likely article has been deleted");
		}
		return content;
	}

	/**
	 * Same as loadContent but reads the saved-copy table and saved media, and takes no class lock.
	 */
	public static final Content loadSavedContent(Context context, String contentId) {
		SavedContentHelper helper = new SavedContentHelper(context);
		Content content = helper.loadContent(contentId);
		helper.close();
		try {
			MediaService.loadSavedMedia(context, content);
		} catch (NullPointerException e) {
			Log.e("ContentService#loadSavedContent", "loadSavedMedia is null - likely article has been deleted");
		}
		return content;
	}

	/**
	 * Uses the block's configured request size as the page size and always loads media.
	 */
	public static synchronized List<Content> loadContentForBlock(Context context, Block block, int pageNumber) {
		int itemCount = BlockService.getRequestingItemCount(context, block);
		logger.d("itemCount: " + itemCount);
		return loadContentForBlock(context, block, pageNumber, itemCount, false);
	}

	/**
	 * Two-step read: display rows give the ordered content ids for the page, then the content
	 * table turns those ids into Content objects. Each helper is closed as soon as its query
	 * returns.
	 */
	public static synchronized List<Content> loadContentForBlock(Context context, Block block, int pageNumber, int itemCount, boolean skipMedia) {
		logger.d("  block.getName(): " + block.getName());
		logger.d("    block.getId(): " + block.getId());
		logger.d("          pageNum: " + pageNumber);
		logger.d("        itemCount: " + itemCount);
		logger.d("        skipMedia: " + skipMedia);

		ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
		// The first number passed is pageNumber * itemCount, so page 2 with 10 items per page
		// passes 20 and 10.
		List<String> contentIds = contentDisplayHelper.loadContentIds(block, (pageNumber * itemCount), itemCount);
		logger.d("contentIds.size(): " + contentIds.size());
		contentDisplayHelper.close();

		ContentHelper contentHelper = new ContentHelper(context);
		List<Content> contents = contentHelper.loadContentForContentIds(block, contentIds);
		logger.d("  contents.size(): " + contents.size());
		contentHelper.close();

		// Media is attached item by item; callers that need only text pass skipMedia to avoid this
		// work.
		if (!skipMedia) {
			logger.d("loading media...");
			Content tmpContent;
			for (int i = 0; i < contents.size(); i++) {
				tmpContent = contents.get(i);
				MediaService.loadMedia(context, tmpContent);
			}
		}

		return contents;
	}

	/**
	 * Same two-step read as loadContentForBlock, with the page size supplied by the widget instead
	 * of the block settings.
	 */
	public static synchronized List<Content> loadContentForWidgetBlock(Context context, Block block, int pageNumber, int desiredItemCount,
			boolean skipMedia) {
		logger.d("  block.getName(): " + block.getName());
		logger.d("    block.getId(): " + block.getId());
		logger.d("          pageNum: " + pageNumber);
		logger.d(" desiredItemCount: " + desiredItemCount);
		logger.d("        skipMedia: " + skipMedia);

		ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
		// For page 1 with 4 items the values passed are 4 and 4.
		List<String> contentIds = contentDisplayHelper.loadContentIds(block, (pageNumber * desiredItemCount), desiredItemCount);

		contentDisplayHelper.close();

		ContentHelper contentHelper = new ContentHelper(context);
		List<Content> contents = contentHelper.loadContentForContentIds(block, contentIds);
		logger.d("  contents.size(): " + contents.size());
		contentHelper.close();

		if (!skipMedia) {
			Content tmpContent;
			for (int i = 0; i < contents.size(); i++) {
				tmpContent = contents.get(i);
				MediaService.loadMedia(context, tmpContent);
			}
		}

		return contents;
	}

	/**
	 * Downloads one block's feed when the block is set, a local-news block has a stored location,
	 * and force is set or shouldDownloadContent agrees. Runs on the caller's thread and waits on
	 * the network.
	 */
	public static final void downloadContent(DownloadContentTask task) {
		logger.d("start of downloadContent");
		if (task.getBlock() != null) {
			logger.d("Downloading content for " + task.getBlock().getId());
		} else {
			// A missing block gets one second to appear on the task and is checked once more
			// before the call returns silently.
			logger.d("BLOCK IS NULL!!!! - waiting for 1000 ms...");
			try {
				logger.d("...");
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (task.getBlock() == null) {
				return;
			}
			logger.d("retrieved block info");
		}
		// Local-news feeds need the current location's postal code, so without a stored location
		// nothing is requested.
		if (BlockService.isLocalNewsModule(task.getBlock())) {
			logger.d("isLocalNewsModule!!!!");
			LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(task.getContext());
			Location location = locationHistoryHelper.loadCurrentLocation();
			locationHistoryHelper.close();
			if (location == null) {
				// there's no postal code for this module so we need to kick out
				return;
			}
		}
		// The started broadcast goes out before the request so listeners can show the task's
		// message while it runs.
		if (task.getBlock() != null && (task.isForce() || shouldDownloadContent(task.getContext(), task.getBlock()))) {
			logger.d("Downloading content ** for " + task.getBlock().getId() + " - " + task.getBlock().getName());
			ContentService.notifyOfDownload(task.getContext(), task.getMessage());
			logger.d("before downloadSingleFeedContent");
			ContentService.downloadSingleFeedContent(task.getContext(), task.getBlock(), task.getPage());
		}
	}

	/**
	 * Same flow as the task variant but with plain arguments; a null block only causes a
	 * one-second wait and no download, since the argument cannot change afterward.
	 */
	public static void downloadContent(Context context, Block block, int page, boolean force, String message) {
		logger.d("start of downloadContent");
		if (block == null) {
			logger.d("block is null. sleeping for 1 second.");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			if (BlockService.isLocalNewsModule(block)) {
				logger.d("isLocalNewsModule!!!!");
				LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
				Location location = locationHistoryHelper.loadCurrentLocation();
				locationHistoryHelper.close();
				if (location == null) {
					// there's no postal code for this module so we need to kick out
					return;
				}
			}
			if (force || shouldDownloadContent(context, block)) {
				logger.d("Downloading content ** for " + block.getId() + " - " + block.getName());
				ContentService.notifyOfDownload(context, message);
				logger.d("before downloadSingleFeedContent!!!!!!!!");
				ContentService.downloadSingleFeedContent(context, block, page);
			}
		}
	}

	/**
	 * Multi-block refresh: resolves the ids to blocks and sends one combined request. A null or
	 * empty id list returns NULL_OR_EMPTY_PARAMETERS without touching the network; otherwise the
	 * result of downloadMultipleFeedContent is returned.
	 */
	public static final Enums.DownloadResult downloadContent(Context context, List<String> blockIds, boolean refresh, boolean notify, int itemCountSize) {
		Enums.DownloadResult result;
		if (blockIds == null || blockIds.isEmpty()) {
			result = Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS;
		} else {

			// The started message reads refreshing when refresh is set, else loading; with notify
			// off no started broadcast is sent.
			if (notify) {
				String loadingText;
				if (refresh) {
					loadingText = context.getString(R.string.refreshing);
				} else {
					loadingText = context.getString(R.string.loading);
				}
				ContentService.notifyOfDownload(context, loadingText);
			}
			BlockHelper helper = new BlockHelper(context);
			List<Block> blocks = helper.loadBlocks(blockIds);
			helper.close();
			result = ContentService.downloadMultipleFeedContent(context, blocks, itemCountSize, notify);
		}
		return result;
	}

	/**
	 * Broadcasts that a download began; the loading-text extra is attached only when non-null, so
	 * receivers must allow for its absence.
	 */
	private static final void notifyOfDownload(Context context, String loadingText) {
		Intent intent = new Intent(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_INTENT.toString());
		if (loadingText != null) {
			intent.putExtra(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_LOADING_TEXT.toString(), loadingText);
		}
		context.sendBroadcast(intent);
	}

	/**
	 * The notify extra is always set to true.
	 */
	private static final void notifyOfFinishedDownload(Context context) {
		Intent intent = new Intent(Enums.AppIntent.CONTENT_FINISHED_DOWNLOADING_INTENT.toString());
		intent.putExtra(Enums.AppIntent.CONTENT_DOWNLOAD_NOTIFY.toString(), true);
		context.sendBroadcast(intent);
		logger.d("after sending finished notify broadcast");
	}

	/**
	 * Reads the default_story.css asset character by character into CSSContent. A missing or
	 * unreadable asset leaves CSSContent unchanged and still marks the stylesheet as loaded, so it
	 * is not retried on the next render.
	 */
	public static final void loadCSSContent(Context context) {

		StringBuilder builder = new StringBuilder();

		AssetManager manager = context.getAssets();

		InputStream in = null;
		InputStreamReader reader = null;
		BufferedInputStream bis = null;
		try {
			in = manager.open("default_story.css");
			bis = new BufferedInputStream(in);

			reader = new InputStreamReader(bis);
			int ch = -1;
			while ((ch = reader.read()) != -1) {
				builder.append((char) ch);
			}

			CSSContent = builder.toString();

		} catch (IOException e) {
			logger.d("No default_story.css was available for loading.");
		} finally {
			// The wrappers are closed outermost first, and errors raised while closing are
			// ignored.
			try {
				if (reader != null) {
					reader.close();
				}
				if (bis != null) {
					bis.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		isCSSLoaded = true;
	}

	public static final String loadContentText(Context context, Content content) {
		String url = null;
		if (content == null) {
			logger.e("content == null");
		} else {
			url = getContentCacheFileName(context, content);
			File file = new File(url);

			StringBuilder builder = new StringBuilder();
			builder.append("<html>");
			builder.append("<head>");
			builder.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
			// The stylesheet is loaded lazily the first time any article is rendered.
			if (!isCSSLoaded) {
				loadCSSContent(context);
			}
			builder.append("<style type=\"text/css\">");
			builder.append(CSSContent);
			builder.append("</style>");
			builder.append("</head>");
			builder.append("<body>");
			builder.append("<span style='font-weight: bold; font-size: ");
			builder.append(Fonts.getArticleTitleFontSize(context));
			builder.append("pt;'>");
			// Concatenating with an empty string keeps htmlEncode from receiving null when the
			// title is missing.
			builder.append(TextUtils.htmlEncode("" + content.getTitle()));
			builder.append("</span>");
			builder.append("<br>");
			builder.append("<div style='margin: 5px 0px 5px 0px; color:#999999; font-size: ");
			builder.append(Fonts.getArticleBylineFontSize(context));
			builder.append("pt; font-weight: bold;'>");

			// A stored publisher image takes the place of the source name in the byline.
			String imageLocation = MediaService.loadPublisherMediaLocation(context, content);
			if (imageLocation != null) {
				builder.append("<img src='");
				builder.append(imageLocation);
				builder.append("' style='padding: 0px 0px 5px 0px;' />");
			} else {
				if (content.getSourceName() != null) {
					builder.append(TextUtils.htmlEncode(content.getSourceName()));
				}
			}
			builder.append("<br>");

			String mAuthorName = content.getAuthor();
			if (mAuthorName != null) {
				builder.append(TextUtils.htmlEncode(mAuthorName));
			}
			builder.append("</div>");
			builder.append("<div>");

			String articleImageLocation = MediaService.loadArticleImage(context, content);
			logger.d("imageLocation: " + articleImageLocation);
			// The click handler calls a JavaScript object that the page's host must expose under
			// the name ArticleMedia.
			if (articleImageLocation != null) {
				builder.append("<a onClick='window.ArticleMedia.clickOnArticleMedia()'><img width='100%' src='").append(articleImageLocation)
						.append("'/></a>");
			}

			builder.append(addLinksToContent(content.getEncodedContent()));
			String sourceSiteUrl = content.getSourceSiteUrl();
			// The link text falls back to the URL itself when no source name is set.
			if (sourceSiteUrl != null) {
				builder.append("<br>");
				builder.append("<a href='");
				builder.append(TextUtils.htmlEncode(sourceSiteUrl));
				builder.append("'>");
				String sourceName = content.getSourceName();
				if (sourceName != null) {
					builder.append(TextUtils.htmlEncode(sourceName));
				} else {
					builder.append(TextUtils.htmlEncode(sourceSiteUrl));
				}
				builder.append("</a>");
			}

			builder.append("<br>");
			String apnr_base_url = context.getString(R.string.apnr_base_url);
			String apnr_post_url = context.getString(R.string.apnr_post_base_url);
			// The external id takes priority over the local id, and only the text after the last
			// colon is kept: a:b:123 yields 123, and an id with no colon is used whole because
			// lastIndexOf returns -1.
			String id = "";
			if (content.getExternalId() != null) {
				id = content.getExternalId();
			} else {
				id = content.getId();
			}
			int index = id.lastIndexOf(':');
			id = id.substring(index + 1);
			String apnr_post_url_article = context.getString(R.string.apnr_post_url_article);

			// The image URL is the base URL resource, the post path resource, a slash, the short
			// id and the article suffix resource, in that order.
			String fullUrl = "<img src='";
			fullUrl += apnr_base_url;
			fullUrl += apnr_post_url;
			fullUrl += "/";
			fullUrl += id;
			fullUrl += apnr_post_url_article;
			fullUrl += "' />";

			builder.append(fullUrl);

			builder.append("<br>");
			String tmpFullUrl = "<img src='";
			tmpFullUrl += apnr_base_url;
			tmpFullUrl += apnr_post_url;
			tmpFullUrl += "/";
			tmpFullUrl += id;
			tmpFullUrl += apnr_post_url_article;
			String fullUrl2 = tmpFullUrl;
			fullUrl2 += "' />";

			builder.append("</div>");
			builder.append("</body>");
			builder.append("</html>");

			// The directory is created first because createNewFile fails when the parent is
			// missing; the output stream overwrites any existing file.
			File parent = new File(getContentDirectory(context));
			parent.mkdirs();
			try {
				file.createNewFile();
				FileOutputStream fout = new FileOutputStream(file);
				// getBytes uses the platform default charset, which is UTF-8 on Android and
				// matches the meta tag above.
				fout.write(builder.toString().getBytes());
				fout.flush();
				fout.close();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			url = "file://" + url;
		}
		return url;
	}

	/**
	 * The orientation identifier in the name keeps a separate page for each orientation, so a
	 * cached page built for one orientation is not reused for the other.
	 */
	private static String getContentCacheFileName(Context context, Content content) {
		return getContentDirectory(context) + content.getId() + FileUtilities.getOrientationIdentifier();
	}

	private static String addLinksToContent(String content) {
		StringBuilder encodedContent = new StringBuilder(content);
		String html = "http://";
		int htmlIndex = encodedContent.indexOf(html, 0);
		while (htmlIndex != -1) {
			char beforeCharacter = htmlIndex > 0 ? encodedContent.charAt(htmlIndex - 1) : ' ';
			// if the link is in quotes, we should ignore it
			if (beforeCharacter == '"' || beforeCharacter == '\'') {
				htmlIndex = encodedContent.indexOf(html, htmlIndex + 1);
				if (htmlIndex != -1) {
					htmlIndex = encodedContent.indexOf(html, htmlIndex + 1);
				}
			} else {
				int spaceInd = encodedContent.indexOf(" ", htmlIndex);
				int htmlTagEnd = encodedContent.indexOf("<", htmlIndex);
				int actualEnd = Math.min(spaceInd, htmlTagEnd);

				// if it's -1 then there's no space so the link ends at the next tag
				if (spaceInd == -1) {
					actualEnd = htmlTagEnd;
				}

				// if it's -1 then actual end is end of document
				if (htmlTagEnd == -1) {
					actualEnd = encodedContent.length();
				}

				String link = encodedContent.substring(htmlIndex, actualEnd);

				StringBuilder builder = new StringBuilder("<a href='");
				builder.append(link).append("'>");
				encodedContent.insert(htmlIndex, builder.toString());
				actualEnd = actualEnd + builder.length();
				encodedContent.insert(actualEnd, "</a>");
				// The search resumes after the inserted closing tag, so the copy of the URL inside
				// the href attribute is not matched again.
				htmlIndex = encodedContent.indexOf(html, actualEnd);
			}
		}

		return encodedContent.toString();
	}

	/**
	 * Widget variant of downloadSingleFeedContent: the caller sets the item count, the elapsed
	 * time is logged, and no finished broadcast is sent.
	 */
	public static Enums.DownloadResult downloadWidgetContent(Context context, Block block, int page, int itemCount) {
		logger.d("start of downloadWidgetContent");
		long startTime = System.currentTimeMillis();
		// The URL is signed before the query parameters are appended, so postal_code, pageNum and
		// itemCount are added to the already signed URL.
		String url = WebService.getContentApiBaseUrl(context) + "/contentlist/db_" + block.getId();
		url = AuthenticationService.signGetRequest(context, url);
		logger.d("start of downloadWidgetContent 2");

		if (BlockService.isLocalNewsModule(block)) {
			LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
			Location location = locationHistoryHelper.loadCurrentLocation();
			locationHistoryHelper.close();
			if (location != null) {
				String postalCode = location.getPostalCode();
				// URLEncoder turns a space into '+', which the loop then rewrites to %20, so K1A
				// 0B1 becomes K1A%200B1. Codes without a space are appended as they are.
				if (postalCode.contains(" ")) {
					// a postal code with a space needs %20 in place of the space
					try {
						postalCode = URLEncoder.encode(postalCode, "ASCII");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// need to evaluate for "+"s
					StringBuilder retu = new StringBuilder();
					for (int i = 0; i < postalCode.length(); i++) {
						char character = postalCode.charAt(i);
						if (character == '+') {
							retu.append("%20");
						} else {
							retu.append(postalCode.charAt(i));
						}
					}
					postalCode = retu.toString();
				}
				url = WebService.addParameterToUrl(url, "postal_code", postalCode);
			}
		}
		// pageNum and itemCount are appended to every request, after any postal code.
		url = WebService.addParameterToUrl(url, "pageNum", String.valueOf(page));
		url = WebService.addParameterToUrl(url, "itemCount", String.valueOf(itemCount));

		logger.d("url is: " + url);

		// cacheContentResponse and store expect a list; a one-element list makes store treat every
		// item as belonging to this block.
		List<Block> blocks = new ArrayList<Block>(1);
		blocks.add(block);

		boolean isBreaking = block.isBreaking();
		boolean isFeatured = block.isFeatured();
		HttpResponse response = null;

		// A network exception leaves response null, which cacheContentResponse reports with a
		// failed broadcast and NULL_OR_EMPTY_PARAMETERS.
		try {
			response = WebService.sendGetRequest(context, url, true);
		} catch (Exception e) {
			Log.e("ContentService#downloadWidgetContent", "couldn't download downloadWidgetContent content!!!");
		}

		Enums.DownloadResult cacheContentResponseResult = cacheContentResponse(context, url, response, new SingleFeedRequestTransport(block, page),
				blocks, isBreaking, isFeatured, true);
		long endTime = System.currentTimeMillis();
		logger.d("Duration (in ms): " + (endTime - startTime));
		return cacheContentResponseResult;

	}

	/**
	 * Fetches one page of one block's feed, sized by the block's requesting item count, caches it,
	 * then sends the finished broadcast whatever the result.
	 */
	public static Enums.DownloadResult downloadSingleFeedContent(Context context, Block block, int page) {
		logger.d("start of downloadSingleFeedContent");
		String url = WebService.getContentApiBaseUrl(context) + "/contentlist/db_" + block.getId();
		Log.d("-downloadSingleFeedContent", "url: " + url);
		url = AuthenticationService.signGetRequest(context, url);
		logger.d("start of downloadSingleFeedContent 2");
		if (BlockService.isLocalNewsModule(block)) {
			LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
			Location location = locationHistoryHelper.loadCurrentLocation();
			locationHistoryHelper.close();
			if (location != null) {
				String postalCode = location.getPostalCode();
				// Same space-to-%20 handling as in downloadWidgetContent.
				if (postalCode.contains(" ")) {
					// a postal code with a space needs %20 in place of the space
					try {
						postalCode = URLEncoder.encode(postalCode, "ASCII");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// need to evaluate for "+"s
					StringBuilder retu = new StringBuilder();
					for (int i = 0; i < postalCode.length(); i++) {
						char character = postalCode.charAt(i);
						if (character == '+') {
							retu.append("%20");
						} else {
							retu.append(postalCode.charAt(i));
						}
					}
					postalCode = retu.toString();
				}
				url = WebService.addParameterToUrl(url, "postal_code", postalCode);
			}
		}
		url = WebService.addParameterToUrl(url, "pageNum", String.valueOf(page));
		// The page size comes from the block settings, while the widget path takes it from its
		// caller.
		url = WebService.addParameterToUrl(url, "itemCount", String.valueOf(BlockService.getRequestingItemCount(context, block)));

		logger.d("url is: " + url);

		List<Block> blocks = new ArrayList<Block>(1);
		blocks.add(block);

		boolean isBreaking = block.isBreaking();
		boolean isFeatured = block.isFeatured();
		HttpResponse response = null;

		try {
			response = WebService.sendGetRequest(context, url, true);
		} catch (Exception e) {
			Log.e("ContentService#downloadSingleFeedContent", "couldn't download singlefeed content!!!");
		}
		Enums.DownloadResult cacheContentResponseResult = cacheContentResponse(context, url, response, new SingleFeedRequestTransport(block, page),
				blocks, isBreaking, isFeatured, true);

		notifyOfFinishedDownload(context);

		return cacheContentResponseResult;
	}

	/**
	 * Fetches several blocks in one POST whose XML body lists each block; the breaking and
	 * featured flags passed on are true when any block has them.
	 */
	public static Enums.DownloadResult downloadMultipleFeedContent(Context context, List<Block> blocks, int itemCount, boolean notify) {
		String requestXml = getMultipleFeedContentRequestXml(context, blocks, itemCount);
		logger.d("requestXml: " + requestXml);
		// The POST is signed on the bare multilist URL; the per-block details travel in the XML
		// body.
		String url = WebService.getContentApiBaseUrl(context) + "/multilist";

		Log.d("-downloadSingleFeedContent", "url: " + url);
		url = AuthenticationService.signPostRequest(context, url);

		boolean isBreaking = false;
		boolean isFeatured = false;

		// A block that is both breaking and featured sets only isBreaking, because of the else-if.
		for (int i = 0; i < blocks.size(); i++) {
			Block block = blocks.get(i);
			if (block == null) {
				logger.e("One of the multiple feed block ids returned a null block.");
			} else if (block.isBreaking()) {
				isBreaking = true;
			} else if (block.isFeatured()) {
				isFeatured = true;
			}
		}

		logger.d("url is: " + url);

		// This call is not wrapped in a try block, so any unchecked exception it raises reaches
		// the caller and no finished broadcast is sent.
		HttpResponse response = WebService.sendXMLPostRequest(context, url, requestXml, true);

		Enums.DownloadResult cacheContentResponseResult = cacheContentResponse(context, url, response, new MultipleFeedRequestTransport(blocks,
				itemCount), blocks, isBreaking, isFeatured, notify);

		notifyOfFinishedDownload(context);

		return cacheContentResponseResult;
	}

	/**
	 * Runs the search against each block in turn and broadcasts SEARCH_FINISHED once at the end.
	 * Matching items are stored like any download, and the ids of all parsed items are attached
	 * only when at least one block succeeded and some ids were found. Null terms or blocks return
	 * without any broadcast.
	 */
	public static void search(Context context, List<Block> blocks, String searchTerms) {
		if (searchTerms == null || blocks == null) {
			return;
		}

		ContentService.notifyOfDownload(context, context.getString(R.string.searching));

		try {
			// The terms are encoded once before the loop; if encoding throws, the raw terms are
			// sent.
			searchTerms = java.net.URLEncoder.encode(searchTerms, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.d("Unsupported encoding when encoding search terms.");
		}
		Intent intent = new Intent(Enums.AppIntent.SEARCH_FINISHED_INTENT.toString());
		boolean atLeastOneSearchWasSuccessful = false;
		List<String> contentIds = new ArrayList<String>();
		for (int i = 0; i < blocks.size(); i++) {
			Block block = blocks.get(i);
			String url = WebService.getContentApiBaseUrl(context) + "/search/db_" + block.getId();
			url = AuthenticationService.signGetRequest(context, url);
			url = WebService.addParameterToUrl(url, "searchTerms", searchTerms);

			HttpResponse response = null;
			try {
				response = WebService.sendGetRequest(context, url, true);
			} catch (Exception e) {
				Log.e("ContentService#downloadSingleFeedContent", "couldn't search!!!");
			}
			// A failed block does not stop the loop; its result only affects
			// atLeastOneSearchWasSuccessful, while ids from every successful block accumulate in
			// contentIds.
			Enums.DownloadResult result = cacheContentResponse(context, url, response, blocks, contentIds);
			if (result == Enums.DownloadResult.COMPLETED) {
				atLeastOneSearchWasSuccessful = true;
			}
		}
		ContentService.notifyOfFinishedDownload(context);
		if (atLeastOneSearchWasSuccessful && !contentIds.isEmpty()) {
			String[] array = new String[contentIds.size()];
			contentIds.toArray(array);
			intent.putExtra(Enums.AppIntent.SEARCH_CONTENT_IDS.toString(), array);
		}

		context.sendBroadcast(intent);
	}

	/**
	 * Search form: no request transport, not breaking or featured, and the ids of parsed items are
	 * collected into contentIds.
	 */
	private static Enums.DownloadResult cacheContentResponse(Context context, String url, HttpResponse response, List<Block> blocks, List<String> contentIds) {
		return cacheContentResponse(context, url, response, null, blocks, false, false, contentIds, true);
	}

	/**
	 * Download form: passes null for contentIds so no ids are collected.
	 */
	private static Enums.DownloadResult cacheContentResponse(Context context, String url, HttpResponse response, RequestTransport requestTransport,
			List<Block> blocks, boolean isBreaking, boolean isFeatured, boolean notify) {
		return cacheContentResponse(context, url, response, requestTransport, blocks, isBreaking, isFeatured, null, notify);
	}

	/**
	 * Turns an HTTP response into stored content. A null response gives a failed broadcast and
	 * NULL_OR_EMPTY_PARAMETERS. An unsuccessful status, or any exception while reading or parsing,
	 * gives a failed broadcast and FAILED. Otherwise the items are parsed, the API status handled,
	 * snippets built, everything stored, and COMPLETED returned.
	 */
	private static Enums.DownloadResult cacheContentResponse(Context context, String url, HttpResponse response, RequestTransport requestTransport,
			List<Block> blocks, boolean isBreaking, boolean isFeatured, List<String> contentIds, boolean notify) {
		Enums.DownloadResult ret;
		if (response == null) {
			Intent intent = new Intent(Enums.AppIntent.CONTENT_FAILED_DOWNLOADING_INTENT.toString());
			context.sendBroadcast(intent);
			ret = Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS;
		} else {
			logger.d("Content Download Status: " + response.getStatusLine().getStatusCode());
			InputStream in = null;
			ContentTransport transport = null;
			try {
				in = WebService.getInputStream(response);
				if (WebService.isSuccessfulResponse(url, response)) {

					long startTime = System.currentTimeMillis();

					logger.d("Parsing response");
					transport = ContentParser.parse(context, in);
					// The API status carried by a good response is applied before anything is
					// stored.
					ApiStatusService.handleStatus(context, transport.getApiStatus());
					long endTime = System.currentTimeMillis();
					logger.d("Parsing Duration (in ms): " + (endTime - startTime));
				} else {
					// The error body is read into a string for logging, which consumes the stream,
					// so a new stream over its bytes feeds the status parser.
					String data = IOUtility.toString(in);
					Log.e("ContentService#cacheContentResponse", "Failed downloading content: " + data);

					in = new ByteArrayInputStream(data.getBytes());
					int apiStatus = 0;
					try {
						// When the error body yields no status, the registration's API status is
						// combined with the capi_rereg value through Numbers.set, saved, and
						// registration is run again.
						apiStatus = ApiStatusParser.parseUnsuccessfulResponse(in);
					} catch (Exception e) {
						// there is no API Status value on the rss feed. this can only happen if we're not authorized
						Log.e("ContentService#cacheContentResponse",
								"There is no API Status in this failed request. This means you are not authorized to view this content. Attempting to re-register.");
						UserProfileStore userProfileStore = new UserProfileStore(context);
						Registration registration = userProfileStore.getRegistration();
						int apiState = registration.getApiStatus();
						int reregisterStatus = context.getResources().getInteger(R.integer.capi_rereg);
						apiState = Numbers.set(reregisterStatus, apiState);
						registration.setApiStatus(apiState);
						userProfileStore.setRegistration(registration);
						RegistrationService.register(context);

					}
					// A parsed status above zero is handed on with the request transport, which
					// carries the block and page, or the block list and item count, of this
					// request.
					if (apiStatus > 0) {
						ApiStatusService.handleStatus(context, apiStatus, requestTransport);
					}
					Intent intent = new Intent(Enums.AppIntent.CONTENT_FAILED_DOWNLOADING_INTENT.toString());
					context.sendBroadcast(intent);
					return Enums.DownloadResult.FAILED;
				}
			} catch (Exception e) {
				logger.e(e.getMessage());
				Intent intent = new Intent(Enums.AppIntent.CONTENT_FAILED_DOWNLOADING_INTENT.toString());
				context.sendBroadcast(intent);
				return Enums.DownloadResult.FAILED;
			} finally {
				// The stream is closed on every path through the try block, including the early
				// returns above.
				IOUtility.safeClose(in);
				in = null;
			}

			logger.d("just before contentTransport...");

			// Reached only from the success branch, since every other branch returns, so transport
			// is set here.
			List<Content> contents = transport.getContents();
			if (contentIds != null) {
				for (int i = 0; i < contents.size(); i++) {
					contentIds.add(contents.get(i).getId());
				}
			}
			long startTime = System.currentTimeMillis();
			// Snippets are set on the items before store writes them.
			generateSnippets(contents);
			long endTime = System.currentTimeMillis();
			logger.d("Duration Snippets (in ms): " + (endTime - startTime));

			startTime = System.currentTimeMillis();
			store(context, contents, blocks, isBreaking, isFeatured);
			endTime = System.currentTimeMillis();
			logger.d("Duration Store (in ms): " + (endTime - startTime));

			ret = Enums.DownloadResult.COMPLETED;
		}
		return ret;
	}

	/**
	 * Builds the multilist POST body: one feedCategory element per non-null block, with its id, an
	 * item count and, for local-news blocks with a stored location, the postal code. Returns an
	 * empty string if serialization fails.
	 */
	private static String getMultipleFeedContentRequestXml(Context context, List<Block> blocks, int itemCount) {
		XmlSerializer xml = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			xml.setOutput(writer);
			xml.startDocument("UTF-8", true);
			xml.startTag("", "multipleFeedRequest");
			xml.attribute("", "version", context.getString(R.string.api_version));
			xml.startTag("", "feedCategories");

			Block block;
			for (int i = 0; i < blocks.size(); i++) {
				block = blocks.get(i);
				if (block != null) {
					xml.startTag("", "feedCategory");
					xml.attribute("", "type", "displayBlock");
					xml.attribute("", "id", block.getId());
					// An itemCount of -1 is resolved from the first non-null block, and because
					// the parameter itself is overwritten that value is reused for the rest. Every
					// count is capped at 5, so -1 with a first block asking for 10 sends 5 for
					// each block.
					if (itemCount == -1) {
						itemCount = BlockService.getRequestingItemCount(context, block);
					}
					if (itemCount > 5) {
						itemCount = 5;
					}
					xml.attribute("", "itemCount", String.valueOf(itemCount));
					if (BlockService.isLocalNewsModule(block)) {
						LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
						Location location = locationHistoryHelper.loadCurrentLocation();
						locationHistoryHelper.close();
						if (location != null) {
							xml.attribute("", "postal_code", location.getPostalCode());
						}
					}

					xml.endTag("", "feedCategory");
				}
			}
			xml.endTag("", "feedCategories");
			xml.endTag("", "multipleFeedRequest");
			xml.endDocument();
			return writer.toString();
		} catch (Exception e) {
			logger.e("Error generating multiple feed content request xml.");
			return "";
		}
	}

	/**
	 * Builds each item's snippet from the text between tags, skipping markup, until about
	 * desiredSnippetLength characters are collected, then decodes entities with Html.fromHtml. The
	 * two buffers are cleared and reused for each item. For <p>Hello</p> the loop copies Hello,
	 * ends with ch at the end of the text, and the snippet is Hello.
	 */
	private static void generateSnippets(List<Content> contents) {
		StringBuilder entireContent = new StringBuilder();
		StringBuilder snippet = new StringBuilder();

		for (int i = 0; i < contents.size(); i++) {
			Content content = contents.get(i);
			int ch = 0;
			int start = 0;
			entireContent.delete(0, entireContent.length());
			entireContent.append(content.getEncodedContent());
			snippet.delete(0, snippet.length());

			// ch is the next unread index; each pass copies the text before the next '<' and jumps
			// past the matching '>'. The loop stops once the target length is reached or no
			// further tag remains.
			while (snippet.length() < desiredSnippetLength && (start = entireContent.indexOf(HTML_TAG_START, ch)) != -1) {
				for (int j = ch; j < start; j++) {
					snippet.append(entireContent.charAt(j));
				}
				int end = entireContent.indexOf(HTML_TAG_END, start);
				if (end == -1) {
					// A '<' with no later '>' ends the snippet there.
					ch = entireContent.length();
					break;
				}
				ch = end + 1;
			}

			// Text after the last tag, or past where the loop stopped, tops the snippet up toward
			// the target length.
			if (ch < entireContent.length()) {
				int n = desiredSnippetLength - snippet.length();

				int max = Math.min(ch + n, entireContent.length() - 1);
				for (int k = ch; k < max; k++) {
					snippet.append(entireContent.charAt(k));
				}
			}
			// Trimming before decoding removes whitespace left between tags.
			content.setSnippet(Html.fromHtml(snippet.toString().trim()).toString());
		}
	}

	/**
	 * Writes a parsed batch. Each item gets its block, a photo flag for photo modules and a
	 * decoded title, and breaking items go to the breaking store and may raise a notification.
	 * Display rows, content rows and media are then written, stale breaking or featured display
	 * rows are cleared when this refresh brought none, and the widget provider is asked to update.
	 * Runs under the class lock shared with the loaders.
	 */
	private static synchronized void store(Context context, List<Content> contents, List<Block> blocks, boolean isBreaking, boolean isFeatured) {
		boolean displayedBreakingNewsNotification = false;
		boolean displayedFeaturedNewsNotification = false;
		long refreshedDate = System.currentTimeMillis();
		// ids parallels blocks by index, with null for a null block, so indexOf on an item's
		// display block id finds the matching block.
		List<String> ids = new ArrayList<String>(blocks.size());

		int i;
		for (i = 0; i < blocks.size(); i++) {
			ids.add(blocks.get(i) == null ? null : blocks.get(i).getId());
		}
		Block block = null;
		boolean fromSingleFeed = false;
		// With one block every item belongs to it; with several, each item is matched by its
		// display block id.
		if (blocks.size() == 1) {
			block = blocks.get(0);
			fromSingleFeed = true;
		}
		Content content;
		for (i = 0; i < contents.size(); i++) {
			content = contents.get(i);
			if (!fromSingleFeed) {
				int index = ids.indexOf(content.getDisplayBlockId());
				if (index > -1) {
					block = blocks.get(index);
				}
			}

			// The block sometimes comes back null. We need to handle that gracefully and not crash.
			if (block == null) {
				Log.w("ContentService#store", "The block for " + content.getDisplayBlockId() + " is null and missing. Cannot store this content item.");
			} else {
				if (BlockService.isPhotoModule(block)) {
					content.setPhoto(true);
				}

				// Titles arrive HTML-encoded and are kept as decoded plain text, so &amp; in the
				// feed is stored as &.
				String title = Html.fromHtml(content.getTitle()).toString();
				content.setTitle(title);

				if (block.isBreaking()) {
					BreakingContentHelper breakingContentHelper = BreakingContentHelper.getInstance(context);
					// exists is checked before store, so the notification and broadcast are raised
					// only for an item not already present, and only when notifications are
					// enabled.
					boolean exists = breakingContentHelper.exists(content);
					boolean showBreakingNews = breakingContentHelper.store(content);
					breakingContentHelper.close();
					if (showBreakingNews) {
						// A breaking item arrived, so the breaking block is not cleared below.
						displayedBreakingNewsNotification = true;
						UserProfileStore settings = new UserProfileStore(context);
						if (!exists && settings.isNotificationsEnabled()) {
							NotificationManager.showNotification(context, content);
							Intent intent = new Intent(Enums.AppIntent.BREAKING_NEWS_RECEIVED.toString());
							intent.putExtra(Enums.AppIntent.BREAKING_NEWS_CONTENT_ID.toString(), content.getId());
							context.sendBroadcast(intent);
							displayedBreakingNewsNotification = true;
						}
					}
				} else if (block.isFeatured()) {
					// Any item from a featured block counts, whether or not it is new.
					displayedFeaturedNewsNotification = true;
				}
			}
		}

		ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);

		// One timestamp, taken when store began, is used for the whole batch.
		contentDisplayHelper.store(contents, blocks, ids, refreshedDate);
		contentDisplayHelper.close();

		ContentHelper contentHelper = new ContentHelper(context);
		contentHelper.store(contents);

		contentHelper.close();
		MediaService.storeMedia(context, contents);

		// A breaking refresh that stored no breaking item empties the breaking block's display
		// rows, broadcasts BREAKING_NEWS_RECEIVED without a content id and dismisses the
		// notification.
		if (isBreaking) {
			if (!displayedBreakingNewsNotification) {
				// this is a special case where there is breaking news outstanding
				// and there are refresh requests for it
				// if there are currently no breaking items, then we need to kill
				// the old ones
				BlockHelper blockHelper = new BlockHelper(context);
				Block breakingBlock = blockHelper.loadBreakingBlock();
				blockHelper.close();
				if (breakingBlock != null) {
					contentDisplayHelper = new ContentDisplayHelper(context);
					contentDisplayHelper.destroyAllOfBlock(breakingBlock);
					contentDisplayHelper.close();
				}

				Intent intent = new Intent(Enums.AppIntent.BREAKING_NEWS_RECEIVED.toString());
				context.sendBroadcast(intent);
				NotificationManager.dismissNotification(context);
			}
		}

		// Same clearing rule for featured content, with no broadcast or notification change.
		if (isFeatured) {
			if (!displayedFeaturedNewsNotification) {
				// this is a special case where there is featured news outstanding
				// and there are refresh requests for it
				// if there are currently no featured items, then we need to kill
				// the old ones
				BlockHelper blockHelper = new BlockHelper(context);
				Block featuredBlock = blockHelper.loadFeaturedBlock();
				blockHelper.close();
				if (featuredBlock != null) {
					contentDisplayHelper = new ContentDisplayHelper(context);
					contentDisplayHelper.destroyAllOfBlock(featuredBlock);
					contentDisplayHelper.close();
				}
			}
		}

		// An explicit intent to WidgetProvider with the update action; recent Android releases
		// require a mutability flag on every PendingIntent, and FLAG_UPDATE_CURRENT reuses the one
		// kept under request code 0.
		Intent intent = new Intent(context, WidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		try {
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true for every block; the time since the block's last refresh is read and only
	 * logged.
	 */
	public static boolean shouldDownloadContent(Context context, Block block) {
		logger.d("before shouldDownloadContent");
		ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
		long refreshedTime = contentDisplayHelper.lastRefreshedTimeFor(block);
		contentDisplayHelper.close();
		logger.d("after shouldDownloadContent");
		long currentTime = System.currentTimeMillis();
		logger.d("time difference is:" + (currentTime - refreshedTime));
		return true;
	}

	/**
	 * Formats how old an item is. With the AP format resource: under one hour and between one and
	 * three hours use Dates.getTimeDuration with 2 and 4 plus the ago text, three to 24 hours
	 * gives today, under 48 hours yesterday, and older items a MMM dd, yyyy date. A 2-hour-old
	 * item, 7,200,000 ms, takes the second branch; a 30-hour-old one gives yesterday. Other
	 * formats are applied to the publish date and cached by content id.
	 */
	public static final String getAge(Context context, Content content) {
		String ret = null;
		String format = context.getString(R.string.time_stamp_format);
		if (AP_FORMAT.equalsIgnoreCase(format)) {
			long msAge = System.currentTimeMillis() - content.getPublishedDate();
			if (msAge < 3600000L) {
				ret = Dates.getTimeDuration(msAge, 2) + " " + context.getString(R.string.ago);
			} else if (msAge > 3600000L && msAge < 10800000L) {
				ret = Dates.getTimeDuration(msAge, 4) + " " + context.getString(R.string.ago);
			} else if (msAge > 10800000L && msAge < 86400000L) {
				ret = context.getString(R.string.today);
			} else if (msAge < 172800000L) {
				ret = context.getString(R.string.yesterday);
			} else {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
				Date date = new Date(content.getPublishedDate());
				ret = simpleDateFormat.format(date);
			}
		} else {
			// Cached strings never expire, so a later format change does not affect items already
			// formatted, and the formatter keeps the first format it was given.
			String id = content.getId();
			Hashtable<String, String> ageMap = getArticleDates();
			if (ageMap.containsKey(id)) {
				ret = ageMap.get(id);
			} else {
				SimpleDateFormat simpleDateFormat = getArticleSimpleDateFormat(format);
				Date date = new Date(content.getPublishedDate());
				ret = simpleDateFormat.format(date);
				ageMap.put(id, ret);
			}
		}
		return ret;
	}

	/**
	 * Removes the content row, its rendered page and its thumbnail, article image, media and
	 * publisher media, passing false to each media call where the saved-copy delete passes true.
	 */
	public static void destroy(Context context, Content content) {
		ContentHelper helper = new ContentHelper(context);
		helper.destroy(content);
		helper.close();

		destoryCache(context, content);
		MediaService.destroyThumbnail(context, content, false);
		MediaService.destroyArticleMedia(context, content, false);
		MediaService.destroyMedia(context, content, false);
		MediaService.destroyPublisherMedia(context, content, false);

	}

	/**
	 * Only the file named with the orientation identifier current at call time is removed.
	 */
	public static void destoryCache(Context context, Content content) {
		File f = new File(getContentCacheFileName(context, content));
		if (f.exists()) {
			f.delete();
		}
	}

	/**
	 * Clears every content row, then every file in the articles folder.
	 */
	public static final void destroy(Context context) {
		ContentHelper contentHelper = new ContentHelper(context);
		contentHelper.destroy();
		contentHelper.close();
		destroyCache(context);
	}

	public static void destroyCache(Context context) {
		File folder = new File(getContentDirectory(context));
		if (folder.exists()) {
			logger.d("Deleting content cache");
			FileUtilities.deleteContentsOfDirectory(folder);
		}
	}

	/**
	 * Loads every content row and attaches media to each, without the class lock.
	 */
	public static List<Content> loadAllContents(Context context) {
		ContentHelper contentHelper = new ContentHelper(context);
		List<Content> contents = contentHelper.loadAllContent();
		contentHelper.close();
		Content content;
		for (int i = 0; i < contents.size(); i++) {
			content = contents.get(i);
			MediaService.loadMedia(context, content);
		}
		return contents;
	}

	/**
	 * Sends the score to the rate endpoint on the registration's content API host. Only a
	 * successful HTTP response whose parsed status equals success, case ignored, updates the
	 * rating, sets hasRated, rewrites the content row and, for saved items, the saved copy, and
	 * broadcasts RATING_CHANGED; any other outcome is only logged.
	 */
	public static void rateArtice(final Context context, Content content, int rateScore) {
		logger.d("Rating " + content.getTitle() + " " + rateScore);
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		String url = registration.getContentApiHost() + "/rate";

		url = AuthenticationService.signGetRequest(context, url);
		url = WebService.addParameterToUrl(url, "guid", content.getPartnerModuleGuid());
		url = WebService.addParameterToUrl(url, "score", String.valueOf(rateScore));
		HttpResponse response = null;

		try {
			response = WebService.sendGetRequest(context, url, false);
		} catch (Exception e) {
			Log.e("ContentService#rateArtice", "couldn't rateArtice!!!");
		}

		if (response != null && WebService.isSuccessfulResponse(url, response)) {
			RateContentParserTransport transport = null;
			try {
				transport = RatingParser.parse(response.getEntity().getContent());

			} catch (Exception e) {
				Log.e("ContentService#rateArticle", "Exception while parsing rating", e);
			}

			// A parse failure leaves transport null, which skips the update.
			if (transport != null && transport.getStatus().equalsIgnoreCase("success")) {
				content.setRating(transport.getScore());
				content.setHasRated(true);
				ContentHelper helper = new ContentHelper(context);
				if (content.isSaved()) {
					SavedContentHelper savedContentHelper = new SavedContentHelper(context);
					savedContentHelper.store(content);
					savedContentHelper.close();
				}
				helper.store(content);
				helper.close();

				Intent intent = new Intent(Enums.AppIntent.RATING_CHANGED.toString());
				context.sendBroadcast(intent);
			}
		}
	}

	/**
	 * Reports a share to the incrementShare endpoint. Null content is tolerated: the
	 * NullPointerException from the title log is caught and the guid parameter is left out. The
	 * response is only logged.
	 */
	public static final void sendShareNotification(Context context, Content content, String method) {
		try {
			logger.d("Sending sharing notification for " + content.getTitle() + " via " + method);
		} catch (NullPointerException e) {
			Log.e("ContentService#sendShareNotification", "content doesn't have title!");
		}

		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		String url = registration.getContentApiHost() + "/incrementShare";
		url = AuthenticationService.signGetRequest(context, url);
		if (content != null && content.getPartnerModuleGuid() != null) {
			url = WebService.addParameterToUrl(url, "guid", content.getPartnerModuleGuid());
		}
		url = WebService.addParameterToUrl(url, "shareMethod", method);
		HttpResponse response = null;
		try {
			response = WebService.sendGetRequest(context, url, false);
		} catch (Exception e) {
			Log.e("ContentService#sendShareNotification", "couldn't send share notification!!");
		}

		if (response != null && WebService.isSuccessfulResponse(url, response)) {
			logger.d("Share notification submission was successful");
		}
	}

	/**
	 * Marks the item saved and stores it and its four media kinds on a new thread, then records a
	 * saved-story event with the external id. Returns at once, and the caller's Content is
	 * modified from that thread.
	 */
	public static void saveMediaReferencesAndDownload(final Context context, final Content content) {
		new Thread(new Runnable() {
			public void run() {
				content.setSaved(true);
				SavedContentHelper helper = new SavedContentHelper(context);
				helper.store(content);
				helper.close();

				MediaService.saveOrDownloadThumbnail(context, content);
				MediaService.saveOrDownloadArticleImage(context, content);
				MediaService.saveOrDownloadPublisherMedia(context, content);
				MediaService.saveOrDownloadMedia(context, content);
				// A fresh tracker is created, used for one event and stopped within this run.
				tracker = new GAnalyticsTracker(context.getString(R.string.google_analytics_key), context);
				tracker.dispatchTracking(Enums.GAnalyticsAction.SAVED_STORY, Enums.GAnalytics.EVENT, content.getExternalId());
				tracker.stop();
			}
		}).start();
	}

	/**
	 * Removes the saved copy and its saved media on a new thread; returns before that work is
	 * done.
	 */
	public static final void delete(final Context context, final Content content) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				SavedContentHelper helper = new SavedContentHelper(context);
				helper.destroy(content);
				helper.close();

				MediaService.destroyThumbnail(context, content, true);
				MediaService.destroyArticleMedia(context, content, true);
				MediaService.destroyPublisherMedia(context, content, true);
				MediaService.destroyMedia(context, content, true);
			}
		}).start();
	}

	/**
	 * Created on first use and kept for the life of the process.
	 */
	private static Hashtable<String, String> getArticleDates() {
		if (articleDates == null) {
			articleDates = new Hashtable<String, String>();
		}
		return articleDates;
	}

	/**
	 * The format argument is used only on the first call; later calls get the same formatter.
	 */
	private static SimpleDateFormat getArticleSimpleDateFormat(String format) {
		if (articleSimpleDateFormat == null) {
			articleSimpleDateFormat = new SimpleDateFormat(format);
		}
		return articleSimpleDateFormat;
	}
}
