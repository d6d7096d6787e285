package mnn.Android.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import mnn.Android.ui.ScreenIntentData

/**
 * Transparent host of the app's dialogs: a message with up to three buttons
 * ([MessageDialogFragment]) or, when the intent carries a list of entries, a list to choose from
 * ([SelectionMessageDialog]). The pressed button comes back to the caller as the result.
 */
class MessageDialogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            return
        }
        val title = intent.getStringExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_TITLE)
        val dataSet = intent.extras?.get(ScreenIntentData.INTENT_MESSAGE_DIALOG_DATA_SET) as? ArrayList<*>
        @Suppress("DEPRECATION")
        if (dataSet != null) {
            SelectionMessageDialog.createInstance(title, ArrayList(dataSet.map { it.toString() }))
                .show(fragmentManager, "SelectionMessageDialog")
        } else {
            MessageDialogFragment.createInstance(this, title,
                intent.getStringExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_MESSAGE),
                intent.getStringExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_POS),
                intent.getStringExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEG),
                intent.getStringExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_BUTTON_NEU),
                intent.getBooleanExtra(ScreenIntentData.INTENT_MESSAGE_DIALOG_IS_CANCELABLE, true))
                .show(fragmentManager, "MessageDialogFragment")
        }
    }

    /**
     * Called by the dialog with the pressed button (DialogInterface.BUTTON_POSITIVE, ...): it
     * becomes the result and the screen closes.
     */
    fun onButtonClicked(button: Int) {
        setResult(RESULT_OK, Intent().putExtra(ScreenIntentData.RESULT_MESSAGE_DIALOG_BUTTON, button))
        finish()
    }
}
