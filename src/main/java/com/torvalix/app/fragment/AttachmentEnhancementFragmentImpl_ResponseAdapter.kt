/*
 * Reads and writes AttachmentEnhancementFragment as a flat JSON object of ten string fields.
 * fromJson loops over the object's names, stores each recognised value in a local variable, then
 * builds the data class once the loop ends. toJson writes every field in a fixed order. Only
 * __typename is checked for presence. Neither method opens or closes the object, so the caller
 * must position the reader or writer inside it first.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object AttachmentEnhancementFragmentImpl_ResponseAdapter {
  object AttachmentEnhancementFragment : a<com.torvalix.app.fragment.AttachmentEnhancementFragment> {
    /**
     * Each position in this list is the branch index in fromJson, so reordering or inserting a
     * name here requires renumbering the when branches to match.
     */
    val RESPONSE_NAMES = listOf<String>("__typename", "description", "fileName", "fileSize",
        "fileTypeDisplayName", "iconType", "mimeType", "target", "title", "url")

    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.AttachmentEnhancementFragment {
      // Every local starts null; any key absent from the JSON keeps that null, and a repeated key
      // keeps its last value.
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
        // The loop exits at the first selectName result that is not 0 through 9.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through a different adapter from the other fields, which all share
          // NullableStringAdapter, matching its non-null type.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fileSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fileTypeDisplayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> iconType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> mimeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.AttachmentEnhancementFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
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
      // toJson writes all ten names even when values are null, so a round trip keeps explicit null
      // entries rather than dropping keys.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("fileSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileSize)
      writer.name("fileTypeDisplayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileTypeDisplayName)
      writer.name("iconType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconType)
      writer.name("mimeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
