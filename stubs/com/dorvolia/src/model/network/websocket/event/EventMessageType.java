// Stand-in for the unserved comments SDK: the message types a live event feed subscription asks
// for (sent by name, and read from the message's "message_type" by Gson).
package com.dorvolia.src.model.network.websocket.event;

public enum EventMessageType {
    livecomment,
    livecomment_post,
    reply_to_livecomment_post,
    livereview,
    livereview_post,
    reply_to_livereview_post,
    chat_message,
    reply_to_chat_message,
    interaction,
    broadcast_notification
}
