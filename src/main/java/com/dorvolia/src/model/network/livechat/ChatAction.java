/*
 * Fixed set of actions that can be taken on a live chat entry, one constant each.
 */
package com.dorvolia.src.model.network.livechat;

public enum ChatAction {
    like,
    flag,
    dislike
}
