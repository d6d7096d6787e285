package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

/**
 * Field list for the link enhancement fragment.
 */
object LinkEnhancementFragmentSelections {
    /**
     * Only "body" wraps its type with m.a, and "__typename" uses m.b. Keep each wrapper with its
     * field when reordering or adding entries.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(c0.d), emptyList(), emptyList(),
            emptyList()),
        k("contentId", c0.d, emptyList(), emptyList(), emptyList()),
        k("href", c0.d, emptyList(), emptyList(), emptyList()),
        k("target", c0.d, emptyList(), emptyList(), emptyList()),
        k("body", m.a(c0.d), emptyList(), emptyList(), emptyList()),
        k("graphqlPath", c0.d, emptyList(), emptyList(), emptyList()),
        k("graphqlQueryType", c0.d, emptyList(), emptyList(),
            emptyList())
    )
}
