/*
 * Two subscription targets, user or topic, as plain enum constants.
 */
package com.dorvolia.src.model.local;

public enum SubscriptionData$SubscriptionType {
    user,
    topic
}
