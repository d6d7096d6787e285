/*
 * Pairs a ContentItem with its category and subcategory labels and subcategory id, and precomputes
 * an HTML-escaped preview of the body at construction.
 */
package com.ap.data;

import com.ap.APUtils;
import com.garrotor.capi.ContentItem;

public class LoadedContentItem {

	private String categoryName;
	private String subcategoryName;
	private ContentItem contentItem;
	private int subcategoryId;

	private String shortBody;
	
	/**
	 * Requires a non-null contentItem with a non-null body. The body is cut to its first 512
	 * characters before escaping, so the escaped preview can exceed 512, and '...' is appended
	 * even when nothing was cut.
	 */
	public LoadedContentItem(String categoryName, int subcategoryId, String subcategoryName, ContentItem contentItem) {
		
		this.categoryName = categoryName;
		this.subcategoryName = subcategoryName;
		this.contentItem = contentItem;
		this.subcategoryId = subcategoryId;
		
		String shortBody = contentItem.getBody();
		if (512 < shortBody.length()) {
			shortBody = shortBody.substring(0, 512);
		}
		this.shortBody = APUtils.escapeHtml(shortBody) + "...";
	}
	
	/**
	 * Category name is left null.
	 */
	public LoadedContentItem(int subcategoryId, String subcategoryName, ContentItem contentItem) {
		this(null, subcategoryId, subcategoryName, contentItem);		
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getSubcategoryName() {
		return subcategoryName;
	}

	public void setSubcategoryName(String subcategoryName) {
		this.subcategoryName = subcategoryName;
	}	
	
	public ContentItem getContentItem() {
		return contentItem;
	}
	
	/**
	 * Replacing the item does not recompute shortBody.
	 */
	public void setContentItem(ContentItem contentItem) {
		this.contentItem = contentItem;
	}	
	
	public int getSubcategoryId() {
		return subcategoryId;
	}

	public void setSubcategoryId(int subcategoryId) {
		this.subcategoryId = subcategoryId;
	}

	public String getShortBody() {
		return shortBody;
	}

	public void setShortBody(String shortBody) {
		this.shortBody = shortBody;
	}

}
