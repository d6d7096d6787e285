package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.fy.s0
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object AttachmentEnhancementFragmentImpl_ResponseAdapter {
  /**
   * Indices in fromJson follow the order of RESPONSE_NAMES, so adding or moving a name means
   * renumbering the branches.
   */
  object AttachmentEnhancementFragment : a<com.torvalix.app.fragment.AttachmentEnhancementFragment> {
    val RESPONSE_NAMES = listOf<String>("__typename", "description", "fileName", "fileSize",
        "fileTypeDisplayName", "iconType", "mimeType", "target", "title", "url")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AttachmentEnhancementFragment {
      var __typename: String? = null
      var description: String? = null
      var fileName: String? = null
      var fileSize: String? = null
      var fileTypeDisplayName: String? = null
      var iconType: String? = null
      var mimeType: String? = null
      var target: String? = null
      var title: String? = null
      var url: String? = null
      while (true) {
        when (reader.G0(RESPONSE_NAMES)) {
          // __typename goes through a different adapter from the other fields, which all share
          // c.i, matching its non-null type.
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> description = c.i.fromJson(reader, customScalarAdapters)
          2 -> fileName = c.i.fromJson(reader, customScalarAdapters)
          3 -> fileSize = c.i.fromJson(reader, customScalarAdapters)
          4 -> fileTypeDisplayName = c.i.fromJson(reader, customScalarAdapters)
          5 -> iconType = c.i.fromJson(reader, customScalarAdapters)
          6 -> mimeType = c.i.fromJson(reader, customScalarAdapters)
          7 -> target = c.i.fromJson(reader, customScalarAdapters)
          8 -> title = c.i.fromJson(reader, customScalarAdapters)
          9 -> url = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename goes to s0.u rather than into the non-null field; the other nine
      // fields may stay null.
      return com.torvalix.app.fragment.AttachmentEnhancementFragment(
        __typename = __typename ?: s0.u(reader, "__typename"),
        description = description,
        fileName = fileName,
        fileSize = fileSize,
        fileTypeDisplayName = fileTypeDisplayName,
        iconType = iconType,
        mimeType = mimeType,
        target = target,
        title = title,
        url = url
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.AttachmentEnhancementFragment
    ) {
      // Every key is written, even with a null value, in the same order as RESPONSE_NAMES.
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("description")
      c.i.toJson(writer, customScalarAdapters, value.description)
      writer.a0("fileName")
      c.i.toJson(writer, customScalarAdapters, value.fileName)
      writer.a0("fileSize")
      c.i.toJson(writer, customScalarAdapters, value.fileSize)
      writer.a0("fileTypeDisplayName")
      c.i.toJson(writer, customScalarAdapters, value.fileTypeDisplayName)
      writer.a0("iconType")
      c.i.toJson(writer, customScalarAdapters, value.iconType)
      writer.a0("mimeType")
      c.i.toJson(writer, customScalarAdapters, value.mimeType)
      writer.a0("target")
      c.i.toJson(writer, customScalarAdapters, value.target)
      writer.a0("title")
      c.i.toJson(writer, customScalarAdapters, value.title)
      writer.a0("url")
      c.i.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
