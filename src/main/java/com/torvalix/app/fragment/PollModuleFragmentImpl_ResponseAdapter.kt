/*
 * Converts the JSON of a poll module object into a PollModuleFragment and back, with one nested
 * adapter object for each kind of child object. PollModuleFragment.fromJson reads the scalar
 * fields by name and hands each element of pollsterDropDown, rows and weeklyDropDown to the
 * PollsterDropDown, Row or WeeklyDropDown adapter. Those child adapters read __typename first,
 * then rewind the reader to the start of the same object so that fragment adapters from sibling
 * files can read their own fields from it. toJson takes the same path in reverse: it writes the
 * fields in RESPONSE_NAMES order and lets the fragment adapters add their fields to each child
 * object. The rewinds rely on each child object being buffered, which the ObjectAdapter wrappers
 * set up.
 */
@file:Suppress("warnings")

package com.torvalix.app.fragment

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter

object PollModuleFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the top-level poll module object; it keeps no state between calls beyond the fixed
   * name list, so the single object instance can be shared.
   */
  object PollModuleFragment : Adapter<com.torvalix.app.fragment.PollModuleFragment> {
    /**
     * Order matters: fromJson maps each name to its index in this list, so inserting or moving a
     * name shifts the branch number of every name after it in the when below.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "pollTitle", "pollSubtitle", "typeId", "gtmModuleTopic", "gtmModuleStyle", "gtmModuleName", "gtmModuleHeadline", "mostRecentWeek", "organizationName", "othersReceivingVotesValues", "pollReleaseDate", "pollsterDropDown", "rows", "weeklyDropDown")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.torvalix.app.fragment.PollModuleFragment {
      // Every field starts as null so that a name absent from the JSON leaves it null; only
      // __typename is required when the result is built.
      var __typename: String? = null
      var id: String? = null
      var pollTitle: String? = null
      var pollSubtitle: String? = null
      var typeId: String? = null
      var gtmModuleTopic: String? = null
      var gtmModuleStyle: String? = null
      var gtmModuleName: String? = null
      var gtmModuleHeadline: String? = null
      var mostRecentWeek: String? = null
      var organizationName: String? = null
      var othersReceivingVotesValues: String? = null
      var pollReleaseDate: String? = null
      var pollsterDropDown: List<com.torvalix.app.fragment.PollModuleFragment.PollsterDropDown?>? = null
      var rows: List<com.torvalix.app.fragment.PollModuleFragment.Row?>? = null
      var weeklyDropDown: List<com.torvalix.app.fragment.PollModuleFragment.WeeklyDropDown?>? = null
      while (true) {
        // selectName yields the position of the next listed name found in the object, which picks
        // the branch; any other result ends the loop, and a name met twice overwrites the earlier
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter rather than NullableStringAdapter, so a
          // JSON null here fails instead of being stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> pollTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pollSubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> mostRecentWeek = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> organizationName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> othersReceivingVotesValues = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> pollReleaseDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two null layers: the whole list may be null, and so may each entry. For
          // example, "pollsterDropDown": [null, {...}] yields a two-element list whose first entry
          // is null, while "pollsterDropDown": null leaves the field null.
          13 -> pollsterDropDown = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PollsterDropDown, true)))).fromJson(reader, customScalarAdapters)
          // Each non-null row entry goes through the Row adapter below, which decides from that
          // entry's own __typename which fragments to read.
          14 -> rows = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Row, true)))).fromJson(reader, customScalarAdapters)
          15 -> weeklyDropDown = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(WeeklyDropDown, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the whole object has been read, because fields may arrive in any order; a
      // missing __typename goes to missingField, which throws rather than yielding a value.
      return com.torvalix.app.fragment.PollModuleFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        id = id,
        pollTitle = pollTitle,
        pollSubtitle = pollSubtitle,
        typeId = typeId,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        mostRecentWeek = mostRecentWeek,
        organizationName = organizationName,
        othersReceivingVotesValues = othersReceivingVotesValues,
        pollReleaseDate = pollReleaseDate,
        pollsterDropDown = pollsterDropDown,
        rows = rows,
        weeklyDropDown = weeklyDropDown?.filterNotNull()
      )
    }

    /**
     * Writes names into an object the caller has already opened; this method never calls
     * beginObject or endObject itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.PollModuleFragment
    ) {
      // The pairs follow RESPONSE_NAMES order, and null values are written as JSON null rather
      // than left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("pollTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollTitle)
      writer.name("pollSubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollSubtitle)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("mostRecentWeek")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mostRecentWeek)
      writer.name("organizationName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.organizationName)
      writer.name("othersReceivingVotesValues")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.othersReceivingVotesValues)
      writer.name("pollReleaseDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollReleaseDate)
      writer.name("pollsterDropDown")
      // The same nested adapter chain as in fromJson writes each list, emitting null for a null
      // list and for each null entry.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(PollsterDropDown, true)))).toJson(writer, customScalarAdapters, value.pollsterDropDown)
      writer.name("rows")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Row, true)))).toJson(writer, customScalarAdapters, value.rows)
      writer.name("weeklyDropDown")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(WeeklyDropDown, true)))).toJson(writer, customScalarAdapters, value.weeklyDropDown)
    }
  }

  /**
   * Reads a pollster drop-down entry whose fields, apart from __typename, all come from
   * PollModuleDropDownFragment.
   */
  object PollsterDropDown : Adapter<com.torvalix.app.fragment.PollModuleFragment.PollsterDropDown> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PollModuleFragment.PollsterDropDown {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      // Read for every entry with no type check, unlike the fragments in Row.
      val pollModuleDropDownFragment =
          PollModuleDropDownFragmentImpl_ResponseAdapter.PollModuleDropDownFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required here too, and missingField throws when the first pass found none.
      return com.torvalix.app.fragment.PollModuleFragment.PollsterDropDown(
        __typename = __typename ?: missingField(reader, "__typename"),
        pollModuleDropDownFragment = pollModuleDropDownFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.PollModuleFragment.PollsterDropDown
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PollModuleDropDownFragmentImpl_ResponseAdapter.PollModuleDropDownFragment.toJson(writer,
          customScalarAdapters, value.pollModuleDropDownFragment)
    }
  }

  /**
   * A row is polymorphic: depending on its __typename it may hold an ad fragment, a native ad
   * fragment, a poll row fragment, or none of them.
   */
  object Row : Adapter<com.torvalix.app.fragment.PollModuleFragment.Row> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PollModuleFragment.Row {
      // These two sets from customScalarAdapters are passed to every evaluate call below:
      // customScalarTypenames, taken from falseVariables, fills the variables position, and
      // builtInTypenames, taken from deferredFragmentIdentifiers, fills the deferred position.
      val builtInTypenames = customScalarAdapters.deferredFragmentIdentifiers
      val customScalarTypenames = customScalarAdapters.falseVariables
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters, this uses check, which throws IllegalStateException, because
      // the type matching below needs a non-null __typename before any fragment is read.
      check(__typename != null) { "__typename was not found" }

      // Each fragment is read only when the object's type matches its type condition
      val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?
      if(possibleTypes("GoogleDfPAdModule").evaluate(customScalarTypenames, __typename, builtInTypenames, null))
       {
        // Each matching fragment rewinds first, since the typename loop and any earlier fragment
        // have already moved the reader past the object's fields.
        reader.rewind()
        googleDfPAdModuleFragment =
            GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        googleDfPAdModuleFragment = null
      }

      // The three checks are independent. A __typename of PollModuleRow sets only
      // pollModuleRowFragment and leaves the other two null, and a typename that matches none of
      // the three yields a Row with all three null.
      val nativoAdFragment: NativoAdFragment?
      if(possibleTypes("NativoAd").evaluate(customScalarTypenames, __typename, builtInTypenames, null))
       {
        reader.rewind()
        nativoAdFragment =
            NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        nativoAdFragment = null
      }

      val pollModuleRowFragment: PollModuleRowFragment?
      if(possibleTypes("PollModuleRow").evaluate(customScalarTypenames, __typename, builtInTypenames, null))
       {
        reader.rewind()
        pollModuleRowFragment =
            PollModuleRowFragmentImpl_ResponseAdapter.PollModuleRowFragment.fromJson(reader,
            customScalarAdapters)
      } else {
        pollModuleRowFragment = null
      }

      // __typename is already known to be non-null from the check above, so no missingField
      // fallback is needed.
      return com.torvalix.app.fragment.PollModuleFragment.Row(
        __typename = __typename,
        googleDfPAdModuleFragment = googleDfPAdModuleFragment,
        nativoAdFragment = nativoAdFragment,
        pollModuleRowFragment = pollModuleRowFragment
      )
    }

    /**
     * Writes only the fragments the row holds: for a Row with just a PollModuleRowFragment, the
     * output is __typename followed by that fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.PollModuleFragment.Row
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, so a fragment that was not read leaves no trace in the
      // output.
      if(value.googleDfPAdModuleFragment != null) {
        GoogleDfPAdModuleFragmentImpl_ResponseAdapter.GoogleDfPAdModuleFragment.toJson(writer,
            customScalarAdapters, value.googleDfPAdModuleFragment)
      }
      if(value.nativoAdFragment != null) {
        NativoAdFragmentImpl_ResponseAdapter.NativoAdFragment.toJson(writer, customScalarAdapters,
            value.nativoAdFragment)
      }
      if(value.pollModuleRowFragment != null) {
        PollModuleRowFragmentImpl_ResponseAdapter.PollModuleRowFragment.toJson(writer,
            customScalarAdapters, value.pollModuleRowFragment)
      }
    }
  }

  /**
   * Same shape as PollsterDropDown: each week entry carries __typename plus a
   * PollModuleDropDownFragment read from the same object.
   */
  object WeeklyDropDown : Adapter<com.torvalix.app.fragment.PollModuleFragment.WeeklyDropDown> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PollModuleFragment.WeeklyDropDown {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the same object again
      reader.rewind()
      // Read after the rewind for every entry; an exception from the fragment adapter passes out
      // of this fromJson and, through the list adapter, out of PollModuleFragment.fromJson.
      val pollModuleDropDownFragment =
          PollModuleDropDownFragmentImpl_ResponseAdapter.PollModuleDropDownFragment.fromJson(reader,
          customScalarAdapters)
      return com.torvalix.app.fragment.PollModuleFragment.WeeklyDropDown(
        __typename = __typename ?: missingField(reader, "__typename"),
        pollModuleDropDownFragment = pollModuleDropDownFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.PollModuleFragment.WeeklyDropDown
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes into the object that already holds __typename, and the caller closes
      // that object.
      PollModuleDropDownFragmentImpl_ResponseAdapter.PollModuleDropDownFragment.toJson(writer,
          customScalarAdapters, value.pollModuleDropDownFragment)
    }
  }
}
