package com.torvalix.app.core.libs.elrifen.exception

/**
 * A custom exception that is thrown when an error occurs while tracking a page view
 */
class ElriFenPageViewException(
    message: String,
    cause: Throwable
) : IllegalStateException(message, cause)
