package com.torvalix.app.fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object TopNavigationItemFragmentImpl_ResponseAdapter {
  object TopNavigationItemFragment : net.sydalor.android.ru.a<com.torvalix.app.fragment.TopNavigationItemFragment> {
    /**
     * The order must match the when branches in fromJson: G0 returns an index into this list, so
     * reordering names without renumbering branches assigns values to the wrong properties.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentId", "graphqlPath", "graphqlQueryType",
        "href", "iconUrl", "isCurrent", "itemType", "target", "text", "topStories", "items")

    override fun fromJson(reader: net.sydalor.android.vu.e, customScalarAdapters: net.sydalor.android.ru.p): com.torvalix.app.fragment.TopNavigationItemFragment {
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
      // Loops until G0 returns an index outside 0..10, which the else branch treats as the end of
      // the object; fields absent from the response stay null.
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> contentId = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          1 -> graphqlPath = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          2 -> graphqlQueryType = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          3 -> href = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          4 -> iconUrl = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          5 -> isCurrent = net.sydalor.android.ru.c.l.fromJson(reader, customScalarAdapters)
          6 -> itemType = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          7 -> target = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          8 -> text = net.sydalor.android.ru.c.i.fromJson(reader, customScalarAdapters)
          // The nesting reads as a nullable list of nullable TopStory objects, and c.c(..., true)
          // passes each element to the TopStory adapter.
          9 -> topStories = net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(TopStory, true)))).fromJson(reader, customScalarAdapters)
          10 -> items = net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(Item, true)))).fromJson(reader, customScalarAdapters)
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
     * Writes every key even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: net.sydalor.android.vu.f, customScalarAdapters: net.sydalor.android.ru.p, value: com.torvalix.app.fragment.TopNavigationItemFragment) {
      writer.a0("contentId")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.contentId)
      writer.a0("graphqlPath")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.graphqlPath)
      writer.a0("graphqlQueryType")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.graphqlQueryType)
      writer.a0("href")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.href)
      writer.a0("iconUrl")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.iconUrl)
      writer.a0("isCurrent")
      net.sydalor.android.ru.c.l.toJson(writer, customScalarAdapters, value.isCurrent)
      writer.a0("itemType")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.itemType)
      writer.a0("target")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.target)
      writer.a0("text")
      net.sydalor.android.ru.c.i.toJson(writer, customScalarAdapters, value.text)
      writer.a0("topStories")
      net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(TopStory, true)))).toJson(writer, customScalarAdapters, value.topStories)
      writer.a0("items")
      net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.a(net.sydalor.android.ru.c.b(net.sydalor.android.ru.c.c(Item, true)))).toJson(writer, customScalarAdapters, value.items)
    }
  }

  object TopStory : net.sydalor.android.ru.a<com.torvalix.app.fragment.TopNavigationItemFragment.TopStory> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes: first only __typename, then the whole object again for the
     * fragment fields.
     */
    override fun fromJson(reader: net.sydalor.android.vu.e, customScalarAdapters: net.sydalor.android.ru.p): com.torvalix.app.fragment.TopNavigationItemFragment.TopStory {
      var __typename: String? =  null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind is required because the loop above has already consumed keys; without it the
      // fragment adapter would start mid-object and miss fields.
      reader.rewind()
      val topStoriesFragment = com.torvalix.app.fragment.TopStoriesFragmentImpl_ResponseAdapter.TopStoriesFragment.fromJson(reader, customScalarAdapters)

      // The __typename check runs only after the fragment is parsed, so a missing __typename still
      // throws, but only after the whole object has been read.
      checkNotNull(__typename) {
        net.sydalor.android.fy.s0.u(reader, "__typename")
      }

      return com.torvalix.app.fragment.TopNavigationItemFragment.TopStory(
        __typename = __typename,
        topStoriesFragment = topStoriesFragment
      )
    }

    override fun toJson(writer: net.sydalor.android.vu.f, customScalarAdapters: net.sydalor.android.ru.p, value: com.torvalix.app.fragment.TopNavigationItemFragment.TopStory) {
      writer.a0("__typename")
      net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, without
      // nesting, which mirrors the flat shape that fromJson reads.
      com.torvalix.app.fragment.TopStoriesFragmentImpl_ResponseAdapter.TopStoriesFragment.toJson(writer, customScalarAdapters, value.topStoriesFragment)
    }
  }

  object Item : net.sydalor.android.ru.a<com.torvalix.app.fragment.TopNavigationItemFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: net.sydalor.android.vu.e, customScalarAdapters: net.sydalor.android.ru.p): com.torvalix.app.fragment.TopNavigationItemFragment.Item {
      var __typename: String? =  null
      while(true) {
        when(reader.G0(RESPONSE_NAMES)) {
          0 -> __typename = net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The reader is rewound for the same reason as in TopStory: the fragment adapter needs the
      // full object, including keys skipped while looking for __typename.
      reader.rewind()
      val subNavigationItemViewItemsFieldFragment = com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.SubNavigationItemViewItemsFieldFragment.fromJson(reader, customScalarAdapters)

      checkNotNull(__typename) {
        net.sydalor.android.fy.s0.u(reader, "__typename")
      }

      return com.torvalix.app.fragment.TopNavigationItemFragment.Item(
        __typename = __typename,
        subNavigationItemViewItemsFieldFragment = subNavigationItemViewItemsFieldFragment
      )
    }

    override fun toJson(writer: net.sydalor.android.vu.f, customScalarAdapters: net.sydalor.android.ru.p, value: com.torvalix.app.fragment.TopNavigationItemFragment.Item) {
      writer.a0("__typename")
      net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.__typename)
      com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragmentImpl_ResponseAdapter.SubNavigationItemViewItemsFieldFragment.toJson(writer, customScalarAdapters, value.subNavigationItemViewItemsFieldFragment)
    }
  }
}
