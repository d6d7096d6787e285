package mnn.Android.ui.story_feed;

import static org.junit.Assert.assertNotNull;

import mnn.Android.R;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The older version's main screen loads the top-stories feed from the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, shadows = {mnn.Android.testing.ShadowFirebaseCrashlytics.class, mnn.Android.testing.ShadowFirebaseApp.class})
public class TopStoriesFeedTest {
    @BeforeClass
    public static void startServer() throws Exception {
        mnn.Android.testing.OldVersionTestSupport.startServer();
    }

    @Test
    public void feedShowsTheServersStories() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MainActivity activity = controller.setup().get();

        assertNotNull("top stories not shown: " + OldVersionTestSupport.texts(activity.getWindow().getDecorView()),
                OldVersionTestSupport.waitForText(activity.getWindow().getDecorView(), "City council approves new riverside park"));
    }
}
