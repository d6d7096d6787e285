// Stand-in for the unserved comments SDK: the actions a live event feed message reports (read from
// the message's "action" by Gson, so each constant is spelt as the feed spells it).
package com.dorvolia.src.model.network.websocket.event;

public enum EventActionType {
    created,
    updated,
    started_typing,
    liked,
    unliked,
    disliked,
    undisliked,
    disabled,
    visible,
    spammed,
    pinned,
    unpinned,
    picked,
    unpicked,
    flagged,
    flags_cleared,
    notified
}
