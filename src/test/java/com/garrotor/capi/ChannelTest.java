/*
 * Feeds the RSS reader a channel whose image element carries its own url and title ahead of the
 * only item, parsed with the platform XmlPullParser. readChannel must still count exactly one
 * item. The title read back must be the item's, not the image's or the channel's.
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

/** A channel's header tag that the reader does not know is skipped with its child elements. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelTest {
    @Test
    public void anImageBlockIsSkippedAndTheItemsRead() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<rss><channel><title>AP</title>"
                + "<image><url>http://127.0.0.1/logo.png</url><title>AP</title></image>"
                + "<item><title>Comet passes close to the moon</title><guid>s1</guid></item></channel></rss>"));
        Channel channel = VerveXml.readChannel(parser);
        assertEquals(1, channel.getItemCount());
        assertEquals("Comet passes close to the moon", channel.getItemAt(0).getTitle());
    }
}
