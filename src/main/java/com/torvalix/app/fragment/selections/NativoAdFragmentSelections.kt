package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.c0
import net.sydalor.android.ru.k

/**
 * Every field here is flat with no nested selections, so the last three arguments are always empty
 * lists.
 */
object NativoAdFragmentSelections {
  val __root: List<e> = listOf(
      k(
          "adModuleType",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "enableSticky",
          c0.a,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "nativoClass",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "sectionUrl",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "androidSectionUrl",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleTopic",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleStyle",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleName",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleHeadline",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "iosSectionUrl",
          c0.d,
          emptyList(),
          emptyList(),
          emptyList()
      )
  )
}
