package net.sydalor.android.newcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.server.LocalCommentsServer;

import java.net.URL;
import java.util.function.BooleanSupplier;

import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafoura2.ViafouraEndpoint;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.bridge.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Issue 12: the reader writes a comment on the new-comment screen and posts it; the comments SDK's
 * stand-in sends it to the comments service (the local comments server). The screen is reached
 * only from the article screen, so its parent's inputs are set as a parent sets them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewCommentFragmentTest {
    private LocalCommentsServer server;

    @After
    public void tearDown() {
        UserSession.getInstance().prefs.clear().commit();
        server.stop();
        System.clearProperty(LocalCommentsServer.PROPERTY);
    }

    @Test
    public void postsTheWrittenComment() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty(LocalCommentsServer.PROPERTY, server.url());
        // The SDK starts once per process: start it afresh against this test's server.
        DorvoLia.initTime = null;
        ViafouraEndpoint.liveCommentsEndpoint = null;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        // Posting needs a session: a signed-in reader's, as the SDK's login stores it.
        String[] reader = server.signIn("reader@example.com");
        UserSession.getInstance().prefs.putString("userUUID", reader[0]).putString("authToken", reader[1]).commit();

        NewCommentFragment fragment = new NewCommentFragment();
        fragment.title = "article-1";
        fragment.articleMetadata = new ArticleMetadata(new URL("https://news.example/harbour-bridge"), "Harbour bridge reopens after repairs");
        fragment.containerType = VFCommentsContainerType.conversations;
        fragment.newCommentAction = new NewCommentAction(VFNewCommentAction$VFNewCommentActionType.create);
        fragment.themeState = new ThemeState(new ThemeColors(Color.BLUE, Color.CYAN, VFTheme.light));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Harbour bridge reopens after repairs", fragment.articleTitleView.getText().toString());
        assertFalse("nothing to post yet", fragment.postButton.isEnabled());
        fragment.commentEditText.setText("Good to have it back.");
        assertTrue(fragment.postButton.isEnabled());
        fragment.postButton.backgroundView.performClick();

        waitFor(() -> server.comments("article-1").size() == 1);
        assertEquals("Good to have it back.", server.comments("article-1").get(0).content);
        waitFor(() -> fragment.viewModel.posted.getValue() != null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
