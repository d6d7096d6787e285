/*
 * Reads and writes NewsAlertGroupFragment JSON for Apollo and passes each category to the nested
 * NotificationCategory adapter. That adapter in turn hands the same JSON object to
 * NotificationCategoriesFragmentImpl_ResponseAdapter. NotificationCategory reads __typename and
 * then rewinds, so it needs a buffered reader. That is why the outer adapter wraps it in
 * ObjectAdapter with buffering turned on.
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
import com.apollographql.apollo.api.missingField

object NewsAlertGroupFragmentImpl_ResponseAdapter {
  object NewsAlertGroupFragment : a<com.torvalix.app.fragment.NewsAlertGroupFragment> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "groupName",
        "notificationCategories"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NewsAlertGroupFragment {
      var _groupName: String? = null
      var _notificationCategories: List<com.torvalix.app.fragment.NewsAlertGroupFragment.NotificationCategory?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument makes ObjectAdapter buffer each category object, so the rewind in
          // NotificationCategory.fromJson can read it again. The inner NullableAdapter lets single
          // list entries be null until they are filtered out below.
          1 -> _notificationCategories =
              NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotificationCategory, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list is parsed with nullable elements; null entries are dropped so the result matches
      // the non-null element type.
      @Suppress("UNCHECKED_CAST")
      return com.torvalix.app.fragment.NewsAlertGroupFragment(
        groupName = _groupName,
        notificationCategories = _notificationCategories?.filterNotNull()
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NewsAlertGroupFragment
    ) {
      writer.name("groupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)
      writer.name("notificationCategories")
      NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(NotificationCategory, true)))).toJson(writer, customScalarAdapters,
          value.notificationCategories)
    }
  }

  object NotificationCategory : a<com.torvalix.app.fragment.NewsAlertGroupFragment.NotificationCategory> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: e, customScalarAdapters: p): com.torvalix.app.fragment.NewsAlertGroupFragment.NotificationCategory {
      // The first pass looks only for __typename and ends at the break once selectName finds no
      // further match.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding moves the reader back to the start of this category object, so the fragment
      // adapter sees all of its fields, including any the first pass moved past. Without the
      // buffered ObjectAdapter set up by the parent adapter, there would be nothing to rewind to.
      reader.rewind()
      val notificationCategoriesFragment = NotificationCategoriesFragmentImpl_ResponseAdapter.NotificationCategoriesFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: if the first pass never found it, missingField fails the whole
      // parse instead of producing a category with a null type.
      return com.torvalix.app.fragment.NewsAlertGroupFragment.NotificationCategory(
          __typename = __typename ?: missingField(reader, "__typename"),
        notificationCategoriesFragment = notificationCategoriesFragment
      )
    }

    override fun toJson(
      writer: f,
      customScalarAdapters: p,
      value: com.torvalix.app.fragment.NewsAlertGroupFragment.NotificationCategory
    ) {
      // The fragment's own fields are written after __typename into the same object that the
      // wrapping ObjectAdapter opened. This matches how fromJson reads both from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NotificationCategoriesFragmentImpl_ResponseAdapter.NotificationCategoriesFragment.toJson(writer, customScalarAdapters, value.notificationCategoriesFragment)
    }
  }
}
