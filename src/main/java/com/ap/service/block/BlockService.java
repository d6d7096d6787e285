/*
 * Downloads the block hierarchy from the content API when it is due, stores it through
 * BlockHelper, and answers questions about stored blocks: type tests, parent lookups, frontpage
 * choices, refresh times and the tab bar list. downloadHierarchy first asks shouldUpdateHierarchy
 * whether a download is due. It then signs and sends the request, parses the body, updates the
 * registration and replaces the stored blocks. Last, it calls setDefaultFrontPageBlockIds, which
 * also runs when no download is due. Two static fields are shared across calls: progressDialog,
 * shown and dismissed by downloadHierarchy, and tabBarBlocks, a cache that downloadHierarchy
 * clears after storing a new hierarchy so that getTabBarBlocks reloads it.
 */
package com.ap.service.block;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Registration;
import com.ap.service.AuthenticationService;
import com.ap.service.BackgroundContextService;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.hierarchy.HierarchyParser;
import com.ap.service.block.hierarchy.HierarchyTransport;
import com.ap.service.status.ApiStatusParser;
import com.ap.service.status.ApiStatusService;
import com.ap.service.status.HierarchyRequestTransport;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.BlockHelper;
import com.ap.service.store.helpers.ContentDisplayHelper;
import com.ap.utils.FileUtilities;
import com.ap.utils.Numbers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;

/**
 * Every member is static, so callers use the class directly and state lives only in the two static
 * fields.
 */
public class BlockService {
	private static final Logger logger = new Logger(BlockService.class);
	/**
	 * The trailing slash matters because getBlockIcon appends the icon style directly, e.g.
	 * iconStyle "news.png" gives the asset path "category_icons/news.png".
	 */
	public static final String CATEGORY_ICONS_DIRECTORY = "category_icons/";
	public static final String STATIC_SUBMIT_CONTENT = "http://wlappurl/usernews:";
	public static final String BLOCK_GROUPING = "Grouping";

	/**
	 * Type strings are compared with equals against Block.getType(), so matching is exact and
	 * case-sensitive.
	 */
	public static final String LOCAL_NEWS_MODULE = "localNewsModule";
	public static final String PHOTO_GALLERY_MODULE = "photoGalleryModule";
	public static final String VIDEO_GALLERY_MODULE = "videoGalleryModule";
	
	/**
	 * Apart from STATIC_LINK, which isStaticLink also tests, these private types are checked only
	 * by isRecognizableBlockType.
	 */
	private static final String CONTENT_MODULE = "contentModule";
	private static final String MULTI_SOURCE_MODULE = "multiSourceModule";
	private static final String MOST_SHARED_MODULE = "mostSharedModule";
	private static final String AP_NEWS_MODULE = "torvaLixModule";
	private static final String STATIC_LINK = "staticLink";
	private static final String RATED_NEWS_MODULE = "ratedNewsModule";

	/**
	 * Set by the runnable that downloadHierarchy queues on the main activity's UI thread, and read
	 * by the later dismiss runnable queued on the same thread; setProgressDialog can also replace
	 * it.
	 */
	private static ProgressDialog progressDialog;

	/**
	 * Tab block holder
	 */
	private static List<Block> tabBarBlocks;

	/**
	 * equals is called on the constant, so a block whose type is null gives false, but the block
	 * itself must not be null.
	 */
	public static boolean isGrouping(Block block) {
		return BLOCK_GROUPING.equals(block.getType());
	}

	/**
	 * Follows parent ids up until a block with no parent is found; if a parent id points to a
	 * block that cannot be loaded, the last block that was found is returned.
	 */
	public static Block getRootParentBlock(Context context, Block block) {
		// Each level costs one loadBlock call, which opens and closes its own BlockHelper; for
		// example, C whose parent is B, whose parent is A with no parent, returns A.
		if (block.getParentId() != null) {
			Block parentBlock = loadBlock(context, block.getParentId());
			if (parentBlock != null) {
				block = getRootParentBlock(context, parentBlock);
			}
		}
		return block;
	}

	/**
	 * There are three outcomes: null when the block has no parent id, an empty string when the
	 * parent id cannot be loaded, and otherwise the parent's name.
	 */
	public static String getParentBlockName(Context context, Block block) {
		String parentBlockName = null;
		String parentBlockId = block.getParentId();
		if (parentBlockId != null) {
			Block parentBlock = loadBlock(context, parentBlockId);
			if (parentBlock == null) {
				parentBlockName = "";
			} else {
				parentBlockName = parentBlock.getName();
			}
		}
		return parentBlockName;
	}

	/**
	 * Returns null when iconStyle is null or the asset cannot be opened; an open failure is logged
	 * rather than thrown.
	 */
	public static Bitmap getBlockIcon(Context context, Block block) {
		String iconStyle = block.getIconStyle();
		// don't retrieve the asset if the iconStyle is null.
		if (iconStyle != null) {
			InputStream assetStream = null;
			try {
				assetStream = context.getAssets().open(CATEGORY_ICONS_DIRECTORY + iconStyle);
			} catch (Exception exception) {
				Log.e("BlockService#getBlockIcon", "Error obtaining category icon for " + block.getId() + " - " + block.getName(), exception);
			}
			if (assetStream != null) {
				return FileUtilities.getBitmapFromStream(assetStream);
			}
		}
		return null;
	}

	/**
	 * Downloads the hierarchy and stores it if it is deamed to need an update.
	 * 
	 * @param context
	 * @param notifyOfUpdate
	 *            set to true if the activity should be notified of the update
	 * @return false if the hierarchy request could not be sent, true otherwise.
	 */
	public static boolean downloadHierarchy(final Context context, final boolean notifyOfUpdate) {
		logger.d("downloadHierarchy()");
		// Start times here and below feed only the debug duration logs.
		final long overallStartTime = System.currentTimeMillis();
		// A single helper is passed to shouldUpdateHierarchy, then used to clear and store blocks,
		// and is closed near the end of the method.
		final BlockHelper blockHelper = new BlockHelper(context);
		// Becomes false only when sending the request throws; a non-success status or a parse
		// error still returns true.
		boolean success = true;
		boolean shouldUpdateHierarchy = shouldUpdateHierarchy(context, blockHelper);
		logger.d("shouldUpdateHierarchy: " + shouldUpdateHierarchy);
		if (shouldUpdateHierarchy) {
			long downloadStartTime = System.currentTimeMillis();
			logger.d("notifyOfUpdate: " + notifyOfUpdate);
			// The dialog is shown only if a main activity exists; its message includes the edition
			// name when the registration has an edition.
			if (notifyOfUpdate) {
				final UserProfileStore userProfileStore = new UserProfileStore(context);
				final Activity activity = BackgroundContextService.getMainActivity();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String editionName = null;
							if (userProfileStore.getRegistration().getEdition() != null) {
								editionName = userProfileStore.getRegistration().getEdition().getName();
							}
							if (editionName != null) {
								progressDialog = ProgressDialog.show(activity, activity.getString(R.string.downloading_content), activity.getString(R.string.downloading_content_for)
										+ " " + editionName + ".", false);
							} else {
								progressDialog = ProgressDialog.show(activity, activity.getString(R.string.downloading_content), activity.getString(R.string.downloading_content) + ".", false);
							}
						}
					});
				}
			}
			// The pageName parameter is added after signGetRequest, so it is appended to the
			// already signed URL.
			String url = WebService.getContentApiBaseUrl(context) + "/hierarchy";
			url = AuthenticationService.signGetRequest(context, url);
			final UserProfileStore userProfileStore = new UserProfileStore(context);
			String hierPage = userProfileStore.getRegistration().getHierPage();
			logger.d("hierPage: " + hierPage);
			if (hierPage != null) {
				url = WebService.addParameterToUrl(url, "pageName", hierPage);
			}
			// Stays null if the request throws; parsing and storing are then skipped, but the
			// dialog is still dismissed.
			HttpResponse response = null;
			try {
				response = WebService.sendGetRequest(context, url, true);
			} catch (Exception exception) {
				Log.e("BlockService#downloadHierarchy", "couldn't download hierarchy!!!");
				success = false;
			}
			long downloadFinishTime = System.currentTimeMillis();
			logger.d("Download Duration: " + (downloadFinishTime - downloadStartTime));
			if (response != null) {
				long parseStartTime = System.currentTimeMillis();
				logger.i("Hierarchy Download Status: " + response.getStatusLine().getStatusCode());
				InputStream responseStream = null;
				InputStream debugStream = null;
				HierarchyTransport hierarchyTransport = null;
				// Zero means no status was parsed; only positive values are passed on to
				// ApiStatusService.
				int apiStatus = 0;
				try {
					responseStream = WebService.getInputStream(response);
					// Debug: Inspect raw stream
					String responseString = IOUtility.toString(responseStream);
					responseStream = new ByteArrayInputStream(responseString.getBytes());
					debugStream = new ByteArrayInputStream(responseString.getBytes());
					// Only a successful response is parsed into a transport, whose API status is
					// handled at once.
					if (WebService.isSuccessfulResponse(url, response)) {
						hierarchyTransport = HierarchyParser.parse(responseStream);
						ApiStatusService.handleStatus(context, hierarchyTransport.getApiStatus());
					} else {
						// responseStream is a fresh copy here, so the whole body is read; it is
						// wrapped again because reading it consumed the stream.
						String failedResponseString = IOUtility.toString(responseStream);
						Log.e("BlockService#downloadHierarchy", "Failed downloading the hierarchy: " + failedResponseString);
						responseStream = new ByteArrayInputStream(failedResponseString.getBytes());
						try {
							apiStatus = ApiStatusParser.parseUnsuccessfulResponse(responseStream);
						} catch (Exception exception) {
							Log.e("BlockService#downloadHierarchy", "Error parsing API Status out of unsuccessful response.");
						}
						if (apiStatus > 0) {
							ApiStatusService.handleStatus(context, apiStatus, new HierarchyRequestTransport());
						}
						// On a failed response, the main activity is given RESULT_OK and finished.
						Activity activity = BackgroundContextService.getMainActivity();
						if (activity != null) {
							activity.setResult(Activity.RESULT_OK);
							activity.finish();
						}
					}
				} catch (final Exception exception) {
					// Any exception from reading, parsing or status handling ends up here. If
					// handleStatus throws after a successful parse, hierarchyTransport is already
					// set, and the hierarchy is still stored below.
					Log.e("BlockService#downloadHierarchy", "Error parsing the hierarchy: " + exception.getMessage(), exception);
					// debugStream is still unread, so the full body is written to content.xml in
					// the app's files directory, replacing any earlier contents.
					String responseStreamAsString = IOUtility.toString(debugStream);
					File responseHandle = new File(context.getFilesDir().getPath() + "/content.xml");
					try {
						responseHandle.createNewFile();
						FileWriter fileWriter = new FileWriter(responseHandle);
						fileWriter.write(responseStreamAsString);
						fileWriter.close();
					} catch (Exception e) {
						Log.e("BlockService#downloadHierarchy", "Unable to write hierarchy response to file.", e);
					}
					Log.e("BlockService#downloadHierarchy", "Error downloading the hierarchy: " + exception.getMessage(), exception);
					Activity activity = BackgroundContextService.getMainActivity();
					if (activity != null) {
						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				} finally {
					logger.d(IOUtility.toString(debugStream));
					IOUtility.safeClose(responseStream);
				}
				long parseFinishTime = System.currentTimeMillis();
				logger.d("Parse Duration: " + (parseFinishTime - parseStartTime));
				long storeStartTime = System.currentTimeMillis();
				// Stored data is replaced only when parsing produced a transport.
				if (hierarchyTransport != null) {
					List<Block> hierarchy = hierarchyTransport.getHierarchy();
					// This timestamp is what shouldUpdateHierarchy compares against the refresh
					// period.
					userProfileStore.setLastBlockUpdateDate(System.currentTimeMillis());
					// Updates the API status flag that shouldUpdateHierarchy tests, so a stored
					// hierarchy does not keep forcing downloads.
					setRegistration(context, hierarchyTransport);
					// Stored blocks and content display data are cleared only once a new hierarchy
					// has been parsed, so a failed download keeps the stored one.
					blockHelper.destroy();
					ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
					contentDisplayHelper.destroy();
					contentDisplayHelper.close();
					blockHelper.store(hierarchy);
					// Clear the cached tab bar blocks so they are reloaded from the new hierarchy.
					tabBarBlocks = null;
					long frontpageBlockStartTime = System.currentTimeMillis();
					// Stored frontpage ids are checked again, since ids from the old hierarchy may
					// no longer load.
					setDefaultFrontPageBlockIds(context);
					long frontpageBlockFinishTime = System.currentTimeMillis();
					logger.d("Frontpage Duration: " + (frontpageBlockFinishTime - frontpageBlockStartTime));
				}
				long storeFinishTime = System.currentTimeMillis();
				logger.d("Store Duration: " + (storeFinishTime - storeStartTime));
			}
			// Dismissal depends only on notifyOfUpdate, not on whether the download or parse
			// worked.
			if (notifyOfUpdate) {
				Activity activity = BackgroundContextService.getMainActivity();
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
					});
				}
			}
		} else {
			// Even without a download, empty or invalid frontpage slots are filled from the stored
			// hierarchy.
			setDefaultFrontPageBlockIds(context);
		}
		blockHelper.close();
		long overallFinishTime = System.currentTimeMillis();
		logger.d("Overall Duration: " + (overallFinishTime - overallStartTime));
		return success;
	}

	/**
	 * Updates the frontpageBlockIds if needed. The user's preferred frontpage blocks are considered before the headline blocks or the full hierarchy.
	 * 
	 * @param context
	 */
	private static void setDefaultFrontPageBlockIds(Context context) {

		UserProfileStore userProfileStore = new UserProfileStore(context);

		// The stored array's length sets the number of frontpage slots;
		// shouldUpdateFrontpageBlockIds reads index 0, so it needs at least one slot.
		String[] frontpageBlockIds = userProfileStore.getFrontpageBlockIds();
		logger.d("frontpageBlockIds: " + Arrays.deepToString(frontpageBlockIds));
		if (shouldUpdateFrontpageBlockIds(context, frontpageBlockIds)) {
			// A fresh array of the same length starts all null; slots that no capable block fills
			// stay null.
			frontpageBlockIds = new String[frontpageBlockIds.length];
			int frontpageBlockIdsIndex = 0;
			BlockHelper blockHelper = new BlockHelper(context);
			// Keeps ids in the order chosen, and its contains check prevents duplicates. For
			// example, with 3 slots, user blocks [A, featured B, A] add A once; headline blocks
			// [C, A, D, E] then add C and D, giving [A, C, D].
			List<String> preferredFrontpageBlockIds = new ArrayList<String>(frontpageBlockIds.length);
			List<Block> preferredFrontpageUserBlocks = blockHelper.loadPreferredFrontpageUserBlocks();
			logger.d("preferredFrontpageUserBlocks.isEmpty(): " + preferredFrontpageUserBlocks.isEmpty());
			if (!preferredFrontpageUserBlocks.isEmpty()) {
				for (int index = 0; index < preferredFrontpageUserBlocks.size(); index++) {
					Block block = preferredFrontpageUserBlocks.get(index);
					String blockId = block.getId();
					if (!preferredFrontpageBlockIds.contains(blockId) && isFrontpageCapable(block)) {
						preferredFrontpageBlockIds.add(blockId);
						frontpageBlockIdsIndex++;
					}
					// Stops as soon as every slot has an id.
					if (frontpageBlockIdsIndex == frontpageBlockIds.length) break;
				}
			}
			// Remaining slots are filled from the headline blocks, or from the full hierarchy when
			// there are no headline blocks.
			if (frontpageBlockIdsIndex < frontpageBlockIds.length) {
				preferredFrontpageUserBlocks = blockHelper.loadHeadlineBlocks();
				if (preferredFrontpageUserBlocks.isEmpty()) {
					preferredFrontpageUserBlocks = blockHelper.loadFullHierarchy();
				}
				for (int index = 0; index < preferredFrontpageUserBlocks.size(); index++) {
					Block block = preferredFrontpageUserBlocks.get(index);
					String blockId = block.getId();
					if (!preferredFrontpageBlockIds.contains(blockId) && isFrontpageCapable(block)) {
						preferredFrontpageBlockIds.add(blockId);
						frontpageBlockIdsIndex++;
					}
					if (frontpageBlockIdsIndex == frontpageBlockIds.length) break;
				}
			}
			// The list never has more ids than there are slots, so the min only matters when fewer
			// capable blocks were found.
			int lengthToIterate = Math.min(frontpageBlockIds.length, preferredFrontpageBlockIds.size());
			for (int i = 0; i < lengthToIterate; i++) {
				frontpageBlockIds[i] = preferredFrontpageBlockIds.get(i);
			}
			// If nothing was found, an all-null array is stored, so the next call sees a null
			// first slot and tries again.
			userProfileStore.setFrontpageBlockIds(frontpageBlockIds);
			blockHelper.close();
		}
	}

	/**
	 * Returns true when the first slot is null, or when any non-null stored id fails to load or is
	 * not frontpage capable; null slots after the first are skipped.
	 */
	private static boolean shouldUpdateFrontpageBlockIds(Context context, String[] frontPageBlockIds) {
		// If the first frontpageBlock ID is null, then the ones after it are null as well.
		if (frontPageBlockIds[0] == null) {
			return true;
		}

		BlockHelper blockHelper = new BlockHelper(context);
		boolean shouldUpdate = false;
		for (int i = 0; i < frontPageBlockIds.length; i++) {
			String frontPageBlockId = frontPageBlockIds[i];
			if (frontPageBlockId != null) {
				// Each id is loaded through loadBlock, which opens and closes its own helper.
				Block block = BlockService.loadBlock(context, frontPageBlockId);
				if (block == null || !isFrontpageCapable(block)) {
					shouldUpdate = true;
					break;
				}
			}
		}
		blockHelper.close();
		return shouldUpdate;
	}

	/**
	 * True for exactly the ten type constants; a null type gives false.
	 */
	public static boolean isRecognizableBlockType(Block block) {
		return AP_NEWS_MODULE.equals(block.getType()) || BLOCK_GROUPING.equals(block.getType()) || CONTENT_MODULE.equals(block.getType()) || LOCAL_NEWS_MODULE.equals(block.getType()) || MOST_SHARED_MODULE.equals(block.getType()) || MULTI_SOURCE_MODULE.equals(block.getType()) || PHOTO_GALLERY_MODULE
				.equals(block.getType()) || RATED_NEWS_MODULE.equals(block.getType()) || STATIC_LINK.equals(block.getType()) || VIDEO_GALLERY_MODULE.equals(block.getType());
	}

	/**
	 * Clears the hierarchy API status flag, stores the hierarchy's page and ad category ids in the registration and persists it.
	 */
	private static void setRegistration(Context context, HierarchyTransport hierarchyTransport) {
		UserProfileStore userProfileStore = new UserProfileStore(context);

		Registration registration = userProfileStore.getRegistration();
		// Passes the capi_hier resource value and the current status to Numbers.unset;
		// shouldUpdateHierarchy tests the same resource value with Numbers.isSet.
		registration.setApiStatus(Numbers.unset(context.getResources().getInteger(R.integer.capi_hier), registration.getApiStatus()));
		registration.setPageId(hierarchyTransport.getPageId());
		registration.setAdCategoryId(hierarchyTransport.getAdCategoryId());

		userProfileStore.setRegistration(registration);
	}

	/**
	 * Determines if the hierarchy should be downloaded.
	 * 
	 * @param context
	 * @param blockHelper
	 *            a previously instantiated BlockHelper
	 * @return True if the hierarchy should be downloaded. False, otherwise.
	 */
	private static boolean shouldUpdateHierarchy(Context context, BlockHelper blockHelper) {
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		// If the user has no registration, do not attempt to download a hierarchy.
		if (registration == null) return false;
		// The full hierarchy is loaded here only to test whether it is empty.
		List<Block> hierarchy = blockHelper.loadFullHierarchy();
		// If there is no hierarchy in the database,
		// or there is no date of last hierarchy update, update the hierarchy.
		if (hierarchy.size() == 0 || userProfileStore.getLastBlockUpdateDate() == 0) {
			return true;
		} else {
			// If the the time of last update is out-of-bounds, update the hierarchy.
			long lastBlockUpdateDate = userProfileStore.getLastBlockUpdateDate();
			long currentDate = System.currentTimeMillis();
			// The period must be strictly exceeded; e.g. last update 1,000,000, now 4,600,001 and
			// period 3,600,000 give 3,600,001, so a download is due, while exactly 3,600,000 is
			// not.
			if (currentDate - lastBlockUpdateDate > Settings.getBlockRefreshPeriod(context)) {
				return true;
			} else {
				// Within the period, only the server-set capi_hier status forces a download.
				int apiStatus = registration.getApiStatus();
				if (Numbers.isSet(context.getResources().getInteger(R.integer.capi_hier), apiStatus)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Determine all possible blocks to configure user blocks. Includes: - top-level blocks without children - children of top-level blocks. Excludes: breaking, featured, local news, photo, video, static link and grouping blocks.
	 */
	public static ArrayList<Block> loadPossibleFrontpageBlocks(Context context, BlockHelper blockHelper) {
		ArrayList<Block> allBlocks = new ArrayList<Block>();
		// Add a special block in case the user does not want any frontpage block
		Block noSelectionBlock = new Block("-1", "-1");
		noSelectionBlock.setName(context.getString(R.string.no_selection));
		allBlocks.add(noSelectionBlock);
		List<Block> rootLevelBlocks = blockHelper.loadChildren(null);
		for (int index = 0; index < rootLevelBlocks.size(); index++) {
			Block block = rootLevelBlocks.get(index);
			List<Block> subBlocks = blockHelper.loadChildren(block.getId());
			// A top-level block with children is never listed itself, only its capable children; a
			// childless capable top-level block is listed directly.
			if (!subBlocks.isEmpty()) {
				for (int ii = 0; ii < subBlocks.size(); ii++) {
					Block subBlock = subBlocks.get(ii);
					if (isFrontpageCapable(subBlock)) {
						if (subBlock.isSponsored()) {
							// Names are changed on the loaded Block objects themselves: a child
							// "Golf" under "Sports" becomes "Sports > Golf", while a sponsored
							// child gets the fixed prefix instead of its parent's name.
							subBlock.setName("Spon > PR > " + subBlock.getName());
						} else {
							subBlock.setName(block.getName() + " > " + subBlock.getName());
						}
						allBlocks.add(subBlock);
					}
				}
			} else if (isFrontpageCapable(block)) {
				allBlocks.add(block);
			}
		}
		return allBlocks;
	}

	/**
	 * Both frontpage selection and validation use this test, so changing it also changes which
	 * stored ids get replaced.
	 */
	private static boolean isFrontpageCapable(Block subBlock) {
		return !subBlock.isBreaking() && !subBlock.isFeatured() && !isLocalNewsModule(subBlock) && !isPhotoModule(subBlock) && !isVideoModule(subBlock) && !isStaticLink(subBlock) && !isGrouping(subBlock);
	}

	public static boolean isChildBlock(Block block) {
		return block.getParentId() != null;
	}

	/**
	 * The photo check comes first, so a photo module that is also a headline gets the photo count.
	 */
	public static int getRequestingItemCount(Context context, Block block) {
		if (isPhotoModule(block)) {
			return context.getResources().getInteger(R.integer.photo_content_count);
		} else if (block.isHeadline()) {
			return context.getResources().getInteger(R.integer.headline_content_count);
		} else {
			return context.getResources().getInteger(R.integer.editorial_content_count);
		}
	}

	public static boolean isLocalNewsModule(Block block) {
		// Unlike the other type tests, this one accepts null.
		if (block == null) return false;
		return LOCAL_NEWS_MODULE.equals(block.getType());
	}

	public static boolean isPhotoModule(Block block) {
		return PHOTO_GALLERY_MODULE.equals(block.getType());
	}

	public static boolean isVideoModule(Block block) {
		return VIDEO_GALLERY_MODULE.equals(block.getType());
	}

	public static boolean isStaticLink(Block block) {
		return STATIC_LINK.equals(block.getType());
	}

	public static void setProgressDialog(ProgressDialog progressDialog) {
		BlockService.progressDialog = progressDialog;
	}

	public static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * Builds the block from the registration instead of the stored hierarchy, reusing the page id
	 * as the partner module id; returns null when there is no registration.
	 */
	public static Block loadFrontpageRootBlock(Context context) {
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		// If there is no registration, return null.
		if(registration == null) return null;
		// Manually create the root Block from the registration's page id.
		Block rootBlock = new Block(null, registration.getPageId());
		rootBlock.setAdCategoryId(registration.getAdCategoryId());
		rootBlock.setPartnerModuleId(registration.getPageId());
		return rootBlock;
	}

	/**
	 * Synchronized on the class, and each call opens and closes its own helper; callers treat a
	 * null result as not found.
	 */
	public static synchronized Block loadBlock(Context context, String blockId) {
		BlockHelper blockHelper = new BlockHelper(context);
		Block block = blockHelper.loadBlock(blockId);
		blockHelper.close();
		return block;
	}

	/**
	 * @param context
	 * @param block
	 * @return the block's last refresh time, or -1 if the context, the block or its id is null.
	 */
	public static long getLastRefreshTime(Context context, Block block) {
		// -1 means no time was looked up, because the context, block or id was null.
		long lastRefreshTime = -1;
		if (context != null && block != null && block.getId() != null) {
			ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
			lastRefreshTime = contentDisplayHelper.lastRefreshedTimeFor(block);
			contentDisplayHelper.close();
		}

		return lastRefreshTime;
	}

	public static synchronized long getLastRefreshTime(Context context, String[] blockIds) {
		// Returns the smallest known time, ignoring -1. For example, [-1, 500, 300] gives 300, and
		// an empty array or all -1 gives Long.MAX_VALUE.
		long lastRefreshedTime = Long.MAX_VALUE;
		for (int index = 0; index < blockIds.length; index++) {
			// An id that cannot be loaded gives a null block, which the overload above turns into
			// -1, so that id is skipped.
			Block block = loadBlock(context, blockIds[index]);
			long blockLastRefreshedTime = getLastRefreshTime(context, block);
			if (blockLastRefreshedTime != -1 && blockLastRefreshedTime < lastRefreshedTime) {
				lastRefreshedTime = blockLastRefreshedTime;
			}
		}
		return lastRefreshedTime;
	}

	/**
	 * If it's been at least 1 minute since we've refreshed this block's content, return TRUE, else return FALSE
	 * 
	 * @param context
	 * @param block
	 * @return
	 */
	public static synchronized boolean allowRefresh(Context context, Block block) {
		ContentDisplayHelper contentDisplayHelper = new ContentDisplayHelper(context);
		final long oneMinuteInMilliSeconds = 1000 * 60;
		long lastRefreshedTime = contentDisplayHelper.lastRefreshedTimeFor(block);
		contentDisplayHelper.close();
		logger.d("lastRefreshedTime: " + lastRefreshedTime);
		// The threshold is now minus 60,000 ms, and the comparison is strict. For example, at now
		// 200,000 the threshold is 140,000: a last refresh of 130,000 allows a refresh, but
		// 150,000 does not.
		long timeDiffernce = System.currentTimeMillis() - oneMinuteInMilliSeconds;
		logger.d("timeDiffernce: " + timeDiffernce);
		if (lastRefreshedTime < timeDiffernce) {
			logger.d("allowRefresh");
			return true;
		}
		return false;
	}

	public static synchronized boolean allowRefresh(Context context, String[] blockIds) {
		// Returns true at the first loadable block that allows a refresh; unloadable ids are
		// ignored, and an empty array gives false.
		for (int index = 0; index < blockIds.length; index++) {
			Block block = loadBlock(context, blockIds[index]);
			if (block != null) {
				boolean allowRefresh = allowRefresh(context, block);
				if (allowRefresh) {
					return allowRefresh;
				}
			}
		}
		return false;
	}

	/**
	 * Get the top-level blocks shown in the tab bar. The list is cached until a new hierarchy is downloaded.
	 * 
	 * @return the tabBarBlocks
	 */
	public static List<Block> getTabBarBlocks(Context context) {
		// Loaded lazily on first use; the same cached list object is returned to every caller
		// until downloadHierarchy sets it back to null.
		if (tabBarBlocks == null) {
			BlockHelper blockHelper = new BlockHelper(context);
			tabBarBlocks = blockHelper.loadChildren(null);
			blockHelper.close();
			for (int index = 0; index < tabBarBlocks.size(); index++) {
				Block block = tabBarBlocks.get(index);
				// We don't include the Local News Module in the tab bar
				if (isLocalNewsModule(block)) {
					// After a removal the index steps back, so the element that shifted into this
					// slot is checked too; [Local, Local, A] becomes [A].
					tabBarBlocks.remove(index);
					index--;
				}
			}
		}
		return tabBarBlocks;
	}

}
