package com.ap.service.block.hierarchy;

import com.ap.model.Block;

import java.util.List;

/**
 * This class is responsible for transporting hierarchy parsed in HierarchyParser.
 *
 *
 */
public class HierarchyTransport {

	/**
	 * Filled by HierarchyParser; null until a page outline has been parsed.
	 */
	private List<Block> hierarchy;
	/**
	 * Stays 0 when the response has no apistatus element.
	 */
	private int apiStatus;
	/**
	 * Set only from an outline whose type is Page; otherwise null.
	 */
	private String pageId;
	private String adCategoryId;


	/**
	 * Set hierarchy.
	 * @param hierarchy Parsed block hierarchy.
	 */
	public void setHierarchy(List<Block> hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * @return Parsed block hierarchy.
	 */
	public List<Block> getHierarchy() {
		return this.hierarchy;
	}


	/**
	 * Set api status.
	 * @param apiStatus Status of the response from API.
	 */
	public void setApiStatus(int apiStatus) {
		this.apiStatus = apiStatus;
	}

	/**
	 * @return Status of the response from API.
	 */
	public int getApiStatus() {
		return this.apiStatus;
	}

	/**
	 * @return Page id for the current hierarchy.
	 */
	public String getPageId() {
		return pageId;
	}


	/**
	 * @param pageId Parsed page id for the current hierarchy.
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	/**
	 * Ad category id of the page outline; null when there is no Page outline or the attribute is
	 * missing.
	 */
	public String getAdCategoryId() {
		return adCategoryId;
	}

	public void setAdCategoryId(String adCategoryId) {
		this.adCategoryId = adCategoryId;
	}

}
