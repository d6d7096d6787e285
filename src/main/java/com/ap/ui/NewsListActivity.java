/*
 * Shows news tiles as swipeable pages in a ViewPager, with a side drawer holding the homepage
 * fragment, a search box in the action bar, a breaking-news bar, a banner ad and tilt gestures
 * that open or close the drawer. initTiles flattens the application's tile slots into the tiles
 * list, and a tile's index in that list is its pager position. The refresh methods rebuild that
 * list, pick selectedTileIndex by tile id, widget category or start category, and hand off to
 * showContent, which installs or notifies NewsListPageAdapter. Each NewsListPage is tagged with
 * its Integer position, so findViewWithTag(position) finds the page for titles, search and
 * lifecycle calls. The drawer callbacks switch the options menu between timeline items (search,
 * breaking news) and home items (edit, settings).
 */
package com.ap.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.Enums;
import com.ap.data.BreakingNewsHandler;
import com.ap.notifications.NotificationDialogStateListener;
import com.ap.receiver.ConnectionChangeReceiver;
import com.ap.service.Logger;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileSlot;
import com.ap.ui.fragments.FragmentHomepage;
import com.ap.ui.gestures.GestureDirection;
import com.ap.ui.gestures.GestureListener;
import com.ap.ui.gestures.TiltGestureHandler;
import com.ap.verveads.Ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.ui.Utils;

/**
 * News timeline activity.
 */
@SuppressLint("NewApi")
public class NewsListActivity extends BaseActivity implements GestureListener {
    // The ViewPager offscreen page limit is 1 page on both side
    private static final int OFFSCREEN_PAGE_LIMIT = 1;
    private APActionBar actionBar;
    // intent extra for start category
    public static final String INTENT_EXTRA_CATEGORY = "category";
    /**
     * Homepage fragment inside the drawer; its edit mode is left on a back key press and whenever
     * the drawer closes.
     */
    private FragmentHomepage fragmentHomepage;

    /**
     * Flat list of the displayed tiles, built by initTiles. Index i here is pager position i, and
     * the adapter's count is this list's size.
     */
    private List<TileObject> tiles;

    private ViewPager viewPager;
    private NewsListPageAdapter adapter;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Pager position to show after the next rebuild. The refresh methods set it before
     * showContent, which reads it as an index into tiles.
     */
    private int selectedTileIndex;
    private Menu optionsMenu;
    public static final String BROADCAST_REFRESH_PAGEADAPTER = "BROADCAST_REFRESH_PAGEADAPTER";
    /**
     * Compared with requestCode in onActivityResult to restore the edit and settings items and
     * close the drawer.
     */
    public static int REQUEST_CODE_TILE_WEBVIEW;
    private BreakingNewsHandler breakingNewsHandler;
    /**
     * Last drawer state seen by the toggle. The opened and closed callbacks reset it to
     * STATE_IDLE.
     */
    private int drawerState = 0;
    private TiltGestureHandler tiltGesture;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives broadcasts while
     * the activity exists.
     */
    RefreshPageAdapterReceiver refreshPageAdapterReceiver;

    // start category definition
    private String startCategory;
    /**
     * True while the launch intent's start category should win over the current tile on refresh.
     * The first onPageSelected clears it.
     */
    private boolean shouldSelectStartCategory;
    /**
     * Category and subcategory ids from a widget intent, -1 when the extra is absent.
     * refreshWithWidgetId reads both.
     */
    private int widgetCategoryId;
    private int widgetSubCategoryId;

    /**
     * Set when a back key-down exits edit mode, so that dispatchKeyEvent also consumes the next
     * event, the matching key-up, and it never reaches the normal back handling.
     */
    boolean backEventHandled = false;

    /**
     * Maps a tile id, as given by getTileId(TileObject), to its slot's displayOrder. initTiles
     * rebuilds it and addSlot uses it to find insertion points.
     */
    private SparseIntArray tilesOrders = new SparseIntArray();

    /**
     * Holds either the platform SearchView or the Sherlock one. Every cast back uses the same
     * SDK_INT check as onCreateOptionsMenu, so the type always matches.
     */
    private View searchView;
    private MenuItem searchMenuItem;
    /**
     * Last query passed to search. onSaveInstanceState keeps it only when non-empty, and
     * onCreateOptionsMenu reapplies it once the search view exists.
     */
    private String searchString;
    private APAdView bannerAd;
    /**
     * Set when an intent carries widget category extras.
     * onVerveRegistrationAndDataRetrieveFinished consumes it once and then selects the widget's
     * tile.
     */
    private boolean newIntentFromStoryDetails = false;
    /**
     * Page at the pager's current position, assigned in instantiateItem and onPageSelected. It is
     * null until a page has been shown.
     */
    private NewsListPage currentPage;

    public APActionBar getAPActionBar() {
        return actionBar;
    }

    /**
     * Receives the BROADCAST_REFRESH_PAGEADAPTER action. It rebuilds the tiles and replaces the
     * pager adapter through refreshFromBroadCast.
     */
    public class RefreshPageAdapterReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            refreshFromBroadCast();

        }
    }

    public void setTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * With true, the drawer stops intercepting touch events for the current gesture, so child
     * views receive the touches instead.
     */
    public void blockDrawerEvents(boolean flag) {
        drawer.requestDisallowInterceptTouchEvent(flag);
    }

    /**
     * Looks up the current page by its position tag. Nothing changes if that page is not
     * instantiated yet.
     */
    public void refreshTitle() {
        NewsListPage temp = (NewsListPage) viewPager.findViewWithTag(viewPager.getCurrentItem());
        if (temp != null) {
            setTitle(temp.getTitle());
        }
    }

    /**
     * The null check creates the handler only once, so a repeated call keeps the existing instance
     * and its state.
     */
    private void initBreakingNewsHandler() {
        if (breakingNewsHandler == null) {
            breakingNewsHandler = new BreakingNewsHandler(this, getSupportActionBar());
        }
    }

    /**
     * The view handler receives both the breaking-news layout and the pager container and is
     * installed as the layout's listener.
     */
    private void initBreakingNewsView() {
        BreakingNewsRelativeLayout breakingLayout = (BreakingNewsRelativeLayout) findViewById(R.id.breaking_id);
        final BreakingNewsViewHandler breakingNewsViewHandler = new BreakingNewsViewHandler(breakingLayout,
                findViewById(R.id.news_viewpager_container));
        breakingLayout.setViewListener(breakingNewsViewHandler);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // A back key-down in edit mode only leaves edit mode. The flag makes the next event (the
        // key-up) return true as well, so the key never reaches onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && fragmentHomepage != null && fragmentHomepage.isEditMode()) {
            fragmentHomepage.exitEditMode();
            backEventHandled = true;
            return true;

        } else if (backEventHandled) {
            backEventHandled = false;
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // When the current page has a pending search, back clears that search and the search box
        // instead of leaving the activity.
        if (currentPage != null && currentPage.getPendingSearch().length() > 0) {
            search("");
            setSearchQuery("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry REQUEST_CODE_TILE_WEBVIEW restore the menu items and close any
        // open drawer.
        if (requestCode == REQUEST_CODE_TILE_WEBVIEW) {
            showActionBarButtons();
            DrawerLayout navDrawer = getDrawer();
            if (navDrawer != null) {
                navDrawer.closeDrawers();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = true;

        switch (item.getItemId()) {
            // The home icon toggles the start-side drawer instead of navigating up.
            case android.R.id.home:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.menu_breaking_news:
                breakingNewsHandler.onIconClicked();
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.menu_edit:
                startActivity(new Intent(this, CategoriesEditActivity.class));
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }

        return processed;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Empty or null queries are not saved, so on restore searchString stays null and no search
        // is reapplied.
        if (searchString != null && searchString.length() > 0) {
            outState.putString("search_query", searchString);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getSupportMenuInflater().inflate(R.menu.news_list_menu, menu);

        searchMenuItem = menu.findItem(R.id.menu_search);
        // Collapsing the action view clears both the box text and the page's search, but only once
        // a search has been set.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {

                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (searchString != null) {
                    setSearchQuery("");
                    search("");
                }

                return true;
            }

        });
        // API 14 and later use the platform SearchView; older devices use the Sherlock SearchView.
        // Both get the same listeners and behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SearchView sv = (SearchView) searchMenuItem.getActionView();
            sv.setOnQueryTextListener(new SearchListenerNewAPI());
            sv.setQueryHint(getString(R.string.search));
            sv.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    search("");
                    return false;
                }
            });
            searchView = sv;
            // Reapplies a query restored from saved state. This happens here because the search
            // view does not exist before the menu is inflated.
            if (searchString != null) {
                setSearchQuery(searchString);
                search(searchString);

            }
        } else {
            com.actionbarsherlock.widget.SearchView sv = (com.actionbarsherlock.widget.SearchView) searchMenuItem.getActionView();
            sv.setOnQueryTextListener(new SearchListenerSherlock());
            sv.setQueryHint(getString(R.string.search));
            sv.setOnCloseListener(new com.actionbarsherlock.widget.SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    search("");
                    return false;
                }
            });
            searchView = sv;
            if (searchString != null) {
                setSearchQuery(searchString);
                search(searchString);

            }
        }

        optionsMenu = menu;

        // The handler is created in onCreate, before the menu, so it gets the menu here to toggle
        // its breaking-news item later.
        if (breakingNewsHandler != null)
            breakingNewsHandler.setOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem breakingIcon = menu.findItem(R.id.menu_breaking_news);
        if (breakingIcon != null) {
            // The breaking-news icon shows only when the handler reports the bar as dismissed and
            // its view as generated; otherwise it is hidden and disabled.
            if (breakingNewsHandler != null && breakingNewsHandler.isDissmised()
                    && breakingNewsHandler.isViewGenerated()) {
                breakingIcon.setVisible(true);
                breakingIcon.setEnabled(true);
            } else {
                breakingIcon.setVisible(false);
                breakingIcon.setEnabled(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncs the drawer icon with the drawer's restored open or closed state after
        // onRestoreInstanceState.
        drawerToggle.syncState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar wrapper is created before setContentView, and every findViewById below
        // depends on that layout being set.
        actionBar = new APActionBar(this, getSupportActionBar(), true);
        setContentView(R.layout.news_list_activity_tablet);

        // Starts the image group at "0", matching the string form of the pager position that
        // onPageSelected sets later.
        ImageHelper.setActiveGroup("0", this);

        fragmentHomepage = (FragmentHomepage) getSupportFragmentManager().findFragmentById(R.id.homepage_fragment);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        initTiltGesture();

        viewPager = (ViewPager) findViewById(R.id.newsViewPager);

        // set drawer width
        RelativeLayout leftDrawer = (RelativeLayout) findViewById(R.id.left_drawer);
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) leftDrawer.getLayoutParams();
        // add 5dp to have white space between open drawer and page below
        lp.width = getDrawerWidthPix() + Utils.pixFromDip(5, this);
        leftDrawer.setLayoutParams(lp);
        View fragmentLayout = leftDrawer.findViewById(R.id.homepage_fragment);
        RelativeLayout.LayoutParams lpp = (RelativeLayout.LayoutParams) fragmentLayout.getLayoutParams();
        lpp.width = getDrawerWidthPix();
        fragmentLayout.setLayoutParams(lpp);

        // The subclass records each drawer state change in drawerState and forwards open and close
        // events to the activity and the current page.
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.drawable.ic_drawer, R.string.close, R.string.close) {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState = newState;
                super.onDrawerStateChanged(newState);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // On close, edit mode ends, the timeline menu items return and the current page is
                // told the drawer closed.
                drawerState = DrawerLayout.STATE_IDLE;
                super.onDrawerClosed(drawerView);
                if (fragmentHomepage != null && fragmentHomepage.isEditMode()) {
                    fragmentHomepage.exitEditMode();
                }
                NewsListActivity.this.drawerClosed();
                if (currentPage != null) {
                    currentPage.onDrawerClosed();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // On open, the current page is closed and the home menu items (edit, settings)
                // replace the timeline ones.
                drawerState = DrawerLayout.STATE_IDLE;
                super.onDrawerOpened(drawerView);
                NewsListActivity.this.drawerOpened();
                if (currentPage != null) {
                    currentPage.onDrawerOpened();
                }
            }
        };
        drawer.setDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        initBreakingNewsHandler();
        initBreakingNewsView();

        // Resets the banner timer before creating the banner view in the ad container.
        Ads.resetBannerTimer();

        bannerAd = (APAdView) Ads.initAdView(this, ((APApplication) getApplication()).getApi(),
                findViewById(R.id.adBannerContainer));

        tiles = new ArrayList<TileObject>();
        // Only restores the query string here; onCreateOptionsMenu applies it once the search view
        // exists.
        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString("search_query");
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Either widget extra being present marks the next data-ready callback to select the
            // widget's tile.
            widgetCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), -1);
            widgetSubCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), -1);
            if (widgetCategoryId != -1 || widgetSubCategoryId != -1) {
                // we get intent from News Story Details activity (widget), so
                // we must refresh tiles again
                newIntentFromStoryDetails = true;

            }

            startCategory = intent.getStringExtra(INTENT_EXTRA_CATEGORY);
            // Lower-cased with Locale.ENGLISH because findViewPagerPosition(String) lower-cases
            // tile captions the same way before comparing.
            if (startCategory != null) {
                // lower case
                startCategory = startCategory.toLowerCase(Locale.ENGLISH);
                shouldSelectStartCategory = true;
            }
        }

        // Registers this activity with the application, together with a notification dialog
        // listener whose callbacks do nothing.
        application.onMainActivityCreated(this, new NotificationDialogHandler());

        IntentFilter filter = new IntentFilter(BROADCAST_REFRESH_PAGEADAPTER);

        refreshPageAdapterReceiver = new RefreshPageAdapterReceiver();
        // Listens for the refresh action for as long as the activity exists; onDestroy unregisters
        // it.
        registerReceiver(refreshPageAdapterReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the application's local-news refresh and removes the receiver registered in
        // onCreate.
        application.cancelRefreshLocalNews();

        unregisterReceiver(refreshPageAdapterReceiver);
    }

    @Override
    public void finish() {

        super.finish();
        // Tells the application the main activity is closing after the normal finish runs.
        application.onMainActivityClosed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the application's killed flag each time the activity becomes visible.
        application.setAppKilled(false);

    }

    /**
     * Rebuilds the tiles while keeping the current tile selected when it still exists. It then
     * passes true to showContent, so a new adapter replaces the old one and every page is created
     * again.
     */
    public void refreshFromBroadCast() {
        if (tiles != null && tiles.size() > 0) {
            int currentTileIndex = viewPager.getCurrentItem();

            // Reads the current tile's id and kind before tiles.clear(), because positions can
            // change after initTiles. Example: tile with data-source id 42 at position 3 ends up
            // at position 5 in the new list, so selectedTileIndex becomes 5. This relies on the
            // pager's current item being a valid index into tiles.
            TileObject currentTileObject = tiles.get(currentTileIndex);
            boolean isLocal = false;
            int currentTileObjectId;

            // if current selected tile is local news, get Id for local news tiles, not ones
            // from server
            if (currentTileObject.isLocal()) {
                isLocal = true;
                TileLocalObject localObject = (TileLocalObject) currentTileObject;
                currentTileObjectId = localObject.getId();
            } else {
                currentTileObjectId = currentTileObject.dataSourceProperties.id;
            }

            TileSlot.TileType type;

            if (isLocal) {
                type = TileSlot.TileType.E_TILE_LOCAL;
            } else {
                type = TileSlot.TileType.E_TILE_NORMAL;
            }

            tiles.clear();
            initTiles();

            // in case that start category extra is not null and should select
            // start category
            if (shouldSelectStartCategory && startCategory != null) {
                // A start category from the launch intent takes priority until the first
                // onPageSelected clears shouldSelectStartCategory.
                selectedTileIndex = findViewPagerPosition(startCategory);
            } else {
                selectedTileIndex = findViewPagerPosition(currentTileObjectId, type);
            }

            // When the old tile is gone, findViewPagerPosition returns -1 and the pager falls back
            // to the first tile.
            if (selectedTileIndex == -1) {
                selectedTileIndex = 0;
            }
        } else {
            tiles.clear();
            initTiles();

            // With no tiles before, there is no current tile to keep. The caption lookup returns 0
            // when no caption matches, so the index stays valid whenever tiles is not empty.
            selectedTileIndex = shouldSelectStartCategory ? findViewPagerPosition(startCategory) : 0;
        }

        // always force update
        showContent(true);
    }

    /**
     * Same selection logic as refreshFromBroadCast, but it passes false to showContent, so the
     * existing adapter is reused and only pages whose tile changed are recreated.
     */
    public void refreshWithCurrentId() {

        if (tiles != null && tiles.size() > 0) {
            int currentTileIndex = viewPager.getCurrentItem();

            TileObject currentTileObject = tiles.get(currentTileIndex);
            boolean isLocal = false;
            int currentTileObjectId;

            // if current selected tile is local news, get Id for local news tiles, not ones
            // from server
            if (currentTileObject.isLocal()) {
                isLocal = true;
                TileLocalObject localObject = (TileLocalObject) currentTileObject;
                currentTileObjectId = localObject.getId();
            } else {
                currentTileObjectId = currentTileObject.dataSourceProperties.id;
            }

            TileSlot.TileType type;

            if (isLocal) {
                type = TileSlot.TileType.E_TILE_LOCAL;
            } else {
                type = TileSlot.TileType.E_TILE_NORMAL;
            }

            tiles.clear();
            initTiles();

            // in case that start category extra is not null and should select
            // start category
            if (shouldSelectStartCategory && startCategory != null) {
                selectedTileIndex = findViewPagerPosition(startCategory);
            } else {
                selectedTileIndex = findViewPagerPosition(currentTileObjectId, type);
            }

            if (selectedTileIndex == -1) {
                selectedTileIndex = 0;
            }
        } else {
            tiles.clear();
            initTiles();

            selectedTileIndex = shouldSelectStartCategory ? findViewPagerPosition(startCategory) : 0;
        }

        showContent(false);
    }

    /**
     * Rebuilds the tiles and selects the widget's tile: the subcategory first, then the category.
     * getTileId(int) returns a position here, not an id.
     */
    private void refreshWithWidgetId() {
        if (viewPager != null) {
            tiles.clear();
            initTiles();
            int currentId = -1;
            // Example: subcategory 12 is not present and category 3 sits at position 4, so
            // currentId becomes 4. With both ids -1 it stays -1 and the first tile is chosen.
            if (widgetSubCategoryId != -1) {
                currentId = getTileId(widgetSubCategoryId);
                if (currentId == -1 && widgetCategoryId != -1) {
                    currentId = getTileId(widgetCategoryId);
                }
            } else if (widgetCategoryId != -1) {
                currentId = getTileId(widgetCategoryId);
            }
            int count = tiles.size();

            // The range check also covers an empty tiles list, where count is 0 and any found
            // position fails.
            if (currentId >= 0 && currentId < count) {
                selectedTileIndex = currentId;
            } else {
                selectedTileIndex = 0;
            }

            showContent(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Every instantiated page (the current one and up to one on each side) is told about the
        // new intent before the widget extras are read again.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            NewsListPage page = (NewsListPage) viewPager.getChildAt(i);
            page.onNewIntent();
        }

        if (intent != null) {
            widgetCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_CATEGORY_ID.toString(), -1);
            widgetSubCategoryId = intent.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), -1);
            if (widgetCategoryId != -1 || widgetSubCategoryId != -1) {
                // we get intent from News Story Details activity (widget), so
                // we must refresh tiles again
                newIntentFromStoryDetails = true;

            }
        }

    }

    /**
     * With true, the current adapter is dropped and a new one is installed. With false, the
     * existing adapter is notified, so only changed pages are recreated (see getItemPosition).
     */
    private void showContent(boolean refreshPageAdapter) {
        if (tiles.size() > 0) {
            findViewById(R.id.rlNewListActivityNoContent).setVisibility(View.GONE);
        } else {

            // No tiles: the adapter is notified so that its count of 0 removes all pages, and the
            // empty-content view is shown.
            adapter = (NewsListPageAdapter) viewPager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            findViewById(R.id.rlNewListActivityNoContent).setVisibility(View.VISIBLE);

            return;
        }
        // selectedTileIndex must be a valid index into tiles here; the refresh methods clamp it
        // before calling.
        TileObject selectedTile = tiles.get(selectedTileIndex);

        if (refreshPageAdapter) {
            adapter = null;

        } else {
            adapter = (NewsListPageAdapter) viewPager.getAdapter();
        }

        // The first call also needs a new adapter, because getAdapter returns null before any
        // adapter is set. The offscreen limit and page listener are set together with it.
        if (adapter == null) {
            adapter = new NewsListPageAdapter();
            viewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
            viewPager.setAdapter(adapter);
            viewPager.setOnPageChangeListener(new ViewPagerListener());
        }
        // Notifying makes the pager call getItemPosition on each page; then it moves to the
        // selected position.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(selectedTileIndex);

        // Selecting a local tile records an analytics view with that tile's source name.
        if (selectedTile.isLocal()) {
            application.getTracker().trackGALocalNewsView(((TileLocalObject) selectedTile).getSource().getSourceName(),
                    null);
        }
    }

    /**
     * Walks the slots in order and adds tiles in that order. Photo gallery slots are skipped, a
     * displayed saved-items slot adds only its first tile, with the saved-items caption, and
     * displayed normal, big-story and local slots add all their tiles. Other slot types and hidden
     * slots add nothing. tilesOrders is cleared first, but tiles is not, so callers clear tiles
     * before calling.
     */
    private void initTiles() {
        tilesOrders.clear();
        APApplication app = (APApplication) getApplication();
        TileSlot slot;
        TileObject tileObj;
        List<TileSlot> slots = app.getTiles();
        for (int i = 0; i < slots.size(); i++) {
            slot = slots.get(i);
            if (slot.type == TileSlot.TileType.E_TILE_PHOTO_GALLERY) {
                continue;
            } else if (slot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS && slot.isDisplayed) {
                // The saved-items tile's caption is overwritten with the localized string
                // resource, and its order is stored under the fixed id that getTileId also
                // returns.
                tileObj = slot.tiles.get(0);
                tileObj.caption = getResources().getString(R.string.saved_items);
                // fixed id of the saved items tile
                tilesOrders.put(8951, slot.displayOrder);
                tiles.add(tileObj);

            } else if ((slot.type == TileSlot.TileType.E_TILE_NORMAL
                    || slot.type == TileSlot.TileType.E_TILE_BIG_STORY || slot.type == TileSlot.TileType.E_TILE_LOCAL)
                    && slot.isDisplayed) {
                for (int j = 0; j < slot.tiles.size(); j++) {
                    tileObj = slot.tiles.get(j);

                    // Every tile in a slot shares that slot's displayOrder. A repeated id
                    // overwrites the earlier order in the SparseIntArray.
                    tilesOrders.put(getTileId(tileObj), slot.displayOrder);
                    tiles.add(slot.tiles.get(j));
                }
            }
        }
    }

    /**
     * Adds the slot's first tile to the pager at its display-order position. If a tile with the
     * same id is already present, the instantiated page for it is marked to refresh instead. It
     * does nothing before showContent has created an adapter.
     */
    public void addSlot(TileSlot slot) {
        if (adapter == null || viewPager == null) {
            return;
        }
        boolean insert = true;
        int currentSelected = viewPager.getCurrentItem();
        int order = slot.displayOrder;
        int insertAt = -1;
        int insertId = getTileId(slot.tiles.get(0));

        int foundPosition = -1;
        // Stops at the first tile with the same id, or at the first tile whose recorded order is
        // greater than the new slot's order. Tiles with no recorded order (-1) are passed over in
        // the comparison.
        for (int i = 0; i < tiles.size(); i++) {
            TileObject obj = tiles.get(i);
            int tileId = getTileId(obj);
            if (tileId == insertId) {
                insert = false;
                foundPosition = i;
                break;
            } else {
                // Example: existing orders 1, 3, 5 at positions 0 to 2, new order 4: insertAt
                // becomes 2. When no order is greater, the tile is appended.
                int tileOrder = tilesOrders.get(tileId, -1);
                if (tileOrder != -1 && tileOrder > order) {
                    insertAt = i;
                    break;
                }
            }
        }

        if (insert) {
            if (insertAt > -1) {
                tiles.add(insertAt, slot.tiles.get(0));
            } else {
                tiles.add(slot.tiles.get(0));
            }
            adapter.notifyDataSetChanged();
            // Keeps the same page on screen. Example: current page 2 and insertion at 2 pushes
            // that page to 3, so the pager moves to 3. An insert after the current page needs no
            // move.
            if (insertAt > -1 && insertAt <= currentSelected) {
                viewPager.setCurrentItem(currentSelected + 1);
            }
        } else {
            // refresh existing tile
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                // Only pages that are currently instantiated can match. If the existing tile's
                // page is not in memory, nothing is marked.
                NewsListPage page = (NewsListPage) viewPager.getChildAt(i);
                int position = (Integer) page.getTag();
                if (position == foundPosition) {
                    page.setRefreshContent(true);
                    return;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The application's restart flag is one-shot: it is cleared before the refresh so a later
        // restart does not refresh again.
        if (application.getRestartNewsListActivity()) {
            application.setRestartNewsListActivity(false);
            refreshWithCurrentId();

            drawer.closeDrawers();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume is forwarded to the banner, the tilt sensor handler and every page currently held
        // by the pager.
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        tiltGesture.onResume();
        clearFocus();

        if (viewPager != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                NewsListPage p = (NewsListPage) viewPager.getChildAt(i);
                p.onResume();
            }
        }

    }

    /**
     * Removes focus from whichever search view type was created. It does nothing before the menu
     * exists.
     */
    private void clearFocus() {
        if (searchMenuItem != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                SearchView sv = (SearchView) searchView;
                sv.clearFocus();
            } else {
                com.actionbarsherlock.widget.SearchView sv = (com.actionbarsherlock.widget.SearchView) searchView;
                sv.clearFocus();
            }
        }
    }

    @Override
    protected void onRefreshStarted() {
        super.onRefreshStarted();

        // A refresh started by the base class shows the loader on the current page only.
        if (currentPage != null) {
            currentPage.showLoader();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (bannerAd != null) {
            bannerAd.onPause();
        }
        // Pause is forwarded to the pages, the tilt handler and the breaking-news handler,
        // mirroring onResume.
        if (viewPager != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                NewsListPage p = (NewsListPage) viewPager.getChildAt(i);
                p.onPause();
            }
        }

        tiltGesture.onPause();

        breakingNewsHandler.cancel();
    }

    @Override
    public void onGestureEvent(GestureDirection direction) {
        // A right tilt opens the drawer and a left tilt closes it. Only these two directions are
        // registered in initTiltGesture, and repeated gestures in the same state just log.
        if (direction == GestureDirection.RIGHT) {
            if (!drawer.isDrawerOpen(Gravity.START)) {
                Logger.debug("NewsListActivity :: onGestureEvent() - open drawer");
                drawer.openDrawer(Gravity.START);
            } else {
                Logger.debug("NewsListActivity :: onGestureEvent() - drawer already opened");
            }
        } else if (direction == GestureDirection.LEFT) {
            if (drawer.isDrawerOpen(Gravity.START)) {
                Logger.debug("NewsListActivity :: onGestureEvent() - close drawer");
                drawer.closeDrawer(Gravity.START);
            } else {
                Logger.debug("NewsListActivity :: onGestureEvent() - drawer already closed");
            }
        } else {
            Logger.debug("NewsListActivity :: onGestureEvent() - unknown gesture: " + direction);
        }
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    public int getDrawerState() {
        return drawerState;
    }

    /**
     * A banner is requested only when ad settings exist, report isApads, and a current page
     * supplies its ad display block.
     */
    private void refreshAd() {
        if (application.getAdAppSettings() != null && application.getAdAppSettings().isApads() && currentPage != null) {
            Ads.requestBannerAd(application, this, bannerAd, currentPage.getAdDisplayBlock());
        }
    }

    /**
     * Applies ImageHelper's scroll-time image suspension to the current page's list.
     */
    private void setImageLoader() {
        if (currentPage != null) {
            ListView list = currentPage.getListView();
            if (list != null) {
                ImageHelper.suspendImageLoadingOnScroll(list);
            }
        }
    }

    /**
     * Updates currentPage, title, search box, ad and image group on each page change, and tells
     * the instantiated pages whether they are selected.
     */
    private class ViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Starts from selectedTileIndex as it is when showContent creates the listener.
         */
        private int prevPos = selectedTileIndex;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (currentPage != null) {
                currentPage.onPageScrolled();
            }

            // An offset of 0 means the pager has settled on a page, so the current page's list
            // gets the scroll image loader.
            if (positionOffset == 0) {
                setImageLoader();
            }
        }

        @Override
        public void onPageSelected(int pos) {
            // decide the part to reset the position to show only images that
            // are on that part
            ImageHelper.setActiveGroup(pos + "", NewsListActivity.this);

            // After the first page change, refreshes keep the current tile instead of jumping back
            // to the start category.
            shouldSelectStartCategory = false;
            // currentPage is looked up by position tag and can be null if that page is not
            // instantiated yet; the title and search updates below check for this.
            currentPage = (NewsListPage) viewPager.findViewWithTag(pos);
            refreshAd();

            if (prevPos > -1) {
                NewsListPage temp = (NewsListPage) viewPager.findViewWithTag(pos);
                if (temp != null) {
                    temp.search("");
                    temp.pageClosed();
                }
            }

            prevPos = pos;

            if (currentPage != null) {

                setTitle(currentPage.getTitle());
                actionBar.showTitle();
                setSearchQuery(currentPage.getPendingSearch());

            }

            // Leaving a page collapses an expanded search action view.
            if (searchMenuItem != null && searchMenuItem.isActionViewExpanded()) {
                searchMenuItem.collapseActionView();
            }

            // Each instantiated child is compared with pos by its Integer tag. The matching page
            // is selected once, since an already selected page is skipped; all others are
            // deselected.
            for (int i = 0; i < viewPager.getChildCount(); i++) {

                NewsListPage child = (NewsListPage) viewPager.getChildAt(i);

                if (child.getTag().equals(pos)) {
                    if (!child.isPageSelected()) {
                        child.onPageSelected();
                    }

                } else {
                    child.onPageDeselected();
                }
            }

        }
    }

    @Override
    protected void onVerveRegistrationAndDataRetrieveFinished(boolean flag) {
    	// Data is ready: the timeline menu items are restored unless the drawer is open.
    	if (!drawer.isDrawerOpen(Gravity.START)) {
            drawerClosed();
        }
        // A pending widget intent takes precedence: it is consumed once and the widget's tile is
        // selected.
        if (newIntentFromStoryDetails) {
            newIntentFromStoryDetails = false;
            refreshWithWidgetId();
            fragmentHomepage.onVerveRegistrationAndDataRetrieveFinished();
        } else {

            fragmentHomepage.onVerveRegistrationAndDataRetrieveFinished();
            // Otherwise tiles are rebuilt only when none exist yet or the flag passed in is true,
            // keeping the current tile selected.
            if (tiles == null || tiles.size() == 0) {
                refreshWithCurrentId();
            } else if (flag) {
                refreshWithCurrentId();
            }
        }
        // When saved content changed, the flag is cleared and only an instantiated saved-items
        // page reloads.
        if (application.isSavedContentChanged()) {
            application.setSavedContentChanged(false);
            // refresh saved items page if it is loaded
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                NewsListPage page = (NewsListPage) viewPager.getChildAt(i);
                if (page.isSavedContent()) {
                    page.autoRefresh();
                }

            }

        }

    }

    /**
     * Creates one NewsListPage per tile, tagged with its position. The count always follows
     * tiles.size().
     */
    private class NewsListPageAdapter extends PagerAdapter {

        public NewsListPageAdapter() {
        }

        @Override
        public int getCount() {
            return tiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys: instantiateItem returns the view itself.
            return view == (View) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing a page also drops its cached data from the API layer when the page has a
            // cache id.
            container.removeView((View) object);

            NewsListPage page = (NewsListPage) object;
            if (page.getCacheId() != null) {
                APApplication.getInstance().getApi().removeCached(page.getCacheId());
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Pages are built from tiles.get(position), so position must be within tiles when the
            // pager asks for it.
            NewsListPage page = new NewsListPage(NewsListActivity.this, (APApplication) getApplication(), tiles.get(position),
                    container.getContext());
            // The Integer tag is what findViewWithTag(position) and the tag checks elsewhere
            // compare against.
            page.setTag(position);
            if (viewPager.getCurrentItem() == position) {
                setTitle(page.getTitle());
            }

            container.addView(page);

            // decide to lazy load so, the first page has to be load manually
            if (position == viewPager.getCurrentItem()) {
                // The page at the current item is activated here because onPageSelected only runs
                // when the page changes, not for the first page shown.
                currentPage = page;
                refreshAd();
                setImageLoader();
                currentPage.onPageSelected();
            }

            return page;
        }

        @Override
        public int getItemPosition(Object object) {

            // Only the page at the current item can stay. It stays if it is still in range and its
            // tile compares equal to the tile now at that position; in that case it auto-refreshes
            // and resets the title.
            NewsListPage page = (NewsListPage) object;
            int viewPagerCurrent = viewPager.getCurrentItem();
            if ((Integer) page.getTag() == viewPagerCurrent && viewPagerCurrent < tiles.size()) {

                TileObject currentTile = tiles.get(viewPagerCurrent);

                // Example: the user is on position 2, and a rebuild puts a different tile at 2, so
                // POSITION_NONE makes the pager destroy the page and instantiate a new one.
                if (currentTile.compare(page.getTileObject())) {
                    page.autoRefresh();

                    setTitle(page.getTitle());

                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }

            }

            // Off-screen neighbours are always rebuilt on notifyDataSetChanged, even if their tile
            // did not move.
            return POSITION_NONE;
        }

    }

    /**
     * Hides the home icon and every options item. showActionBarContent brings them back.
     */
    public void hideActionBarContent() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(false);

        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                optionsMenu.getItem(i).setVisible(false).setEnabled(false);
            }
        }
    }

    public void showActionBarContent() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);

        // With the drawer open, menu items stay hidden; drawerClosed restores the timeline items
        // later.
        if (!getDrawer().isDrawerOpen(Gravity.START)) {
            initTimelineActionButtons();
        }
    }

    private class SearchListenerNewAPI implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {

            // Returning false leaves text changes to the search view; searches only run on submit.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            search(query);
            return true;
        }

    }

    private class SearchListenerSherlock implements com.actionbarsherlock.widget.SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {

            search(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            return false;
        }

    }

    /**
     * Stores the query, applies it to the page at the current position, and hides the keyboard. An
     * empty string clears the page's search. This relies on searchView having been set by
     * onCreateOptionsMenu.
     */
    private void search(String query) {

        searchString = query;

        NewsListPage temp = (NewsListPage) viewPager.findViewWithTag(viewPager.getCurrentItem());
        if (temp != null) {
            temp.search(query);
        }

        searchView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Sets the box text without submitting, so no search runs from here. Null or empty text
     * collapses the view to its icon, and other text expands it.
     */
    private void setSearchQuery(String text) {
        if (searchView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                SearchView sv = (SearchView) searchView;
                sv.setQuery(text == null ? "" : text, false);
                sv.setIconified(text == null || text.length() == 0 ? true : false);
                sv.clearFocus();

            } else {
                com.actionbarsherlock.widget.SearchView sv = (com.actionbarsherlock.widget.SearchView) searchView;
                sv.setQuery(text == null ? "" : text, false);
                sv.setIconified(text == null || text.length() == 0 ? true : false);
                sv.clearFocus();
            }
        }
    }

    public void showTip() {

        NewsListPage page = currentPage;
        if (page != null && page.isTipDisplayed() && drawerState == DrawerLayout.STATE_IDLE && !isFinishing() && drawer.isDrawerOpen(Gravity.START)) {
        }
    }

    public Menu getOptionsMenu() {
        return optionsMenu;
    }

    /**
     * Returns the first matching pager position, or -1. Saved items match by flag whatever the id.
     * Local tiles match their local id and log an analytics view. Other types match
     * dataSourceProperties.id.
     */
    private int findViewPagerPosition(int id, TileSlot.TileType type) {
        int pos = -1;
        TileObject object;
        for (int i = 0; i < tiles.size(); i++) {
            object = tiles.get(i);
            if (type == TileSlot.TileType.E_TILE_SAVED_ITEMS) {
                if (object.isSavedItem) {
                    pos = i;
                    break;
                }
            } else if (type == TileSlot.TileType.E_TILE_LOCAL) {
                if (object.isLocal()) {
                    TileLocalObject localObject = (TileLocalObject) object;
                    if (localObject.getId() == id) {
                        pos = i;
                        application.getTracker().trackGALocalNewsView(localObject.getSource().getSourceName(), null);
                        break;
                    }
                }
            } else {
                if (object.dataSourceProperties.id == id) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     * Compares lower-cased captions with a caption that callers already lower-cased. Unlike the id
     * lookup, it returns 0 when nothing matches, so a missing start category lands on the first
     * tile.
     */
    private int findViewPagerPosition(String caption) {
        int pos = 0;
        TileObject object;
        for (int i = 0; i < tiles.size(); i++) {
            object = tiles.get(i);
            if (object.caption.toLowerCase(Locale.ENGLISH).equals(caption)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * Shows the clicked tile and closes the drawer. An unknown tile leaves both unchanged.
     */
    public void tileClicked(int id, TileSlot.TileType type) {
        int position = findViewPagerPosition(id, type);
        if (position > -1) {
            viewPager.setCurrentItem(position);
            drawer.closeDrawers();
        }
    }

    private class NotificationDialogHandler implements NotificationDialogStateListener {

        @Override
        public void onOpened() {
        }

        @Override
        public void onClosed() {
        }
    }

    /**
     * Opening the drawer closes the current page, switches to the edit and settings items, shows
     * the homepage tip and logs a tiles view.
     */
    private void drawerOpened() {
        if (currentPage != null) {
            currentPage.pageClosed();
        }

        initHomeActionButtons();

        if (fragmentHomepage != null) {
            fragmentHomepage.showTip();
        }

        application.getTracker().trackGATiles();
    }

    /**
     * The timeline items are restored only once the menu exists.
     */
    private void drawerClosed() {
        if (optionsMenu != null) {
            initTimelineActionButtons();
        }

        showTip();

    }

    private void initTimelineActionButtons() {
        initTimelineActionButtons(optionsMenu);
    }

    /**
     * Leaves only search visible, plus breaking news when its bar was dismissed and the view
     * generated. Every other item is hidden and disabled.
     */
    private void initTimelineActionButtons(Menu optionsMenu) {
        if (optionsMenu != null) {
            int size = optionsMenu.size();
            boolean showBreakingNews = false;
            if (breakingNewsHandler.isDissmised() && breakingNewsHandler.isViewGenerated()) {
                showBreakingNews = true;
            }
            for (int i = 0; i < size; i++) {
                MenuItem item = optionsMenu.getItem(i);
                if (item.getItemId() == R.id.menu_search ||
                        (showBreakingNews && item.getItemId() == R.id.menu_breaking_news)) {
                    item.setVisible(true).setEnabled(true);
                } else {
                    item.setVisible(false).setEnabled(false);
                }
            }
        }
    }

    private void initHomeActionButtons() {
        initHomeActionButtons(optionsMenu);
    }

    /**
     * The opposite set to the timeline buttons: only edit and settings are visible and enabled.
     */
    private void initHomeActionButtons(Menu optionsMenu) {
        if (optionsMenu != null) {
            int size = optionsMenu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = optionsMenu.getItem(i);
                if (item.getItemId() == R.id.menu_edit || item.getItemId() == R.id.menu_settings) {
                    item.setVisible(true).setEnabled(true);
                } else {
                    item.setVisible(false).setEnabled(false);
                }
            }
        }
    }

    /**
     * Only left and right tilts are watched; onResume and onPause start and stop the handler.
     */
    private void initTiltGesture() {
        tiltGesture = new TiltGestureHandler(this, new GestureDirection[] { GestureDirection.LEFT, GestureDirection.RIGHT });
        tiltGesture.setListener(this);
        tiltGesture.onCreate(this);
    }

    /**
     * Re-shows only edit and settings and leaves the other items as they are.
     */
    public void showActionBarButtons() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.menu_edit).setVisible(true).setEnabled(true);
            optionsMenu.findItem(R.id.menu_settings).setVisible(true).setEnabled(true);
        }
    }

    /**
     * Hides and disables every options item without touching the home icon, unlike
     * hideActionBarContent.
     */
    public void hideActionBarButtons() {
        for (int i = 0; i < optionsMenu.size(); i++) {
            optionsMenu.getItem(i).setVisible(false).setEnabled(false);

        }

    }

    /**
     * Gives all tiles one id space for tilesOrders and addSlot: the fixed saved-items id, the
     * local id for local tiles, or the data-source id for others.
     */
    private int getTileId(TileObject obj) {
        // saved items tile uses the fixed id 8951
        return obj.isSavedItem ? 8951 : obj.isLocal() ? ((TileLocalObject) obj).getId() : obj.dataSourceProperties.id;
    }

    /**
     * Despite the name, returns the position of the first tile whose data-source id matches, or -1
     * when none does.
     */
    private int getTileId(int sourcePropId) {

        TileObject object;

        for (int i = 0; i < tiles.size(); i++) {

            object = tiles.get(i);
            if (object.dataSourceProperties.id == sourcePropId) {

                return i;
            }
        }
        return -1;
    }

}
