package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NavigationLinkFragmentImpl_ResponseAdapter {
  object NavigationLinkFragment : a<com.torvalix.app.fragment.NavigationLinkFragment> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "contentId",
        "count",
        "description",
        "graphqlPath",
        "graphqlQueryType",
        "href",
        "iconUrl",
        "isActive",
        "itemType",
        "status",
        "target",
        "text"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NavigationLinkFragment {
      var _contentId: String? = null
      var _count: Double? = null
      var _description: String? = null
      var _graphqlPath: String? = null
      var _graphqlQueryType: String? = null
      var _href: String? = null
      var _iconUrl: String? = null
      var _isActive: Boolean? = null
      var _itemType: String? = null
      var _status: String? = null
      var _target: String? = null
      var _text: String? = null
      // The loop leaves on any result outside 0..11; keys never seen keep their null defaults.
      while (true) {
        // The index returned is the position in RESPONSE_NAMES, so reordering that list without
        // reordering these branches would assign values to the wrong fields.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _contentId = c.i.fromJson(reader, customScalarAdapters)
          // count is read as a Double, so a whole number such as 3 arrives as 3.0.
          1 -> _count = c.j.fromJson(reader, customScalarAdapters)
          2 -> _description = c.i.fromJson(reader, customScalarAdapters)
          3 -> _graphqlPath = c.i.fromJson(reader, customScalarAdapters)
          4 -> _graphqlQueryType = c.i.fromJson(reader, customScalarAdapters)
          5 -> _href = c.i.fromJson(reader, customScalarAdapters)
          6 -> _iconUrl = c.i.fromJson(reader, customScalarAdapters)
          7 -> _isActive = c.l.fromJson(reader, customScalarAdapters)
          8 -> _itemType = c.i.fromJson(reader, customScalarAdapters)
          9 -> _status = c.i.fromJson(reader, customScalarAdapters)
          10 -> _target = c.i.fromJson(reader, customScalarAdapters)
          11 -> _text = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No required-field check happens here; a missing key is indistinguishable from an explicit
      // null.
      return com.torvalix.app.fragment.NavigationLinkFragment(
        contentId = _contentId,
        count = _count,
        description = _description,
        graphqlPath = _graphqlPath,
        graphqlQueryType = _graphqlQueryType,
        href = _href,
        iconUrl = _iconUrl,
        isActive = _isActive,
        itemType = _itemType,
        status = _status,
        target = _target,
        text = _text
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NavigationLinkFragment
    ) {
      // Each key is written before its value, and every field is written even when null, so output
      // always carries all twelve keys in RESPONSE_NAMES order.
      writer.a0("contentId")
      c.i.toJson(writer, customScalarAdapters, value.contentId)
      writer.a0("count")
      c.j.toJson(writer, customScalarAdapters, value.count)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("graphqlPath")
      c.i.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.a0("graphqlQueryType")
      c.i.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.a0("href")
      c.i.toJson(writer, customScalarAdapters, value.href)
      writer.a0("iconUrl")
      c.i.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.a0("isActive")
      c.l.toJson(writer, customScalarAdapters, value.isActive)
      writer.a0("itemType")
      c.i.toJson(writer, customScalarAdapters, value.itemType)
      writer.a0("status")
      c.i.toJson(writer, customScalarAdapters, value.status)
      writer.a0("target")
      c.i.toJson(writer, customScalarAdapters, value.target)
      writer.a0("text")
      c.i.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
