/*
 * Converts one ad-module fragment between its JSON response form and its Kotlin data class, in
 * both directions. The outer adapter reads the object's keys in any order into local nullable
 * variables, checks that the two required integers arrived, and then builds the fragment; it
 * writes every field back in the fixed order of RESPONSE_NAMES. The two list fields hold element
 * objects whose adapters read only __typename themselves, then rewind the reader and hand the same
 * object to a separate fragment adapter. For that reason, each element is wrapped in a buffered
 * ObjectAdapter. Writing mirrors this: the element adapter emits __typename and then lets the
 * fragment adapter write with the same writer.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

/**
 * Groups the adapter for the fragment with the adapters for its two kinds of list element; each is
 * a singleton whose only state is its fixed name list, so one instance serves every parse.
 */
public object GoogleDfPAdModuleFragmentImpl_ResponseAdapter {
  public object GoogleDfPAdModuleFragment : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name before adTimeout would give that new key
     * index 7, which would be read with IntAdapter, and adTimeout would move to index 8, where
     * ampEnabled's Boolean reader would read it.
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
     * Builds the fragment from the object the reader is already inside, without opening or closing
     * it here. Keys may arrive in any order, and a key sent twice keeps the value read last,
     * because each branch simply overwrites its variable.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment {
      // Every field starts as null, so for the nullable fields an absent key and a JSON null give
      // the same result.
      var adId: String? = null
      var adIndex: String? = null
      var adModuleType: String? = null
      // Only adRefresh and adTimeout are non-null in the result; they are read with IntAdapter and
      // checked for presence after the loop.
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
      // Each pass maps the next key to its index in RESPONSE_NAMES; any result outside 0 to 27
      // falls to the else branch and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> adId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> adIndex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> adModuleType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> adRefresh = IntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list, and any element may itself be null. Each non-null
          // element is buffered (the true flag) before AdSizeMapView reads it, because that
          // adapter rewinds over the element.
          4 -> adSizeMapViews =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSizeMapView, true)))).fromJson(reader, customScalarAdapters)
          5 -> adSizeMaps = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Decoded exactly like adSizeMapViews, but its null elements are removed when the
          // fragment is built below.
          6 -> adSizeViews = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSizeView, true)))).fromJson(reader, customScalarAdapters)
          7 -> adTimeout = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> ampEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> ampHeight = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> ampMultiSizeValidation = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> ampSizes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> ampWidth = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          17 -> enableSticky = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> gamTargetingKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> gamTargetingValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> hideOnDesktop = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> hideOnMobile = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> outOfPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> androidPubmaticId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> iosPubmaticId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> sizes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> targetingMap = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null here means the key never arrived, so the parse ends with an exception instead of
      // returning a fragment; a response without adRefresh fails as a whole.
      if (adRefresh == null) {
        missingField(reader, "adRefresh")
        throw NullPointerException()
      }
      // Same required check for adTimeout. It is reached only after adRefresh has passed, so when
      // both keys are absent, only the adRefresh check runs.
      if (adTimeout == null) {
        missingField(reader, "adTimeout")
        throw NullPointerException()
      }
      // adSizeMapViews is passed on with its null entries, while adSizeViews goes through
      // filterNotNull: a list read as [view, null, view] becomes two entries, and a null list
      // stays null.
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment(
        adId = adId,
        adIndex = adIndex,
        adModuleType = adModuleType,
        adRefresh = adRefresh,
        adSizeMapViews = adSizeMapViews,
        adSizeMaps = adSizeMaps,
        adSizeViews = adSizeViews?.filterNotNull(),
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
     * Writes each field as a name followed by its value, in the same order as RESPONSE_NAMES, into
     * an object the caller has already opened. Null fields are written as JSON nulls through their
     * nullable adapters rather than skipped.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment,
    ) {
      writer.name("adId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adId)
      writer.name("adIndex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adIndex)
      writer.name("adModuleType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adModuleType)
      writer.name("adRefresh")
      // adRefresh and adTimeout use the non-null IntAdapter, matching their required status in
      // fromJson.
      IntAdapter.toJson(writer, customScalarAdapters, value.adRefresh)
      writer.name("adSizeMapViews")
      // Uses the same adapter chain as fromJson, so each non-null list element is written by
      // AdSizeMapView.toJson.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSizeMapView, true)))).toJson(writer, customScalarAdapters, value.adSizeMapViews)
      writer.name("adSizeMaps")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.adSizeMaps)
      writer.name("adSizeViews")
      // adSizeViews holds no nulls once read by fromJson, but the nullable element adapter still
      // accepts a list that does.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AdSizeView, true)))).toJson(writer, customScalarAdapters, value.adSizeViews)
      writer.name("adTimeout")
      IntAdapter.toJson(writer, customScalarAdapters, value.adTimeout)
      writer.name("ampEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ampEnabled)
      writer.name("ampHeight")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ampHeight)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("ampMultiSizeValidation")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ampMultiSizeValidation)
      writer.name("ampSizes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ampSizes)
      writer.name("ampWidth")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ampWidth)
      writer.name("enableSticky")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enableSticky)
      writer.name("gamTargetingKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingKey)
      writer.name("gamTargetingValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gamTargetingValue)
      writer.name("hideOnDesktop")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideOnDesktop)
      writer.name("hideOnMobile")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hideOnMobile)
      writer.name("outOfPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.outOfPage)
      writer.name("androidPubmaticId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.androidPubmaticId)
      writer.name("iosPubmaticId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.iosPubmaticId)
      writer.name("sizes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sizes)
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
      writer.name("targetingMap")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetingMap)
    }
  }

  /**
   * Element adapter for adSizeMapViews; its own name list holds only __typename, and every other
   * field of the element is left to AdSizeMapFragmentImpl_ResponseAdapter.
   */
  public object AdSizeMapView : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads __typename first, then rewinds to the start of the same object and parses it again as
     * the fragment. This works because the parent wraps this adapter in a buffered ObjectAdapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment spread reads the same object again from its start.
      reader.rewind()
      // The fragment is parsed before __typename is checked, so a failure inside the fragment
      // parse is raised ahead of a missing __typename.
      val adSizeMapFragment = AdSizeMapFragmentImpl_ResponseAdapter.AdSizeMapFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required; the element is rejected if the key never appeared during the first
      // pass.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView(
        __typename = __typename,
        adSizeMapFragment = adSizeMapFragment
      )
    }

    /**
     * Writes __typename, then hands the same writer to the fragment adapter without opening a new
     * object here, mirroring how fromJson reads both from one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeMapView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AdSizeMapFragmentImpl_ResponseAdapter.AdSizeMapFragment.toJson(writer, customScalarAdapters,
          value.adSizeMapFragment)
    }
  }

  /**
   * Element adapter for adSizeViews, built the same way as AdSizeMapView but delegating to
   * AdSizeFragmentImpl_ResponseAdapter.
   */
  public object AdSizeView : Adapter<com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same two-pass read as AdSizeMapView.fromJson: first __typename, then a rewind, then the
     * whole object again as the fragment; it relies on the buffered ObjectAdapter in the parent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment spread reads the same object again from its start.
      reader.rewind()
      val adSizeFragment = AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.fromJson(reader,
          customScalarAdapters)
      // Checked only after the fragment parse, so, as in AdSizeMapView, a fragment failure is
      // reported first.
      if (__typename == null) {
        missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView(
        __typename = __typename,
        adSizeFragment = adSizeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.GoogleDfPAdModuleFragment.AdSizeView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter receives the same writer right after __typename, with no separate
      // object opened here.
      AdSizeFragmentImpl_ResponseAdapter.AdSizeFragment.toJson(writer, customScalarAdapters,
          value.adSizeFragment)
    }
  }
}
