package com.torvalix.app.fragment

import net.sydalor.android.api.Adapter
import net.sydalor.android.api.Adapters
import net.sydalor.android.api.CustomScalarAdapters
import net.sydalor.android.checks.Assertions
import net.sydalor.android.json.JsonReader
import net.sydalor.android.json.JsonWriter

/**
 * Converts HorizontalRuleEnhancementFragment to and from JSON.
 */
public object HorizontalRuleEnhancementFragmentImpl_ResponseAdapter {
  public object HorizontalRuleEnhancementFragment : Adapter<com.torvalix.app.fragment.HorizontalRuleEnhancementFragment> {
    /**
     * Each index here is the branch number in fromJson, so the order must stay in step with the
     * when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "markup"
    )

    /**
     * __typename is required; markup may be absent and then stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.torvalix.app.fragment.HorizontalRuleEnhancementFragment {
      var __typename: String? = null
      var markup: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is non-nullable, so an explicit JSON null fails inside the adapter
          // instead of leaving __typename unset.
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Reads a list that may itself be null and whose elements may each be null.
          1 -> markup =
              Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reports a missing __typename, then throws so the constructor call below gets a non-null
      // value.
      if (__typename == null) {
        Assertions.missingField(reader, "__typename")
        throw NullPointerException()
      }
      return com.torvalix.app.fragment.HorizontalRuleEnhancementFragment(
        __typename = __typename,
        markup = markup
      )
    }

    /**
     * Always writes both fields; a null markup is written as an explicit null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.torvalix.app.fragment.HorizontalRuleEnhancementFragment,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("markup")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.markup)
    }
  }
}
