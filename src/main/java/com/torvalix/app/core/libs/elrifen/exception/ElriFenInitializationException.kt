package com.torvalix.app.core.libs.elrifen.exception

/**
 * A custom exception that is thrown when an error occurs while initializing ElriFen
 */
class ElriFenInitializationException(
    message: String,
    cause: Throwable
) : IllegalStateException(message, cause)
