package com.torvalix.app.fragment

import net.sydalor.android.ru.a
import net.sydalor.android.ru.c
import net.sydalor.android.ru.p
import net.sydalor.android.vu.e
import net.sydalor.android.vu.f

object NativoAdFragmentImpl_ResponseAdapter {

  object NativoAdFragment : a<com.torvalix.app.fragment.NativoAdFragment> {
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
      // Fields may arrive in any order; a field read twice keeps its last value.
      while(true) {
        // The index returned is the field's position in RESPONSE_NAMES; any other result ends the
        // loop, so reordering that list silently reassigns fields.
        when (reader.G0(RESPONSE_NAMES)) {
          0 -> _adModuleType = c.i.fromJson(reader, customScalarAdapters)
          // Only enableSticky uses the c.l adapter; the other nine fields all share c.i.
          1 -> _enableSticky = c.l.fromJson(reader, customScalarAdapters)
          2 -> _nativoClass = c.i.fromJson(reader, customScalarAdapters)
          3 -> _sectionUrl = c.i.fromJson(reader, customScalarAdapters)
          4 -> _androidSectionUrl = c.i.fromJson(reader, customScalarAdapters)
          5 -> _gtmModuleTopic = c.i.fromJson(reader, customScalarAdapters)
          6 -> _gtmModuleStyle = c.i.fromJson(reader, customScalarAdapters)
          7 -> _gtmModuleName = c.i.fromJson(reader, customScalarAdapters)
          8 -> _gtmModuleHeadline = c.i.fromJson(reader, customScalarAdapters)
          9 -> _iosSectionUrl = c.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields never seen stay null here, and no field is required.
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

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NativoAdFragment
    ) {
      // Every key is written, including null values, in the same order as RESPONSE_NAMES.
      writer.a0("adModuleType")
      c.i.toJson(writer, customScalarAdapters, value.adModuleType)
      writer.a0("enableSticky")
      c.l.toJson(writer, customScalarAdapters, value.enableSticky)
      writer.a0("nativoClass")
      c.i.toJson(writer, customScalarAdapters, value.nativoClass)
      writer.a0("sectionUrl")
      c.i.toJson(writer, customScalarAdapters, value.sectionUrl)
      writer.a0("androidSectionUrl")
      c.i.toJson(writer, customScalarAdapters, value.androidSectionUrl)
      writer.a0("gtmModuleTopic")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.a0("gtmModuleStyle")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.a0("gtmModuleName")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.a0("gtmModuleHeadline")
      c.i.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.a0("iosSectionUrl")
      c.i.toJson(writer, customScalarAdapters, value.iosSectionUrl)
    }

    /**
     * Order matters: fromJson maps each position 0 to 9 to a specific field.
     */
    val RESPONSE_NAMES: List<String> = listOf("adModuleType", "enableSticky", "nativoClass", "sectionUrl", "androidSectionUrl", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "iosSectionUrl")
  }
}
