/*
 * Converts between JSON and the SponsoredAdFragment model, both reading a response and writing one
 * back out. The outer adapter reads scalar fields by their position in its name list. It hands the
 * three list fields to the element adapters for Ad, Medium and AltMedium, each wrapped so that
 * nulls are allowed at both the list and the element level. Those element adapters read __typename
 * first, then rewind the same JSON object and let a fragment adapter read it again; Ad does so
 * only for the fragment types its __typename matches. Writing mirrors reading field by field, and
 * no object start or end is emitted in this file.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object SponsoredAdFragmentImpl_ResponseAdapter {
  /**
   * @see SponsoredAdFragment
   */
  object SponsoredAdFragment : a<com.torvalix.app.fragment.SponsoredAdFragment> {
    /**
     * Position in this list is the number selectName returns, and the when branches in fromJson
     * depend on it, so reordering or inserting a name needs the branch numbers shifted to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "description",
      "id",
      "typeId",
      "url",
      "toolTip",
      "sponsorCode",
      "serveAsAd",
      "target",
      "ad",
      "media",
      "altMedia"
    )

    /**
     * Collects each field into a local as its name turns up, in whatever order the JSON gives it,
     * so any field absent from the object stays null in the result instead of failing.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.SponsoredAdFragment {
      var _description: String? = null
      var _id: String? = null
      var _typeId: String? = null
      var _url: String? = null
      var _toolTip: String? = null
      var _sponsorCode: String? = null
      var _serveAsAd: Boolean? = null
      var _target: String? = null
      var _ad: List<com.torvalix.app.fragment.SponsoredAdFragment.Ad?>? = null
      var _media: List<com.torvalix.app.fragment.SponsoredAdFragment.Medium?>? = null
      var _altMedia: List<com.torvalix.app.fragment.SponsoredAdFragment.AltMedium?>? = null
      // Ends once selectName returns a value other than 0 to 10, since those are the only indices
      // handled below.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _toolTip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _sponsorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _serveAsAd = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _target = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag asks ObjectAdapter to buffer each element, which the element adapters
          // need because they call rewind() to read the same object twice.
          8 -> _ad = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Ad, true)))).fromJson(reader, customScalarAdapters)
          9 -> _media = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).fromJson(reader, customScalarAdapters)
          10 -> _altMedia = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AltMedium, true)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Null elements are dropped from the three lists while a null list stays null; for example,
      // an ad array of [x, null, y] becomes [x, y].
      return com.torvalix.app.fragment.SponsoredAdFragment(
        description = _description,
        id = _id,
        typeId = _typeId,
        url = _url,
        toolTip = _toolTip,
        sponsorCode = _sponsorCode,
        serveAsAd = _serveAsAd,
        target = _target,
        ad = _ad?.filterNotNull(),
        media = _media?.filterNotNull(),
        altMedia = _altMedia?.filterNotNull()
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, null values included. No beginObject
     * or endObject is written here, so the caller must have opened the enclosing object. Lists
     * come from the filtered model, so null elements dropped on reading are not written back.
     */
    override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: com.torvalix.app.fragment.SponsoredAdFragment
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("toolTip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.toolTip)
      writer.name("sponsorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sponsorCode)
      writer.name("serveAsAd")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.serveAsAd)
      writer.name("target")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.target)
      writer.name("ad")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Ad, true)))).toJson(writer, customScalarAdapters, value.ad)
      writer.name("media")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Medium, true)))).toJson(writer, customScalarAdapters, value.media)
      writer.name("altMedia")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(AltMedium, true)))).toJson(writer, customScalarAdapters, value.altMedia)
    }
  }

  /**
   * @see SponsoredAdFragment.AltMedium
   */
  object AltMedium : a<com.torvalix.app.fragment.SponsoredAdFragment.AltMedium> {
    /**
     * Only __typename is read directly; every other field of this object comes through the image
     * fragment after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.SponsoredAdFragment.AltMedium {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the start of this object so ImageFragment parsing sees all of its fields,
      // including ones the loop above passed over.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename ends parsing through missingField, while the ImageFragment result is
      // taken as returned.
      return com.torvalix.app.fragment.SponsoredAdFragment.AltMedium(
        __typename = _typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: com.torvalix.app.fragment.SponsoredAdFragment.AltMedium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment writes its fields into the same object right after __typename, not as a
      // nested object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see SponsoredAdFragment.Medium
   */
  object Medium : a<com.torvalix.app.fragment.SponsoredAdFragment.Medium> {
    /**
     * Same layout as AltMedium: __typename is read here, and everything else comes through
     * ImageFragment after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.SponsoredAdFragment.Medium {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needed for the same reason as in AltMedium; without it ImageFragment would start after the
      // fields already consumed.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.torvalix.app.fragment.SponsoredAdFragment.Medium(
        __typename = _typename ?: missingField(reader, "__typename"),
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: com.torvalix.app.fragment.SponsoredAdFragment.Medium
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * @see SponsoredAdFragment.Ad
   */
  object Ad : a<com.torvalix.app.fragment.SponsoredAdFragment.Ad> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.torvalix.app.fragment.SponsoredAdFragment.Ad {
      // These two values from customScalarAdapters are passed unchanged to each evaluate call
      // below and have no other use here.
      val databaseCapacityExceeded = customScalarAdapters.deferredFragmentIdentifiers
      val cacheManager = customScalarAdapters.falseVariables
      // Both fragments start null and are set only if their type condition holds, so when neither
      // holds Ad carries just __typename.
      var googleDfPAdModuleFragment: GoogleDfPAdModuleFragment? = null
      var nativoAdFragment: NativoAdFragment? = null
      var __typename0: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike Medium and AltMedium, a missing __typename throws IllegalStateException directly,
      // because the type checks below cannot run without it.
      if (__typename0 == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The two checks are independent, each with its own rewind, so every condition that holds
      // gets its fragment parsed from the start of the object; for example, a __typename of
      // NativoAd fails this check and passes the next.
      if (possibleTypes("GoogleDfPAdModule").evaluate(cacheManager, __typename0, databaseCapacityExceeded, null)) {
        reader.rewind()
        googleDfPAdModuleFragment =
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NativoAd").evaluate(cacheManager, __typename0, databaseCapacityExceeded, null)) {
        reader.rewind()
        nativoAdFragment = NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader, customScalarAdapters)
      }
      return com.torvalix.app.fragment.SponsoredAdFragment.Ad(
        __typename = __typename0,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment
      )
    }

    /**
     * Writes __typename first, then the fields of each fragment that is present, all into one
     * object the caller has opened.
     */
    override fun toJson(
      writer: com.apollographql.apollo.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
      value: com.torvalix.app.fragment.SponsoredAdFragment.Ad
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment is written only when non-null, which matches reading, where a fragment is
      // set only when its type condition held.
      if (value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer, customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if (value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters, value.nativoAdFragment)
      }
    }
  }
}
