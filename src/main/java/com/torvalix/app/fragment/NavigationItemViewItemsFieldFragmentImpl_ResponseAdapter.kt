package com.torvalix.app.fragment

import net.sydalor.android.dao.b
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NavigationItemViewItemsFieldFragmentImpl_ResponseAdapter {

  object NavigationItemViewItemsFieldFragment : a<com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment {
      var __typename: String? = null
      while(true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the one required field; a response without it fails here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The nested fragment is read again from the start only for the "NavigationItem" type
      val topNavigationItemFragment = if (b.v(b.N("NavigationItem"), customScalarAdapters.a, __typename, customScalarAdapters.b)) {
        // The first pass consumed the object looking only for __typename, so the reader must go
        // back to the start for the nested adapter to see all fields.
        reader.rewind()
        TopNavigationItemFragmentImpl_ResponseAdapter.TopNavigationItemFragment.fromJson(reader,
            customScalarAdapters)
      } else null

      return com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment(
          __typename = __typename,  
          topNavigationItemFragment = topNavigationItemFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fields are written flat into the same object, after __typename, rather than
      // under their own key.
      if (value.topNavigationItemFragment != null) {
        TopNavigationItemFragmentImpl_ResponseAdapter.TopNavigationItemFragment.toJson(writer,
            customScalarAdapters, value.topNavigationItemFragment)
      }
    }

    /**
     * Only __typename is listed, so the first pass stops at any other field and leaves it to the
     * nested read.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
