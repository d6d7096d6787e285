package net.sydalor.android.callbacks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sydalor.android.listitems.AdListItem;

import org.junit.Test;

/** The feed's ad prefetch queue requests one ad at a time, in list order, each ad once. */
public class AdPrefetchQueueTest {
    private final AdPrefetchQueue queue = new AdPrefetchQueue();
    private final List<String> requested = new ArrayList<>();

    private AdListItem ad(String name) {
        // Each request calls back into the queue at once, as a synchronous ad load would.
        return isScrolling -> {
            requested.add(name + (isScrolling ? "" : "?"));
            queue.prefetchNext();
        };
    }

    @Test
    public void requestsOneAdAtATimeInListOrder() {
        AdListItem first = ad("first");
        AdListItem second = ad("second");
        AdListItem third = ad("third");
        queue.pendingAds = Arrays.asList(first, second, third);

        queue.prefetchNext();
        queue.prefetchNext();
        // The first ad is still in flight, so nothing else is requested.
        assertEquals(Arrays.asList("first"), requested);

        // Once the first ad has left the pending list, the next one is requested; the first is
        // never requested again.
        queue.pendingAds = Arrays.asList(first, second, third).subList(1, 3);
        queue.prefetchNext();
        assertEquals(Arrays.asList("first", "second"), requested);
    }
}
