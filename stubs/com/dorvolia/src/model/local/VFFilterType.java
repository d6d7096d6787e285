// Stand-in for the unserved comments SDK: the comment filters.
package com.dorvolia.src.model.local;

public enum VFFilterType {
    allComments,
    featured,
    topComments
}
