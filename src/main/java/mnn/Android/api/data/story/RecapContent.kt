/*
 * Recap reference with three optional identifiers, all null by default, written to Parcels by
 * Parcelize.
 */
package mnn.Android.api.data.story

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RecapContent(val id: String? = null, val sid: String? = null, val shortId: String? = null): Parcelable
