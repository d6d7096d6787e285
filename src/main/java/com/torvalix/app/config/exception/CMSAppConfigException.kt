/*
 * Checked exception that carries a message and an optional cause, both nullable.
 */
package com.torvalix.app.config.exception

class CMSAppConfigException(message: String?, cause: Throwable?) : Exception(message, cause)
