/*
 * Shows one vendor's name, privacy notice link and consent checkbox on a TV screen, driven by
 * D-pad keys. onCreateView inflates the layout, reads VendorData through UiDataMapper, collects
 * the views into focusableViews, wires key and focus listeners to this fragment, and fills texts
 * and colors from the vendorDetails JSON and the shared companion uiProperties. onViewCreated then
 * sets the margin and accessibility behaviour. vendorDetails, isTvMode, savedFocusId and
 * uiProperties are read during view creation, so they must be set before it. Key presses either
 * stay here (toggle consent, open the QR dialog) or go to listener.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener2
import com.lansano.otpublishers.headless.Internal.Helper.ThemeHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTCommonUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.fragments.ConsentCheckListener
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorUIProperty
import com.lansano.otpublishers.headless.cmp.UiDataMapper
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorData
import com.lansano.otpublishers.headless.cmp.ui.tv.TvFocusTracker
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorQrCodeFragment
import mnn.Android.R
import net.sydalor.android.focus.FocusHelper
import net.sydalor.android.locale.RtlHelper
import net.sydalor.android.overlay.HtmlFormatter
import net.sydalor.android.uiutil.UiHelper
import org.json.JSONObject
import androidx.fragment.app.Fragment

class VendorDetailsTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Set in onCreate from getContext(); when it is null, onCreateView returns the bare layout and
     * skips all wiring.
     */
    @JvmField
    var context: Context? = null
    @JvmField
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Read for "name", "policyUrl" and "consentStatus". If it is null or empty, or has an
     * "IS_EMPTY_OBJECT" key, the details layout is hidden.
     */
    @JvmField
    var vendorDetails: JSONObject? = null
    /**
     * Receives onDetailsKeyEvent and restoreVendorListFocus from onKey. When it is null, those
     * keys are still consumed.
     */
    @JvmField
    var listener: VendorListFragment? = null
    @JvmField
    var eventListener: OTEventListener2? = null
    lateinit var tvVendorName: TextView
    lateinit var tvPolicyUrl: Button
    /**
     * Set to false just before the checkbox is filled from the stored status, and to true just
     * before a key-driven toggle. Both changes reach the ConsentCheckListener attached in
     * onCreateView.
     */
    @JvmField
    var consentUpdated: Boolean = true
    lateinit var consentToggleLabel: TextView
    lateinit var vendorDetailLyt: RelativeLayout
    lateinit var consentCard: LinearLayout
    lateinit var consentCheckbox: CheckBox
    /**
     * Derived from the screen background by KeyEventHelper.toCardColor and used as the unfocused
     * consent card background.
     */
    @JvmField
    var cardColor: String? = null
    /**
     * Filled in a fixed order during onCreateView. When accessibility is on, each entry gets a
     * next-focus target and the focus redirector.
     */
    @JvmField
    val focusableViews = arrayListOf<View>()
    @JvmField
    var vendorUiProperty: VendorUIProperty? = null
    lateinit var nestedScrollView: ScrollView

    @JvmField
    var vendorData: VendorData? = null

    /**
     * Read in both onCreateView and onViewCreated, so it must be set before the view is created.
     */
    @JvmField
    var isTvMode: Boolean = false

    /**
     * A value of -1 means no saved id; the consent card then points its up-focus at itself.
     */
    @JvmField
    var savedFocusId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In this early return, none of the lateinit view fields are assigned.
        val context = this.context
            ?: return inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)

        val vendorDetailsView =
            if (OTCommonUtils.shouldWrapTheme(context)) {
                ThemeHelper.themedInflater(context, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                    .inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
            } else {
                inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
            }

        // The mapper's vendorData supplies the privacy notice text and the VendorUIProperty used
        // for labels and the background.
        val mapper = UiDataMapper(context, 22, 1)

        vendorData = mapper.readVendorData()
        vendorUiProperty = vendorData?.uiProperty

        tvVendorName = vendorDetailsView.findViewById(R.id.vendor_name_tv)
        focusableViews.add(tvVendorName)
        tvPolicyUrl = vendorDetailsView.findViewById(R.id.vendors_privacy_notice_tv)
        focusableViews.add(tvPolicyUrl)
        vendorDetailLyt = vendorDetailsView.findViewById(R.id.vd_linearLyt_tv)
        focusableViews.add(vendorDetailLyt)
        consentCard = vendorDetailsView.findViewById(R.id.tv_vd_card_consent)
        focusableViews.add(consentCard)
        consentToggleLabel = vendorDetailsView.findViewById(R.id.vd_consent_label_tv)
        focusableViews.add(consentToggleLabel)
        consentCheckbox = vendorDetailsView.findViewById(R.id.tv_vd_consent_cb)
        focusableViews.add(consentCheckbox)
        nestedScrollView = vendorDetailsView.findViewById(R.id.bg_main)
        focusableViews.add(nestedScrollView)

        // Outside TV mode, each view's next target is the tracker's last focused id, or the
        // confirm button when the tracker reports -1. In TV mode, each view targets its own id.
        if (UiHelper.isAccessibilityEnabled(context)) {
            focusableViews.forEach {
                FocusHelper.setNextFocusTarget(
                    it,
                    if (!isTvMode) {
                        TvFocusTracker.lastFocusedId().takeIf { id2 -> id2 != -1 }
                            ?: R.id.tv_btn_vl_confirm
                    } else {
                        it.id
                    }
                )
            }
            focusableViews.forEach {
                FocusHelper.setFocusRedirector(it, R.id.vl_focus_redirector)
            }
        }

        consentCheckbox.setOnCheckedChangeListener(ConsentCheckListener(this))

        consentCard.setOnKeyListener(this)
        consentCard.onFocusChangeListener = this
        tvPolicyUrl.setOnKeyListener(this)
        tvPolicyUrl.onFocusChangeListener = this

        vendorDetailsView.findViewById<View>(R.id.ot_vendors_privacy_li_notice_tv_layout).visibility = View.GONE //Hiding LI link

        //Hiding sections not shown in this screen
        vendorDetailsView.findViewById<View>(R.id.tv_vd_card_li).visibility = View.GONE
        vendorDetailsView.findViewById<View>(R.id.vd_purpose_rv).visibility = View.GONE
        vendorDetailsView.findViewById<View>(R.id.cookie_duration_RL).visibility = View.GONE

        // In TV mode, down from the privacy notice goes to the last focused id or the confirm
        // button. Otherwise it points to itself, so focus stays there.
        if (isTvMode) {
            tvPolicyUrl.nextFocusDownId =
                TvFocusTracker.lastFocusedId().takeIf { it != -1 } ?: R.id.tv_btn_vl_confirm
        } else {
            tvPolicyUrl.nextFocusDownId = R.id.vendors_privacy_notice_tv
        }

        // Only a saved id in TV mode is used. Otherwise up-focus stays on the card itself.
        // onViewCreated clears this to -1 when an accessibility service is present.
        consentCard.nextFocusUpId =
            if (savedFocusId != -1 && isTvMode) savedFocusId else R.id.tv_vd_card_consent

        nestedScrollView.isSmoothScrollingEnabled = true

        tvVendorName.text = vendorDetails?.optString("name")

        if (RtlHelper.isRtl(requireContext())) {
            tvVendorName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START //RTL
        }

        tvPolicyUrl.text = vendorData?.privacyNoticeText

        consentToggleLabel.text = vendorUiProperty?.consentLabelProperty?.text

        consentCard.visibility = View.VISIBLE
        consentUpdated = false
        // optInt gives 0 for a missing key, so only a status of exactly 1 shows as checked.
        consentCheckbox.isChecked = vendorDetails?.optInt("consentStatus") == 1

        //Applying Screen background
        vendorUiProperty?.backgroundColor?.let { bgColor ->
            cardColor = KeyEventHelper.toCardColor(bgColor)
            vendorDetailLyt.setBackgroundColor(Color.parseColor(bgColor))
        }

        // Title colors and the focus style are applied only when the title color is non-empty.
        uiProperties.titleTextProperty.textColor?.takeIf { it.isNotEmpty() }?.let { titleColor ->
            tvVendorName.setTextColor(Color.parseColor(titleColor))
            tvPolicyUrl.setTextColor(Color.parseColor(titleColor))

            applyColors(titleColor, cardColor)

            val buttonProperties = uiProperties.confirmMyChoiceProperty
            KeyEventHelper.applyFocusStyle(false, tvPolicyUrl, buttonProperties)
        }

        // Hide the details layout when there is no vendor data to show
        if (vendorDetails == null || vendorDetails?.has("IS_EMPTY_OBJECT") == true || vendorDetails?.length() == 0) {
            OTLogger.d("TV", 3, "vendorDetails is empty")
            vendorDetailsView.findViewById<View>(R.id.vd_linearLyt_tv).visibility = View.GONE
        }
        return vendorDetailsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        KeyEventHelper.setupView(context, view)

        // Adjust the right margin for tvMode
        if (this::vendorDetailLyt.isInitialized) {
            // For example, TV mode gives marginEnd 0; otherwise it gets the ot_tv_margin_secondary
            // dimension in pixels.
            val marginEnd = if (isTvMode) 0 else {
                resources.getDimensionPixelSize(R.dimen.ot_tv_margin_secondary)
            }
            val params = vendorDetailLyt.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginEnd = marginEnd
            vendorDetailLyt.layoutParams = params
        }

        val context = this.context
        if (context != null) {
            // Without an accessibility service, the name is made non-focusable for accessibility,
            // and the method returns before the label link and delegates are set.
            if (UiHelper.getAccessibilityService(context) == null) {
                UiHelper.setAccessibilityFocusable(tvVendorName, false)
                return
            }
            consentCard.nextFocusUpId = -1
            UiHelper.setAccessibilityFocusable(tvVendorName, true)
        }
        consentToggleLabel.labelFor = consentCheckbox.id
        tvPolicyUrl.setAccessibilityDelegate(VendorListAccessibilityDelegate(this, 0))
        consentCard.setAccessibilityDelegate(VendorListAccessibilityDelegate(this, 1))
    }

    /**
     * Prefers the consent card, which onCreateView always makes visible. It falls back to the
     * privacy notice only when the card is hidden and the notice text is non-empty.
     */
    fun requestInitialFocus() {
        if (consentCard.visibility == View.VISIBLE) {
            consentCard.requestFocus()
        } else if (!OTCommonUtils.isNullOrEmpty(tvPolicyUrl.text.toString())) {
            tvPolicyUrl.requestFocus()
        }
    }

    //Applying UI properties
    fun applyColors(titleColor: String?, bgColor: String?) {
        // The checked state and the default state get the same color, so the checkbox tint does
        // not change when it is toggled.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        if (!titleColor.isNullOrEmpty()) {
            val colors = intArrayOf(
                Color.parseColor(titleColor),
                Color.parseColor(titleColor)
            )
            HtmlFormatter.setCheckBoxTint(states, colors, consentCheckbox)
            consentToggleLabel.setTextColor(Color.parseColor(titleColor))
        }
        if (!bgColor.isNullOrEmpty()) {
            consentCard.setBackgroundColor(
                Color.parseColor(bgColor)
            )
        }
    }

    /**
     * The consent card switches to the button's focus colors while focused. Losing focus restores
     * the title color and cardColor.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val buttonProperties = uiProperties.confirmMyChoiceProperty
        if (view.id == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                applyColors(buttonProperties?.focusTextColor, buttonProperties?.focusBackgroundColor)
            } else {
                applyColors(uiProperties.titleTextProperty?.textColor, cardColor)
            }
        }
        if (view.id == R.id.vendors_privacy_notice_tv) {
            KeyEventHelper.applyFocusStyle(hasFocus, tvPolicyUrl, buttonProperties)
        }
    }

    /**
     * The consent toggle branch does not return, so that key still passes through the when checks
     * below.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {

        if (view.id == R.id.tv_vd_card_consent &&
            KeyEventHelper.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            consentUpdated = true
            consentCheckbox.isChecked = !consentCheckbox.isChecked
        }

        //redirect to Privacy policy url
        if (view.id == R.id.vendors_privacy_notice_tv &&
            KeyEventHelper.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {

            // The dialog receives the policy URL as its QR data and the privacy notice text as its
            // vendor name. Its static propertyConfig is set before show.
            val privacyPolicyUrl = vendorDetails?.optString("policyUrl")
            val vendorName = vendorData?.privacyNoticeText
            val qrCodeFragment = TvVendorQrCodeFragment().apply {
                arguments = Bundle().apply { putString("OTTVQrCode", "QRCode") }
                qrCodeData = privacyPolicyUrl
                this.vendorName = vendorName
            }
            TvVendorQrCodeFragment.propertyConfig = uiProperties
            qrCodeFragment.show(parentFragmentManager, "QRCode")
            return true
        }
        when {
            // The raw back key acts only on key up and is forwarded as code 24, the same as a
            // resolved code 24.
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                listener?.onDetailsKeyEvent(24)
                return true
            }

            KeyEventHelper.resolveKeyCode(keyCode, event) == 24 -> {
                listener?.onDetailsKeyEvent(24)
                return true
            }

            // List focus is restored before the right key is forwarded to the listener.
            KeyEventHelper.resolveKeyCode(keyCode, event) == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                listener?.restoreVendorListFocus()
                listener?.onDetailsKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Shared by every instance and handed to the QR dialog. It must hold the title and button
         * properties before onCreateView runs.
         */
        @JvmField
        var uiProperties = PCUIProperty()
    }

}
