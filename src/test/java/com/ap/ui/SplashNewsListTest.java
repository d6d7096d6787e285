package com.ap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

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
 * The first layer under its own Application: the splash registers with the local content service
 * (and, the device being in New York, makes its place a local news place) and goes on to the news list, whose pager then holds a page for each tile the service sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class SplashNewsListTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService();
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    @Test
    public void theSplashLeadsToTheNewsListOfTheServicesTiles() throws Exception {
        Intent next = OldApTesting.runSplash();
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());

        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, next).setup().get();
        final ViewPager pager = (ViewPager) list.findViewById(R.id.newsViewPager);
        OldApTesting.waitFor("the news list pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && pager.getAdapter().getCount() >= 3;
            }
        });
        assertTrue(service.getRequests().toString(), service.getRequests().toString().contains("/rest/v1/tiles/get/"));
        // the place found for the device's position became a local news place
        assertEquals("10001", com.ap.APApplication.getInstance().getLocals().get(0).getPostalCode());
    }
}
