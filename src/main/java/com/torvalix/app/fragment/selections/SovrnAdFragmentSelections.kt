package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

/**
 * Compiled GraphQL selections for the Sovrn ad fragment.
 */
public object SovrnAdFragmentSelections {
  /**
   * Plain leaf fields only; enableSticky is the one field here of type ScalarTypes.booleanType rather than ScalarTypes.stringType.
   */
  public val __root: List<e> = listOf(
    k("classAttribute", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("enableSticky", ScalarTypes.booleanType, emptyList(), emptyList(), emptyList()),
    k("gamTargetingKey", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
    k("gamTargetingValue", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
  )
}
