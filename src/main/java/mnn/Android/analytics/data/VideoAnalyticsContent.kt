/*
 * Parcelable holder for optional video analytics fields, so they can be passed through Bundles;
 * each field defaults to null or false.
 */
package mnn.Android.analytics.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAnalyticsContent(
		val shortId: String? = null,
		val headline: String? = null,
		val localMemberName: String? = null,
		val isPr: Boolean = false,
		val alertLinkDateTime: String? = null,
		val videoLocation: String? = null
) : Parcelable
