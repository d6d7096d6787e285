/*
 * Gson-mapped pair of strings under the topic_name and topic_type keys. Lombok generates toString,
 * equals and hashCode from both fields.
 */
package net.sydalor.android.topic;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class TopicSubscribeRequest {

    @com.google.gson.annotations.SerializedName("topic_name")
    private String topicName;
    @com.google.gson.annotations.SerializedName("topic_type")
    private String topicType;
}
