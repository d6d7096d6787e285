/*
 * Converts the column-container fragment between Apollo JSON and the ColumnContainerFragment data
 * class. Reading first scans for __typename. Then, for each of eleven type checks that passes, it
 * rewinds the reader and lets that type's own fragment adapter re-read the whole object, so the
 * reader must support rewind. Writing emits __typename and then delegates to the adapter of every
 * non-null fragment, in the same order. Only __typename is read directly here; all other fields
 * come from the delegated adapters.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

internal object ColumnContainerFragmentImpl_ResponseAdapter {
  object ColumnContainerFragment : a<com.torvalix.app.fragment.ColumnContainerFragment> {
    /**
     * This is the only field name the adapter reads itself; selectName returns its index, 0, when
     * the next field is __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Builds a ColumnContainerFragment from a reader positioned inside the response object, and
     * throws if the name loop stops before any __typename is read.
     */
    override fun fromJson(
      reader: e,
      customScalarAdapters: p,
    ): com.torvalix.app.fragment.ColumnContainerFragment {
    	// Passed to every possibleTypes check below, together with the deferred fragment
    	// identifiers.
    	val variables = customScalarAdapters.falseVariables
    	// Every fragment slot starts null and stays null unless its type check passes, so a
    	// __typename that matches none of the eleven types yields an object with only __typename
    	// set.
    	var __typename: String ? = null
    	var searchResultsModule: SearchResultsModule? = null
    	var pagePromoModuleFragment: PagePromoModuleFragment? = null
    	var pageListModuleFragment: PageListModuleFragment? = null
    	var pollModuleFragment: PollModuleFragment? = null
    	var videoPlaylistModuleFragment: VideoPlaylistModuleFragment? = null
    	var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
    	var nativoAdFragment: NativoAdFragment? = null
    	var htmlModuleFragment: HtmlModuleFragment? = null
    	var iFrameModuleFragment: IFrameModuleFragment? = null
    	var carouselFragment: CarouselFragment? = null
    	var richTextModuleFragment: RichTextModuleFragment? = null
    	// Reads names only while they are __typename; any result other than 0 from selectName ends
    	// the loop, and the fragment adapters re-read the object from its start after rewind.
    	while (true) {
    		when (reader.selectName(RESPONSE_NAMES)) {
    			0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    			else -> break
    		}
    	}
    	// Without __typename no type check can run, so parsing fails here rather than returning an
    	// object with every fragment null.
    	if (__typename == null) throw IllegalStateException("__typename was not found")
    	    // Each check names a different single type, so at most one of the eleven blocks runs
    	    // for a given __typename. For example, with __typename "Carousel" only the Carousel
    	    // block runs, and the other ten slots stay null.
    	    if (possibleTypes("SearchResults").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      // Rewinds to the start of the object so the fragment adapter sees every field,
    	      // including __typename, not just what remains after the name loop.
    	      reader.rewind()
    	      searchResultsModule = SearchResultsModuleImpl_ResponseAdapter.SearchResultsModule.fromJson(reader, customScalarAdapters)
    	    }
    	    if (possibleTypes("PagePromoModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      pagePromoModuleFragment = PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("PageListModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      pageListModuleFragment = PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("PollModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      pollModuleFragment = PollModuleFragmentImpl_ResponseAdapter.PollModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("VideoPlaylistModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      videoPlaylistModuleFragment =
    	          VideoPlaylistModuleFragmentImpl_ResponseAdapter.VideoPlaylistModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("GoogleDfPAdModule").evaluate(variables, __typename,
    	        customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      googleDfPAdModuleFragment =
    	          GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("NativoAd").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      nativoAdFragment = NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
    	    }
    	    if (possibleTypes("HtmlModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      htmlModuleFragment = HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.fromJson(reader, customScalarAdapters)
    	    }
    	    // The type name tested here is spelled "IframeModule", and the response's __typename
    	    // must equal that string exactly for iFrameModuleFragment to be filled.
    	    if (possibleTypes("IframeModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      iFrameModuleFragment = IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	    if (possibleTypes("Carousel").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.fromJson(reader, customScalarAdapters)
    	    }
    	    if (possibleTypes("RichTextModule").evaluate(variables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
    	      reader.rewind()
    	      richTextModuleFragment = RichTextModuleFragmentImpl_ResponseAdapter.RichTextModuleFragment.fromJson(reader,
    	          customScalarAdapters)
    	    }
    	// Slots whose check failed are passed through as null. __typename is non-null here because
    	// of the throw above, which lets it fill the non-nullable constructor parameter.
    	return com.torvalix.app.fragment.ColumnContainerFragment(
    	  __typename = __typename,
    	  searchResultsModule = searchResultsModule,
    	  pagePromoModuleFragment = pagePromoModuleFragment,
    	  pageListModuleFragment = pageListModuleFragment,
    	  pollModuleFragment = pollModuleFragment,
    	  videoPlaylistModuleFragment = videoPlaylistModuleFragment,
    	  googleDfPAdModuleFragment = googleDfPAdModuleFragment,
    	  nativoAdFragment = nativoAdFragment,
    	  htmlModuleFragment = htmlModuleFragment,
    	  iFrameModuleFragment = iFrameModuleFragment,
    	  carouselFragment = carouselFragment,
    	  richTextModuleFragment = richTextModuleFragment
    	)
    }

    /**
     * Writes the fragment's fields into an object the caller has already opened, since no
     * beginObject or endObject is called here.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerFragment,
    ) {
    	// __typename is written first, so a reader of this output meets it before any fragment
    	// field, which fromJson's name loop depends on.
    	writer.name("__typename")
    	StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
    	// Each non-null fragment is delegated to its own adapter with the same writer, in the
    	// order fromJson checks them; a null slot writes nothing.
    	if (value.searchResultsModule != null) {
    	  SearchResultsModuleImpl_ResponseAdapter.SearchResultsModule.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.searchResultsModule
    	  )
    	}
    	if (value.pagePromoModuleFragment != null) {
    	  PagePromoModuleFragmentImpl_ResponseAdapter.PagePromoModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.pagePromoModuleFragment
    	  )
    	}
    	if (value.pageListModuleFragment != null) {
    	  PageListModuleFragmentImpl_ResponseAdapter.PageListModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.pageListModuleFragment
    	  )
    	}
    	if (value.pollModuleFragment != null) {
    	  PollModuleFragmentImpl_ResponseAdapter.PollModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.pollModuleFragment
    	  )
    	}
    	if (value.videoPlaylistModuleFragment != null) {
    	  VideoPlaylistModuleFragmentImpl_ResponseAdapter.VideoPlaylistModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.videoPlaylistModuleFragment
    	  )
    	}
    	if (value.googleDfPAdModuleFragment != null) {
    	  GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.googleDfPAdModuleFragment
    	  )
    	}
    	if (value.nativoAdFragment != null) {
    	  NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.nativoAdFragment
    	  )
    	}
    	if (value.htmlModuleFragment != null) {
    	  HtmlModuleFragmentImpl_ResponseAdapter.HtmlModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.htmlModuleFragment
    	  )
    	}
    	if (value.iFrameModuleFragment != null) {
    	  IFrameModuleFragmentImpl_ResponseAdapter.IFrameModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.iFrameModuleFragment
    	  )
    	}
    	if (value.carouselFragment != null) {
    	  CarouselFragmentImpl_ResponseAdapter.CarouselFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.carouselFragment
    	  )
    	}
    	// This is the last slot. After it the method returns without closing the object, which
    	// leaves that to the caller.
    	if (value.richTextModuleFragment != null) {
    	  RichTextModuleFragmentImpl_ResponseAdapter.RichTextModuleFragment.toJson(
    	    writer,
    	    customScalarAdapters,
    	    value.richTextModuleFragment
    	  )
    	}
    }
  }
}
