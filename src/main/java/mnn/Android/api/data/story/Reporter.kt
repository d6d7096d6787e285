/*
 * Describes a reporter profile: names, biography, contact handles, picture, medium key and two
 * page-display flags, writable to a Parcel.
 */
package mnn.Android.api.data.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mnn.Android.api.data.BaseResponse

/**
 * Parcelize writes only the primary-constructor properties listed here, not any state inherited
 * from BaseResponse.
 */
@Parcelize
data class Reporter(
        val id: String? = null,
        val fullName: String? = null,
        val displayName: String? = null,
        val biography: String? = null,
        val twitterId: String? = null,
        val email: String? = null,
        val picture: StoryMedia? = null,
        val mediumKey: String? = null,
        val showReporterPage: Boolean = false,
        val showReporterBrief: Boolean = false,
        val canonicalName: String? = null
) : BaseResponse(), Parcelable
