/*
 * Holds the block and page number of a single-feed request, which ApiStatusUtils.register passes
 * back to ContentUtils.downloadSingleFeedContent after registration succeeds.
 */
package com.ap.service.status;

import com.ap.model.Block;

public class SingleFeedRequestTransport extends RequestTransport {
	private final Block block;
	private final int pageNum;

	public SingleFeedRequestTransport(final Block block, final int pageNum) {
		this.block = block;
		this.pageNum = pageNum;
	}

	public Block getBlock() {
		return this.block;
	}

	public int getPageNum() {
		return this.pageNum;
	}
}
