/*
 * IllegalStateException for ElriFen timeline screen-view failures; its cause may be null.
 */
package com.torvalix.app.libs.elrifen.exception

class ElriFenTimeLineScreenViewException(
    message: String,
    throwable: Throwable?
) : IllegalStateException(message, throwable)
