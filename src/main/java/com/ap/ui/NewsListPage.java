/*
 * Displays one tile's news list inside NewsListActivity, loading items from the content API, from
 * locally cached local news or from saved items, and rendering them through a phone or tablet
 * adapter. The constructor builds the views, scroll gesture and ad block, then starts a load;
 * loadContent and refresh issue requests, the ContentListenerEx callbacks turn responses into
 * loadedItems, and requestsFinished chooses between the full list, a search-filtered list or a
 * message. The flags pendingRequest, contentLoading and refreshContent gate new loads and
 * pull-to-refresh touches, while lastRefresh throttles reloads by a max-stale window in seconds.
 * The activity forwards lifecycle, page-selection and drawer events, which resume the scroll
 * gesture when the page is selected and not paused.
 */
package com.ap.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.DisplayBlockUtils;
import com.ap.SettingsManager;
import com.ap.data.LoadedContentItem;
import com.ap.data.NewsListAdapterBase;
import com.ap.data.NewsListAdapterPhone;
import com.ap.data.NewsListTabletLandscapeAdapter;
import com.ap.data.NewsListTabletPortraitAdapter;
import com.ap.data.RequestHelper;
import com.ap.interfaces.PullToRefreshObject;
import com.ap.interfaces.RefreshListener;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileLocalRequest;
import com.ap.service.tile.TileObject;
import com.ap.ui.gestures.scroll.ScrollGesture;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListenerEx;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.PartnerModules;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import mnn.Android.R;

/**
 * The lint suppression is needed because this view has no (Context, AttributeSet) constructor and
 * can only be built in code with its collaborators.
 */
@SuppressLint("ViewConstructor")
public class NewsListPage extends RelativeLayout implements ContentListenerEx, RefreshListener {	
	/**
	 * For local tiles this block's id is stamped on every item built in loadLocalItems; for
	 * category tiles it is null when the id is not in the hierarchy.
	 */
	private DisplayBlock adDisplayBlock;
	
	private Context context;
	private ListView listView;
	private View messageView;
	private PullToRefresh pullToRefresh;
	private NewsListActivity listActivity;
	private TileObject tile;
	/**
	 * True while an API or local-news request is in flight; it blocks loadContent and
	 * pull-to-refresh touches until a non-stale finish, a failure path or a local callback clears
	 * it.
	 */
	private boolean pendingRequest = false;
	private NewsListAdapterBase adapter;
	private List<LoadedContentItem> loadedItems = new ArrayList<LoadedContentItem>();
	/**
	 * Set when a load starts and cleared by hideLoader; while it is true a new load proceeds only
	 * if refreshContent is set.
	 */
	private boolean contentLoading = false;
	private APApplication application;
	private SparseArray<String> categoryNames;
	private boolean refreshContent = false;
	private boolean paused;
	private boolean selected;
	private ViewGroup rootView;
	/**
	 * Millisecond time of the last completed load; starting at 0 makes the first staleness check
	 * always pass.
	 */
	private long lastRefresh = 0;
	private boolean tipDisplayed = false;
	/**
	 * Random key under which the latest fresh response is retained in the API cache.
	 */
	public String cacheId = null;
	/**
	 * Set by autoRefresh so onContentFailed can keep existing items on screen instead of showing
	 * an error.
	 */
	private boolean isAutoRefreshActive=false;

	/**
	 * Active search text; when non-empty it disables pull-to-refresh and makes requestsFinished
	 * filter results. A new load resets it to empty.
	 */
	private String pendingSearch="";
	private ScrollGesture scrollGesture;	
	/**
	 * Windows in seconds, used both as the request max-stale and against lastRefresh: with 300, a
	 * reload within five minutes of the last one is skipped.
	 */
	private static final int CAPI_MAX_STALE_AUTO_REFRESH = 300;
	private static final int CAPI_MAX_STALE_MANUAL_REFRESH = 60;

	public NewsListPage(NewsListActivity baseActivity, APApplication application, TileObject tile,Context context) {
		super(context);
		this.tile = tile;
		this.context = context;
		this.application = application;
		this.listActivity = baseActivity;

		this.categoryNames = new SparseArray<String>();

		createViews();
		createScrollGesture();
		createAdDisplayBlock();
		// Not forced, but since lastRefresh is still 0 this initial load always goes ahead.
		loadContent(false,CAPI_MAX_STALE_AUTO_REFRESH);
	}

	private void createScrollGesture() {
		scrollGesture = new ScrollGesture();
		// This runs after createViews, so rootView and listView are set when they are
		// passed here.
		scrollGesture.onCreate(listActivity, rootView, listView);
		// Starts disabled; showContents enables it once there are items to scroll.
		scrollGesture.disable();
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		resetActionBar();
	}
	
	/**
	 * Clears every gating flag so a request started before the new intent cannot block the next
	 * load; lastRefresh is kept, so the stale window still applies.
	 */
	public void onNewIntent(){
		pendingRequest = false;
		contentLoading = false;
		refreshContent = false;
		tipDisplayed = false;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {		
		// On tablets a width change can mean a rotation, and re-showing the contents lets
		// initListView swap in the adapter for the new orientation; the list is copied before that
		// adapter may be replaced.
		if (listActivity.isTablet() && w!=oldw && adapter != null) {
			List<LoadedContentItem> list = new ArrayList<LoadedContentItem>(adapter.getContents());
			
			if (pendingRequest) {
				showLoader();
			}
			if (list.size() > 0) {
				showContents(list);
			}
		}
		
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void onResume(){
		paused = false;
		if (adapter != null) {
			adapter.setClickEnabled(true);
		}
		enableScrollGesture();
		
		resetActionBar();
	}
	
	public void onPause(){
		paused = true;
		disableScrollGesture();
	}

	private void contentRequest(ContentRequest request, boolean showLoader, int maxStale) {
		
		contentRequest(new ContentRequest[] {request}, showLoader, maxStale);

	}
	
	/**
	 * Results arrive through onContentRecieved, onStaleContent or onContentFailed, since this page
	 * is passed as the listener; null entries get no max-stale but stay in the array.
	 */
	private void contentRequest(ContentRequest[] request, boolean showLoader, int maxStale){
		this.pendingRequest = true;
		Integer maxStaleInt = Integer.valueOf(maxStale);
		for(ContentRequest r:request){
			if (r != null) {
				r.setMaxStale(maxStaleInt.intValue());
			}
		}
		application.getApi().getContent(request, this);
	}
	
	/**
	 * Picks the ad block by tile kind: the saved-items block, the block of type "localNewsModule",
	 * or the category matching the tile's id tagged as a category index.
	 */
	private void createAdDisplayBlock(){
		if(tile.isSavedItem){
			adDisplayBlock = APUtils.getSavedDisplayBlock(getContext());
		} else if(tile.isLocal()){
			adDisplayBlock=BaseActivity.getCategoryByType("localNewsModule", application.getHierarchy());
		} else {
			adDisplayBlock=DisplayBlockUtils.getCategoryById(tile.dataSourceProperties.id, application.getHierarchy());
			if(adDisplayBlock!=null){
				adDisplayBlock.setPartnerModuleId(PartnerModules.CATEGORY_INDEX);
			}
		}
	}


	private void createViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = (ViewGroup) inflater.inflate(R.layout.news_list, null);
		addView(rootView);
		
		listView  = (ListView) findViewById(R.id.newsListView);
		
		listView.setDivider(null);

		View view = inflater.inflate(R.layout.list_loader, null);

		// The loader header is the list's first child, so getContentScrollY measures its top.
		listView.addHeaderView(view);
		
		messageView = findViewById(R.id.messageView);
		// Registering a listener makes the message view clickable, so taps on it are consumed
		// rather than reaching views behind it.
		messageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		
		// This page is the RefreshListener, so a completed pull calls pullRefresh.
		pullToRefresh = new PullToRefresh(context, new PullToRefreshDisplay(), rootView, this);
	}
	
	/**
	 * Shows pull-to-refresh text in the action bar in place of the title; restore animates the
	 * text out and brings the title back only when that animation ends.
	 */
	private class PullToRefreshDisplay implements PullToRefreshObject {

		@Override
		public void setText(String text) {
			APActionBar apBar =listActivity.getAPActionBar();
			apBar.setAlterText(text);
			apBar.hideTitleContainer();
			apBar.showAlterText();
			
			listActivity.hideActionBarContent();
		}

		@Override
		public void restore() {
			final APActionBar apBar =listActivity.getAPActionBar();

			apBar.flipAlterOut(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation arg0) {
				}
				@Override
				public void onAnimationRepeat(Animation arg0) {
				}
				@Override
				public void onAnimationEnd(Animation arg0) {
					restoreActionBar(apBar);
				}
			});
		}
	}

	/**
	 * Case-insensitive substring match on the title, then the body, in the default locale; an item
	 * matching both is added once, and an empty search matches every item. Example: "rain" matches
	 * a title "Heavy Rain".
	 */
	private List<LoadedContentItem> filterLoadedItems(String search) {
		List<LoadedContentItem> list = new ArrayList<LoadedContentItem>();
		search = search.toLowerCase(Locale.getDefault());
		
		for (int i=0;i<loadedItems.size();i++) {
			LoadedContentItem item = loadedItems.get(i);
			ContentItem contentItem = item.getContentItem();
			
			if (contentItem.getTitle().toLowerCase(Locale.getDefault()).contains(search)) {
				list.add(item);
			} else if (contentItem.getBody().toLowerCase(Locale.getDefault()).contains(search)) {
				list.add(item);
			}
		}
		return list;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Pull gestures are ignored while a request is pending or a search is active.
		if (!pendingRequest && pendingSearch.length() == 0) {
			pullToRefresh.onMotionEvent(event, getContentScrollY());
		}
		return super.dispatchTouchEvent(event);
	}

	public String getBlockName(){
		return (this.tile == null ? "" : this.tile.caption);
	}
	
	
	public ListView getListView(){
		return listView;
	}
	
	private int getContentScrollY(){
		
		// Top of the first child, or 0 with no children, handed to PullToRefresh with each touch
		// event.
		return listView != null && listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
	}
	
	public DisplayBlock getAdDisplayBlock(){
		return adDisplayBlock;
	}
	
	public String getPendingSearch() {
		return pendingSearch;
	}
	public boolean isContentLoaded() {
		return adapter != null;
	}
	
	/**
	 * Saved tiles append the item count: with 3 items the title becomes the tile title plus " 3";
	 * with none or no adapter it is unchanged.
	 */
	public String getTitle() {
		String title = this.tile.getTitle();
		
		if (tile.isSavedItem) {	
			int itemSize = adapter == null ? 0 : adapter.getContentSize();
			if (itemSize > 0) {
				title += " "+itemSize;
			}
		}

		return title;
	}
	
	public void loadContent(boolean forceLoad, int maxStale) {
		
		// Proceeds when no load is in progress or a refresh was requested, and no request is
		// pending.
		if ((!contentLoading || refreshContent) && !pendingRequest) {
			Long timeNow = new Date().getTime();
			// Example: with maxStale 60 and a load 30 s ago, 30000 < 60000, so nothing reloads
			// unless forceLoad is set.
			if (timeNow - lastRefresh < maxStale * 1000 && !forceLoad) {
				//dont reload
				hideLoader();
				isAutoRefreshActive = false;
				
			} else {
				refreshContent = false;

				contentLoading = true;
				pendingSearch = "";
				showLoader();
				loadedItems.clear();
				boolean contentAvailable = false;
				
				if (tile != null) {


				if (tile.isLocal()){
					//load from local news source
					contentAvailable = true;
					// Existing local content goes through refresh, which applies the local
					// staleness check; otherwise items are read from the local cache.
					if (adapter != null && adapter.getContentSize() > 0) {
						refresh(true, maxStale);
					} else {
						// A Handler created here posts to the current thread's looper, so
						// loadLocalItems runs on a later turn after this call returns.
						Handler handler = new Handler();
						handler.post(new Runnable() {
							public void run() {
								loadLocalItems(application.getLocalContentItems().get(((TileLocalObject) tile).getSource()));
							}
						});
					}
				} else if (tile.isSavedItem) {
					contentAvailable = true;
					DisplayBlock block = APUtils.getSavedDisplayBlock(getContext());
					saveCategoryName(block.getId(), block.getName());
					ContentRequest request = new ContentRequest(block);
					// Asks for all saved items in one request.
					request.setItemCount(Integer.MAX_VALUE);
					contentRequest(request, forceLoad, maxStale);					
				} 
				else { 
						
					DisplayBlock block = DisplayBlockUtils.getCategoryById(tile.dataSourceProperties.id, application.getHierarchy());
					if(block != null){
						contentAvailable = true;
						// The multi-request may cover several blocks; the callback records each
						// block's name so processResponseItems can resolve category names by
						// display block id.
						ContentRequest[] request = RequestHelper.createMultiRequest(block,new RequestHelper.Callback() {
							@Override
							public void onDisplayBlockAdded(DisplayBlock displayBlock) {
								saveCategoryName(displayBlock.getId(), displayBlock.getName());
							}
						});
						if(request != null){
							contentRequest(request, forceLoad, maxStale);
						}
					}
				}
			}

				// With no source, the message is shown and lastRefresh is still set, so the stale
				// window throttles retries.
				if (!contentAvailable) {
					showMessage(context.getString(tile.isSavedItem ? R.string.no_saved_items : R.string.no_articles));
					hideLoader();
					listActivity.refreshTitle();
					lastRefresh = new Date().getTime();
				}
			}
		}
	}
	
	private void saveCategoryName(Integer id, String displayBlockName) {
		categoryNames.put(id, displayBlockName);
	}

	private String getCategoryName(Integer id) {
		// Returns null for an id that was never saved.
		return categoryNames.get(id.intValue());
	}

	public TileObject getTileObject() {
		return tile;
	}

	/**
	 * Phones create one adapter and keep it; tablets replace the adapter when its class does not
	 * match the orientation, e.g. rotating to landscape swaps the portrait adapter for a landscape
	 * one, and each new adapter is set on the list.
	 */
	private void initListView(){
		if(!listActivity.isTablet()){
			if (adapter == null) {
				adapter = new NewsListAdapterPhone(listActivity,tile.isSavedItem,SettingsManager.getSettingsPhotos(context), tile.isLocal(), getGroupName());
				listView.setAdapter(adapter);
			}
		}
		else{
			if(listActivity.isPortrait()){
				if(adapter==null || !(adapter instanceof NewsListTabletPortraitAdapter)){
					adapter = new NewsListTabletPortraitAdapter(context,listActivity,tile.isSavedItem,false,SettingsManager.getSettingsPhotos(context), tile.isLocal(), getGroupName());
					listView.setAdapter(adapter);
				}
			}
			else{
				if(adapter==null || !(adapter instanceof NewsListTabletLandscapeAdapter)){
					adapter = new NewsListTabletLandscapeAdapter(context,listActivity,tile.isSavedItem,false,SettingsManager.getSettingsPhotos(context), tile.isLocal(), getGroupName());
					listView.setAdapter(adapter);
				}
			}
		}
	}
	
	private String getGroupName() {
		// The view's tag must be an Integer set before the first showContents, or this cast or
		// unboxing throws; its decimal string is the group name.
		Integer tag = (Integer) getTag();
		return "" + tag.intValue();
	}

	public void onPageScrolled() {
		pullToRefresh.resetView();
	}

	private void resetActionBar(){
		listActivity.showActionBarContent();
		
		APActionBar apBar = listActivity.getAPActionBar();
		apBar.clearAnimations();
		apBar.setTitleDisplayed();	
	}

	public void setRefreshContent(boolean b) {
		this.refreshContent = b;
	}
	
	/**
	 * Despite the messageView check, this starts the pull-to-refresh animation.
	 */
	public void showLoader() {
		if (messageView != null) {
			pullToRefresh.startRefreshAnimation();
		}
	}

	/**
	 * Clearing contentLoading here is what reopens loadContent for the next load.
	 */
	private void hideLoader() {
		this.contentLoading = false;
		
		pullToRefresh.finishedRefreshing();
	}

	protected void showMessage(String message) {
		
		if (messageView != null){
			TextView textView = (TextView) messageView.findViewById(R.id.textViewMessage);
			
			textView.setText(message);
			textView.setVisibility(RelativeLayout.VISIBLE);
			
			messageView.setVisibility(RelativeLayout.VISIBLE);
		}
		// The scroll gesture stays off while a message is shown, until showContents or
		// onDrawerClosed enables it.
		scrollGesture.disable();
	}
	
	protected void hideMessage() {
		if (messageView != null){

			messageView.setVisibility(RelativeLayout.GONE);
		}
	}
	
	protected void showContents( List<LoadedContentItem> contents) {
		hideMessage();
		initListView();
		adapter.setContent(contents);
		adapter.notifyDataSetChanged();
		
		scrollGesture.enable();
	}
	
	/**
	 * Appends to loadedItems, which loadContent or refresh cleared beforehand; a null list leads
	 * to the empty message. Sets lastRefresh either way.
	 */
	private void loadLocalItems(List<ContentItem> contentResults) {
		if (contentResults != null) {
			for (int i=0;i<contentResults.size();i++) {
				loadedItems.add(new LoadedContentItem(adDisplayBlock.getId(), ((TileLocalObject) tile).getSource().getSourceName(), contentResults.get(i)));
			}
		}
		
		if(loadedItems.size()>0){
			showContents(loadedItems);
		}
		else{
			showMessage(context.getString(tile.isSavedItem ? R.string.no_saved_items : R.string.no_articles));
		}
		
		hideLoader();
		isAutoRefreshActive = false;
		lastRefresh = new Date().getTime();
	}

	@Override
	public void onContentFailed(VerveError err) {
		// Callbacks arriving after the page is detached are ignored.
		if (this.getParent() != null) {
			
			// During an auto refresh a failure keeps what is there: an adapter with items only
			// stops the loader, and without an adapter any loaded items are shown; everything else
			// falls through to the error message.
			if (this.isAutoRefreshActive) {
				if (adapter != null) {
					if (adapter.getContentSize() > 0) {
						hideLoader();
						pendingRequest = false;
						return;
					}
				} else if (loadedItems != null && loadedItems.size() > 0) {
					showContents(loadedItems);
					pendingRequest = false;
					return;
				}
			}
			
			String errorString = APUtils.getErrorString(err, context);
			showMessage(errorString);
			requestsFinished(true, errorString, false);
		} 
	}
	
	@Override
	public void onContentRecieved(ContentResponse response) {
		if (this.getParent() != null) {
			// Each fresh response is retained under a new random key, readable through getCacheId.
			UUID uniqueKey = UUID.randomUUID();
			cacheId = uniqueKey.toString();
			APApplication.getInstance().getApi().retainCached(getCacheId(), response);
			List<ContentItem> contents = response.getItems();  
			processResponseItems(contents, response.getDisplayBlock(), false);
			requestsFinished(false, context.getString(R.string.error), false);
			isAutoRefreshActive = false;
			
			lastRefresh = new Date().getTime();
		}
	}
		
	protected String getCacheId() {
		return cacheId != null ? cacheId : null;
	}
	/**
	 * With isStale true the loader and pendingRequest stay set, so stale content is shown while
	 * the request still counts as open.
	 */
	private void requestsFinished(boolean isError, String errorString, boolean isStale) {
		if (loadedItems.size() > 0){
			if (pendingSearch.length() > 0) {
				List<LoadedContentItem> list = filterLoadedItems(pendingSearch);
				if (list.size() == 0) {
					showMessage(context.getString(tile.isSavedItem ? R.string.no_saved_items : R.string.no_articles));
				} else {
					showContents(list);
				}
			} else {
				showContents(loadedItems);
			}
		}
		else{
			if (adapter != null) {
				adapter.clear();
			}
			if (isError) {
				showMessage(errorString);
			} else {
				showMessage(context.getString(tile.isSavedItem ? R.string.no_saved_items : R.string.no_articles));
			}
		}
	
		
		if(!isStale){
			hideLoader();
			pendingRequest=false;
		}
		
		if (tile.isSavedItem) {
			listActivity.refreshTitle();
		}
		
		// The tip is shown once until onNewIntent clears the flag.
		if (!tipDisplayed) {
			tipDisplayed = true;
			
			listActivity.showTip();
		}
	}

	public boolean isTipDisplayed() {
		return tipDisplayed;
	}
	
	/**
	 * Replaces loadedItems wholesale; each item carries the tile title and the category name saved
	 * for its display block id.
	 */
	private void processResponseItems(List<ContentItem> contentResults, DisplayBlock retrieveddb, boolean isStale){
		List<LoadedContentItem> list = new ArrayList<LoadedContentItem>();
		
		String categoryName = tile.getTitle();
		for(int i=0; i<contentResults.size(); i++){
			ContentItem item = contentResults.get(i);
			LoadedContentItem temp = new LoadedContentItem(categoryName, item.getDisplayBlockId(), getCategoryName(item.getDisplayBlockId()), item);

			list.add(temp);
		}
		
		loadedItems = list;
	}
	
	public void pageClosed() {
		pullToRefresh.resetView();		
		resetActionBar();
	}

	@Override
	public void pullRefresh() {
		// Pulling within 60 s of the last load only hides the loader.
		refresh(false, CAPI_MAX_STALE_MANUAL_REFRESH);
	}

	public void autoRefresh(){
		// The flag is set before refresh so a failure of this request finds it.
		isAutoRefreshActive = true;
		refresh(false, CAPI_MAX_STALE_AUTO_REFRESH);
	}

	private void refresh(boolean isContentUpdated, int maxStale) {
		// While a search is active, refreshes are skipped unless the content was updated.
		if (pendingSearch.length() <= 0 || isContentUpdated) {
			
			if(tile.isLocal()){
				Long timeNow = new Date().getTime();
				if (timeNow - lastRefresh < maxStale * 1000) {
					hideLoader();
				} 
				else{
					showLoader();
					loadedItems.clear();
					pendingRequest = true;
					// Both callbacks rebuild the list from whatever the local cache holds for this
					// source, so a failure still shows previously cached items.
					application.refreshLocalNews(new TileLocalRequest.TileLocalRequestListener() {
						@Override
						public void tileLocalRequestFinished() {
							pendingRequest = false;
							hideLoader();
							loadLocalItems(application.getLocalContentItems().get(((TileLocalObject) tile).getSource()));
						}
						
						@Override
						public void tileLocalRequestFailed() {
							pendingRequest = false;
							hideLoader();
							loadLocalItems(application.getLocalContentItems().get(((TileLocalObject) tile).getSource()));
						}
					}, true, true);
				}
			} 
			else {
				// Saved tiles pass isSavedItem as forceLoad, so they reload regardless of the
				// stale window.
				loadContent(tile.isSavedItem, maxStale);
			}
		}
	}

	public void refreshImages() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	public void search(String search) {
		// Repeating the current search does nothing; clearing it restores the full list when there
		// is one.
		if (!search.equals(pendingSearch)) {
			pendingSearch = search;
			
			if (search.length() > 0) {
				searchOffline(search);
			} else {
				if (loadedItems.size() > 0) {
					showContents(loadedItems);
				}
			}
		}
	}
	
	private void searchOffline(String search) {
		pendingRequest = true;
		
		List<LoadedContentItem> list = filterLoadedItems(search);
		if (list.size() > 0) {
			showContents(list);
		} else {
			if (adapter != null) {
				adapter.clear();
			}
			showMessage(context.getString(tile.isSavedItem ? R.string.no_saved_items : R.string.no_articles));
		}

		pendingRequest = false;
	}
	
	@Override
	public void onStaleContent(ContentResponse response) {
		if (this.getParent() != null) {
			List<ContentItem> contents = response.getItems();
			processResponseItems(contents, response.getDisplayBlock(), true);
			requestsFinished(false, context.getString(R.string.error), true);
		}
	}

	public boolean isSavedContent() {
		return tile != null ? tile.isSavedItem : false;
	}
	

	private void restoreActionBar(final APActionBar apBar) {
		listActivity.showActionBarContent();
		apBar.showTitle();
	}

	@Override
	protected void onDetachedFromWindow() {
		hideLoader();
		super.onDetachedFromWindow();
	}
	
	/**
	 * Auto refresh reloads only if 300 s have passed since the last load.
	 */
	public void onPageSelected() {
		selected = true;
		enableScrollGesture();
		this.application.getTracker().trackGACategoryView(tile.getTitle());
		autoRefresh();
	}
	
	public void onPageDeselected() {
		selected = false;
		disableScrollGesture();
	}
	
	public boolean isPageSelected() {
		return selected;
	}
	
	private void disableScrollGesture() {
		scrollGesture.onPause();	
	}

	/**
	 * Resumes only when the page is both selected and not paused, since both onResume and
	 * onPageSelected call this.
	 */
	private void enableScrollGesture() {
		if (!paused && selected) {
			scrollGesture.onResume();
		}
	}

	public void onDrawerOpened() {
		scrollGesture.disable();		
	}

	public void onDrawerClosed() {
		scrollGesture.enable();		
	}
}
