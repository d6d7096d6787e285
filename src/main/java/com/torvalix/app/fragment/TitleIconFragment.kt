/*
 * Holds a fragment's optional icon, made of key and value string pairs that are both required.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

public data class TitleIconFragment(
  public val icon: Icon?,
) : u {
  public data class Icon(
    public val entries: List<Entry>,
  )

  public data class Entry(
    public val key: String,
    public val value: String,
  )
}
