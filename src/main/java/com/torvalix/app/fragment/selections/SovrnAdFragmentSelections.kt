package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k

/**
 * Compiled GraphQL selections for the Sovrn ad fragment.
 */
public object SovrnAdFragmentSelections {
  /**
   * Plain leaf fields only; enableSticky is the one field here of type c0.a rather than c0.d.
   */
  public val __root: List<e> = listOf(
    k("classAttribute", c0.d, emptyList(), emptyList(), emptyList()),
    k("enableSticky", c0.a, emptyList(), emptyList(), emptyList()),
    k("gamTargetingKey", c0.d, emptyList(), emptyList(), emptyList()),
    k("gamTargetingValue", c0.d, emptyList(), emptyList(), emptyList()),
  )
}
