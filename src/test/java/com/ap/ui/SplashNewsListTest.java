package com.ap.ui;

import static org.junit.Assert.assertEquals;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first layer's splash, the device being in New York, makes the place the content service
 * finds for its position a local news place before it goes on to the news list (whose stories
 * StartA shows).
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
    public void theDevicesPlaceBecomesALocalNewsPlace() throws Exception {
        assertEquals(NewsListActivity.class.getName(), OldApTesting.runSplash().getComponent().getClassName());
        assertEquals("10001", com.ap.APApplication.getInstance().getLocals().get(0).getPostalCode());
    }
}
