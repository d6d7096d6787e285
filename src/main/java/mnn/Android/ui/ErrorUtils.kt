/*
 * Turns exceptions into user-facing error text taken from the application's resources. One path
 * returns a single snackbar message; the other fills a title view and a description view. Titles
 * are chosen by exception type, and by whether the owner is the full-search screen. Both paths
 * fall back to generic strings when no usable message exists.
 */
package mnn.Android.ui

import android.content.res.Resources
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.facebook.FacebookException
import com.twitter.sdk.android.core.TwitterException

import mnn.Android.TorvaLixApplication
import mnn.Android.R
import mnn.Android.api.ApiRequestException
import mnn.Android.api.CustomMessageException
import mnn.Android.ui.search.FullSearchFragment

import si.garratia.inuit.android.serverapi.NoContentException
import si.garratia.inuit.android.serverapi.NoNetworkException

/**
 * Utility for error handling.
 *
 */
object ErrorUtils {

    /**
     * Extract error message from throwable.
     *
     * @param exception Throwable.
     * @return Error message.
     */
    fun getSnackbarErrorDescription(exception: Throwable): String {
        val resources: Resources = TorvaLixApplication.INSTANCE.resources
        // Only the four listed types supply their own message, and an API error takes its text
        // from the server response. Any other exception yields null here.
        val description: String? =
            when (exception) {
                is ApiRequestException -> exception.response.message
                is CustomMessageException -> exception.message
                is FacebookException -> exception.message
                is TwitterException -> exception.message
                else -> null
            }

        // Null and empty descriptions both fall back to the generic snackbar string, so callers
        // never receive null.
        if (description == null || description.isEmpty()) {
            return resources.getString(R.string.error_snackbar_message)
        } else {
            return description
        }
    }

    fun showError(exception: Throwable, owner: LifecycleOwner, tv_title: TextView, tv_description: TextView) {
        val resources: Resources = TorvaLixApplication.INSTANCE.resources
        when (exception) {
            is NoContentException -> run {
                // An empty result on the full-search screen reads as "no results". Any other owner
                // gets the no-content strings.
                if (owner is FullSearchFragment) {
                    tv_title.text = resources.getString(R.string.error_no_results_title)
                    tv_description.text = resources.getString(R.string.error_no_results_message)
                } else {
                    tv_title.text = resources.getString(R.string.error_no_content_title)
                    tv_description.text = resources.getString(R.string.error_no_content_message)
                }
            }
            is NoNetworkException -> {
                tv_title.text = resources.getString(R.string.error_no_connection_title)
                tv_description.text = resources.getString(R.string.error_no_connection_message)
            }
            is ApiRequestException -> {
                tv_title.text = resources.getString(R.string.error_general_title)
                // An empty server message falls back to the generic description, while the general
                // title is kept.
                tv_description.text = if (exception.response.message.isNotEmpty()) {
                    exception.response.message
                } else {
                    resources.getString(R.string.error_general_message)
                }
            }
            is CustomMessageException -> {
                tv_title.text = resources.getString(R.string.error_general_title)
                // The exception's own message is shown as is, under the general title.
                tv_description.text = exception.message
            }
            else -> {
                tv_title.text = resources.getString(R.string.error_general_title)
                tv_description.text = resources.getString(R.string.error_general_message)
            }
        }
    }
}
