/*
 * Lists three entries, "label", "height" and "width", each typed ScalarTypes.StringType with empty
 * trailing lists; AdSizeMapFragmentSelections reuses this __root under its "AdSize" branch.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.schema.ScalarTypes

public object AdSizeFragmentSelections {
  public val __root: List<e> = listOf(
    k("label", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("height", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("width", ScalarTypes.StringType, emptyList(), emptyList(), emptyList())
  )
}
