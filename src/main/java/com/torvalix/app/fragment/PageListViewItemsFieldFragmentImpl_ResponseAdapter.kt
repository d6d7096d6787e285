package com.torvalix.app.fragment

import net.sydalor.android.dao.b
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object PageListViewItemsFieldFragmentImpl_ResponseAdapter {
  object PageListViewItemsFieldFragment : a<com.torvalix.app.fragment.PageListViewItemsFieldFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.PageListViewItemsFieldFragment {
      val adapterContext = customScalarAdapters.b
      val scopeSchema = customScalarAdapters.a
      var __typename: String? = null
      while(true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, a missing __typename throws here, since every fragment check
      // below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment is read only when its type condition matches __typename.
      val pagePromoFragment = if (b.v(b.N("PagePromo"), scopeSchema, __typename, adapterContext)) {
        // The loop above consumed the object looking only for __typename, so each fragment must
        // rewind and read the whole object again from the start.
        reader.rewind()
        PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val pagePromoModuleFragment = if (b.v(b.N("PagePromoModule"), scopeSchema, __typename, adapterContext)) {
        reader.rewind()
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // The checks run independently rather than as an else chain, so more than one fragment can
      // be filled for the same object.
      val googleDfPAdModuleFragment = if (b.v(b.N("GoogleDfPAdModule"), scopeSchema, __typename, adapterContext)) {
        reader.rewind()
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val nativoAdFragment = if (b.v(b.N("NativoAd"), scopeSchema, __typename, adapterContext)) {
        reader.rewind()
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val htmlModuleFragment = if (b.v(b.N("HtmlModule"), scopeSchema, __typename, adapterContext)) {
        reader.rewind()
        HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // If no type condition matches, every fragment slot is null and only __typename is kept.
      return com.torvalix.app.fragment.PageListViewItemsFieldFragment(
        __typename = __typename,
        pagePromoFragment = pagePromoFragment,
        pagePromoModuleFragment = pagePromoModuleFragment,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment,
        htmlModuleFragment = htmlModuleFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.PageListViewItemsFieldFragment,
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments write their fields into the same object as __typename; null slots are skipped,
      // so a round trip keeps only the matched fragments.
      if (value.pagePromoFragment != null) {
        PagePromoFragmentImpl_ResponseAdapter.PagePromoFragment.toJson(writer, customScalarAdapters, value.pagePromoFragment)
      }
      if (value.pagePromoModuleFragment != null) {
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.toJson(writer, customScalarAdapters, value.pagePromoModuleFragment)
      }
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
      if (value.htmlModuleFragment != null) {
        HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.toJson(writer, customScalarAdapters, value.htmlModuleFragment)
      }
    }
  }
}
