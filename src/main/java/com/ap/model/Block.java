/*
 * Holds one node of a section, block or menu hierarchy. The node's own id and its parent's id are
 * fixed by the constructor, and display settings and flags are set afterwards through setters. Two
 * blocks count as equal when their ids match, whatever their other fields hold, and a block prints
 * as its name. Instances are Serializable, so every field travels with them.
 */
package com.ap.model;

import java.io.Serializable;

/**
 * Describes the properties of a Section / Block / Menu Item
 */
public class Block implements Serializable {
    /**
     * Final identity, and the only field equals compares.
     */
    private final String id;
    /**
     * Left at 0 until setDisplayOrder is called.
     */
    private int displayOrder;
    private String name;
    private String url;
    private String type;
    private String iconStyle;
    /**
     * Final link to the parent's id with no setter, so a block cannot be moved under another
     * parent after construction.
     */
    private final String parentId;
    private boolean headline;
    private String partnerModuleId;
    private boolean displayDefault;
    private boolean featured;
    private boolean breaking;
    private boolean sponsored;
    private String adCategoryId;
    private boolean showOnFrontpage;

    /**
     * Parent id comes first and the block's own id second; swapping the arguments still compiles
     * but reverses the hierarchy link.
     */
    public Block(String parentId, String id) {
        this.parentId = parentId;
        this.id = id;
    }

    /**
     * Compares ids only, so two blocks with the same id are equal even when names, urls and flags
     * differ. Any argument that is not a Block, null included, gives false because instanceof is
     * false for null.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof Block) {
            Block block = (Block)o;
            return block.getId().equals(getId());
        } else {
            return false;
        }
    }

    /**
     * Returns the name, so a block prints as null until setName is called.
     */
    @Override
    public String toString() {
        return getName();
    }


    public String getId() {
        return id;
    }

    public String getAdCategoryId() {
        return adCategoryId;
    }

    public void setAdCategoryId(String adCategoryId) {
        this.adCategoryId = adCategoryId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setDisplayDefault(boolean displayDefault) {
        this.displayDefault = displayDefault;
    }

    public boolean isDisplayDefault() {
        return displayDefault;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(String iconStyle) {
        this.iconStyle = iconStyle;
    }

    public boolean isHeadline() {
        return headline;
    }

    public void setHeadline(boolean headline) {
        this.headline = headline;
    }

    public String getParentId() {
        return parentId;
    }

    public void setPartnerModuleId(String partnerModuleId) {
        this.partnerModuleId = partnerModuleId;
    }

    public String getPartnerModuleId() {
        return partnerModuleId;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
    }

    public boolean isBreaking() {
        return breaking;
    }

    public void setSponsored(boolean sponsored) {
        this.sponsored = sponsored;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isShowOnFrontpage() {
        return showOnFrontpage;
    }

    public void setShowOnFrontpage(boolean showOnFrontpage) {
        this.showOnFrontpage = showOnFrontpage;
    }
}
