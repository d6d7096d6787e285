/*
 * IllegalStateException for ElriFen page-view failures; its cause may be null.
 */
package com.torvalix.app.libs.elrifen.exception

class ElriFenPageViewException(
    message: String,
    e: Throwable?
) : IllegalStateException(message, e)
