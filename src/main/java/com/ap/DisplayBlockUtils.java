/*
 * Searches a tree of DisplayBlocks, where any block may hold child blocks, for the first block
 * that a filter accepts. Lookups by id, by name, and by category then subcategory are built on
 * that search. The search is depth-first and tests each parent before its children and earlier
 * children before later ones.
 */
package com.ap;

import com.garrotor.capi.DisplayBlock;

public class DisplayBlockUtils {
	public interface DisplayBlockFilter {
		boolean compare(DisplayBlock block);
	}

	public static DisplayBlock findDisplayBlock(DisplayBlock block, DisplayBlockFilter filter) {
		if (filter.compare(block)) {
			return block;
		}

		DisplayBlock result = null;

		// A null or empty child list ends that branch, and the first match found in any subtree
		// stops the whole search.
		if (block.getDisplayBlocks() != null && block.getDisplayBlocks().size() > 0) {
			for (DisplayBlock child : block.getDisplayBlocks()) {
				result = findDisplayBlock(child, filter);
				if (result != null) {
					return result;
				}
			}
		}

		return result;
	}

	public static DisplayBlock getCategoryById(final int id, DisplayBlock displayBlock) {
		return findDisplayBlock(displayBlock, new DisplayBlockFilter() {
			@Override
			public boolean compare(DisplayBlock block) {
				return block.getId() == id;
			}
		});
	}

	public static DisplayBlock findDisplayBlock(DisplayBlock parent, final String name) {
		DisplayBlock result = findDisplayBlock(parent, new DisplayBlockFilter() {
			@Override
			public boolean compare(DisplayBlock block) {
				// Every block visited must have a non-null name, because equals is called on it.
				return block.getName().equals(name);
			}
		});

		return result;
	}

	public static DisplayBlock getCategoryDisplayBlock(String categoryName, DisplayBlock hierarchy,
			String subcategoryName) {
		DisplayBlock displayBlock = null;
		if (hierarchy != null) {
			// With no subcategory, the category block itself is returned. Otherwise the
			// subcategory is searched only inside the category's subtree, and a missing category
			// gives null.
			if (subcategoryName == null || subcategoryName.length() == 0) {
				displayBlock = findDisplayBlock(hierarchy, categoryName);
			} else {
				DisplayBlock categoryBlock = findDisplayBlock(hierarchy, categoryName);
				if (categoryBlock != null) {
					displayBlock = findDisplayBlock(categoryBlock, subcategoryName);
				}
			}
		}

		return displayBlock;
	}
}
