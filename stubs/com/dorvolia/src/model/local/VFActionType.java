// Stand-in for the unserved comments SDK: the actions it reports to the app.
package com.dorvolia.src.model.local;

public enum VFActionType {
    authPressed,
    closeNewCommentPressed,
    commentPosted,
    openProfilePressed,
    replyPosted,
    seeMoreCommentsPressed,
    trendingArticlePressed,
    writeNewCommentPressed
}
