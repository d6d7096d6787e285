package com.ap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ap.Enums.AppIntent;
import com.ap.OldApTesting;
import com.ap.model.Content;
import com.ap.model.Edition;
import com.ap.server.LocalContentService;
import com.ap.service.CommandProcessorService;
import com.ap.service.edition.EditionUtils;
import com.ap.service.registration.RegistrationUtils;
import com.ap.widgets.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The front page of the second layer: with nothing stored yet it has its command service download
 * the stories of the front page blocks, then lists each block's bar and its first stories.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class FrontpageTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService();
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Content) {
                titles.add(((Content) item).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void theFrontPageListsTheHeadlineBlocksWithTheirFirstStories() throws Exception {
        final Application app = OldApTesting.device();
        List<Edition> editions = EditionUtils.downloadEditions(app);
        assertEquals(RegistrationUtils.RegistrationStatus.SUCCESSFUL, RegistrationUtils.register(app, editions.get(1)));

        Intent start = new Intent(app, FrontpageActivity.class).putExtra(AppIntent.FRONTPAGE_DOWNLOADING.toString(), true);
        FrontpageActivity front = Robolectric.buildActivity(FrontpageActivity.class, start).setup().get();
        final ListView list = ((PullToRefreshListView) front.findViewById(R.id.frontpage_article_list)).getRefreshableView();

        // The stories are not stored yet: the front page hands a download to its command service
        // (started services do not run by themselves here, so each started one is run).
        final List<String> commands = new ArrayList<String>();
        OldApTesting.waitFor("the front page stories", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
                    assertEquals(CommandProcessorService.class.getName(), started.getComponent().getClassName());
                    commands.add(started.getSerializableExtra("SERVICE_COMMAND").getClass().getSimpleName());
                    Robolectric.buildService(CommandProcessorService.class, started).create().startCommand(0, 1);
                }
                return titles(list).size() >= 12;
            }
        });
        assertTrue(commands.contains("DownloadFrontpageContentCommand"));
        List<String> titles = titles(list);
        assertEquals("Top News", titles.get(0));
        assertTrue(titles.get(1).endsWith("(Top News 1)"));
        assertTrue(titles.contains("U.S. News"));
        assertTrue(titles.contains("World News"));
        assertTrue(service.getRequests().contains("POST /multilist"));
    }
}
