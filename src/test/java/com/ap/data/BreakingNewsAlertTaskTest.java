package com.ap.data;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The breaking news service's answer becomes the alert that the banner shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BreakingNewsAlertTaskTest {

    @Test
    public void anAnswerWithNoBreakingNewsGivesNoAlert() throws Exception {
        assertNull(new BreakingNewsAlertTask(null).parse("{\"breakingnewsitem\":[]}"));
    }
}
