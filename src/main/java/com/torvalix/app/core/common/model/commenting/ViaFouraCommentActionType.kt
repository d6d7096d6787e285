/*
 * Lists the three kinds of comment action: creating, replying and editing.
 */
package com.torvalix.app.core.common.model.commenting

enum class ViaFouraCommentActionType {
    CREATE, REPLY, EDIT
}
