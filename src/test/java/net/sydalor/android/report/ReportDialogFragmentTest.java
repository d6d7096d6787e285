package net.sydalor.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.server.LocalCommentsServer;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.sydalor.android.bootstrap.BootstrapResponse;
import net.sydalor.android.requests.CreateCommentRequest;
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
 * Issue 12: the reader reports a comment on the report sheet (start, pick the spam reason,
 * submit); the comments SDK's stand-in flags it on the comments service (the local comments
 * server) and the sheet thanks the reader. The sheet is opened for a comment as the SDK opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportDialogFragmentTest {
    private LocalCommentsServer server;

    @After
    public void tearDown() {
        DorvoLia.sessionManager.bootstrapConfig = null;
        UserSession.getInstance().prefs.clear().commit();
        server.stop();
        System.clearProperty(LocalCommentsServer.PROPERTY);
    }

    @Test
    public void reportsACommentForSpam() throws Exception {
        server = new LocalCommentsServer().start();
        System.setProperty(LocalCommentsServer.PROPERTY, server.url());
        // The SDK starts once per process: start it afresh against this test's server; its
        // settings (the bootstrap) have loaded, with no custom reasons.
        DorvoLia.initTime = null;
        ViafouraEndpoint.liveCommentsEndpoint = null;
        DorvoLia.initialize(RuntimeEnvironment.getApplication());
        // Posting needs a session: a signed-in reader's, as the SDK's login stores it.
        String[] reader = server.signIn("reader@example.com");
        UserSession.getInstance().prefs.putString("userUUID", reader[0]).putString("authToken", reader[1]).commit();
        BootstrapResponse.BootstrapResult bootstrap = new BootstrapResponse().new BootstrapResult();
        bootstrap.settings = bootstrap.new BootstrapSettings();
        bootstrap.settings.enableReportingReasonsCustom1 = 0;
        bootstrap.settings.enableReportingReasonsCustom2 = 0;
        DorvoLia.sessionManager.bootstrapConfig = bootstrap;
        UUID container = UUID.randomUUID();
        CommentResponse comment = DorvoLia.liveCommentsRepository.service
                .createComment(DorvoLia.appKey, container.toString(), new CreateCommentRequest("Buy now!", null), null).execute().body();

        ReportDialogFragment sheet = new ReportDialogFragment();
        sheet.sessionId = UUID.fromString(DorvoLia.appKey);
        sheet.authorId = container;
        sheet.contentId = UUID.fromString(comment.contentUuid);
        sheet.themeConfig = new ThemeState(new ThemeColors(Color.BLUE, Color.CYAN, VFTheme.light));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sheet.show(activity.getSupportFragmentManager(), "report");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, sheet.startLayout.getVisibility());
        sheet.startButton.backgroundView.performClick();
        assertEquals(View.VISIBLE, sheet.reasonLayout.getVisibility());
        sheet.reasonList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.reasonList.layout(0, 0, 1000, 2000);
        sheet.reasonList.getChildAt(2).performClick();
        assertEquals("spam", sheet.viewModel.selectedReason.reasonId);
        assertEquals(View.VISIBLE, sheet.chosenLayout.getVisibility());
        sheet.chosenButton.backgroundView.performClick();
        assertEquals(View.VISIBLE, sheet.thanksLayout.getVisibility());

        waitFor(() -> server.comments(container.toString()).get(0).flags == 1);
        assertEquals("spam", server.comments(container.toString()).get(0).flagReasons.get(0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
