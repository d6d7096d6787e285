/*
 * Keeps the locally stored block hierarchy current: it decides when to fetch the hierarchy from
 * the content API, downloads and parses it, replaces the stored blocks and cached content, and
 * then picks default frontpage block ids. downloadHierarchy drives this path, with
 * shouldUpdateHierarchy as the gate, and on success it calls setRegistration, stores the blocks,
 * clears the tab bar cache and runs setDefaultFrontPageBlockIds. A static ProgressDialog is shown
 * and dismissed by posts to the main thread handler, while the request itself runs on the calling
 * thread. The other helpers sort blocks by their type string, list frontpage candidates, and
 * report or limit content refreshes using per-block refresh times.
 */
package com.ap.service.block;

import android.app.ProgressDialog;
import android.content.Context;

import com.ap.Settings;
import com.ap.model.Block;
import com.ap.model.Registration;
import com.ap.service.AuthenticationUtils;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.hierarchy.HierarchyTransport;
import com.ap.service.block.hierarchy.NewHierarchyParser;
import com.ap.service.status.ApiStatusParser;
import com.ap.service.status.ApiStatusUtils;
import com.ap.service.status.HierarchyRequestTransport;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.utils.App;
import com.ap.utils.Numbers;
import com.ap.utils.StaticMainThreadReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;

public class BlockUtils {

	private static final Logger logger = new Logger(BlockUtils.class);
	/**
	 * Cache for getTabBarBlocks; downloadHierarchy sets it back to null after storing a new
	 * hierarchy so the next call reloads it.
	 */
	private static List<Block> tabBarBlocks;

	public static final String STATIC_SUBMIT_CONTENT = "http://wlappurl/usernews:";

	private static final String STATIC_LINK = "staticLink";

	public static final String BLOCK_GROUPING = "Grouping";
	private static final String CONTENT_MODULE = "contentModule";
	public static final String PHOTO_GALLERY_MODULE = "photoGalleryModule";
	public static final String VIDEO_GALLERY_MODULE = "videoGalleryModule";
	public static final String LOCAL_NEWS_MODULE = "localNewsModule";
	private static final String AP_NEWS_MODULE = "torvaLixModule";
	private static final String MOST_SHARED_MODULE = "mostSharedModule";
	private static final String RATED_NEWS_MODULE = "ratedNewsModule";
	private static final String MULTI_SOURCE_MODULE = "multiSourceModule";

	public static final String CATEGORY_ICONS_DIRECTORY = "category_icons/";

	/**
	 * Shared between the Runnables that downloadHierarchy posts to show the dialog and the ones
	 * that dismiss it, which all run on the main thread.
	 */
	private static ProgressDialog progressDialog;

	public static boolean isGrouping(Block block){
		return BLOCK_GROUPING.equals(block.getType());
	}

	/**
	 * Returns null when the block has no parent id, an empty string when the parent id does not
	 * resolve to a stored block, and otherwise the parent's name.
	 */
	public static String getParentBlockName(Context context, Block block) {

		String name = null;
		String parentId = block.getParentId();

		if (parentId != null){

			Block parent = loadBlock(context, parentId);

			if (parent == null)
				name = "";
			else
				name = parent.getName();
		}

		return name;
	}

	/**
	 * True only for the ten module type strings listed here; a null type matches none of them and
	 * yields false.
	 */
	public static boolean isRecognizableBlockType(Block block){
		return AP_NEWS_MODULE.equals(block.getType())
				|| BLOCK_GROUPING.equals(block.getType())
				|| CONTENT_MODULE.equals(block.getType())
				|| LOCAL_NEWS_MODULE.equals(block.getType())
				|| MOST_SHARED_MODULE.equals(block.getType())
				|| MULTI_SOURCE_MODULE.equals(block.getType())
				|| PHOTO_GALLERY_MODULE.equals(block.getType())
				|| RATED_NEWS_MODULE.equals(block.getType())
				|| STATIC_LINK.equals(block.getType())
				|| VIDEO_GALLERY_MODULE.equals(block.getType());
	}

	/**
	 * Returns true when no update is needed (after still refreshing the frontpage ids) and true
	 * after a successful download and store. It returns false on a null response, an exception, or
	 * an unsuccessful HTTP result, and every false path first queues the dialog dismissal when
	 * notifyOfUpdate is set.
	 */
	public static boolean downloadHierarchy(Context context, final boolean notifyOfUpdate){

		MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();

		boolean allowed = shouldUpdateHierarchy(context, blockHelper);

		logger.d("shouldUpdateHierarchy: " + allowed);

		if (allowed){

			final UserProfileStore userProfileStore = new UserProfileStore(context);

			long downloadStart = System.currentTimeMillis();

			logger.d("notifyOfUpdate: " + notifyOfUpdate);

			if (notifyOfUpdate){
				// The dialog must be created on the main thread, so it is posted; the download
				// below continues at once without waiting for it to appear.
				StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
					@Override
					public void run() {
						try {
							String editionName = null;

							if (userProfileStore.getRegistration().getEdition() != null)
								editionName = userProfileStore.getRegistration().getEdition().getName();

							if (editionName != null){
								setProgressDialog(ProgressDialog.show(
										context,
										context.getResources().getString(R.string.downloading_content),
										context.getResources().getString(R.string.downloading_content_for) + " " + editionName + ".",
										false
										)
										);
							} else {
								setProgressDialog(ProgressDialog.show(
										context,
										context.getResources().getString(R.string.downloading_content),
										context.getResources().getString(R.string.downloading_content) + ".",
										false
										)
										);
							}
						} catch (Exception e){
							App.e(BlockUtils.class, e);
						}
					}
				});
			}

			String url = WebService.getContentApiBaseUrl(context) + "/hierarchy";

			// The URL is signed before pageName is added, so the signature is computed over the
			// URL without that parameter.
			url = AuthenticationUtils.signGetRequest(context, url);

			String hierPage = userProfileStore.getRegistration().getHierPage();

			logger.d("hierPage: " + hierPage);

			if (hierPage != null)
				url = WebService.addParameterToUrl(url, "pageName", hierPage);

			HttpResponse response = null;
			try {
				response = WebService.sendGetRequest(context, url, true);

				// A null response counts as a failed download.
				if (response == null){
					if (notifyOfUpdate)
						dismissProgressDialog();
					return false;
				}
			} catch (Exception e){
				App.e(BlockUtils.class, e);
				if (notifyOfUpdate)
					dismissProgressDialog();
				return false;
			}

			long downloadFinish = System.currentTimeMillis();

			logger.d("Download Duration: " + (downloadFinish - downloadStart));

			if (response != null){

				long parseStart = System.currentTimeMillis();

				logger.i("Hierarchy Download Status: " + response.getStatusLine().getStatusCode());

				InputStream inputStream = null;
				HierarchyTransport hierarchyTransport = null;

				try {

					inputStream = WebService.getInputStream(response);

					if (WebService.isSuccessfulResponse(url, response)){

						hierarchyTransport = NewHierarchyParser.parse(inputStream);

						ApiStatusUtils.handleStatus(context, hierarchyTransport.getApiStatus());

					} else {

						// The body is read fully into a string so it can be logged. It is then
						// wrapped in a new stream because the original one has already been
						// consumed and the status parser needs to read it again.
						String responseString = IOUtility.toString(inputStream);

						App.e(
								BlockUtils.class,
								"BlockService#downloadHierarchy - Failed downloading the hierarchy: " + responseString
								);

						inputStream = new ByteArrayInputStream(responseString.getBytes());

						// Stays 0 if the error body cannot be parsed, so no status handling runs;
						// only a positive parsed status is passed to ApiStatusUtils.
						int status = 0;

						try {
							status = ApiStatusParser.parseUnsuccessfulResponse(inputStream);
						} catch (Exception e){
							App.e(BlockUtils.class, e);
						}

						if (status > 0){
							ApiStatusUtils.handleStatus(context, status, new HierarchyRequestTransport());
						}

						if (notifyOfUpdate)
							dismissProgressDialog();
						return false;
					}
				} catch (Exception e){
					App.e(BlockUtils.class, e);
					if (notifyOfUpdate)
						dismissProgressDialog();
					return false;
				} finally {
					IOUtility.safeClose(inputStream);
				}

				long parseFinish = System.currentTimeMillis();

				logger.d("Parse Duration: " + (parseFinish - parseStart));

				long storeStart = System.currentTimeMillis();

				if (hierarchyTransport != null){

					List<Block> hierarchy = hierarchyTransport.getHierarchy();

					// Recording the update time here restarts the refresh period that
					// shouldUpdateHierarchy compares against.
					userProfileStore.setLastBlockUpdateDate(System.currentTimeMillis());

					setRegistration(context, hierarchyTransport);

					// Clear cached blocks and content before storing the new hierarchy
					blockHelper.destroy();
					MergedContentHelper.getInstance(context).getContentDisplayHelper().destroy();

					// Stored only after both helpers are destroyed, so blocks or content from the
					// earlier hierarchy do not stay alongside the new one.
					blockHelper.store(hierarchy);

					tabBarBlocks = null;

					long frontpageStart = System.currentTimeMillis();

					// Runs after the store, because the validity check and the candidate lists
					// both read the newly stored blocks.
					setDefaultFrontPageBlockIds(context);

					long frontpageFinish = System.currentTimeMillis();

					logger.d("Frontpage Duration: " + (frontpageFinish - frontpageStart));
				}

				long storeFinish = System.currentTimeMillis();

				logger.d("Store Duration: " + (storeFinish - storeStart));

				// The dismissal for the success path is posted here. The early false returns above
				// post it through dismissProgressDialog.
				if (notifyOfUpdate)
					StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
						@Override
						public void run() {
							// An exception here, including the case where no dialog was ever set,
							// is only logged.
							try {
								if (getProgressDialog().isShowing())
									getProgressDialog().dismiss();
							} catch (Exception e) {
								App.e(BlockUtils.class, e);
							}
						}
					});

				return true;
			}
		} else {

			// Even without a download, stored frontpage ids are checked again against the current
			// blocks.
			setDefaultFrontPageBlockIds(context);
		}

		return true;
	}

	/**
	 * Rebuilds the stored frontpage ids only when shouldUpdateFrontpageBlockIds asks for it. The
	 * slot count stays equal to the stored array's length, and preferred user blocks take priority
	 * over headline blocks. For example, with three slots, preferred blocks A, B (a grouping) and
	 * A again, and headlines C, D and E, the result is [A, C, D]. B is skipped, and the second A
	 * is skipped as a duplicate.
	 */
	private static void setDefaultFrontPageBlockIds(Context context) {

		UserProfileStore userProfileStore = new UserProfileStore(context);

		String[] defaultFrontPageBlockIds = userProfileStore.getFrontpageBlockIds();

		logger.d("frontpageBlockIds: " + Arrays.deepToString(defaultFrontPageBlockIds));

		if (shouldUpdateFrontpageBlockIds(context, defaultFrontPageBlockIds)){

			int total = 0;

			// A new array of the same length, so any slots left unfilled stay null instead of
			// keeping old ids.
			defaultFrontPageBlockIds = new String[defaultFrontPageBlockIds.length];

			MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();

			List<String> strings = new ArrayList<String>(defaultFrontPageBlockIds.length);

			{
				List<Block> preferredFrontpageUserBlocks = blockHelper.loadPreferredFrontpageUserBlocks();

				logger.d("preferredFrontpageUserBlocks.isEmpty(): " + preferredFrontpageUserBlocks.isEmpty());

				if (!preferredFrontpageUserBlocks.isEmpty()){

					for (Block preferredFrontpageUserBlock : preferredFrontpageUserBlocks){

						String id = preferredFrontpageUserBlock.getId();

						if (!strings.contains(id)
								&& BlockUtils.isFrontpageCapable(preferredFrontpageUserBlock)){

							strings.add(id);

							total++;
						}

						if (total == defaultFrontPageBlockIds.length){
							break;
						}
					}
				}
			}

			if (total < defaultFrontPageBlockIds.length){

				List<Block> headlineBlocks = blockHelper.loadHeadlineBlocks();

				// If there are no headline blocks, the whole hierarchy is used as the fallback
				// source of candidates.
				if (headlineBlocks.isEmpty()) {

					headlineBlocks = blockHelper.loadFullHierarchy();
				}

				for (Block headlineBlock : headlineBlocks){

					String id = headlineBlock.getId();

					if (!strings.contains(id) && BlockUtils.isFrontpageCapable(headlineBlock)){

						strings.add(id);

						total++;
					}

					if (total == defaultFrontPageBlockIds.length){
						break;
					}
				}
			}

			// Fewer candidates than slots leaves the remaining slots null.
			int max = Math.min(defaultFrontPageBlockIds.length, strings.size());

			for (int i = 0; i < max; i++){

				defaultFrontPageBlockIds[i] = strings.get(i);
			}

			userProfileStore.setFrontpageBlockIds(defaultFrontPageBlockIds);
		}
	}

	/**
	 * Asks for an update when the first slot is empty, or when any non-null stored id no longer
	 * loads a block or points to a block that is not frontpage capable. Null slots after the first
	 * are ignored.
	 */
	private static boolean shouldUpdateFrontpageBlockIds(
			Context context,
			String[] defaultFrontPageBlockIds) {

		if (defaultFrontPageBlockIds[0] == null)
			return true;

		// Update if any stored block is missing or no longer frontpage-capable
		for (int i = 0; i < defaultFrontPageBlockIds.length; i++){
			String blockId = defaultFrontPageBlockIds[i];

			if (blockId != null){
				Block block = loadBlock(context, blockId);

				if (block == null || !BlockUtils.isFrontpageCapable(block)){
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Excludes breaking and featured blocks, local news, photo and video galleries, static links
	 * and groupings; isVideoModule and isStaticLink require a non-null block.
	 */
	private static boolean isFrontpageCapable(Block block){
		return !block.isBreaking()
				&& !block.isFeatured()
				&& !isLocalNewsModule(block)
				&& !isPhotoModule(block)
				&& !isVideoModule(block)
				&& !isStaticLink(block)
				&& !BlockUtils.isGrouping(block);
	}

	private static void setRegistration(Context context, HierarchyTransport hierarchyTransport){

		UserProfileStore userProfileStore = new UserProfileStore(context);

		Registration registration = userProfileStore.getRegistration();

		// Uses Numbers.unset with the capi_hier resource value on the stored API status, which
		// pairs with the Numbers.isSet check in shouldUpdateHierarchy that otherwise forces a
		// download.
		registration.setApiStatus(Numbers.unset(context.getResources().getInteger(R.integer.capi_hier), registration.getApiStatus()));

		registration.setPageId(hierarchyTransport.getPageId());
		registration.setAdCategoryId(hierarchyTransport.getAdCategoryId());

		userProfileStore.setRegistration(registration);
	}

	/**
	 * The list always starts with a placeholder block whose ids are "-1", named with the
	 * no-selection string. Each top-level block with no children is added as it is; otherwise its
	 * frontpage-capable children are added with their names changed to "Parent > Child", or to the
	 * "Spon > PR > " prefix if they are sponsored.
	 */
	public static ArrayList<Block> loadPossibleFrontpageBlocks(Context context, MergedContentHelper.BlockHelper blockHelper) {

		ArrayList<Block> blocks = new ArrayList<Block>();

		Block nullBlock = new Block("-1", "-1");
		nullBlock.setName(context.getString(R.string.no_selection));

		blocks.add(nullBlock);

		List<Block> parentBlocks = blockHelper.loadChildren(null);

		for (Block parent : parentBlocks){

			List<Block> children = blockHelper.loadChildren(parent.getId(), false);

			if (children.isEmpty()){

				if (isFrontpageCapable(parent)){

					blocks.add(parent);
				}

			} else {

				for (Block child : children){

					if (isFrontpageCapable(child)){

						if (child.isSponsored()){

							// setName changes the loaded Block objects themselves, so callers see
							// the prefixed names on these instances.
							child.setName("Spon > PR > " + child.getName());

						} else {

							child.setName(parent.getName() + " > " + child.getName());
						}

						blocks.add(child);
					}
				}
			}
		}

		return blocks;
	}

	/**
	 * False when there is no registration. Otherwise true if the hierarchy is empty, no update
	 * time has been recorded, more than the refresh period has passed since the last update, or
	 * the capi_hier flag is set in the registration's API status.
	 */
	private static boolean shouldUpdateHierarchy(Context context, MergedContentHelper.BlockHelper blockHelper){

		boolean allowed = false;

		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();

		if (registration != null){

			if (
					blockHelper.loadFullHierarchy().size() == 0 ||
					userProfileStore.getLastBlockUpdateDate() == 0
					)
				allowed = true;
			else {

				long lastUpdated = userProfileStore.getLastBlockUpdateDate();

				long currentTime = System.currentTimeMillis();
				long diff = currentTime - lastUpdated;

				if (diff > Settings.getBlockRefreshPeriod(context)){
					allowed = true;
				} else {

					int register = registration.getApiStatus();

					if (Numbers.isSet(context.getResources().getInteger(R.integer.capi_hier), register)){
						allowed = true;
					}
				}
			}
		}

		return allowed;
	}

	/**
	 * Photo modules are checked first, so a photo module that is also a headline gets the photo
	 * count.
	 */
	public static int getRequestingItemCount(Context context, Block currentBlock){

		if (isPhotoModule(currentBlock)){
			return context.getResources().getInteger(R.integer.photo_content_count);
		} else if (currentBlock.isHeadline()){
			return context.getResources().getInteger(R.integer.headline_content_count);
		} else {
			return context.getResources().getInteger(R.integer.editorial_content_count);
		}
	}

	public static boolean isLocalNewsModule(Block currentBlock){

		if (currentBlock == null)
			return false;

		return LOCAL_NEWS_MODULE.equals(currentBlock.getType());
	}

	public static boolean isPhotoModule(Block currentBlock){
		return currentBlock != null && currentBlock.getType() != null && PHOTO_GALLERY_MODULE.equals(currentBlock.getType());
	}

	public static boolean isVideoModule(Block currentBlock){
		return VIDEO_GALLERY_MODULE.equals(currentBlock.getType());
	}

	public static boolean isStaticLink(Block currentBlock){
		return STATIC_LINK.equals(currentBlock.getType());
	}

	public static void setProgressDialog(ProgressDialog progress) {
		progressDialog = progress;
	}

	public static ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	private static void dismissProgressDialog() {
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			@Override
			public void run() {
				try {
					if (getProgressDialog().isShowing())
						getProgressDialog().dismiss();
				} catch (Exception e) {
					App.e(BlockUtils.class, e);
				}
			}
		});
	}

	public static Block loadFrontpageRootBlock(Context context) {

		Block block = null;

		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();

		if (registration != null) {

			// A block built here instead of loaded from storage: its second id and its partner
			// module id both come from the registration's page id. The result is null when there
			// is no registration.
			block = new Block(null, registration.getPageId());
			block.setAdCategoryId(registration.getAdCategoryId());
			block.setPartnerModuleId(registration.getPageId());
		}

		return block;
	}

	/**
	 * Synchronized on the class, so it shares one lock with the other synchronized static methods
	 * here.
	 */
	public static synchronized Block loadBlock(Context context, String blockId){

		MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();

		return blockHelper.loadBlock(blockId);
	}

	public static long getLastRefreshTime(Context context, String blockId){

		// -1 means no time is available; the array overload below depends on this value to skip
		// entries.
		if (context == null || blockId == null)
			return -1L;

		MergedContentHelper.ContentDisplayHelper contentDisplayHelper = MergedContentHelper.getInstance(context).getContentDisplayHelper();

		return contentDisplayHelper.lastRefreshedTimeFor(blockId);
	}

	/**
	 * Returns the oldest refresh time among the ids, or -1 if none has one. For example, {null,
	 * "x"} with x last refreshed at 500 gives 500, because the null id returns -1 and is skipped.
	 */
	public static synchronized long getLastRefreshTime(Context context, String[] blockIds){

		long minimum = Long.MAX_VALUE;

		for (String blockId : blockIds){

			long blockLastRefreshTime = getLastRefreshTime(context, blockId);

			if (blockLastRefreshTime != -1L && blockLastRefreshTime < minimum){
				minimum = blockLastRefreshTime;
			}
		}

		if (minimum == Long.MAX_VALUE)
			minimum = -1L;

		return minimum;
	}

	public static synchronized boolean allowRefresh(Context context, String blockId){

		boolean allowRefresh = false;

		MergedContentHelper.ContentDisplayHelper contentDisplayHelper = MergedContentHelper.getInstance(context).getContentDisplayHelper();

		long lastRefreshedTime = contentDisplayHelper.lastRefreshedTimeFor(blockId);

		logger.d("lastRefreshedTime: " + lastRefreshedTime);

		// The cut-off is one minute before now. With now at 100000 ms the cut-off is 40000, so a
		// block last refreshed at 30000 may refresh, but one refreshed at 50000 may not.
		long timeDifference = System.currentTimeMillis() - 60 * 1000L;

		logger.d("timeDiffernce: " + timeDifference);

		if (lastRefreshedTime < timeDifference){

			logger.d("allowRefresh");

			allowRefresh = true;
		}

		return allowRefresh;
	}

	/**
	 * True as soon as any non-null id is allowed to refresh; an empty array or an array of only
	 * nulls gives false.
	 */
	public static synchronized boolean allowRefresh(Context context, String[] blockIds){

		for (String blockId : blockIds){

			if (blockId == null)
				continue;

			final boolean allowed = allowRefresh(context, blockId);

			if (allowed)
				return true;
		}

		return false;
	}

	/**
	 * Top-level blocks without local news modules, loaded once and then served from the static
	 * cache until downloadHierarchy clears it.
	 */
	public static List<Block> getTabBarBlocks(Context context){

		if (tabBarBlocks == null){

			MergedContentHelper.BlockHelper blockHelper = MergedContentHelper.getInstance(context).getBlockHelper();

			tabBarBlocks = blockHelper.loadChildren(null);

			for (int i = 0; i < tabBarBlocks.size(); i++){

				Block block = tabBarBlocks.get(i);

				if (isLocalNewsModule(block)){
					tabBarBlocks.remove(i);
					// Steps the index back after a removal so the element that moved into slot i
					// is not skipped.
					i--;
				}
			}
		}

		return tabBarBlocks;
	}
}
