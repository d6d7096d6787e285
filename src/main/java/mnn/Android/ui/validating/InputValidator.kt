/*
 * Contract for one check on an EditText; null means no verdict.
 */
package mnn.Android.ui.validating

import android.widget.EditText

interface InputValidator {
    fun isValid(et: EditText): Boolean?
}
