/*
 * Parses an outline tree written with no whitespace between tags into display blocks.
 */
package com.garrotor.capi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

/** The display blocks of the hierarchy's outline tree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayBlockTest {
    @Test
    public void outlinesWithNoSpaceBetweenThemAreEachABlock() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<opml version=\"1.0\"><body><outline name=\"AP Mobile\" id=\"100\" type=\"root\">"
                + "<outline name=\"News\" id=\"120\" type=\"Grouping\"><outline name=\"Top News\" id=\"101\" type=\"contentModule\"/>"
                + "<outline name=\"U.S. News\" id=\"102\" type=\"contentModule\"/></outline>"
                + "<outline name=\"Sports\" id=\"105\" type=\"contentModule\"/></outline></body></opml>"));
        // Moves the parser onto the first outline, the root, so parse starts at that element and
        // the opml and body wrappers are passed over.
        VerveUtils.skipToTag(parser, "outline");
        DisplayBlock root = new DisplayBlock();
        root.parse(parser);
        // The tree has AP Mobile holding News and Sports, and News holding Top News and U.S. News:
        // two blocks under the root, two under News, and Sports second.
        assertEquals(2, root.getDisplayBlocks().size());
        assertEquals(2, root.getDisplayBlocks().get(0).getDisplayBlocks().size());
        assertEquals("Sports", root.getDisplayBlocks().get(1).getName());
    }
}
