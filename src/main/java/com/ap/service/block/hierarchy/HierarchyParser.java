package com.ap.service.block.hierarchy;

import com.ap.model.Block;
import com.ap.service.Parsers;
import com.ap.utils.App;
import com.ap.utils.Numbers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class parses a response from the API block hierarchy endpoint.
 *
 */
public final class HierarchyParser {

	/* xml namespace */
	private static final String NS = null;

	private static final String OPML = "opml";
	private static final String API_STATUS = "apistatus";
	private static final String HEAD = "head";
	private static final String TITLE = "title";
	private static final String HIERARCHY = "hierarchy";
	private static final String BODY = "body";
	private static final String OUTLINE = "outline";
	private static final String PAGE = "Page";
	private static final String ID = "id";
	private static final String AD_CATEGORY_ID = "adCategoryId";
	private static final String NAME = "name";
	private static final String DISPLAY_ORDER = "displayOrder";
	private static final String DISPLAY_DEFAULT = "displayDefault";
	private static final String ICON_STYLE = "iconStyle";
	private static final String XML_URL = "xmlUrl";
	private static final String TYPE = "type";
	private static final String PARTNER_MODULE_ID = "partnerModuleId";
	private static final String FEATURED = "featured";
	private static final String BREAKING = "breaking";
	private static final String HEADLINE = "headline";
	private static final String SPONSORED = "sponsored";



	/**
	 * Parses the xml response from the block hierarchy API into a block hierarchy transport.
	 *
	 * @param inputStream Xml response from block hierarchy API.
	 *
	 * @return Transporter with block hierarchy inside of it.
	 *
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	public static HierarchyTransport parse(InputStream inputStream) throws XmlPullParserException, IOException {

		/* setup xml parser */
		XmlPullParser p = Parsers.getParser(inputStream);
		// Moves onto the root element so parseOpml can require the opml start tag.
		p.nextTag();
		return parseOpml(p);

	}


	/**
	 * Parses OPML from XML tree until the end of the OPML node is reached.
	 *
	 * @param p XML parser.
	 * @return Transporter with the parsed hierarchy and api status.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static HierarchyTransport parseOpml(XmlPullParser p) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, OPML);

		/* transport parsed data to receiver */
		HierarchyTransport transport = new HierarchyTransport();

		/* represents current location in xml document being parsed */
		String name;

		// Children of opml other than body, apistatus and head are not consumed, so an unknown
		// child element leaves the parser out of step with the next require.
		while (p.nextTag() == XmlPullParser.START_TAG) {

			p.require(XmlPullParser.START_TAG, NS, null);
			name = p.getName();

			/* /opml/body */
			if (BODY.equals(name)) parseBody(transport, p);

			/* /opml/apistatus */
			else if (API_STATUS.equals(name)) {
				// The text of apistatus is read as an int.
				transport.setApiStatus(Numbers.fastParseInt(p.nextText()));
			}

			/* /opml/head */
			else if (HEAD.equals(name)) parseHead(p);
		}

		p.require(XmlPullParser.END_TAG, NS, OPML);

		return transport;
	}


	/**
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static void parseHead(XmlPullParser p) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, HEAD);

		/* represents current location in xml document being parsed */
		String name;

		while (p.nextTag() == XmlPullParser.START_TAG) {

			p.require(XmlPullParser.START_TAG, NS, null);
			name = p.getName();

			/* /opml/head/title */
			if (TITLE.equals(name)) p.nextText();

			/* /opml/head/hierarchy */
			else if (HIERARCHY.equals(name)) p.nextText();
		}

		p.require(XmlPullParser.END_TAG, NS, HEAD);
	}


	/**
	 * Parsing method that will parse the pages inside of the body of the block hierarchy.
	 *
	 * @param transport Transporter that will be used to transport hierarchy back to the caller.
	 *
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static void parseBody(HierarchyTransport transport, XmlPullParser p) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, BODY);

		/* represents current location in xml document being parsed */
		String name;

		while (p.nextTag() == XmlPullParser.START_TAG) {

			p.require(XmlPullParser.START_TAG, NS, null);
			name = p.getName();

			/* /opml/body/outline */
			if (OUTLINE.equals(name)) {
				parsePage(transport, p);
			}

			/* bad tag */
			else p.nextTag();
		}

		p.require(XmlPullParser.END_TAG, NS, BODY);
	}


	/**
	 * Parse page from inside of current section in the XML tree.
	 *
	 * @param transport Transporter that will be used to transport hierarchy, page id and ad category id
	 * back to the caller.
	 *
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static void parsePage(HierarchyTransport transport, XmlPullParser p) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, OUTLINE);

		// Each page outline builds a new list and replaces the transport's hierarchy, so only the
		// last page parsed is kept.
		List<Block> hierarchy = new ArrayList<Block>();

		/* if this is a page then grab page id */
		if (PAGE.equals(p.getAttributeValue("", TYPE))) {

			/* get page id and ad category id */
			transport.setPageId(p.getAttributeValue("", ID));
			transport.setAdCategoryId(p.getAttributeValue("", AD_CATEGORY_ID));
		}

		/* represents current location in xml document being parsed */
		String name;

		while (p.nextTag() == XmlPullParser.START_TAG) {

			p.require(XmlPullParser.START_TAG, NS, null);
			name = p.getName();

			// A null parent id marks each block or group directly under the page as top level.
			if (OUTLINE.equals(name)) parseBlockOrGroup(null, hierarchy, p);
			else p.nextTag();
		}


		try {
			// A missing outline end tag is only logged, so a partly parsed hierarchy is still
			// handed to the transport.
			p.require(XmlPullParser.END_TAG, NS, OUTLINE);
		} catch (XmlPullParserException e) {
			App.e(HierarchyParser.class, e);
		}

		/* hand parsed hierarchy to the transport */
		transport.setHierarchy(hierarchy);
	}


	/**
	 * Parses a group or block from the hierarchy XML tree.
	 *
	 * @param parentId Id of parent block or group.  This is null for top level block or group.
	 * @param hierarchy List keeping track of hierarchy.
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static void parseBlockOrGroup(String parentId, List<Block> hierarchy, XmlPullParser p) throws XmlPullParserException, IOException {

		// type "Grouping" makes a group whose children are parsed recursively; any other type,
		// including a missing one, makes a single block.
		p.require(XmlPullParser.START_TAG, NS, OUTLINE);

		/* represents what kind of outline this is which is a group or just a regular block */
		String type = p.getAttributeValue("", TYPE);

		/* group */
		if ("Grouping".equals(type)) {

			/* save group */
			Block group = parseGroup(parentId, hierarchy, p);

			/* set group */
			hierarchy.add(group);

		}

		/* block */
		else {

			/* parse block */
			Block block = parseBlock(parentId, p);

			/* add to hierarchy */
			hierarchy.add(block);

			/* expect end outline */
			p.require(XmlPullParser.END_TAG, NS, OUTLINE);
		}

		p.require(XmlPullParser.END_TAG, NS, OUTLINE);

	}


	/**
	 * Parses block grouping from the block hierarchy xml document.  This is when a block has sub-blocks inside a grouping.
	 *
	 * @param parentId Id of the parent group.  This is null for a top level group.
	 * @param hierarchy List of hierarchy that will hold parsed blocks.
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static Block parseGroup(String parentId, List<Block> hierarchy, XmlPullParser p) throws XmlPullParserException, IOException {

		// The name is read and compared but does not change what is parsed.
		String nameDebug = p.getAttributeValue("", NAME);

		if ("Showbiz".equals(nameDebug)) {
			System.out.println("Heyo");
		}

		/* save current block */
		Block block = parseBlock(parentId, p);

		/* represents current location in xml document being parsed */
		String name;

		/* sub-blocks and sub-groups of this group are added to the hierarchy with this group as parent */
		while (p.nextTag() == XmlPullParser.START_TAG) {

			p.require(XmlPullParser.START_TAG, NS, null);
			name = p.getName();

			if (OUTLINE.equals(name)) {

				/* parse embedded block or group */
				parseBlockOrGroup(block.getId(), hierarchy, p);
				p.require(XmlPullParser.END_TAG, NS, OUTLINE);
			}

			/* bad tag */
			else p.nextTag();
		}

		p.require(XmlPullParser.END_TAG, NS, OUTLINE);

		return block;
	}


	/**
	 * Parse block from the block hierarchy xml document.
	 *
	 * @param parentId Id of parent.  Only top level blocks will have null parents.
	 * @param p The XML parser.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static Block parseBlock(String parentId, XmlPullParser p) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, OUTLINE);

		/* parse icon style */
		String iconStyle = p.getAttributeValue("", ICON_STYLE);
		if (iconStyle != null) iconStyle = iconStyle.toLowerCase();

		/* block node */
		Block block = new Block(parentId, p.getAttributeValue("", ID));

		/* default attributes */
		block.setName(p.getAttributeValue("", NAME));
		block.setAdCategoryId(p.getAttributeValue("", AD_CATEGORY_ID));
		// Passes the displayOrder text as it stands, even when the attribute is missing.
		block.setDisplayOrder(Numbers.fastParseInt(p.getAttributeValue("", DISPLAY_ORDER)));
		String displayDefault = p.getAttributeValue("", DISPLAY_DEFAULT);
		// A flag attribute that is missing counts as false.
		block.setDisplayDefault(displayDefault != null && Numbers.safeParseBoolean(displayDefault));
		block.setIconStyle(iconStyle);
		block.setUrl(p.getAttributeValue("", XML_URL));
		block.setType(p.getAttributeValue("", TYPE));

		/* partner module */
		block.setPartnerModuleId(p.getAttributeValue("", PARTNER_MODULE_ID));

		/* flag attributes */
		String featured = p.getAttributeValue("", FEATURED);
		block.setFeatured(featured != null && Numbers.safeParseBoolean(featured));
		String breaking = p.getAttributeValue("", BREAKING);
		block.setBreaking(breaking != null && Numbers.safeParseBoolean(breaking));
		String headline = p.getAttributeValue("", HEADLINE);
		block.setHeadline(headline != null && Numbers.safeParseBoolean(headline));

		/* sponsored block */
		String sponsored = p.getAttributeValue("", SPONSORED);
		block.setSponsored(sponsored != null && Numbers.safeParseBoolean(sponsored));

		// Moves a block one event past its start tag, where parseBlockOrGroup requires its end
		// tag; a group stays on its start tag, from which parseGroup's loop steps to its children.
		if (!"Grouping".equals(block.getType())) p.next();

		return block;
	}
}
