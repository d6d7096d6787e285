/*
 * Fixed set of topic kinds used by the notifications topic model.
 */
package com.dorvolia.src.model.network.notifications.topics;

public enum TopicType {
    author,
    area,
    topic,
}
