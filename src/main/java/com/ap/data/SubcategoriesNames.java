/*
 * Looks up category names by id within a DisplayBlock hierarchy, caching each found name in a
 * SparseArray so repeat lookups skip the tree search.
 */
package com.ap.data;

import android.util.SparseArray;

import com.ap.DisplayBlockUtils;
import com.garrotor.capi.DisplayBlock;

public class SubcategoriesNames {

	private SparseArray<String> subCategoriesNames = new SparseArray<String>();
	private DisplayBlock hierarchy;

	public SubcategoriesNames(DisplayBlock hierarchy) {
		this.hierarchy = hierarchy;
	}

	/**
	 * Returns null for an unknown id; misses are not cached, so a missing id is searched for again
	 * on every call.
	 */
	public String getSubcategoryName(int catId) {
		String ret = subCategoriesNames.get(catId);
		if (ret == null) {
			DisplayBlock cat = DisplayBlockUtils.getCategoryById(catId, hierarchy);
			if (cat != null) {
				ret = cat.getName();
				subCategoriesNames.put(catId, ret);
			}
		}

		return ret;
	}

}
