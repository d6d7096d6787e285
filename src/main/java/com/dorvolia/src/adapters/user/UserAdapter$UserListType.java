/*
 * Names three kinds of user list as plain enum constants without behavior.
 */
package com.dorvolia.src.adapters.user;

public enum UserAdapter$UserListType {
    mute,
    subscribers,
    subscriptions
}
