/*
 * Wraps outline fragments in a minimal OPML page and parses them with HierarchyParser, checking
 * how Grouping outlines and their child modules flatten into one block list that carries parent
 * ids.
 */
package com.ap.service.block.hierarchy;

import static org.junit.Assert.assertEquals;

import com.ap.model.Block;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The second layer's block hierarchy as the content service sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HierarchyParserTest {

    private static List<Block> parse(String page) throws Exception {
        // Every fragment sits inside a single Page outline, and the expected counts below cover
        // only the fragment's own outlines, not that wrapper.
        String opml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><opml version=\"1.0\"><head><title>AP</title></head><body>"
                + "<outline type=\"Page\" id=\"main\" adCategoryId=\"1\" name=\"Main\">" + page + "</outline></body></opml>";
        return HierarchyParser.parse(new ByteArrayInputStream(opml.getBytes(StandardCharsets.UTF_8))).getHierarchy();
    }

    @Test
    public void aGroupKeepsItsFirstBlock() throws Exception {
        List<Block> hierarchy = parse("<outline type=\"Grouping\" id=\"120\" name=\"News\" displayOrder=\"0\">"
                + "<outline type=\"contentModule\" id=\"101\" name=\"Top News\" displayOrder=\"1\"/>"
                + "<outline type=\"contentModule\" id=\"102\" name=\"U.S. News\" displayOrder=\"2\"/></outline>"
                + "<outline type=\"contentModule\" id=\"105\" name=\"Sports\" displayOrder=\"3\"/>");
        // Four blocks come from group 120, modules 101 and 102, and module 105; module 101 is
        // expected at index 0, ahead of its group, with 120 as its parent id.
        assertEquals(4, hierarchy.size());
        assertEquals("101", hierarchy.get(0).getId());
        assertEquals("120", hierarchy.get(0).getParentId());
    }

    @Test
    public void aGroupInAGroupHasItsParent() throws Exception {
        List<Block> hierarchy = parse("<outline type=\"Grouping\" id=\"120\" name=\"News\" displayOrder=\"0\">"
                + "<outline type=\"Grouping\" id=\"130\" name=\"Entertainment\" displayOrder=\"1\">"
                + "<outline type=\"contentModule\" id=\"131\" name=\"Music\" displayOrder=\"2\"/></outline></outline>");
        // Three blocks come from groups 120 and 130 and module 131; the nested group 130 is
        // expected second, and its parent id names the outer group 120.
        assertEquals(3, hierarchy.size());
        assertEquals("130", hierarchy.get(1).getId());
        assertEquals("120", hierarchy.get(1).getParentId());
    }
}
