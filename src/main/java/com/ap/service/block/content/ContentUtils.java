package com.ap.service.block.content;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.text.TextUtils;
import android.util.Xml;

import com.ap.Enums;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.Location;
import com.ap.model.Registration;
import com.ap.receiver.WidgetProvider;
import com.ap.service.AuthenticationUtils;
import com.ap.service.Fonts;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.NotificationManager;
import com.ap.service.WebService;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.media.MediaService;
import com.ap.service.registration.RegistrationUtils;
import com.ap.service.status.ApiStatusParser;
import com.ap.service.status.ApiStatusUtils;
import com.ap.service.status.MultipleFeedRequestTransport;
import com.ap.service.status.RequestTransport;
import com.ap.service.status.SingleFeedRequestTransport;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.BreakingContentHelper;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;
import com.ap.utils.Dates;
import com.ap.utils.FileUtilities;
import com.ap.utils.GlobalThreadPool;
import com.ap.utils.NetworkThreadPool;
import com.ap.utils.Numbers;
import com.ap.utils.TrackerUtils;
import com.google.android.apps.analytics.easytracking.EasyTracker;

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
 * Content Service is a REST API wrapper for all Content Database activity with WIS.<br>
 * <br>
 * This involves downloading information from WIS & storing onto the device using
 * {@link MergedContentHelper}.
 * 
 */
public class ContentUtils {
    
    /** Logger for this class. */
    private static final Logger logger = new Logger(ContentUtils.class);
    
    private static final String AP_FORMAT = "AP";
    
    private static String HTML_TAG_START = "<";
    
    private static String HTML_TAG_END = ">";
    
    private static int desiredSnippetLength = 200;
    
    /** Defines the name (id) for search blocks. */
    public static final String SEARCH_BLOCK_LOAD_ID = "SEARCH_BLOCK";
    
    private static String CSSContent = "";
    
    private static boolean isCSSLoaded = false;
    
    private static Hashtable<String, String> articleDates = null;
    
    private static SimpleDateFormat articleSimpleDateFormat = null;
    
    //
    // Cache Directory Helpers for Full-Text and Content
    // -------------------------------------------------------------------------------------------------
    public static String getContentDirectory(Context context) {
        return FileUtilities.getRootDirectory(context) + "/articles/";
    }
    
    //
    // Loading into Model Helpers
    // -------------------------------------------------------------------------------------------------
    /**
     * Loads a single content for the given content id. This also loads all media associated with this
     * content.
     * 
     * @param context
     * @param contentId
     * @return
     */
    public static synchronized Content loadContent(Context context, String contentId) {
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentHelper contentHelper = mergedContentHelper.getContentHelper();
        Content content = contentHelper.loadContent(contentId);
        
        // Load the image or video for this content item.
        try {
            // A missing article makes the content null, and media loading then throws
            // NullPointerException. That exception is logged and null is returned.
            MediaService.loadMedia(context, content);
        } catch (NullPointerException ne) {
            App.e(ContentUtils.class, "ContentService#loadContent - loadContent is null - likely article has been deleted");
        }
        
        return content;
    }
    
    /**
     * Loads a single content for the given content id from the database of saved articles.
     * 
     * @param context
     * @param contentId
     * @return
     */
    public static Content loadSavedContent(Context context, String contentId) {
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.SavedContentHelper savedContentHelper = mergedContentHelper.getSavedContentHelper();
        Content content = savedContentHelper.loadContent(contentId);
        
        // Load the image or video for this content item.
        try {
            MediaService.loadSavedMedia(context, content);
        } catch (NullPointerException ne) {
            App.e(ContentUtils.class, "ContentService#loadSavedContent - loadSavedMedia is null - likely article has been deleted");
        }
        
        return content;
    }
    
    /**
     * Loads all of the content for this block belonging to the provided page. This also loads all media
     * associated with this content.
     * 
     * @param context
     * @param block
     * @param pageNum
     * @return
     */
    public static synchronized List<Content> loadContentForBlock(Context context, Block block,
            int pageNum) {
        
        int itemCount = BlockUtils.getRequestingItemCount(context, block);
        logger.d("itemCount: " + itemCount);
        return loadContentForBlock(context, block, pageNum, itemCount, false);
    }
    
    /**
     * Loads all of the content for this block belonging to the provided page. This also loads all media
     * associated with this content.
     * 
     * @param context
     * @param block
     * @param pageNum
     * @param itemCount
     * @param skipLoadingImages
     * @return
     */
    public static synchronized List<Content> loadContentForBlock(Context context, Block block,
            int pageNum, int itemCount, boolean skipLoadingImages) {
        
        logger.d("  block.getName(): " + block.getName());
        logger.d("    block.getId(): " + block.getId());
        logger.d("          pageNum: " + pageNum);
        logger.d("        itemCount: " + itemCount);
        logger.d("        skipMedia: " + skipLoadingImages);
        
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentDisplayHelper contentDisplayHelper = mergedContentHelper.getContentDisplayHelper();
        
        // Load the content ids for this block.
        List<String> contentIds = contentDisplayHelper.loadContentIds(block, itemCount * pageNum,
                itemCount);
        logger.d("contentIds.size(): " + contentIds.size());
        
        MergedContentHelper mergedContentHelper2 = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentHelper contentHelper = mergedContentHelper2.getContentHelper();
        
        // Load the content for these ids.
        List<Content> contents = contentHelper.loadContentForContentIds(block, contentIds);
        logger.d("  contents.size(): " + contents.size());
        
        if (!skipLoadingImages) {
            // Load the image or video for each of these content items.
            logger.d("loading media...");
            for (Content content : contents) {
                MediaService.loadMedia(context, content);
            }
        }
        return contents;
    }
    
    /**
     * Loads only content matching the provided itemCount.
     * 
     * @param context
     * @param block
     * @param pageNum
     * @param desiredItemCount
     * @param skipMedia
     * @return
     */
    public static synchronized List<Content> loadContentForWidgetBlock(Context context, Block block,
            int pageNum, int desiredItemCount, boolean skipMedia) {
        
        logger.d("  block.getName(): " + block.getName());
        logger.d("    block.getId(): " + block.getId());
        logger.d("          pageNum: " + pageNum);
        logger.d(" desiredItemCount: " + desiredItemCount);
        logger.d("        skipMedia: " + skipMedia);
        
        // Open the database for this block and load the ids.
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentDisplayHelper contentDisplayHelper = mergedContentHelper.getContentDisplayHelper();
        List<String> contentIds = contentDisplayHelper.loadContentIds(block, desiredItemCount * pageNum,
                desiredItemCount);
        
        MergedContentHelper mergedContentHelper2 = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentHelper contentHelper = mergedContentHelper2.getContentHelper();
        
        // Load the content for these ids.
        List<Content> contents = contentHelper.loadContentForContentIds(block, contentIds);
        logger.d("  contents.size(): " + contents.size());
        
        if (!skipMedia) {
            // Load the image or video for each of these content items.
            for (Content content : contents) {
                MediaService.loadMedia(context, content);
            }
        }
        
        return contents;
    }
    
    //
    // Downloading Content Helpers
    // -------------------------------------------------------------------------------------------------
    /**
     * Downloads the content for the provided block for the provided page when a refresh is forced or
     * the block is due for a refresh.
     * 
     * @param context
     * @param block
     * @param pageNum
     * @param refresh
     * @param loadingText
     */
    public static void downloadContent(Context context, Block block, int pageNum, boolean refresh,
            String loadingText) {
        logger.d("start of downloadContent");
        if (block == null) {
            logger.d("block is null.");
            return;
        }
        
        if (BlockUtils.isLocalNewsModule(block)) {
            logger.d("isLocalNewsModule!!!!");
            LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
            Location currentLocation = locationHistoryHelper.loadCurrentLocation();
            // Local news needs a current location, so without one no request is made and no
            // broadcast is sent.
            if (currentLocation == null) {
                return;// Don't download local content if we don't have a
                // postal code.
            }
        }
        
        // A refresh forces the download even when shouldDownloadContent says no, which also covers
        // blocks that have never been refreshed.
        if (refresh || shouldDownloadContent(context, block)) {
            logger.d("Downloading content ** for " + block.getId() + " - "
                    + block.getName());
            notifyOfDownload(context, loadingText, block.getId());
            logger.d("before downloadSingleFeedContent!!!!!!!!");
            Enums.DownloadResult result = Enums.DownloadResult.FAILED;
            try {
                result = downloadSingleFeedContent(context, block, pageNum);
            } finally {
                notifyOfDownloadStatus(context, result, block.getId());
            }
        }
    }
    
    /**
     * Downloads the XML for newer content on all of the provided blocks using the MultipleFeed end point
     * located on WIS. Upon response, the feeds will be parsed and the results will be stored appropriately.
     * This also loads all media associated with this content.
     * 
     * @param context
     * @param displayBlockIds
     * @param showLoading
     * @param notifyOnStatus
     * @param itemCount
     * 
     * @return
     */
    public static Enums.DownloadResult downloadFrontpageContent(Context context,
            List<String> displayBlockIds, boolean showLoading, boolean notifyOnStatus, int itemCount) {
        
        // A null or empty list returns immediately, before any start or status broadcast is sent.
        if (displayBlockIds == null || displayBlockIds.isEmpty()) {
            return Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS;
        }
        
        String loadingText = "";
        if (notifyOnStatus) {
            // Let user know we're loading.
            if (showLoading) {
                // The refreshing text is used when showLoading is true, and the plain loading text
                // otherwise.
                loadingText = context.getString(R.string.refreshing);
            } else {
                loadingText = context.getString(R.string.loading);
            }
            
            // Send off our notification.
            notifyOfDownload(context, loadingText, null);
        }
        
        Enums.DownloadResult result = Enums.DownloadResult.FAILED;
        try {
            MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
            MergedContentHelper.BlockHelper blockHelper = mergedContentHelper.getBlockHelper();
            List<Block> blocksToDownload = blockHelper.loadBlocks(displayBlockIds);
            result = downloadMultipleFeedContent(context, blocksToDownload, itemCount, notifyOnStatus);
        } finally {
            if (notifyOnStatus) {
                notifyOfDownloadStatus(context, result, null);
            }
        }
        
        return result;
    }
    
    /**
     * Sends out the notification for a download to commence.
     * 
     * @param context
     * @param loadingText
     * @param loadId
     */
    private static void notifyOfDownload(Context context, String loadingText, String loadId) {
        Intent intent = new Intent(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_INTENT.toString());
        if (loadingText != null) {
            intent.putExtra(Enums.AppIntent.CONTENT_STARTED_DOWNLOADING_LOADING_TEXT.toString(),
                    loadingText);
        }
        if (loadId != null) {
            intent.putExtra(Enums.AppIntent.CONTENT_DOWNLOADING_LOAD_ID.toString(), loadId);
        }
        context.sendBroadcast(intent);
    }
    
    /**
     * Load the CSS stylesheet for the article detail
     * 
     * @param context
     */
    public static void loadCSSContent(Context context) {
        StringBuilder content = new StringBuilder();
        InputStream is = null;
        BufferedInputStream bis = null;
        InputStreamReader isr = null;
        
        try {
            AssetManager assetManager = context.getAssets();
            is = assetManager.open("default_story.css");
            bis = new BufferedInputStream(is);
            isr = new InputStreamReader(bis);
            
            int ch;
            while ((ch = isr.read()) != -1) {
                // The reader uses the platform default charset, and each character read is
                // appended as is.
                content.append((char) ch);
            }
            
            CSSContent = content.toString();
        } catch (IOException exception) {
            logger.d("No default_story.css was available for loading.");
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException exception) {
                // Do nothing.
            }
        }
        
        // Flags as loaded
        isCSSLoaded = true;
    }
    
    /**
     * Loads and sets a file containing the content for this story with word wrapping enabled and injected
     * CSS styling and Javascript.
     * 
     * @param context
     * @param content
     * @return
     */
    public static String loadContentText(Context context, Content content) {
        if (content == null) {
            logger.e("content == null");
            return null;
        }
        
        String contentCacheFileName = getContentCacheFileName(context, content);
        File contentCacheFile = new File(contentCacheFileName);
        StringBuilder fileOutput = new StringBuilder();
        fileOutput.append("<html>");
        fileOutput.append("<head>");
        fileOutput.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        
        // Only load the CSS from an asset if necessary, otherwise use the cached CSS content.
        if (!isCSSLoaded) {
            loadCSSContent(context);
        }
        fileOutput.append("<style type=\"text/css\">");
        fileOutput.append(CSSContent);
        fileOutput.append("</style>");
        fileOutput.append("</head>");
        
        fileOutput.append("<body>");
        
        // Generate the title.
        fileOutput.append("<span style='font-weight: bold; font-size: ");
        fileOutput.append(Fonts.getArticleTitleFontSize(context));
        fileOutput.append("pt;'>");
        fileOutput.append(TextUtils.htmlEncode(content.getTitle() + ""));
        fileOutput.append("</span>");
        fileOutput.append("<br>");
        
        // Generate the author byline.
        fileOutput.append("<div style='margin: 5px 0px 5px 0px; color:#999999; font-size: ");
        fileOutput.append(Fonts.getArticleBylineFontSize(context));
        fileOutput.append("pt; font-weight: bold;'>");
        String author = content.getAuthor();
        if (author != null) {
            fileOutput.append(TextUtils.htmlEncode(author));
        }
        fileOutput.append("</div>");
        
        fileOutput.append("<div>");
        
        // Load and generate the image
        String imageLocation = MediaService.loadArticleImage(context, content);
        logger.d("imageLocation: " + imageLocation);
        if (imageLocation != null) {
            fileOutput.append("<a onClick='window.ArticleMedia.clickOnArticleMedia()'>");
            fileOutput.append("<img width='100%' src='");
            fileOutput.append(imageLocation);
            fileOutput.append("'/>");
            fileOutput.append("</a>");
        }
        
        // Generate the story.
        fileOutput.append(addLinksToContent(content.getEncodedContent()));
        
        // Generate the source url, if applicable.
        String sourceUrl = content.getSourceSiteUrl();
        if (sourceUrl != null) {
            fileOutput.append("<br>");
            fileOutput.append("<a href='");
            fileOutput.append(TextUtils.htmlEncode(sourceUrl));
            fileOutput.append("'>");
            
            String sourceName = content.getSourceName();
            if (sourceName != null) {
                // If we have the site name, display that.
                fileOutput.append(TextUtils.htmlEncode(sourceName));
            } else {
                // Otherwise just display the actual url
                fileOutput.append(TextUtils.htmlEncode(sourceUrl));
            }
            
            fileOutput.append("</a>");
        }
        
        // Generate the APNR image.
        fileOutput.append("<br>");
        String apnrBaseUrl = context.getString(R.string.apnr_base_url);
        String apnrPostBaseUrl = context.getString(R.string.apnr_post_base_url);
        String guid;
        if (content.getExternalId() != null) {
            guid = content.getExternalId();
        } else {
            guid = content.getId();
        }
        // strip prefix
        guid = guid.substring(guid.lastIndexOf(':') + 1);
        String apnrPostUrlArticle = context.getString(R.string.apnr_post_url_article);
        fileOutput.append("<img src='");
        fileOutput.append(apnrBaseUrl);
        fileOutput.append(apnrPostBaseUrl);
        fileOutput.append("/");
        fileOutput.append(TextUtils.htmlEncode(guid));
        fileOutput.append(apnrPostUrlArticle);
        fileOutput.append("' />");
        fileOutput.append("<br>");
        
        // Build the APNR pixel markup.
        String imgApnr = "<img src='";
        imgApnr += apnrBaseUrl;
        imgApnr += apnrPostBaseUrl;
        imgApnr += "/";
        imgApnr += guid;
        imgApnr += apnrPostUrlArticle;
        imgApnr += "' />";
        
        fileOutput.append("</div>");
        fileOutput.append("</body>");
        fileOutput.append("</html>");
        
        // write the article to a file to reference on the article detail page.
        File root = new File(getContentDirectory(context));
        root.mkdirs();// Ensure the root directory exists.
        
        try {
            contentCacheFile.createNewFile();// Ensure the file exists.
            FileOutputStream fos = new FileOutputStream(contentCacheFile);
            // getBytes uses the default charset, while the page declares utf-8 in its meta tag.
            fos.write(fileOutput.toString().getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            App.e(ContentUtils.class, e);
            return null;
        }
        
        // The returned URL points at a cache file that is specific to the current orientation, so
        // portrait and landscape renders are stored separately.
        return "file://" + contentCacheFileName;
    }
    
    private static String getContentCacheFileName(Context context, Content content) {
        return getContentCacheFileName(context, content, FileUtilities.getOrientationIdentifier());
    }
    
    private static String getContentCacheFileName(Context context, Content content,
            String orientationIdentifier) {
        // The path is the articles directory, then the content id, then the orientation suffix,
        // for example ".../articles/" + id + "-portrait".
        return getContentDirectory(context) + content.getId() + orientationIdentifier;
    }
    
    /**
     * Adds links to the content for HTTP items.
     * 
     * @param encodedContent
     * @return
     */
    private static String addLinksToContent(String encodedContent) {
        StringBuilder workingBuilder = new StringBuilder(encodedContent);
        
        // Add the inline anchor tag to URL's.
        String uriToAdd = "http://";
        int tagLocation = workingBuilder.indexOf(uriToAdd, 0);
        while (tagLocation != -1) {
            // Make sure our URL is not already wrapped inside a tag and other such markup.
            char characterBeforeURL = tagLocation > 0 ? workingBuilder.charAt(tagLocation - 1) : ' ';
            // A URL right after a quote is taken to be an attribute value already inside markup.
            // The search then jumps ahead twice, which skips this match and the next one.
            if (characterBeforeURL == '"' || characterBeforeURL == '\'') {
                // This looks like a URL already within HTML markup. Don't make it a link.
                tagLocation = workingBuilder.indexOf(uriToAdd, tagLocation + 1);
                if (tagLocation != -1) {
                    tagLocation = workingBuilder.indexOf(uriToAdd, tagLocation + 1);
                }
                continue;
            }
            
            // Find the end of this url.
            int nextSpace = workingBuilder.indexOf(" ", tagLocation);
            int nextTag = workingBuilder.indexOf("<", tagLocation);
            // When either index is -1, min picks -1, so the two checks below replace it with the
            // index that was found, or with the text length when neither was found.
            int nextBestTag = Math.min(nextSpace, nextTag);
            
            // Set the end tag likely to be closest to URL.
            int endOfPossibleURL = nextBestTag;
            if (nextSpace == -1) {
                endOfPossibleURL = nextTag;
            }
            if (nextTag == -1) {
                endOfPossibleURL = nextSpace == -1 ? workingBuilder.length() : nextSpace;
            }
            
            // Retrieve the URL from the content. We'll add it as the href value.
            String location = workingBuilder.substring(tagLocation, endOfPossibleURL);
            
            // Construct the opening anchor tag we'll add inline.
            StringBuilder anchorToAdd = new StringBuilder("<a href='");
            anchorToAdd.append(location);
            anchorToAdd.append("'>");
            workingBuilder.insert(tagLocation, anchorToAdd.toString());
            // The anchor was inserted before the URL, which moved its end to the right by the
            // anchor's length. The end index is shifted by that length so the closing tag lands
            // right after the URL.
            endOfPossibleURL += anchorToAdd.length();// Add length to compensate for new
            // content.
            // Insert the closing tag after the found URL.
            workingBuilder.insert(endOfPossibleURL, "</a>");
            
            // Find the next potential URL to add as a link. This safely
            // avoids the previously added link markup.
            tagLocation = workingBuilder.indexOf(uriToAdd, endOfPossibleURL);
        }
        
        return workingBuilder.toString();
    }
    
    /**
     * Performs an early return-able download to cache the response from a SINGLE FEED request.
     * 
     * @param context
     * @param block
     * @param pageNum
     * @return
     */
    public static Enums.DownloadResult downloadSingleFeedContent(Context context, Block block,
            int pageNum) {
        logger.d("start of downloadSingleFeedContent");
        String requestUrl = WebService.getContentApiBaseUrl(context) + "/contentlist/db_"
                + block.getId();
        App.d(ContentUtils.class, "downloadSingleFeedContent, url: " + requestUrl);
        // The URL is signed before the postal_code, pageNum and itemCount parameters are appended,
        // so those parameters are added after signing.
        requestUrl = AuthenticationUtils.signGetRequest(context, requestUrl);
        logger.d("start of downloadSingleFeedContent 2");
        if (BlockUtils.isLocalNewsModule(block)) {
            LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper.getInstance(context);
            Location currentLocation = locationHistoryHelper.loadCurrentLocation();
            if (currentLocation != null) {
                String postalCodeEncoded = currentLocation.getPostalCode();
                // Only postal codes that contain a space are URL-encoded here. URLEncoder writes a
                // space as '+', and this loop turns each '+' into "%20". For example, "AB1 2CD"
                // becomes "AB1%202CD".
                if (postalCodeEncoded.contains(" ")) {
                    // We encode a postal code, then if we find the plus '+', we replace it
                    // with a space '%20'
                    try {
                        postalCodeEncoded = URLEncoder.encode(postalCodeEncoded, "ASCII");
                    } catch (UnsupportedEncodingException exception) {
                        App.e(ContentUtils.class, exception);
                    }
                    StringBuilder retu = new StringBuilder();
                    for (int i = 0; i < postalCodeEncoded.length(); i++) {
                        if (postalCodeEncoded.charAt(i) != '+') {
                            retu.append(postalCodeEncoded.charAt(i));
                        }
                        else {
                            retu.append("%20");
                        }
                    }
                    postalCodeEncoded = retu.toString();
                }
                requestUrl = WebService.addParameterToUrl(requestUrl, "postal_code", postalCodeEncoded);
            }
        }
        // Append pageNum paramater.
        requestUrl = WebService.addParameterToUrl(requestUrl,
                "pageNum", String.valueOf(pageNum));
        requestUrl = WebService.addParameterToUrl(requestUrl,
                "itemCount",
                String.valueOf(BlockUtils.getRequestingItemCount(context, block)));
        
        logger.d("url is: " + requestUrl);
        
        // Retrieve info for store.
        List<Block> blocks = new ArrayList<Block>(1);
        blocks.add(block);
        boolean requestingBreaking = block.isBreaking();
        boolean requestingFeatured = block.isFeatured();
        
        // Perform the actual download
        HttpResponse response = null;
        try {
            response = WebService.sendGetRequest(context, requestUrl, true);
        } catch (Exception exception) {
            App.e(ContentUtils.class,
                    "ContentService#downloadSingleFeedContent - couldn't download singlefeed content!!!",
                    exception);
        }
        
        // Properly "cache" (process) the response.
        return cacheContentResponse(context, requestUrl, response, new SingleFeedRequestTransport(block,
                pageNum), blocks, requestingBreaking, requestingFeatured, true);
    }
    
    /**
     * Performs an early return-able download to cache the response from a MULTIPLE FEED request.
     * 
     * @param context
     * @param blocks
     * @param itemCount
     * @param shouldNotifyOnFailure Whether the download failure notification should be sent.
     * @return
     */
    public static Enums.DownloadResult downloadMultipleFeedContent(Context context,
            List<Block> blocks, int itemCount, boolean shouldNotifyOnFailure) {
        
        // Get the request data to send.
        String requestXml = getMultipleFeedContentRequestXml(context, blocks, itemCount);
        logger.d("requestXml: " + requestXml);
        
        // Construct the request url.
        String requestUrl = WebService.getContentApiBaseUrl(context)
                + "/multilist";
        App.d(ContentUtils.class, "downloadSingleFeedContent, url: " + requestUrl);
        requestUrl = AuthenticationUtils.signPostRequest(context, requestUrl);
        
        // Retrieve info for store.
        boolean requestingBreaking = false;
        boolean requestingFeatured = false;
        
        for (Block block : blocks) {
            // Make sure we have a valid block.
            if (block == null) {
                logger.e("One of the multiple feed block ids returned a null block.");
                continue;
            }
            
            // A block counts as breaking or as featured, never both. These flags decide whether
            // store() later clears the breaking or featured block.
            if (block.isBreaking()) {
                requestingBreaking = true;
            } else if (block.isFeatured()) {
                requestingFeatured = true;
            }
        }
        
        logger.d("url is: " + requestUrl);
        
        // Perform the actual download
        HttpResponse response = WebService.sendXMLPostRequest(context, requestUrl, requestXml,
                true);
        
        // Properly "cache" (process) the response.
        return cacheContentResponse(context, requestUrl, response,
                new MultipleFeedRequestTransport(blocks, itemCount), blocks, requestingBreaking,
                requestingFeatured, shouldNotifyOnFailure);
    }
    
    /**
     * Performs an early return-able download to cache the response from a SEARCH request.
     * 
     * @param context
     * @param blocks
     * @param searchTerms
     */
    public static void search(Context context, List<Block> blocks, String searchTerms) {
        
        if (searchTerms == null || blocks == null) {
            return;
        }
        
        Enums.DownloadResult result = Enums.DownloadResult.FAILED;
        notifyOfDownload(context, context.getString(R.string.searching), SEARCH_BLOCK_LOAD_ID);
        Intent intent;
        List<String> contentIds;
        try {
            // Encode the search terms.
            try {
                searchTerms = URLEncoder.encode(searchTerms, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                logger.d("Unsupported encoding when encoding search terms.");
            }
            
            // Save a reference to the intent for broadcasting at a later time.
            intent = new Intent(Enums.AppIntent.SEARCH_FINISHED_INTENT.toString());
            contentIds = new ArrayList<String>();
            for (int i = 0; i < blocks.size(); i++) {
                Block block = blocks.get(i);
                
                // Construct the request url.
                String requestUrl = WebService.getContentApiBaseUrl(context)
                        + "/search/db_" + block.getId();
                requestUrl = AuthenticationUtils.signGetRequest(context, requestUrl);
                requestUrl = WebService.addParameterToUrl(requestUrl,
                        "searchTerms", searchTerms);
                
                // Perform the actual download
                HttpResponse response = null;
                try {
                    response = WebService.sendGetRequest(context, requestUrl, true);
                } catch (Exception exception) {
                    App.e(ContentUtils.class,
                            "ContentService#downloadSingleFeedContent - couldn't search!!!", exception);
                }
                
                // Properly "cache" (process) the response.
                result = cacheContentResponse(context, requestUrl, response, blocks, contentIds);
            }
        } finally {
            notifyOfDownloadStatus(context, result, SEARCH_BLOCK_LOAD_ID);
        }
        
        // The finished intent is always broadcast, but it carries content ids only when the search
        // completed and found some.
        if (result == Enums.DownloadResult.COMPLETED && !contentIds.isEmpty()) {
            String contentIdsArray[] = new String[contentIds.size()];
            contentIds.toArray(contentIdsArray);
            intent.putExtra(Enums.AppIntent.SEARCH_CONTENT_IDS.toString(), contentIdsArray);
        }
        context.sendBroadcast(intent);
    }
    
    private static void notifyOfDownloadStatus(Context context, Enums.DownloadResult result,
            String loadId) {
        Enums.AppIntent intentToSend = Enums.AppIntent.CONTENT_FAILED_DOWNLOADING_INTENT;
        if (result != null && result == Enums.DownloadResult.COMPLETED) {
            intentToSend = Enums.AppIntent.CONTENT_FINISHED_DOWNLOADING_INTENT;
        }
        
        Intent intent = new Intent(intentToSend.toString());
        if (loadId != null) {
            intent.putExtra(Enums.AppIntent.CONTENT_DOWNLOADING_LOAD_ID.toString(), loadId);
        }
        context.sendBroadcast(intent);
    }
    
    /**
     * Processes the download from WIS and caches the result to the device. This includes processing the
     * response and storing any information to the {@link MergedContentHelper}. The XML is parsed by
     * {@link ContentParser}.
     * 
     * @param context
     * @param url
     * @param response
     * @param blocks
     * @param contentIds
     * @return
     */
    private static Enums.DownloadResult cacheContentResponse(Context context, String url,
            HttpResponse response, List<Block> blocks, List<String> contentIds) {
        return cacheContentResponse(context, url, response, null, blocks, false, false, contentIds, true);
    }
    
    /**
     * Processes the download from WIS and caches the result to the device. This includes processing the
     * response and storing any information to the {@link MergedContentHelper}. The XML is parsed by
     * {@link ContentParser} via the {@link ContentTransport}.
     * 
     * @param context
     * @param url
     * @param response
     * @param requestTransport
     * @param blocks
     * @param requestingBreaking
     * @param requestingFeatured
     * @param shouldNotifyOnFailure
     * @return
     */
    private static Enums.DownloadResult cacheContentResponse(Context context, String url,
            HttpResponse response, RequestTransport requestTransport, List<Block> blocks,
            boolean requestingBreaking, boolean requestingFeatured, boolean shouldNotifyOnFailure) {
        return cacheContentResponse(context, url, response, requestTransport, blocks, requestingBreaking,
                requestingFeatured, null, shouldNotifyOnFailure);
    }
    
    /**
     * Processes the download from WIS and caches the result to the device. This includes processing the
     * response and storing any information to the {@link MergedContentHelper}. The XML is parsed by
     * {@link ContentParser} via the {@link ContentTransport}.
     * 
     * @param context
     * @param url
     * @param response
     * @param requestTransport
     * @param blocks
     * @param requestingBreaking
     * @param requestingFeatured
     * @param contentIds
     * @param shouldNotifyOnFailure
     * @return
     */
    private static Enums.DownloadResult cacheContentResponse(Context context, String url,
            HttpResponse response, RequestTransport requestTransport, List<Block> blocks,
            boolean requestingBreaking, boolean requestingFeatured, List<String> contentIds,
            boolean shouldNotifyOnFailure) {
        
        Enums.DownloadResult result = null;
        
        // A null response gives NULL_OR_EMPTY_PARAMETERS rather than FAILED. Listeners then
        // receive the failed-download intent, because only COMPLETED counts as success.
        if (response != null) {
            
            logger.d("Content Download Status: " + response.getStatusLine().getStatusCode());
            InputStream is = null;
            ContentTransport trans = null;
            
            try {
                
                is = WebService.getInputStream(response);
                
                if (WebService.isSuccessfulResponse(url, response)) {
                    
                    // Parse the response.
                    long startTimeParsing = System.currentTimeMillis();
                    logger.d("Parsing response");
                    
                    trans = ContentParser.parse(context, is);
                    ApiStatusUtils.handleStatus(context, trans.getApiStatus());
                    
                    long finishTimeParsing = System.currentTimeMillis();
                    logger.d("Parsing Duration (in ms): "
                            + (finishTimeParsing - startTimeParsing));
                } else {
                    int apiStatus = 0;
                    String body = IOUtility.toString(is);
                    
                    App.e(ContentUtils.class,
                            "ContentService#cacheContentResponse - Failed downloading content: "
                                    + body);
                    
                    // Create a stream that can be readable again for the parse attempt.
                    is = new ByteArrayInputStream(body.getBytes());
                    
                    try {
                        // Attempt to parse the API status regardless.
                        apiStatus = ApiStatusParser.parseUnsuccessfulResponse(is);
                    } catch (Exception exception) {
                        App.e(ContentUtils.class,
                                "ContentService#cacheContentResponse - There is no API Status in this failed request. This means you are not authorized to view this content. Attempting to re-register.",
                                exception);
                        // Initiate re-registration.
                        UserProfileStore store = new UserProfileStore(context);
                        Registration registration = store.getRegistration();
                        // The re-registration status bit is set with Numbers.set on the stored
                        // status and saved before register runs.
                        int registrationStatus = registration.getApiStatus();
                        registrationStatus = Numbers.set(context.getResources().getInteger(
                                R.integer.capi_rereg), registrationStatus);
                        registration.setApiStatus(registrationStatus);
                        store.setRegistration(registration);
                        
                        RegistrationUtils.register(context);
                    }
                    
                    // Handle the status accordingly.
                    if (apiStatus > 0) {
                        ApiStatusUtils.handleStatus(context, apiStatus, requestTransport);
                    }
                    // Any unsuccessful HTTP status returns FAILED, even when an API status was
                    // parsed and handled.
                    return Enums.DownloadResult.FAILED;
                }
            } catch (Exception ce) {
                App.e(ContentUtils.class, ce);
                return Enums.DownloadResult.FAILED;
            } finally {
                IOUtility.safeClose(is);
            }
            
            logger.d("just before contentTransport...");
            // A transport is present only on success. COMPLETED is returned even if it held no
            // contents.
            if (trans != null) {
                // Store the transport for later reference.
                List<Content> contents = trans.getContents();
                
                // Found ids are added to the list the caller passed in, so search results from
                // several blocks build up in that one list.
                if (contentIds != null) {
                    for (Content content : contents) {
                        contentIds.add(content.getId());
                    }
                }
                
                long startTimeSnippets = System.currentTimeMillis();
                generateSnippets(contents);
                long finishTimeSnippets = System.currentTimeMillis();
                logger.d("Duration Snippets (in ms): "
                        + (finishTimeSnippets - startTimeSnippets));
                
                // Store the content to the db.
                long startTimeStore = System.currentTimeMillis();
                store(context, contents, blocks, requestingBreaking, requestingFeatured);
                long finishTimeStore = System.currentTimeMillis();
                logger.d("Duration Store (in ms): " + (finishTimeStore - startTimeStore));
            }
            
            return Enums.DownloadResult.COMPLETED;
        } else {
            result = Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS;
        }
        
        return result;
    }
    
    /**
     * Constructs and retrieves the request XML for the MULTIPLE FEED call.
     * 
     * @param context
     * @param blocks
     * @param itemCount
     * @return
     */
    private static String getMultipleFeedContentRequestXml(Context context, List<Block> blocks,
            int itemCount) {
        String requestXml = "";
        XmlSerializer xmlSerializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            xmlSerializer.setOutput(writer);
            xmlSerializer.startDocument("UTF-8", true);
            xmlSerializer.startTag("", "multipleFeedRequest");
            xmlSerializer.attribute("", "version", context.getString(R.string.api_version));
            {
                xmlSerializer.startTag("", "feedCategories");
                final String displayBlockType = "displayBlock";
                for (Block block : blocks) {
                    if (block == null)
                        continue;
                    {
                        xmlSerializer.startTag("", "feedCategory");
                        xmlSerializer.attribute("", "type", displayBlockType);
                        xmlSerializer.attribute("", "id", block.getId());
                        
                        // The value -1 means "use the block's own count". It is resolved from the
                        // first non-null block, then reused for later blocks because itemCount is
                        // overwritten. Every feed is capped at 5 items.
                        if (itemCount == -1) {
                            itemCount = BlockUtils.getRequestingItemCount(context, block);
                        }
                        
                        if (itemCount > 5) {
                            itemCount = 5;
                        }
                        
                        xmlSerializer.attribute("", "itemCount", String.valueOf(itemCount));
                        
                        if (BlockUtils.isLocalNewsModule(block)) {
                            LocationHistoryHelper locationHistoryHelper = LocationHistoryHelper
                                    .getInstance(context);
                            Location currentLocation = locationHistoryHelper.loadCurrentLocation();
                            if (currentLocation != null) {
                                xmlSerializer.attribute("", "postal_code", currentLocation.getPostalCode());
                            }
                        }
                        
                        xmlSerializer.endTag("", "feedCategory");
                    }
                }
                xmlSerializer.endTag("", "feedCategories");
            }
            xmlSerializer.endTag("", "multipleFeedRequest");
            
            xmlSerializer.endDocument();
            requestXml = writer.toString();
        } catch (Exception exception) {
            App.e(ContentUtils.class, exception);
        }
        
        // If serialization throws, an empty string is returned, and that empty string is what gets
        // posted.
        return requestXml;
    }
    
    /**
     * For use in HTML filtering by store. Generates a plain-text snippet for each content item of the
     * provided collection.
     * 
     * @param contents
     */
    private static void generateSnippets(List<Content> contents) {
        StringBuilder html = new StringBuilder();
        StringBuilder snippet = new StringBuilder();
        for (Content c : contents) {
            int counter = 0;
            // The two builders are reused across items, so each one is cleared before it is filled
            // for the next content.
            html.delete(0, html.length());
            html.append(c.getEncodedContent());
            
            // Create the snippet from the content.
            snippet.delete(0, snippet.length());
            // Builds at most desiredSnippetLength (200) characters of text outside tags, taken
            // from the front of the encoded content. Text before a tag is appended whole, so the
            // snippet can run past 200 before the loop test stops it. If a '<' has no matching
            // '>', the scan stops at that '<'.
            while (snippet.length() < desiredSnippetLength) {
                
                // Find the start of an HTML marker.
                int htmlMarkerStart = html.indexOf(HTML_TAG_START, counter);
                if (htmlMarkerStart != -1) {
                    // Append all the characters leading up to an HTML marker.
                    for (int i = counter; i < htmlMarkerStart; i++) {
                        snippet.append(html.charAt(i));
                    }
                    
                    // Find the end of the full HTML marker.
                    int htmlMarkerEnd = html.indexOf(HTML_TAG_END, htmlMarkerStart);
                    if (htmlMarkerEnd == -1) {
                        break;
                    }
                    
                    // Set the tracker to start on the next character after this HTML marker ends.
                    // We'll basically remove the HTML marker altogether.
                    counter = htmlMarkerEnd + 1;
                } else {
                    if (counter < html.length()) {
                        // We didn't find an HTML marker, so just append everything until the
                        // desiredSnippetLength.
                        int desiredAdditionalLength = desiredSnippetLength - snippet.length();
                        int endIndex = Math.min(counter + desiredAdditionalLength,
                                html.length());
                        for (int i = counter; i < endIndex; i++) {
                            snippet.append(html.charAt(i));
                        }
                    }
                    
                    // Don't continue, we've already traversed all of the HTML.
                    break;
                }
            }
            
            // The trimmed snippet still goes through Html.fromHtml, so entities such as &amp;
            // become plain characters. This can make the stored snippet shorter than the limit.
            c.setSnippet(Html.fromHtml(snippet.toString().trim()).toString());
        }
    }
    
    /**
     * Stores a collection of content to the {@link MergedContentHelper}. This will be stored to the
     * database depending on whether the requested block(s) (via blockIds) were singular or multiple.
     * 
     * @param context
     * @param contents
     * @param blocks
     * @param requestingBreaking
     * @param requestingFeatured
     */
    private synchronized static void store(Context context, List<Content> contents, List<Block> blocks,
            boolean requestingBreaking, boolean requestingFeatured) {
        boolean receivedBreaking = false;
        boolean receivedFeatured = false;
        long refreshedDate = System.currentTimeMillis();
        
        // Create a collection of the block ids as we'll reference these.
        List<String> blockIds = new ArrayList<String>(blocks.size());
        for (Block block : blocks) {
            blockIds.add(block.getId());
        }
        
        // Take note of single vs. multiple for quick reference.
        boolean isSingleFeed = false;
        Block rootBlock = null;
        if (blocks.size() == 1) {
            rootBlock = blocks.get(0);
            isSingleFeed = true;
        }
        
        // The block carries over to the next item when no matching block is found.
        Block parentBlock = rootBlock;
        // For a single block, every item belongs to that block. For multiple blocks, the item is
        // matched by its display block id. When no id matches, the block found for the previous
        // item is reused, and items before any match are skipped because parentBlock is still
        // null.
        for (Content content : contents) {
            if (!isSingleFeed) {
                // Find the block this content belongs to.
                int indexOfBlock = blockIds.indexOf(content.getDisplayBlockId());
                if (indexOfBlock > -1) {
                    parentBlock = blocks.get(indexOfBlock);
                }
            }
            
            // Make sure we have a valid block.
            if (parentBlock == null) {
                App.w(ContentUtils.class, "ContentService#store - The block for "
                        + content.getDisplayBlockId()
                        + " is null and missing. Cannot store this content item.");
                continue;
            }
            
            // Mark content from photo modules as photos.
            if (BlockUtils.isPhotoModule(parentBlock)) {
                content.setPhoto(true);
            }
            
            // Filter the title content since it will not be filtered when loaded from the db.
            String title = content.getTitle();
            // Titles are stored already unescaped because nothing decodes them when they are read
            // back from the database.
            title = Html.fromHtml(title).toString();
            content.setTitle(title);
            
            if (parentBlock.isBreaking()) {
                
                BreakingContentHelper breakingContentHelper = BreakingContentHelper
                        .getInstance(context);
                // Whether the item existed is read before store() is called, so only items that
                // are new and meant to be shown raise a notification and a broadcast.
                boolean exists = breakingContentHelper.exists(content);
                boolean show = breakingContentHelper.store(content);
                
                if (show) {
                    receivedBreaking = true;
                    UserProfileStore store = new UserProfileStore(context);
                    if (!exists && store.isNotificationsEnabled()) {
                        NotificationManager.showNotification(context, content);
                        
                        // Notify any listeners of this new breaking news story.
                        Intent arrivedIntent = new Intent(
                                Enums.AppIntent.BREAKING_NEWS_RECEIVED.toString());
                        arrivedIntent.putExtra(
                                Enums.AppIntent.BREAKING_NEWS_CONTENT_ID.toString(), content.getId());
                        context.sendBroadcast(arrivedIntent);
                        
                        receivedBreaking = true;
                    }
                }
                
            } else if (parentBlock.isFeatured()) {
                receivedFeatured = true;
            }
        }
        
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        SQLiteDatabase writeableDatabase = mergedContentHelper.getWritableDatabase();
        // Wrap the store content into a transaction. This will speed up the inserts.
        writeableDatabase.beginTransaction();
        try {
            MergedContentHelper.ContentDisplayHelper contentDisplayHelper = mergedContentHelper
                    .getContentDisplayHelper();
            contentDisplayHelper.store(contents, blocks, blockIds, refreshedDate);
            
            MergedContentHelper.ContentHelper contentHelper = mergedContentHelper.getContentHelper();
            contentHelper.store(contents, context);
            
            MediaService.storeMedia(context, contents);
            
            // Remove the breaking news from the database if the block has
            // NOT come in any response.
            if (requestingBreaking && !receivedBreaking) {
                MergedContentHelper.BlockHelper blockHelper = mergedContentHelper.getBlockHelper();
                Block breakingBlock = blockHelper.loadBreakingBlock();
                
                // If the breaking block exists, destroy it.
                if (breakingBlock != null) {
                    // Remove the breaking block from the screen.
                    contentDisplayHelper.destroyAllOfBlock(breakingBlock);
                }
                
                // Notify any listeners of this download and its elements.
                Intent notificationIntent = new Intent(
                        Enums.AppIntent.BREAKING_NEWS_RECEIVED.toString());
                context.sendBroadcast(notificationIntent);
                
                // Also dismiss the notification.
                NotificationManager.dismissNotification(context);
            }
            
            // Remove the featured block's VISIBLE content if the block has NOT
            // come down in any response.
            if (requestingFeatured && !receivedFeatured) {
                MergedContentHelper.BlockHelper blockHelper = mergedContentHelper.getBlockHelper();
                Block featuredBlock = blockHelper.loadFeaturedBlock();
                
                if (featuredBlock != null) {
                    // Remove the featured block from the screen.
                    contentDisplayHelper.destroyAllOfBlock(featuredBlock);
                }
            }
            
            writeableDatabase.setTransactionSuccessful();
        } finally {
            writeableDatabase.endTransaction();
        }
        
        // Instruct the widget to update itself.
        PendingIntent pending = WidgetProvider.createUpdateIntent(context);
        try {
            pending.send();
        } catch (PendingIntent.CanceledException exception) {
            App.e(ContentUtils.class, exception);
        }
    }
    
    //
    // Utility Helpers
    // -------------------------------------------------------------------------------------------------
    /**
     * Indicates whether the provided block should download more information. The block will only download
     * if 10 minutes have passed since the last time information was refreshed.
     * 
     * @param context
     * @param block
     * @return
     */
    public static boolean shouldDownloadContent(Context context, Block block) {
        logger.d("before shouldDownloadContent");
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentDisplayHelper contentDisplayHelper = mergedContentHelper
                .getContentDisplayHelper();
        // A block with no recorded refresh, or a null block, gives -1, and that never triggers a
        // download. Otherwise a download is due once more than 600000 ms (10 minutes) have passed
        // since the last refresh.
        long lastRefreshDate = block == null ? -1L : contentDisplayHelper
                .lastRefreshedTimeFor(block.getId());
        logger.d("after shouldDownloadContent");
        // Get the time since the last refresh.
        long currentTime = System.currentTimeMillis();
        long timeDifference = currentTime - lastRefreshDate;
        logger.d("time difference is:" + timeDifference);
        
        return lastRefreshDate != -1L
                && timeDifference > 600000L;
    }
    
    //
    // Data Helpers
    // -------------------------------------------------------------------------------------------------
    /**
     * Gets the correct posting time for the provided content.
     * 
     * @param context
     * @param content
     * @return
     */
    public static String getAge(Context context, Content content) {
        // The time stamp format is configured in the resources.
        String pattern = context.getString(R.string.time_stamp_format);
        String age = "";
        
        if (AP_FORMAT.equalsIgnoreCase(pattern)) {
            long now = System.currentTimeMillis();
            long duration = now - content.getPublishedDate();
            
            // Under one hour uses a duration format with argument 2, and one to three hours uses
            // argument 4. A duration of exactly 1 h or exactly 3 h falls through to "yesterday".
            // After that come "today" up to 24 h, "yesterday" up to 48 h, and then a date.
            if (duration < 3600000L) {
                // Less than an hour old.
                age = Dates.getTimeDuration(duration, 2, context) + " "
                        + context.getString(R.string.ago);
            } else if (duration > 3600000L && duration < 10800000L) {
                // Between one and three hours old.
                age = Dates.getTimeDuration(duration, 4, context)
                        + " " + context.getString(R.string.ago);
            } else if (duration > 10800000L && duration < 86400000L) {
                // If the age of the article is between 3 and 24hrs old, format as as Today
                age = context.getString(R.string.today);
            } else if (duration < 172800000L) {
                // Less than 48hrs old, format as Yesterday
                age = context.getString(R.string.yesterday);
            } else {
                // Otherwise format as Month day, year (Ex Sep 26, 2009)
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
                age = simpleDateFormat.format(new Date(content.getPublishedDate()));
            }
        } else {
            String articleID = content.getId();
            Hashtable<String, String> tempArticleDates = getArticleDates();
            // Formatted dates are cached by article id for the life of the process, so changing
            // the pattern or a published date does not refresh an entry that is already cached.
            if (tempArticleDates.containsKey(articleID)) {
                return tempArticleDates.get(articleID);
            } else {
                SimpleDateFormat simpleDateFormat = getArticleSimpleDateFormat(pattern);
                age = simpleDateFormat.format(new Date(content.getPublishedDate()));
                tempArticleDates.put(articleID, age);
            }
        }
        return age;
    }
    
    //
    // Destroy Helpers
    // -------------------------------------------------------------------------------------------------
    /**
     * Deletes the content cache for the given content item for both portrait and landscape mode.
     * 
     * @param context
     * @param content
     */
    public static void destoryCache(Context context, Content content) {
        // Both orientation files are removed because loadContentText writes one file per
        // orientation.
        destoryCache(context, content, "-landscape");
        destoryCache(context, content, "-portrait");
        
    }
    
    /**
     * Deletes the content cache for the given content item for the given orientation.
     * 
     * @param context
     * @param content
     * @param orientation
     */
    public static void destoryCache(Context context, Content content, String orientation) {
        File cacheFile = new File(getContentCacheFileName(context, content, orientation));
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }
    
    /**
     * Destroys all of the content and the content cache.
     * 
     * @param context
     */
    public static void destroy(Context context) {
        MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
        MergedContentHelper.ContentHelper contentHelper = mergedContentHelper.getContentHelper();
        contentHelper.destroy();
        
        destroyCache(context);
    }
    
    /**
     * Destroys the entire content cache.
     * 
     * @param context
     */
    public static void destroyCache(Context context) {
        File directory = new File(getContentDirectory(context));
        if (directory.exists()) {
            logger.d("Deleting content cache");
            // Only the contents are deleted, the articles directory itself is kept.
            FileUtilities.deleteContentsOfDirectory(directory);
        }
    }
    
    public static void sendShareNotification(Context context, Content content, String shareMethod) {
        try {
            logger.d("Sending sharing notification for " + content.getTitle() + " via "
                    + shareMethod);
        } catch (NullPointerException e) {
            App.e(ContentUtils.class,
                    "ContentService#sendShareNotification - content doesn't have title!", e);
        }
        
        // Use the content API host from the registration.
        UserProfileStore store = new UserProfileStore(context);
        // Unlike the other requests, this one builds its URL from the registration's content API
        // host, not from WebService.getContentApiBaseUrl.
        String host = store.getRegistration().getContentApiHost();
        String requestUrl = host + "/incrementShare";
        requestUrl = AuthenticationUtils.signGetRequest(context, requestUrl);
        // Add a guid, if available.
        if (content != null && content.getPartnerModuleGuid() != null) {
            requestUrl = WebService.addParameterToUrl(requestUrl,
                    "guid", content.getPartnerModuleGuid());
        }
        // Add share method.
        requestUrl = WebService.addParameterToUrl(requestUrl,
                "shareMethod", shareMethod);
        
        // Perform the actual download
        HttpResponse response = null;
        try {
            response = WebService.sendGetRequest(context, requestUrl, false);
        } catch (Exception exception) {
            App.e(ContentUtils.class,
                    "ContentService#sendShareNotification - couldn't send share notification!!",
                    exception);
        }
        
        // Make sure share notification was submitted successfully.
        if (response != null && WebService.isSuccessfulResponse(requestUrl, response)) {
            logger.d("Share notification submission was successful");
        }
    }
    
    public static void saveMediaReferencesAndDownload(final Context context,
            final Content content) {
        NetworkThreadPool.run(new Runnable() {
            public void run() {
                // Mark the content as saved.
                content.setSaved(true);
                
                // Save the meta-data for this specific content.
                MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
                MergedContentHelper.SavedContentHelper savedContentHelper = mergedContentHelper
                        .getSavedContentHelper();
                savedContentHelper.store(content);
                
                MediaService.saveOrDownloadThumbnail(context, content);
                MediaService.saveOrDownloadArticleImage(context, content);
                MediaService.saveOrDownloadPublisherMedia(context, content);
                
                // We also need to save any related media.
                MediaService.saveOrDownloadMedia(context, content);
                
                TrackerUtils.addCustomVar(context);
                EasyTracker.getTracker().trackEvent(context.getString(R.string.story_saved),// Category
                        content.getTitle(), // Action
                        "", // Label
                        0); // Value
                EasyTracker.getTracker().dispatch();
            }
        });
        
    };
    
    public static void delete(final Context context, final Content content) {
        GlobalThreadPool.run(new Runnable() {
            public void run() {
                // Remove the saved content.
                MergedContentHelper mergedContentHelper = MergedContentHelper.getInstance(context);
                MergedContentHelper.SavedContentHelper savedContentHelper = mergedContentHelper
                        .getSavedContentHelper();
                savedContentHelper.destroy(content);
                
                MediaService.destroyThumbnail(context, content, true);
                MediaService.destroyArticleMedia(context, content, true);
                MediaService.destroyPublisherMedia(context, content, true);
                MediaService.destroyMedia(context, content, true);
            }
        });
    }
    
    private static Hashtable<String, String> getArticleDates() {
        if (articleDates == null) {
            articleDates = new Hashtable<String, String>();
        }
        return articleDates;
    }
    
    private static SimpleDateFormat getArticleSimpleDateFormat(String customFormat) {
        if (articleSimpleDateFormat == null) {
            // The formatter is created once with the first pattern it sees, and later patterns are
            // ignored.
            articleSimpleDateFormat = new SimpleDateFormat(customFormat);
        }
        return articleSimpleDateFormat;
    }
}
