/*
 * Four comment node kinds; declaration order sets each constant's ordinal value.
 */
package com.dorvolia.src.model.local;

public enum CommentNode$CommentNodeType {
    AD,
    COMMENT,
    DIVIDER,
    WRITE_REPLY
}
