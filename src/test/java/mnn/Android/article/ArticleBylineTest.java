/*
 * Launches the app against the local content server's sample content and taps the first feed
 * story's row. It then waits for the article's author line and its publish line, with the expected
 * text built in the device's time zone. Finally it taps the Spanish link and waits for the Spanish
 * body text.
 */
package mnn.Android.article;

import static mnn.Android.start.StartApp.waitFor;
import static mnn.Android.start.StartApp.find;
import static mnn.Android.start.StartApp.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import mnn.Android.start.AppStartTest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import mnn.Android.start.StartApp;
import net.sydalor.android.contentserver.LocalContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An article's byline row, from the app's start: the feed's first story (SampleContent's StoryPage
 * /article/harbour-bridge-reopens, by Mara Lind, published 2026-12-11 08:30 UTC, in English with a
 * Spanish version) shows its author and publish date under the headline, and its "Leer en español"
 * link opens the Spanish version's page in the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ArticleBylineTest extends AppStartTest {

    @Test
    public void theBylineShowsAuthorDateAndTranslationLink() throws Exception {
        // The server is started before the app launches and is stopped in finally.
        LocalContentServer server = LocalContentServer.withSampleContent();
        server.start();
        try {
            Activity activity = StartApp.launchMain();
            View root = activity.getWindow().getDecorView();
            View row = waitFor(root, "Harbour bridge reopens after repairs");
            assertNotNull("the home feed shows no first story; shown: " + texts(root), row);
            // The headline's text view need not be the tappable view, so this walks up through
            // parents to the nearest view with a click listener; the result becomes null once past
            // the root.
            while (row != null && !row.hasOnClickListeners()) {
                row = row.getParent() instanceof View ? (View) row.getParent() : null;
            }
            assertNotNull("the first story's row takes no tap", row);
            row.performClick();

            assertNotNull("the article shows no author; shown: " + texts(root), waitFor(root, "By Mara Lind"));
            // The expected line formats the same instant in the system default zone with "hh:mm a
            // zzz, MMMM dd, yyyy"; in UTC with an English locale it reads "Published 08:30 AM UTC,
            // December 11, 2026".
            assertNotNull("the article shows no publish date; shown: " + texts(root),
                    waitFor(root, "Published " + java.time.ZonedDateTime.parse("2026-12-11T08:30:00Z")
                            .withZoneSameInstant(java.time.ZoneId.systemDefault())
                            .format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a zzz, MMMM dd, yyyy"))));

            TextView translation = waitFor(root, "Leer en español");
            assertNotNull("the article offers no Spanish version; shown: " + texts(root), translation);
            translation.performClick();
            // This sentence is Spanish body text, so finding it shows the tapped link opened the
            // Spanish page.
            assertNotNull("the Spanish version did not open; shown: " + texts(root),
                    waitFor(root, "El puente del puerto volvió a abrirse al tráfico el jueves tras dos años de obras."));
        } finally {
            server.stop();
        }
    }
}
