/*
 * Checks that ApiDataParser reads a JSON favorite into FavoriteItem and writes it back, keeping
 * the saved date as the same UTC wall-clock text in both directions.
 */
package mnn.Android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import mnn.Android.api.data.FavoriteItem;

import org.junit.Test;

/** The older version reads its server's JSON through ApiDataParser, dates as UTC "yyyy-MM-dd HH:mm:ss". */
public class ApiDataParserTest {
    private final ApiDataParser parser = new ApiDataParser();

    @Test
    public void datesAreReadAndWrittenAsUtc() {
        FavoriteItem item = parser.toObject("{\"id\":\"42\",\"saved\":\"2020-01-31 13:05:00\",\"isCard\":true}", FavoriteItem.class);
        assertEquals("42", item.getId());
        assertTrue(item.isCard());
        // 1580475900000 ms is 2020-01-31 13:05:00 read as UTC, so a read in the device's own zone
        // would be off by that zone's offset.
        assertEquals(1580475900000L, item.getSaved().getTime());
        assertTrue(parser.toString(item).contains("\"saved\":\"2020-01-31 13:05:00\""));
    }
}
