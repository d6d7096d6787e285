package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.AppStartTest;
import mnn.Android.testing.ScreenWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B walked by touch from its launcher on a 360 x 740 dp phone: the EULA, the edition, the
 * front page, and the ways in from the front page (a story, a tab, a block's list, the menu's
 * settings and customizing dialogs). Each screen reached is checked by ScreenWalk and pictured in
 * target/walk/b-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.ap.ApApplication.class, qualifiers = "w360dp-h740dp-xxhdpi")
public class WalkBTest extends AppStartTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /** A touch on [view]; a list row's click comes once the press has been shown, so the clock moves on. */
    private static void tap(View view) {
        ScreenWalk.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The shown view on [activity] holding [text]. */
    private static View shown(Activity activity, String text) {
        View view = ApStart.find(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName(), view);
        return view;
    }

    /** The dialog shown last, checked as [name], then closed by the back key. */
    private static Dialog checkDialog(String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(name + " shown", dialog != null && dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ScreenWalk.check(dialog.getWindow().getDecorView(), name);
        return dialog;
    }

    private static void back(Dialog dialog) {
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walk() throws Exception {
        // the EULA of a fresh install: accept
        Activity eula = ApStart.launchB();
        assertEquals(com.ap.ui.EulaActivity.class, eula.getClass());
        ScreenWalk.check(eula.getWindow().getDecorView(), "b-eula");
        tap(eula.findViewById(R.id.eula_accept));

        // the edition: International, then its select button
        Activity edition = ApStart.follow();
        final Spinner spinner = (Spinner) edition.findViewById(R.id.edition_spinner);
        OldApTesting.waitFor("the editions", () -> spinner.isShown() && spinner.getCount() == 2);
        ScreenWalk.check(edition.getWindow().getDecorView(), "b-edition");
        spinner.setSelection(1);
        tap(edition.findViewById(R.id.edition_select_button));

        // the front page
        Activity front = ApStart.waitShown(ApStart.follow(), OldApTesting.PHOTO_STORY);
        ScreenWalk.check(front.getWindow().getDecorView(), "b-frontpage");

        // a story: the article pager
        tap(shown(front, OldApTesting.PHOTO_STORY));
        Activity story = ApStart.follow();
        final View page = story.getWindow().getDecorView();
        OldApTesting.waitFor("the story's page", () -> ApStart.loaded(page, OldApTesting.PHOTO_STORY));
        ScreenWalk.check(story.getWindow().getDecorView(), "b-story");
        back(story);

        // a block's header on the front page: its article list
        tap(shown(front, "Nation"));
        Activity nation = ApStart.waitShown(ApStart.follow(), "Rail line to reopen after flood repairs");
        ScreenWalk.check(nation.getWindow().getDecorView(), "b-articlelist");
        back(nation);

        // the identity tab: the front page again
        tap(front.findViewById(R.id.home_tab_identity));
        assertEquals(com.ap.ui.FrontpageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the menu's customizing dialogs
        ApStart.menu(front, "Customize frontpage");
        back(checkDialog("b-frontpage-options"));
        ApStart.menu(front, "Customize tabs");
        back(checkDialog("b-customize-tabs"));

        // the menu's settings, and its About
        ApStart.menu(front, "Settings");
        Dialog settings = checkDialog("b-settings");
        tap(ApStart.find(settings.getWindow().getDecorView(), "About"));
        back(checkDialog("b-about"));
        back(settings);
    }
}
