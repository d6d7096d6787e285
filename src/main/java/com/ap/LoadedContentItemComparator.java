/*
 * Orders loaded content items newest first by negating the natural publication-date comparison
 * with a factor of -1.
 */
package com.ap;

import com.ap.data.LoadedContentItem;

import java.util.Comparator;

public class LoadedContentItemComparator implements Comparator<LoadedContentItem> {

	@Override
	public int compare(LoadedContentItem lhs, LoadedContentItem rhs) {
		return lhs.getContentItem().getPubDate().compareTo(rhs.getContentItem().getPubDate()) * -1;
	}
}
