package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.ui.ArticleListActivity;
import com.ap.ui.LocationActivity;
import com.ap.ui.SearchActivity;
import com.ap.widgets.SortableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layer B from its start (the United States edition, in Chicago), on the tests' own data set with
 * a local news category: a category's article list offers its menu's items: Customize tabs orders
 * the tabs, Search opens the search screen, and Change location, on the local news list, the
 * place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class ArticleListMenuTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        LocalContentService.DataSet data = OldApTesting.dataSet();
        data.blocks.add(new LocalContentService.Block(210, "Local", "localNewsModule", false));
        String[][] local = { { "60601", "Lake shore path reopens" }, { "10001", "Subway line gets new cars" } };
        for (String[] each : local) {
            data.stories.add(new LocalContentService.Story("local-" + each[0], 210, each[1], "Metro desk", "<p>" + each[1] + ".</p>", System.currentTimeMillis()));
            data.stories.get(data.stories.size() - 1).postal = each[0];
        }
        service = OldApTesting.startService(new LocalContentService(data));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /** The list of the tabs dialog shown. */
    private static HeaderViewListAdapter tabsList() {
        Dialog tabs = ShadowDialog.getLatestDialog();
        return (HeaderViewListAdapter) ((ListView) ((ViewGroup) tabs.findViewById(android.R.id.content)).getChildAt(0)).getAdapter();
    }

    /** The names the tabs dialog shows, in order. */
    private static List<String> tabs() {
        HeaderViewListAdapter list = tabsList();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getWrappedAdapter().getCount(); i++) {
            names.add(((TextView) list.getView(i, null, null).findViewById(R.id.tab_text)).getText().toString());
        }
        return names;
    }

    @Test
    public void theArticleListsMenuItems() throws Exception {
        Activity location = ApStart.chooseEditionB(0);
        ((EditText) location.findViewById(R.id.location_postal_code)).setText("60601");
        location.findViewById(R.id.location_search).performClick();
        Activity front = ApStart.waitShown(ApStart.follow(), OldApTesting.PHOTO_STORY);
        ApStart.tap(front, "Nation");
        Activity nation = ApStart.waitShown(ApStart.follow(), "Rail line to reopen after flood repairs");
        assertEquals(ArticleListActivity.class, nation.getClass());

        // the user drags the first tab below the second and saves: the dialog, opened again, keeps that order
        ApStart.menu(nation, "Customize tabs");
        List<String> order = tabs();
        Collections.swap(order, 0, 1);
        ((SortableListView.DropListener) tabsList().getWrappedAdapter()).onDrop(0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.customize_tabs_save_button).performClick();
        ApStart.menu(nation, "Customize tabs");
        assertEquals(order, tabs());

        ApStart.menu(nation, "Search");
        assertEquals(SearchActivity.class, ApStart.follow().getClass());

        OldApTesting.waitFor("the local news in the menu", () -> ApStart.menuItem(front, "Local news").isVisible());
        ApStart.menu(front, "Local news");
        Activity local = ApStart.waitShown(ApStart.follow(), "Lake shore path reopens");
        assertEquals(ArticleListActivity.class, local.getClass());
        ApStart.menu(local, "Change location");
        Activity place = ApStart.follow();
        assertEquals(LocationActivity.class, place.getClass());

        // a new place: the list, told of it, names that place and shows its stories (the service
        // answers a place's own stories only when asked for that place)
        ((EditText) place.findViewById(R.id.location_postal_code)).setText("10001");
        place.findViewById(R.id.location_search).performClick();
        OldApTesting.waitFor("the place chosen", place::isFinishing);
        shadowOf(local).receiveResult(place.getIntent(), shadowOf(place).getResultCode(), null);
        ApStart.waitShown(local, "Subway line gets new cars");
        assertTrue(ApStart.shows(local, "Local > New York, NY"));
    }
}
