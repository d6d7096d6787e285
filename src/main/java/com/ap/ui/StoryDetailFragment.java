/*
 * Shows one story in a WebView. onCreateView asks the API for the content of the story id in the
 * arguments, and the ContentListener callbacks either show the error view or build the page. The
 * page is an HTML asset template whose ###...### placeholders are filled with the title, the body
 * (with web addresses and e-mail addresses turned into anchors), a category line, the author and a
 * main image sized for phone or tablet. JavaScript bridges carry page taps back to open the photo
 * gallery or follow Taboola recommendations. The Taboola list is requested only once the page has
 * loaded and the fragment is primary. The options menu saves or unsaves the story and starts
 * sharing, all working from the item held in loadedItem.
 */
package com.ap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.ContentId;
import com.ap.SettingsManager;
import com.ap.analytics.TrackingHandler;
import com.ap.api.APApi;
import com.ap.api.story.ImageWithHttpHeadersApi;
import com.ap.data.AttachmentDownloadListener;
import com.ap.data.ImageUrls;
import com.ap.data.LoadedContentItem;
import com.ap.image.ImagePrefetchHelper;
import com.ap.share.ShareHandler;
import com.ap.share.StoryShareHandler;
import com.ap.taboola.TaboolaClient;
import com.ap.taboola.TaboolaSponsoredActivity;
import com.ap.ui.swipegallery.SwipePhotoGallery;
import com.ap.ui.swipegallery.SwipePhotoGalleryImageFragment;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParsePush;
import com.parse.SaveCallback;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.MediaItem;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.ui.Utils;
import si.garratia.inuit.android.util.Descriptor;

/**
 * Must be hosted by StoryDetailsActivity, which onAttach enforces. The host must also implement
 * FragmetentContentRecivedListener, since onCreateView casts the activity to it. The host calls
 * setAsPrimary to choose which fragment sends analytics and loads the Taboola list.
 */
public class StoryDetailFragment extends BaseFragment implements
		ContentListener {
	/**
	 * Request code for the photo gallery opened from clickOnStoryMedia; onActivityResult reacts
	 * only to results that carry it.
	 */
	protected static final int REQUEST_CODE = 99;
	public static GoogleAnalytics analytics;
	public static Tracker tracker;
	/**
	 * Stays null until content arrives. The menu and share paths check it before use, and
	 * analytics run only after onContentRecieved has set it.
	 */
	private LoadedContentItem loadedItem;
	private View loader;
	private View storyDetailPage;
	private Menu menu;
	public ContentId storyId;
	private FragmetentContentRecivedListener mContentRecivedListener;
	private View story_error;
	public Bundle bundle;
	/**
	 * Briefly holds the raw media list so prefetchGalleryImage can use it. generateStory then
	 * replaces it with only the items the application reports as gallery-supported.
	 */
	private List<MediaItem> mediaItems;

	/**
	 * Stops repeated taps from opening the gallery twice. A tap clears it, and onResume sets it
	 * again.
	 */
	private boolean clickEnabled = true;
	/**
	 * Read from the photos setting. When false, mainImageUrl stays null, so the page hides the
	 * image.
	 */
	private boolean loadImages = true;
	private TaboolaClient taboola;
	private boolean isLocalItem;
	/**
	 * Filled in onCreateView and later used by prefetchGalleryImage to size the prefetched gallery
	 * image to the screen.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();

	private ShareHandler shareHandler;

	/**
	 * Set by setAsPrimary. Only a primary fragment sends story analytics and requests the Taboola
	 * list.
	 */
	private boolean isPrimary;

	/**
	 * Set true in the WebViewClient's onPageFinished. checkTaboola waits for it so recommendations
	 * go into a finished page.
	 */
	private boolean isPageLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These keys must match the ones createInstance writes.
		storyId = getArguments().getParcelable("storyUID");
		isLocalItem = getArguments().getBoolean("isLocal");
		application = (APApplication) getActivity().getApplication();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		this.getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		storyDetailPage = inflater.inflate(R.layout.story, null);
		loadImages = SettingsManager.getSettingsPhotos(this.getActivity());

		loader = storyDetailPage.findViewById(R.id.attachment_loader);
		// The loader stays visible until the content request succeeds or fails.
		loader.setVisibility(View.VISIBLE);

		story_error = storyDetailPage.findViewById(R.id.story_detail_error);
		// Throws ClassCastException if the host does not implement the listener interface.
		mContentRecivedListener = (FragmetentContentRecivedListener) getActivity();
		parseNotification();

		// The request is asynchronous; its result comes back to onContentRecieved or
		// onContentFailed on this fragment.
		APApplication.getInstance().getApi()
				.getContent(storyId, this, getActivity().getResources());
		return storyDetailPage;
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Override
	public void onViewStateRestored(Bundle bundle) {
		super.onViewStateRestored(bundle);
	}

	public void parseNotification() {
		try {
		Parse.initialize(
				this.getActivity(),
				getActivity().getResources().getString(
						R.string.parse_application_id),
				getActivity().getResources().getString(
						R.string.parse_client_key));
		} catch (IllegalStateException alreadyInitialized) {
			// the served Parse SDK (1.10 and later) takes one initialize a process
		}
		
		// The subscription runs in the background, and its result, including any ParseException,
		// is ignored.
		ParsePush.subscribeInBackground("", new SaveCallback() {
			  @Override
			  public void done(ParseException e) {
		
			  }
			});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Enforces the host type that menuShareClick and the share listener cast getActivity() to.
		if (!(activity instanceof StoryDetailsActivity)) {
			throw new IllegalStateException(
					"this fragment can be attached only to StoryDetailsActivity activity");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Stores the id and the local flag under the keys that onCreate and onResume read back.
	 * Creating the fragment this way ensures getArguments() is never null in onCreate.
	 */
	public static StoryDetailFragment createInstance(ContentId id,
			boolean isLocalItem) {
		StoryDetailFragment f = new StoryDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("storyUID", id);
		bundle.putBoolean("isLocal", isLocalItem);
		f.setArguments(bundle);

		return f;
	}

	@Override
	public void onResume() {
		super.onResume();
		// storyId is reread on every resume, and the gallery tap guard is reset. Coming back from
		// the gallery is the path that leaves clickEnabled false.
		storyId = getArguments().getParcelable("storyUID");
		clickEnabled = true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		setHasOptionsMenu(true);
		// Clearing first keeps repeated menu creation from stacking duplicate items.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
		// Breaking news stories get their own menu. changeStarIcon skips breaking news, so the
		// star item is looked up only in the regular menu.
		if (!storyId.isBreakingNews()) {
			inflater.inflate(R.menu.story_details_menu, menu);
		} else {
			inflater.inflate(R.menu.breaking_news_story_details_menu, menu);
		}
		// Kept so that later content arrival and gallery results can update the star icon.
		this.menu = menu;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Before content arrives there is no saved state to show.
		if (loadedItem != null) {
			refreshMenu();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a pending Taboola request and any share in progress when the fragment is
		// destroyed.
		if (taboola != null)
			taboola.cancelGetTaboola();
		if (shareHandler != null)
			shareHandler.cancel();
	}

	@Override
	public void onContentFailed(VerveError error) {
		showError();
		if (menu != null) {
			// Removes the share and star actions, which have no story behind them after a failure.
			menu.clear();
		}
	}

	public void showError() {
		// For local items the whole activity closes on error, and the error view is still switched
		// on for the remaining frame.
		if (isLocalItem) {
			getActivity().finish();
		}
		loader.setVisibility(View.GONE);
		story_error.setVisibility(View.VISIBLE);
	}

	@Override
	public void onContentRecieved(ContentResponse response) {
		ContentItem item = null;
		// Only the first item of the response is used; a response with zero items is treated like
		// a failure.
		if (response.getItemCount() > 0)
			item = response.getItemAt(0);

		if (item == null) {
			showError();
		} else {
			onContentRecieved(item);
		}
	}

	/**
	 * The prefetch runs on the unfiltered media list before generateStory filters it. Then the
	 * page is built, the star drawn, the loader hidden and the host told about the item at
	 * position 0. Analytics are sent here only if the fragment is already primary; otherwise
	 * setAsPrimary sends them later.
	 */
	private void onContentRecieved(ContentItem contentItem) {
		if (contentItem.getMediaItems() != null
				&& contentItem.getMediaItems().size() > 0) {
			mediaItems = contentItem.getMediaItems();
			prefetchGalleryImage();
		}
		loadedItem = createLoadedItems(contentItem);
		generateStory(0, loadedItem, storyDetailPage);
		refreshMenu();
		loader.setVisibility(View.GONE);
		if (mContentRecivedListener != null) {
			mContentRecivedListener.contentRecived(loadedItem, 0);
		}

		if (isPrimary) {
			trackAnalytics();
		}
	}

	/**
	 * Breaking news gets an empty category and the breaking-news label in the subcategory slot,
	 * which generateWebView then puts before the date. Other stories take both names from storyId.
	 */
	private LoadedContentItem createLoadedItems(ContentItem item) {
		int id = item.getDisplayBlockId();
		LoadedContentItem ret;
		if (storyId.isBreakingNews()) {
			ret = new LoadedContentItem("", id, getActivity().getResources()
					.getString(R.string.breaking_news), item);
		} else {
			ret = new LoadedContentItem(storyId.getCategoryName(), id,
					storyId.getSubcategoryName(), item);
		}
		return ret;
	}

	private void refreshMenu() {
		if (menu != null && loadedItem != null)
			changeStarIcon(menu, loadedItem.getContentItem().isSaved());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;

		switch (item.getItemId()) {
		case R.id.menu_story_details_share:
			menuShareClick();
			break;
		case R.id.menu_story_details_star:
			menuStarClick();
			break;
		default:
			ret = false;
			break;
		}
		return ret;
	}

	/**
	 * Toggles on the current saved flag, then redraws the star from the flag as just updated.
	 */
	private void menuStarClick() {
		if (menu != null && loadedItem != null) {
			if (loadedItem.getContentItem() != null) {
				if (loadedItem.getContentItem().isSaved()) {
					onRemoveItem();
				} else {
					onSaveItem();
				}
				changeStarIcon(menu, loadedItem.getContentItem().isSaved());
			}
		}
	}

	/**
	 * Returns false and does nothing when there is no content item or it is already saved.
	 * Otherwise it saves through the API, sets the item's flag, marks the application's saved
	 * content as changed, shows a toast and tracks the save.
	 */
	protected boolean onSaveItem() {
		boolean result = true;
		if (loadedItem.getContentItem() != null
				&& !loadedItem.getContentItem().isSaved()) {
			application.getApi().save(loadedItem.getContentItem(), false);
			loadedItem.getContentItem().setSaved(true);
			application.setSavedContentChanged(true);
			Toast.makeText(getActivity(), getString(R.string.saved_item_to_home), Toast.LENGTH_SHORT).show();
			application.getTracker().trackGASaveStory(
					loadedItem.getContentItem().getTitle());
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Works like onSaveItem in reverse but shows no toast. Returns false when there is no item or
	 * it is not saved.
	 */
	protected boolean onRemoveItem() {
		boolean result = true;
		if (loadedItem.getContentItem() != null
				&& loadedItem.getContentItem().isSaved()) {
			application.getApi().unsave(loadedItem.getContentItem(), false);
			loadedItem.getContentItem().setSaved(false);
			application.setSavedContentChanged(true);
			application.getTracker().trackGAUnsaveStory(
					loadedItem.getContentItem().getTitle());
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Does nothing for breaking news. When saved, shows the bookmarked icon with the delete title;
	 * otherwise the unbookmarked icon with the save title.
	 */
	protected void changeStarIcon(Menu menu, boolean save) {
		MenuItem item;
		if (menu != null && !storyId.isBreakingNews()) {
			item = menu.findItem(R.id.menu_story_details_star);
			if (save) {
				item.setIcon(R.drawable.action_bookmarked_small);
				item.setTitle(R.string.delete);
			} else {
				item.setIcon(R.drawable.action_unbookmarked_small);
				item.setTitle(R.string.save);
			}
			item.setVisible(true);
		}
	}

	private void menuShareClick() {
		// Taps are ignored while an earlier share is still in progress or before content has
		// loaded.
		if ((shareHandler == null || !shareHandler.isShareInProgress())
				&& loadedItem != null) {
			MediaItem mediaItem = null;

			if (loadedItem.getContentItem() != null
					&& loadedItem.getContentItem().getMediaItems() != null
					&& loadedItem.getContentItem().getMediaItems().size() > 0) {
				// The first entry of the content item's full media list is shared, not of the
				// filtered mediaItems.
				mediaItem = loadedItem.getContentItem().getMediaItems().get(0);
			}

			if (mContentRecivedListener != null) {
				mContentRecivedListener.sharedMenuClicked(true);
			}

			Pair<ContentItem, MediaItem> pair = new Pair<ContentItem, MediaItem>(
					loadedItem.getContentItem(), mediaItem);
			// A new handler replaces the previous one; its attachment callbacks do nothing on this
			// screen.
			shareHandler = new StoryShareHandler((BaseActivity) getActivity(),
					new AttachmentDownloadListener() {

						@Override
						public void startGettingAttachment() {
						}

						@Override
						public void attachmentReceived() {
						}

						@Override
						public void attachmentFailed() {
						}
					}, pair, storyId.isBreakingNews());

			// the hosting activity listens for share events
			shareHandler.setListener((StoryDetailsActivity) getActivity());
			shareHandler.show();
		}
	}

	/**
	 * Rebuilds mediaItems from gallery-supported items only, so the page's main image and image
	 * count come from the filtered list. With no content item, mediaItems keeps its earlier value.
	 */
	private void generateStory(int i, LoadedContentItem content, View page) {

		ContentItem contentItem = content.getContentItem();
		if (contentItem != null) {
			List<MediaItem> tmpMediaItems = contentItem.getMediaItems();
			mediaItems = new ArrayList<MediaItem>();
			if (tmpMediaItems != null) {
				for (MediaItem item : tmpMediaItems) {
					if (APApplication.getInstance()
							.isMediaItemGallerySupported(item)) {
						mediaItems.add(item);
					}
				}
			}

		}
		generateWebView(i, content, page);
	}

  
	public void addTaboola() {
		taboola.getTaboola();
	}

	/**
	 * Sets up the WebView, sizes the main image, fills the HTML template and loads it. taboola is
	 * created before loadDataWithBaseURL, so by the time onPageFinished lets checkTaboola call
	 * addTaboola, the client exists.
	 */
	private void generateWebView(int i, LoadedContentItem content, View page) {

		final StoryWebView storyWebView = (StoryWebView) page
				.findViewById(R.id.story_webview);
		
		// Returning true consumes long presses, so the WebView's default long-press handling does
		// not run.
		storyWebView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				 
			    return true;
			}
		  
		 });

		WebSettings webSettings = storyWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		
		// EnableHTML5AppCache feature
		webSettings.setAppCachePath(getActivity().getFilesDir().getPath());
		webSettings.setAppCacheMaxSize(HTML5_CACHE_SIZE);
		webSettings.setAppCacheEnabled(true);

		int font = SettingsManager
				.StoryFontSize.getFontSize((BaseActivity) getActivity());
		webSettings.setDefaultFontSize(font);

		// This bridge is built without a context or Taboola client, so only clickOnStoryMedia can
		// do its work through it.
		storyWebView.addJavascriptInterface(new StoryMediaJavaScriptInterface(),
				"StoryMedia");
		storyWebView.setHorizontalScrollBarEnabled(false);
		storyWebView.setHorizontalScrollbarOverlay(true);
		storyWebView.setVerticalScrollbarOverlay(true);

		storyWebView.setWebChromeClient(new WebChromeClient());

		storyWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				isPageLoaded = true;
				checkTaboola();
			}
		});

		// setup the values for the story
		ContentItem contentItem = content.getContentItem();
		String storyTitle = contentItem.getTitle();
		String storyAuthor = contentItem.getCreator();
		String storyContent = contentItem.getBody();
		String category = null;
		// The category line is the formatted publish date, with "subcategory - " in front when a
		// subcategory exists.
		if (content.getSubcategoryName() == null) {
			category = APUtils.formatDate(contentItem.getPubDate(),
					getActivity());
		} else
			category = content.getSubcategoryName()
					+ " - "
					+ APUtils.formatDate(contentItem.getPubDate(),
							getActivity());

		List<MediaItem> listMediaItems = this.mediaItems;

		int imageCount = 0;
		MediaItem mainImage = null;
		String mainImageUrl = null;
		int imageWidth = 0;
		int imageHeight = 0;
		boolean itemIsVideo = false;

		if (listMediaItems != null)
			imageCount = listMediaItems.size();

		if (imageCount > 0) {
			mainImage = listMediaItems.get(0);

			if (imageCount > 0)
				itemIsVideo = APUtils.isMediaItemVideo(mainImage);

		}

		// The main image is the first filtered item whenever one exists, but its size and URL are
		// read only when photos are enabled. With photos off, mainImage is set while mainImageUrl
		// stays null.
		if (loadImages && imageCount > 0) {
			imageWidth = mainImage.getWidth();
			imageHeight = mainImage.getHeight();
			mainImageUrl = APUtils.getMediaItemImage(mainImage);
		}

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);

		int dispWidth = displaymetrics.widthPixels;

		String paragraphOffsetTop = "0";

		boolean cropImage = false;
		if (mainImage != null) {

			// On phones the image fills the display width at its own aspect ratio, capped at 66%
			// of the content height. An 800x600 image on a 1080-pixel screen scales by 0.75 to
			// 1080x810. A 600x1200 image would be 1080x2160, so with a content height of 1700 the
			// 1122 cap applies and cropImage is set.
			if (!((BaseActivity) getActivity()).isTablet()) {
				float scaleFactor = (float) imageHeight / (float) imageWidth;

				imageWidth = dispWidth;
				imageHeight = (int) (scaleFactor * (float) imageWidth);

				int maxHeight = (int) ((float) APUtils
						.getApproximatelyContentSize(getActivity()).y * 0.66);

				if (imageHeight > maxHeight)
				{
					cropImage = true;
					imageHeight = maxHeight;
				}
			} else {
				// Tablets use a third of the display width in both orientations; for example, 1200
				// / 3 = 400 pixels wide, with the height scaled by the same ratio.
				if (((BaseActivity) getActivity()).isPortrait()) {
					float scaleFactor = (float) imageHeight / (float) imageWidth;

					imageWidth = (int) ((float) dispWidth / 3f);
					imageHeight = (int) (scaleFactor * (float) imageWidth);
				} else {
					float scaleFactor = (float) imageHeight / (float) imageWidth;

					imageWidth = (int) ((float) dispWidth / 3f);
					imageHeight = (int) (scaleFactor * (float) imageWidth);
				}
			}
			// The body offset is twice the default font size, so 16 gives "32". It stays "0" when
			// there is no main image.
			paragraphOffsetTop = String.format("%d",
					storyWebView.getSettings().getDefaultFontSize() * 2);
		}

		// Adds size parameters, joined with '&' if the URL already has a query and '?' otherwise.
		// A capped image gets width, height and crop=true; others get only width and crop=false.
		// Breaking news URLs are left unchanged.
		if (!storyId.isBreakingNews() && mainImageUrl != null) {
			if(cropImage)
				mainImageUrl = String.format("%s" + (mainImageUrl.contains("?") ? "&" :  "?") + "width=%d&height=%d&crop=true",  mainImageUrl ,imageWidth, imageHeight );
			else
				mainImageUrl = String.format("%s" + (mainImageUrl.contains("?") ? "&" :  "?") + "width=%d&crop=false",mainImageUrl, imageWidth);
		}

		// HTML values are replaced in this code
		String html = null;
		// These tokens appear in the template assets. String.replace fills every occurrence of a
		// token, not only the first.
		final String title_color = "###TITLE_COLOR###";
		final String title_text = "###TITLE_TEXT###";
		String title_color_value = fixHtmlColor(getResources().getString(
				R.color.black));

		final String paragraph_offset_top = "###PARAGRAPH_OFFSET_TOP###";
		final String paragraph_color = "###PARAGRAPH_COLOR###";
		final String paragraph_text = "###PARAGRAPH_TEXT###";
		String paragraph_color_value = fixHtmlColor(getResources().getString(
				R.color.black));

		final String category_color = "###CATEGORY_COLOR###";
		final String category_text = "###CATEGORY_TEXT###";
		String category_color_value = fixHtmlColor(getResources().getString(
				R.color.story_light_blue));
		String category_text_value = category;

		final String author_color = "###AUTHOR_COLOR###";
		final String author_text = "###AUTHOR_TEXT###";
		String author_color_value = fixHtmlColor(getResources().getString(
				R.color.black));

		final String image_source = "###IMAGE_SOURCE###";
		final String image_visibility = "###IMAGE_VISIBILITY###";
		final String image_counter_visibility = "###IMAGE_COUNTER_VISIBILITY###";
		final String image_number = "###IMAGE_NUMBER###";

		final String image_width = "###IMAGE_WIDTH###";
		final String image_height = "###IMAGE_HEIGHT###";
		final String title_margin = "###TITLE_MARGIN###";
		final String padding = "###PADDING###";
		final String videoOverlay = "###VIDEO_OVERLAY_VISIBILITY###";
		final String bodyMarginTop = "###BODY_MARGIN_TOP###";

		if (!((BaseActivity) getActivity()).isTablet())
			html = ((BaseActivity) getActivity())
					.readAsset("story_details.html");
		else
			html = ((BaseActivity) getActivity())
					.readAsset("story_details_tablet.html");

		// Null text values become empty strings so no placeholder token is left visible in the
		// page.
		html = html.replace(title_color, title_color_value);
		if (storyTitle != null)
			html = html.replace(title_text, storyTitle);
		else
			html = html.replace(title_text, "");

		html = html.replace(paragraph_offset_top, paragraphOffsetTop);
		html = html.replace(paragraph_color, paragraph_color_value);
		// Only the body goes through createUrlsClickable; title, author and category are inserted
		// as they are.
		if (storyContent != null)
			html = html.replace(paragraph_text,
					createUrlsClickable(storyContent));
		else
			html = html.replace(paragraph_text, "");

		html = html.replace(category_color, category_color_value);
		if (category_text_value != null)
			html = html.replace(category_text, category_text_value);
		else
			html = html.replace(category_text, "");

		html = html.replace(author_color, author_color_value);
		if (storyAuthor != null)
			html = html.replace(author_text, storyAuthor);
		else
			html = html.replace(author_text, "");

		// The tablet template takes a padding value in pixels. The phone template takes a title
		// margin that depends on whether there is an image URL.
		if (((BaseActivity) getActivity()).isTablet()) {
			String paddingValue = String.valueOf(getResources()
					.getDimensionPixelOffset(R.dimen.activity_horizontal_margin));

			html = html.replace(padding, paddingValue);
		} else {
			if (mainImageUrl != null)
				html = html.replace(title_margin,
						getString(R.string.story_details_title_margin_image));
			else
				html = html.replace(title_margin,
						getString(R.string.story_details_title_margin_no_image));
		}

		// AP API images are fetched through StoryAPImageView with request headers. The image
		// source token is not filled here; instead, ApStoryImageHandler sets the img element's src
		// by JavaScript once the file is ready.
		if (APApi.isApApiRequest(mainImageUrl)) {
			html = html.replace(image_visibility, "visible");

			apImageViewProxy = new StoryAPImageView(getActivity(),
					new ApStoryImageHandler());
			ImageWithHttpHeadersApi.createRequestApImage(apImageViewProxy,
					mainImageUrl, null, new ImageLoaderListener()).prefetch();

		} else {
			if (mainImageUrl != null && mainImage != null) {
				html = html.replace(image_source, mainImageUrl);
				html = html.replace(image_visibility, "visible");

				// The image counter is shown only when more than one gallery image exists.
				if (imageCount > 1)
					html = html.replace(image_counter_visibility, "visible");
				else
					html = html.replace(image_counter_visibility, "hidden");

			} else {
				html = html.replace(image_visibility, "hidden");
				html = html.replace(image_source, "");
			}
		}

		int imgWidthDp = 0;
		int imgHeightDp = 0;

		if (mainImage != null) {
			// The template takes sizes in dp, so the pixel sizes computed above are converted
			// here.
			imgWidthDp = Utils.dipFromPix(imageWidth, getActivity());
			imgHeightDp = Utils.dipFromPix(imageHeight, getActivity());
		}

		if (mainImage != null)
			html = html.replace(image_number, String.format("%d", imageCount));
		else
			html = html.replace(image_number, "");

		if (mainImage != null)
			html = html.replace(image_width, String.format("%d", imgWidthDp));
		else
			html = html.replace(image_width, "0");
		if (mainImage != null)
			html = html.replace(image_height, String.format("%d", imgHeightDp));
		else
			html = html.replace(image_height, "0");

		html = html
				.replace(videoOverlay, itemIsVideo ? "visible" : "hidden");
		
		html = html.replace(bodyMarginTop, getString(R.string.actionbar_height_str));

		// Recommendation images are as wide as the display, in dp.
		int taboolaImageWidth = Utils.dipFromPix(displaymetrics.widthPixels, getActivity());
		
		taboola = new TaboolaClient(storyWebView, taboolaImageWidth, storyId, this);
		
		// This second bridge carries the context, WebView and Taboola client that taboolaClicked
		// and taboolaAdsVisible need.
		storyWebView.addJavascriptInterface(
				new StoryMediaJavaScriptInterface(getActivity(), storyWebView,
						taboola), "TaboolaInterface");
		
		// The asset folder as base URL lets the template refer to other asset files by relative
		// path.
		storyWebView.loadDataWithBaseURL("file:///android_asset/",
				html.toString(), "text/html", "utf-8", null);
	}

	/**
	 * Upper-cases the word and drops one trailing '.' or ','. It then accepts a word that ends in
	 * a listed domain, or one that contains a domain followed by '/'. For example, "ap.org/news,"
	 * becomes "AP.ORG/NEWS", which matches ".ORG/". "site.company" matches neither list.
	 */
	private boolean wordIsTLD(String word) {
		boolean result = true;

		word = word.toUpperCase();

		if (word.endsWith(".") || word.endsWith(","))
			word = word.substring(0, word.length() - 1);

		for (String tld : __C_TOP_LEVEL_DOMAINS) {
			if (word.endsWith(tld))
				return result;
		}

		for (String tld : __C_TOP_LEVEL_DOMAINS_WITH_SUFFIX) {
			if (word.contains(tld))
				return result;
		}

		return false;
	}

	private String createUrlsClickable(String data) {
		StringBuilder sb = new StringBuilder();

		StringBuilder word = new StringBuilder();

		int size = data.length();
		for (int i = 0; i < size; i++) {
			char currentChar = data.charAt(i);
			if (currentChar == ' ' || currentChar == '\n'
					|| currentChar == '<' || currentChar == '>'
					|| currentChar == '(' || currentChar == ')'
					|| currentChar == '[' || currentChar == ']'
					|| i == size - 1) {
				// The current character is checked before it would be added to the word. At the
				// last index it is appended after the word rather than inside it.
				String sWord = word.toString();

				boolean isLink = false;
				boolean isEmail = false;
				boolean appendHttp = false;
				boolean cleanStart = false;
				if (sWord.startsWith("http://") || sWord.startsWith("https://")) {
					isLink = true;
					appendHttp = false;
				} else if (sWord.contains("@")) {
					isLink = false;

					int index = sWord.indexOf("@");

					if (index == 0 || index == sWord.length() - 1)
						isEmail = false;
					else {
						String domain = sWord.substring(index + 1);

						if (domain.contains("."))
							isEmail = true;
					}
				} else if (wordIsTLD(sWord)) {
					isLink = true;
					appendHttp = true;
					cleanStart = true;
				}

				if (isLink) {
					int indexOfHtmlTag = sWord.indexOf('<');
					int posEnd = indexOfHtmlTag > -1 ? indexOfHtmlTag : sWord
							.length();
					String theEnd = "";
					// One trailing '.' or ',' is kept outside the anchor. For example, "ap.org."
					// links "ap.org" and then appends ".".
					if (sWord.endsWith(".") || sWord.endsWith(",")) {
						posEnd -= 1;
						theEnd = sWord.substring(sWord.length() - 1,
								sWord.length());
					}

					String url = sWord.substring(0, posEnd);

					String prefix = "";

					if (cleanStart) {
						if (url.contains("//")) {
							String[] parts = url.split("//");
							prefix = parts[0] + "//";
							url = "";
							for (int h = 1; h < parts.length; h++) {
								if (h > 1)
									url += "//";
								url += parts[h];
							}
						} else if (url.contains(":")) {
							String[] parts = url.split(":");
							prefix = parts[0] + ":";
							url = "";
							for (int h = 1; h < parts.length; h++) {
								if (h > 1)
									url += ":";
								url += parts[h];
							}
						}
					}

					// Double quotes in the URL get a backslash before it goes into the href
					// attribute; the same text is used as the link label.
					url = url.replace("\"", "\\\""); // this does the replace
														// work

					sb.append(prefix
							+ "<a href=\""
							+ (appendHttp ? "http://" + url : url)
							+ "\">"
							+ url
							+ "</a>"
							+ theEnd
							+ (indexOfHtmlTag > -1 ? sWord
									.substring(posEnd, sWord.length()) : ""));
				} else if (isEmail) {
					String theEnd = "";
					if (sWord.endsWith(".") || sWord.endsWith(",")) {
						theEnd = sWord.substring(sWord.length() - 1,
								sWord.length());
						sWord = sWord.substring(0, sWord.length() - 1);
					}

					sb.append(String.format(
							"<a href=\"mailto:%s\">%s</a>%s", sWord,
							sWord, theEnd));
				} else
					sb.append(word.toString());

				sb.append(currentChar);

				word.setLength(0);
			} else
				word.append(currentChar);
		}

		return sb.toString();
	}

	/**
	 * Turns a nine-character color string with an alpha byte into the six-digit HTML form. For
	 * example, "#ff000000" becomes "#000000". Other lengths are returned unchanged.
	 */
	private String fixHtmlColor(String color) {
		if (color != null && color.length() == 9)
			return "#" + color.substring(3);
		else
			return color;
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		// Brings the star in line with saves or deletes made inside the gallery. Any other result
		// code leaves the menu as it was.
		if (reqCode == REQUEST_CODE) {
			if (resultCode == SwipeSavedPhotoGallery.DELETE_CODE) {
				loadedItem.getContentItem().setSaved(false);
				refreshMenu();
			}

			else if (resultCode == SwipePhotoGallery.SAVE_CODE) {

				loadedItem.getContentItem().setSaved(true);
				refreshMenu();
			}
		}
	}

	public final class StoryMediaJavaScriptInterface {
		/**
		 * Makes each bridge instance report the list as shown at most once, however often the page
		 * calls.
		 */
		boolean isTaboolaVisible = false;
		TrackingHandler tracker = APApplication.getInstance().getTracker();
		Context context;
		StoryWebView storyWebView;
		TaboolaClient taboolaClient;

		public StoryMediaJavaScriptInterface() {
		}

		public StoryMediaJavaScriptInterface(Context context) {
			this.context = context;
		}

		public StoryMediaJavaScriptInterface(Context context,
				StoryWebView storyWebView, TaboolaClient taboolaClient) {
			this.context = context;
			this.storyWebView = storyWebView;
			this.taboolaClient = taboolaClient;
		}

		@JavascriptInterface
		public void taboolaClicked(String url, String name, boolean isOrganic) {
			// Organic recommendations open as another story, with the URL turned into a ContentId.
			// Sponsored ones open TaboolaSponsoredActivity with the URL passed as the "url" extra.
			if (isOrganic) {
				tracker.trackGATaboola("AP Story Tapped", name);
				taboolaClient.sendClickRequest(url);
				getActivity().startActivity(
						StoryDetailsActivity.createIntent(
								StoryDetailFragment.this.getActivity(),
								ContentId.CreateFromExternalId(url)));

			} else {
				tracker.trackGATaboola("Web Story Tapped", name);
				Intent intent = new Intent(this.context,
						TaboolaSponsoredActivity.class);
				intent.putExtra("url", url);
				this.context.startActivity(intent);
			}
		}

		@JavascriptInterface
		public void taboolaAdsVisible() {
			if (!isTaboolaVisible) {
				isTaboolaVisible = true;
				tracker.trackGATaboola("List Shown", null);
				taboolaClient.sendVisibilityRequest();
			}
		}

		@JavascriptInterface
		public void clickOnStoryMedia() {
			// clickEnabled is cleared even when no item is loaded, so taps stay off until
			// onResume.
			if (clickEnabled) {
				if (loadedItem != null) {
					Intent intent = new Intent();
					intent = SwipePhotoGallery.createIntent(
							StoryDetailFragment.this.getActivity(),
							createPairList(loadedItem.getContentItem()), 0,
							loadedItem.getContentItem().isSaved(), storyId
									.isBreakingNews() ? SwipePhotoGallery.SwipePhotoGalleryType.BREAKING_NEWS_STORY
									: SwipePhotoGallery.SwipePhotoGalleryType.STORY

					);

					startActivityForResult(intent, REQUEST_CODE);
				}
				clickEnabled = false;
			}
		}
	}

	/**
	 * Pairs each media item of the content item with the item itself, in list order. The list is
	 * unfiltered, unlike mediaItems.
	 */
	private List<Pair<ContentItem, MediaItem>> createPairList(ContentItem item) {
		List<Pair<ContentItem, MediaItem>> list = new ArrayList<Pair<ContentItem, MediaItem>>();

		List<MediaItem> items = item.getMediaItems();
		for (MediaItem mediaItem : items) {
			list.add(new Pair<ContentItem, MediaItem>(item, mediaItem));
		}
		return list;
	}

	/**
	 * Prefetches only the first media item, at the gallery size computed from its dimensions and
	 * the screen metrics. AP API URLs go through the header-aware prefetch; all other URLs use the
	 * general helper.
	 */
	private void prefetchGalleryImage() {
		if (APApplication.getInstance().shouldPrefetchImages()) {
			final List<MediaItem> items = mediaItems;
			if (items != null && items.size() > 0) {
				MediaItem mItem = items.get(0);
				String url = SwipePhotoGalleryImageFragment
						.findImageUrl(mItem);
				if (url != null) {
					String pUrl = ImageUrls.swipePhotoGalleryImage(
							(BaseActivity) getActivity(), url,
							mItem.getWidth(), mItem.getHeight(),
							metrics.widthPixels, metrics.heightPixels);
					if (pUrl != null) {
						if (APApi.isApApiRequest(url)) {
							ImageWithHttpHeadersApi.prefetchApImage(
									getActivity(), null, pUrl);
						} else {
							ImagePrefetchHelper.prefetch(getActivity(),
									null, pUrl);
						}
					}
				}
			}
		}
	}

	public LoadedContentItem getLoadedContentItem() {
		return loadedItem;
	}

	/**
	 * Implemented by the host activity. contentRecived reports the loaded item with its position,
	 * and sharedMenuClicked reports a share tap.
	 */
	interface FragmetentContentRecivedListener {
		public void contentRecived(LoadedContentItem item, int postion);

		public void sharedMenuClicked(boolean isPrimaryFragment);
	}

	public boolean isPrimary() {
		return isPrimary;
	}

	/**
	 * When made primary after content has loaded, sends analytics at once; before that,
	 * onContentRecieved sends them. In both cases it then tries to start the Taboola list.
	 */
	public void setAsPrimary(boolean primary) {
		this.isPrimary = primary;

		if (loadedItem != null && primary) {
			trackAnalytics();
		}

		checkTaboola();
	}

	/**
	 * Needs three things: the ad setting enabled, this fragment primary and the page finished.
	 * Whichever of setAsPrimary or onPageFinished happens last triggers the request.
	 */
	private void checkTaboola() {
		if (application.getAdAppSettings().isTaboola() && isPrimary
				&& isPageLoaded) {
			addTaboola();
		}
	}

	/**
	 * If there is no category, the subcategory moves into the category slot. For example, null and
	 * "Sports" are sent as "Sports" and null. Local items use the local-news events with the
	 * subcategory instead.
	 */
	private void trackAnalytics() {
		LoadedContentItem story = loadedItem;
		String title = story.getContentItem().getTitle();
		String subCategory = story.getSubcategoryName();
		String category = story.getCategoryName();

		if (category == null) {
			category = subCategory;
			subCategory = null;
		}

		if (!isLocalItem) {
			application.getTracker().trackGAStoryPageView(category,
					subCategory, title);
			application.getTracker().trackGAStory(title);
		} else {
			application.getTracker().trackGALocalNewsView(
					loadedItem.getSubcategoryName(), title);
			application.getTracker().trackGALocalStory(title);
		}
	}

	private StoryAPImageView apImageViewProxy;

	private APApplication application;

	/**
	 * Kept in upper case because wordIsTLD upper-cases the word before comparing. The first list
	 * is matched at the end of the word, and the second, with '/', anywhere in it.
	 */
	private static final String[] __C_TOP_LEVEL_DOMAINS = { ".COM", ".NET",
			".ORG", ".GOV", ".BIZ" };

	private static final String[] __C_TOP_LEVEL_DOMAINS_WITH_SUFFIX = {
			".COM/", ".NET/", ".ORG/", ".GOV/", ".BIZ/" };

	/**
	 * Once StoryAPImageView has a file, runs JavaScript that points the page's element with id
	 * 'image' at that file and makes it visible. Does nothing if the view is already gone.
	 */
	private class ApStoryImageHandler implements StoryAPImageView.Listener {
		public ApStoryImageHandler() {
		}

		@Override
		public void onImageLoaded(String filePath) {
			View view = getView();
			if (view != null) {
				StoryWebView webView = (StoryWebView) view
						.findViewById(R.id.story_webview);
				String code = "javascript:var img = document.getElementById('image');"
						+ "img.src = 'file://"
						+ filePath
						+ "';"
						+ "img.style.display = 'block';";

				webView.loadUrl(code);
			}
		}
	}

	/**
	 * Forwards a loaded image to the request's owner when it is a StoryAPImageView; other owners
	 * and failures are ignored.
	 */
	private static class ImageLoaderListener implements ImageRequestListener {
		@Override
		public boolean onLowMemory(ImageRequest request) {
			return false;
		}

		@Override
		public void onImageLoadingStarted(ImageRequest request) {
		}

		@Override
		public void onImageLoadFailed(ImageRequest request, Throwable error) {
		}

		@Override
		public void onImageLoaded(ImageRequest req, Descriptor<Bitmap> result) {
			final Object owner = req.getOwner();

			if (owner instanceof StoryAPImageView) {
				final StoryAPImageView apView = (StoryAPImageView) owner;
				apView.onImageLoaded(req);
			}
		}
	}

	/**
	 * Max size passed to the WebView's app cache, 8,388,608 bytes.
	 */
	private static int HTML5_CACHE_SIZE = 8 * 1024 * 1024;// 8mb

}
