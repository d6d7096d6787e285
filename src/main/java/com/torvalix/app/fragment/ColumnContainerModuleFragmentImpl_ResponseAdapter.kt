/*
 * Converts the JSON of a column container module response into the ColumnContainerModuleFragment
 * model and back, with one adapter object per nested selection. The outer adapter reads scalar
 * fields by their position in RESPONSE_NAMES and hands four list fields to the nested adapters,
 * each wrapped so that its element is buffered in memory. Most nested adapters read __typename
 * first, then rewind the buffered element so that a fragment adapter defined elsewhere can read
 * the same object again from its first field. On output, each adapter writes its own fields and
 * lets the fragment adapters add theirs to the same JSON object, which gives back the flat
 * response shape. Null list entries are dropped on reading.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object ColumnContainerModuleFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of the fragment itself and calls neither beginObject nor
   * endObject, so opening and closing the surrounding JSON object is left to the caller.
   */
  object ColumnContainerModuleFragment : a<com.torvalix.app.fragment.ColumnContainerModuleFragment> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment {
      // Every field starts as null and stays null when the response leaves it out, so a missing
      // field here gives null in the model rather than an error.
      var id: kotlin.String? = null
      var typeId: kotlin.String? = null
      var title: kotlin.String? = null
      var description: kotlin.String? = null
      var anchorId: kotlin.String? = null
      var style: kotlin.String? = null
      var eyebrowTreatmentEnabled: kotlin.Boolean? = null
      var enableOverhang: kotlin.String? = null
      var gtmModuleTopic: kotlin.String? = null
      var gtmModuleStyle: kotlin.String? = null
      var gtmModuleName: kotlin.String? = null
      var gtmModuleHeadline: kotlin.String? = null
      var headingFontStyle: kotlin.String? = null
      var titleRichText: kotlin.collections.List<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleRichText?>? = null
      var titleLink: kotlin.collections.List<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleLink?>? = null
      var titleIcon: kotlin.collections.List<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleIcon?>? = null
      var columns: kotlin.collections.List<com.torvalix.app.fragment.ColumnContainerModuleFragment.Column?>? = null
      // selectName gives the position in RESPONSE_NAMES of the next field it finds, and any other
      // result ends the loop, so each branch number must match the list order: for example, 6 is
      // eyebrowTreatmentEnabled, the only Boolean field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> typeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> anchorId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> style = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> eyebrowTreatmentEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> enableOverhang = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> gtmModuleTopic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> gtmModuleStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> gtmModuleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> gtmModuleHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> headingFontStyle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each list is parsed as a nullable list of nullable objects, and ObjectAdapter with
          // true buffers each element so that the element adapter can rewind and read it a second
          // time.
          13 -> titleRichText =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleRichText, true)))).fromJson(reader, customScalarAdapters)
          14 -> titleLink =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleLink, true)))).fromJson(reader, customScalarAdapters)
          15 -> titleIcon =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).fromJson(reader, customScalarAdapters)
          16 -> columns =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Column, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null entries, so a titleLink of [a, null, b] becomes [a, b], while a
      // list that is missing or null stays null rather than becoming empty.
      return com.torvalix.app.fragment.ColumnContainerModuleFragment(
        id = id,
        typeId = typeId,
        title = title,
        description = description,
        anchorId = anchorId,
        style = style,
        eyebrowTreatmentEnabled = eyebrowTreatmentEnabled,
        enableOverhang = enableOverhang,
        gtmModuleTopic = gtmModuleTopic,
        gtmModuleStyle = gtmModuleStyle,
        gtmModuleName = gtmModuleName,
        gtmModuleHeadline = gtmModuleHeadline,
        headingFontStyle = headingFontStyle,
        titleRichText = titleRichText?.filterNotNull(),
        titleLink = titleLink?.filterNotNull(),
        titleIcon = titleIcon?.filterNotNull(),
        columns = columns?.filterNotNull()
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order with nulls included, so a null property comes out
     * as an explicit JSON null rather than being left out.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("typeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typeId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("anchorId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.anchorId)
      writer.name("style")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.style)
      writer.name("eyebrowTreatmentEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eyebrowTreatmentEnabled)
      writer.name("enableOverhang")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.enableOverhang)
      writer.name("gtmModuleTopic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleTopic)
      writer.name("gtmModuleStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleStyle)
      writer.name("gtmModuleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleName)
      writer.name("gtmModuleHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtmModuleHeadline)
      writer.name("headingFontStyle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headingFontStyle)
      writer.name("titleRichText")
      // The lists written here hold only the non-null entries that fromJson kept, so nulls dropped
      // on reading do not reappear on writing.
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleRichText, true)))).toJson(writer,
          customScalarAdapters, value.titleRichText)
      writer.name("titleLink")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleLink, true)))).toJson(writer,
          customScalarAdapters, value.titleLink)
      writer.name("titleIcon")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TitleIcon, true)))).toJson(writer,
          customScalarAdapters, value.titleIcon)
      writer.name("columns")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(Column, true)))).toJson(writer,
          customScalarAdapters, value.columns)
    }

    /**
     * The order matters because fromJson maps positions in this list to fields, so inserting or
     * moving a name means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
          "typeId",
          "title",
          "description",
          "anchorId",
          "style",
          "eyebrowTreatmentEnabled",
          "enableOverhang",
          "gtmModuleTopic",
          "gtmModuleStyle",
          "gtmModuleName",
          "gtmModuleHeadline",
          "headingFontStyle",
          "titleRichText",
          "titleLink",
          "titleIcon",
          "columns"
    )
  }

  /**
   * Adapts one element of columns by pairing its __typename with a ColumnContainerFragment read
   * from the same JSON object.
   */
  object Column : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.Column> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.Column {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only name listed, so this loop keeps no other field and leaves the
          // rest of the element to the fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this buffered element, so the fragment
      // adapter reads every field, including those passed while looking for __typename; without it
      // the fragment would start after the fields already read.
      reader.rewind()
      val columnContainerFragment =
          ColumnContainerFragmentImpl_ResponseAdapter.ColumnContainerFragment.fromJson(reader,
          customScalarAdapters)
      // missingField raises an error naming __typename when the loop did not find it, so a Column
      // is never built without a type name.
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.Column(
        __typename = __typename ?: missingField(reader, "__typename"),
        columnContainerFragment = columnContainerFragment
      )
    }

    /**
     * __typename is written first, and the fragment then adds its own fields to the same object,
     * which rebuilds the flat element.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.Column
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ColumnContainerFragmentImpl_ResponseAdapter.ColumnContainerFragment.toJson(writer,
          customScalarAdapters, value.columnContainerFragment)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Adapts one element of titleRichText, which can carry one of three type-specific parts chosen
   * by comparing __typename against each type condition.
   */
  object TitleRichText : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleRichText> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleRichText {
      // Both values come from the adapter context and are passed to every type-condition check
      // below.
      val deferredIds = customScalarAdapters.deferredFragmentIdentifiers
      val falseVariables = customScalarAdapters.falseVariables
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every branch below needs __typename to decide, so a missing one fails here with
      // IllegalStateException before any branch is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each inline fragment is read only when its type condition matches __typename
      var onHtmlString: com.torvalix.app.fragment.ColumnContainerModuleFragment.OnHtmlString? = null
      // possibleTypes("HtmlString") holds when __typename is HtmlString; for example, a __typename
      // of RichTextHeading leaves onHtmlString and linkEnhancementFragment null and fills only
      // onRichTextHeading.
      if (
          (true
              && possibleTypes("HtmlString").evaluate(falseVariables, __typename, deferredIds, null)
          )) {
        // Each matching branch rewinds first, because the loop above has already moved the reader
        // past fields that the branch adapter needs to read from the start.
        reader.rewind()
        onHtmlString =
            OnHtmlString.fromJson(reader, customScalarAdapters)
      }

      var onRichTextHeading: com.torvalix.app.fragment.ColumnContainerModuleFragment.OnRichTextHeading? = null
      if (
          (true
              && possibleTypes("RichTextHeading").evaluate(falseVariables, __typename, deferredIds, null)
          )) {
        reader.rewind()
        onRichTextHeading =
            OnRichTextHeading.fromJson(reader, customScalarAdapters)
      }

      // With a single name in possibleTypes, this branch is filled only when __typename is exactly
      // LinkEnhancement.
      var linkEnhancementFragment: LinkEnhancementFragment? = null
      if (
          (true
              && possibleTypes("LinkEnhancement").evaluate(falseVariables, __typename, deferredIds, null)
          )) {
        reader.rewind()
        linkEnhancementFragment =
            LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader,
            customScalarAdapters)
      }

      // At most one of the three parts is non-null, since each check names a different single type
      // and __typename can equal only one of them.
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleRichText(
        __typename = __typename,
        onHtmlString = onHtmlString,
        onRichTextHeading = onRichTextHeading,
        linkEnhancementFragment = linkEnhancementFragment
      )
    }

    /**
     * Only the non-null parts are written, each adding its fields after __typename in the same
     * object, so an element that matched no branch comes out as just its __typename.
     */
    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleRichText
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onHtmlString != null) {
        OnHtmlString.toJson(writer, customScalarAdapters, value.onHtmlString)
      }

      if (value.onRichTextHeading != null) {
        OnRichTextHeading.toJson(writer, customScalarAdapters, value.onRichTextHeading)
      }

      if (value.linkEnhancementFragment != null) {
        LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer,
            customScalarAdapters, value.linkEnhancementFragment)
      }

    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Holds the html field that TitleRichText reads when __typename is HtmlString; if html is
   * missing, it stays null.
   */
  object OnHtmlString : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.OnHtmlString> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.OnHtmlString {
      var html: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> html = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.OnHtmlString(
        html = html
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.OnHtmlString
    ) {
      writer.name("html")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "html"
    )
  }

  /**
   * Holds the htmlText list that TitleRichText reads when __typename is RichTextHeading.
   */
  object OnRichTextHeading : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.OnRichTextHeading> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.OnRichTextHeading {
      var htmlText: kotlin.collections.List<kotlin.String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> htmlText =
              NullableAdapter(ListAdapter(NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.OnRichTextHeading(
        htmlText = htmlText?.filterNotNull()
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.OnRichTextHeading
    ) {
      writer.name("htmlText")
      // Writes back the filtered list, which holds only non-null strings after fromJson.
      NullableAdapter(ListAdapter(NullableStringAdapter)).toJson(writer, customScalarAdapters, value.htmlText)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "htmlText"
    )
  }

  /**
   * Adapts one element of titleLink, reading __typename and then handing the whole element to the
   * LinkEnhancementFragment adapter with no type check.
   */
  object TitleLink : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleLink> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleLink {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed for the same reason as in Column: the fragment must read from the
      // element's first field, not from where the __typename loop stopped.
      reader.rewind()
      val linkEnhancementFragment =
          LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename raises an error here through missingField, after the fragment has
      // already been parsed.
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleLink(
        __typename = __typename ?: missingField(reader, "__typename"),
        linkEnhancementFragment = linkEnhancementFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are added to the same object right after __typename, rebuilding the
      // flat element.
      LinkEnhancementFragmentImpl_ResponseAdapter.LinkEnhancementFragment.toJson(writer,
          customScalarAdapters, value.linkEnhancementFragment)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }

  /**
   * Adapts one element of titleIcon with the same read-then-rewind pattern, handing the element to
   * the TitleIconFragment adapter with no type check.
   */
  object TitleIcon : a<com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleIcon> {
    override fun fromJson(reader: e, customScalarAdapters: p):
        com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleIcon {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val titleIconFragment =
          TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.fromJson(reader,
          customScalarAdapters)
      // As with the other element adapters, an absent __typename fails through missingField rather
      // than giving a null type name.
      return com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleIcon(
        __typename = __typename ?: missingField(reader, "__typename"),
        titleIconFragment = titleIconFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.ColumnContainerModuleFragment.TitleIcon
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The icon fragment writes its fields into the same object after __typename, so the output
      // matches the shape that fromJson reads.
      TitleIconFragmentImpl_ResponseAdapter.TitleIconFragment.toJson(writer, customScalarAdapters,
          value.titleIconFragment)
    }

    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "__typename"
    )
  }
}
