/*
 * Turns the JSON tile feed into a TileResponse. parse reads the whole stream into a string, takes
 * TilesPerRow and MaxCount from TileMatrixProperties, and runs parseSingleTile over each entry of
 * the Tiles array in order. Each tile has required fields, whose absence throws and aborts the
 * whole parse, and optional fields, which are skipped and keep their defaults. A single bad tile
 * therefore fails the entire response rather than being dropped.
 */
package com.ap.service.tile;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ap.service.tile.TileObject.TileDataSourceProperties;
import com.ap.service.tile.TileObject.TileProperties;
import com.ap.service.tile.TileObject.TileSubcategory;

final class TileParser {

	/**
	 * Throws JSONException for malformed JSON, a missing top-level key or an array entry that is
	 * not an object. Throws ParseException for a bad DateUpdated.
	 */
	public static TileResponse parse(InputStream inputStream) throws IOException, JSONException, ParseException{
		TileResponse response = new TileResponse();
		JSONObject json;
		JSONObject tileMatrixProperties;
		String inputString = convertStreamToString(inputStream);
		json = new JSONObject(inputString);
		tileMatrixProperties = (JSONObject)json.get("TileMatrixProperties");
		
		response.tilesPerRow = tileMatrixProperties.getInt("TilesPerRow");
		response.maxCount = tileMatrixProperties.getInt("MaxCount");

		JSONArray tiles = json.getJSONArray("Tiles");
		response.tiles = new ArrayList<TileObject>();
		for(int i = 0; i< tiles.length();i++){
			JSONObject jsonTile = (JSONObject)tiles.get(i);
			TileObject singleTile = parseSingleTile(jsonTile);
			response.tiles.add(singleTile);
		}
		
		return response;
	}
	private static TileObject parseSingleTile(JSONObject json) throws ParseException, JSONException{

		TileObject tile = new TileObject();

		JSONArray subCategories = null;
		tile.subCategories = new ArrayList<TileSubcategory>();

        // SubCategory is optional, but when present every entry must carry subCategoryId, Status,
        // subCategoryName and Id or the tile fails. The list is created empty beforehand, so it is
        // never null.
        try {
            subCategories = json.getJSONArray("SubCategory");
        } catch (JSONException ignored) {

        }

		if(subCategories!=null){
            for(int i = 0; i< subCategories.length();i++){
                try {
                    JSONObject jsonSubcategory = (JSONObject) subCategories.get(i);
                    TileSubcategory tileSubcategory = new TileSubcategory();
                    tileSubcategory.subCategoryId = jsonSubcategory.getInt("subCategoryId");
                    tileSubcategory.status = jsonSubcategory.getBoolean("Status");
                    tileSubcategory.subCategoryName = jsonSubcategory.getString("subCategoryName");
                    tileSubcategory.id = jsonSubcategory.getString("Id");
                    tile.subCategories.add(tileSubcategory);
                } catch (JSONException e) {
                    throw e;
                }
            }
        }

        try {
            // Caption is required. A JSON null comes back from getString as the text "null" and is
            // turned into a Java null here.
            tile.caption = json.getString("Caption");
            if (tile.caption.equals("null"))
                tile.caption = null;
        } catch (JSONException e) {
            throw e;
        }

        try {
            tile.hierarchyType = json.getString("HierarchyType");
        } catch (JSONException ignored) {
        }

        try {
            tile.listIndex = json.getInt("ListIndex");
        } catch (JSONException ignored) {
        }


        JSONObject jsonDataSourceProperties = null;

        // dataSourceProperties is created even when DataSourceProperties is absent, so
        // TileObject.compare can read its id, which then stays 0.
        tile.dataSourceProperties = new TileDataSourceProperties();

        try {
            jsonDataSourceProperties = json.getJSONObject("DataSourceProperties");

        } catch (JSONException ignored) {
        }

        if(jsonDataSourceProperties!=null){
            try {
                tile.dataSourceProperties.id = jsonDataSourceProperties.getInt("Id");
            } catch (JSONException ignored) {
            }

            try {
                tile.dataSourceProperties.url = jsonDataSourceProperties.getString("URL");
            } catch (JSONException ignored) {
            }

            try {
                tile.dataSourceProperties.isFullScreen = jsonDataSourceProperties.getBoolean("isFullScreen");
            } catch (JSONException ignored) {
            }
        }

        // DataSourceType, DateUpdated, Id and DisplayOrder must all be present. DateUpdated must
        // also match yyyy-MM-dd HH:mm:ss.S or a ParseException escapes.
        try {
            tile.dataSourceType = json.getString("DataSourceType");
            tile.dateUpdated = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S",Locale.ENGLISH).parse(json.getString("DateUpdated"));
            tile.id = json.getString("Id");
            tile.displayOrder = json.getInt("DisplayOrder");
        } catch (JSONException e) {
            throw e;
        }


        try {
            tile.swipeInterval = json.getInt("SwipeInterval");


        }catch (JSONException ignored){
        }
        // The countdown starts at the swipe interval, or at 0 when SwipeInterval is missing.
        tile.swipeCountDown = tile.swipeInterval;
        try{
            tile.isAdUnit = json.getBoolean("IsAdUnit");
        }catch(JSONException ignored){
        }

        try {
            tile.adRefreshFrequency = json.getInt("AdRefreshFrequency");
        } catch (JSONException ignored) {
        }

        JSONObject jsonProperties;
        try {
            // TileProperties with DefaultDisplay is required, and so are Dimensions with Width and
            // Height plus HomeURL, Movable, Removable, HomeTileStatus and Size. The optional flags
            // below only fill in extra properties.
            jsonProperties = json.getJSONObject("TileProperties");
            tile.tileProperties = new TileProperties();
            tile.tileProperties.defaultDisplay = jsonProperties.getBoolean("DefaultDisplay");
        } catch (JSONException e) {
            throw e;
        }

        try{
            JSONObject jsonDimensions = jsonProperties.getJSONObject("Dimensions");
            tile.tileProperties.dimensions = new TileDimension();
            tile.tileProperties.dimensions.width = jsonDimensions.getInt("Width");
            tile.tileProperties.dimensions.height = jsonDimensions.getInt("Height");
            tile.tileProperties.homeURL = jsonProperties.getString("HomeURL");
            tile.tileProperties.movable = jsonProperties.getBoolean("Movable");
            tile.tileProperties.removable = jsonProperties.getBoolean("Removable");
            tile.tileProperties.homeTileStatus = jsonProperties.getBoolean("HomeTileStatus");
            tile.tileProperties.size = jsonProperties.getString("Size");
        }catch(JSONException e){
            throw e;
        }

        try
        {
            tile.tileProperties.isFeature = jsonProperties.getBoolean("IsFeature");
        }catch (JSONException ignored)
        {

        }
        try
        {
            tile.tileProperties.SponsorURL = jsonProperties.getString("SponsorURL");
        }catch (JSONException e)
        {

        }

        try {
            tile.tileProperties.tileText = jsonProperties.getString("TileText");
        }
        catch (JSONException ignored) {
        }

        try{
            // isPlaceholder is read from the tile object itself, not from TileProperties, and is
            // false when absent.
            tile.tileProperties.isPlaceholder = json.getBoolean("isPlaceholder");
        }catch(JSONException e){
            tile.tileProperties.isPlaceholder = false;
        }

        return tile;


	}

    private static String convertStreamToString(InputStream is) {
        // The \A delimiter matches only at the start of input, so next returns the whole stream as
        // one token. An empty stream yields an empty string, which the JSONObject constructor
        // rejects.
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }
}
