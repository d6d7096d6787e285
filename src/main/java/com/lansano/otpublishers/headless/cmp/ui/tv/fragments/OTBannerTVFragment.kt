/*
 * Builds a D-pad driven TV banner screen. E inflates the layout and fills the titles and
 * description texts from bannerUiProperty. It then sorts the accept, reject, preference and
 * vendor-list buttons by their configured positions into either a bottom row or a right-hand row,
 * and styles the logo, the close controls and the optional QR code. Focus is routed by hand:
 * focusableViews holds the content views whose left, right, down and forward targets E and Q
 * rewrite. Key and focus events from the buttons return to onKey and onFocusChange, which restyle
 * the control and pass left presses to navigationCallback. E dereferences fragmentActivity with
 * !!, so D must have stored it first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

import java.net.MalformedURLException
import java.net.URL

import mnn.Android.R

import net.sydalor.android.accessibility.AccessibilityHelper
import net.sydalor.android.adshield.TextProperty
import net.sydalor.android.color.ColorParser
import net.sydalor.android.util3.CookieParser
import net.sydalor.android.ui4.PageTypes
import net.sydalor.android.network.ResultChecks
import net.sydalor.android.parse.BooleanParser
import net.sydalor.android.session.SessionBinder
import androidx.appcompat.view.ContextThemeWrapper
import net.sydalor.android.uiutil.UiHelper
import net.sydalor.android.view.ViewAccessibility

/**
 * Implements both the key listener and the focus-change listener itself, so one instance receives
 * the events of every control that E registers it on.
 */
internal class OTBannerTVFragment : androidx.fragment.app.Fragment(), View.OnKeyListener,
    View.OnFocusChangeListener {

    /**
     * Every lateinit view below is assigned in E by findViewById. Reading one before E has run
     * throws, which is why hideProgressBar wraps its access in a try.
     */
    lateinit var bannerBGLayout: RelativeLayout

    lateinit var nestedScrollView: NestedScrollView

    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView
    lateinit var btnAcceptTV: Button
    lateinit var btnRejectTV: Button
    lateinit var btnManagePrefTV: Button
    lateinit var buttonLayoutBottom: LinearLayout
    lateinit var buttonLayoutBottomDivider: View
    lateinit var linearLayoutButtonRight: LinearLayout
    lateinit var closeLayout: LinearLayout
    lateinit var btnVendorListLinkTV: Button
    lateinit var bannerLogo: ImageView
    lateinit var bannerClose: ImageButton
    lateinit var btnCloseText: Button
    lateinit var qrCode: ImageView
    lateinit var qrCodeText: TextView
    lateinit var closeIconText: TextView
    lateinit var qrCodeLyt: LinearLayout
    lateinit var progressBar: LinearLayout
    lateinit var downButtonRedirectorView: View
    lateinit var rightFocusRedirectorView: View
    lateinit var movingFocusFromButtonView: View

    /**
     * Set in D from g() and read with !! throughout E, so it has to be non-null by then.
     */
    var fragmentActivity: androidx.fragment.app.FragmentActivity? = null
    /**
     * Receives left-arrow presses from onKey, and each control reports its own code.
     */
    var navigationCallback: d? = null
    /**
     * True when q is "bottom". It decides which row holds the buttons and whether right and down
     * focus go to the redirector views.
     */
    var isBottomButtonLayout = false
    /**
     * Starts as a fresh m(), but E replaces it before any text, colour or position is read from
     * it.
     */
    var bannerUiProperty: com.lansano.otpublishers.headless.UI.UIProperty.m? =
        com.lansano.otpublishers.headless.UI.UIProperty.m()
    /**
     * Holds seven views in the order E adds them, from the scroll pane down to the after-DPD text.
     * E's focus loops skip null entries, while Q dereferences each entry with !!.
     */
    val focusableViews = arrayListOf<View?>()
    /**
     * Set by Q to the first visible TextView in focusableViews whose parent is visible. It stays
     * null if no entry qualifies.
     */
    var firstVisibleView: TextView? = null
    var otConfiguration: OTConfiguration? = null

    var shouldFocusFirst: Boolean = true
    /**
     * Set by focusFirstVisibleOrClose when focus falls to a close control, and cleared when
     * nothing can take focus.
     */
    var focusOnCloseButton: Boolean = false
    /**
     * Read from the bundle key OT_TV_FOCUSED_BTN. A value of 0 means nothing was saved, so E picks
     * a first button and Q announces the title.
     */
    var focusedButtonId = 0
    /**
     * Set only when requestFocusOnSavedButton moves focus to the preference button.
     */
    var focusPreferenceSet = false

    /**
     * Written by onFocusChange when a button gains focus: 1 is accept, 2 reject, 3 preferences and
     * 4 vendor list, the same numbering requestFocusOnButton accepts.
     */
    var lastFocusedButtonIndex = 0

    /**
     * Created in E with argument 2. A null value makes E skip the accessibility-only focus,
     * heading and QR setup, and makes K skip the interruption.
     */
    var accessibilityHelper: AccessibilityHelper? = null

    /**
     * Stores g() in fragmentActivity after super.D and b0() have run; E relies on this value being
     * present.
     */
    override fun D(savedInstanceState: Bundle?) {
        super.D(savedInstanceState)
        b0()
        fragmentActivity = g()
    }

    /**
     * Builds the whole view in one pass: inflate, look up views, wire listeners, order the
     * buttons, apply texts and colours, set the logo, close controls and QR code, choose the
     * initial focus, then rewrite the focus neighbours. The final focus wiring reads visibilities
     * set by the earlier steps, so the steps must stay in this order.
     */
    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate with the AppCompat light theme when required
        val layoutInflater =
            if (com.lansano.otpublishers.headless.Internal.a.z(fragmentActivity!!))
                // Cloning the inflater with a ContextThemeWrapper makes the inflated views resolve
                // their attributes from that theme instead of the host's. This happens only when
                // Internal.a.z returns true for the activity.
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        fragmentActivity!!,
                        R.style.Theme_AppCompat_Light_NoActionBar
                    )
                )
            else
                inflater
        val view = layoutInflater.inflate(
            R.layout.fragment_ot_tv_banner,
            container,
            false
        )
        // Every later step reads from this object, so it must be assigned before any text, colour
        // or button ordering.
        bannerUiProperty =
            com.lansano.otpublishers.headless.cmp.a(fragmentActivity!!, 22, 0).e(false)

        nestedScrollView = view.findViewById(R.id.banner_detail_pane_tv)
        // The add order defines the order of focusableViews, which Q walks from both ends to find
        // the first and last visible entries.
        focusableViews.add(nestedScrollView)
        bannerDescriptionTextAfterTitle = view.findViewById(R.id.banner_ad_after_title_tv)
        focusableViews.add(bannerDescriptionTextAfterTitle)
        tvBannerDesc = view.findViewById(R.id.banner_desc_tv)
        focusableViews.add(tvBannerDesc)
        bannerDescriptionTextAfterDesc = view.findViewById(R.id.banner_ad_after_desc_tv)
        focusableViews.add(bannerDescriptionTextAfterDesc)
        iabTitle = view.findViewById(R.id.banner_iab_title_tv)
        focusableViews.add(iabTitle)
        iabDesc = view.findViewById(R.id.banner_iab_desc_tv)
        focusableViews.add(iabDesc)
        bannerDescriptionTextAfterDPD = view.findViewById(R.id.banner_ad_after_dpd_tv)
        focusableViews.add(bannerDescriptionTextAfterDPD)
        btnAcceptTV = view.findViewById(R.id.btn_accept_TV)
        btnRejectTV = view.findViewById(R.id.btn_reject_TV)
        btnManagePrefTV = view.findViewById(R.id.btn_mp_TV)
        tvBannerTitle = view.findViewById(R.id.banner_title_tv)
        bannerBGLayout = view.findViewById(R.id.ot_banner_main)
        bannerClose = view.findViewById(R.id.tv_close_banner)
        bannerLogo = view.findViewById(R.id.ot_tv_banner_logo)
        btnVendorListLinkTV = view.findViewById(R.id.btn_VL_link_TV)
        btnCloseText = view.findViewById(R.id.tv_close_banner_text)
        buttonLayoutBottom = view.findViewById(R.id.button_layout_bottom)
        buttonLayoutBottomDivider = view.findViewById(R.id.button_layout_bottom_divider)
        linearLayoutButtonRight = view.findViewById(R.id.button_layout)
        qrCodeLyt = view.findViewById(R.id.tv_qr_code_banner)
        qrCode = view.findViewById(R.id.qrcode_img_tv_banner)
        qrCodeText = view.findViewById(R.id.tv_qr_code_text_banner)
        closeLayout = view.findViewById(R.id.tv_close_frame)
        closeIconText = view.findViewById(R.id.ot_tv_close_icon_text)
        downButtonRedirectorView = view.findViewById(R.id.banner_detail_down_focus_redirector)
        rightFocusRedirectorView = view.findViewById(R.id.banner_accessibility_focus_bridge_right)
        movingFocusFromButtonView = view.findViewById(R.id.banner_accessibility_out_of_button)
        progressBar = view.findViewById(R.id.ot_progress_banner)

        // Pointing the close icon's right focus at its own id keeps a right press from leaving the
        // control.
        UiHelper.setNextFocusRight(bannerClose, R.id.tv_close_banner)

        // onKey acts on only six of these ids. The QR views, the scroll pane and the close frame
        // also get the listener, but their keys fall through to return false.
        btnAcceptTV.setOnKeyListener(this)
        btnRejectTV.setOnKeyListener(this)
        btnManagePrefTV.setOnKeyListener(this)
        bannerClose.setOnKeyListener(this)
        btnVendorListLinkTV.setOnKeyListener(this)
        btnCloseText.setOnKeyListener(this)
        qrCode.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        nestedScrollView.setOnKeyListener(this)
        closeLayout.setOnKeyListener(this)
        // Focus changes on closeLayout reach onFocusChange but match none of its ids, so they
        // cause no restyling.
        closeLayout.onFocusChangeListener = this

        // Gaining or losing focus restyles these controls in onFocusChange; for the four action
        // buttons, gaining focus also records lastFocusedButtonIndex.
        btnAcceptTV.onFocusChangeListener = this
        btnRejectTV.onFocusChangeListener = this
        btnManagePrefTV.onFocusChangeListener = this
        btnVendorListLinkTV.onFocusChangeListener = this
        btnCloseText.onFocusChangeListener = this
        bannerClose.onFocusChangeListener = this
        // The three redirector views get listeners built by y with indices 0, 1 and 2. Their ids
        // are the targets that the focus rules below and in Q point to.
        downButtonRedirectorView.onFocusChangeListener =
            y(this, 0)
        rightFocusRedirectorView.onFocusChangeListener =
            y(this, 1)
        movingFocusFromButtonView.onFocusChangeListener =
            y(this, 2)

        // The saved id is read only when g_2 is non-null and the bundle returned by V() holds the
        // key; otherwise focusedButtonId stays 0.
        if (g_2 != null && V().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButtonId = V().getInt("OT_TV_FOCUSED_BTN")
        }

        accessibilityHelper = AccessibilityHelper(2)

        // Kotlin's equals on a nullable String returns false for null, so a missing q selects the
        // right-hand row.
        if (bannerUiProperty?.q.equals("bottom", ignoreCase = true)) {
            isBottomButtonLayout = true
            buttonLayoutBottom.visibility = View.VISIBLE
            buttonLayoutBottomDivider.visibility = View.VISIBLE
            linearLayoutButtonRight.visibility = View.GONE
        } else {
            isBottomButtonLayout = false
            buttonLayoutBottom.visibility = View.GONE
            buttonLayoutBottomDivider.visibility = View.GONE
            linearLayoutButtonRight.visibility = View.VISIBLE
        }
        val buttonLayoutParent =
            if (isBottomButtonLayout) buttonLayoutBottom else linearLayoutButtonRight
        // A view that already has a parent cannot be added to another layout, so all four buttons
        // are detached from the right-hand row first, whichever row is chosen.
        linearLayoutButtonRight.removeView(btnAcceptTV)
        linearLayoutButtonRight.removeView(btnRejectTV)
        linearLayoutButtonRight.removeView(btnManagePrefTV)
        linearLayoutButtonRight.removeView(btnVendorListLinkTV)
        // Pairs each button with its configured position, defaulting to 0 when the property or its
        // c is null. Only visible buttons go into c.a, and sortedBy is stable, so equal positions
        // keep the order accept, reject, preferences, vendor. Example: accept 2, reject -1,
        // preferences 1 and vendor hidden give reject (0), preferences (1), accept (2).
        val unorderedButtons = listOf(
            btnAcceptTV to (bannerUiProperty?.i?.c ?: 0),
            btnRejectTV to (bannerUiProperty?.j?.c ?: 0),
            btnManagePrefTV to (bannerUiProperty?.k?.c ?: 0),
            btnVendorListLinkTV to (bannerUiProperty?.s?.c ?: 0),
        )
        // negative positions are treated as 0
        com.lansano.otpublishers.headless.cmp.ui.tv.c.a = unorderedButtons
            .filter { (view, _) -> view.isVisible }
            .map { (view, position) -> Triple(position.takeIf { it >= 0 } ?: 0, view, false) }
            .sortedBy { it.first }
            .map { (position, view) ->
                com.lansano.otpublishers.headless.cmp.ui.tv.b(position, view, false)
            }
        // Removing all four buttons from the chosen row lets them be re-added in sorted order.
        // Buttons left out of c.a stay detached from both rows.
        unorderedButtons.forEach { (button, _) ->
            buttonLayoutParent.removeView(button)
        }
        // Each sorted button is inserted at its list index. With three buttons, only index 2 gets
        // isLast true when c.a builds its layout params.
        com.lansano.otpublishers.headless.cmp.ui.tv.c.a.forEachIndexed { index, button ->
            val component = button.b
            val isLast = index == com.lansano.otpublishers.headless.cmp.ui.tv.c.a.size - 1
            component.apply {
                // Labels are capped at three lines ending in an ellipsis, so a long label cannot
                // grow the row without limit.
                maxLines = 3
                ellipsize = TextUtils.TruncateAt.END
            }
            buttonLayoutParent.addView(
                component, index, com.lansano.otpublishers.headless.cmp.ui.tv.c.a(
                    isLast,
                    isBottomButtonLayout,
                    buttonLayoutParent.resources
                )
            )
        }

        // post queues a(1) on the row's message queue, so it runs after this setup rather than
        // during it.
        if (isBottomButtonLayout) buttonLayoutParent.post(
            com.lansano.otpublishers.headless.cmp.ui.tv.a(1)
        )

        // Only the right-hand layout passes btnCloseText and the sorted buttons to c.d.
        if (!isBottomButtonLayout) com.lansano.otpublishers.headless.cmp.ui.tv.c.d(
            btnCloseText,
            com.lansano.otpublishers.headless.cmp.ui.tv.c.a
        )

        // Each of the four texts is shown only when its customText is non-empty; setBannerText
        // hides it otherwise.
        setBannerText(tvBannerTitle, bannerUiProperty?.c)
        setBannerText(tvBannerDesc, bannerUiProperty?.e)
        setBannerText(iabTitle, bannerUiProperty?.d)
        setBannerText(iabDesc, bannerUiProperty?.f)

        // descPosition picks the slot for the extra description: "AfterTitle", "AfterDPD", or any
        // other value, null included, for the slot after the description.
        val descPosition = bannerUiProperty?.r
        // The extra text appears only when a.q returns false for customText and showText equals
        // "true" ignoring case. Otherwise all three slots keep their inflated visibility.
        bannerUiProperty?.g?.let { descriptionTextProps ->
            if (!com.lansano.otpublishers.headless.Internal.a.q(descriptionTextProps.customText) &&
                true.toString().equals(descriptionTextProps.showText, ignoreCase = true)
            ) {
                when (descPosition) {
                    "AfterTitle" -> bannerDescriptionTextAfterTitle
                    "AfterDPD" -> bannerDescriptionTextAfterDPD
                    else -> bannerDescriptionTextAfterDesc
                }.apply {
                    visibility = View.VISIBLE
                    setTextColor(Color.parseColor(descriptionTextProps.textColor))
                    fragmentActivity?.let { activity ->
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(
                            activity,
                            this,
                            descriptionTextProps.customText
                        )
                        // Start alignment sits inside the same let as the text binding, so it is
                        // applied only when an activity exists.
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                }
            }
        }

        val bannerProperty = bannerUiProperty
        if (bannerProperty != null) {
            // When n.d() is true, the logo loads from the network if one is available, or from
            // pcLogo in offline mode. When n.d() is false, the logo is hidden.
            if (bannerProperty.n.d()) {
                if (ResultChecks.isNetworkAvailable(fragmentActivity!!)) {
                    val bannerLogoURL = bannerProperty.n.c()
                    var proxyDomainURLString: String? = null
                    try {
                        // A malformed logo URL is logged and leaves proxyDomainURLString null.
                        // loadLogo still runs with the raw URL and the R.drawable.ic_ot resource.
                        val logoUrl = URL(bannerLogoURL)
                        proxyDomainURLString =
                            OTCustomConfigurator.getProxyDomainURLString(OTProxyType.BannerLogo(logoUrl))
                    } catch (e: MalformedURLException) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.w(
                            "Error while fetching Banner Logo using proxy",
                            e.message,
                            "TV_BANNER"
                        )
                    }
                    PageTypes.loadLogo(
                        R.drawable.ic_ot, bannerLogo,
                        proxyDomainURLString, bannerLogoURL, "Banner"
                    )
                } else if (CookieParser.isOfflineModeEnabled(fragmentActivity) ||
                    CookieParser.hasOfflineData(fragmentActivity)
                ) {
                    // Without a network, the logo is set only when offline mode is on or offline
                    // data exists and pcLogo is non-null. Otherwise bannerLogo keeps its inflated
                    // image.
                    otConfiguration?.pcLogo?.let {
                        OTLogger.d("TV_BANNER", 3, "Device offline. Loading offline logo for Banner.")
                        bannerLogo.setImageDrawable(otConfiguration!!.pcLogo)
                    }
                }
            } else {
                // With the logo gone, the title's start margin and start padding are set to 0, so
                // no gap is left before it.
                bannerLogo.visibility = View.GONE
                if (tvBannerTitle.isVisible) {
                    val layoutParams = tvBannerTitle.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.marginStart = 0
                        tvBannerTitle.layoutParams = layoutParams
                    }
                    tvBannerTitle.setPaddingRelative(
                        0, // Set start padding to 0
                        tvBannerTitle.paddingTop,
                        tvBannerTitle.paddingEnd,
                        tvBannerTitle.paddingBottom
                    )
                }
            }

            // The main layout and the bottom row get the same background, so the bottom row
            // matches the banner.
            bannerBGLayout.setBackgroundColor(Color.parseColor(bannerProperty.backgroundColor))
            buttonLayoutBottom.setBackgroundColor(Color.parseColor(bannerProperty.backgroundColor))
            // Runs only when the description text colour is non-null and non-empty. That colour
            // then tints the divider and, on newer versions, the scrollbar.
            bannerProperty.e?.textColor?.isNotEmpty()?.let {
                if (it) {
                    val colorInt = Color.parseColor(bannerProperty.e?.textColor)
                    buttonLayoutBottomDivider.setBackgroundColor(colorInt)
                    // verticalScrollbarThumbDrawable and verticalScrollbarTrackDrawable exist only
                    // from Android Q (API 29), hence the version check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val thumbDrawable = nestedScrollView.verticalScrollbarThumbDrawable
                        thumbDrawable?.setTint(colorInt)
                        val trackDrawable = nestedScrollView.verticalScrollbarTrackDrawable
                        // The track uses the same RGB with alpha 50 out of 255, about 20% opaque.
                        // For example, a text colour of #FF0000 gives argb(50, 255, 0, 0).
                        trackDrawable?.setTint(
                            Color.argb(
                                50,
                                Color.red(colorInt),
                                Color.green(colorInt),
                                Color.blue(colorInt)
                            )
                        )
                    }
                }
            }

            // Each action button is styled with its own property. The vendor-list button is styled
            // only when s is non-null.
            com.lansano.otpublishers.headless.UI.Helper.e.j(bannerProperty.i, btnAcceptTV)
            com.lansano.otpublishers.headless.UI.Helper.e.j(bannerProperty.j, btnRejectTV)
            com.lansano.otpublishers.headless.UI.Helper.e.j(bannerProperty.k, btnManagePrefTV)
            bannerProperty.s?.let {
                com.lansano.otpublishers.headless.UI.Helper.e.j(it, btnVendorListLinkTV)
            }

            // The close icon starts in its unfocused style and takes its colours from the accept
            // property i, the same property onFocusChange passes later.
            bannerProperty.h.let { closeButtonProperty ->
                updateCloseButton(false, bannerProperty.i)
                // The close frame is shown when any of the three close variants can appear, and
                // hidden only when none can.
                if (closeButtonProperty.i?.b == View.VISIBLE ||
                    closeButtonProperty.g ||
                    closeButtonProperty.h.d == View.VISIBLE
                ) {
                    closeLayout.visibility = View.VISIBLE
                } else {
                    closeLayout.visibility = View.GONE
                }
                // The icon and its text label share the visibility h.d, and h.a() supplies both
                // the label and the icon's spoken description.
                closeIconText.text = closeButtonProperty.h.a()
                bannerClose.visibility = closeButtonProperty.h.d
                closeIconText.visibility = closeButtonProperty.h.d
                bannerClose.contentDescription = closeButtonProperty.h.a()
                // A close text button appears only when a.q returns false for its label. Its style
                // comes from e.j when g is false, otherwise from e.g with the text colour and the
                // banner background.
                if (!com.lansano.otpublishers.headless.Internal.a.q(closeButtonProperty.i.j)) {
                    btnCloseText.text = closeButtonProperty.i.j
                    btnCloseText.visibility = View.VISIBLE
                    if (!closeButtonProperty.g) {
                        com.lansano.otpublishers.headless.UI.Helper.e.j(
                            closeButtonProperty.i,
                            btnCloseText
                        )
                    } else {
                        com.lansano.otpublishers.headless.UI.Helper.e.g(
                            btnCloseText,
                            closeButtonProperty.i.textColor,
                            bannerProperty.backgroundColor
                        )
                    }
                    // setPadding takes pixels, so this sets 5 px on each side. onFocusChange sets
                    // the same padding again after each restyle.
                    btnCloseText.setPadding(5, 5, 5, 5)
                }
                // Any exception in the QR setup, including a colour that Color.parseColor rejects,
                // is logged through OTLogger.h. It skips the remaining QR steps, while the rest of
                // E carries on.
                try {
                    val qrCodeData = bannerProperty.l
                    val policyUrl = qrCodeData.e
                    // All three conditions must hold: f parses as true, a.q returns false for the
                    // policy URL e, and ConsentScreenHelper.H agrees for "OT_BANNER".
                    val showQrCode = BooleanParser.isTrue(qrCodeData.f) &&
                        !com.lansano.otpublishers.headless.Internal.a.q(policyUrl) &&
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(g(), "OT_BANNER")
                    qrCodeLyt.visibility = if (showQrCode) View.VISIBLE else View.GONE
                    if (showQrCode) {
                        // when visible, add accessibility related items
                        fragmentActivity?.let {
                            if (accessibilityHelper != null &&
                                AccessibilityHelper.getAccessibilityManager(it) != null
                            ) {
                                // The QR block becomes focusable and important for accessibility
                                // only when an accessibility manager is available.
                                qrCodeLyt.isFocusable = true
                                qrCodeLyt.isFocusableInTouchMode = true
                                qrCodeLyt.importantForAccessibility =
                                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            }
                        }
                        // Forces the right-hand row visible, even in the bottom layout where it
                        // was hidden earlier.
                        linearLayoutButtonRight.visibility = View.VISIBLE
                        g()?.apply {
                            // OTQRCodeUtils.b receives the policy URL, the banner background and
                            // the description text colour, and writes into qrCode.
                            OTQRCodeUtils.b(
                                policyUrl,
                                this,
                                bannerProperty.backgroundColor,
                                bannerProperty.e.textColor,
                                qrCode
                            )
                        }
                        // The custom QR caption and its colour replace the inflated ones only when
                        // non-null and when a.q returns false for them.
                        qrCodeData.d.customText
                            ?.takeIf { text -> !com.lansano.otpublishers.headless.Internal.a.q(text) }
                            ?.let { text -> qrCodeText.text = text }
                        bannerProperty.e.textColor
                            ?.takeIf { color -> !com.lansano.otpublishers.headless.Internal.a.q(color) }
                            ?.let { color -> qrCodeText.setTextColor(Color.parseColor(color)) }
                        // The spoken description is t with every "<X>" replaced by the caption,
                        // ignoring case. For example, t = "Scan <X>" with the caption "for policy"
                        // gives "Scan for policy".
                        qrCodeText.text?.toString()
                            ?.let { qrCodeText ->
                                qrCodeLyt.contentDescription = bannerProperty.t.replace(
                                    OT_PLACEHOLDER, qrCodeText,
                                    ignoreCase = true
                                )
                            }
                    }
                } catch (ex: Exception) {
                    OTLogger.h(
                        "TV_BANNER", "setQRCodeIfConfigured() : $ex"
                    )
                }
                // A saved id restores focus to that button; otherwise focus goes to the first
                // visible sorted button or a close control.
                if (focusedButtonId == 0) {
                    focusFirstVisibleOrClose(closeButtonProperty)
                } else {
                    requestFocusOnSavedButton()
                }
            }
        }

        // post queues z(this, 0) on the scroll pane, so it runs after E returns rather than during
        // it.
        nestedScrollView.post(z(this, 0))

        fragmentActivity?.let {
            // The same focus choice runs again when an accessibility manager exists, even if
            // bannerUiProperty is null, and both titles are marked as headings.
            if (accessibilityHelper != null && AccessibilityHelper.getAccessibilityManager(it) != null) {
                if (focusedButtonId == 0) {
                    bannerUiProperty?.h?.let { closeButtonProperty ->
                        focusFirstVisibleOrClose(closeButtonProperty)
                    }
                } else {
                    requestFocusOnSavedButton()
                }
                ViewAccessibility.setAccessibilityHeading(iabTitle, true)
                ViewAccessibility.setAccessibilityHeading(tvBannerTitle, true)
                // Only a visible title is made focusable in touch mode and exposed to
                // accessibility services.
                tvBannerTitle.apply {
                    if (isVisible) {
                        isFocusableInTouchMode = true
                        importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }

            }
        }

        // Each button gets a delegate built by g0 with its own index, 0 through 5 in the order
        // below.
        with(btnManagePrefTV) {
            accessibilityDelegate = g0(this@OTBannerTVFragment, 0)
        }

        with(btnAcceptTV) {
            accessibilityDelegate =
                g0(
                    this@OTBannerTVFragment,
                    1,
                )
        }

        with(btnRejectTV) {
            accessibilityDelegate = g0(
                this@OTBannerTVFragment,
                2
            )
        }

        with(btnVendorListLinkTV) {
            accessibilityDelegate = g0(
                this@OTBannerTVFragment,
                3
            )
        }

        with(btnCloseText) {
            accessibilityDelegate = g0(
                this@OTBannerTVFragment,
                4
            )
        }

        with(bannerClose) {
            accessibilityDelegate = g0(
                this@OTBannerTVFragment,
                5
            )
        }

        // A left press on the title stays on the title, and so does a right press when no close
        // control is visible.
        UiHelper.setNextFocusLeft(tvBannerTitle, tvBannerTitle.id)
        if (!isCloseButtonVisible()) {
            UiHelper.setNextFocusRight(tvBannerTitle, tvBannerTitle.id)
        }
        // Right from each content view goes to the right focus bridge, except when the buttons sit
        // in the bottom row with no close control and no accessibility-visible QR code. In that
        // case right stays on the view. Example: bottom layout with both close controls and the QR
        // code hidden, so a right press does nothing.
        focusableViews.forEach { focusableView ->
            if (focusableView != null) {
                // The manager is looked up only when accessibilityHelper is non-null.
                val accessibilityManager =
                    if (accessibilityHelper != null) {
                        AccessibilityHelper.getAccessibilityManager(fragmentActivity!!)
                    } else {
                        null
                    }
                if (!isBottomButtonLayout
                    || isCloseButtonVisible()
                    || (accessibilityManager != null && isQrCodeVisible())
                ) {
                    UiHelper.setNextFocusRight(
                        focusableView,
                        R.id.banner_accessibility_focus_bridge_right
                    )
                } else {
                    UiHelper.setNextFocusRight(
                        focusableView,
                        focusableView.id
                    )
                }
            }
        }
        // A left press on any content view never leaves it.
        focusableViews.forEach {
            if (it != null) {
                UiHelper.setNextFocusLeft(it, it.id)
            }
        }
        // The root view gets its own delegate, built by e0 with argument 1.
        view.accessibilityDelegate =
            com.lansano.otpublishers.headless.UI.TVUI.fragments.e0(1)

        return view
    }

    /**
     * Sets H_2, then interrupts any current accessibility feedback when the manager is enabled.
     * Exceptions are logged, tagged with the class name, and never propagate from here.
     */
    override fun K() {
        H_2 = true
        try {
            fragmentActivity?.apply {
                if (accessibilityHelper != null) {
                    accessibilityHelper?.let {
                        val manager = AccessibilityHelper.getAccessibilityManager(this)
                        if (manager != null && manager.isEnabled) {
                            manager.interrupt()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w(
                "Error stopping accessibility reading: ",
                e.message,
                "OTBannerTVFragment"
            )
        }
    }

    /**
     * After e.d runs on the view, Q locks downward focus at the last visible content view and
     * records the first visible TextView. It then announces the title when no saved button was
     * restored.
     */
    override fun Q(
        view: View,
        savedInstanceState: Bundle?
    ) {
        com.lansano.otpublishers.headless.UI.Helper.e.d(
            fragmentActivity,
            view
        )
        // Walks focusableViews backwards; with all seven visible, the after-DPD text at index 6 is
        // checked first.
        var lastVisibleViewIndex = focusableViews.size
        while (lastVisibleViewIndex > 0) {
            val view: View = focusableViews[lastVisibleViewIndex - 1]!!
            if (view.visibility == View.VISIBLE) {
                OTLogger.d(
                    "pcTvDownFocusLockedView", 3,
                    "OTBannerTVFragmentLocking the Focus to the last visible item $lastVisibleViewIndex"
                )
                OTLogger.d(
                    "pcTvDownFocusLockedView", 3,
                    "OTBannerTVFragmentLocking the Focus to the last visible item " + view::class.java.name
                )
                // A RecyclerView ends the search without changing any down target.
                if (view is RecyclerView) {
                    // Exit the loop if the view is a RecyclerView
                    break
                }
                val parent = view.parent
                // A visible view inside a hidden ViewGroup is skipped, and the walk moves to the
                // previous entry.
                if (parent !is ViewGroup || parent.visibility == View.VISIBLE) {
                    OTLogger.d(
                        "pcTvDownFocusLockedView", 3,
                        "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : " + view::class.java.name
                    )
                    // In the bottom layout, down and forward lead to the down redirector view.
                    // Otherwise they point at the view itself, so a down press there goes nowhere.
                    if (isBottomButtonLayout) {
                        view.nextFocusDownId =
                            R.id.banner_detail_down_focus_redirector
                        view.nextFocusForwardId =
                            R.id.banner_detail_down_focus_redirector
                    } else {
                        view.nextFocusDownId = view.id
                        view.nextFocusForwardId = view.id
                    }
                    break
                }
            }
            --lastVisibleViewIndex
        }
        // Index 0 is the NestedScrollView, which is not a TextView, so the first candidate is the
        // after-title text at index 1.
        for (index in 0 until focusableViews.size) {
            val v = focusableViews[index]!!
            if (v.visibility == View.VISIBLE) {
                OTLogger.d(
                    "pcTvDownFocusLockedView",
                    3,
                    "OTBannerTVFragmentChecking the first visible item $index"
                )
                OTLogger.d(
                    "pcTvDownFocusLockedView",
                    3,
                    "OTBannerTVFragmentChecking the first visible item " + v::class.java.name
                )
                if (v is TextView) {
                    val validView =
                        v.parent.let {
                            // A visible text inside a hidden parent does not count, and the search
                            // moves on to the next index.
                            if (it is ViewGroup && it.visibility != View.VISIBLE) {
                                null
                            } else v
                        }
                    if (validView != null) {
                        OTLogger.d(
                            "pcTvDownFocusLockedView",
                            3,
                            "OTBannerTVFragmentFirst visible view , view : " + validView::class.java.name
                        )
                        firstVisibleView = validView
                        break
                    }
                }
            }
        }

        // announce the banner title when no button focus was restored
        if (focusedButtonId == 0) {
            // The announcement joins the title and u with ". ". For example, the title "Privacy"
            // and u "Banner" give "Privacy. Banner".
            fragmentActivity?.apply {
                AccessibilityHelper.announce(
                    this,
                    tvBannerTitle.text.toString() + ". " + bannerUiProperty?.u
                )
            }
        }
    }

    /**
     * Restores focus from focusedButtonId: 1 moves to the preference button and sets
     * focusPreferenceSet, 2 moves to the vendor-list button, and any other value leaves focus
     * alone.
     */
    fun requestFocusOnSavedButton() {
        when (focusedButtonId) {
            1 -> {
                focusPreferenceSet = true
                btnManagePrefTV.requestFocus()
            }

            2 -> {
                btnVendorListLinkTV.requestFocus()
            }

            else -> {
            }
        }
    }

    /**
     * Does nothing for a null property, and hides the view when customText is empty. Otherwise it
     * shows the view, colours it through ColorParser with Color.GRAY passed alongside the
     * configured colour, and binds the text through ConsentScreenHelper.J.
     */
    fun setBannerText(
        view: TextView?,
        textProperty: TextProperty?
    ) {
        if (textProperty == null) return
        if (!textProperty.customText.isNullOrEmpty()) {
            view?.visibility = View.VISIBLE
            view?.setTextColor(ColorParser.parseColor(Color.GRAY, textProperty.textColor))

            fragmentActivity?.let { activity ->
                view?.let { it ->
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(activity, it, textProperty.customText)
                    // Start alignment is applied only when SessionBinder.shouldAlignToViewStart is
                    // true for the activity; otherwise the inflated alignment stays.
                    if (SessionBinder.shouldAlignToViewStart(activity)) {
                        it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    }
                }
            }
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Picks focus in a fixed priority: the first visible button in c.a, then the close icon when
     * the property's visibility is VISIBLE, then the close text when i.b is VISIBLE. It reads the
     * list that E stored in c.a.
     */
    fun focusFirstVisibleOrClose(closeButtonProperty: com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty) {
        val firstVisibleByTag =
            com.lansano.otpublishers.headless.cmp.ui.tv.c.a.map { it.b }.firstOrNull { it.isVisible }
        when {
            firstVisibleByTag != null -> {
                firstVisibleByTag.requestFocus()
            }

            closeButtonProperty.visibility == View.VISIBLE -> {
                focusOnCloseButton = true
                bannerClose.requestFocus()
            }

            closeButtonProperty.i.b == View.VISIBLE -> {
                focusOnCloseButton = true
                btnCloseText.requestFocus()
            }

            else -> {
                // No button is visible, so no button gets the focus
                focusOnCloseButton = false
            }
        }
    }

    /**
     * Uses the same numbering as lastFocusedButtonIndex. Index 0 reruns focusFirstVisibleOrClose,
     * and values outside 0 to 4 do nothing.
     */
    fun requestFocusOnButton(buttonIndex: Int) {
        when (buttonIndex) {
            0 -> bannerUiProperty?.h?.let { focusFirstVisibleOrClose(it) }
            1 -> btnAcceptTV.requestFocus()
            2 -> btnRejectTV.requestFocus()
            3 -> btnManagePrefTV.requestFocus()
            4 -> btnVendorListLinkTV.requestFocus()
            else -> {
            }
        }
    }

    /**
     * Reports navigation only when e.a returns KEYCODE_DPAD_LEFT for the key. Each control passes
     * its own code, and the preference button calls s0(true) instead. Only the vendor-list link
     * consumes the key; returning false elsewhere lets the key continue to default handling.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (view.id == R.id.btn_accept_TV && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationCallback?.a(11)
        }
        if (view.id == R.id.btn_reject_TV && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationCallback?.a(12)
        }
        if (view.id == R.id.btn_mp_TV && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationCallback?.s0(true)
        }
        if (view.id == R.id.tv_close_banner && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationCallback?.a(13)
        }
        if (view.id == R.id.tv_close_banner_text && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationCallback?.a(16)
        }
        if (view.id == R.id.btn_VL_link_TV && com.lansano.otpublishers.headless.UI.Helper.e.a(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Returning true here stops any further handling of this left press.
            navigationCallback?.a(15)
            return true
        }
        return false
    }

    /**
     * This method is used to update the Close button UI
     * @param hasFocus Whether the button has focus
     * @param button Properties of the button
     */
    fun updateCloseButton(
        hasFocus: Boolean,
        button: com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
    ) {
        // The close icon's colours come from the description text colour, not from a
        // close-specific colour.
        val buttonTextColor = bannerUiProperty?.e?.textColor

        // The following sets the button-specific colors and background
        if (hasFocus) {
            // The focused style is skipped entirely when a.q returns true for l or m, leaving the
            // current look unchanged.
            if (com.lansano.otpublishers.headless.Internal.a.q(button.l)) return
            if (com.lansano.otpublishers.headless.Internal.a.q(button.m)) return

            com.lansano.otpublishers.headless.UI.Helper.e.o(
                true,
                button,
                bannerClose,
                buttonTextColor
            )

        } else {
            // The unfocused style also recolours closeIconText to match the description text
            // colour.
            com.lansano.otpublishers.headless.UI.Helper.e.o(
                false,
                button,
                bannerClose,
                buttonTextColor
            )

            closeIconText.setTextColor(Color.parseColor(buttonTextColor))
        }
    }


    /**
     * Either close variant counts. E uses this to decide whether right focus from the content
     * views goes to the bridge.
     */
    fun isCloseButtonVisible() = btnCloseText.isVisible || bannerClose.isVisible
    /**
     * E combines this with an accessibility-manager check when routing right focus.
     */
    fun isQrCodeVisible() = qrCodeLyt.isVisible

    /**
     * Dispatches by id. Only gaining focus updates lastFocusedButtonIndex, so losing focus keeps
     * the previous value.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val viewId = v.id

        if (viewId == R.id.btn_accept_TV) {
            if (hasFocus) lastFocusedButtonIndex = 1
            com.lansano.otpublishers.headless.UI.Helper.e.r(
                hasFocus,
                btnAcceptTV,
                bannerUiProperty?.i
            )
        }
        if (viewId == R.id.btn_reject_TV) {
            if (hasFocus) lastFocusedButtonIndex = 2
            com.lansano.otpublishers.headless.UI.Helper.e.r(
                hasFocus,
                btnRejectTV,
                bannerUiProperty?.j
            )
        }
        if (viewId == R.id.btn_mp_TV) {
            if (hasFocus) lastFocusedButtonIndex = 3
            com.lansano.otpublishers.headless.UI.Helper.e.r(
                hasFocus,
                btnManagePrefTV,
                bannerUiProperty?.k
            )
        }

        if (viewId == R.id.btn_VL_link_TV) {
            if (hasFocus) lastFocusedButtonIndex = 4
            com.lansano.otpublishers.headless.UI.Helper.e.r(
                hasFocus,
                btnVendorListLinkTV,
                bannerUiProperty?.s
            )
        }
        // The close text uses e.r when h.g is false, and e.n with its own text colour and the
        // banner background when true, matching the choice made in E.
        if (viewId == R.id.tv_close_banner_text) {
            val closeTextProperty = bannerUiProperty?.h?.i
            if (closeTextProperty != null) {
                if (bannerUiProperty?.h?.g == false) {
                    com.lansano.otpublishers.headless.UI.Helper.e.r(
                        hasFocus,
                        btnCloseText,
                        closeTextProperty
                    )
                } else {
                    com.lansano.otpublishers.headless.UI.Helper.e.n(
                        hasFocus,
                        btnCloseText,
                        closeTextProperty,
                        bannerUiProperty?.h?.i?.textColor,
                        bannerUiProperty?.backgroundColor
                    )
                }

                // Padding is set back to 5 px after either styling call.
                btnCloseText.setPadding(5, 5, 5, 5)
            }
        }

        // The close icon reuses the accept-button property i, as E does.
        if (viewId == R.id.tv_close_banner) {
            bannerUiProperty
                ?.i
                ?.let { button -> updateCloseButton(hasFocus, button = button) }
        }
    }

    /**
     * Reading the lateinit progressBar before E has assigned it throws; the catch logs that
     * instead of failing.
     */
    fun hideProgressBar() {
        try {
            progressBar.visibility = View.GONE
        } catch (e : Exception) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w(
                "Error hiding progress bar: ",
                e.message,
                "OTBannerTVFragment"
            )
        }
    }

    companion object {
        /**
         * Token replaced inside t to build the QR block's spoken description.
         */
        internal const val OT_PLACEHOLDER = "<X>"
    }
}
