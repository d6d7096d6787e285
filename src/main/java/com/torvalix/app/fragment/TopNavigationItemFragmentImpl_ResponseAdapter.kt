/*
 * Converts navigation-entry response JSON to and from TopNavigationItemFragment. The outer adapter
 * reads each scalar field by its position in RESPONSE_NAMES and passes each element of the two
 * lists to the TopStory or Item adapter. Those two adapters first read __typename, then rewind the
 * same JSON object so that the nested fragment's own adapter can read it again from the start.
 * Writing goes the other way: every field is emitted in a fixed order, and the nested fragment
 * adapters add their fields to the same object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TopNavigationItemFragmentImpl_ResponseAdapter {
  object TopNavigationItemFragment : com.apollographql.apollo.api.Adapter<com.torvalix.app.fragment.TopNavigationItemFragment> {
    /**
     * Each name's position is its branch number in the when inside fromJson, so reordering or
     * inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentId", "graphqlPath", "graphqlQueryType",
        "href", "iconUrl", "isCurrent", "itemType", "target", "text", "topStories", "items")

    /**
     * Every field starts as null and stays null if the object lacks it, because nothing here is
     * required; a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.TopNavigationItemFragment {
      var contentId: String? =  null
      var graphqlPath: String? =  null
      var graphqlQueryType: String? =  null
      var href: String? =  null
      var iconUrl: String? =  null
      var isCurrent: Boolean? =  null
      var itemType: String? =  null
      var target: String? =  null
      var text: String? =  null
      var topStories: List<com.torvalix.app.fragment.TopNavigationItemFragment.TopStory>? =  null
      var items: List<com.torvalix.app.fragment.TopNavigationItemFragment.Item>? =  null
      // Each pass reads one name and its value; an index outside 0 to 10 breaks out and ends the
      // read of this object.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> contentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> graphqlPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> graphqlQueryType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isCurrent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> itemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null list stays null, but null entries inside a list are dropped by filterNotNull,
          // so [story, null, story] yields two TopStory values. The true argument makes
          // ObjectAdapter buffer each element, which the rewind in TopStory.fromJson relies on.
          9 -> topStories = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TopStory, true)))).fromJson(reader, customScalarAdapters)?.filterNotNull()
          // Handled like topStories: null elements vanish, and each element is buffered for the
          // rewind in Item.
          10 -> items = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).fromJson(reader, customScalarAdapters)?.filterNotNull()
          else -> break
        }
      }
      return com.torvalix.app.fragment.TopNavigationItemFragment(
        contentId = contentId,
        graphqlPath = graphqlPath,
        graphqlQueryType = graphqlQueryType,
        href = href,
        iconUrl = iconUrl,
        isCurrent = isCurrent,
        itemType = itemType,
        target = target,
        text = text,
        topStories = topStories,
        items = items
      )
    }

    /**
     * Writes all eleven keys in RESPONSE_NAMES order, with null values included; this method opens
     * no object itself, so the caller must already have begun one.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.torvalix.app.fragment.TopNavigationItemFragment) {
      writer.name("contentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentId)
      writer.name("graphqlPath")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.name("graphqlQueryType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.name("href")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
      writer.name("iconUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.name("isCurrent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrent)
      writer.name("itemType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemType)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("topStories")
      // Null elements dropped on read cannot reappear here, so a round trip can shorten a list.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TopStory, true)))).toJson(writer, customScalarAdapters, value.topStories)
      writer.name("items")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Item, true)))).toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Pairs a TopStoriesFragment with the __typename taken from the same JSON object.
   */
  object TopStory : com.apollographql.apollo.api.Adapter<com.torvalix.app.fragment.TopNavigationItemFragment.TopStory> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.TopNavigationItemFragment.TopStory {
      var __typename: String? =  null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already moved through the object, so rewinding puts the reader back at its
      // first field; without this step the fragment adapter would get an object that has already
      // been consumed.
      reader.rewind()
      val topStoriesFragment = com.torvalix.app.fragment.TopStoriesFragmentImpl_ResponseAdapter.TopStoriesFragment.fromJson(reader, customScalarAdapters)

      // The check runs after the fragment read, so a missing __typename throws only once the whole
      // object has been parsed.
      checkNotNull(__typename) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.TopNavigationItemFragment.TopStory(
        __typename = __typename,
        topStoriesFragment = topStoriesFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.torvalix.app.fragment.TopNavigationItemFragment.TopStory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment gets no key of its own: its fields are written into the same object right
      // after __typename, which mirrors how fromJson reads both from one object.
      com.torvalix.app.fragment.TopStoriesFragmentImpl_ResponseAdapter.TopStoriesFragment.toJson(writer, customScalarAdapters, value.topStoriesFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as TopStory, but the nested data is a
   * SubNavigationItemViewItemsFieldFragment.
   */
  object Item : com.apollographql.apollo.api.Adapter<com.torvalix.app.fragment.TopNavigationItemFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.TopNavigationItemFragment.Item {
      var __typename: String? =  null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so that the sub-navigation fragment adapter reads this object again from its first
      // field.
      reader.rewind()
      val subNavigationItemViewItemsFieldFragment = com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.SubNavigationItemViewItemsFieldFragment.fromJson(reader, customScalarAdapters)

      checkNotNull(__typename) {
        missingField(reader, "__typename")
      }

      return com.torvalix.app.fragment.TopNavigationItemFragment.Item(
        __typename = __typename,
        subNavigationItemViewItemsFieldFragment = subNavigationItemViewItemsFieldFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.torvalix.app.fragment.TopNavigationItemFragment.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are appended flat after __typename, inside the object the caller
      // opened.
      com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.SubNavigationItemViewItemsFieldFragment.toJson(writer, customScalarAdapters, value.subNavigationItemViewItemsFieldFragment)
    }
  }
}
