/*
 * Parsed tile feed: layout counts plus the tiles in feed order.
 */
package com.ap.service.tile;

import java.util.ArrayList;

public class TileResponse{
    public int tilesPerRow;
    public int maxCount;

    public ArrayList<TileObject> tiles;
}
