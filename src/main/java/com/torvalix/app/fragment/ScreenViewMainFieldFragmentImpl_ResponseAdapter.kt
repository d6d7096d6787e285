/*
 * Converts one screen main-field JSON object into a ScreenViewMainFieldFragment and writes one
 * back as JSON. Reading pulls out __typename, then matches that typename against fourteen type
 * conditions. For the one that matches, it rewinds the reader and hands the whole object to that
 * fragment's own response adapter. Writing reverses this: __typename goes out first, then every
 * non-null fragment adapter writes its fields into the same JSON object. Keep the fragment list
 * the same in the reading checks, the writing checks and the constructor call.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "unused")

package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

/**
 * Container object that only namespaces the adapter for the fragment type, so it holds no state
 * and can be shared freely.
 */
public object ScreenViewMainFieldFragmentImpl_ResponseAdapter {
  /**
   * Stateless Adapter for the fragment. Both directions work on the JSON object the caller is
   * already positioned inside, not on a fresh document.
   */
  public object ScreenViewMainFieldFragment : a<com.torvalix.app.fragment.ScreenViewMainFieldFragment> {
    /**
     * Holds only one name, so selectName can return index 0 for "__typename" and nothing else. No
     * other field of the object is read at this level.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Builds the fragment in two passes over the same object: a scan for __typename, then one full
     * re-read by whichever fragment adapter matches. It throws if __typename is absent.
     */
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ScreenViewMainFieldFragment {
      // Stays null until the scan finds the key. A null value after the loop is what triggers the
      // exception below.
      var __typename: String? = null
      // Each of these fourteen slots starts as null and is filled only when its type condition
      // matches. For a typename outside the list, every slot stays null.
      var pagePromoModuleFragment: PagePromoModuleFragment? = null
      var pageListModuleFragment: PageListModuleFragment? = null
      var videoPlaylistModuleFragment: VideoPlaylistModuleFragment? = null
      var columnContainerModuleFragment: ColumnContainerModuleFragment? = null
      var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
      var nativoAdFragment: NativoAdFragment? = null
      var pollModuleFragment: PollModuleFragment? = null
      var searchResultsModule: SearchResultsModule? = null
      var teamModuleFragment: TeamModuleFragment? = null
      var todayInHistoryFragment: TodayInHistoryFragment? = null
      var htmlModuleFragment: HtmlModuleFragment? = null
      var iFrameModuleFragment: IFrameModuleFragment? = null
      var carouselFragment: CarouselFragment? = null
      var richTextModuleFragment: RichTextModuleFragment? = null

      // Stops on the first selectName result other than 0. Any later fields are left for the
      // fragment adapters, which re-read the object after a rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is read with StringAdapter, so a non-string value for __typename fails here
          // rather than later.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing typename cannot be matched against any condition, so decoding stops here instead
      // of returning an object with no fragments.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Each fragment is read from the start of the object when the typename matches its type
      if (possibleTypes("PagePromoModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves the reader back to the start of the current object, because the scan above may
        // already have consumed fields this fragment needs. The reader passed in must support
        // rewinding for this to work.
        reader.rewind()
        // The nested adapter reads the full object on its own and returns the PagePromoModule view
        // of it. Every condition names one distinct type, so for any typename at most one of these
        // fourteen blocks runs.
        pagePromoModuleFragment = PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PageListModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pageListModuleFragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("VideoPlaylistModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        videoPlaylistModuleFragment = VideoPlaylistModuleFragmentImpl_ResponseAdapter.VideoPlaylistModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("ColumnContainer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        columnContainerModuleFragment = ColumnContainerModuleFragmentImpl_ResponseAdapter.ColumnContainerModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("GoogleDfPAdModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        googleDfPAdModuleFragment = GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NativoAd").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        nativoAdFragment = NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("PollModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pollModuleFragment = PollModuleFragmentImpl_ResponseAdapter.PollModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SearchResults").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        searchResultsModule = SearchResultsModuleImpl_ResponseAdapter.SearchResultsModule.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("TeamModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        teamModuleFragment = TeamModuleFragmentImpl_ResponseAdapter.TeamModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("TodayInHistory").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        todayInHistoryFragment = TodayInHistoryFragmentImpl_ResponseAdapter.TodayInHistoryFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("HtmlModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        htmlModuleFragment = HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.fromJson(reader, customScalarAdapters)
      }

      // The match is on the exact string "IframeModule". A typename of "IFrameModule" would not
      // satisfy it and would leave iFrameModuleFragment null.
      if (possibleTypes("IframeModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        iFrameModuleFragment = IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Carousel").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // Worked example: with __typename "Carousel", only this block runs. The result then has
        // carouselFragment set and the other thirteen fragments null.
        carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("RichTextModule").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        richTextModuleFragment = RichTextModuleFragmentImpl_ResponseAdapter.RichTextModuleFragment.fromJson(reader, customScalarAdapters)
      }

      // Passes __typename and all fourteen slots. In practice one slot at most is non-null, or
      // none when the typename matches no listed type.
      return com.torvalix.app.fragment.ScreenViewMainFieldFragment(
        __typename = __typename,
        pagePromoModuleFragment = pagePromoModuleFragment,
        pageListModuleFragment = pageListModuleFragment,
        videoPlaylistModuleFragment = videoPlaylistModuleFragment,
        columnContainerModuleFragment = columnContainerModuleFragment,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment,
        pollModuleFragment = pollModuleFragment,
        searchResultsModule = searchResultsModule,
        teamModuleFragment = teamModuleFragment,
        todayInHistoryFragment = todayInHistoryFragment,
        htmlModuleFragment = htmlModuleFragment,
        iFrameModuleFragment = iFrameModuleFragment,
        carouselFragment = carouselFragment,
        richTextModuleFragment = richTextModuleFragment
      )
    }

    /**
     * Writes fields into an object the caller has already opened, since this method neither begins
     * nor ends a JSON object itself. The caller must close it afterwards.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ScreenViewMainFieldFragment
    ) {
      // __typename is written before any fragment fields, which mirrors the read side: reading
      // expects to find it before the fragments are decoded.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null fragments are skipped entirely, so an object whose typename matched none of the
      // conditions is written with only its __typename.
      if (value.pagePromoModuleFragment != null) {
        PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.toJson(writer, customScalarAdapters, value.pagePromoModuleFragment)
      }
      if (value.pageListModuleFragment != null) {
        PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.toJson(writer, customScalarAdapters, value.pageListModuleFragment)
      }
      if (value.videoPlaylistModuleFragment != null) {
        VideoPlaylistModuleFragmentImpl_ResponseAdapter.VideoPlaylistModuleFragment.toJson(writer, customScalarAdapters, value.videoPlaylistModuleFragment)
      }
      if (value.columnContainerModuleFragment != null) {
        ColumnContainerModuleFragmentImpl_ResponseAdapter.ColumnContainerModuleFragment.toJson(writer, customScalarAdapters, value.columnContainerModuleFragment)
      }
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
      if (value.pollModuleFragment != null) {
        PollModuleFragmentImpl_ResponseAdapter.PollModuleFragment.toJson(writer, customScalarAdapters, value.pollModuleFragment)
      }
      if (value.searchResultsModule != null) {
        SearchResultsModuleImpl_ResponseAdapter.SearchResultsModule.toJson(writer, customScalarAdapters, value.searchResultsModule)
      }
      if (value.teamModuleFragment != null) {
        TeamModuleFragmentImpl_ResponseAdapter.TeamModuleFragment.toJson(writer, customScalarAdapters, value.teamModuleFragment)
      }
      if (value.todayInHistoryFragment != null) {
        TodayInHistoryFragmentImpl_ResponseAdapter.TodayInHistoryFragment.toJson(writer, customScalarAdapters, value.todayInHistoryFragment)
      }
      if (value.htmlModuleFragment != null) {
        HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.toJson(writer, customScalarAdapters, value.htmlModuleFragment)
      }
      if (value.iFrameModuleFragment != null) {
        IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.toJson(writer, customScalarAdapters, value.iFrameModuleFragment)
      }
      if (value.carouselFragment != null) {
        CarouselFragmentImpl_ResponseAdapter.CarouselFragment.toJson(writer, customScalarAdapters, value.carouselFragment)
      }
      // Fragments are written in a fixed order: the same order as their checks in fromJson. Each
      // one appends its own fields, so if two fragments were ever non-null, both would write into
      // the one shared object.
      if (value.richTextModuleFragment != null) {
        RichTextModuleFragmentImpl_ResponseAdapter.RichTextModuleFragment.toJson(writer, customScalarAdapters, value.richTextModuleFragment)
      }
    }
  }
}
