/*
 * Initialises Paper on the Robolectric application, then saves a one-story TopNewsList through
 * TopNewsBook and loads it back. It checks the title, the image width and that a stored time was
 * recorded. The book is given the IO dispatcher, but load and save are called straight from the
 * test thread.
 */
package net.sydalor.android.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.image.ApImage;

import io.paperdb.Paper;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * TopNewsBook keeps the home page's stories on the device so the next start can show them before
 * the page is fetched again: what it saves must come back, with the time it was stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopNewsBookTest {

    private static KitchenSinkData story(String title, String url) {
        KitchenSinkData data = new KitchenSinkData();
        data.setTitle(title);
        data.setUrl(url);
        data.setApImage(new ApImage("https://img/" + title.length() + ".jpg", null, 1200, 800, true));
        data.setPublishedTime(1781641800000L);
        return data;
    }

    @Test
    public void topNewsBookGivesBackTheStoredPage() {
        Paper.init(RuntimeEnvironment.getApplication());
        TopNewsBook book = new TopNewsBook(Dispatchers.getIO());
        // Before any save, load gives an empty list, not null, since size() is called on it.
        assertEquals(0, book.load().getList().size());
        // The list is saved with a stored time of 0. The later check that the loaded time is above
        // 0 shows save records its own time rather than keeping the one given.
        book.save(new TopNewsList(ExtensionsKt.persistentListOf(story("Harbour bridge reopens", "/article/1")), 0L));
        TopNewsList stored = book.load();
        assertEquals(1, stored.getList().size());
        assertEquals("Harbour bridge reopens", stored.getList().get(0).getTitle());
        // The (int) cast unboxes the Integer width so the numeric assertEquals overload compares
        // 1200 with 1200.
        assertEquals(1200, (int) stored.getList().get(0).getApImage().getWidth());
        assertTrue(stored.getStoredTimestamp() > 0);
    }
}
