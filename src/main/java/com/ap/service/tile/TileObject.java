/*
 * Holds one tile of the feed as parsed by TileParser: public fields for its caption, data source,
 * timing, ad settings and layout properties, with nested types grouping those properties. Flags
 * mark saved-item and local tiles. getTitle uses them to choose a localized title, and compare
 * uses them to choose an identity rule.
 */
package com.ap.service.tile;

import com.ap.APApplication;

import java.util.ArrayList;
import java.util.Date;

import mnn.Android.R;

public class TileObject {
    public ArrayList<TileSubcategory> subCategories;
    public String caption;
    public String hierarchyType;
    public String dataSourceType;
    private boolean local;
    public int listIndex;
    public TileDataSourceProperties dataSourceProperties;
    /**
     * Parsed from the DateUpdated field
     */
    public Date dateUpdated;
    public String id;
    public int displayOrder;
    public int swipeInterval;
    public int swipeCountDown;
    public boolean isAdUnit;
    public TileProperties tileProperties;
    public int adRefreshFrequency;
    
    public boolean isLocal(){
    	return local;
    }
    
    public void setLocal(boolean local) {
		this.local = local;
	}
    
    public boolean isSavedItem = false;

    public String getTitle()
    {
    	// Saved-item tiles show the localized saved-items string. Other tiles return caption,
    	// which the parser sets to null when the feed's caption is null.
    	return isSavedItem ? APApplication.getInstance().getString(R.string.saved_items) : caption;
    }
    
    public boolean compare(TileObject o) {
		boolean ret = true;
		// Two saved-item tiles always match. Two local tiles match by TileLocalObject id, so any
		// tile flagged local must be a TileLocalObject or the cast throws. Every other pair
		// compares dataSourceProperties ids: a saved tile and a normal tile with data source id 7
		// match only if the saved tile's id is also 7.
		if (isSavedItem && o.isSavedItem) {
			ret = true;
		}
		else if (this.isLocal() && o.isLocal()) {
			TileLocalObject thisTile = (TileLocalObject) this;
			TileLocalObject otherTile = (TileLocalObject) o;
			
			ret = thisTile.getId() == otherTile.getId(); 
			
		}
		else {
			ret = this.dataSourceProperties.id == o.dataSourceProperties.id;
		}
		return ret;
	}

    public static class TileProperties {
        public boolean defaultDisplay;
        public String homeURL;
        public boolean movable;
        public boolean removable;
        public boolean homeTileStatus;
        public String size;
        public TileDimension dimensions;
        public boolean isFeature;
        public String SponsorURL;

        public String tileText;

        /**
         * is placeholder
         */
        public boolean isPlaceholder;
    }

    public static class TileDataSourceProperties {
        public int id;
        public String url;
        public boolean isFullScreen;
    }

    public static class TileSubcategory {
        public int subCategoryId;
        public boolean status;
        public String subCategoryName;
        public String id;
    }
}
