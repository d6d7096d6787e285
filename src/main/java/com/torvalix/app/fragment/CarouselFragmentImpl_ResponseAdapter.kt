/*
 * Converts carousel JSON to and from the CarouselFragment classes using Apollo's JsonReader and
 * JsonWriter. The outer adapter picks each top-level field by its position in RESPONSE_NAMES and
 * hands the two slide lists to the Slide and SlidesV2 adapters. Those adapters first read
 * __typename, then rewind to the start of the same object and let the shared fragment adapters
 * read the rest of it. Only __typename is required at each level, and missing nullable fields stay
 * null. Writing follows the same path in reverse, with fragment fields written flat into the
 * current object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object CarouselFragmentImpl_ResponseAdapter {
    object CarouselFragment : a<com.torvalix.app.fragment.CarouselFragment> {
        /**
         * Order matters: each name's index is the branch number used in fromJson, so inserting or
         * moving a name means renumbering the when branches too.
         */
        val RESPONSE_NAMES = listOf<String>(
            "__typename",
            "id",
            "anchorId",
            "description",
            "title",
            "slides",
            "slidesV2"
        )

        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.CarouselFragment {
            // A key that never appears in the JSON leaves its variable at null.
            var __typename: String? = null
            var id: String? = null
            var anchorId: String? = null
            var description: String? = null
            var title: String? = null
            var slides: List<com.torvalix.app.fragment.CarouselFragment.Slide?>? = null
            var slidesV2: List<com.torvalix.app.fragment.CarouselFragment.SlidesV2?>? = null
            // Keys may arrive in any order. The loop ends when selectName returns a value outside
            // 0..6, which falls to the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Accepts a nullable list of nullable objects, so null, [null] and [{...}] are
                    // all valid. The true flag makes ObjectAdapter buffer each element, and the
                    // rewind calls in Slide and SlidesV2 depend on that buffering.
                    5 -> slides =
                        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Slide, true)))).fromJson(reader, customScalarAdapters)
                    6 -> slidesV2 =
                        NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SlidesV2, true))))
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.torvalix.app.fragment.CarouselFragment(
                __typename = __typename ?: missingField(reader, "__typename"),
                id = id,
                anchorId = anchorId,
                description = description,
                title = title,
                slides = slides,
                slidesV2 = slidesV2
            )
        }

        /**
         * Writes names and values only, without opening or closing an object, so the caller must
         * already be inside one. Null fields are written as JSON null by NullableAdapter rather
         * than skipped.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.CarouselFragment
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("anchorId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("slides")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Slide, true)))).toJson(writer, customScalarAdapters,
                value.slides)
            writer.name("slidesV2")
            NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(SlidesV2, true)))).toJson(writer, customScalarAdapters,
                value.slidesV2)
        }
    }

    /**
     * Every Slide element is read as a gallery slide, with no check on its __typename.
     */
    object Slide : a<com.torvalix.app.fragment.CarouselFragment.Slide> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.CarouselFragment.Slide {
            var __typename: String? = null
            // This pass takes only __typename. The loop continues while selectName matches its
            // single name at index 0 and stops on any other result.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Returns to the start of the buffered object so the gallery adapter sees every field,
            // including those already passed over.
            reader.rewind()
            val gallerySlideFragment: GallerySlideFragment =
                GallerySlideFragmentImpl_ResponseAdapter.GallerySlideFragment.fromJson(reader,
                    customScalarAdapters)
            return com.torvalix.app.fragment.CarouselFragment.Slide(
                __typename = __typename ?: missingField(reader, "__typename"),
                gallerySlideFragment = gallerySlideFragment
            )
        }

        /**
         * The gallery fields go straight after __typename in the same JSON object rather than
         * under a nested key, matching how fromJson reads them back from that object.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.CarouselFragment.Slide
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            GallerySlideFragmentImpl_ResponseAdapter.GallerySlideFragment.toJson(writer,
                customScalarAdapters, value.gallerySlideFragment)
        }
    }

    /**
     * Unlike Slide, each of the three fragments is read only when __typename matches its type.
     * Since one typename can equal at most one of the three names, at most one fragment ends up
     * non-null.
     */
    object SlidesV2 : a<com.torvalix.app.fragment.CarouselFragment.SlidesV2> {
        val RESPONSE_NAMES = listOf<String>("__typename")

        override fun fromJson(reader: e,
                              customScalarAdapters: p):
                com.torvalix.app.fragment.CarouselFragment.SlidesV2 {
            var __typename: String? = null
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Unlike the missingField calls elsewhere, a missing __typename here throws
            // IllegalStateException before any fragment is read, because the type checks below
            // need it.
            checkNotNull(__typename) { "__typename was not found" }
            // Each matching fragment is read again from the start of the buffered object
            var jwVideoPlayerFragment: JwVideoPlayerFragment? = null
            // Example: __typename "JwVideoPlayer" passes this check and fails the next two, so
            // only jwVideoPlayerFragment is filled. A type outside all three leaves every fragment
            // null without an error.
            if (possibleTypes("JwVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {

                reader.rewind()
                jwVideoPlayerFragment =
                    JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.fromJson(reader,
                        customScalarAdapters)
            }
            var gallerySlideFragment: GallerySlideFragment? = null
            if (possibleTypes("GallerySlide").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

                reader.rewind()
                gallerySlideFragment =
                    GallerySlideFragmentImpl_ResponseAdapter.GallerySlideFragment.fromJson(reader,
                        customScalarAdapters)
            }
            var youTubeVideoPlayerFragment: YouTubeVideoPlayerFragment? = null
            if (possibleTypes("YouTubeVideoPlayer").evaluate(customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)
            ) {

                reader.rewind()
                youTubeVideoPlayerFragment =
                    YouTubeVideoPlayerFragmentImpl_ResponseAdapter.YouTubeVideoPlayerFragment.fromJson(reader,
                        customScalarAdapters)
            }
            return com.torvalix.app.fragment.CarouselFragment.SlidesV2(
                __typename = __typename,
                jwVideoPlayerFragment = jwVideoPlayerFragment,
                gallerySlideFragment = gallerySlideFragment,
                youTubeVideoPlayerFragment = youTubeVideoPlayerFragment
            )
        }

        /**
         * Writes only the non-null fragments, each flattened into the current object after
         * __typename. A value with all three fragments null produces just the __typename field.
         */
        override fun toJson(writer: f,
                            customScalarAdapters: p,
                            value: com.torvalix.app.fragment.CarouselFragment.SlidesV2
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.jwVideoPlayerFragment != null) {
                JwVideoPlayerFragmentImpl_ResponseAdapter.JwVideoPlayerFragment.toJson(writer,
                    customScalarAdapters, value.jwVideoPlayerFragment)
            }
            if (value.gallerySlideFragment != null) {
                GallerySlideFragmentImpl_ResponseAdapter.GallerySlideFragment.toJson(writer,
                    customScalarAdapters, value.gallerySlideFragment)
            }
            if (value.youTubeVideoPlayerFragment != null) {
                YouTubeVideoPlayerFragmentImpl_ResponseAdapter.YouTubeVideoPlayerFragment.toJson(writer,
                    customScalarAdapters, value.youTubeVideoPlayerFragment)
            }
        }
    }
}
