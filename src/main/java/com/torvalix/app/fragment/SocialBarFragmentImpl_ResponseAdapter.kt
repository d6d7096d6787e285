package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.fy.s0
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

public object SocialBarFragmentImpl_ResponseAdapter {
  public object Item : Adapter<com.torvalix.app.fragment.SocialBarFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Every entry always carries a social link fragment, so no type condition is checked.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SocialBarFragment.Item {
      var __typename: String? = null
      // Only "__typename" is read on this pass; the loop ends at the first other field name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is held before rewinding so the fragment adapter can read the whole object
      // from its start.
      val __typename_0 = __typename
      reader.rewind()
      val socialLinkFragment =
          SocialLinkFragmentImpl_ResponseAdapter.SocialLinkFragment.fromJson(reader,
          customScalarAdapters)

      // A missing typename falls back to s0.u with the reader and the field name instead of a
      // check.
      return com.torvalix.app.fragment.SocialBarFragment.Item(
        __typename = __typename_0 ?: s0.u(reader, "__typename"),
        socialLinkFragment = socialLinkFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialBarFragment.Item
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The link fields are written into the same JSON object as "__typename".
      SocialLinkFragmentImpl_ResponseAdapter.SocialLinkFragment.toJson(writer,
          customScalarAdapters, value.socialLinkFragment)
    }
  }

  public object SocialBarFragment : Adapter<com.torvalix.app.fragment.SocialBarFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.SocialBarFragment {
      var items: List<com.torvalix.app.fragment.SocialBarFragment.Item?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements may be null; a null element keeps its place.
          0 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Item, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.torvalix.app.fragment.SocialBarFragment(
        items = items
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.SocialBarFragment
    ) {
      writer.name("items")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Item, true)))).toJson(writer,
          customScalarAdapters, value.items)
    }
  }
}
