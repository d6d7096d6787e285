/*
 * Lists the ten flat fields requested for a NativoAd, the ad branch that
 * LiveBlogPostsFragmentSelections.__embedAd sends here. All are strings except enableSticky, which
 * is boolean. None has nested selections, so each entry passes three empty lists, and this list
 * has no "__typename" entry.
 */
package com.torvalix.app.fragment.selections

import net.sydalor.android.hy0.e
import net.sydalor.android.schema.ScalarTypes
import net.sydalor.android.ru.k

object NativoAdFragmentSelections {
  /**
   * The section URL comes as three separate fields (sectionUrl, androidSectionUrl, iosSectionUrl),
   * and the four gtm-prefixed strings are separate fields too. Any new variant needs its own entry
   * here.
   */
  val __root: List<e> = listOf(
      k(
          "adModuleType",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "enableSticky",
          ScalarTypes.booleanType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "nativoClass",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "sectionUrl",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "androidSectionUrl",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleTopic",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleStyle",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleName",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "gtmModuleHeadline",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      ),
      k(
          "iosSectionUrl",
          ScalarTypes.stringType,
          emptyList(),
          emptyList(),
          emptyList()
      )
  )
}
