/*
 * Tile for a local news source, adding the source, a headline, an image URL, a city-and-state
 * string and a numeric id to the base tile. TileObject.compare matches two local tiles by that id.
 */
package com.ap.service.tile;

import com.ap.data.LocalSource;

public class TileLocalObject extends TileObject{
	private LocalSource source;
	private String headline;
	private String sourceImageUrl;
	private String cityAndState;
	private int id;
	
	
	public LocalSource getSource() {
		return source;
	}
	public void setSource(LocalSource source) {
		this.source = source;
	}
	
	@Override
	public String getTitle() {
		// The title comes from the source's name rather than the caption and is never null: a
		// missing source or source name gives an empty string.
		String ret = null;
		if (source != null)
			ret = source.getSourceName();
		
		if (ret == null)
			ret = "";
		
		return ret;
	}
	public String getHeadline() {
		return headline;
	}
	public void setHeadline(String headline) {
		this.headline = headline;
	}
	public String getSourceImageUrl() {
		return sourceImageUrl;
	}
	public void setSourceImageUrl(String sourceImageUrl) {
		this.sourceImageUrl = sourceImageUrl;
	}
	public String getCityAndState() {
		return cityAndState;
	}
	public void setCityAndState(String cityAndState) {
		this.cityAndState = cityAndState;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
