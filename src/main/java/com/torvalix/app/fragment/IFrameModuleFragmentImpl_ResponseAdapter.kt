package com.torvalix.app.fragment

import net.sydalor.android.fy.s0
import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object IFrameModuleFragmentImpl_ResponseAdapter {
  object IFrameModuleFragment : a<com.torvalix.app.fragment.IFrameModuleFragment> {
    /**
     * Order matters: each name's position is the index matched in fromJson, e.g. "iframeScalable"
     * is 5 and is read as a Boolean.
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
        // G0 gives the index of the next field name in RESPONSE_NAMES, so the branch numbers below
        // must stay in the same order as that list; any other result ends the loop.
        when (reader.G0(RESPONSE_NAMES)) {
          // __typename uses adapter c.a while the other strings use c.i, matching the non-null
          // versus nullable fields.
          0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
          1 -> anchorId = c.i.fromJson(reader, customScalarAdapters)
          2 -> aspectRatio = c.i.fromJson(reader, customScalarAdapters)
          3 -> embedCaption = c.i.fromJson(reader, customScalarAdapters)
          4 -> height = c.i.fromJson(reader, customScalarAdapters)
          5 -> iframeScalable = c.l.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleTopic = c.i.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleStyle = c.i.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleName = c.i.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleHeadline = c.i.fromJson(reader, customScalarAdapters)
          10 -> name = c.i.fromJson(reader, customScalarAdapters)
          11 -> sandbox = c.i.fromJson(reader, customScalarAdapters)
          12 -> style = c.i.fromJson(reader, customScalarAdapters)
          13 -> url = c.i.fromJson(reader, customScalarAdapters)
          14 -> width = c.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is the only field the loop may leave unset that the data class needs non-null;
      // s0.u is called with the reader and the field name when it is missing.
      if (__typename == null) {
        s0.u(reader, "__typename")
      }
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
     * Writes every field under its response name in the same order as RESPONSE_NAMES, passing
     * nulls to the adapters as they are.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      `value`: com.torvalix.app.fragment.IFrameModuleFragment
    ) {
      writer.a0("__typename")
      c.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.a0("anchorId")
      c.i.toJson(writer, customScalarAdapters, value.anchorId)
      writer.a0("aspectRatio")
      c.i.toJson(writer, customScalarAdapters, value.aspectRatio)
      writer.a0("embedCaption")
      c.i.toJson(writer, customScalarAdapters, value.embedCaption)
      writer.a0("height")
      c.i.toJson(writer, customScalarAdapters, value.height)
      writer.a0("iframeScalable")
      c.l.toJson(writer, customScalarAdapters, value.iframeScalable)
      writer.a0("gtmModuleTopic")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.a0("gtmModuleStyle")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.a0("gtmModuleName")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.a0("gtmModuleHeadline")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.a0("name")
      c.i.toJson(writer, customScalarAdapters, value.name)
      writer.a0("sandbox")
      c.i.toJson(writer, customScalarAdapters, value.sandbox)
      writer.a0("style")
      c.i.toJson(writer, customScalarAdapters, value.style)
      writer.a0("url")
      c.i.toJson(writer, customScalarAdapters, value.url)
      writer.a0("width")
      c.i.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
