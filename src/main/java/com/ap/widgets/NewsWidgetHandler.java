/*
 * Builds and refreshes one home-screen news widget. After construction, start() registers with the
 * content API, fetches the category hierarchy if the application has none cached, and requests one
 * item for the widget's category or its sub-blocks. The first returned item is rendered into
 * RemoteViews, saved to FileStorage under the widget id and pushed through AppWidgetManager. On
 * any failure the saved item is shown instead, and the error text appears only when no cache
 * exists. A thumbnail is loaded asynchronously into an off-screen ImageView and copied into the
 * RemoteViews; the listener hears handlerFinished when no image load is pending, or else when that
 * load ends.
 */
package com.ap.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.DisplayBlockUtils;
import com.ap.Enums;
import com.ap.SettingsManager;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.HierarchyListener;
import com.garrotor.capi.Locale;
import com.garrotor.capi.RegistrationListener;
import com.garrotor.capi.VerveError;
import com.garrotor.capi.VerveTaskPriority;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.io.FileStorage;
import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.util.Descriptor;

public class NewsWidgetHandler implements RegistrationListener, ContentListener, HierarchyListener, ImageRequestListener{
	
	/**
	 * Connection timeout of 30 000 ms, applied to every content request built in requestContent.
	 */
	private static final int TIMEOUT_MS = 30 * 1000;
	private FileStorage fileStorage;
	private int widgetId;
	/**
	 * Stays -1 until request() finds a display block, so setDefaults, when called from the
	 * constructor, builds its intent with -1.
	 */
	private int blockId = -1;
	private String category;
	private String subCategory;
	private AppWidgetManager appWidgetManager;
	private Context context;
	private RemoteViews remoteViews;
	private NewsWidgetHandlerListener listener;
	private APApplication application;
	/**
	 * Off-screen target for ImageHelper; RemoteViews cannot host the loader, so onImageLoaded
	 * copies the bitmap out of this view.
	 */
	private ImageView proxyImageView;
	/**
	 * Set by updateWidget when an image load starts; onContentRecieved then leaves the onFinished
	 * call to the image callbacks.
	 */
	private boolean hasImage;

	public NewsWidgetHandler(FileStorage fileStorage, int widgetId, String category, APApplication application, AppWidgetManager appWidgetManager, Context context, NewsWidgetHandlerListener listener, boolean showProgress){
		this.fileStorage = fileStorage;
		this.widgetId = widgetId;
		this.appWidgetManager = appWidgetManager;
		this.context = context;
		this.listener = listener;
		
		// context is assigned before this call because initRemoteViews reads its package name, and
		// remoteViews must exist before the visibility setters below run.
		initRemoteViews();
		setErrorVisibility(View.GONE);
		setDataVisibility(View.VISIBLE);
		
		this.application = application;
		this.category = category;
		this.subCategory = SettingsManager.getNewsWidgetSubCategorySelected(context, widgetId);

		proxyImageView = new ImageView(context);
		
		// With showProgress the loader is shown and a blank widget is pushed at once, so the user
		// sees a loading state while the fetch runs.
		if (showProgress) {
			showProgress();
			setDefaults();
		}
	}
	
	/**
	 * The result arrives through the callbacks below: registration, then hierarchy if needed, then
	 * content. Without a category the widget goes straight to the configuration prompt.
	 */
	public void start() {
		if(category == null){
			onCategoryNotSelected();
		} else{
			application.getApi().registerWithVerve(this);
		}
	}

	/**
	 * Shared failure path for registration, hierarchy, content and missing-category errors. It
	 * falls back to the cached item, and only when nothing is cached is the error shown.
	 * onFinished is called here only when no image load was started; with a cached image URL,
	 * onImageLoaded or onImageLoadFailed finishes instead.
	 */
	protected void dataFailed(String error) {
		hideProgress();
		NewsWidgetItem item = showCache();
		if (item == null) {
			showError(error);
		}
		
		if (item == null || item.getImageUrl().length() == 0) {
			onFinished();
		}
		updateViews();
	}

	/**
	 * Renders and pushes the item saved for this widget, or returns null when there is no cache
	 * entry or it could not be read; rendering may start an image load.
	 */
	private NewsWidgetItem showCache() {
		NewsWidgetItem item = new NewsWidgetItem();
		if (item.load(fileStorage, widgetId)) {
			updateWidget(item);
			updateViews();
		} else {
			item = null;
		}
		return item;
	}

	protected void dataReceived() {
		setErrorVisibility(View.GONE);
		setDataVisibility(View.VISIBLE);
	}

	/**
	 * setErrorVisibility fills in the generic error_888 text, so setErrorText must follow it to
	 * replace that text with errorStr.
	 */
	protected void showError(String errorStr) {
		setDefaultImage();
		setErrorVisibility(View.VISIBLE);
		setErrorText(errorStr);
		setDataVisibility(View.GONE);
	}

	/**
	 * Nothing reaches the screen until this runs; the setters elsewhere only edit the local
	 * RemoteViews.
	 */
	protected void updateViews() {
		if(remoteViews != null) {
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}
	
	protected void showProgress() {
		remoteViews.setViewVisibility(R.id.widgetLoader, View.VISIBLE);
	}
	
	protected void hideProgress() {
		remoteViews.setViewVisibility(R.id.widgetLoader, View.GONE);
	}

	@Override
	public void onContentFailed(VerveError error) {
		hideProgress();
		String errorStr = APUtils.getErrorString(error, context);
		dataFailed(errorStr);
	}

	@Override
	public void onContentRecieved(ContentResponse response) {
		// Only the first item of the response is used, even when several sub-block requests were
		// sent; an empty response is handled as a failure and falls back to the cache.
		List<ContentItem> contents = response.getItems();
		int size = contents.size();
		if (size == 0) {
			dataFailed(context.getResources().getString(R.string.error_888));
		} else {
			dataReceived();
			boolean localContent = SettingsManager.getWidgetLocalContent(context, widgetId);
			NewsWidgetItem item = new NewsWidgetItem(context, widgetId, contents.get(0), blockId, category, subCategory, localContent);
			// A failed save is only logged; the fresh item is still shown, but a later failure
			// will fall back to the older cache or to the error.
			try {
				item.save(fileStorage);
			} catch (IOException e) {
				Logger.d("Saving widget failed");
			}
			updateWidget(item);
			updateViews();
			
			// With an image URL pending, onFinished comes from onImageLoaded or onImageLoadFailed
			// instead.
			if (!this.hasImage) {
				onFinished();
			}
		}
	}

	@Override
	public void onRegistrationFailed(VerveError error) {
		String errorStr = APUtils.getErrorString(error, context);
		dataFailed(errorStr);
	}

	@Override
	public void onRegistrationFinished() {
		// The hierarchy is cached on the application; when it is absent it is fetched, and
		// onHierarchyRecieved stores it and continues into request().
		if (application.getHierarchy() == null) {
			application.getApi().getContetHierarchy(this);
		} else {
			request();
		}
	}

	private void request() {
		// No matching display block for the category and sub-category is handled like no category
		// at all, which sends the user to configuration.
		DisplayBlock categoryBlock = DisplayBlockUtils.getCategoryDisplayBlock(category, application.getHierarchy(), subCategory);
		if (categoryBlock != null) {
			this.blockId = categoryBlock.getId();	
			requestContent(categoryBlock);
		} else {
			onCategoryNotSelected();
		}
	}

	private void onCategoryNotSelected() {
		try {
			// The cache is deleted first so that dataFailed finds no item and shows the prompt
			// text instead of old content.
			fileStorage.remove(String.valueOf(widgetId));
		} catch (IOException e) {
			Logger.d("Deleting widget cache fail");
		}
		Intent intent = new Intent (context, NewsWidgetConfigurationActivity.class);
		intent.putExtra(Enums.AppIntent.WIDGET_ID.toString(), widgetId);	
		// The widget id in the action keeps each widget's PendingIntent distinct, because
		// PendingIntent matching ignores extras and every call here uses request code 0.
		intent.setAction(String.format("com.ap.widgets.NewsWidgetHandler_noCat_%d", widgetId));
		initPendingIntent(intent, null);
		dataFailed(context.getResources().getString(R.string.news_widget_category_dialog_title));
	}

	private void onFinished() {
		if (listener != null) {
			listener.handlerFinished(widgetId);
		}		
	}

	@Override
	public void onRegistrationLocaleNeeded(List<Locale> locales) {
		// A locale choice cannot be made from a widget, so this is handled as a generic failure.
		dataFailed(context.getResources().getString(R.string.error_888));
	}

	/**
	 * Builds one single-item request per target: the block itself when it has no sub-blocks,
	 * otherwise every sub-block except those named Photos, Videos, Fotos or Video. For example,
	 * sub-blocks "World", "Photos" and "Sports" give two requests. If every sub-block is excluded,
	 * an empty array is sent.
	 */
	public void requestContent(DisplayBlock block){
		List<ContentRequest> requests = new ArrayList<ContentRequest>(); 
		List<DisplayBlock> subCats = block.getDisplayBlocks();
		int displayBlocksCount = subCats.size();
		if (displayBlocksCount == 0) {
			ContentRequest cr = new ContentRequest(block);
			cr.setConnectionTimeout(TIMEOUT_MS);
			cr.setMaxStale(300);
			cr.setItemCount(1);
			requests.add(cr);
		} else {
			for (int i = 0; i < displayBlocksCount; i++) {
				DisplayBlock tmpBlock = subCats.get(i);
				String blockName = tmpBlock.getName();
				if (!"Photos".equals(blockName) && !"Videos".equals(blockName) && !"Fotos".equals(blockName) && !"Video".equals(blockName)) {
					ContentRequest cr = new ContentRequest(tmpBlock);
					cr.setConnectionTimeout(TIMEOUT_MS);
					cr.setMaxStale(300);
					cr.setItemCount(1);
					requests.add(cr);
				}
			}
		}
		ContentRequest[] reqs = new ContentRequest[requests.size()];
		requests.toArray(reqs);
		application.getApi().getContent(reqs, this, VerveTaskPriority.LOW);
	}

	private void initPendingIntent(Intent intent, Intent intentCat) {
		// FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent so its extras are
		// current; the whole layout opens intent, and the category line opens intentCat when one
		// is given.
		PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    
        remoteViews.setOnClickPendingIntent(R.id.newsWidgetMainLayout, pendingIntent);
        if(intentCat != null) {
            PendingIntent pendingIntentCat = PendingIntent.getActivity(
	                context, 0, intentCat, PendingIntent.FLAG_CANCEL_CURRENT);
	        remoteViews.setOnClickPendingIntent(R.id.newsWidgetCategory, pendingIntentCat);
        }
	}
	
	/**
	 * Resets the main image to the bundled default bitmap; the overlay always ends hidden.
	 */
	private void setDefaultImage() {
		BitmapDrawable bd = (BitmapDrawable) context.getResources().getDrawable(R.drawable.default_widget_image);
		Bitmap bitmap = bd.getBitmap();
		if (bitmap != null) {
			remoteViews.setViewVisibility(R.id.newsImageOverlay, View.VISIBLE);
			remoteViews.setImageViewBitmap(R.id.newsWidgetImage, bitmap);
		}
		remoteViews.setViewVisibility(R.id.newsImageOverlay, View.GONE);	
	}
	
	private void updateWidget(NewsWidgetItem item) {
		// Fills remoteViews from an item without pushing them, so callers follow with updateViews.
		// The default image goes in first so an older thumbnail is not shown while the new one
		// loads.
		setDefaultImage();
				
		String imageUrl = item.getImageUrl();
		// The image is loaded asynchronously; onImageLoaded updates the widget.
		if (imageUrl.length() > 0) {			
			hasImage = true;		
			ImageHelper.onImageView(proxyImageView, imageUrl).addImageLoadListener(this).load();
		}
		
		Intent intent  = MasterWidgetActivity.createIntent(context, item.getDisplayBlockId(), item.getGuid(), item.getWidgetId(), false, item.isLocalContent(), item.getLink(), item.getTitle());
		intent.setAction(String.format("com.ap.widgets.NewsWidgetHandler_%d", widgetId));       
		
		// The category and sub-category ids come from saved settings, not from the item.
		int widgetCategoryId = SettingsManager.getNewsWidgetCategorySelectedId(context, item.getWidgetId());
		int widgetSubCategoryId = SettingsManager.getNewsWidgetSubCategorySelectedId(context, item.getWidgetId());
		
		Intent intentCat = MasterWidgetCategoryActivity.createIntent(context, item.getDisplayBlockId(), item.getWidgetId(), widgetCategoryId, widgetSubCategoryId, item.getCategoryTitle());
        
        initPendingIntent(intent, intentCat);
		remoteViews.setTextViewText(R.id.newsWidgetTitle, item.getTitle());
		remoteViews.setTextViewText(R.id.newsWidgetDate, item.getItemDate());
		// The category link reads the "more" string, a space and the category title, for example
		// "<more> World". An item read from cache has no category title, so only "<more> "
		// remains, and the text is empty when application is null.
		String urlTitle = "";
		if(application != null){
			StringBuilder sb = new StringBuilder(application.getApplicationContext().getResources().getString(R.string.news_widget_category_more));
			sb.append(" ");
			if(item.getCategoryTitle() != null) {
				sb.append(item.getCategoryTitle());
			}
			urlTitle = sb.toString();
		}
		SpannableString CategoryTitleUnderline = new SpannableString(urlTitle);
		CategoryTitleUnderline.setSpan(new UnderlineSpan(), 0, CategoryTitleUnderline.length(), 0);
		remoteViews.setTextViewText(R.id.newsWidgetCategory, CategoryTitleUnderline);
		SpannableString CategoryTitleMoreUnderline = new SpannableString(" >");
		CategoryTitleMoreUnderline.setSpan(new UnderlineSpan(), 0, CategoryTitleMoreUnderline.length(), 0);
		remoteViews.setTextViewText(R.id.newsWidgetCategoryMore, CategoryTitleMoreUnderline);
		hideProgress();
	}

	@Override
	public void onHierarchyFailed(VerveError error) {
		Logger.d("NewsWidgetHandler:onHierarchyFailed, widgetId: " + widgetId + " error: " + error.getCause().getErrorMessage());
		String errorStr = APUtils.getErrorString(error, context);
		dataFailed(errorStr);
	}

	@Override
	public void onHierarchyRecieved(DisplayBlock hierarchy) {
		// Stores the hierarchy on the application for later handlers before requesting content.
		application.setHierarchy(hierarchy);
		request();
	}
	
	private void initRemoteViews() {
		Log.d("widget", "init remote views package:" + context.getPackageName());
		remoteViews = new RemoteViews(context.getPackageName(), R.layout.news_widget);
	}
	
	private void setErrorVisibility(int visibility) {
		// Showing the error also resets its text to the generic error_888 message; hiding it
		// clears the text.
		if (visibility == View.VISIBLE) {
			remoteViews.setTextViewText(R.id.widget_error, context.getResources().getString(R.string.error_888));
		} else {
			remoteViews.setTextViewText(R.id.widget_error, "");
		}		
		remoteViews.setViewVisibility(R.id.widget_error, visibility);
	}
	
	private void setErrorText(String errorStr) {
		remoteViews.setTextViewText(R.id.widget_error, errorStr);		
	}
	
	private void setDataVisibility(int visibility) {
		remoteViews.setViewVisibility(R.id.newsWidgetTitle, visibility);
		remoteViews.setViewVisibility(R.id.newsWidgetDate, visibility);
		remoteViews.setViewVisibility(R.id.newsWidgetCategory, visibility);
		remoteViews.setViewVisibility(R.id.newsWidgetCategoryMore, visibility);
	}
	
	private void setDefaults() {
		// Pushes an empty widget with the default image and a tap target into MasterWidgetActivity
		// that has no guid, link or title.
		boolean localContent = SettingsManager.getWidgetLocalContent(context, widgetId);
		Intent intent  = MasterWidgetActivity.createIntent(context, blockId, null, widgetId, false, localContent, null, null);
		intent.setAction(String.format("com.ap.widgets.NewsWidgetHandler_%d", widgetId));       
		initPendingIntent(intent, null);
		setDefaultImage();
		remoteViews.setTextViewText(R.id.newsWidgetTitle, "");
		remoteViews.setTextViewText(R.id.newsWidgetDate, "");
		remoteViews.setTextViewText(R.id.newsWidgetCategory, "");
		remoteViews.setTextViewText(R.id.newsWidgetCategoryMore, "");
		appWidgetManager.updateAppWidget(widgetId, remoteViews);
		updateViews();
	}

	@Override
	public void onImageLoadingStarted(ImageRequest request) {		
	}

	@Override
	public void onImageLoaded(ImageRequest request, Descriptor<Bitmap> descriptor) {
		Logger.d("News Widget - Image Loaded");
		// The loader drew into proxyImageView, and its drawable is copied into the widget. A
		// missing bitmap leaves the default image, but the handler still finishes.
		BitmapDrawable bd = (BitmapDrawable) proxyImageView.getDrawable();
		Bitmap bitmap = null;
		if (bd != null) {
			bitmap = bd.getBitmap();
		}
		if (bitmap != null) {				
			remoteViews.setViewVisibility(R.id.newsImageOverlay, View.VISIBLE);
			remoteViews.setImageViewBitmap(R.id.newsWidgetImage, bitmap);						
			updateViews();
			Logger.d("NewsWidgetHandler:onImageLoaded - IMAGE set and updated");
		}
		onFinished();
	}

	@Override
	public void onImageLoadFailed(ImageRequest request, Throwable error) {
		Logger.d("News Widget - Image failed");
		// On failure the default image stays and completion is still reported, so the listener is
		// not left waiting.
		setDefaultImage();
		updateViews();
		onFinished();
	}

	@Override
	public boolean onLowMemory(ImageRequest request) {
		return false;
	}
}
