package mnn.Android.ui.validating

import android.util.Patterns
import java.util.Date

/**
 * Checks of user input and of server data.
 */
object ValidationUtils {

    fun isValidEmailAddress(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * True while the date lies in the future; a missing date counts as expired.
     */
    fun dateNotExpired(date: Date?): Boolean =
        date != null && date.time > System.currentTimeMillis()
}
