/*
 * Lists flat entries describing an attachment: "__typename" wrapped in m.b, then nine entries such
 * as "fileName", "mimeType" and "url" passed bare as ScalarTypes.StringType, none with a nested
 * list.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.ru.k
import net.sydalor.android.ru.m
import net.sydalor.android.schema.ScalarTypes

public object AttachmentEnhancementFragmentSelections {
  /**
   * Only "__typename" is wrapped in m.b; adding a field here means one more k call with a name, a
   * type and three trailing empty lists.
   */
  public val __root: List<e> = listOf(
    k("__typename", m.b(ScalarTypes.StringType), emptyList(), emptyList(), emptyList()),
    k("description", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("fileName", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("fileSize", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("fileTypeDisplayName", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("iconType", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("mimeType", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("target", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("title", ScalarTypes.StringType, emptyList(), emptyList(), emptyList()),
    k("url", ScalarTypes.StringType, emptyList(), emptyList(), emptyList())
  )
}
