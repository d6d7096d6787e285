package com.garrotor.capi;

import android.content.ContentValues;
import android.text.Html;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Content module description read from an "outline" element, stored through ContentValues and
 * restored through a ValueSource. Blocks may nest: children parsed from inner "outline" elements
 * take this block's id as their parent id.
 */
public class DisplayBlock implements Cloneable{
    
    static final String DISPLAY_ORDER = "displayOrder";
    static final String ID = "id";
    static final String CONTENT_TYPE = "contentType";
    private static final String NAME = "name";
    private static final String TYPE = "type";
    private static final String ICON_STYLE = "iconStyle";
    private static final String AD_CATEGORY_ID = "adCategoryId";
    private static final String ICON_URL = "iconUrl";
    private static final String DISPLAY_DEFAULT = "displayDefault";
    private static final String XML_URL = "xmlUrl";
    private static final String PARTNER_MODULE_ID = "partnerModuleId";
    private static final String HEADLINE = "headline";
    private static final String BREAKING = "breaking";
    private static final String FEATURED = "featured";
    private static final String SPONSORED = "sponsored";
    private static final String SUMMARY_COUNT = "summaryCount";
    private static final String BLOCK_TEXT_COLOR = "blockTextColor";
    private static final String BLOCK_BG_COLOR = "blockBgColor";
    private static final String PARENT_ID = "parentDbId";
    
    /**
     * Type of local news block.
     */
    public static final String LOCAL_NEWS_TYPE = "localNewsModule";

    /**
     * Key for the last content request setting.
     */
    public static final String LAST_CONTENT_REQUEST = "lastContentRequest";
    
    /**
     * Locale setting key.
     */
    public static String LOCALE = "locale";

    /**
     * Id of 'Saved stories' block
     */
    public static final int SAVED_STORIES_ID = 8951;
    
    /**
     * Id of 'Saved videos' block
     */
    public static final int SAVED_VIDEOS_ID = 8953;
    
    /**
     * Id of 'Saved picture' block
     */
    public static final int SAVED_PICTURES_ID = 8952;

    /**
     * Only and all predefined display blocks.
     * @return array of saved block ids
     */
    public static int[] getSavedDisplayBlocksIds() {
        // The ids come in stories, pictures, videos order, which differs from the numeric order of
        // the constants.
        return new int[] { SAVED_STORIES_ID, SAVED_PICTURES_ID, SAVED_VIDEOS_ID };  
    }

    private String name;
    private String iconStyle;
    private int adCategoryId;
    private int id;
    private String type;
    private String iconUrl;
    private boolean displayDefault;
    /**
     * -1 marks an unset order, and load falls back to the same value.
     */
    private int displayOrder = -1;
    private String xmlUrl;
    private int partnerModuleId;
    private boolean headline;
    private boolean breaking;
    private String contentType;
    private boolean featured;
    private boolean sponsored;
    /**
     * -1 marks an unset count, and load falls back to the same value.
     */
    private int summaryCount = -1;
    private String blockTextColor;
    private String blockBackgroundColor;
    private int parentId;
    
    /**
     * Created lazily by addDisplayBlock; stays null for a block with no children.
     */
    private List<DisplayBlock> displayBlocks;
    
    /**
     * Return the name of the display block. This is the human readable name.
     * 
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * Sets the name of the display block. This is the human readable name.
     * 
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Returns the internal type of the module. This is a value such as <code>localNewsModule</code> which is used to understand internally what module it corresponds to.
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }
    /**
     * Sets the internal type of the module. This is a value such as <code>localNewsModule</code> which is used to understand internally what module it corresponds to.
     * @param type The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }
    /**
     * Returns the id of this DisplayBlock.
     * @return Returns the id.
     */
    public int getId() {
        return id;
    }
    /**
     * Sets the id of this DisplayBlock.
     * @param id The id to set.
     */
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Returns the icon style for the block.
     * @return Returns the iconStyle.
     */
    public String getIconStyle() {
        return iconStyle;
    }
    /**
     * Sets the icon style for the block.
     * @param iconStyle The iconStyle to set.
     */
    public void setIconStyle(String iconStyle) {
        this.iconStyle = iconStyle;
    }
    /**
     * Returns the ID of the category for ads relevant to this DisplayBlock. 
     * @return Returns the adCategoryId.
     */
    public int getAdCategoryId() {
        return adCategoryId;
    }
    /**
     * Sets the ID of the category for ads relevant to this DisplayBlock. 
     * @param adCategoryId The adCategoryId to set.
     */
    public void setAdCategoryId(int adCategoryId) {
        this.adCategoryId = adCategoryId;
    }
    /**
     * Returns the order priority in which this block should be displayed.
     * @return Returns the displayOrder.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }
    /**
     * Sets the order priority in which this block should be displayed.
     * @param displayOrder The displayOrder to set.
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
    /**
     * Returns the URL of the icon to be displayed.
     * @return Returns the iconUrl.
     */
    public String getIconUrl() {
        return iconUrl;
    }
    /**
     * Sets the URL of the icon to be displayed.
     * @param iconUrl The iconUrl to set.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    /**
     * Returns if this block is to be displayed by default.
     * @return Returns the displayDefault.
     */
    public boolean isDisplayDefault() {
        return displayDefault;
    }
    /**
     * Sets if this block is to be displayed by default.
     * @param displayDefault The displayDefault to set.
     */
    public void setDisplayDefault(boolean displayDefault) {
        this.displayDefault = displayDefault;
    }
    
    /**
     * Returns the URL of the XML for this DisplayBlock.
     * @return Returns the xmlUrl.
     */
    public String getXmlUrl() {
        return xmlUrl;
    }
    /**
     * Allows the override of the XML URL for this DisplayBlock.
     * @param xmlUrl The xmlUrl to set.
     */
    public void setXmlUrl(String xmlUrl) {
        this.xmlUrl = xmlUrl;
    }
    /**
     * Returns the ID of the Partner Module which is to be associated with the block.
     * @return Returns the partnerModuleId.
     */
    public int getPartnerModuleId() {
        return partnerModuleId;
    }
    /**
     * Sets the ID of the Partner Module which is to be associated with the block.
     * @param partnerModuleId The partnerModuleId to set.
     */
    public void setPartnerModuleId(int partnerModuleId) {
        this.partnerModuleId = partnerModuleId;
    }
    /**
     * Returns if this display block only shows headline content.
     * @return Returns the headline.
     */
    public boolean isHeadline() {
        return headline;
    }
    /**
     * Sets if this display block only shows headline content.
     * @param headline The headline to set.
     */
    public void setHeadline(boolean headline) {
        this.headline = headline;
    }
    /**
     * Returns if this display block only shows breaking news.
     * @return Returns the breaking.
     */
    public boolean isBreaking() {
        return breaking;
    }
    /**
     * Sets if this display block only shows breaking news.
     * @param breaking The breaking to set.
     */
    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }
    /**
     * Returns one of the following values;Editorial, Video, Photo, Synthetic, or null for other types.
     * @return Returns the contentType.
     */
    public String getContentType() {
        // An explicitly set content type always wins over the one derived from the module type.
        if (contentType != null) {
            return contentType;
        }
        // A null type is treated as an empty string, so it matches nothing and yields null.
        String type = getType() == null ? "" : getType();
        if ("contentModule".equals(type)
                || "torvaLixModule".equals(type)
                || "alertsModule".equals(type)
                || LOCAL_NEWS_TYPE.equals(type)
                || "savedNewsModule".equals(type)) {
            return "Editorial";
        } else if ("photoGalleryModule".equals(type)
                || "savedPhotos".equals(type)) {
            return "Photo";
        } else if ("videoGalleryModule".equals(type)
                || "savedVideos".equals(type)) {
            return "Video";
        } else if ("ratedNewsModule".equals(type)
                || "mostSharedModule".equals(type)
                || "multiSourceModule".equals(type)) {
            return "Synthetic";
        } else if ("curatedArtwork".equals(type)) {
            return "Photo";
        }
        // Any unlisted type, including a null type, gives null rather than a fifth category.
        return null; // We use null as the value for 'other' rather than other.
    }
    /**
     * Sets one of the following values;Editorial, Video, Photo, Synthetic
     * @param contentType The contentType to set.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
    /**
     * Returns the number of articles to include in the summary view.
     * @return Returns the summaryCount.
     */
    public int getSummaryCount() {
        return summaryCount;
    }
    /**
     * Sets the number of articles to include in the summary view.
     * @param summaryCount The summaryCount to set.
     */
    public void setSummaryCount(int summaryCount) {
        this.summaryCount = summaryCount;
    }
    
    public String getBlockTextColor() {
        return blockTextColor;
    }
    
    public void setBlockTextColor(String blockTextColor) {
        this.blockTextColor = blockTextColor;
    }
    
    public String getBlockBackgroundColor() {
        return blockBackgroundColor;
    }
    
    public void setBlockBackgroundColor(String blockBackgroundColor) {
        this.blockBackgroundColor = blockBackgroundColor;
    }
    
    public boolean isFeatured() {
        return featured;
    }
    
    public void setFeatured(boolean featured) {
        this.featured = featured;
    }
    
    public boolean isSponsored() {
        return sponsored;
    }
    
    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    /**
     * Gets the parent block id, or 0 if there is no parent.
     * @return The parent block id, or 0.
     */
    public int getParentId() {
        return parentId;
    }
    
    /**
     * Sets the parent block id, or 0 if there is no parent.
     * @param parentId Sets the parent block id, or 0 if there is no parent.
     */
    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
    
    /**
     * Writes every field under the same keys that load reads back. The child list is not written,
     * so nesting survives only through the parent id.
     */
    void save(ContentValues value) {
        value.put(ID, id);
        
        // The parent column is left out for top-level blocks. Since load reads a missing value as
        // 0, the round trip still gives 0.
        if (parentId != 0) {
            value.put(PARENT_ID, parentId);
        }
        value.put(NAME, name);
        
        value.put(AD_CATEGORY_ID, adCategoryId);
        value.put(TYPE, type);
        value.put(DISPLAY_DEFAULT, displayDefault);
        value.put(ICON_STYLE, iconStyle);
        value.put(ICON_URL, iconUrl);
        value.put(DISPLAY_ORDER, displayOrder);
        value.put(XML_URL, xmlUrl);
        value.put(PARTNER_MODULE_ID, partnerModuleId);
        value.put(HEADLINE, headline);
        value.put(BREAKING, breaking);
        value.put(FEATURED, featured);
        value.put(SPONSORED, sponsored);
        // The raw field is stored, not getContentType(), so a derived type is not persisted and is
        // worked out again after load.
        value.put(CONTENT_TYPE, contentType);
        value.put(SUMMARY_COUNT, summaryCount);
        value.put(BLOCK_BG_COLOR, blockBackgroundColor);
        value.put(BLOCK_TEXT_COLOR, blockTextColor);
    }
    /**
     * Missing values fall back to defaults that differ from a fresh instance: id -1, adCategoryId
     * 999, partnerModuleId -1. Colors are normalised and throw IllegalArgumentException on an
     * unsupported format.
     */
    void load(ValueSource values) {
        name = values.getValue(NAME, null);
        id = values.getInt(ID, -1);
        parentId = values.getInt(PARENT_ID, 0);
        
        adCategoryId = values.getInt(AD_CATEGORY_ID, 999);
        type = values.getValue(TYPE, null);
        contentType = values.getValue(CONTENT_TYPE, null);
        iconStyle = values.getValue(ICON_STYLE, null);
        iconUrl = values.getValue(ICON_URL, null);
        displayOrder = values.getInt(DISPLAY_ORDER, -1);
        displayDefault = values.getBoolean(DISPLAY_DEFAULT, false);
        xmlUrl = values.getValue(XML_URL, null);
        partnerModuleId = values.getInt(PARTNER_MODULE_ID, -1);
        headline = values.getBoolean(HEADLINE, false);
        breaking = values.getBoolean(BREAKING, false);
        featured = values.getBoolean(FEATURED, false);
        sponsored = values.getBoolean(SPONSORED, false);
        summaryCount = values.getInt(SUMMARY_COUNT, -1);

        blockBackgroundColor = getColor(values.getValue(BLOCK_BG_COLOR, null));
        blockTextColor = getColor(values.getValue(BLOCK_TEXT_COLOR, null));
    }
    
    /**
     * The parser must sit on an "outline" start tag. The block's attributes are read first so that
     * getId() is known before any child is created.
     */
    void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, "outline");
        load(new AttributeValueResolver(parser));
        
        int type;
        // Only TEXT, END_TAG and nested "outline" start tags are expected. Any other event or tag
        // stops parsing right there, without consuming a closing tag.
        outer:while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            switch ( type ) {
            case XmlPullParser.END_TAG:
                // This block's end tag: the recursive call in the parent returns with the parser on
                // it, and the parent's loop steps on from there.
                break outer;
            case XmlPullParser.TEXT:
                break;
            default:
                if (type != XmlPullParser.START_TAG) {
                    return;
                }
                if (!parser.getName().equals("outline")) {
                    return;
                }
                DisplayBlock block = new DisplayBlock();
                
                // The child parses its own subtree before the parent id is set, so the id read
                // from the child's attributes is overwritten by this block's id.
                block.parse(parser);
                
                block.setParentId(getId());
                
                addDisplayBlock(block);
                
            }
            
        }
    }

    public void addDisplayBlock(DisplayBlock block) {
        if (displayBlocks == null) {
            displayBlocks = new ArrayList<DisplayBlock>(5);
        }
        displayBlocks.add(block);
    }
    
    public List<DisplayBlock> getDisplayBlocks() {
        // An empty or absent list gives the shared immutable empty list. Otherwise a read-only
        // view is returned, and it reflects later additions.
        if (displayBlocks == null || displayBlocks.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(displayBlocks);
    }
    
    /**
     * Accepts "#rrggbb"-style values as they are and turns a "0x" prefix into "#", for example
     * "0xFF0000" becomes "#FF0000". Null stays null.
     */
    private String getColor(String blockTextColor) {
        String result = null;
        if (blockTextColor == null) {
            result = null;
        } else if (blockTextColor.startsWith("#")) {
            result = blockTextColor;
        } else if (blockTextColor.startsWith("0x")) {
            result = "#" + blockTextColor.substring(2);
        } else {
            throw new IllegalArgumentException("Unsupported color format:" + blockTextColor);
        }
        return result;
    }

    /**
     * This is a shallow copy: every field is shared with the original except the child list, which
     * starts empty, so children are not carried over.
     */
    public DisplayBlock duplicate() {
        DisplayBlock ret;
        try {
            ret = (DisplayBlock) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException();
        }
        ret.displayBlocks = new ArrayList<DisplayBlock>();
        return ret;
    }
    
    /**
     * Gets the user visible name.
     * @return the name.
     */
    @Override
    public String toString() {
        return getName();
    }
    
    private static class AttributeValueResolver extends AbstractValueSource {

        private XmlPullParser parser;

        public AttributeValueResolver(XmlPullParser parser) {
            this.parser = parser;
        }

        @Override
        public String getValue(String key, String defValue) {
            // Attributes are looked up without a namespace.
            String value = parser.getAttributeValue(null, key);
            if (NAME.equals(key)) {
                if (value != null) {
                    // Only the name attribute has its HTML entities and markup turned into plain
                    // text. All other attributes are returned raw.
                    value = Html.fromHtml(value).toString();    
                }
            }
            return value != null ? value : defValue;
        }
    }
    
}
