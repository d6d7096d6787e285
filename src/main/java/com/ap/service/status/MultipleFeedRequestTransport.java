/*
 * Carries the blocks and item count of a multi-feed request, so that ApiStatusUtils.register can
 * download them again after a successful registration.
 */
package com.ap.service.status;

import com.ap.model.Block;

import java.util.List;

public class MultipleFeedRequestTransport extends RequestTransport {
	private final List<Block> blocks;
	private final int itemCount;

	public MultipleFeedRequestTransport(final List<Block> blocks, final int itemCount) {
		this.blocks = blocks;
		this.itemCount = itemCount;
	}

	public List<Block> getBlocks() {
		return this.blocks;
	}

	public int getItemCount() {
		return this.itemCount;
	}
}
