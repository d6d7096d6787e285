package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object DataLayerFragmentImpl_ResponseAdapter {
  object DataLayerFragment : a<com.torvalix.app.fragment.DataLayerFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "category",
      "dfpKeyValues",
      "pageType",
      "tags",
      "proximicVideoSegments",
    )

    /**
     * Reads keys in any order until G0 returns an index outside RESPONSE_NAMES, then stops; fields
     * never seen stay null.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment {
      var category: String? = null
      var dfpKeyValues: com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues? = null
      var pageType: String? = null
      var tags: List<String>? = null
      var proximicVideoSegments: List<String>? = null

      while (true) {
        // The index returned matches the position in RESPONSE_NAMES, so reordering that list
        // without the branches misroutes fields.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> category = c.i.fromJson(reader, customScalarAdapters)
          // The c.b wrapper makes the whole object nullable, while the inner adapter still
          // requires its own fields.
          1 -> dfpKeyValues = c.b(c.c(DfpKeyValues, false)).fromJson(reader,
              customScalarAdapters)
          2 -> pageType = c.i.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but c.i lets each element be null too, even though the
          // type is List<String>.
          3 -> tags = c.b(c.a(c.i)).fromJson(reader, customScalarAdapters)
          4 -> proximicVideoSegments = c.b(c.a(c.i)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.DataLayerFragment(
        category = category,
        dfpKeyValues = dfpKeyValues,
        pageType = pageType,
        tags = tags,
        proximicVideoSegments = proximicVideoSegments
      )
    }

    /**
     * Writes all five keys on every call, including null ones, so output always has the same
     * shape.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment
    ) {
      writer.a0("category") 
      c.i.toJson(writer, customScalarAdapters, value.category)
      writer.a0("dfpKeyValues") 
      c.b(c.c(DfpKeyValues, false)).toJson(writer, customScalarAdapters, value.dfpKeyValues)
      writer.a0("pageType") 
      c.i.toJson(writer, customScalarAdapters, value.pageType)
      writer.a0("tags") 
      c.b(c.a(c.i)).toJson(writer, customScalarAdapters, value.tags)
      writer.a0("proximicVideoSegments") 
      c.b(c.a(c.i)).toJson(writer, customScalarAdapters, value.proximicVideoSegments)
    }
  }

  object DfpKeyValues : a<com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entries",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues {
      var entries: List<com.torvalix.app.fragment.DataLayerFragment.Entry>? = null

      // Same read loop as the outer adapter: an unknown or finished key ends it.
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // Unlike the other lists, this one has no c.b wrapper, so a null entries value is not
          // accepted here.
          0 -> entries = c.a(c.c(Entry, false)).a(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing entries key is handed to s0.u instead of defaulting to an empty list.
      return com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues(
        entries = entries ?: s0.u(reader, "entries")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment.DfpKeyValues
    ) {
      writer.a0("entries") 
      c.a(c.c(Entry, false)).b(writer, customScalarAdapters, value.entries)
    }
  }

  object Entry : a<com.torvalix.app.fragment.DataLayerFragment.Entry> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value",
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.DataLayerFragment.Entry {
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // c.a is used here instead of c.i, and a missing key or value goes to s0.u below, so
          // both are required.
          0 -> key = c.a.fromJson(reader, customScalarAdapters)
          1 -> value = c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.DataLayerFragment.Entry(
        key = key ?: s0.u(reader, "key"),
        value = value ?: s0.u(reader, "value")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.DataLayerFragment.Entry
    ) {
      writer.a0("key") 
      c.a.toJson(writer, customScalarAdapters, value.key)
      writer.a0("value") 
      c.a.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
