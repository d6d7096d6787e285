/*
 * Turns an HTML fragment into a short plain-text string by wrapping it in an html root and walking
 * its tokens with an XML pull parser. Text and entity tokens feed a builder through the
 * Parsers.shouldAddCharacter filter, and a paragraph start adds a separating space. Collection
 * stops at document end, on any parse error, or once more than 300 characters are held.
 */
package com.ap.service.block.content;

import com.ap.service.Parsers;
import com.ap.utils.App;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Simple class that converts an HTML string to plain text version.
 */
public class HtmlToPlainTextParser {
    private static final String BREAK = "br";
    private static final String PARAGRAPH = "p";
    private static final String HTML = "html";
    private static final String HTML_START_TAG = "<html>";
    private static final String HTML_END_TAG = "</html>";
    private final String content;

    public HtmlToPlainTextParser(final String content) {
        this.content = content;
    }

    /**
     * The wrapping gives the fragment a single root, so bare text or several top-level elements
     * still parse; the markup inside must still be well-formed XML.
     */
    public synchronized String parse() throws XmlPullParserException, IOException {
        String content = this.content;
        content = HTML_START_TAG + content + HTML_END_TAG;
        XmlPullParser parser = Parsers.getParser(new ByteArrayInputStream(content.getBytes()));
        parser.nextTag();
        return parseContent(parser);
    }

    private String parseContent(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, HTML);
        StringBuilder b = new StringBuilder();
        
        do {
            try {
                // A parse error ends the loop and returns what was collected so far, so malformed
                // markup gives a truncated result instead of an exception.
                if (parser.nextToken() == XmlPullParser.END_DOCUMENT) {
                    break;
                }
            } catch (Exception e) {
                App.e(HtmlToPlainTextParser.class, e);
                break;
            }
            
            final int type = parser.getEventType();
            if (type == XmlPullParser.START_TAG) {
                final String name = parser.getName();

                // A space marks each paragraph start after some text exists, so with both letters
                // passing the filter, <p>a</p><p>b</p> gives "a b".
                if (PARAGRAPH.equalsIgnoreCase(name) && b.length() > 0) {
                    b.append(' ');
                }
            } 
            else if (type == XmlPullParser.TEXT || type == XmlPullParser.ENTITY_REF) {
                // Whole tokens are appended before the length check, so the result can run past
                // 300 characters by up to one token's text.
                final String text = parser.getText();
                
                if (text != null) {
                    for (int i = 0; i < text.length(); i++) {
                        final char c = text.charAt(i);
                        if (Parsers.shouldAddCharacter(c)) {
                            b.append(c);
                        }
                    }
                }
            }
        } 
        // Stop once more than 300 characters have been collected
        while (b.length() <= 300);
        
        return b.toString();
    }
}
