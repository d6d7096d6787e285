package com.ap.service;

import android.content.Context;

import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.model.pageview.PageView;
import com.ap.model.pageview.Session;
import com.ap.service.block.BlockUtils;
import com.ap.service.command.AddPageViewCommand;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.PageViewHelper;
import com.ap.service.store.helpers.SessionHelper;
import com.ap.utils.App;
import com.ap.utils.Dates;

import java.io.IOException;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;

/**
 * Provides methods related to page views: adding and uploading.
 * 
 */
public class PageViewService {

    private static final Logger logger = new Logger(PageViewService.class);

    @SuppressWarnings("unused")
    private static final String TAG = PageViewService.class.getSimpleName();

    // constants: top-level: frontpage or category
    public static final String TOP_LEVEL_INDEX = "-301";
    public static final String CATEGORY_INDEX_LIST = "-302";
    public static final String SEARCH = "-303";
    public static final String ABOUT = "-304";
    public static final String CONDITIONS_PRIVACY = "-305";
    public static final String SETTINGS = "-306";
    public static final String SAVED_STORIES = "-310";
    /**
     * Not referenced in this file.
     */
    private static final int MAX_PAGE_VIEWS_TO_STORE = 25;

    /**
     * Packages and uploads all current page view data.
     */
    public static void reportPageViews(Context context) {
        logger.i("Uploading page views.....");
        if (WebService.isNetworkConnected(context)) {
            // Sessions older than this timestamp are uploaded and then deleted. The current
            // session is left out, so it keeps collecting page views.
            long currentSessionTimestamp = SessionService.getCurrentSessionTimestamp(context);

            SessionHelper sessionHelper = SessionHelper.getInstance(context);
            List<Session> savedSessions = sessionHelper.getSavedSessions(currentSessionTimestamp);
            try {
                // A NullPointerException from a null list or a missing registration is caught
                // below and logged.
                if (savedSessions.isEmpty()) {
                    logger.i("There are no saved sessions to upload.");

                } else {
                    // generate the XML
                    String pageViewReportXml = getPageViewXml(context, savedSessions);

                    UserProfileStore profileStore = new UserProfileStore(context);
                    String url = profileStore.getRegistration().getContentApiHost() + "/" + "batchviews";
                    logger.d("page view url: " + url);

                    // add the approriate parameters
                    url = AuthenticationUtils.signPostRequest(context, url);

                    logger.d("page view report: " + pageViewReportXml);
                    HttpResponse pageViewResponse = WebService.sendXMLPostRequest(context, url,
                            pageViewReportXml, true);
                    if (pageViewResponse != null) {
                        // The batch id advances only on success, so a failed upload is resent with
                        // the same batch id.
                        if (WebService.isSuccessfulResponse(url, pageViewResponse)) {
                            SessionService.incrementPageViewBatchId(context);

                            // note: this is where the clean-up occurs - all the data reported above has been deleted
                            sessionHelper.deleteOldSessions(currentSessionTimestamp);
                            PageViewHelper pvHelper = PageViewHelper.getInstance(context);
                            pvHelper.deleteOldPageViews(currentSessionTimestamp);

                            logger.i("Page view data sent successfully.");

                        } else {
                            // A response with no entity throws a NullPointerException here, which
                            // is caught below.
                            String response = IOUtility.toString(pageViewResponse.getEntity().getContent());
                            App.e(PageViewService.class, "An error occurred while uploading page views (status code "
                                    + pageViewResponse.getStatusLine().getStatusCode() + ": " + response);
                        }
                    }
                }

            } catch (NullPointerException ne) {
                App.e(PageViewService.class, ne);
            } catch (IOException ioe) {
                App.e(PageViewService.class, ioe);
            }
        }
    }

    /**
     * Generates the page view report XML to be sent to the server: a pv:pageViewHistory element holding one
     * pv:session element per saved session, each with its location, network type and page views.
     * 
     * @param context
     * @return the XML representation of the page views to be sent to the server
     */
    private static String getPageViewXml(Context context, List<Session> savedSessions) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version='1.0' encoding='UTF-8'?>");
        // Read before the upload. It is incremented only after the server accepts the batch.
        int batchId = SessionService.getPageViewBatchId(context);

        // Get the reported client id
        String reportedClientId = "";
        UserProfileStore userProfileStore = new UserProfileStore(context);
        // With no registration or auth id, the client_id attribute is sent empty.
        if (userProfileStore.getRegistration() != null && userProfileStore.getRegistration().getApiAuthId() != null) {
            reportedClientId = userProfileStore.getRegistration().getApiAuthId();
        }

        sb.append("<pv:pageViewHistory batch_id='");
        sb.append(batchId);
        sb.append("' ");
        sb.append("client_id='");
        sb.append(reportedClientId);
        sb.append("' ");
        sb.append("app='");
        // Values are inserted into the XML without escaping, so a quote in the application name
        // breaks the attribute.
        sb.append(context.getString(R.string.application_name));
        sb.append("' ");
        sb.append("xmlns:pv='http://www.garrotor.com/xsd/capi/pageViewHistory' ");
        sb.append("xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' ");
        // No space is appended before "PageViewHistory.xsd", so the two parts form one token.
        sb.append("xsi:schemaLocation='http://www.garrotor.com/xsd/capi/pageViewHistory");
        sb.append("PageViewHistory.xsd'>");

        for (Session session : savedSessions) {
            long sessionId = session.getTimestamp(); // we use the session timestamp as a session id
            sb.append("<pv:session session_id='");
            sb.append(sessionId);
            sb.append("' ");
            sb.append("start_time='");
            sb.append(sessionId); // the session timestamp doubles as the start time
            sb.append("'> ");
            sb.append("<pv:location ");
            sb.append("latitude='").append(session.getLatitude()).append("' ");
            sb.append("longitude='").append(session.getLongitude()).append("' />");
            sb.append(" <pv:networkType network='");
            sb.append(session.getNetwork()).append("' />");
            // generate the page view portion
            generatePageViews(context, sessionId, sb);
            sb.append("</pv:session>");
        }

        sb.append("</pv:pageViewHistory>");
        return sb.toString();
    }

    /**
     * Generates the sub-set of he XML pertaining to the page views themselves.
     * 
     * @param context
     * @param currentSessionTimestamp the timestamp of the current session
     * @param sb the StringBuilder to append to
     */
    private static void generatePageViews(Context context, long currentSessionTimestamp, StringBuilder sb) {
        PageViewHelper pageViewHelper = PageViewHelper.getInstance(context);
        List<PageView> pageViews = pageViewHelper.getPageViews(currentSessionTimestamp);
        for (PageView pageView : pageViews) {
            sb.append("<pv:pageview cbmt_id='");
            sb.append(pageView.getRecord());
            sb.append(",");
            // Each record already holds "module guid,block id,partner id", so the date becomes a
            // fourth comma-separated field.
            sb.append(Dates.toPageViewDate(pageView.getTimestamp()));
            sb.append("' />");
        }
    }

    /**
     * Builds the record for a page view in the form "module guid,block id,partner id". With content, all three
     * values come from it. Otherwise the block id is the parent's id, else the frontpage block's id or -1; with no
     * parent it is the registered page id or -1. The partner id is then the given one, if any.
     * 
     * @param context
     * @param content
     * @param parent
     * @return the string to save as the CBMT id
     */
    private static String getRecord(Context context, Content content, Block parent, String pageViewParentUid) {
        // Fields that are not found stay "", giving for example ",-1," for an unknown page with no
        // partner id.
        String cmsModuleUid = "";
        String childId = "";
        String parentId = "";
        
        if (content != null) {
        	// add the content information
        	cmsModuleUid = content.getPartnerModuleGuid();
        	childId = content.getDisplayBlockId();
        	parentId = content.getPartnerModuleId();
        } else {
        	// get the parent module id
        	if (parent != null) {
        		String parentBlockId = parent.getId();
        		if (parentBlockId != null) {
        			childId = parentBlockId;
        		} else {
        			// see if we can use the frontpage block id
                    Block frontpageBlock = BlockUtils.loadFrontpageRootBlock(context);
                    if (frontpageBlock != null) {
                        String frontpageBlockId = frontpageBlock.getId();
                        if (frontpageBlockId != null) {
                            childId = frontpageBlockId;
                        } else {
                        	childId = "-1";
                        }
                    }
        		}
        	} else {
                // no parent block: fall back to the registered page id
        		UserProfileStore userProfileStore = new UserProfileStore(context);
            	// With no registration, the page id falls back to -1.
            	childId = userProfileStore.getRegistration() != null
            	        ? userProfileStore.getRegistration().getPageId() : null;
            	if (childId == null) {
            		childId = "-1";
            	}
        	}
        	
        	// Applies only without content. Content always supplies its own partner module id.
        	if (pageViewParentUid != null) {
        		parentId = pageViewParentUid;
        	}
        }

        cmsModuleUid = cmsModuleUid + "," + childId + "," + parentId;

        return cmsModuleUid;
    }

    /**
     * Records a page view that is neither an article nor collection, marking it as a top-level index for groupings
     * and as a category index list otherwise.
     * 
     * @param context
     * @param currentBlock 
     */
    public static void addPageView(Context context, Block currentBlock) {
        if (currentBlock != null) {
            // Groupings are recorded as a top-level index ("-301"), all other blocks as a category
            // index list ("-302"). A null block records nothing.
            addPageView(context, null, currentBlock, BlockUtils.isGrouping(currentBlock) ? TOP_LEVEL_INDEX : CATEGORY_INDEX_LIST);
        }
    }

    /**
     * Record a page view for an article.
     * 
     * @param context
     * @param content
     * @param parent
     * @param pageViewParentUid the partner module id to record when there is no content
     */
    public static void addPageViewForArticle(Context context, Content content, Block parent, String pageViewParentUid) {
        addPageView(context, content, parent, pageViewParentUid);
    }

    /**
     * Builds the record for the page view and stores it.
     * 
     * @param context
     * @param content
     * @param parent 
     * @param pageViewParentUid 
     */
    private static void addPageView(final Context context, Content content, Block parent, String pageViewParentUid) {
        final String record = getRecord(context, content, parent, pageViewParentUid);
        addPageView(context, record);
    }

    /**
     * Queues a command that stores the given page view record.
     * @param context
     * @param record
     */
    private static void addPageView(final Context context, final String record) {
        // The record is stored by the command service, not on the caller's thread.
        CommandProcessorService.startMe(context, new AddPageViewCommand(record));
    }
}
