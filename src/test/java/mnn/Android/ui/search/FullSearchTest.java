package mnn.Android.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import mnn.Android.R;
import mnn.Android.testing.OldVersionTestSupport;
import mnn.Android.ui.ChildScreenOpener;
import mnn.Android.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Search in the older version: a search term finds the matching story on the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, shadows = {mnn.Android.testing.ShadowFirebaseCrashlytics.class, mnn.Android.testing.ShadowFirebaseApp.class})
public class FullSearchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        mnn.Android.testing.OldVersionTestSupport.startServer();
    }

    @Test
    public void searchFindsTheStory() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        MainActivity activity = controller.setup().get();

        assertNotNull("feed not shown", OldVersionTestSupport.waitForText(activity.getWindow().getDecorView(), "City council approves"));

        ChildScreenOpener.INSTANCE.openSearch(activity);
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = activity.findViewById(R.id._et_search_input);
        input.setText("championship");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertNotNull("story not found: " + OldVersionTestSupport.texts(activity.getWindow().getDecorView()),
                OldVersionTestSupport.waitForText(activity.getWindow().getDecorView(), "Local team wins regional championship"));
        assertNull("a story without the term was listed",
                OldVersionTestSupport.find(activity.getWindow().getDecorView(), "City council approves"));
    }
}
