package mnn.Android.comments;

import static mnn.Android.start.StartApp.texts;
import static mnn.Android.start.StartApp.find;
import static mnn.Android.start.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Collections;

import mnn.Android.start.StartApp;
import com.torvalix.app.activity.MainActivity;
import net.sydalor.android.comments.CommentsController;
import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.comments11.NativeComments;
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * An article's comments, from the app's start (StartApp.launchMain): open the feed's first story,
 * tap the comments icon of the article's toolbar, and the activity's comments sheet opens on the
 * story's comments container (SampleContent's StoryPage viafouraCointainerId), on its comments
 * list screen, which shows the comments list (comments3/PreviewCommentsFragment) with the comment
 * another reader posted to the comments service; back there closes the sheet and stays on the
 * article. Opened again, its write card asks the signed-out reader to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CommentsTest extends CommentsSheetTest {
    private static final String FEED_HEADLINE = "Harbour bridge reopens after repairs";
    private static final String STORY_BODY = "The harbour bridge opened to traffic again on Thursday after two years of repairs.";

    private static final String COMMENT = "Good to have the bridge back.";

    @Test
    public void theToolbarOpensTheStorysComments() throws Exception {
        otherReaderPosts(COMMENT);
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            FragmentActivity activity = (FragmentActivity) StartApp.launchMain();
            // The remote flag that turns native commenting on (its server here is the stand-in's defaults).
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("android_commenting_native", (Object) Boolean.TRUE));
            View root = activity.getWindow().getDecorView();
            View row = waitFor(root, FEED_HEADLINE);
            assertNotNull("the home feed shows no first story; shown: " + texts(root), row);
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            assertNotNull("the first story's row takes no tap", row);
            row.performClick();
            assertNotNull("the article screen shows no body; shown: " + texts(root), waitFor(root, STORY_BODY));

            View comments = activity.findViewById(mnn.Android.R.id.native_comments_icon);
            assertNotNull("the article toolbar has no comments icon", comments);
            comments.performClick();
            pump(300);

            CommentsController sheet = new ViewModelProvider(activity).get(CommentsController.class);
            assertEquals("the comments sheet opens", Boolean.TRUE, sheet.isSheetOpen.getValue());
            NativeCommentsData data = sheet.commentsData.getValue();
            assertNotNull("the sheet has no page", data);
            assertEquals("harbour-bridge-comments", data.containerId);
            for (int i = 0; i < 50 && !(sheet.coordinator.navigation.getValue() instanceof NativeComments); i++) {
                pump(20);
            }
            NativeComments list = (NativeComments) sheet.coordinator.navigation.getValue();
            assertNotNull("the sheet shows no comments screen", list);
            assertEquals("harbour-bridge-comments", list.comments.containerId);
            assertEquals(ViaFouraScreenType.COMMENTS, list.comments.screenType);
            View overlay = activity.findViewById(mnn.Android.R.id.native_comments);
            assertEquals("the comments overlay shows", View.VISIBLE, overlay.getVisibility());

            // Back on the comments list closes the sheet and stays on the article.
            assertNotNull("the sheet shows no comments list", activity.findViewById(mnn.Android.R.id.preview_comments_footer));
            TextView shown = null;
            for (int i = 0; i < 40 && shown == null; i++) {
                pump(100);
                relayout(activity);
                Thread.sleep(50);
                shown = find(root, COMMENT);
            }
            assertNotNull("the list shows no comment; shown: " + texts(root), shown);
            activity.getOnBackPressedDispatcher().onBackPressed();
            pump(300);
            assertEquals("back closes the comments sheet", Boolean.FALSE, sheet.isSheetOpen.getValue());
            assertEquals(View.GONE, overlay.getVisibility());
            assertNotNull("back left the article", find(root, STORY_BODY));

            // A signed-out reader's write card asks for sign-in, to go on with the comments after it.
            comments.performClick();
            for (int i = 0; i < 40 && activity.findViewById(mnn.Android.R.id.preview_comments_write_holder) == null; i++) {
                pump(100);
            }
            activity.findViewById(mnn.Android.R.id.preview_comments_write_holder).performClick();
            pump(100);
            assertEquals("the write card asks for no sign-in", Boolean.TRUE, ((MainActivity) activity).isLoginVisible.getValue());
            assertEquals(Boolean.TRUE, net.sydalor.android.session.UserSession.pendingCommentsLogin);
            assertEquals(list, sheet.coordinator.navigation.getValue());
        } finally {
            server.stop();
        }
    }

    /**
     * Runs the main looper's next tasks one at a time, moving the clock on to the next task when
     * none is due: the comments list's someone-typing icon pulses without end, so idling until the
     * looper is empty never ends once the list shows.
     */
    static void pump(int tasks) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < tasks; i++) {
            if (looper.isIdle()) {
                long next = looper.getNextScheduledTaskTime().toMillis() - android.os.SystemClock.uptimeMillis();
                looper.idleFor(Duration.ofMillis(Math.max(1, next)));
            } else {
                looper.runOneTask();
            }
        }
    }

    /**
     * Asks the sheet's Compose views to lay out again: under Robolectric a fragment view put in the
     * sheet's AndroidView after its first layout is measured only when its Compose view lays out.
     */
    static void relayout(android.app.Activity activity) {
        for (View view = activity.findViewById(mnn.Android.R.id.preview_comments_footer); view != null;
                view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            view.requestLayout();
        }
    }
}
