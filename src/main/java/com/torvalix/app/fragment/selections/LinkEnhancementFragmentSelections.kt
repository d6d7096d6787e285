/*
 * Lists the GraphQL fields selected for a link element as one flat list with no nested selections.
 * Its __root can therefore be placed directly in a parent list, as the "LinkEnhancement" entry in
 * LiveBlogPageViewBlogBodyFieldFragmentSelections does.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m

object LinkEnhancementFragmentSelections {
    /**
     * Apart from "__typename" in m.b, "body" is the only field wrapped, in m.a, and the other five
     * string fields go in bare.
     */
    val __root: List<e> = listOf(
        k("__typename", m.b(ScalarTypes.stringType), emptyList(), emptyList(),
            emptyList()),
        k("contentId", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("href", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("target", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("body", m.a(ScalarTypes.stringType), emptyList(), emptyList(), emptyList()),
        k("graphqlPath", ScalarTypes.stringType, emptyList(), emptyList(), emptyList()),
        k("graphqlQueryType", ScalarTypes.stringType, emptyList(), emptyList(),
            emptyList())
    )
}
