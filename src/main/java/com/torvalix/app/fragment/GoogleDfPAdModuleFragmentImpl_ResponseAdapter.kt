package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.checks.Assertions
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

/**
 * Converts GoogleDfPAdModuleFragment and its nested list items to and from JSON, field by field.
 */
public object GoogleDfPAdModuleFragmentImpl_ResponseAdapter {
  public object GoogleDfPAdModuleFragment : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment> {
    /**
     * The position of each name is the index selectName returns and the when branches in fromJson
     * match on, so reordering or inserting a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "adId",
        "adIndex",
        "adModuleType",
        "adRefresh",
        "adSizeMapViews",
        "adSizeMaps",
        "adSizeViews",
        "adTimeout",
        "ampEnabled",
        "ampHeight",
        "gtmModuleTopic",
        "gtmModuleStyle",
        "gtmModuleName",
        "gtmModuleHeadline",
        "ampMultiSizeValidation",
        "ampSizes",
        "ampWidth",
        "enableSticky",
        "gamTargetingKey",
        "gamTargetingValue",
        "hideOnDesktop",
        "hideOnMobile",
        "outOfPage",
        "androidPubmaticId",
        "iosPubmaticId",
        "sizes",
        "slot",
        "targetingMap"
    )

    /**
     * Every field is optional except adRefresh and adTimeout; a field absent from the object stays
     * null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment {
      var adId: String? = null
      var adIndex: String? = null
      var adModuleType: String? = null
      var adRefresh: Int? = null
      var adSizeMapViews: List<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView?>? = null
      var adSizeMaps: String? = null
      var adSizeViews: List<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView?>? = null
      var adTimeout: Int? = null
      var ampEnabled: Boolean? = null
      var ampHeight: Double? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var ampMultiSizeValidation: Boolean? = null
      var ampSizes: String? = null
      var ampWidth: Double? = null
      var enableSticky: Boolean? = null
      var gamTargetingKey: String? = null
      var gamTargetingValue: String? = null
      var hideOnDesktop: Boolean? = null
      var hideOnMobile: Boolean? = null
      var outOfPage: Boolean? = null
      var androidPubmaticId: String? = null
      var iosPubmaticId: String? = null
      var sizes: String? = null
      var slot: String? = null
      var targetingMap: String? = null
      // Loops until selectName stops matching a name from RESPONSE_NAMES; the else branch ends the
      // loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adIndex = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> adModuleType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is non-nullable, so a JSON null here fails inside the adapter rather than
          // leaving adRefresh null.
          3 -> adRefresh = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          // Three layers: the list itself may be null, each element may be null, and each non-null
          // element is read as an AdSizeMapView object.
          4 -> adSizeMapViews =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AdSizeMapView, true)))).fromJson(reader, customScalarAdapters)
          5 -> adSizeMaps = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> adSizeViews = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AdSizeView, true)))).fromJson(reader, customScalarAdapters)
          // Like adRefresh, adTimeout goes through the non-nullable IntAdapter.
          7 -> adTimeout = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> ampEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> ampHeight = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleTopic = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> gtmModuleStyle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> gtmModuleName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> gtmModuleHeadline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> ampMultiSizeValidation = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> ampSizes = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> ampWidth = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> enableSticky = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> gamTargetingKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> gamTargetingValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> hideOnDesktop = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> hideOnMobile = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> outOfPage = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> androidPubmaticId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> iosPubmaticId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> sizes = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> slot = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> targetingMap = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that never appeared is reported through missingField; the throw
      // afterwards also lets the compiler treat adRefresh as non-null below.
      if (adRefresh == null) {
        Assertions.missingField(reader, "adRefresh")
        throw NullPointerException()
      }
      // Same required-field check as adRefresh, for adTimeout.
      if (adTimeout == null) {
        Assertions.missingField(reader, "adTimeout")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment(
        adId = adId,
        adIndex = adIndex,
        adModuleType = adModuleType,
        adRefresh = adRefresh,
        adSizeMapViews = adSizeMapViews,
        adSizeMaps = adSizeMaps,
        adSizeViews = adSizeViews,
        adTimeout = adTimeout,
        ampEnabled = ampEnabled,
        ampHeight = ampHeight,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        ampMultiSizeValidation = ampMultiSizeValidation,
        ampSizes = ampSizes,
        ampWidth = ampWidth,
        enableSticky = enableSticky,
        gamTargetingKey = gamTargetingKey,
        gamTargetingValue = gamTargetingValue,
        hideOnDesktop = hideOnDesktop,
        hideOnMobile = hideOnMobile,
        outOfPage = outOfPage,
        androidPubmaticId = androidPubmaticId,
        iosPubmaticId = iosPubmaticId,
        sizes = sizes,
        slot = slot,
        targetingMap = targetingMap
      )
    }

    /**
     * Writes names in the same order as RESPONSE_NAMES, and writes every field, nulls included.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment,
    ) {
      writer.name("adId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)
      writer.name("adIndex")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adIndex)
      writer.name("adModuleType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adModuleType)
      writer.name("adRefresh")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.adRefresh)
      writer.name("adSizeMapViews")
      // Uses the same nested nullable-list adapter as fromJson, so written output reads back into
      // the same shape.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AdSizeMapView, true)))).toJson(writer, customScalarAdapters, value.adSizeMapViews)
      writer.name("adSizeMaps")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adSizeMaps)
      writer.name("adSizeViews")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AdSizeView, true)))).toJson(writer, customScalarAdapters, value.adSizeViews)
      writer.name("adTimeout")
      Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.adTimeout)
      writer.name("ampEnabled")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ampEnabled)
      writer.name("ampHeight")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ampHeight)
      writer.name("gtmModuleTopic")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("ampMultiSizeValidation")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ampMultiSizeValidation)
      writer.name("ampSizes")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampSizes)
      writer.name("ampWidth")
      Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ampWidth)
      writer.name("enableSticky")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enableSticky)
      writer.name("gamTargetingKey")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingKey)
      writer.name("gamTargetingValue")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingValue)
      writer.name("hideOnDesktop")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideOnDesktop)
      writer.name("hideOnMobile")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideOnMobile)
      writer.name("outOfPage")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.outOfPage)
      writer.name("androidPubmaticId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.androidPubmaticId)
      writer.name("iosPubmaticId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iosPubmaticId)
      writer.name("sizes")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sizes)
      writer.name("slot")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
      writer.name("targetingMap")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetingMap)
    }
  }

  /**
   * An AdSizeMapView holds its own __typename plus an AdSizeMapFragment read from the same JSON
   * object.
   */
  public object AdSizeMapView : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView {
      // This loop reads only __typename; the fragment's fields are picked up after the rewind.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment spread reads the same object again from its start.
      reader.rewind()
      val adSizeMapFragment = AdSizeMapFragmentImpl_ResponseAdapter.AdSizeMapFragment.fromJson(reader,
          customScalarAdapters)
      // The check comes after the fragment read, so the whole object has been consumed before a
      // missing __typename is reported.
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView(
        __typename = __typename,
        adSizeMapFragment = adSizeMapFragment
      )
    }

    /**
     * The fragment adapter writes its fields straight into the current object, after __typename,
     * with no nested name.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdSizeMapFragmentImpl_ResponseAdapter.AdSizeMapFragment.toJson(writer, customScalarAdapters,
          value.adSizeMapFragment)
    }
  }

  /**
   * An AdSizeView holds its own __typename plus an AdSizeFragment read from the same JSON object.
   */
  public object AdSizeView : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment spread reads the same object again from its start.
      reader.rewind()
      val adSizeFragment = AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.fromJson(reader,
          customScalarAdapters)
      // As in AdSizeMapView, the missing-field check runs after the fragment has read the object.
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView(
        __typename = __typename,
        adSizeFragment = adSizeFragment
      )
    }

    /**
     * The fragment's fields go into the same object right after __typename.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.toJson(writer, customScalarAdapters,
          value.adSizeFragment)
    }
  }
}
