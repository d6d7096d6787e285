package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.CategoriesAddActivity;
import com.ap.ui.CategoriesEditActivity;
import com.ap.ui.NewsListActivity;
import com.ap.ui.SettingsAboutActivity;
import com.ap.ui.SettingsActivity;
import com.ap.ui.SettingsFontSize;
import com.ap.ui.SettingsNotificationChangeSoundActivity;
import com.ap.ui.SettingsRegionActivity;
import com.ap.ui.SplashActivity;
import com.ap.ui.StoryDetailsActivity;
import com.ap.ui.swipegallery.SwipePhotoGallery;

import mnn.Android.R;
import mnn.Android.start.AppStartTest;
import mnn.Android.testing.ScreenWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Layer A walked by touch on a 360 x 740 dp phone, from its launcher: the splash, the news list,
 * and each way in within three touches (a story and its photos, the drawer's categories, the
 * categories' edit and add screens, the settings and their screens, search); each screen reached
 * is checked by ScreenWalk (target/walk/a*.png), and the walk goes back between ways.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.ap.APApplication.class, qualifiers = "w360dp-h740dp-xxhdpi")
public class WalkATest extends AppStartTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static final StringBuilder FAULTS = new StringBuilder();

    private static Activity check(Activity screen, String name) throws Exception {
        // the frames due run: the screen is laid out as it would show
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View root = screen.getWindow().getDecorView();
        try {
            ScreenWalk.check(root, name);
        } catch (AssertionError e) {
            FAULTS.append(e.getMessage()).append('\n');
        }
        return screen;
    }

    /** Taps the shown view holding [text] (or its nearest parent that takes taps) by a touch; returns the screen it starts. */
    private static Activity tap(Activity on, String text, Class<? extends Activity> next) throws Exception {
        return tap(on, on.getWindow().getDecorView(), text, next);
    }

    /** Taps the view holding [text] under [in] on the screen [on]. */
    private static Activity tap(Activity on, View in, String text, Class<? extends Activity> next) throws Exception {
        View view = ApStart.find(in, text);
        assertNotNull("no \"" + text + "\" on " + on.getClass().getSimpleName(), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        ScreenWalk.tap(view);
        if (next == null) {
            return on;
        }
        Activity started = ApStart.follow();
        assertEquals(next, started.getClass());
        return started;
    }

    /** The action bar's home (the drawer's button), tapped. */
    private static void tapHome(Activity on) throws Exception {
        boolean open = drawer(on).isDrawerOpen(android.view.Gravity.START);
        tapBarButton(on);
        settle(on, !open);
    }

    /** Taps the action bar's button at its start (the drawer's, or while searching, the one that closes the search). */
    private static void tapBarButton(Activity on) {
        View bar = on.getWindow().getDecorView().findViewById(android.content.res.Resources.getSystem().getIdentifier("action_bar", "id", "android"));
        ScreenWalk.tap(ApStart.first(bar, android.widget.ImageButton.class));
    }

    private static android.support.v4.widget.DrawerLayout drawer(Activity on) {
        return (android.support.v4.widget.DrawerLayout) on.findViewById(R.id.drawer_layout);
    }

    /** The drawer slides over frames: frames are drawn until it rests [open] or closed. */
    private static void settle(Activity on, boolean open) throws Exception {
        android.support.v4.widget.DrawerLayout drawer = drawer(on);
        View left = on.findViewById(R.id.left_drawer);
        frames(drawer, () -> drawer.isDrawerOpen(left) == open && (open ? left.getLeft() == 0 : left.getRight() <= 0));
        assertEquals(open, drawer.isDrawerOpen(left));
    }

    /** A pager scrolls to the page chosen over frames: frames are drawn until it rests there. */
    private static void settlePager(Activity on, int pager) throws Exception {
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) on.findViewById(pager);
        frames(pages, () -> pages.getScrollX() == pages.getCurrentItem() * (pages.getWidth() + pages.getPageMargin()));
    }

    /** Draws frames of [view]'s window (each frame drawn moves a slide on) until [rested] holds. */
    private static void frames(View view, java.util.concurrent.Callable<Boolean> rested) throws Exception {
        View root = view.getRootView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 200 && !rested.call(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(frame);
        }
    }

    private static void back(Activity screen) {
        screen.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void walk() throws Exception {
        // the launcher: the splash, then the news list
        Application app = OldApTesting.device();
        OldApTesting.placeDevice(app);
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (!wrapper.getBroadcastReceiver().getClass().getName().startsWith("com.ap.")) {
                app.unregisterReceiver(wrapper.getBroadcastReceiver());
            }
        }
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName());
        check(Robolectric.buildActivity(SplashActivity.class, start).setup().get(), "a01-splash");
        Activity news = check(ApStart.waitShown(ApStart.follow(), OldApTesting.PHOTO_STORY), "a02-news-list");
        assertEquals(NewsListActivity.class, news.getClass());

        // a story, and its photo in the swipe gallery
        Activity story = tap(news, OldApTesting.PHOTO_STORY, StoryDetailsActivity.class);
        View storyRoot = story.getWindow().getDecorView();
        WebView[] web = new WebView[1];
        OldApTesting.waitFor("the story's page", () -> (web[0] = ApStart.first(storyRoot, WebView.class)) != null
                && shadowOf(web[0]).getLastLoadDataWithBaseURL() != null);
        check(story, "a03-story");
        // the photo is in the story's page; its onclick calls the app's StoryMedia interface
        Object media = shadowOf(web[0]).getJavascriptInterface("StoryMedia");
        media.getClass().getMethod("clickOnStoryMedia").invoke(media);
        Activity gallery = ApStart.follow();
        assertEquals(SwipePhotoGallery.class, gallery.getClass());
        View galleryRoot = ApStart.waitShown(gallery, "The lighthouse at dusk").getWindow().getDecorView();
        OldApTesting.waitFor("the photo", () -> ((android.widget.ImageView) galleryRoot.findViewById(R.id.gallery_photo_imageview)).getDrawable() != null);
        check(gallery, "a04-photo-gallery");
        back(gallery);
        back(story);

        // the drawer's categories; a category tapped shows its page
        tapHome(news);
        check(news, "a05-drawer");
        tap(news, news.findViewById(R.id.left_drawer), "Nation", null);
        settle(news, false);
        check(ApStart.waitShown(news, "Rail line to reopen after flood repairs"), "a06-category");

        // search, in the action bar
        ScreenWalk.tap(news.getWindow().getDecorView().findViewById(R.id.menu_search));
        ((android.widget.SearchView) news.findViewById(R.id.menu_search)).setQuery("lighthouse", true);
        check(ApStart.waitShown(news, "No articles"), "a07-search");
        tapBarButton(news);

        // the drawer's menu: Edit, its add screen; Settings, and its screens
        tapHome(news);
        ApStart.menu(news, "Edit");
        Activity edit = ApStart.follow();
        assertEquals(CategoriesEditActivity.class, edit.getClass());
        check(ApStart.waitShown(edit, "Tiles categories add"), "a08-categories-edit");
        Activity add = check(ApStart.waitShown(tap(edit, "Tiles categories add", CategoriesAddActivity.class), "Money"), "a09-categories-add");
        back(add);
        back(edit);
        ApStart.menu(news, "Settings");
        Activity settings = ApStart.follow();
        assertEquals(SettingsActivity.class, settings.getClass());
        check(ApStart.waitShown(settings, "Font size"), "a10-settings");
        tap(settings, "Report", null);
        settlePager(settings, R.id.settingsViewPager);
        check(settings, "a11-report");
        tap(settings, "Settings", null);
        settlePager(settings, R.id.settingsViewPager);
        // the settings' buttons: each opens its screen, showing a word of its own; back to the settings
        Object[][] screens = {
            { "Font size", SettingsFontSize.class, "STORY FONT SIZE", "a12-font-size" },
            { "Notification sound", SettingsNotificationChangeSoundActivity.class, "Silent", "a13-notification-sound" },
            { "Change region", SettingsRegionActivity.class, "United States", "a14-region" },
            { "About", SettingsAboutActivity.class, "TorvaLix", "a15-about" },
        };
        for (Object[] each : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = tap(settings, (String) each[0], (Class<? extends Activity>) each[1]);
            back(check(ApStart.waitShown(screen, (String) each[2]), (String) each[3]));
        }
        if (FAULTS.length() > 0) {
            throw new AssertionError(FAULTS.toString());
        }
    }
}
