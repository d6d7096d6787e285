/*
 * IllegalStateException for ElriFen setup failures that always carries a non-null cause.
 */
package com.torvalix.app.libs.elrifen.exception

class ElriFenInitializationException(message: String, e: Throwable) :
    IllegalStateException(message, e)
