/*
 * Fixed set of states a live chat entry can be in, including moderation states.
 */
package com.dorvolia.src.model.network.livechat;

public enum ChatState {
    deleted,
    visible,
    spam,
    disabled,
    awaiting_moderation
}
