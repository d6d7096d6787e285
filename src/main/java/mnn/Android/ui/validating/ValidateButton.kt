/*
 * Lets validation logic enable or disable any control through one method.
 */
package mnn.Android.ui.validating

interface ValidateButton {
    fun setEnabled(enabled: Boolean)
}
