// Stand-in for the unserved comments SDK: the kinds of comment container.
package com.dorvolia.src.model.local;

public enum VFCommentsContainerType {
    conversations,
    reviews
}
