/*
 * Lists "__typename" plus "attribution" and "quote"; those two wrap ScalarTypes.StringType in m.a,
 * whereas every other non-"__typename" string entry in these files passes it bare.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ScalarTypes

public object BlockquoteEnhancementFragmentSelections {
  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("attribution", m.a(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("quote", m.a(ScalarTypes.StringType), emptyList(), emptyList(), emptyList())
  )
}
