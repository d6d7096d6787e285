/*
 * Shows a side sheet on TV where the user picks filter items for a vendor list, then applies,
 * clears or discards the choice. onCreateView builds a VendorFilterAdapter that shares the
 * fragment's selectedItems list and takes a snapshot of it into savedFilters. Key events on the
 * Apply, Clear and back controls go through onKey, which edits or reports the selection and tracks
 * unapplied changes in filtersChanged. Styling and text come from the companion's uiProperty and
 * filterProperty, so those should be set before the sheet is shown.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2
import com.lansano.otpublishers.headless.Internal.OTCommonUtils
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvLayoutChangeListener
import com.lansano.otpublishers.headless.UI.TVUI.fragments.DialogKeyListener
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUIProperty
import com.lansano.otpublishers.headless.UI.adapter.VendorFilterAdapter
import mnn.Android.R
import net.sydalor.android.accessibility.ContextUtils
import net.sydalor.android.color.ColorHelper
import net.sydalor.android.sheet.BaseSheetDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import net.sydalor.android.uiutil.UiHelper
import net.sydalor.android.view.ViewTagStore

/**
 * Acts as its own key and focus listener for the Apply, Clear and back controls, so one onKey and
 * one onFocusChange handle all three.
 */
class TvVendorListFilterFragment : BaseSheetDialogFragment(), View.OnKeyListener, View.OnFocusChangeListener {

    private lateinit var filterTitle: TextView
    private lateinit var typeHeader: TextView
    private lateinit var googleVendorItem: LinearLayout
    private lateinit var iabVendorItem: LinearLayout
    private lateinit var typeDivider: View
    private lateinit var purposeHeader: TextView
    private lateinit var filterList: RecyclerView
    private lateinit var btnApply: Button
    private lateinit var btnClear: Button
    private lateinit var backIcon: ImageButton
    /**
     * Null when uiProperty was null or adapter setup threw, in which case the list shows no rows.
     */
    private var adapter: VendorFilterAdapter? = null

    /**
     * Receives the chosen filters through onFilterSelected; every call on it is null-safe, so
     * nothing is reported while it is unset.
     */
    private var sectionsAdapter: FilterSelectionListener? = null
    private var activity: FragmentActivity? = null
    /**
     * Set only by Clear and reset by Apply; when true, leaving without applying reports
     * savedFilters again.
     */
    private var filtersChanged = false

    /**
     * The same list object is handed to the adapter, so both read one selection until Clear swaps
     * in a new list and reassigns it on the adapter.
     */
    private var selectedItems = ArrayList<Any>()

    /**
     * These fields are shared by all instances and outlive any one sheet.
     */
    companion object {
        var uiProperty: PCUIProperty? = null
        var filterProperty: SdkListUIProperty? = null
        // Holds the selection as it was when the view was built; back navigation reports it after
        // a Clear so callers get that earlier state.
        var savedFilters = ArrayList<Any>()
    }

    /**
     * Keeps the host activity for later context use and applies the right-slide sheet style before
     * the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        setStyle(0, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an activity the layout is inflated but no views are bound, styled or given
        // listeners.
        val activity = activity ?: return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)

        // Inflates through an AppCompat light theme wrapper when OTCommonUtils says the host needs
        // AppCompat attributes.
        val root = if (OTCommonUtils.shouldUseAppCompatTheme(activity)) {
            inflater.cloneInContext(
                ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_NoActionBar)
            ).inflate(R.layout.ot_tv_purpose_filter, container, false)
        } else {
            inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        }

        filterTitle = root.findViewById(R.id.ot_tv_filter_title)
        filterList = root.findViewById(R.id.ot_tv_filter_list)
        btnClear = root.findViewById(R.id.ot_tv_filter_clear)
        btnApply = root.findViewById(R.id.ot_tv_filter_apply)

        // Puts initial focus on the title so D-pad navigation starts at the top of the sheet.
        filterTitle.requestFocus()
        backIcon = root.findViewById(R.id.tv_vl_filter_back)

        val filterLayout: LinearLayout = root.findViewById(R.id.ot_tv_filter_layout)
        filterLayout.setBackgroundColor(ColorHelper.colorOrDefault(Color.BLACK, uiProperty?.backgroundColor))

        // Type section views (vendor list doesn't have type headers)
        typeHeader = root.findViewById(R.id.ot_tv_filter_type_header)
        googleVendorItem = root.findViewById(R.id.ot_tv_filter_google_vendor_item)
        iabVendorItem = root.findViewById(R.id.ot_tv_filter_iab_vendor_item)
        typeDivider = root.findViewById(R.id.ot_tv_filter_type_divider)
        purposeHeader = root.findViewById(R.id.ot_tv_filter_purpose_header)

        // The shared layout's vendor-type block is hidden, so only the purpose header and list
        // remain.
        typeHeader.visibility = View.GONE
        googleVendorItem.visibility = View.GONE
        iabVendorItem.visibility = View.GONE
        typeDivider.visibility = View.GONE
        purposeHeader.text = filterProperty?.purposeHeaderText
        purposeHeader.visibility = View.VISIBLE

        btnApply.setOnKeyListener(this)
        btnClear.setOnKeyListener(this)
        btnApply.onFocusChangeListener = this
        btnClear.onFocusChangeListener = this
        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this

        val buttonStyle = uiProperty?.buttonProperty
        // An empty or missing title colour falls back to the literal colour string, which also
        // feeds the back icon style.
        val textColor = (uiProperty?.titleProperty?.textColor as String?)?.takeIf { it.isNotEmpty() }
            ?: "#696969"
        KeyEventHelper.applyButtonStyle(false, btnApply, buttonStyle)
        KeyEventHelper.applyButtonStyle(false, btnClear, buttonStyle)
        filterTitle.text = filterProperty?.filterTitleText
        filterTitle.setTextColor(ColorHelper.colorOrDefault(0, textColor))
        purposeHeader.setTextColor(ColorHelper.colorOrDefault(0, textColor))
        KeyEventHelper.applyBackIconStyle(false, buttonStyle, backIcon, textColor)

        // Any failure while filling texts or building the adapter is logged, and the view is still
        // returned.
        try {
            btnClear.text = uiProperty?.clearButtonText
            btnApply.text = filterProperty?.applyButton?.text as String?

            if (selectedItems == null) {
                selectedItems = ArrayList()
            }

            // The adapter is built only when uiProperty is non-null; it gets the filter rows from
            // TvDataUtils and the shared selectedItems list.
            adapter = uiProperty?.let {
                VendorFilterAdapter(
                    TvDataUtils.getInstance().getVendorFilterData(activity),
                    (uiProperty?.titleProperty?.textColor as String?) ?: "#000000",
                    selectedItems,
                    this,
                    it
                )
            }
            filterList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            filterList.adapter = adapter
        } catch (e: Exception) {
            OTLogger2.logError("error while populating SDK List fields", e.message, "TVVendorListFilter")
        }

        // Copies rather than aliases the selection, so later edits to selectedItems don't change
        // the snapshot.
        savedFilters = ArrayList(selectedItems)

        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Docks the sheet at START for right-to-left layouts and END otherwise, with a fixed
            // width and full height.
            params.gravity = if (KeyEventHelper.isRtl) Gravity.START else Gravity.END
            params.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            KeyEventHelper.applyWindowStyle(window)
            // Repaints the window background only when a non-empty background colour is
            // configured.
            uiProperty?.backgroundColor?.takeIf { it.isNotEmpty() }?.let { bg ->
                window.decorView.setBackgroundColor(ColorHelper.colorOrDefault(Color.BLACK, KeyEventHelper.parseColor(bg)))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        KeyEventHelper.configure(activity, view)
        UiHelper.setNextFocusLeft(backIcon, R.id.tv_vl_filter_back)

        val act = activity
        // Accessibility headings, delegates and the spoken announcement are set up when there is
        // no activity or ContextUtils finds a host activity for it.
        if (act == null || ContextUtils.getHostActivity(act) != null) {
            ViewTagStore.setAccessibilityHeading(filterTitle, true)
            ViewTagStore.setAccessibilityHeading(purposeHeader, true)

            btnApply.accessibilityDelegate = AccessibilityActionDelegate(this, 0)
            btnClear.accessibilityDelegate = AccessibilityActionDelegate(this, 1)

            backIcon.contentDescription = uiProperty?.backIconProperty?.getDescription()
            backIcon.accessibilityDelegate = AccessibilityActionDelegate(this, 2)

            activity?.let { ctx ->
                if (ContextUtils.isAccessibilityEnabled(ctx)) {
                    // Speaks title and description as one phrase, for example "Filter.
                    // description", and only when accessibility is on.
                    val title = filterTitle.text
                    val desc = uiProperty?.sectionDescription
                    ContextUtils.announce(ctx, "$title. $desc")
                }
            }
        }

        filterList.addOnLayoutChangeListener(TvLayoutChangeListener(this, 2))
        view.viewTreeObserver.addOnGlobalFocusChangeListener(FilterFocusListener(this, 0))
    }

    /**
     * Adds show and key listeners to the dialog that the base class creates.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 0))
        dialog.setOnKeyListener(DialogKeyListener(this, 28))
        return dialog
    }

    /**
     * Restyles each control for its focused or unfocused state; the back icon is restyled only
     * when a button style exists.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val buttonStyle = uiProperty?.buttonProperty
        if (v.id == R.id.ot_tv_filter_clear) KeyEventHelper.applyButtonStyle(hasFocus, btnClear, buttonStyle)
        if (v.id == R.id.ot_tv_filter_apply) KeyEventHelper.applyButtonStyle(hasFocus, btnApply, buttonStyle)
        if (v.id == R.id.tv_vl_filter_back && buttonStyle != null) KeyEventHelper.applyBackIconStyle(
            hasFocus, buttonStyle, backIcon,
            uiProperty?.titleProperty?.textColor as String?
        )
    }

    /**
     * Checks run in order: Clear, Apply, the back key, then the back icon; returning true consumes
     * the event.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Clear empties the selection by giving the adapter a new list, marks the filters as
        // changed and resets the filter text, without notifying the listener.
        if (view.id == R.id.ot_tv_filter_clear && KeyEventHelper.getKeyDirection(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            selectedItems = ArrayList()
            adapter?.selectedItems = selectedItems
            adapter?.refresh()
            filtersChanged = true
            activity?.let { ContextUtils.resetFilterText(it, uiProperty?.clearText ?: "") }
            return true
        }

        // Apply reports the current selection and closes; clearing filtersChanged first means
        // nothing is reverted afterwards.
        if (view.id == R.id.ot_tv_filter_apply && KeyEventHelper.getKeyDirection(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            filtersChanged = false
            sectionsAdapter?.onFilterSelected(selectedItems)
            dismiss()
            return true
        }

        // Acts on key release from any of the listened views. After a Clear it reports the
        // snapshot, for example the earlier two items instead of the cleared empty list; otherwise
        // it closes without a callback.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            if (filtersChanged) {
                sectionsAdapter?.onFilterSelected(savedFilters)
            }
            dismiss()
            return true
        }

        // The back icon follows the same revert-then-dismiss rule as the hardware back key.
        if (view.id == R.id.tv_vl_filter_back && KeyEventHelper.getKeyDirection(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (filtersChanged) {
                sectionsAdapter?.onFilterSelected(savedFilters)
            }
            dismiss()
            return true
        }

        return false
    }
}
