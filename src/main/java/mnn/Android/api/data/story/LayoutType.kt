/*
 * Enum of story layouts, each keyed by its display string, with a parser that falls back to TEXT.
 */
package mnn.Android.api.data.story

enum class LayoutType(val value: String) {

  FEATURE("Feature"),
  LARGE_PHOTO("Large Photo"),
  SMALL_PHOTO("Small Photo"),
  TEXT("Text");

  companion object {

    fun fromValue(value: String?): LayoutType {
      for (type in LayoutType.values())
        if (type.value == value) return type

      // Null, unknown or wrongly cased input ends up here, so "feature" yields TEXT rather than
      // FEATURE.
      return TEXT
    }
  }
}
