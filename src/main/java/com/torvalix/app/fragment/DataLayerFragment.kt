/*
 * Holds one fragment result: nullable page fields plus a list of key/value entries, passed on as
 * Apollo fragment data.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class DataLayerFragment(
  val category: String?,
  val dfpKeyValues: DfpKeyValues?,
  val pageType: String?,
  val tags: List<String>?,
  val proximicVideoSegments: List<String>?
) : u {
  data class DfpKeyValues(
    val entries: List<Entry>
  )

  data class Entry(
    val key: String,
    val value: String
  )
}
