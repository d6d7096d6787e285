/*
 * Builds a side-docked TV detail dialog for one consent group from the group's JSON, the styling
 * and labels in groupData, and the consent states stored in the headless SDK. Once the views are
 * found and wired, bindViewData decides which texts, consent cards, link buttons and subgroup list
 * appear and colours them. L then re-reads the stored consent and legitimate-interest states into
 * the check boxes, and onFocusChange recolours cards and buttons as focus moves. Card actions go
 * through toggleConsent, toggleFocusedConsent or onKey to sendConsentUpdate, while link buttons
 * open the vendor list, SDK list or illustration dialogs. Leaving runs dispatchSelection, which
 * reports selectedOption and the stored states to the subgroup adapter's callback; groupJson,
 * groupData, sdk and adapterHolder are never assigned here, so they must be set before the view is
 * built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Helper.InternalHelper
import com.lansano.otpublishers.headless.Internal.InternalUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.TvUiHelper
import com.lansano.otpublishers.headless.UI.Helper.ViewUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupModel
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GroupSelectionCallback
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupAdapter

import java.util.ArrayList
import java.util.HashMap

import mnn.Android.R

import net.sydalor.android.adapters.AdapterHolder
import net.sydalor.android.color.ColorParser
import net.sydalor.android.consent.ConsentUpdater
import net.sydalor.android.focus.FocusHelper
import net.sydalor.android.groups.GroupModelMapper
import net.sydalor.android.layout.LayoutDirectionHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * TV implementation of the group detail screen, shown as a side-docked dialog.
 */
class TvGroupDetailFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), GroupSelectionCallback, View.OnKeyListener,
    View.OnFocusChangeListener {

    // UI Elements
    var detailLayout: LinearLayout? = null

    /**
     * Derived in bindViewData from groupJson through GroupModelMapper; its flags (isIab,
     * isAlwaysActive, hasConsentToggle, hasLegitInterest, showPolicyLink, hasSdks, sdkListEnabled)
     * decide which cards and links are shown.
     */
    var groupModel: GroupModel? = null
    /**
     * Group JSON; its groupId is the key for every SDK read and write here, and bindViewData also
     * reads groupName, groupDescription, descriptionLegal, vendorsLinkedInfo, legIntStatus,
     * consentToggleStatus and children from it.
     */
    var groupJson: JSONObject? = null
    /**
     * Labels and styling for this screen; bindViewData, N and onFocusChange dereference uiProperty
     * with !!, so a null value throws there.
     */
    var groupData: GroupData? = null
    /**
     * Headless SDK instance used for all stored consent and legitimate-interest reads and writes;
     * most call sites use !!, so it must be set before the view is created.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Filled in D from n() and passed to TvUiHelper.prepareView in Q.
     */
    var context: Context? = null

    var subgroupAdapter: SubgroupAdapter? = null
    var groupDividerView: View? = null

    /**
     * dispatchSelection casts its adapter to SubgroupAdapter and that adapter's callback to
     * GroupSelectionCallback, so any other type throws ClassCastException when leaving the screen.
     */
    var adapterHolder: AdapterHolder? = null

    var titleText: TextView? = null
    var descriptionText: TextView? = null
    var subgroupList: RecyclerView? = null
    var subgroupTitleText: TextView? = null

    var consentOnCard: LinearLayout? = null
    var consentOffCard: LinearLayout? = null
    var consentCheckBox: CheckBox? = null
    var legIntCheckBox: CheckBox? = null
    var consentOnCheckBox: CheckBox? = null
    var consentOffCheckBox: CheckBox? = null
    var statusOnText: TextView? = null
    var statusOffText: TextView? = null
    var legalDescText: TextView? = null
    var alwaysActiveStatusText: TextView? = null
    var backButton: ImageButton? = null
    var vendorCountText: TextView? = null


    var partnersCard: LinearLayout? = null
    var policyLinkCard: LinearLayout? = null
    var partnersButton: Button? = null
    var policyLinkButton: Button? = null
    var sdkListCard: LinearLayout? = null
    var sdkListButton: Button? = null

    var partnersArrow: ImageView? = null
    var policyArrow: ImageView? = null
    var sdkArrow: ImageView? = null

    /**
     * Zero-alpha ARGB colour used as the card background whenever a consent card is not focused.
     */
    val transparentColor = "#00FFFFFF"
    /**
     * Normalized background colour computed in bindViewData and applied to detailLayout.
     */
    var backgroundHex: String? = null
    /**
     * True selects the single-box layout (consentCheckBox plus legIntCheckBox on the off card);
     * false selects the paired on/off boxes. bindViewData recomputes it before any card is shown.
     */
    var useSingleToggle = true
    /**
     * Reported to the callback by dispatchSelection; this class writes 1 on any change, and
     * toggleConsent writes 3 only when the value was already above 1.
     */
    var selectedOption = 0
    /**
     * When true, bindViewData skips building the subgroup adapter and hides the divider.
     */
    var childrenExpanded = false
    /**
     * Passed unchanged to SubgroupAdapter when the subgroup list is built.
     */
    var subgroupToggleMode = false
    /**
     * Set while a vendor list launch is pending so repeated key or accessibility clicks within
     * about 500 ms open only one dialog.
     */
    var vendorListLaunching = false
    /**
     * Same guard as vendorListLaunching, for the SDK list.
     */
    var sdkListLaunching = false

    override fun D(savedInstanceState: Bundle?) {
        super.D(savedInstanceState)
        l0(0, R.style.OTRightSlideSheetStyle)
        // Stored here so Q can pass it to TvUiHelper.prepareView.
        context = n()
    }

    override fun E(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val context = W()

        // When InternalUtils.shouldUseAppTheme is true, the layout is inflated through a themed
        // inflater wrapping the given one with Theme_AppCompat_Light_NoActionBar; otherwise the
        // given inflater is used directly.
        val view = if (InternalUtils.shouldUseAppTheme(context)) {
            InternalHelper.themedInflater(
                context,
                R.style.Theme_AppCompat_Light_NoActionBar,
                inflater
            ).inflate(R.layout.ot_pc_subgroupdetail_tv, container, false)
        } else inflater.inflate(R.layout.ot_pc_subgroupdetail_tv, container, false)

        titleText = view.findViewById(R.id.tv_category_title)
        descriptionText = view.findViewById(R.id.tv_category_desc)
        subgroupList = view.findViewById(R.id.tv_subgroup_list)
        subgroupTitleText = view.findViewById(R.id.subgroup_list_title)
        groupDividerView = view.findViewById(R.id.ot_grp_dtl_sg_div)
        detailLayout = view.findViewById(R.id.tv_grp_detail_lyt)

        consentOnCard = view.findViewById(R.id.tv_sg_card_on)
        consentOffCard = view.findViewById(R.id.tv_sg_card_off)
        consentOnCheckBox = view.findViewById(R.id.tv_consent_on_sg_cb)
        consentOffCheckBox = view.findViewById(R.id.tv_consent_off_sg_cb)
        statusOnText = view.findViewById(R.id.group_status_on_tv)
        statusOffText = view.findViewById(R.id.group_status_off_tv)
        legalDescText = view.findViewById(R.id.ot_iab_legal_desc_tv)
        alwaysActiveStatusText = view.findViewById(R.id.always_active_status_iab)
        consentCheckBox = view.findViewById(R.id.tv_consent_cb)
        legIntCheckBox = view.findViewById(R.id.tv_li_cb)
        backButton = view.findViewById(R.id.tv_sub_grp_back)
        vendorCountText = view.findViewById(R.id.sg_tv_vendor_count)

        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager = LinearLayoutManager(context)
        // Both cards, the back button and the three link buttons get this fragment as focus
        // listener, so onFocusChange can restyle each of them by view id.
        consentOnCard!!.onFocusChangeListener = this
        consentOffCard!!.onFocusChangeListener = this
        // The back button, legal text and link buttons share onKey; the two cards get their own
        // key lambdas below instead.
        backButton!!.setOnKeyListener(this)
        legalDescText!!.setOnKeyListener(this)
        backButton!!.onFocusChangeListener = this

        sdkListCard = view.findViewById(R.id.card_list_of_sdks_sg)
        sdkListButton = view.findViewById(R.id.list_of_sdks_sg_tv)

        partnersArrow = view.findViewById<ImageView>(R.id.ot_list_of_partners_arrow)
        policyArrow = view.findViewById(R.id.ot_list_of_policy_arrow)
        sdkArrow = view.findViewById(R.id.ot_sdk_list_arrow)

        // Any change to this box's checked state, including the ones made in code by
        // updateLegIntAndConsent, toggleFocusedConsent and onKey, writes legitimate interest for
        // the group straight to the SDK.
        legIntCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            sdk!!.updatePurposeLegitInterest(groupJson!!.optString("groupId"), isChecked)
        }


        partnersCard = view.findViewById(R.id.card_list_of_partners)
        partnersButton = view.findViewById(R.id.list_of_partners_tv)
        policyLinkCard = view.findViewById(R.id.card_list_of_policy_link)
        policyLinkButton = view.findViewById(R.id.list_of_policy_link_tv)

        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdkListButton!!.setOnKeyListener(this)
        sdkListButton!!.onFocusChangeListener = this
        // Only key code 23 with action 1 toggles consent and consumes the event; every other key
        // returns false so normal focus navigation still works.
        consentOnCard!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == 23 && event.action == 1) {
                toggleConsent()
                true
            } else {
                false
            }
        }
        // The off card reacts to the same key and action as the on card but routes to
        // toggleFocusedConsent, which acts on legitimate interest or the "off" box depending on
        // the layout.
        consentOffCard!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == 23 && event.action == 1) {
                toggleFocusedConsent()
                true
            } else {
                false
            }
        }

        backButton!!.setOnClickListener { dispatchSelection() }
        // Must run after every findViewById above, because bindViewData dereferences these views
        // with !!.
        bindViewData()

        val am: AccessibilityManager? =
            W().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Runs only when an accessibility manager exists and is enabled; the delegates below send
        // accessibility click actions to the same handlers as the keys.
        if (am != null && am.isEnabled) {

            net.sydalor.android.i7.u0.n(titleText!!, true)
            net.sydalor.android.i7.u0.n(subgroupTitleText!!, true)
            // The chain ends in !!, so with accessibility on, a missing back-button property
            // throws here.
            backButton!!.contentDescription = groupData?.uiProperty?.backButtonProperty?.contentDescription()!!
            net.sydalor.android.i7.u0.m(consentOnCard!!, GroupAccessibilityDelegate(this, 0))

            // An accessibility click on the off card does what the key lambda does; other actions
            // keep default handling.
            consentOffCard!!.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        toggleFocusedConsent()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }

            policyLinkButton!!.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        showGroupDetailsDialog()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            partnersButton!!.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        showVendorList()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
            sdkListButton!!.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        showSdkList()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            }
        }
        return view
    }

    /**
     * Re-syncs the check boxes from stored SDK state each time it runs. A status of 1 means on and
     * any other value means off; a legitimate-interest status of -1 leaves that box untouched.
     * Example: status -1 gives GONE, so updateLegIntAndConsent skips the leg-int box; status 0
     * gives VISIBLE and unchecks it.
     */
    override fun L() {
        super.L()

        val legIntStatus = sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
        val loiVisibility = if (legIntStatus != -1) View.VISIBLE else View.GONE

        // The toggle layout uses only consentCheckBox and legIntCheckBox, so it returns before the
        // paired-box logic below.
        if (groupData?.useToggleLayout == true) {
            updateLegIntAndConsent(loiVisibility, legIntStatus)
            return
        }

        val consentStatus = sdk?.getPurposeConsentLocal(groupJson!!.optString("groupId"))
        val isConsentOn = consentStatus == 1

        // In paired mode exactly one of the two boxes is checked afterwards: on when consent is 1,
        // off for any other value.
        if (useSingleToggle) {
            consentCheckBox?.isChecked = isConsentOn
        } else {
            if (isConsentOn) {
                consentOnCheckBox?.isChecked = true
                consentOffCheckBox?.isChecked = false
            } else {
                consentOffCheckBox?.isChecked = true
                consentOnCheckBox?.isChecked = false
            }
        }
    }

    override fun N() {
        super.N()
        // Does nothing when l0_2 or its window is null.
        l0_2?.window?.let { window ->
            val params = window.attributes

            // Docks the dialog at the start or end edge depending on TvUiHelper.alignStart, at the
            // configured width and full height.
            params.gravity = if (TvUiHelper.alignStart) {
                Gravity.START
            } else {
                Gravity.END
            }

            params.width = q().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            window.attributes = params

            TvUiHelper.configureWindow(window)

            // Apply background color from configuration
            val backgroundColor = groupData?.uiProperty?.backgroundColor
            // The background colour is read with !!, normalized by TvUiHelper, then parsed; a null
            // or unparseable value throws here.
            window.decorView.setBackgroundColor(
                Color.parseColor(
                    TvUiHelper.normalizeColor(backgroundColor!!)
                )
            )
        }
    }

    override fun Q(view: View, savedInstanceState: Bundle?) {

        TvUiHelper.prepareView(context, view)

        // Returns before the focus call if the back button was never found.
        val button = backButton ?: return
        FocusHelper.focusView(button, R.id.tv_sub_grp_back)
    }

    /**
     * Colours the consent (on) card for one focus state. Both colour-state entries hold the same
     * colour, so the box tint does not change with the checked state. Color.parseColor throws on
     * an invalid string, so both arguments must be valid colours.
     */
    fun applyOnCardColors(contentColor: String, backgroundColor: String) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor(contentColor),
            Color.parseColor(contentColor)
        )
        consentCheckBox!!.buttonTintList = ColorStateList(states, colors)
        consentOnCheckBox!!.buttonTintList = ColorStateList(states, colors)
        alwaysActiveStatusText!!.setTextColor(Color.parseColor(contentColor))
        statusOnText!!.setTextColor(Color.parseColor(contentColor))
        consentOnCard!!.setBackgroundColor(Color.parseColor(backgroundColor))

        TvUiHelper.applyStatusTextColor(statusOnText!!, contentColor)
    }

    /**
     * Off-card counterpart of applyOnCardColors; it also tints legIntCheckBox because the
     * single-box layout puts that box on the off card.
     */
    fun applyOffCardColors(contentColor: String, backgroundColor: String) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            Color.parseColor(contentColor),
            Color.parseColor(contentColor)
        )
        legIntCheckBox!!.buttonTintList = ColorStateList(states, colors)
        consentOffCheckBox!!.buttonTintList = ColorStateList(states, colors)
        statusOffText!!.setTextColor(Color.parseColor(contentColor))
        consentOffCard!!.setBackgroundColor(Color.parseColor(backgroundColor))

        TvUiHelper.applyStatusTextColor(statusOffText!!, contentColor)
    }

    /**
     * Sets the leg-int box only when the off card is visible, so a hidden card keeps its box
     * state; the consent box is always set, checked only when stored consent is 1.
     */
    fun updateLegIntAndConsent(loiVisibility: Int, legIntStatus: Int) {
        if (loiVisibility == View.VISIBLE) {
            legIntCheckBox!!.isChecked = legIntStatus == 1
        }
        val consentStatus = sdk?.getPurposeConsentLocal(groupJson!!.optString("groupId"))
        consentCheckBox!!.isChecked = consentStatus == 1
    }

    /**
     * The three callback methods are left empty here, so selection events do nothing on this
     * screen.
     */
    override fun onGroupSelected(position: Int) {}

    override fun onGroupStateChanged(selection: Int, consentOn: Boolean, legitInterestOn: Boolean) {}

    override fun onSelectionReset() {}

    override fun j0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.j0(savedInstanceState)
        // Focus goes to the consent card once the dialog is shown, so the first key press lands
        // there.
        dialog.setOnShowListener { consentOnCard?.requestFocus() }
        // The back key calls dispatchSelection and consumes the event, so the callback runs when
        // the dialog closes.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dispatchSelection()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Throws if groupData or its uiProperty is null. Unfocused views use the configured text
        // colour, or #696969 when it is null or empty, over a transparent background; focused
        // cards require non-null focused colours.
        val descriptionProperty = groupData?.uiProperty!!
        val contentColor = descriptionProperty.textStyle.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"
        val backgroundColor = transparentColor

        if (view.id == R.id.tv_sg_card_on) {
            if (hasFocus) {
                applyOnCardColors(
                    descriptionProperty.focusStyle.focusedTextColor!!,
                    descriptionProperty.focusStyle.focusedBackgroundColor!!
                )
            } else {
                applyOnCardColors(contentColor, backgroundColor)
            }
        }
        if (view.id == R.id.tv_sg_card_off) {
            if (hasFocus) {
                applyOffCardColors(
                    descriptionProperty.focusStyle.focusedTextColor!!,
                    descriptionProperty.focusStyle.focusedBackgroundColor!!
                )
            } else {
                applyOffCardColors(contentColor, backgroundColor)
            }
        }
        if (view.id == R.id.list_of_partners_tv) {
            TvUiHelper.applyButtonFocusStyle(hasFocus, partnersButton, descriptionProperty.focusStyle)
        }
        if (view.id == R.id.list_of_policy_link_tv) {
            TvUiHelper.applyButtonFocusStyle(hasFocus, policyLinkButton, descriptionProperty.focusStyle)
        }
        if (view.id == R.id.list_of_sdks_sg_tv) {
            TvUiHelper.applyButtonFocusStyle(hasFocus, sdkListButton, descriptionProperty.focusStyle)
        }
        // The back button uses its own TvUiHelper style call but the same text-colour fallback as
        // the cards.
        if (view.id == R.id.tv_sub_grp_back) {
            val textColor = descriptionProperty.textStyle.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"
            val buttonObject = descriptionProperty.focusStyle
            TvUiHelper.applyBackButtonStyle(hasFocus, buttonObject, backButton!!, textColor)
        }
    }

    /**
     * Handles keys for every view that shares this listener. Card branches act only when
     * TvUiHelper.resolveKeyAction returns 21; link buttons then open their dialog and consume the
     * key, while the back paths call dispatchSelection and fall through to return false.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // In paired mode a card only selects its own side and does nothing if that side is already
        // checked. The SDK write happens before the boxes are switched and selectedOption becomes
        // 1.
        if (!useSingleToggle) {
            if (v.id == R.id.tv_sg_card_on && TvUiHelper.resolveKeyAction(keyCode, event) == 21) {
                if (!consentOnCheckBox!!.isChecked) {
                    sendConsentUpdate(true)
                    consentOnCheckBox!!.isChecked = true
                    consentOffCheckBox!!.isChecked = false
                    selectedOption = 1
                }
            } else if (v.id == R.id.tv_sg_card_off && TvUiHelper.resolveKeyAction(keyCode, event) == 21) {
                if (!consentOffCheckBox!!.isChecked) {
                    sendConsentUpdate(false)
                    consentOnCheckBox!!.isChecked = false
                    consentOffCheckBox!!.isChecked = true
                    selectedOption = 1

                }
            }
            // Runs after every key in paired mode, not only key action 21, attaching
            // GroupAccessibilityDelegate with 1 and 2 and sending a content-changed event.
            net.sydalor.android.i7.u0.m(statusOnText!!, GroupAccessibilityDelegate(this, 1))
            net.sydalor.android.i7.u0.m(statusOffText!!, GroupAccessibilityDelegate(this, 2))
            statusOnText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            if (v.id == R.id.tv_sg_card_on && TvUiHelper.resolveKeyAction(
                    keyCode,
                    event
                ) == 21
            ) {
                // In single-box mode the on card flips consent and writes the new state to the
                // SDK.
                val newState = !consentCheckBox!!.isChecked
                consentCheckBox!!.isChecked = newState
                sendConsentUpdate(newState)
            } else if (v.id == R.id.tv_sg_card_off && TvUiHelper.resolveKeyAction(keyCode, event) == 21) {
                // Only flips the box; the change listener set when the view is built writes the
                // new legitimate-interest state.
                legIntCheckBox!!.isChecked = !legIntCheckBox!!.isChecked
            }
        }

        if (v.id == R.id.list_of_partners_tv && TvUiHelper.resolveKeyAction(
                keyCode, event
            ) == 21
        ) {
            showVendorList()
            return true
        }

        if (v.id == R.id.list_of_policy_link_tv && TvUiHelper.resolveKeyAction(
                keyCode, event
            ) == 21
        ) {
            showGroupDetailsDialog()
            return true
        }
        // Both the back-button action and a back key with action 1 call dispatchSelection but
        // still return false.
        if (v.id == R.id.tv_sub_grp_back && TvUiHelper.resolveKeyAction(keyCode, event) == 21) {
            dispatchSelection()
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == 1) {
            dispatchSelection()
        }
        if (v.id == R.id.list_of_sdks_sg_tv && TvUiHelper.resolveKeyAction(keyCode, event) == 21) {
            showSdkList()
            return true
        }

        return false
    }

    /**
     * Writes consent for this group to the SDK. Non-IAB purposes, where isIabPurpose is absent or
     * false, are also passed to ConsentUpdater; IAB purposes get only the direct SDK write. Throws
     * if groupJson or sdk is null.
     */
    fun sendConsentUpdate(isOn: Boolean) {
            OTLogger.d("OneTrust",
                6,
                "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
            val groupIdVal = groupJson!!.optString("groupId")!!
            sdk!!.updatePurposeConsent(groupIdVal, isOn)
            val isIabPurpose = groupJson!!.optBoolean("isIabPurpose")
            if (!isIabPurpose) {
                ConsentUpdater(W())
                    .updateGroupConsent(sdk!!, groupIdVal, isOn)
            }
    }

    fun dispatchSelection() {
        // Reads the stored states rather than the check boxes, so the callback receives what the
        // SDK holds; a value of 1 counts as on.
        val consentOn = sdk!!.getPurposeConsentLocal(groupJson!!.optString("groupId")) == 1
        val legIntOn = sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId")) == 1
        ((adapterHolder!!.adapter as SubgroupAdapter).callback as GroupSelectionCallback)
            .onGroupStateChanged(selectedOption, consentOn, legIntOn)
        // e0 is called only after the callback has received the state.
        e0()
    }

    /**
     * Fills and shows the views from groupJson, groupData and the derived groupModel. The order
     * matters because later steps override visibility set by earlier ones: cards first, then
     * always-active text, then the layout mode. Throws if groupModel is null, so groupJson must be
     * set first.
     */
    fun bindViewData() {
        groupModel = groupJson?.let { GroupModelMapper.fromJson(it) }

        // Example: with useToggleLayout false and consentTitle null or empty, the result is false
        // and the paired on/off layout is used; a non-empty consentTitle or the toggle layout
        // gives the single box.
        useSingleToggle = if (groupData?.useToggleLayout == true) true
        else !groupData?.contentProperty?.consentTitle.isNullOrEmpty()
        ViewUtils.setHtmlText(
            W(),
            titleText!!,
            groupJson?.optString("groupName")
        )
        if (LayoutDirectionHelper.isRightToLeft(W())) {
            titleText!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }


        statusOnText!!.text = groupData?.contentProperty?.statusOnLabel
        statusOffText!!.text = groupData?.contentProperty?.statusOffLabel

        legalDescText!!.visibility = View.GONE
        descriptionText!!.visibility = View.GONE

        // IAB groups with a non-empty legal description show it in place of the group description;
        // all other groups show groupDescription.
        if (groupModel?.isIab!! &&
            !InternalUtils.isEmptyValue(groupJson!!.optString("descriptionLegal"))
        ) {
            legalDescText!!.visibility = View.VISIBLE
            ViewUtils.setHtmlText(
                W(),
                legalDescText!!,
                groupJson?.optString("descriptionLegal")
            )
            if (LayoutDirectionHelper.isRightToLeft(W())) {
                legalDescText!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        } else {
            descriptionText!!.visibility = View.VISIBLE
            ViewUtils.setHtmlText(
                W(),
                descriptionText!!,
                groupJson?.optString("groupDescription")
            )
            if (LayoutDirectionHelper.isRightToLeft(W())) {
                descriptionText!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        partnersButton!!.text = groupData?.contentProperty?.partnersLink?.label?.text
        policyLinkButton!!.text = groupData?.contentProperty?.policyLink?.label?.text
        partnersCard!!.visibility = View.GONE
        policyLinkCard!!.visibility = View.GONE

        // Both link cards start hidden; partners is shown only for IAB groups with a non-empty
        // label, policy only when showPolicyLink is set and its label is non-empty.
        if (groupModel?.isIab!! && !groupData?.contentProperty?.partnersLink?.label?.text.isNullOrEmpty()) {
            partnersCard!!.visibility = View.VISIBLE
        }
        if (groupModel?.showPolicyLink!! && !groupData?.contentProperty?.policyLink?.label?.text.isNullOrEmpty()) {
            policyLinkCard!!.visibility = View.VISIBLE
        }

        backButton!!.visibility = View.VISIBLE

        try {
            val vendorInfo = groupJson?.optString("vendorsLinkedInfo")
            // The vendor count text is shown only for a non-empty vendorsLinkedInfo, and its
            // colour comes from vendorCountStyle with !!, so a missing colour throws while the
            // text is present.
            if (!InternalUtils.isEmptyValue(vendorInfo)) {
                ViewUtils.setHtmlText(W(), vendorCountText!!, vendorInfo)
                if (LayoutDirectionHelper.isRightToLeft(W())) {
                    vendorCountText!!.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                vendorCountText!!.visibility = View.VISIBLE
                vendorCountText!!.setTextColor(
                    Color.parseColor(groupData?.contentProperty?.vendorCountStyle?.textColor!!)
                )
            } else {
                vendorCountText!!.visibility = View.GONE
            }

        } catch (e: JSONException) {
            InternalHelper.logError("json exception on vendor count calculation", e.message, "TVPCDetail")
        }


        // Throws if uiProperty or its backgroundColor is null; the normalized value is kept in
        // backgroundHex.
        val descProp = groupData?.uiProperty!!
        val bgHex = TvUiHelper.normalizeColor(descProp.backgroundColor!!)
        backgroundHex = bgHex

        // Text colour shared by titles, divider, arrows and unfocused cards; it falls back to
        // #696969 when null or empty.
        val rawStroke = descProp.textStyle.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"

        // set text color on the description and title views
        descriptionText!!.setTextColor(Color.parseColor(rawStroke))
        titleText!!.setTextColor(Color.parseColor(rawStroke))

        detailLayout!!.setBackgroundColor(Color.parseColor(backgroundHex))
        groupDividerView!!.setBackgroundColor(Color.parseColor(rawStroke))
        subgroupTitleText!!.setTextColor(Color.parseColor(rawStroke))
        legalDescText!!.setTextColor(Color.parseColor(rawStroke))


        TvUiHelper.applyButtonFocusStyle(false, partnersButton, descProp.focusStyle)
        TvUiHelper.applyButtonFocusStyle(false, policyLinkButton, descProp.focusStyle)

        TvUiHelper.applyButtonFocusStyle(false, sdkListButton, descProp.focusStyle)
        // Puts both cards in their unfocused colours before any focus change arrives.
        applyOnCardColors(rawStroke, transparentColor)
        applyOffCardColors(rawStroke, transparentColor)
        partnersArrow!!.drawable.setTint(Color.parseColor(rawStroke))
        sdkArrow!!.drawable.setTint(Color.parseColor(rawStroke))
        policyArrow!!.drawable.setTint(Color.parseColor(rawStroke))

        val backTextColor = descProp.textStyle.textColor?.takeIf { it.isNotEmpty() } ?: "#696969"
        TvUiHelper.applyBackButtonStyle(false, descProp.focusStyle, backButton!!, backTextColor)

        // Card visibility starts hidden; the on card is shown when the group is always active or
        // has a consent toggle, and the off card only for IAB groups with legitimate interest.
        val model = groupModel!!
        val toggleValue = model.hasConsentToggle
        consentOnCard!!.visibility = View.GONE
        consentOffCard!!.visibility = View.GONE

        if (model.isAlwaysActive || toggleValue) consentOnCard!!.visibility = View.VISIBLE

        if (model.isIab) {
            if (toggleValue) consentOnCard!!.visibility = View.VISIBLE
            if (model.hasLegitInterest) consentOffCard!!.visibility = View.VISIBLE
        }

        // The back button's down target is chosen from the on card's visibility at this point; the
        // steps below can still hide or show the cards.
        if (consentOnCard!!.visibility == View.VISIBLE) {
            backButton!!.nextFocusDownId = R.id.tv_sg_card_on
        } else {
            backButton!!.nextFocusDownId = R.id.tv_category_desc
        }

        if (model.isIab) {
            if (!groupData?.contentProperty?.partnersLink?.label?.text.isNullOrEmpty()) {
                partnersCard!!.visibility = View.VISIBLE
            }
        }
        // Unlike the earlier check, this sets the policy card visible whenever showPolicyLink is
        // true, whatever its label.
        if (model.showPolicyLink) {
            policyLinkCard!!.visibility = View.VISIBLE
        }

        // The SDK list link appears only when the group has SDKs and the SDK list is enabled.
        sdkListCard!!.visibility = if (model.hasSdks && model.sdkListEnabled) View.VISIBLE else View.GONE
        sdkListButton!!.text = groupData?.contentProperty?.sdkListLink?.label?.text

        // An always-active group with non-empty text hides both cards and shows that text,
        // coloured from textColor or Color.GRAY; with empty text, the cards keep the visibility
        // set above.
        if (groupModel?.isAlwaysActive == true) {
            val detailProperty = groupData?.uiProperty!!
            val alwaysActiveText = detailProperty.alwaysActiveStyle.text
            if (!InternalUtils.isEmptyValue(alwaysActiveText)) {
                consentOnCard?.visibility = View.GONE
                consentOffCard?.visibility = View.GONE
                alwaysActiveStatusText?.visibility = View.VISIBLE
                alwaysActiveStatusText?.text = alwaysActiveText
                alwaysActiveStatusText?.setTextColor(
                    ColorParser.parseOrDefault(
                        Color.GRAY,
                        detailProperty.textStyle.textColor
                    )
                )
            }
        } else {
            val currentModel = groupModel!!
            // Single-box mode: the on card carries consentCheckBox, labelled from consentLabel in
            // the toggle layout or consentTitle otherwise. The off card carries legIntCheckBox.
            if (useSingleToggle) {
                consentOnCheckBox!!.visibility = View.GONE
                consentOffCheckBox!!.visibility = View.GONE
                statusOnText?.text = if (groupData?.useToggleLayout == true) {
                    groupData?.consentLabel
                } else {
                    groupData?.contentProperty?.consentTitle
                }
                statusOffText!!.text = groupData!!.legitInterestLabel

                val legIntStatus = sdk!!.getPurposeLegitInterestLocal(
                    groupJson!!.optString("groupId")
                )
                // Example: hasLegitInterest true but no legIntStatus key in groupJson gives GONE,
                // so both the off card and its box are hidden and the leg-int box is left as is.
                val offCardVisibility =
                    if (currentModel.hasLegitInterest && groupJson!!.has("legIntStatus")) View.VISIBLE else View.GONE
                consentOffCard!!.visibility = offCardVisibility
                legIntCheckBox!!.visibility = offCardVisibility
                consentCheckBox!!.visibility = View.VISIBLE
                updateLegIntAndConsent(offCardVisibility, legIntStatus)
            } else {
                consentOnCheckBox?.visibility = View.VISIBLE
                consentOffCheckBox?.visibility = View.VISIBLE
                consentCheckBox?.visibility = View.GONE
                legIntCheckBox?.visibility = View.GONE

                // Paired mode: a consentToggleStatus of -1 hides both cards; any other value shows
                // them.
                val groupParentObject = groupJson
                val cardVisibility =
                    if (groupParentObject != null && groupParentObject.optInt("consentToggleStatus") == -1) View.GONE else View.VISIBLE
                if (!useSingleToggle && !currentModel.isAlwaysActive) {
                    consentOnCard?.visibility = cardVisibility
                    consentOffCard?.visibility = cardVisibility
                }
            }
        }


        subgroupTitleText!!.visibility = View.GONE
        groupDividerView!!.visibility = partnersCard!!.visibility
        groupDividerView!!.visibility = policyLinkCard!!.visibility
        // The subgroup list is built only when subgroups are enabled and childrenExpanded is
        // false; the children array is read with !!, so it must exist then. The divider then
        // follows the off card's visibility, and is hidden otherwise.
        if (!childrenExpanded && groupData?.groupSettings?.showSubgroups == true) {
            val childrenArray = groupJson!!.optJSONArray("children")

            subgroupAdapter = SubgroupAdapter(
                childrenArray!!,
                W(),
                sdk!!,
                this,
                groupData!!,
                0,
                subgroupToggleMode,
                160
            )
            subgroupList!!.adapter = subgroupAdapter
            subgroupTitleText!!.text = groupData?.contentProperty?.subgroupTitle

            subgroupTitleText!!.visibility = View.VISIBLE

            groupDividerView!!.visibility = consentOffCard!!.visibility

        } else {
            groupDividerView!!.visibility = View.GONE
        }
    }

    /**
     * Opens the group illustration dialog unless F returns a fragment for the tag whose v() is
     * true. Nothing is shown when groupJson is null.
     */
    fun showGroupDetailsDialog() {
        val fm = k()
        val fragment = fm.F("right_docked_dialog")

        if (fragment == null || !fragment.v()) {

            val dialogFragment = groupJson?.let { json ->
                GroupIllustrationFragment().apply {
                    Z(Bundle().apply {
                        putString("TVIllustration", "GroupDetails")
                    })
                    // refreshContent runs only when the new fragment already held a detailJson
                    // before this assignment.
                    val hadJson = detailJson != null
                    detailJson = json
                    if (hadJson) {
                        refreshContent()
                    }
                }
            }
            dialogFragment?.detailData = groupData

            dialogFragment?.let { ViewUtils.showDialog(it, fm, "") }
        }
    }

    /**
     * Opens the vendor list for this group. It returns early if F returns an existing fragment
     * whose v() is true, or if a launch is still pending; otherwise it sets the pending flag,
     * builds the fragment and clears the flag after a delay.
     */
    fun showVendorList() {
        val fm = k()

        // Check if vendor list fragment is already showing
        val existingVendorList = fm.F("OT_VENDOR_LIST")
        if (existingVendorList != null && existingVendorList.v()) {
            OTLogger.d("TVPCDetail", 3, "Vendor list fragment already showing, ignoring duplicate request")
            return
        }

        // Check if we're already launching a vendor list
        if (vendorListLaunching) {
            OTLogger.d("TVPCDetail", 3, "Vendor list launch already in progress, ignoring duplicate request")
            return
        }

        // Set launching flag
        vendorListLaunching = true

        // Maps this group's id to its type so the vendor list gets the group context; it stays
        // empty when either value is null.
        val parentObjectMap: MutableMap<String, String> = HashMap()
        val groupIdVal = groupJson?.optString("groupId")
        if (groupIdVal != null) {
            val groupType = groupJson?.optString("type")
            if (groupType != null) {
                parentObjectMap[groupIdVal] = groupType
            }
        }

        val sdkInstance = sdk
        // With a null sdk no fragment is built or shown, but the launching flag was already set
        // and is still cleared later.
        var listFragment: VendorListFragment? = null
        if (sdkInstance != null) {
            listFragment = VendorListFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            listFragment.Z(args)

            listFragment.listener = null
            listFragment.selectionListener = null
            listFragment.sdk = sdkInstance
            listFragment.vendorUtils = sdkInstance.getOtVendorUtils()
            listFragment.fromGroupDetail = true
            listFragment.groupTypeMap = parentObjectMap
            listFragment.vendorMode = "iab"
            listFragment.selectedGroupIds = null
        }

        if (listFragment != null) {
            ViewUtils.showDialog(listFragment, k(), "OT_VENDOR_LIST")
        }

        // Reset launching flag after a delay
        J?.postDelayed({
            // The reset runs 500 ms after posting and only if J is non-null; otherwise the flag
            // stays true and every later call returns early.
            vendorListLaunching = false
        }, 500)
    }

    /**
     * Works like showVendorList, using its own tag and sdkListLaunching flag, but passes a
     * single-element list of group ids.
     */
    fun showSdkList() {
        val fm = k()

        // Check if SDK list fragment is already showing
        val existingSdkList = fm.F("OT_SDK_LIST")
        if (existingSdkList != null && existingSdkList.v()) {
            OTLogger.d("TVPCDetail", 3, "SDK list fragment already showing, ignoring duplicate request")
            return
        }

        // Check if we're already launching a SDK list
        if (sdkListLaunching) {
            OTLogger.d("TVPCDetail", 3, "SDK list launch already in progress, ignoring duplicate request")
            return
        }

        // Set launching flag
        sdkListLaunching = true

        val groupIds = ArrayList<String>()
        val groupIdVal = groupJson?.optString("groupId")
        if (groupIdVal != null) {
            groupIds.add(groupIdVal)
        }

        val sdkInstance = sdk
        var listFragment: TVPCSDKListFragment? = null
        if (sdkInstance != null) {
            listFragment = TVPCSDKListFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_SDK_LIST")
            listFragment.Z(args)

            listFragment.listener = null
            listFragment.groupIds = groupIds
            listFragment.sdk = sdkInstance

            listFragment.selectionListener = null
            listFragment.dismissListener = null
        }

        // These values are set on the class, not on the instance, before the dialog is shown, so
        // every TVPCSDKListFragment sees the values from the latest call, even when sdk was null
        // and nothing opened.
        TVPCSDKListFragment.uiProperty = groupData?.uiProperty
        TVPCSDKListFragment.useToggleLayout = groupData?.useToggleLayout == true
        TVPCSDKListFragment.groupData = groupData

        if (listFragment != null) {
            ViewUtils.showDialog(listFragment, k(), "OT_SDK_LIST")
        }

        // Reset launching flag after a delay
        J?.postDelayed({
            // Cleared 500 ms later, under the same condition on J as the vendor list flag.
            sdkListLaunching = false
        }, 500)
    }

    // Toggles the off card: legitimate interest in single-toggle mode, otherwise selects "off"
    fun toggleFocusedConsent() {
        if (useSingleToggle) {
            val legIntBox = legIntCheckBox
            if (legIntBox != null) {
                legIntBox.isChecked = !legIntBox.isChecked
            }
        } else {
            val offBox = consentOffCheckBox
            // In paired mode nothing happens when "off" is already checked; otherwise the SDK
            // write comes first, then the boxes switch and selectedOption becomes 1.
            if (offBox != null && !offBox.isChecked) {
                sendConsentUpdate(false)
                consentOnCheckBox?.isChecked = false
                offBox.isChecked = true
                selectedOption = 1
            }
        }
    }

    /**
     * Acts on the on card. In single-box mode it flips consent and writes the new state; in paired
     * mode it selects "on" only if it is not already checked, writing to the SDK first.
     */
    fun toggleConsent() {
        if (useSingleToggle) {
            val newState = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = newState
            sendConsentUpdate(newState)
            // Example: 0 or 1 become 1, while 2 becomes 3.
            selectedOption = if (selectedOption > 1) 3 else 1
        } else {
            val onBox = consentOnCheckBox
            if (onBox != null && !onBox.isChecked) {
                sendConsentUpdate(true)
                onBox.isChecked = true
                consentOffCheckBox?.isChecked = false
                selectedOption = 1
            }
        }
    }
}
