/*
 * Describes one slot of the tile grid: its kind, position fields, previous and target coordinates,
 * size, layout view and the tiles shown in it. It also flags slots added by the user and can hold
 * a local source. Fields are public and set by callers.
 */
package com.ap.service.tile;

import android.widget.RelativeLayout;

import com.ap.data.LocalSource;

import java.util.ArrayList;

public class TileSlot {

	public enum TileType {
		E_TILE_NORMAL,
		E_TILE_FEATURE,
		E_TILE_BIG_STORY,
		E_TILE_PHOTO_GALLERY,
		E_TILE_VIDEO_GALLERY,
		E_TILE_AD,
		E_TILE_SAVED_ITEMS,
		E_TILE_LOCAL,
		E_TILE_STATIC
	}	
	
	public RelativeLayout layoutLink = null;
	
	public int id;
	
	/**
	 * x, y, goalX and goalY start at -1.0 rather than 0.
	 */
	public float x = -1.0f;
	public float y = -1.0f;
	public float oldX;
	public float oldY;
	
	public int width;
	public int height;
	
	public TileType type;

	public int displayOrder;

    public int displayOrderInt;
	
	public boolean isDisplayed;
	
	private boolean addedByUser = false; 
	
	public boolean isSubcategory;
	
	public ArrayList<TileObject> tiles = new ArrayList<TileObject>();
    private LocalSource source;

    public boolean lastAdded = false;

	public long animationStart;

	
	public float goalX = -1.0f;
	public float goalY = -1.0f;

	public TileSlot()
	{
	       type = TileType.E_TILE_NORMAL;
	}
	
	/**
	 * Copies id, layout link, position, size and type of the given slot.
	 * @param tile slot to copy from
	 */
	public TileSlot(TileSlot tile)
	{

		// Everything not copied keeps its initial value: an empty tiles list, goal coordinates of
		// -1.0, zero display orders and animation start, no source, and addedByUser false.
		this.id = tile.id;
		this.layoutLink = tile.layoutLink;
		this.x = tile.x;
		this.y = tile.y;
		this.width = tile.width;
		this.height = tile.height;
		this.type = tile.type;
	}

	/**
	 * @return the addedByUser
	 */
	public boolean isAddedByUser() {
		return addedByUser;
	}

	/**
	 * @param addedByUser the addedByUser to set
	 */
	public void setAddedByUser(boolean addedByUser) {
		this.addedByUser = addedByUser;
	}

    public LocalSource getSource() {
        return source;
    }

    public void setSource(LocalSource source) {
        this.source = source;
    }

}
