/*
 * Selects "__typename" plus one "item" field, whose nested shape is a single "PageListModule"
 * branch that delegates to PageListModuleFragmentSelections.__root.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.schema.m1
import net.sydalor.android.ru.k
import net.sydalor.android.ru.l
import net.sydalor.android.ru.m
import net.sydalor.android.y1.f0

object ListEnhancementFragmentSelections {
    /**
     * Declared above __root because Kotlin initializes object properties in the order written. If
     * it were moved below, __root would capture null here.
     */
    private val __item: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        l("PageListModule",
            listOf("PageListModule"),
            f0.e("possibleTypes", listOf("PageListModule")),
            PageListModuleFragmentSelections.__root)
    )

    /**
     * "item" wraps the m1.a type in m.a and passes __item twice, once under "selections" through
     * f0.g and once directly.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        k("item", m.a(m1.a), emptyList(),
            f0.g("selections", __item), __item)
    )
}
