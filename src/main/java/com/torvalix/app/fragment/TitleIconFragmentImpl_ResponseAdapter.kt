/*
 * Reads and writes the title icon fragment as JSON through three nested adapters. The fragment
 * adapter hands its icon key to Icon, and Icon hands each element of its entries array to Entry.
 * Each fromJson fills locals from matched keys until selectName gives an unlisted index, then
 * builds the data class. Each toJson writes the same keys in list order. The icon may be null or
 * absent, but entries, key and value are all required.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "UNUSED_PARAMETER"
)
object TitleIconFragmentImpl_ResponseAdapter {
  object TitleIconFragment: a<com.torvalix.app.fragment.TitleIconFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment {
      var icon: com.torvalix.app.fragment.TitleIconFragment.Icon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the team logo, the icon is read with an unbuffered ObjectAdapter, because
          // Icon.fromJson never rewinds. A JSON null or a missing icon key leaves icon null.
          0 -> icon = NullableAdapter(ObjectAdapter(Icon, false))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.TitleIconFragment(
          icon = icon
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment,
    ) {
      writer.name("icon")
      NullableAdapter(ObjectAdapter(Icon, false))
              .toJson(writer, customScalarAdapters, value.icon)
    }

    val RESPONSE_NAMES: List<String> = listOf("icon")
  }

  object Icon: a<com.torvalix.app.fragment.TitleIconFragment.Icon> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment.Icon {
      var entries: List<com.torvalix.app.fragment.TitleIconFragment.Entry>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ListAdapter reads every element of the array through Entry. An empty array gives an
          // empty list, which is not null and so passes the missing-field check below.
          0 -> entries = ListAdapter(ObjectAdapter(Entry, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no entries key stops here with a missingField error, even though the icon
      // itself is optional.
      return com.torvalix.app.fragment.TitleIconFragment.Icon(
          entries = entries ?: missingField(reader, "entries")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment.Icon,
    ) {
      writer.name("entries")
      ListAdapter(ObjectAdapter(Entry, false)).toJson(writer, customScalarAdapters, value.entries)
    }

    val RESPONSE_NAMES: List<String> = listOf("entries")
  }

  object Entry: a<com.torvalix.app.fragment.TitleIconFragment.Entry> {
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TitleIconFragment.Entry {
      var key: String? = null
      var `value`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both key and value must be present. For example, an entry such as {"key": "size"} with no
      // value passes the first check and fails on the second.
      return com.torvalix.app.fragment.TitleIconFragment.Entry(
          key = key ?: missingField(reader, "key"),
          value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.TitleIconFragment.Entry,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }
}
