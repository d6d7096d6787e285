/*
 * Three new-comment action kinds, create, reply or edit, as constants.
 */
package com.dorvolia.src.model.local;

public enum VFNewCommentAction$VFNewCommentActionType {
    create,
    reply,
    edit
}
