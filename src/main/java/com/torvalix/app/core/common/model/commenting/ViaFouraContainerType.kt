/*
 * Distinguishes the two kinds of comment container: conversations and reviews.
 */
package com.torvalix.app.core.common.model.commenting

enum class ViaFouraContainerType {
    CONVERSATIONS, REVIEWS
}
