/*
 * Shows one gallery category as photo tile rows or, for video galleries, news-list items.
 * loadContent requests the category's content block; onContentRecieved either collects image pairs
 * into mediaItems, cuts them into rows with generateListData and binds TilePhotoGalleryAdapter, or
 * wraps video items for a news-list adapter. The tile adapter scales each row to one shared height
 * filling the display width, and ImageListener with updatePendingImages counts open image requests
 * to toggle a loading-more indicator. The scroll gesture resumes only while the page is selected
 * and not paused, and tapping a tile opens SwipePhotoGallery at that photo.
 */
package com.ap.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.SettingsManager;
import com.ap.data.GalleryCategory;
import com.ap.data.LoadedContentItem;
import com.ap.data.NewsListAdapterBase;
import com.ap.data.NewsListTabletLandscapeAdapter;
import com.ap.data.NewsListTabletPortraitAdapter;
import com.ap.ui.gestures.scroll.ScrollGesture;
import com.ap.ui.swipegallery.SwipePhotoGallery;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.ContentListener;
import com.garrotor.capi.ContentRequest;
import com.garrotor.capi.ContentResponse;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.MediaItem;
import com.garrotor.capi.PartnerModules;
import com.garrotor.capi.VerveError;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageRequest;
import si.garratia.inuit.android.io.ImageRequestListener;
import si.garratia.inuit.android.ui.Utils;
import si.garratia.inuit.android.util.Descriptor;

/**
 * This class represents one category in gallery module.
 * The page contains ListView which holds items.
 */
@SuppressLint("ViewConstructor")
public class GalleryPage extends LinearLayout implements ContentListener {

    /**
     * Tiles per row for each device and orientation. generateListData uses them as arrayCount to
     * cut rows, and getView uses them as colNum to reserve width for empty columns in a short row.
     * PHONE_LANDSCAPE and TABLET_PORTRAIT share the value 3.
     */
    private static final int PHONE_PORTRAIT = 2;
    private static final int PHONE_LANDSCAPE = 3;
    private static final int TABLET_PORTRAIT = 3;
    private static final int TABLET_LANDSCAPE = 5;
    /**
     * Gap between tiles in dip. The constructor converts it to marginInPixels, which serves as the
     * right margin between tiles and as the top padding of each row.
     */
    private static final int PHOTO_MARGIN = 2;

    private ViewGroup rootView;
    /**
     * Set by onPageSelected and cleared by onPageDeselected; enableScrollGesture needs it true and
     * paused false.
     */
    private boolean selected;

    //data (pair) <ContentItem, MediaItem>
    private List<Pair<ContentItem, MediaItem>> mediaItems = new ArrayList<Pair<ContentItem, MediaItem>>();
    /**
     * mediaItems cut into rows: each inner list holds up to arrayCount pairs, and only the last
     * may be shorter. The same list object is passed to TilePhotoGalleryAdapter, so clearing it
     * here also empties the adapter's rows.
     */
    private List<List<Pair<ContentItem, MediaItem>>> listData = new ArrayList<List<Pair<ContentItem, MediaItem>>>();

    //cached photo widths per url, for each orientation
    private Hashtable<String, Integer> portraitWidths = new Hashtable<String, Integer>();
    /**
     * The first width stored for a URL wins. Later getView calls reuse it instead of the newly
     * scaled width, so a photo keeps the same width each time its row is rebound in that
     * orientation.
     */
    private Hashtable<String, Integer> landscapeWidths = new Hashtable<String, Integer>();

    private ListView listView;
    private GalleryCategory category;
    private boolean isVideoGallery;
    private DisplayBlock adDisplayBlock;
    private ScrollGesture scrollGesture;
    /**
     * True between onPause and onResume; while it is set, enableScrollGesture does nothing.
     */
    private boolean paused;

    private View viewLoadingMore;
    /**
     * Image requests created but not yet loaded, failed or dropped. It is incremented and
     * decremented only through updatePendingImages, and reset to zero whenever rows are rebuilt or
     * content is requested.
     */
    private int pendingImages = 0;
    /**
     * True while a delayed indicator update is queued, so a burst of count changes posts a single
     * Runnable.
     */
    private boolean pendingUpdateLoadView = false;
    /**
     * Cleared when a tap starts SwipePhotoGallery and set again in onResume, so further taps
     * before the page resumes start no second activity.
     */
    private boolean clickEnabled = true;
    /**
     * Row size picked by generateListData; getView multiplies it by the row position to find a
     * tile's index in mediaItems.
     */
    private int arrayCount;
    /**
     * Holds 1 only until the constructor converts PHOTO_MARGIN to pixels.
     */
    private int marginInPixels = 1;

    //message text and loader
    private View messageView;

    //flag that shows if loadContent() is already called
    private boolean loadContentCalled = false;
    /**
     * Video items from the last response, kept so onSizeChanged can refill a fresh adapter after
     * rotation; null until the first video response.
     */
    private List<LoadedContentItem> loadedVideoItems;

    private Context context;
    private GalleryActivity baseActivity;
    private APApplication application;

    public GalleryPage(GalleryCategory category, GalleryActivity activity, APApplication app, boolean isVideoGallery,
                       Context context) {
        super(context);
        this.baseActivity = activity;
        this.application = app;
        this.context = context;
        this.category = category;
        this.isVideoGallery = isVideoGallery;
        pendingImages = 0;

        // Order matters here: createView reads context and isVideoGallery set above, and
        // createScrollGesture needs the rootView and listView that createView creates.
        createView();
        createAdDisplayBlock();

        marginInPixels = Utils.pixFromDip(PHOTO_MARGIN, activity);

        createScrollGesture();
    }

    private void createScrollGesture() {
        scrollGesture = new ScrollGesture();
        scrollGesture.onCreate(baseActivity, rootView, listView);
        // The gesture starts disabled and is enabled only after content has been shown, in
        // photosShowContent or onContentRecieved.
        scrollGesture.disable();
    }

    /**
     * For tablets when device turns, we have to remake listView
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        //rebuild listview
        if (w != oldw || h != oldh) {
            // Rebuilding happens only on tablets; phone pages keep their current adapter after a
            // size change.
            if (baseActivity.isTablet()) {
                if (!isVideoGallery) {
                    // generateListData appends, so rows are cleared first, and pendingImages
                    // restarts at zero because the new adapter rebinds every tile. Example: 12
                    // photos give 4 rows of 3 in tablet portrait, and rows of 5, 5 and 2 in
                    // landscape.
                    pendingImages = 0;
                    listData.clear();
                    generateListData();

                    listView.setAdapter(new TilePhotoGalleryAdapter(context, listData));

                } else {

                    // Video pages are rebuilt only when a response has already filled
                    // loadedVideoItems, using the adapter class for the new orientation.
                    if(loadedVideoItems != null && loadedVideoItems.size() > 0){
                        //instantiate and fill adapter with downloaded items
                        NewsListAdapterBase adapter;

                        if (baseActivity.isPortrait()) {
                            adapter = new NewsListTabletPortraitAdapter(context, baseActivity,
                                    category.isSaved(), isVideoGallery, SettingsManager.getSettingsPhotos(context),
                                    category.isLocal(), getGroupName());
                        } else {
                            adapter = new NewsListTabletLandscapeAdapter(context, baseActivity,
                                    category.isSaved(), isVideoGallery, SettingsManager.getSettingsPhotos(context),
                                    category.isLocal(), getGroupName());
                        }

                        for (int i = 0; i < loadedVideoItems.size(); i++) {
                            adapter.addContent(loadedVideoItems.get(i));
                        }
                        listView.setAdapter(adapter);
                    }
                }
            }
        }
    }

    /**
     * Returns name of page, built from the page number stored in the tag.
     *
     * @return page name
     */
    public String getGroupName() {
        // The tag must hold an Integer set by the page's owner: a null tag throws
        // NullPointerException and another type throws ClassCastException. Example: tag 3 gives
        // "3".
        return ((Integer) getTag()).intValue() + "";
    }

    /**
     * Creates main view
     */
    private void createView() {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.tile_photo_gallery, null);

        listView = (ListView) rootView.findViewById(R.id.tile_photo_gallery_list);
        // Only photo pages use the loading-more indicator, which updatePendingImages shows and
        // hides; in video pages viewLoadingMore stays null.
        if (!isVideoGallery) {
            viewLoadingMore = rootView.findViewById(R.id.gallery_loading_more);
            pendingImages = 0;
        } else {
            listView.setBackgroundResource(R.color.white);
            listView.setDivider(null);
        }
        addView(rootView);

        //set color for message area
        messageView = findViewById(R.id.tileGallery_messageView);
        TextView messageText = (TextView) messageView.findViewById(R.id.textViewMessage);
        if (isVideoGallery) {
            messageView.setBackgroundColor(Color.WHITE);
            messageText.setTextColor(getResources().getColor(R.color.message));
        } else {
            messageView.setBackgroundColor(Color.BLACK);
            messageText.setTextColor(getResources().getColor(R.color.message_dark));
        }

        // Every page starts with the spinner showing until content or an error arrives.
        showLoader();
    }

    /**
     * Creates AdDisplayBlock.
     */
    private void createAdDisplayBlock() {
        // Both branches take the category's block; only non-saved categories get the
        // CATEGORY_INDEX partner module id set on it.
        if (category.isSaved()) {
            adDisplayBlock = category.getCategoryBlock();
        } else {
            adDisplayBlock = category.getCategoryBlock();
            adDisplayBlock.setPartnerModuleId(PartnerModules.CATEGORY_INDEX);
        }
    }

    public DisplayBlock getAdDisplayBlock() {
        return adDisplayBlock;
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Shows loading icon
     */
    private void showLoader() {
        // Does nothing before createView has found messageView.
        if (messageView != null) {
            messageView.findViewById(R.id.textViewMessage).setVisibility(View.GONE);
            messageView.findViewById(R.id.messageLoader).setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays error message
     *
     * @param text - text of the message
     */
    protected void showMessage(String text) {
        if (messageView != null) {
            TextView tv = (TextView) messageView.findViewById(R.id.textViewMessage);
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
            messageView.findViewById(R.id.messageLoader).setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides message
     */
    private void hideMessage() {
        // Besides hiding the message area, this reveals the loading-more indicator on photo pages;
        // updatePendingImages hides it again once no image requests remain.
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
        if (viewLoadingMore != null) {
            viewLoadingMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when page connection is established
     */
    public void connectionEstablished() {
        //if loadContent was called, but we had no connection, clear flag
        if (mediaItems == null || mediaItems.size() == 0) {
            // Clears the flag only when no photos were collected, so the next loadContent sends a
            // fresh request; a page that already has photos keeps the flag and is not reloaded.
            loadContentCalled = false;
        }
    }

    /**
     * It asks for content or if it is already downloaded, shows it
     */
    public void loadContent() {
        // Runs once until connectionEstablished or clearPage clears the flag, so repeated calls do
        // not send duplicate requests.
        if (!loadContentCalled) {
            showLoader();

            //set flag
            loadContentCalled = true;

            //reset pending images
            pendingImages = 0;
            
            if (category != null) {
                //request content unless photo data is already present
                if ((mediaItems.size() == 0 || isVideoGallery)) {
                    // Video galleries request each time this runs, since their items are not kept
                    // in mediaItems; photo pages with photos already collected rebuild rows
                    // without a request. The answer comes back to onContentRecieved or
                    // onContentFailed on this page.
                    application.getApi().getContent(new ContentRequest(category.getContentBlock()), this);

                } else {
                    //content is already present, insert it
                    photosShowContent();
                }
            }
        }
    }

    /**
     * Clear page.
     */
    public void clearPage() {
        // Only photo pages fill listData, so when rows exist the adapter found here is the tile
        // adapter. mediaItems is kept, so the next loadContent rebuilds the rows without a new
        // request.
        if (listData.size() != 0) {

            listData.clear();

            //for reloading use adapter so the loader can be shown
            ListAdapter adapter = listView.getAdapter();
            if(adapter != null) {
                TilePhotoGalleryAdapter galleryAdapter = (TilePhotoGalleryAdapter) adapter;
                galleryAdapter.notifyDataSetChanged();
            }

            loadContentCalled = false;

            showLoader();
        }
    }

    @Override
    public void onContentFailed(VerveError verveError) {
        // A page that is no longer attached to a parent view ignores the callback and leaves its
        // views unchanged.
        if (getParent() == null) {
            return;
        }

        String errorStr = APUtils.getErrorString(verveError, context);

        //show error message
        showMessage(errorStr);
    }

    /**
     * Load content and hide loader/message
     */
    private void photosShowContent() {
        // Each call builds a new adapter over listData; the rows must be empty beforehand because
        // generateListData appends to them.
        if (mediaItems.size() > 0) {
            //prepare data
            generateListData();

            //set adapter
            listView.setAdapter(new TilePhotoGalleryAdapter(context, listData));
            
            //hide loader and message view
            hideMessage();
            
            //enable scroll gesture
            scrollGesture.enable();
        } else {
            //no content available
            //show message
            showMessage(context.getString(R.string.not_available));
            
            //disable scroll gesture
            scrollGesture.disable();
        }
    }

    /**
     * Called when content is received
     */
    @Override
    public void onContentRecieved(ContentResponse response) {
        // Same detach check as in onContentFailed.
        if(getParent() == null) {
            return;
        }
        if(!isVideoGallery) {
            // Each content item adds one pair per image media, so an item with three media of
            // which two are images adds two pairs sharing that item; null and non-image media are
            // skipped. Pairs are appended to whatever mediaItems already holds.
            for (ContentItem ci : response.getItems()) {
                List<MediaItem> medias = ci.getMediaItems();
                if (medias != null && medias.size() > 0) {
                    for (MediaItem mi : medias) {
                        if (mi != null && APUtils.isMediaItemImage(mi)) {
                            mediaItems.add(new Pair<ContentItem, MediaItem>(ci, mi));
                        }
                    }
                }
            }

            photosShowContent();
        } else {
            List<ContentItem> contents = response.getItems();
            boolean addItem;

            // Replaced on every video response, so onSizeChanged rebuilds from the latest items
            // only.
            loadedVideoItems = new ArrayList<LoadedContentItem>();

            // Every wrapped item records the name and id of the display block that answered.
            String sub = response.getDisplayBlock().getName();
            int subId = response.getDisplayBlock().getId();

            //add items to loadedVideoItems
            for (int i = 0; i < contents.size(); i++) {
                ContentItem conItem = contents.get(i);
                LoadedContentItem item;

                if (conItem != null) {
                    addItem = true;

                    //when we display video content from saved videos, we have to check if content item has video card
                    if (category.isSaved() && !hasVideo(contents.get(i))) {
                        // Saved categories keep only content items with at least one video media.
                        addItem = false;
                    }

                    if (addItem) {
                        item = new LoadedContentItem(subId, sub, conItem);
                        loadedVideoItems.add(item);
                    }
                }
            }

            //if there are new items
            if (loadedVideoItems.size() != 0) {
                //instantiate and fill adapter with downloaded items
                NewsListAdapterBase adapter = null;

                // adapterIndex stays 0 and adapter starts null, so each response builds a new
                // adapter for the current orientation.
                int adapterIndex = 0;

                if (baseActivity.isPortrait()) {
                    if (adapterIndex == 0 || !(adapter instanceof NewsListTabletPortraitAdapter)) {
                        adapter = new NewsListTabletPortraitAdapter(context, baseActivity,
                                category.isSaved(), isVideoGallery, SettingsManager.getSettingsPhotos(context),
                                category.isLocal(), getGroupName());
                    }
                } else {
                    if (adapterIndex == 0 || !(adapter instanceof NewsListTabletLandscapeAdapter)) {
                        adapter = new NewsListTabletLandscapeAdapter(context, baseActivity,
                                category.isSaved(), isVideoGallery, SettingsManager.getSettingsPhotos(context),
                                category.isLocal(), getGroupName());
                    }
                }

                //clear adapter
                adapter.clear();


                for (int i = 0; i < loadedVideoItems.size(); i++) {
                    adapter.addContent(loadedVideoItems.get(i));
                }
                // Hides the spinner before the adapter is attached.
                hideMessage();
                listView.setAdapter(adapter);

                //enable scroll gesture
                scrollGesture.enable();

            }else{

                //show message
                showMessage(context.getString(R.string.not_available));

                //disable scroll gesture
                scrollGesture.disable();
            }
        }
    }

    /**
     * Checks content item if it has video card.
     *
     * @param item - item to check for video card
     * @return - true if item has video card, false otherwise
     */
    private boolean hasVideo(ContentItem item) {
        // Expects a non-null media list; an entry without a media type is not a video.
        List<com.garrotor.capi.MediaItem> tmpItems = item.getMediaItems();
        // Returns on the first video media; an empty list gives false.
        for (com.garrotor.capi.MediaItem mediaItem : tmpItems) {
            if (APUtils.isMediaItemVideo(mediaItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generates listView data. Creates data list used later in adapter
     */
    private void generateListData() {
        //find out number of positions in the list at one time
        if (!baseActivity.isTablet()) {
            // Recomputed on every rebuild, so after rotation the rows match the new orientation.
            if (baseActivity.isPortrait()) {
                arrayCount = PHONE_PORTRAIT;
            } else {
                arrayCount = PHONE_LANDSCAPE;
            }
        } else {
            if (baseActivity.isPortrait()) {
                arrayCount = TABLET_PORTRAIT;
            } else {
                arrayCount = TABLET_LANDSCAPE;
            }
        }

        //make list data
        int size = mediaItems.size();
        // Cuts mediaItems into rows of arrayCount, skipping null pairs without counting them.
        // Example: 7 pairs with arrayCount 3 give rows [0,1,2], [3,4,5] and [6]; the last partial
        // row is added after the loop.
        int counter = 0;

        List<Pair<ContentItem, MediaItem>> subList = null;
        for (int i = 0; i < size; i++) {
            Pair<ContentItem, MediaItem> pair = mediaItems.get(i);
            if (pair != null) {
                if(counter == 0) {
                    //initialize new list of items
                    subList = new ArrayList<Pair<ContentItem, MediaItem>>();
                }

                //add photo to list
                subList.add(pair);
                counter++;

                //if correct number of items are added to subList
                if (counter == arrayCount) {
                    //start with new list of items
                    counter = 0;

                    //save previous
                    listData.add(subList);

                    //prepare for new entries
                    subList = null;
                }
            }
        }

        //if there are items left, add them
        if(subList != null && subList.size() > 0){
            listData.add(subList);
        }
    }

    /**
     * Sets a new adapter with the same data, so the images are loaded again
     */
    public void onStop() {
        // Swaps in a new tile adapter over the same rows, so the list rebinds every tile and
        // requests its image again.
        TilePhotoGalleryAdapter adapter = (TilePhotoGalleryAdapter) listView.getAdapter();
        if (adapter != null) {
            listView.setAdapter(new TilePhotoGalleryAdapter(getContext(), adapter.data));
        }
    }

    public void onResume() {
        // Re-allows tile taps, which the last tap turned off before starting the swipe gallery.
        clickEnabled = true;
        paused = false;

        enableScrollGesture();
    }

    public void onPause() {
        paused = true;
    }

    /**
     * Enables scroll gesture, if page is selected and is not paused
     */
    public void onPageSelected() {
        // Selection alone does not resume the gesture while the page is paused.
        selected = true;
        enableScrollGesture();
    }

    /**
     * Disables scroll gesture
     */
    public void onPageDeselected() {
        selected = false;
        // Deselection pauses the gesture whatever the paused state.
        disableScrollGesture();
    }

    private void disableScrollGesture() {
        scrollGesture.onPause();
    }

    /**
     * Enables scroll gesture. Enables, only when page is not paused and is selected
     */
    private void enableScrollGesture() {
        if (!paused && selected) {
            scrollGesture.onResume();
        }
    }

    /**
     * Updates pending number of requests
     *
     * @param number - change in the number of pending requests
     */
    private void updatePendingImages(int number) {
        // Changes the count at once but updates the indicator at most once per 200 ms: the first
        // change posts a Runnable, and later changes only adjust pendingImages until it runs and
        // reads the count. Example: three requests created and two loaded within that window leave
        // 1, so the indicator is shown. Without a handler the count changes but no update is
        // queued.
        pendingImages += number;
        if (!pendingUpdateLoadView) {
            Handler handler = getHandler();

            //update handler
            if (handler != null) {
                pendingUpdateLoadView = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pendingImages > 0) {
                            //show loader if not already shown
                            if (viewLoadingMore.getVisibility() != View.VISIBLE) {
                                viewLoadingMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //hide loader if not already hidden
                            if (viewLoadingMore.getVisibility() != View.GONE) {
                                viewLoadingMore.setVisibility(View.GONE);
                            }
                        }

                        //reset indicator that handler is updating views
                        pendingUpdateLoadView = false;
                    }
                }, 200);
            }
        }
    }

    /**
     * Listener for image loading requests.
     * Keeps track on pending requests.
     */
    private class ImageListener implements ImageRequestListener, ImageHelper.ImageHelperCallback<Void> {
        /**
         * Tile this listener reports for. Its pending flag makes each request count once, since
         * increments happen only when the flag is off and decrements only when it is on.
         */
        private GalleryPageImageView img;

        public ImageListener(GalleryPageImageView img) {
            this.img = img;
        }

        @Override
        public void onImageLoadFailed(ImageRequest imageRequest, Throwable throwable) {
            // Failure and success both end the request, so both decrement; a tile whose request
            // was already dropped in getView is no longer pending and is skipped.
            if (img.isPending()) {
                img.setPending(false);
                updatePendingImages(-1);
            }
        }

        @Override
        public void onImageLoaded(ImageRequest imageRequest, Descriptor<Bitmap> bitmapDescriptor) {
            if (img.isPending()) {
                img.setPending(false);
                updatePendingImages(-1);
            }
        }

        @Override
        public void onImageLoadingStarted(ImageRequest imageRequest) {
        }

        @Override
        public boolean onLowMemory(ImageRequest imageRequest) {
            return false;
        }

        @Override
        public void onImageRequestCreated(ImageRequest imageRequest, Void aVoid) {
            // A new request on a tile that is already pending adds nothing, keeping one count per
            // tile.
            if (!img.isPending()) {
                img.setPending(true);
                updatePendingImages(1);
            }
        }
    }

    /**
     * Adapter for photo tile gallery
     */
    private class TilePhotoGalleryAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        /**
         * Row list held by reference; onStop passes the same list to a fresh adapter.
         */
        private List<List<Pair<ContentItem, MediaItem>>> data;

        public TilePhotoGalleryAdapter(Context context, List<List<Pair<ContentItem, MediaItem>>> data) {
            this.data = data;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id.
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type lets any recycled row be reused, which is why getView adjusts its
            // tile count.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            List<Pair<ContentItem, MediaItem>> items = data.get(position);
            final int size = items.size();

            View view = convertView;
            ViewHolder viewHolder = new ViewHolder();
            // A new row gets one image view per pair in this row.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.tile_photo_gallery_list_item, null);

                //adapt viewHolder to new inflated view
                viewHolder.container = (LinearLayout) view.findViewById(R.id.linear_layout_tile_photos);
                viewHolder.img = new ArrayList<GalleryPageImageView>();
                for (int i = 0; i < size; i++) {
                    GalleryPageImageView image = new GalleryPageImageView(baseActivity);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setClickable(true);
                    image.setPending(false);
                    viewHolder.img.add(image);
                    viewHolder.container.addView(image);
                }

                //store current views
                view.setTag(viewHolder);
            } else {
                // A recycled row may hold a different number of tiles, for example a full row
                // reused for a shorter last row, so tiles are added or removed to match.
                viewHolder = (ViewHolder) view.getTag();

                //check how many images were last binded
                if (viewHolder.img.size() < size) {
                    //add views
                    for (int i = viewHolder.img.size(); i < size; i++) {
                        GalleryPageImageView image = new GalleryPageImageView(baseActivity);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        image.setClickable(true);
                        image.setPending(false);
                        viewHolder.img.add(image);
                        viewHolder.container.addView(image);
                    }
                } else if (viewHolder.img.size() > size) {
                    //remove views
                    for (int i = viewHolder.img.size() - 1; i > size - 1; i--) {
                        // Tiles are removed from the end, keeping container children and the img
                        // list at the same indexes; a removed tile that was pending gives back its
                        // count.
                        GalleryPageImageView imgView = viewHolder.img.get(i);
                        viewHolder.container.removeViewAt(i);
                        viewHolder.img.remove(i);

                        if (imgView.isPending()) {
                            //cancel pending requests
                            imgView.setPending(false);
                            updatePendingImages(-1);
                        }
                    }
                }
            }

            //cancel any pending requests
            for (int i = 0; i < viewHolder.img.size(); i++) {
                // Only the flag and count change here: a late callback from the old request then
                // finds the tile not pending and skips its decrement, and the new load below
                // counts again.
                GalleryPageImageView imgView = viewHolder.img.get(i);
                if (imgView.isPending()) {
                    imgView.setPending(false);
                    updatePendingImages(-1);
                }
            }

            //get current display width
            Rect rect = new Rect();
            // The width comes from the window's visible frame, not from the list view.
            baseActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int dispWidth = rect.right - rect.left;

            //find the smallest image
            int posMin = 0;
            // Picks the row's shortest photo, with the first winning on equal heights. Its height
            // becomes the shared height, and its width starts the total.
            int minVal = Integer.MAX_VALUE;
            MediaItem item;
            for (int i = 0; i < size; i++) {
                Pair<ContentItem, MediaItem> pair = items.get(i);
                item = pair.second;

                if (item.getHeight() < minVal) {
                    minVal = item.getHeight();
                    posMin = i;
                }
            }

            //get height of smallest image
            Pair<ContentItem, MediaItem> pair = items.get(posMin);
            item = pair.second;
            int minHeight = item.getHeight();

            //get total width
            int overScaledWidth = 0;
            int totalContentWidth = item.getWidth();   //all widths
            float scaleRatio;
            // Starts as the column count for this device and orientation. The loop below counts it
            // down once per tile, leaving the number of empty columns in a short row.
            int colNum = baseActivity.isPortrait() ? PHONE_PORTRAIT : PHONE_LANDSCAPE;  //default number of columns
            if (baseActivity.isTablet()) {
                if (baseActivity.isPortrait()) {
                    colNum = TABLET_PORTRAIT;
                } else {
                    colNum = TABLET_LANDSCAPE;
                }
            }

            for (int i = 0; i < size; i++) {
                if (i != posMin) {
                    pair = items.get(i);
                    item = pair.second;

                    //add width using (scaled image height / original image height) * scaled width
                    //and define new width and height
                    scaleRatio = (float) minHeight / (float) item.getHeight();
                    int itemWidth = (int) (scaleRatio * item.getWidth());
                    item.setWidth(itemWidth);
                    item.setHeight(minHeight);

                    totalContentWidth += itemWidth;
                }

                //add margin
                if (i != size - 1) {
                    // One margin per gap between tiles, none after the last.
                    overScaledWidth += marginInPixels;
                }

                colNum--;
            }

            //add widths and margins for empty columns
            if(colNum > 0){
                // item is the last photo processed above and is already at minHeight, so each
                // empty column adds that photo's width, and a short row is scaled as if filled
                // with copies of it.
                scaleRatio = (float) minHeight / (float) item.getHeight();
                int itemWidth = (int) (scaleRatio * item.getWidth());

                for(int i = 0; i < colNum; i++){
                    totalContentWidth += itemWidth;
                    //add margin
                    if (i != colNum - 1) {
                        overScaledWidth += marginInPixels;
                    }
                }
            }

            //scale ratio is between actual screen width (without margins) and total content width
            scaleRatio = (float) (dispWidth - overScaledWidth) / (float) (totalContentWidth);

            //scale height by ratio
            int finalHeight = (int) (minHeight * scaleRatio);

            //size and load each image
            int finalWidth;
            // Worked example, phone portrait with 2 columns, a 2 px margin and a 720 px display:
            // photos 400x300 and 300x600 give minHeight 300, and the second becomes 150x300, for a
            // total of 550 plus one margin. The ratio 718/550 ≈ 1.305 makes both tiles 391 high,
            // 522 and 195 wide, 719 px with the gap. A width already cached for the URL replaces
            // the computed one.
            for (int i = 0; i < size; i++) {
                pair = items.get(i);
                item = pair.second;
                GalleryPageImageView image = viewHolder.img.get(i);

                //define the width and height of cell
                finalWidth = (int) (scaleRatio * item.getWidth());
                if (baseActivity.isPortrait()) {
                    //set the final width
                    if(portraitWidths.containsKey(item.getUrl())) {
                        item.setWidth(portraitWidths.get(item.getUrl()));
                        finalWidth = portraitWidths.get(item.getUrl());
                    } else {
                        portraitWidths.put(item.getUrl(), finalWidth);
                        item.setWidth(finalWidth);
                    }
                } else {
                    if(landscapeWidths.containsKey(item.getUrl())) {
                        item.setWidth(landscapeWidths.get(item.getUrl()));
                        finalWidth = landscapeWidths.get(item.getUrl());
                    } else {
                        landscapeWidths.put(item.getUrl(), finalWidth);
                        item.setWidth(finalWidth);
                    }
                }
                item.setHeight(finalHeight);

                // Maps row and column back to the photo's index in mediaItems: row 2, column 1
                // with arrayCount 3 gives 7.
                final int swipePos = arrayCount * position + i;
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickEnabled) {

                            int pos = swipePos;
                            // An index above mediaItems.size() falls back to the first photo.
                            if(pos > mediaItems.size()){
                                pos = 0;
                            }

                            Intent intent = SwipePhotoGallery.createIntent(baseActivity, mediaItems, pos, false,
                                    isVideoGallery ? SwipePhotoGallery.SwipePhotoGalleryType.VIDEO_GALLERY
                                            : SwipePhotoGallery.SwipePhotoGalleryType.PHOTO_GALLERY);
                            baseActivity.startActivity(intent);
                            // Blocks further taps until onResume.
                            clickEnabled = false;
                        }
                    }
                });


                // The tile was added to a LinearLayout without params, so it carries
                // LinearLayout.LayoutParams.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
                lp.width = finalWidth;
                lp.height = finalHeight;

                //check how many horizontal gaps should be added
                if (i != size - 1) {
                    // Only gaps between tiles get a right margin; the last tile has none.
                    lp.rightMargin = marginInPixels;
                }

                // Width and crop are appended with '&', so the media URL is expected to carry a
                // query string already; the English locale keeps the digits ASCII.
                String imageUrl = String.format(Locale.ENGLISH, "%s&width=%d&crop=false", item.getUrl(), finalWidth);

                ImageListener listener = new ImageListener(image);
                // A transparent placeholder shows while loading; ImageListener callbacks mark the
                // tile pending when the request is created and clear it on load or failure.
                ImageHelper.onImageView(image, imageUrl, listener, null)
                        .setLoadingResourceId(android.R.color.transparent)
                        .addImageLoadListener(new ImageListener(image)).load();
            }

            //set padding (space between views)
            view.setPadding(0, marginInPixels, 0, 0);

            return view;
        }

        /**
         * View holder used to store views (ImageViews)
         */
        private class ViewHolder {
            /**
             * Children of container line up by index with img, which the removal loop in getView
             * relies on.
             */
            public LinearLayout container;
            public List<GalleryPageImageView> img;
        }
    }
}
