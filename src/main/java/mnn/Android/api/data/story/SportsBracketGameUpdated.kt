/*
 * Nullable part and minute of a game's latest update; neither has a default, so both must be
 * passed.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsBracketGameUpdated(val part: String?, val minute: String?) :
    Parcelable
