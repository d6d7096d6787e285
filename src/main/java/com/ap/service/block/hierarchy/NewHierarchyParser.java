package com.ap.service.block.hierarchy;

import android.annotation.SuppressLint;

import com.ap.model.Block;
import com.ap.service.Parsers;
import com.ap.utils.Numbers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Class for parsing hierarchy xml streams.
 */
public final class NewHierarchyParser {

    private static final String NS = null;
    private static final String OPML = "opml";
    private static final String APISTATUS = "apistatus";
    private static final String HEAD = "head";
    private static final String TITLE = "title";
    private static final String HIERARCHY = "hierarchy";
    private static final String BODY = "body";
    private static final String OUTLINE = "outline";
    private static final String PAGE = "Page";
    private static final String TYPE = "type";
    private static final String ID = "id";
    private static final String AD_CATEGORY_ID = "adCategoryId";
    private static final String NAME = "name";
    private static final String DISPLAY_ORDER = "displayOrder";
    private static final String DISPLAY_DEFAULT = "displayDefault";
    private static final String ICON_STYLE = "iconStyle";
    private static final String XML_URL = "xmlUrl";
    private static final String PARTNER_MODULE_ID = "partnerModuleId";

    private static final String FEATURED = "featured";
    private static final String BREAKING = "breaking";
    private static final String HEADLINE = "headline";
    private static final String SPONSORED = "sponsored";

    /**
     * Parses the given <code>InputStream</code> of XML hierarchy data and assembles data structures inside the returned <code>HierarchyTransport</code> object.
     * 
     * @param in
     *            the XML data InputStream
     * @return a <code>HierarchyTransport</code> object that holds the structured hierarchy data
     * @throws XmlPullParserException
     * @throws IOException
     */
    public static HierarchyTransport parse(InputStream in) throws XmlPullParserException, IOException {

        XmlPullParser parser = Parsers.getParser(in);
        // Moves past the prolog to the first start tag, which parseOpml requires to be the opml
        // element.
        parser.nextTag();
        return parseOpml(parser);
    }

    /**
     * Parses an OPML XML element.
     * 
     * @param parser
     *            the XML parser
     * @return the <code>HierarchyTransport</code> object
     * @throws XmlPullParserException
     * @throws IOException
     */
    private static HierarchyTransport parseOpml(final XmlPullParser parser) throws XmlPullParserException, IOException {

        // Parse the next available XML tag
        parser.require(XmlPullParser.START_TAG, NS, OPML);
        final HierarchyTransport transport = new HierarchyTransport();
        // Loops over the direct children of opml; unknown children other than body, apistatus and
        // head are not skipped, so the next nextTag call meets their content.
        while (parser.nextTag() == XmlPullParser.START_TAG) {

            // Parse each type of tag
            parser.require(XmlPullParser.START_TAG, NS, null);
            final String name = parser.getName();
            if (BODY.equals(name)) {
                // The body tag contains our hierarchy
                parseBody(transport, parser);
                // The body is the last tag handled
                break;
            }
            else if (APISTATUS.equals(name)) {
                // nextText leaves the parser on the apistatus end tag, so the next nextTag moves
                // to the following sibling.
                transport.setApiStatus(Numbers.fastParseInt(parser.nextText()));
            }
            else if (HEAD.equals(name)) {
                parseHead(parser);
            }
        }
        return transport;
    }

    /**
     * Parses a <code>HEAD</code> element.
     * 
     * @param parser
     *            the XML parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    private static void parseHead(final XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, NS, HEAD);
        // Title and hierarchy text are read only to advance the parser; their values are
        // discarded.
        while (parser.nextTag() == XmlPullParser.START_TAG) {

            // Parse each type of tag
            parser.require(XmlPullParser.START_TAG, NS, null);
            final String name = parser.getName();
            if (TITLE.equals(name)) {
                parser.nextText();
            }
            else if (HIERARCHY.equals(name)) {
                parser.nextText();
            }
        }
        // Confirms the parser stopped on the closing head tag, so parseOpml resumes at the next
        // sibling.
        parser.require(XmlPullParser.END_TAG, NS, HEAD);
    }

    /**
     * Parses a <code>BODY</code> element.
     * 
     * @param item
     *            the hierarchy transport item
     * @param parser
     *            the XML parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    private static void parseBody(final HierarchyTransport item, final XmlPullParser parser) throws XmlPullParserException, IOException {

        // Only the first outline directly inside body is handled; parsing then returns and the
        // whole rest of the document is walked by parseOutlines.
        while (parser.nextTag() == XmlPullParser.START_TAG) {

            // Tags other than the first outline are skipped
            final String name = parser.getName();

            if (OUTLINE.equals(name)) {
                parsePage(item, parser);
                return;
            }
        }
    }

    /**
     * Parses a <code>PAGE</code> element.
     * 
     * @param item
     *            the hierarchy transport item
     * @param parser
     *            the XML parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    private static void parsePage(final HierarchyTransport item, final XmlPullParser parser) throws XmlPullParserException, IOException {

        List<Block> blocks = new ArrayList<Block>();

        // Only a root outline of type "Page" supplies the page and ad category IDs; any other type
        // leaves them unset.
        final String type = parser.getAttributeValue("", TYPE);
        if (PAGE.equals(type)) {
            item.setPageId(parser.getAttributeValue("", ID));
            item.setAdCategoryId(parser.getAttributeValue("", AD_CATEGORY_ID));
        }

        // Steps past the root outline start tag so it is not itself turned into a block; its
        // children therefore get a null parent ID.
        parser.next();
        parseOutlines(blocks, parser);

        item.setHierarchy(blocks);

    }

    /**
     * Parses a series of <code>OUTLINE</code> elements representing a tree structure.
     * 
     * @param blocks
     *            the list to be populated with blocks that are created by this parser
     * @param parser
     *            the XML parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    private static void parseOutlines(final List<Block> blocks, final XmlPullParser parser) throws XmlPullParserException, IOException {

        // Holds the open non-empty outlines; the top is the parent of the next outline met.
        Stack<Block> stack = new Stack<Block>();

        // Walk the document tag by tag, keeping the open outlines on a stack so that each
        // block gets the ID of its enclosing outline as its parent ID
        for (;;) {
            if (isStartTagOutline(parser)) {
                Block parent = safePeek(stack);
                Block toAdd = parseBlock(parent == null ? null : parent.getId(), parser);
                // Blocks are added in document order, so a parent always precedes its children in
                // the list.
                blocks.add(toAdd);

                // Self-closing outlines have no children and get no end-tag pop, so pushing them
                // would leave them on the stack.
                if (!parser.isEmptyElementTag()) {
                    stack.push(toAdd);
                }

            }

            // Any end tag pops, not just an outline end tag; the size check keeps the root
            // outline's closing tag, met with an empty stack, from throwing.
            if (isEndTag(parser) && stack.size() > 0) {
                stack.pop();
            }

            // For a self-closing tag the parser still reports a matching end tag; stepping onto it
            // here and again at the bottom of the loop skips it so it never pops the stack.
            if (isStartTag(parser)) {
                if (parser.isEmptyElementTag()) {
                    parser.next();
                }
            }

            if (isEndDocumentTag(parser)) {
                break;
            }

            // Runs to the end of the document rather than the end of body, so later end tags just
            // pop an empty stack harmlessly.
            parser.next();
        }
    }

    /**
     * Returns null for an empty stack instead of throwing EmptyStackException, giving top-level
     * blocks a null parent.
     */
    private static Block safePeek(Stack<Block> stack) {
        return stack.size() == 0 ? null : stack.peek();
    }

    private static boolean isStartTagOutline(XmlPullParser parser) throws XmlPullParserException {
        return isStartTag(parser) && parser.getName().equals(OUTLINE);
    }

    private static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }

    private static boolean isEndTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG;
    }

    private static boolean isEndDocumentTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_DOCUMENT;
    }

    private static boolean isCurrentTagGroup(XmlPullParser parser) {
        final String type = parser.getAttributeValue("", TYPE);
        return "Grouping".equals(type);
    }

    @SuppressLint("DefaultLocale")
    // Icon styles are lowercased .png file names
    private static Block parseBlock(String parentId, final XmlPullParser parser) throws XmlPullParserException, IOException {

        parser.require(XmlPullParser.START_TAG, NS, OUTLINE);
        String iconStyle = parser.getAttributeValue("", ICON_STYLE);
        if (iconStyle != null) {
            iconStyle = iconStyle.toLowerCase();
        }
        Block block = new Block(parentId, parser.getAttributeValue("", ID));

        block.setName(parser.getAttributeValue("", NAME));
        // An outline without a name attribute makes getName null and throws here.
        final boolean specialBigStoryBlock = block.getName().equals("AP Pulse");
        if (specialBigStoryBlock) {
            block.setName("Big Stories");
        }

        block.setAdCategoryId(parser.getAttributeValue("", AD_CATEGORY_ID));
        // The display order is parsed from the attribute as is; how a missing value is treated
        // depends on Numbers.fastParseInt.
        block.setDisplayOrder(Numbers.fastParseInt(parser.getAttributeValue("", DISPLAY_ORDER)));

        final String displayDefault = parser.getAttributeValue("", DISPLAY_DEFAULT);
        block.setDisplayDefault(displayDefault != null && Numbers.safeParseBoolean(displayDefault));
        // Any displayDefault attribute, even "false", puts the block on the front page; only its
        // value decides the display default.
        block.setShowOnFrontpage(displayDefault == null ? false : true);

        // The renamed block always uses this fixed icon, ignoring any iconStyle attribute.
        block.setIconStyle(specialBigStoryBlock ? "ap_pulse.png" : iconStyle);

        block.setUrl(parser.getAttributeValue("", XML_URL));
        block.setType(parser.getAttributeValue("", TYPE));
        block.setPartnerModuleId(parser.getAttributeValue("", PARTNER_MODULE_ID));

        final String featured = parser.getAttributeValue("", FEATURED);
        block.setFeatured(featured != null && Numbers.safeParseBoolean(featured));

        final String breaking = parser.getAttributeValue("", BREAKING);
        block.setBreaking(breaking != null && Numbers.safeParseBoolean(breaking));

        final String headline = parser.getAttributeValue("", HEADLINE);
        block.setHeadline(headline != null && Numbers.safeParseBoolean(headline));

        final String sponsored = parser.getAttributeValue("", SPONSORED);
        block.setSponsored(sponsored != null && Numbers.safeParseBoolean(sponsored) ? true : false);

        return block;
    }
}
