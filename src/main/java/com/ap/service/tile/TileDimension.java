/*
 * Mutable width and height, filled from a tile's Dimensions object by TileParser.
 */
package com.ap.service.tile;

public class TileDimension{
    public int width;
    public int height;
  
}
