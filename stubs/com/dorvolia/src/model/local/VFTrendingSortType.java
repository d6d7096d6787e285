// Stand-in for the unserved comments SDK: the sort orders of trending articles.
package com.dorvolia.src.model.local;

public enum VFTrendingSortType {
    comments
}
