/*
 * Holds a pattern whose single group captures the digits and dots that follow "Chrome/".
 */
package com.torvalix.app.core.common.utils.useragent

import androidx.annotation.Keep

@Keep
private val REGEX_EXTRACT_WEB_VIEW_VERSION =
    Regex(pattern = ".*Chrome/([0-9.]*).*")
