/*
 * Shows an alert dialog whose title, message, up to three buttons and cancelable flag come from
 * the argument bundle that createInstance fills. onCreateDialog builds the dialog from those
 * arguments. Once the dialog exists, onStart finds the title and message views by their text and
 * restyles them and the buttons with custom fonts and dark-mode colors. Button clicks and
 * cancellation are passed to the host activity, which onAttach requires to be a
 * MessageDialogActivity. The context used for the dark-mode check lives in the companion object
 * and is shared by every instance.
 */
package mnn.Android.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import mnn.Android.DeviceUtils
import mnn.Android.R

class MessageDialogFragment : DialogFragment() {

    // Recursively searches the view tree for a TextView showing the given text
    private fun findTextView(v: View, title: String): TextView? {
        // The search is depth-first: each group's children are searched in order and the first
        // match wins. If title and message had the same text, both lookups in onStart would get
        // the same view. A group itself is never compared; only leaf TextViews are.
        if (v is ViewGroup) {
            val vg = v as ViewGroup?
            for (i in 0 until vg!!.childCount) {
                val child = vg.getChildAt(i)
                val textView = findTextView(child, title)
                if (textView != null) {
                    return textView
                }
            }
        } else if (v is TextView) {
            if (v.getText() == title) {
                return v
            }
        }
        return null
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The click handlers in the companion cast activity to MessageDialogActivity without
        // checking, so this check makes a wrong host fail at attach time instead of on the first
        // click.
        if (activity !is MessageDialogActivity) {
            throw IllegalStateException("Activity must extends MessageDialogActivity")
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        // Cancelling closes the whole host activity, not just the dialog.
        activity.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(activity)
        // Each element is added only when its key holds a non-null string. createInstance writes
        // every key, so a null parameter there drops that element; for example, a null
        // neutralButton leaves the dialog with no neutral button.
        if (arguments != null) {
            val title = arguments.getString("MessageDialogFragment.title")
            if (title != null) {
                dialogBuilder.setTitle(title)
            }
        }
        if (arguments != null) {
            val message = arguments.getString("MessageDialogFragment.message")
            if (message != null) {
                dialogBuilder.setMessage(message)
            }
        }
        if (arguments != null) {
            val btnPos = arguments.getString("MessageDialogFragment.btnPosText")
            if (btnPos != null) {
                // The click lambdas pass this fragment to companion handlers, so the handlers
                // reach whatever activity it is attached to at click time.
                dialogBuilder.setPositiveButton(btnPos) { di: DialogInterface?, i: Int -> handlePositiveClick(this@MessageDialogFragment, di, i) }
            }
        }
        if (arguments != null) {
            val btnNeg = arguments.getString("MessageDialogFragment.btnNegText")
            if (btnNeg != null) {
                dialogBuilder.setNegativeButton(btnNeg) { di: DialogInterface?, i: Int -> handleNegativeClick(this@MessageDialogFragment, di, i) }
            }
        }
        if (arguments != null) {
            val btnNeu = arguments.getString("MessageDialogFragment.btnNeuText")
            if (btnNeu != null) {
                dialogBuilder.setNeutralButton(btnNeu) { di: DialogInterface?, i: Int -> handleNeutralClick(this@MessageDialogFragment, di, i) }
            }
        }
        if (arguments != null) {
            // getBoolean falls back to false if the key is absent, so a bundle without it gives a
            // non-cancelable dialog.
            dialogBuilder.setCancelable(arguments.getBoolean("MessageDialogFragment.cancelable"))
        }

        val dialog = dialogBuilder.create()
        return dialog
    }

    override fun onStart() {
        // super.onStart must come first: it shows the dialog, so its views and buttons exist for
        // the lookups below.
        super.onStart()
        // Any exception abandons all remaining styling and leaves the default look. This includes
        // the one from mContext!! when createInstance never set a context.
        try {
            // Font

            val isDarkMode = DeviceUtils.isDarkMode(mContext!!)
            val alertDialog = dialog as AlertDialog
            if (arguments != null) {
                val title = arguments.getString("MessageDialogFragment.title")
                if (title != null) {
                    val window = alertDialog.window
                    if (window != null) {
                        val v = window.decorView
                        if (v != null) {
                            // The title view is found by comparing view text with the title from
                            // the arguments, because no reference to the built-in title view is
                            // kept here.
                            val textView = findTextView(v, title)
                            if (textView != null) {
                                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.goodot_medium)
                                if (isDarkMode) {
                                    // Only dark mode changes the title color; light mode keeps the
                                    // dialog's default color.
                                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.torvalix_white))
                                }
                            }
                        }
                    }
                }
            }
            if (arguments != null) {
                val message = arguments.getString("MessageDialogFragment.message")
                if (message != null) {
                    val window = alertDialog.window
                    if (window != null) {
                        val v = window.decorView
                        if (v != null) {
                            val textView = findTextView(v, message)
                            if (textView != null) {
                                textView.typeface = ResourcesCompat.getFont(textView.context, R.font.goodot_book)
                            }
                        }
                    }
                }
            }
            // All three buttons get the same bold font and an accent color chosen by dark mode.
            var button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            if (button != null) {
                if (isDarkMode) {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.torvalix_twilight_blue_lite))
                } else {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.theme_accent))
                }
                button.typeface = ResourcesCompat.getFont(button.context, R.font.goodot_bold)
            }
            button = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            if (button != null) {
                if (isDarkMode) {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.torvalix_twilight_blue_lite))
                } else {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.theme_accent))
                }
                button.typeface = ResourcesCompat.getFont(button.context, R.font.goodot_bold)
            }
            button = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            if (button != null) {
                if (isDarkMode) {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.torvalix_twilight_blue_lite))
                } else {
                    button.setTextColor(ContextCompat.getColor(button.context, R.color.theme_accent))
                }
                button.typeface = ResourcesCompat.getFont(button.context, R.font.goodot_bold)
            }
            if (arguments != null) {
                // DialogFragment applies its own cancelable flag to the dialog after creation, so
                // the argument value is set again here to keep it in effect.
                alertDialog.setCancelable(arguments.getBoolean("MessageDialogFragment.cancelable"))
            }
        } catch (o_O: Exception) {
            // Nothing
        }
    }

    companion object {
        /**
         * This is shared by all instances: each createInstance call overwrites it, and onStart
         * reads it for the dark-mode check.
         */
        var mContext: Context? = null

        /**
         * Every key is written even when its value is null, so the null checks in onCreateDialog
         * decide which parts appear.
         */
        fun createInstance(context: Context?, title: String?, message: String?, positiveButton: String?, negativeButton: String?, neutralButton: String?, isCancelable: Boolean): MessageDialogFragment {
            mContext = context
            val bundle = Bundle()
            bundle.putString("MessageDialogFragment.title", title)
            bundle.putString("MessageDialogFragment.message", message)
            bundle.putString("MessageDialogFragment.btnPosText", positiveButton)
            bundle.putString("MessageDialogFragment.btnNegText", negativeButton)
            bundle.putString("MessageDialogFragment.btnNeuText", neutralButton)
            bundle.putBoolean("MessageDialogFragment.cancelable", isCancelable)
            val messageDialogFragment = MessageDialogFragment()
            messageDialogFragment.arguments = bundle
            return messageDialogFragment
        }

        /**
         * All three handlers ignore the dialog and index they receive and pass a fixed
         * DialogInterface constant to onButtonClicked, such as BUTTON_POSITIVE (-1).
         */
        private fun handlePositiveClick(fragment: MessageDialogFragment, di: DialogInterface?, i: Int) {
            (fragment.activity as MessageDialogActivity).onButtonClicked(DialogInterface.BUTTON_POSITIVE)
        }

        private fun handleNegativeClick(fragment: MessageDialogFragment, di: DialogInterface?, i: Int) {
            (fragment.activity as MessageDialogActivity).onButtonClicked(DialogInterface.BUTTON_NEGATIVE)
        }

        private fun handleNeutralClick(fragment: MessageDialogFragment, di: DialogInterface?, i: Int) {
            (fragment.activity as MessageDialogActivity).onButtonClicked(DialogInterface.BUTTON_NEUTRAL)
        }
    }
}
