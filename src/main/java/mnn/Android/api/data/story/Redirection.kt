/*
 * Redirect target whose type, ids, name and canonical URL may each be null, and are null when not
 * given.
 */
package mnn.Android.api.data.story

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Redirection(val type: String? = null, val id: String? = null, val shortId: String? = null,
                       val name: String? = null, val canonicalUrl: String? = null): Parcelable
