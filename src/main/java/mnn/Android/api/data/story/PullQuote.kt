/*
 * Pull quote record whose fields all default to null, made Parcelable by Parcelize.
 */
package mnn.Android.api.data.story

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PullQuote(val id: String? = null, val quote: String? = null, val attribution: String? = null): Parcelable
