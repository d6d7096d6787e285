/*
 * Shows the items the user has saved as a list of stories or a grid of photos, with a pair of
 * buttons to switch between them and the last choice kept in UserProfileStore. Each resume reloads
 * both collections on a background AsyncTask into shared fields, then rebuilds the whole screen on
 * the UI thread from them. The stories and photos views read those fields when they are built, and
 * the button fields must be set before either view is opened. Tapping an item opens the article
 * pager or photo viewer with the full list of IDs or URLs and the tapped index.
 */
package com.ap.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.touchlab.ir.UserActionLog;

import com.ap.Enums;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.MergedContentHelper;
import com.ap.ui.article.ArticlePagerActivity;
import com.ap.ui.photos.PhotoActivity;
import com.ap.utils.TrackerUtils;
import com.ap.widgets.ContentAdapter;
import com.ap.widgets.SavedGalleryAdapter;
import com.ap.widgets.pulltorefresh.PullToRefreshBase;
import com.ap.widgets.pulltorefresh.PullToRefreshListView;
import com.google.android.apps.analytics.easytracking.EasyTracker;

import java.util.List;

import mnn.Android.R;

public class SavedItemsActivity extends HomeActivity {
    private static final Logger logger = new Logger(SavedItemsActivity.class);
    private List<Content> savedContents;
    private List<Media> savedMedia;
    /**
     * Restored from UserProfileStore in onCreate and rewritten by each button click; it decides
     * which view generateSavedItems opens first.
     */
    private Enums.SavedItemsState savedItemsState;
    private Button storiesButton;
    private Button photosButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserProfileStore userProfileStore = new UserProfileStore(this);
        savedItemsState = (userProfileStore.getSavedItemsState());

        Intent myIntent = getIntent();
        // A missing extra gives -1, which is passed to selectTab unchanged.
        selectTab(myIntent.getIntExtra(Enums.AppIntent.SELECTED_TAB.toString(), -1));

        logger.d("selectedTab: " + myIntent.getIntExtra(Enums.AppIntent.SELECTED_TAB.toString(), -1));

        // Shown until the background load finishes; onPostExecute may replace it with the
        // no-saved-items text.
        updateCategoryHeaderBar(getString(R.string.saved));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.saved_items, menu);
        return true;
    }

    /**
     * Overrides with no body, so download completion callbacks from the base class change nothing
     * on this screen.
     */
    @Override
    public void finishDownloadAction() {
    }

    @Override
    protected void finishSourceMediaDownloadAction() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        ContentAdapter contentAdapter = this.getCurrentContentAdapter(R.id.article_list);
        // The null check covers the case where no adapter is found for the article list, for
        // example before the first load or while the photo grid is shown.
        if (contentAdapter != null) {
            contentAdapter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContentAdapter contentAdapter = this.getCurrentContentAdapter(R.id.article_list);
        if (contentAdapter != null) {
            contentAdapter.onResume();
        }

        // Runs on every resume, so the screen is rebuilt from storage each time, including on
        // return from the article or photo screens.
        openSavedItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // exitFlag comes from the base class; when set, leaving this screen ends the whole app
        // process rather than only the activity.
        if (exitFlag) {
            System.runFinalization();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Starts the load and returns at once; the view is replaced only when onPostExecute runs.
     */
    private void openSavedItems() {
        new AsyncTask() {

            @Override
            protected Object doInBackground(Object... params) {
                MergedContentHelper.SavedContentHelper savedContentHelper = MergedContentHelper.getInstance(SavedItemsActivity.this).getSavedContentHelper();
                // Both fields are assigned on the worker thread and read only after onPostExecute
                // starts, so the UI code sees the fully loaded lists.
                savedContents = savedContentHelper.loadAllContent();

                MergedContentHelper.SavedMediaHelper savedMediaHelper = MergedContentHelper.getInstance(SavedItemsActivity.this).getSavedMediaHelper();
                savedMedia = savedMediaHelper.loadStandaloneMedia();

                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
                // The previous saved view is dropped before rebuilding, so repeated resumes or
                // refreshes do not stack copies.
                holderLayout.removeAllViews();

                boolean savedContentEmpty = savedContents.isEmpty();
                boolean savedMediaEmpty = savedMedia.isEmpty();

                // The holder stays empty only when both lists are empty; if either has items, both
                // tabs are built even if one of them is empty.
                if (savedContentEmpty && savedMediaEmpty) {
                    updateCategoryHeaderBar(getString(R.string.no_saved_items));
                } else {
                    updateCategoryHeaderBar(getString(R.string.saved));
                    View savedHolderView = View.inflate(SavedItemsActivity.this, R.layout.saved_items, null);
                    generateSavedItems(savedHolderView);
                    holderLayout.addView(savedHolderView);
                }
            }
        }.execute();
    }


    private void generateSavedItems(View savedHolderView) {
        final LinearLayout contentHolderLayout = (LinearLayout) savedHolderView.findViewById(R.id.saved_content_holder);

        // This local shadows the field of the same name and is stored through setStoriesButton
        // below.
        Button storiesButton = (Button) savedHolderView.findViewById(R.id.saved_stories_button);
        storiesButton.setOnClickListener(new UserActionLog.OnClickListener("Stories") {
            @Override
            public void onClickLogged(View view) {
                savedItemsState = Enums.SavedItemsState.Stories;
                UserProfileStore userProfileStore = new UserProfileStore(SavedItemsActivity.this);
                userProfileStore.setSavedItemsState(savedItemsState);
                trackStoriesSelected();

                openSavedStories(contentHolderLayout);
            }
        });
        // Both setters must run before the initial openSavedStories or openSavedPhotos call at the
        // end, because those methods enable and disable the buttons through the getters.
        setStoriesButton(storiesButton);

        Button photosButton = (Button) savedHolderView.findViewById(R.id.saved_photos_button);
        photosButton.setOnClickListener(new UserActionLog.OnClickListener("Photos") {
            @Override
            public void onClickLogged(View view) {
                savedItemsState = Enums.SavedItemsState.Photos;
                UserProfileStore userProfileStore = new UserProfileStore(SavedItemsActivity.this);
                userProfileStore.setSavedItemsState(savedItemsState);
                trackPhotosSelected();

                openSavedPhotos(contentHolderLayout);
            }
        });
        setPhotosButton(photosButton);

        // Only the Stories and Photos states open a view; any other value leaves the content
        // holder empty until a button is pressed.
        if (savedItemsState == Enums.SavedItemsState.Stories) {
            trackStoriesSelected();
            openSavedStories(contentHolderLayout);
        } else if (savedItemsState == Enums.SavedItemsState.Photos) {
            trackPhotosSelected();
            openSavedPhotos(contentHolderLayout);
        }
    }

    private void openSavedStories(LinearLayout contentHolderLayout) {
        contentHolderLayout.removeAllViews();
        View savedContentView = View.inflate(this, R.layout.article_list, null);
        fillSavedContentDisplay(savedContentView);
        contentHolderLayout.addView(savedContentView);

        // The button for the view already shown is disabled, so a second click cannot reload it.
        getStoriesButton().setEnabled(false);
        getPhotosButton().setEnabled(true);
    }

    private void fillSavedContentDisplay(View savedContentView) {
        // The adapter keeps the list that savedContents held when this view was built; a later
        // reload assigns a new list to the field rather than updating this adapter.
        ContentAdapter contentAdapter = new ContentAdapter(this, null, savedContents);

        final PullToRefreshListView articleListView = (PullToRefreshListView) savedContentView.findViewById(R.id.article_list);
        articleListView.setVisibility(View.VISIBLE);
        articleListView.getRefreshableView().setAdapter(contentAdapter);

        articleListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // openSavedItems only starts the background reload, so the refresh indicator is
                // cleared before the new list appears, and the reload replaces this whole view.
                openSavedItems();
                articleListView.onRefreshComplete();
            }
        });

        articleListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView categoryBarTextView = (TextView) findViewById(R.id.category_header_bar_textView);
                String categoryDescription = (String) categoryBarTextView.getText();

                HeaderViewListAdapter headerChannelAdapter = (HeaderViewListAdapter) parent.getAdapter();
                ContentAdapter contentAdapter = (ContentAdapter) headerChannelAdapter.getWrappedAdapter();
                // The position comes from the list view itself, so it counts any header rows and
                // is used directly as the starting index into articleIdArray.
                int position_in_parent = position;
                // The array has one slot more than the adapter has items, and it is filled by
                // list-view position rather than adapter index. For example, with 3 stories,
                // totalItems is 4 and positions 0 to 3 are read, so the ID at any tapped position
                // sits at the same index that is passed as the starting index.
                int totalItems = contentAdapter.getCount() + 1;
                String[] articleIdArray = new String[totalItems];

                logger.d("totalItems: " + totalItems);
                logger.d("position: " + position_in_parent);

                for (int i = 0; i < totalItems; i++) {
                    logger.d("index: " + i);

                    Content contentItem = (Content) parent.getItemAtPosition(i);
                    // A position whose item is null leaves its slot null in the array sent to the
                    // pager.
                    if (contentItem != null) {
                        articleIdArray[i] = contentItem.getId();
                    }
                }

                Intent myIntent = new Intent(SavedItemsActivity.this, ArticlePagerActivity.class);
                myIntent.putExtra(Enums.AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), articleIdArray);
                myIntent.putExtra(Enums.AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(), position_in_parent);
                myIntent.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), tabViewIndex);
                myIntent.putExtra(Enums.AppIntent.CATEGORY_DESCRIPTION.toString(), categoryDescription);
                // Marks the pager as opened from saved items.
                myIntent.putExtra(Enums.AppIntent.ARTICLE_ACTIVITY_SAVED_CONTENT.toString(), true);
                addBreakingContentToIntent(myIntent);
                // The enum constant's string form is parsed as an int flag; a non-numeric value
                // would throw NumberFormatException here.
                myIntent.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

                startActivityForResult(myIntent, 0);
            }
        });
    }

    private void openSavedPhotos(LinearLayout contentHolderLayout) {
        contentHolderLayout.removeAllViews();
        View savedContentView = View.inflate(this, R.layout.photo_gallery, null);
        GridView gridview = (GridView) savedContentView.findViewById(R.id.photo_gallery_grid);
        // Like the stories view, the adapter and the click listener both receive the savedMedia
        // list current at this moment.
        SavedGalleryAdapter savedGalleryAdapter = new SavedGalleryAdapter(this, savedMedia);
        gridview.setAdapter(savedGalleryAdapter);

        gridview.setOnItemClickListener(new GalleryOnItemClickListener(savedMedia));
        contentHolderLayout.addView(savedContentView);

        getStoriesButton().setEnabled(true);
        getPhotosButton().setEnabled(false);
    }

    private void setStoriesButton(Button storiesButton) {
        this.storiesButton = storiesButton;
    }

    private Button getStoriesButton() {
        return storiesButton;
    }

    private void setPhotosButton(Button photosButton) {
        this.photosButton = photosButton;
    }

    private Button getPhotosButton() {
        return photosButton;
    }

    private void trackStoriesSelected() {
        // A custom variable is added before each of the two hits. Each hit is dispatched straight
        // away, so the page view and the category event go out separately.
        TrackerUtils.addCustomVar(this);
        EasyTracker.getTracker().trackPageView(getString(R.string.pageview_saved_stories));
        EasyTracker.getTracker().dispatch();

        TrackerUtils.addCustomVar(this);
        EasyTracker.getTracker().trackEvent(getString(R.string.selected_category), getString(R.string.saved_stories), "", -1);
        EasyTracker.getTracker().dispatch();
    }

    private void trackPhotosSelected() {
        TrackerUtils.addCustomVar(this);
        EasyTracker.getTracker().trackPageView(getString(R.string.pageview_saved_photos));
        EasyTracker.getTracker().dispatch();

        TrackerUtils.addCustomVar(this);
        EasyTracker.getTracker().trackEvent(getString(R.string.selected_category), getString(R.string.saved_photos), "", -1);
        EasyTracker.getTracker().dispatch();
    }

    /**
     * Holds its own reference to the media list so that the URL array matches the list the grid
     * adapter was given.
     */
    private final class GalleryOnItemClickListener implements AdapterView.OnItemClickListener {
        private final List<Media> media;

        public GalleryOnItemClickListener(List<Media> media) {
            this.media = media;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<Media> photoList = this.media;
            // Grid positions have no header offset, so the tapped position indexes this array
            // directly. For example, with 5 photos, tapping the third sends index 2.
            String[] mediaUrlArray = new String[photoList.size()];

            for (int i = 0; i < photoList.size(); i++) {
                Media mediaItem = photoList.get(i);
                // URLs, not IDs, fill the array sent under the PHOTO_ACTIVITY_MEDIA_IDS key.
                mediaUrlArray[i] = mediaItem.getUrl();
            }

            Intent myIntent = new Intent(SavedItemsActivity.this, PhotoActivity.class);
            myIntent.putExtra(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_IDS.toString(), mediaUrlArray);
            myIntent.putExtra(Enums.AppIntent.PHOTO_ACTIVITY_MEDIA_INDEX.toString(), position);
            myIntent.putExtra(Enums.AppIntent.SELECTED_TAB.toString(), tabViewIndex);
            // Marks the photo viewer as opened from saved items.
            myIntent.putExtra(Enums.AppIntent.PHOTO_ACTIVITY_SAVED_PHOTO.toString(), true);
            addBreakingContentToIntent(myIntent);
            myIntent.addFlags(Integer.parseInt(Enums.AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));

            startActivityForResult(myIntent, 0);
        }
    }
}
