// Stand-in for the unserved comments SDK: the comment sort orders.
package com.dorvolia.src.model.local;

public enum VFSortType {
    mostLiked,
    mostReplies,
    newest,
    oldest
}
