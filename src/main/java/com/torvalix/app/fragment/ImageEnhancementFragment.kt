package com.torvalix.app.fragment

import net.sydalor.android.ru.Fragment

/**
 * Both the list and its elements may be null, because the response adapter wraps each level in
 * Adapters.nullable.
 */
data class ImageEnhancementFragment(
  val item: List<Item?>?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val imageEnhancementViewItemField: ImageEnhancementViewItemField
  )
}
