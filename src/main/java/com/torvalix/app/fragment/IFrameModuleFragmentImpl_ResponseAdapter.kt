/*
 * Converts IFrameModuleFragment to and from JSON for Apollo. The nested adapter keeps one list of
 * response names whose positions drive reading: fromJson asks the reader which listed name comes
 * next, stores each value in a local and builds the data class once the loop ends, while toJson
 * writes every field in that same order. Neither method opens or closes a JSON object, so callers
 * must position the reader or writer inside the fragment's object first.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object IFrameModuleFragmentImpl_ResponseAdapter {
  /**
   * Stateless singleton adapter, so one instance can serve every read and write without shared
   * state.
   */
  object IFrameModuleFragment : a<com.torvalix.app.fragment.IFrameModuleFragment> {
    /**
     * Each position here is the when-branch index used in fromJson, so inserting or reordering a
     * name shifts every later field; for example "iframeScalable" sits at index 5 and is read as a
     * nullable boolean.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "anchorId",
        "aspectRatio",
        "embedCaption",
        "height",
        "iframeScalable",
        "gtmModuleTopic",
        "gtmModuleStyle",
        "gtmModuleName",
        "gtmModuleHeadline",
        "name",
        "sandbox",
        "style",
        "url",
        "width"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.IFrameModuleFragment {
      // Every local starts null, so a field absent from the JSON stays null in the result, and a
      // name seen twice keeps its last value because each branch simply reassigns.
      var __typename: String? = null
      var anchorId: String? = null
      var aspectRatio: String? = null
      var embedCaption: String? = null
      var height: String? = null
      var iframeScalable: Boolean? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var name: String? = null
      var sandbox: String? = null
      var style: String? = null
      var url: String? = null
      var width: String? = null
      loop@ while (true) {
        // Any result outside 0 to 14 takes the else branch, which is the only way out of this
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses adapter StringAdapter while the other strings use NullableStringAdapter, matching the non-null
          // versus nullable fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> aspectRatio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> embedCaption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> height = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // iframeScalable is the only Boolean field, so it alone is read with
          // NullableBooleanAdapter.
          5 -> iframeScalable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> sandbox = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> width = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only __typename is checked because it is the one non-null constructor parameter;
      // missingField must not return, since the smart cast that lets __typename pass as String
      // below depends on it.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      // Nullable fields pass through unchanged, so a JSON null and a missing key both end up as
      // null here.
      return com.torvalix.app.fragment.IFrameModuleFragment(
          __typename = __typename,
          anchorId = anchorId,
          aspectRatio = aspectRatio,
          embedCaption = embedCaption,
          height = height,
          iframeScalable = iframeScalable,
          gtmModuleTopic = gtmModuleTopic,
          gtmModuleStyle = gtmModuleStyle,
          gtmModuleName = gtmModuleName,
          gtmModuleHeadline = gtmModuleHeadline,
          name = name,
          sandbox = sandbox,
          style = style,
          url = url,
          width = width
      )
    }

    /**
     * Every name is written whether or not its value is null, so the output always carries all
     * fifteen keys, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.IFrameModuleFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("aspectRatio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aspectRatio)
      writer.name("embedCaption")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.embedCaption)
      writer.name("height")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("iframeScalable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.iframeScalable)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("sandbox")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sandbox)
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
