/*
 * Converts PollModuleViewRowsFieldFragment to and from JSON by reading one response object several
 * times. The outer adapter first reads __typename. Only if that name matches PollModuleRow does it
 * rewind and hand the same object to OnPollModuleRow. That adapter reads __typename again, rewinds
 * once more and passes the object to the PollModuleRowFragment adapter. Writing follows the same
 * nesting, but everything goes into one flat object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object PollModuleViewRowsFieldFragmentImpl_ResponseAdapter {
  object PollModuleViewRowsFieldFragment :
      Adapter<com.torvalix.app.fragment.PollModuleViewRowsFieldFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PollModuleViewRowsFieldFragment {
      // Starts as null, so a response without __typename is caught by the check below.
      var __typename: String? = null
      // selectName gives 0 for __typename, and any other result ends the loop, so only this one
      // field is taken here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // The type name must be known before the type condition can be evaluated; if it is missing,
      // this throws IllegalStateException with the message below.
      check(__typename_ != null) {
        "__typename was not found"
      }

      // For example, a __typename of PollModuleRow fills this, while any other name leaves it
      // null.
      var onPollModuleRow: com.torvalix.app.fragment.PollModuleViewRowsFieldFragment.OnPollModuleRow? =
          null
      // The inline fragment is read only when the type condition matches
      if (possibleTypes("PollModuleRow").evaluate(customScalarAdapters.falseVariables, __typename_,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed fields, so the reader goes back to the start of the
        // object for the nested adapter to read it again.
        reader.rewind()
        onPollModuleRow =
            OnPollModuleRow.fromJson(reader, customScalarAdapters)
      }


      return com.torvalix.app.fragment.PollModuleViewRowsFieldFragment(
          __typename = __typename_,
          onPollModuleRow = onPollModuleRow)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PollModuleViewRowsFieldFragment
    ) {
      // Writes into the current object without opening a new one, so the caller must already have
      // begun the object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null row writes nothing more, so only __typename appears for types that did not match.
      if (value.onPollModuleRow != null) {
        OnPollModuleRow.toJson(writer, customScalarAdapters, value.onPollModuleRow)
      }
    }
  }

  /**
   * Reads the PollModuleRow branch and expects a reader positioned at the start of the same object
   * the outer adapter read.
   */
  object OnPollModuleRow :
      Adapter<com.torvalix.app.fragment.PollModuleViewRowsFieldFragment.OnPollModuleRow> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.PollModuleViewRowsFieldFragment.OnPollModuleRow {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds again because the loop consumed the object, and the row fragment adapter needs all
      // of its own fields from the start.
      reader.rewind()
      val pollModuleRowFragment =
          PollModuleRowFragmentImpl_ResponseAdapter.PollModuleRowFragment.fromJson(reader,
              customScalarAdapters)
      // missingField throws when __typename never arrived, instead of building the object with a
      // null.
      return com.torvalix.app.fragment.PollModuleViewRowsFieldFragment.OnPollModuleRow(
          __typename = __typename ?: missingField(reader, "__typename"),
          pollModuleRowFragment = pollModuleRowFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.torvalix.app.fragment.PollModuleViewRowsFieldFragment.OnPollModuleRow
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The row fragment's fields go into the same object as __typename, mirroring how
          // fromJson read both from one object.
          PollModuleRowFragmentImpl_ResponseAdapter.PollModuleRowFragment.toJson(writer,
              customScalarAdapters, value.pollModuleRowFragment)
    }
  }
}
