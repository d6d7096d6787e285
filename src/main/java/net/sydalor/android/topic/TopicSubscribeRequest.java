package net.sydalor.android.topic;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Both fields take part in the generated toString, equals and hashCode.
 */
@ToString
@EqualsAndHashCode
public class TopicSubscribeRequest {

    @net.sydalor.android.j80.a("topic_name")
    private String topicName;
    @net.sydalor.android.j80.a("topic_type")
    private String topicType;
}
