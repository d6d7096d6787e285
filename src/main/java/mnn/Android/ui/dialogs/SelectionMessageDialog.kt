/*
 * Shows a titled list of strings in a RecyclerView and returns the one the user picks to the host
 * activity as an OK result. createInstance packs the title and list into arguments, and
 * onCreateView sets up the adapter. onViewCreated then fills the adapter with one
 * SelectorEntryItem per string, each holding this dialog. Cancelling finishes the activity without
 * setting a result here.
 */
package mnn.Android.ui.dialogs

import android.app.Activity
import android.app.DialogFragment
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.ui.UiUtils

import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class SelectionMessageDialog : DialogFragment() {
    var adapter: RecyclerViewAdapter? = null
    private var selectedIndex: Int = 0
    /**
     * The list is stored under the key named isCancelable. A missing bundle or key throws when the
     * list is first read, during updateAdapter.
     */
    private val dataSet: ArrayList<String> by lazy {
        (if (arguments != null) arguments.getStringArrayList("MessageDialogActivity.isCancelable") else null) ?: throw IllegalArgumentException("Data set can not be empty!")
    }
    private val title: String? by lazy { if (arguments != null) arguments.getString("MessageDialogActivity.title") else null }

    private fun updateAdapter() {
        view.findViewById<TextView>(R.id._title).text = title

        // Without an adapter the list stays empty, but the title above is still set.
        val updatedAdapter: RecyclerViewAdapter = adapter?:return

        updatedAdapter.clear()

        // Each string becomes one item, in list order, that holds a reference to this dialog.
        for (i in dataSet) {
            updatedAdapter.add(SelectorEntryItem(i, this))
        }

        updatedAdapter.notifyDataSetChanged()
    }

    override fun onCancel(dialog: DialogInterface?) {
        activity.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.partial_recycler_chooser_dialog, container, false)
        adapter = UiUtils.setupLinearRecyclerView(activity, rootView!!.findViewById<RecyclerView>(R.id._recycler_view))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateAdapter()
    }

    fun selectEntry(text: String) {
        val intent = Intent()

        // Get index of selectedIndex
        // In case of duplicated values, this might cause wrong item get selected
        selectedIndex = dataSet.indexOf(text)
        intent.putExtra("MessageDialogActivity.selectedValue", text)

        val activity: Activity? = activity
        if (activity != null) {
            // RESULT_OK with the text lets the activity that started this one read the choice.
            // Nothing is done if the fragment is already detached.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    companion object {

        /**
         * Writes the title and list under the same keys that the lazy title and dataSet properties
         * read back.
         */
        fun createInstance(title: String?, dataSet: ArrayList<String>) : SelectionMessageDialog {
            val bundle = Bundle()
            bundle.putString("MessageDialogActivity.title", title)
            bundle.putStringArrayList("MessageDialogActivity.isCancelable", dataSet)

            val newSelectionMessageDialog = SelectionMessageDialog()
            newSelectionMessageDialog.arguments = bundle

            return newSelectionMessageDialog
        }
    }
}
