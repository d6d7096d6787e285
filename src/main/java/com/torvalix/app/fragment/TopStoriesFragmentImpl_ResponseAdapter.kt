package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

/**
 * Converts the TopStoriesFragment selection set between JSON and its data class, field by field.
 */
object TopStoriesFragmentImpl_ResponseAdapter {
  object TopStoriesFragment : a<com.torvalix.app.fragment.TopStoriesFragment> {
    /**
     * Order matters: the index G0 returns for a key is its position here, and the when branches
     * below depend on it.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "url", "description", "imageUrl", "isLiveBlog")

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.TopStoriesFragment {
      var title: String? = null
      var url: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var isLiveBlog: Boolean? = null

      // Keys may come in any order; the loop ends on any index outside 0..4, which G0 gives for a
      // key it does not list or at the end of the object.
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> title = c.i.fromJson(reader, customScalarAdapters)
          1 -> url = c.i.fromJson(reader, customScalarAdapters)
          2 -> description = c.i.fromJson(reader, customScalarAdapters)
          3 -> imageUrl = c.i.fromJson(reader, customScalarAdapters)
          // isLiveBlog uses the c.f adapter while every other field here uses c.i, so it is read
          // as a different value type.
          4 -> isLiveBlog = c.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only isLiveBlog is required; a missing or null value goes to s0.u with its field name,
      // while the other four stay null.
      return com.torvalix.app.fragment.TopStoriesFragment(
        title = title,
        url = url,
        description = description,
        imageUrl = imageUrl,
        isLiveBlog = isLiveBlog ?: s0.u(reader, "isLiveBlog")
      )
    }

    /**
     * Writes all five keys even when a value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: f, customScalarAdapters: p, `value`: com.torvalix.app.fragment.TopStoriesFragment) {
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("url")
      c.i.toJson(writer, customScalarAdapters, value.url)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("imageUrl")
      c.i.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.a0("isLiveBlog")
      c.f.toJson(writer, customScalarAdapters, value.isLiveBlog)
    }
  }
}
