/*
 * Converts NativoAdFragment to and from JSON for Apollo. fromJson collects each field into a local
 * by its position in RESPONSE_NAMES and then builds the data class, while toJson writes all ten
 * fields back by name in a fixed order. The indices in fromJson's when branches must stay in step
 * with RESPONSE_NAMES, because reordering one without the other would put values into the wrong
 * fields. Neither method opens or closes a JSON object, so callers must already be positioned
 * inside one.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter

object NativoAdFragmentImpl_ResponseAdapter {

  object NativoAdFragment : a<com.torvalix.app.fragment.NativoAdFragment> {
    /**
     * Every local starts null and nothing is checked afterwards, so a key absent from the JSON
     * yields null for that property instead of an error.
     */
    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NativoAdFragment {
      var _adModuleType: String? = null
      var _enableSticky: Boolean? = null
      var _nativoClass: String? = null
      var _sectionUrl: String? = null
      var _androidSectionUrl: String? = null
      var _gtmModuleTopic: String? = null
      var _gtmModuleStyle: String? = null
      var _gtmModuleName: String? = null
      var _gtmModuleHeadline: String? = null
      var _iosSectionUrl: String? = null
      // Keys are matched in whatever order the JSON gives them, and a key met twice is assigned
      // twice, so the later value wins. The loop ends at the first index the when does not map.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _adModuleType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only enableSticky uses the NullableBooleanAdapter adapter; the other nine fields all share NullableStringAdapter.
          1 -> _enableSticky = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nativoClass = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _sectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _androidSectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _iosSectionUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is required, so even an empty object produces a result, in that case with all ten
      // properties null.
      return com.torvalix.app.fragment.NativoAdFragment(
          adModuleType = _adModuleType,  
          enableSticky = _enableSticky,  
          nativoClass = _nativoClass,  
          sectionUrl = _sectionUrl,  
          androidSectionUrl = _androidSectionUrl,  
          gtmModuleTopic = _gtmModuleTopic,  
          gtmModuleStyle = _gtmModuleStyle,  
          gtmModuleName = _gtmModuleName,  
          gtmModuleHeadline = _gtmModuleHeadline,  
          iosSectionUrl = _iosSectionUrl
      )
    }

    /**
     * Each name is written unconditionally, so null values still appear in the output rather than
     * being dropped. The order follows RESPONSE_NAMES.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NativoAdFragment
    ) {
      writer.name("adModuleType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adModuleType)
      writer.name("enableSticky")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enableSticky)
      writer.name("nativoClass")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nativoClass)
      writer.name("sectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionUrl)
      writer.name("androidSectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.androidSectionUrl)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("iosSectionUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iosSectionUrl)
    }

    /**
     * A name's position is the index selectName returns; for example, "sectionUrl" is at index 3
     * and lands in _sectionUrl through branch 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("adModuleType", "enableSticky", "nativoClass", "sectionUrl", "androidSectionUrl", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "iosSectionUrl")
  }
}
