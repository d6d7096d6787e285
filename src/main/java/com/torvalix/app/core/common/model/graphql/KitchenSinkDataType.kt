/*
 * Parcelable kinds of kitchen-sink data with no fields, and @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.torvalix.app.core.common.model.graphql

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class KitchenSinkDataType : Parcelable {
    DATA,
    SPORTS_POLL_MODULE,
    SEARCH_RESULTS,
    TEAM_MODULE,
    SPONSORED,
    TRENDING,
    VIDEO,
    CONTAINER,
    GALLERY,
    GOOGLE_OR_PUBMATIC_AD,
    NATIVO_AD,
    IFRAME,
    HTML_EMBED,
    RICH_TEXT_MODULE;
}
