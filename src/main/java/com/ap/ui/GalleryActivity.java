/*
 * Shows a tabbed pager of gallery categories, either photos or videos, chosen by the intent
 * extras. onCreate reads the extras and sets up the title and layout. The adapter, banner ad and
 * tabs are built only once the base class reports that registration and data retrieval have
 * finished, and the categories come from a walk of the application's display block hierarchy.
 * currentPage is shared state: it is set by tab selection or when the page at the current item is
 * first instantiated, and it drives ad requests, image loading during scrolls and reloads once
 * connectivity returns. Lifecycle callbacks are passed on to every page attached to the pager.
 */
package com.ap.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.data.GalleryCategory;
import com.ap.receiver.ConnectionChangeReceiver;
import com.ap.verveads.Ads;
import com.astuetz.viewpager.extensions.PagerSlidingTabStrip;
import com.garrotor.capi.DisplayBlock;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.io.ImageServiceManager;

public class GalleryActivity extends BaseActivity {

    private APActionBar actionBar;
    protected ViewPager viewPager;

    private List<GalleryCategory> categories;
    private View categoriesLoading;

    private static final String SHOW_SAVED_ITEMS_GALLERY = "show_saved_items_tab";
    private static final String SHOW_VIDEOS_GALLERY = "show_videos_gallery";
    private boolean showSavedItems = false;
    private boolean isVideoGallery = false;

    private APAdView bannerAd;

    /**
     * Page whose category drives the banner ad and the scroll-suspended image loader; it stays
     * null until a page is instantiated at the current item or selected by a tab.
     */
    private GalleryPage currentPage;

    /**
     * onCreate reads both booleans from the intent extras, so launching through this method
     * guarantees they are present.
     */
    public static Intent createIntent(Context context, boolean isSaved, boolean isVideoGallery) {
        Intent i = new Intent(context, GalleryActivity.class);
        i.putExtra(SHOW_SAVED_ITEMS_GALLERY, isSaved);
        i.putExtra(SHOW_VIDEOS_GALLERY, isVideoGallery);
        return i;
    }

    @Override
    public void connectionStatusChanged(final ConnectionChangeReceiver.ConnectionStatus connectionStatus) {
        super.connectionStatusChanged(connectionStatus);
        // Only a change to CONNECTED matters. Every attached page is told first, then the visible
        // page reloads its content. The cast holds because the adapter only ever adds GalleryPage
        // children.
        if (connectionStatus == ConnectionChangeReceiver.ConnectionStatus.CONNECTED) {

            if (viewPager != null) {
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    GalleryPage gp = (GalleryPage) viewPager.getChildAt(i);
                    gp.connectionEstablished();

                }
            }

            if (currentPage != null) {
                currentPage.loadContent();
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean res = false;

        // The home button closes the activity outright; every other item falls through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Group "0" matches the first tab; onPageSelected later switches the group to the selected
        // index as a string.
        ImageHelper.setActiveGroup("0", this);

        actionBar = new APActionBar(this, getSupportActionBar(), true);

        showSavedItems = getIntent().getExtras().getBoolean(SHOW_SAVED_ITEMS_GALLERY);
        isVideoGallery = getIntent().getExtras().getBoolean(SHOW_VIDEOS_GALLERY);
        setContentView(R.layout.activity_tile_photo_gallery);

        viewPager = (ViewPager) findViewById(R.id.tilePhotoGalleryViewPager);

        categoriesLoading = findViewById(R.id.categoriesLoading);
        // The loading overlay is white for videos and black for photos until the pages are ready.
        categoriesLoading.setBackgroundColor(isVideoGallery ? Color.WHITE : Color.BLACK);

        if (!isVideoGallery) {
            actionBar.setTitle(getResources().getString(R.string.photo_gallery));
        } else {
            actionBar.setTitle(getResources().getString(R.string.video_gallery));
        }
    }

    @Override
    protected void onVerveRegistrationAndDataRetrieveFinished(boolean isRefresh) {

        // A null adapter means setup has not run yet, so a later refresh callback does not rebuild
        // the pager, tabs or ad view.
        if (viewPager.getAdapter() == null) {

            Ads.resetBannerTimer();
            // The ad view is created before any page exists, so refreshAd always has a view to
            // fill.
            bannerAd = (APAdView) Ads.initAdView(this, ((APApplication) getApplication()).getApi(), findViewById(R.id.tile_Photos_adBannerContainer));

            // Categories must be filled before setAdapter, because getCount and instantiateItem
            // read them.
            initCategories();

            viewPager.setAdapter(new GalleryAdapter());

            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
            tabs.setTablet(isTablet());

            tabs.setViewPager(viewPager);
            tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int id) {
                    ImageHelper.setActiveGroup("" + id, GalleryActivity.this);
                    // Page tags are boxed Integer positions, so id finds the matching page. The
                    // result can be null if that page is not attached yet; refreshAd and
                    // setImageLoader both tolerate null.
                    currentPage = (GalleryPage) viewPager.findViewWithTag(id);
                    refreshAd();
                    setImageLoader();

                    for(int i = 0;i<viewPager.getChildCount();i++){
                        GalleryPage gp = (GalleryPage) viewPager.getChildAt(i);
                        // Integer equals against the autoboxed id: exactly one attached page is
                        // selected and the others are deselected.
                        if(gp.getTag().equals(id)){
                            gp.onPageSelected();
                        } else {
                            gp.onPageDeselected();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int i) {

                }
            });



            // Page 0 may not be instantiated yet right after setAdapter; if so, instantiateItem
            // assigns currentPage when that page is added.
            currentPage = (GalleryPage) viewPager.findViewWithTag(0);

            refreshAd();
            setImageLoader();
            categoriesLoading.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isVideoGallery)
            application.getTracker().trackGAPhotoGallery();
        else
            application.getTracker().trackGAVideoGallery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageServiceManager.onContextDestroyed(this);
    }

    private void initCategories() {
        categories = new ArrayList<GalleryCategory>();
        // Only blocks of this exact type become tabs.
        String blockType = isVideoGallery ? "videoGalleryModule" : "photoGalleryModule";
        DisplayBlock hierarchy = application.getHierarchy();
        findBlock(hierarchy, blockType);
    }

    // Recursively collects every block of the given type as a gallery category.
    private void findBlock(final DisplayBlock parent, String blockType) {
        List<DisplayBlock> blocks = parent.getDisplayBlocks();
        for (int i = 0; i < blocks.size(); i++) {
            DisplayBlock block = blocks.get(i);
            // A matching block is added with its parent and is not searched further; only
            // non-matching blocks with children are descended. The search is depth-first, so tab
            // order follows the hierarchy order. For example, with sections A(match, B) and
            // C(D(match)), the tabs are A then D.
            if (block.getType().equals(blockType)) {
                categories.add(new GalleryCategory(parent, block, false, false));
            } else if (block.getDisplayBlocks() != null && block.getDisplayBlocks().size() > 0) {
                findBlock(block, blockType);
            }
        }
    }

    private void refreshAd() {
        // Ads are requested only when ad settings exist and enable them, and only for a page that
        // is already known.
        if (application.getAdAppSettings() != null && application.getAdAppSettings().isApads()) {
            if (currentPage != null)
                Ads.requestBannerAd(application, this, bannerAd, currentPage.getAdDisplayBlock());
        }
    }


    private class GalleryAdapter extends PagerAdapter {

        public GalleryAdapter() {

        }

        @Override
        public int getCount() {
            // Reports zero pages until initCategories has run.
            return categories == null ? 0 : categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            GalleryCategory viewCategory = categories.get(position);
            return viewCategory.getCategoryBlock().getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // The category list never changes after setup, so existing pages are kept as they are
            // and never recreated.
            return POSITION_UNCHANGED;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (View) object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container, position, object);
            // For photos, the primary page loads its content and every other attached page is
            // cleared. Video pages load once in instantiateItem instead and are never cleared
            // here.
            if(!isVideoGallery) {
                GalleryPage page = ((GalleryPage) object);
                page.loadContent();

                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    GalleryPage loopPage = (GalleryPage) viewPager.getChildAt(i);
                    if (loopPage != page) {
                        loopPage.clearPage();
                    }
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GalleryCategory category = categories.get(position);

            final GalleryPage page = new GalleryPage(category, GalleryActivity.this, application, isVideoGallery, container.getContext());
            // The position tag is what findViewWithTag and the selection loop use to identify this
            // page.
            page.setTag(position);

            if(isVideoGallery) {
                page.loadContent();
            }

            container.addView(page);

            if (currentPage == null && position == viewPager.getCurrentItem()) {
                currentPage = page;
                refreshAd();
                setImageLoader();
                currentPage.onPageSelected();
            }

            return page;
        }
    }

    /**
     * Pauses image loading while the current page's list scrolls; it does nothing if there is no
     * page or no list.
     */
    private void setImageLoader() {
        if (currentPage != null) {
            ListView listView = currentPage.getListView();
            if (listView != null) {
                ImageHelper.suspendImageLoadingOnScroll(listView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null)
            bannerAd.onResume();

        // viewPager is assigned in onCreate, so the loop runs even before the adapter exists; it
        // simply finds no children then.
        for(int i = 0;i<viewPager.getChildCount();i++){
            GalleryPage gp = (GalleryPage) viewPager.getChildAt(i);
            gp.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (bannerAd != null)
            bannerAd.onPause();

        for(int i = 0;i<viewPager.getChildCount();i++){
            GalleryPage gp = (GalleryPage) viewPager.getChildAt(i);
            gp.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stop is passed to pages only in the photo gallery; video pages are never told to stop.
        if (!isVideoGallery) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                GalleryPage gp = (GalleryPage) viewPager.getChildAt(i);
                gp.onStop();
            }
        }
    }
}
