package com.torvalix.app.fragment

import net.sydalor.android.api.Data

/**
 * Holds one optional HTML string.
 */
data class HtmlStringFragment(
  val html: String?,
) : Data
