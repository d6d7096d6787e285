package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.p
import com.lansano.otpublishers.headless.UI.fragment.d0
import com.lansano.otpublishers.headless.UI.fragment.n0

import java.net.MalformedURLException
import java.net.URL

import mnn.Android.R

import net.sydalor.android.accessibility.AccessibilityHeadings
import net.sydalor.android.cmp.CmpSession
import net.sydalor.android.cmp.PcDataResponseListener
import net.sydalor.android.color.ColorParser
import net.sydalor.android.display.DisplayInfo
import net.sydalor.android.groups.GroupIds
import net.sydalor.android.image.LogoLoader
import net.sydalor.android.link.LinkStyle
import net.sydalor.android.network.NetworkState
import net.sydalor.android.prefs.ConsentPreferences
import net.sydalor.android.proxy.ProxySettings
import net.sydalor.android.text.JsonTextUtils
import net.sydalor.android.uiproperty.PcPropertyMerger
import net.sydalor.android.adshield.TextProperty
import net.sydalor.android.vendors.VendorListFragmentFactory
import net.sydalor.android.views.ViewBinder

import org.json.JSONArray
import org.json.JSONObject

/** The CMP Preference Center fragment. It shows the preference groups, opens the vendor and SDK lists and saves the user's consent choices. */

class j : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), View.OnClickListener,
    com.lansano.otpublishers.headless.UI.a,
    com.lansano.otpublishers.headless.UI.adapter.s {
    /**
     * Group list; renderPreferenceCenter sets its adapter and a() refreshes that adapter's groups,
     * so both expect onCreateView to have bound it first.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * The three consent buttons are moved between topButtonLyt and footerLayout by
     * renderPreferenceCenter according to the order value in each button property.
     */
    lateinit var btnAllowAll: Button
    lateinit var btnConfirmChoices: Button
    lateinit var btnRejectAll: Button
    lateinit var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
    /**
     * The close icon, close text and close button all route to the same onClick branch, which
     * resets updated consent and closes with mode 2.
     */
    lateinit var closePrefCenter: ImageView
    lateinit var pcLogo: ImageView
    lateinit var copyDsID: ImageView
    lateinit var closeTextView: TextView
    lateinit var closeTextButtonView: Button

    /**
     * Main content container; it is hidden while progressBar is shown and made visible whenever
     * data is rendered.
     */
    lateinit var preferenceCenter: RelativeLayout

    /**
     * The JvmName annotations rename the accessors so this property does not clash with
     * Fragment.getContext(); it stays null until onCreateView runs, and onResume and onViewCreated
     * return early while it is null.
     */
    @get:JvmName("getPcContext") @set:JvmName("setPcContext") var context: Context? = null

    /**
     * Footer row that holds Confirm by default and receives any button whose order is above 10
     * when the buttons are reordered.
     */
    lateinit var footerLayout: LinearLayout
    /**
     * Top button row that receives any button whose order is 10 or less when the buttons are
     * reordered.
     */
    lateinit var topButtonLyt: LinearLayout
    /**
     * Created in onCreate only when the "OT_PC" check passes and no instance was assigned
     * beforehand, so it can stay null; every use goes through a safe call, and a null value skips
     * the consent calls and the list adapter.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Rebuilt on each render and by a(3); while still null, a vendor-list click skips showing but
     * still dispatches its event.
     */
    var vendorListFragment: n0? = null
    /**
     * Rebuilt on each render; while null, an SDK-list click builds its Bundle but shows nothing.
     */
    var sdkListFragment: d0? = null
    /**
     * When set, closeFragment forwards the close mode to it instead of tracking a close event
     * itself.
     */
    var fragmentListener: com.lansano.otpublishers.headless.UI.fragment.b? = null
    var otConfiguration: OTConfiguration? = null
    /**
     * Created in onCreateView; the helper?.let blocks use it only as a gate, so their static calls
     * run just after the view has been created.
     */
    var helper: com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper? = null
    /**
     * Set during rendering and passed to LinkStyle for the cookie link and close text.
     */
    var uiProperty: com.lansano.otpublishers.headless.UI.UIProperty.n? = null
    /**
     * Merged property set during rendering; onClick reads it for the cookie link, the copy toast
     * text and the SDK list Bundle, so those fall back to null before the first render.
     */
    var pcProperty: p? = null
    lateinit var vendorListTopDivider: View
    lateinit var acceptButtonTopDivider: View
    lateinit var preferenceListTitleTopDivider: View
    lateinit var preferenceListTopDivider: View
    lateinit var navDivider: View
    lateinit var dsIdDivider: View
    lateinit var otPoweredByLogo: TextView
    lateinit var vendorSdkListSectionTitle: TextView
    lateinit var showSdkList: TextView
    lateinit var vendorSdkListSectionLineBreak: View
    lateinit var vendorListLinkLineBreak: View
    /**
     * Result of ConsentScreenHelper.a during rendering; it is passed to the builder that produces
     * pcDataObj.
     */
    var themeMode: Int = 0
    /**
     * Parsed OT_CMP_PC_DATA; rendering also copies it into the adapter class's static q, so the
     * latest render's data is visible to every adapter instance.
     */
    var pcData: JSONObject = JSONObject()
    /**
     * Assigned during rendering before the adapter is constructed; reading it before the first
     * successful render throws UninitializedPropertyAccessException.
     */
    lateinit var pcDataObj: com.lansano.otpublishers.headless.cmp.ui.datamodels.a
    /**
     * Loading indicator; onResume treats its VISIBLE state as a sign that a fetch had started and
     * the screen is not rendered yet.
     */
    lateinit var progressBar: LinearLayout

    lateinit var mainInfoText: TextView
    lateinit var mainText: TextView
    lateinit var preferenceCenterPreferencesText: TextView
    lateinit var showVendorsList: TextView
    lateinit var cookiePolicyLink: TextView
    lateinit var dsIdTitle: TextView
    lateinit var dsId: TextView
    lateinit var timeStamp: TextView
    lateinit var timeStampTitle: TextView
    lateinit var dsIdDescription: TextView

    /**
     * Created with the fragment and cleared in onDestroy, so events dispatched or child fragments
     * built after destruction receive null.
     */
    var eventListener: com.lansano.otpublishers.headless.Internal.Event.a? =
        com.lansano.otpublishers.headless.Internal.Event.a()

    /**
     * Prepares the SDK before any view exists; the helper call with "OT_PC" runs whether or not an
     * SDK was created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so sdk, fragmentListener and
        // otConfiguration survive recreation of the activity.
        retainInstance = true
        if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(
                this.getContext(),
                "OT_PC"
            )
        ) {
            // The application context is used so the SDK does not hold the activity, and the null
            // check on sdk keeps an instance that was assigned before onCreate.
            val ctx = requireContext().applicationContext
            if (ctx != null && sdk == null) {
                sdk = OTPublishersHeadlessSDK(ctx)
            }
        }

        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.A(
            this,
            activity,
            "OT_PC"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a context, getView() is returned, and it has not been set at this stage, so no
        // UI is built.
        context = getContext()
        context ?: return view

        helper = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper()
        // If ConsentScreenHelper.c yields null, null is returned and none of the lateinit views
        // below are bound.
        val root = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.c(
            requireContext(),
            inflater,
            container,
            R.layout.fragment_ot_pc
        )

        root ?: return root

        // native views
        recyclerView = root.findViewById(R.id.preferences_list)
        // Children do not change the list's own size, so RecyclerView can skip a full relayout
        // when items change.
        recyclerView.setHasFixedSize(true)
        com.lansano.otpublishers.headless.Internal.Helper.a.t(recyclerView, 1)
        // The list does not take part in nested scrolling, so its scroll is not passed on to the
        // enclosing bottom sheet.
        recyclerView.isNestedScrollingEnabled = false
        preferenceCenter = root.findViewById(R.id.pc_layout)
        footerLayout = root.findViewById(R.id.footer_layout)
        topButtonLyt = root.findViewById(R.id.allow_all_layout)
        mainText = root.findViewById(R.id.main_text)
        preferenceCenterPreferencesText = root.findViewById(R.id.preferences_header)
        btnConfirmChoices = root.findViewById(R.id.btn_confirm_choices)
        mainInfoText = root.findViewById(R.id.main_info_text)
        closePrefCenter = root.findViewById(R.id.close_pc)
        closeTextView = root.findViewById(R.id.close_pc_text)
        closeTextButtonView = root.findViewById(R.id.close_pc_button)
        vendorSdkListSectionTitle = root.findViewById(R.id.ot_pc_vendor_sdk_list_section_header)
        showSdkList = root.findViewById(R.id.view_all_sdks)
        vendorSdkListSectionLineBreak =
            root.findViewById(R.id.ot_pc_vendor_sdk_list_header_line_break)
        vendorListLinkLineBreak = root.findViewById(R.id.ot_pc_vendor_list_line_break)
        showVendorsList = root.findViewById(R.id.view_all_vendors)
        btnRejectAll = root.findViewById(R.id.btn_reject_PC)
        btnAllowAll = root.findViewById(R.id.btn_allow_all)
        cookiePolicyLink = root.findViewById(R.id.cookie_policy_link)
        pcLogo = root.findViewById(R.id.pc_logo)
        copyDsID = root.findViewById(R.id.text_copy)
        vendorListTopDivider =
            root.findViewById(R.id.ot_pc_vendor_sdk_list_section_divider)
        dsIdDivider = root.findViewById(R.id.dsId_divider)
        acceptButtonTopDivider = root.findViewById(R.id.ot_pc_allow_all_layout_top_divider)
        preferenceListTitleTopDivider =
            root.findViewById(R.id.ot_pc_preferences_header_top_divider)
        preferenceListTopDivider = root.findViewById(R.id.ot_pc_preferences_list_top_divider)
        navDivider = root.findViewById(R.id.pc_title_divider)
        dsIdTitle = root.findViewById(R.id.dsid_title)
        dsId = root.findViewById(R.id.dsid)
        timeStamp = root.findViewById(R.id.time_stamp)
        timeStampTitle = root.findViewById(R.id.time_stamp_title)
        dsIdDescription = root.findViewById(R.id.dsid_description)
        otPoweredByLogo = root.findViewById(R.id.view_powered_by_logo)
        progressBar = root.findViewById(R.id.progress_circular_pc)

        // helper was assigned a few lines above, so this block always runs here.
        helper?.let { com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.j(requireContext(), footerLayout) }

        // click listeners
        btnAllowAll.setOnClickListener(this)
        closePrefCenter.setOnClickListener(this)
        closeTextView.setOnClickListener(this)
        closeTextButtonView.setOnClickListener(this)
        btnConfirmChoices.setOnClickListener(this)
        btnRejectAll.setOnClickListener(this)
        cookiePolicyLink.setOnClickListener(this)
        showVendorsList.setOnClickListener(this)
        showSdkList.setOnClickListener(this)
        copyDsID.setOnClickListener(this)

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later dispatches through eventListener receive null instead of a listener tied to a
        // destroyed fragment.
        eventListener = null
    }

    /**
     * Handles returning to the foreground after a fetch finished in the background: if the spinner
     * is still up but no fetch is needed any more, the stored data is rendered.
     */
    override fun onResume() {
        super.onResume()
        val ctx = this.context ?: return

        // Both conditions are needed: a visible spinner alone may mean a fetch is still running,
        // and needsFetch returning false alone is the normal case that onViewCreated has already
        // rendered.
        if (progressBar.visibility == View.VISIBLE && !CmpSession.needsFetch(ctx)) {
            OTLogger.d("OTCMP", Log.DEBUG, "OTCMPPCFragment: Recovering from background - data available, hiding progress bar")
            progressBar.visibility = View.GONE
            preferenceCenter.visibility = View.VISIBLE
            val basePreferences = ctx.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            // Pick the profile-specific preferences when multi-profile is enabled
            var profilePreferences: SharedPreferences? = null
            // With useCmpPreferences on and the OT_ENABLE_MULTI_PROFILE check passing on the
            // ".OT_CMP_DEFAULT_USER" store, the variant-0 profile store is used; otherwise the
            // same check on the CMP store (or on "OTT_DEFAULT_USER" when useCmpPreferences is off)
            // selects the variant-1 shared store; if neither passes, the base store is used.
            var sharedProfilePreferences: SharedPreferences? = null
            var hasProfile = false
            if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    com.lansano.otpublishers.headless.Internal.Preferences.d(ctx, ".OT_CMP_DEFAULT_USER", 0).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                // A missing OT_ACTIVE_PROFILE_ID becomes the empty string before being passed to
                // Preferences.a.
                val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    ctx, basePreferences, activeProfileId, 0
                )
                hasProfile = true
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                        ctx, ".OT_CMP_DEFAULT_USER", 0
                    ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                        ctx, "OTT_DEFAULT_USER", 0
                    )).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                sharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    ctx, basePreferences, activeProfileId, 1
                )
                hasProfile = true
            }
            // The first branch sets profilePreferences and the second sets
            // sharedProfilePreferences; useCmpPreferences together with hasProfile selects the
            // first, hasProfile alone selects the second, and no profile selects the base store.
            val prefs: SharedPreferences = if (CmpSession.useCmpPreferences && hasProfile) profilePreferences!!
            else if (hasProfile) sharedProfilePreferences!!
            else basePreferences
            // If the fragment's view is gone, rendering is skipped and the spinner stays hidden.
            renderPreferenceCenter(prefs, view ?: return)
        }
    }

    /**
     * Decides the first display: fetch over the network, render from cache after a restore, render
     * stored data, or dismiss when nothing usable is stored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = this.context ?: return
        val basePreferences = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var profilePreferences: SharedPreferences? = null
        var sharedProfilePreferences: SharedPreferences? = null
        var hasProfile = false
        if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                false,
                com.lansano.otpublishers.headless.Internal.Preferences.d(ctx, ".OT_CMP_DEFAULT_USER", 0).l(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                ctx, basePreferences, activeProfileId, 0
            )
            hasProfile = true
        } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                false,
                (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                    ctx, ".OT_CMP_DEFAULT_USER", 0
                ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                    ctx, "OTT_DEFAULT_USER", 0
                )).l(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            sharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                ctx, basePreferences, activeProfileId, 1
            )
            hasProfile = true
        }
        // The store chosen here is what the network listener receives and what every render from
        // this method reads.
        val prefs: SharedPreferences = if (CmpSession.useCmpPreferences && hasProfile) profilePreferences!!
        else if (hasProfile) sharedProfilePreferences!!
        else basePreferences

        // When a fetch is needed, a restored state with cached PC data still avoids the network;
        // only a fresh launch or an empty cache goes to the network.
        if (CmpSession.needsFetch(ctx)) {
            // Check if we have cached data (restored from savedInstanceState)
            val cachedPcData = prefs.getString("OT_CMP_PC_DATA", "")
            // Only OT_CMP_PC_DATA is checked on this path, unlike the no-fetch path below, which
            // also requires vendor data.
            val hasCachedData = !cachedPcData.isNullOrEmpty()

            // savedInstanceState is non-null only when the fragment is being recreated, so a first
            // launch always takes the network path even with a warm cache.
            if (savedInstanceState != null && hasCachedData) {
                // Restored from background with cached data - skip network call
                OTLogger.d("OTCMP", Log.DEBUG, "OTCMPPCFragment: Restored with cached PC data \u2014 skipping network call")
                progressBar.visibility = View.GONE
                preferenceCenter.visibility = View.VISIBLE
                renderPreferenceCenter(prefs, view)
            } else {
                // Fresh launch or no cached data - show loading and fetch
                val responseListener = PcDataResponseListener(this, prefs, ctx)
                // Content stays hidden behind the spinner until the fetch result is rendered;
                // onResume also relies on this state.
                progressBar.visibility = View.VISIBLE
                preferenceCenter.visibility = View.GONE

                // Hit network
                val cMPInitPreferenceUseCase =
                    com.lansano.otpublishers.headless.UI.UIProperty.d(ctx, 1)
                // The call is bound to viewLifecycleOwner rather than the fragment, tying it to
                // the view's lifecycle; the request carries CmpSession.requestId and the possibly
                // null sdk.
                cMPInitPreferenceUseCase.c(
                    ctx,
                    viewLifecycleOwner,
                    com.lansano.otpublishers.headless.cmp.api.k(
                        cMPInitPreferenceUseCase,
                        CmpSession.requestId,
                        sdk,
                        responseListener,
                        1
                    )
                )
            }

        } else {
            JSONObject()
            JSONObject()
            // No fetch needed: the store is chosen again by the same rule and checked for data
            // before rendering.
            val storedBasePreferences = ctx.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var storedProfilePreferences: SharedPreferences? = null
            var storedSharedProfilePreferences: SharedPreferences? = null
            var hasStoredProfile = false
            if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    com.lansano.otpublishers.headless.Internal.Preferences.d(ctx, ".OT_CMP_DEFAULT_USER", 0).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = storedBasePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                storedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    ctx, storedBasePreferences, activeProfileId, 0
                )
                hasStoredProfile = true
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                        ctx, ".OT_CMP_DEFAULT_USER", 0
                    ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                        ctx, "OTT_DEFAULT_USER", 0
                    )).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = storedBasePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                storedSharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    ctx, storedBasePreferences, activeProfileId, 1
                )
                hasStoredProfile = true
            }
            val preferences: SharedPreferences =
                if (CmpSession.useCmpPreferences && hasStoredProfile) storedProfilePreferences!!
                else if (hasStoredProfile) storedSharedProfilePreferences!!
                else storedBasePreferences

            val consentStatus = ConsentPreferences.readConsentStatus(preferences, preferences)
            val liStatus = preferences.getString("OT_CMP_LI_STATUS_MAP", null)
            if (!consentStatus.isNullOrEmpty()) JSONObject(consentStatus)
            if (!liStatus.isNullOrEmpty()) JSONObject(liStatus)

            // Load PC data
            val pcText = preferences.getString("OT_CMP_PC_DATA", "")
            // JSONObject throws JSONException on malformed stored text, and nothing here catches
            // it.
            val pcDataJson = if (!pcText.isNullOrEmpty()) JSONObject(pcText) else JSONObject()
            val vendorLegText = preferences.getString("OT_CMP_VENDOR_DATA", "") ?: ""

            // Both parts must be present: PC JSON that JsonTextUtils does not treat as empty and a
            // non-empty OT_CMP_VENDOR_DATA string; for example, stored PC data with an empty
            // vendor string leads to dismissal.
            val hasData = !JsonTextUtils.isNullOrEmpty(pcDataJson) && vendorLegText.isNotEmpty()

            if (hasData) {
                OTLogger.d("OTCMP", Log.DEBUG, "OTCMPPCFragment: PC data available. Rendering UI.")
                progressBar.visibility = View.GONE
                preferenceCenter.visibility = View.VISIBLE
                // prefs and preferences are chosen by the same rule, so rendering reads the store
                // that was just checked.
                renderPreferenceCenter(prefs, view)
            } else {
                OTLogger.d("OTCMP", Log.WARN, "OTCMPPCFragment: No PC/Vendor data available. Dismissing UI.")
                progressBar.visibility = View.GONE
                // Close the bottom sheet
                dismissAllowingStateLoss()
                return
            }
        }
    }

    /**
     * Callback from the implemented UI.a interface: position 1 closes the sheet with mode 1,
     * position 3 replaces the vendor list fragment with a new one carrying the SDK, and any other
     * value is ignored.
     */
    override fun a(position: Int) {
        if (position == 1) {
            closeFragment(position, false)
        }
        if (position == 3) {
            vendorListFragment = VendorListFragmentFactory.newInstance(
                eventListener, otConfiguration
            )
            sdk?.let {
                vendorListFragment?.w0 = it
            }
        }
    }

    /**
     * BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds; the show listener
     * is given both this fragment and the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(
            BottomSheetShowListener(
                this,
                dialog as com.google.android.material.bottomsheet.BottomSheetDialog
            )
        )
        return dialog
    }

    /**
     * Handles clicks on the preference center buttons and links.
     */

    override fun onClick(view: View) {
        // Each consent branch calls the SDK first, then dispatches its event, then tracks the UI
        // event and closes, so the close happens after the save has been requested.
        when (view.id) {
            R.id.btn_allow_all -> {
                // Allow All, Confirm and Reject All follow the same shape and differ only in the
                // label passed to saveConsent and trackUiEvent and in the event code.
                sdk?.saveConsent("Preference Center - Allow All")
                helper?.let {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                        com.lansano.otpublishers.headless.Internal.Event.b(8, 0),
                        eventListener
                    )
                }
                trackUiEvent("Preference Center - Allow All")
                closeFragment(1, false)
            }

            R.id.btn_confirm_choices -> {
                sdk?.saveConsent("Preference Center - Confirm")
                helper?.let {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                        com.lansano.otpublishers.headless.Internal.Event.b(10, 0),
                        eventListener
                    )
                }
                trackUiEvent("Preference Center - Confirm")
                closeFragment(1, false)
            }

            // Closing discards unsaved changes via resetUpdatedConsent instead of saving, uses
            // mode 2, and passes true so a close event is tracked only when no fragmentListener is
            // set.
            R.id.close_pc, R.id.close_pc_text, R.id.close_pc_button -> {
                sdk?.resetUpdatedConsent()
                helper?.let {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                        com.lansano.otpublishers.headless.Internal.Event.b(6, 0),
                        eventListener
                    )
                }
                closeFragment(2, true)
            }

            R.id.btn_reject_PC -> {
                sdk?.saveConsent("Preference Center - Reject All")
                helper?.let {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                        com.lansano.otpublishers.headless.Internal.Event.b(9, 0),
                        eventListener
                    )
                }
                trackUiEvent("Preference Center - Reject All")
                closeFragment(1, false)
            }

            R.id.view_all_vendors -> {
                // An already shown list or a missing activity aborts the click before any event is
                // dispatched.
                if (vendorListFragment?.isAdded == true || activity == null) {
                    OTLogger.d(
                        "OTCMPPC",
                        Log.ERROR,
                        "Show Vendors: Fragment already added or getActivity() returned null"
                    )
                    return
                }
                // The arguments are replaced on every click, so the list is always opened as the
                // unfiltered vendor list.
                vendorListFragment?.setArguments(Bundle().apply {
                    // Set is-filtered-vendor list to false
                    putBoolean("IS_FILTERED_VENDOR_LIST", false)
                })
                vendorListFragment?.v0 = this@j

                vendorListFragment?.let { fragment ->
                    val supportFragmentManager = requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    // The list is shown through the activity's fragment manager under the tag
                    // "OT_VENDOR_LIST", so it is a sibling of this sheet rather than its child.
                    fragment.show(transaction, "OT_VENDOR_LIST")
                }
                helper?.let {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                        com.lansano.otpublishers.headless.Internal.Event.b(12, 0),
                        eventListener
                    )
                }
            }

            // Nothing opens when pcProperty or its S link value is null, for example before the
            // first render.
            R.id.cookie_policy_link -> {
                (pcProperty?.S?.e as String?)?.let { link ->
                    com.lansano.otpublishers.headless.Internal.a.f(requireContext(), link)
                }
            }

            // The copied value is whatever the dsId view currently shows, which applyDsIdProperty
            // set to the SDK's currentActiveProfile; the toast shows pcProperty.s.
            R.id.text_copy -> {
                val ctx = requireContext()
                val copyedDsId = dsId
                val copiedText = pcProperty?.s

                val clipboard =
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("copiedText", copyedDsId.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, copiedText, Toast.LENGTH_SHORT).show()
            }

            // Builds the SDK list arguments from the stored groups and pcProperty values, then
            // shows the fragment created during rendering.
            R.id.view_all_sdks -> {
                if (sdkListFragment?.isAdded == true || activity == null) {
                    OTLogger.d(
                        "OTCMPPC",
                        Log.ERROR,
                        "renderSDKListFragment: Fragment already added or getActivity() returned null"
                    )
                    return
                }
                val bundle = Bundle()

                // Without a context the OT_GROUP_ID_LIST entry is left out of the Bundle, and the
                // remaining entries are still added.
                this.context?.let { ctx ->
                    JSONObject()
                    JSONObject()
                    val basePreferences = ctx.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    var profilePreferences: SharedPreferences? = null
                    var sharedProfilePreferences: SharedPreferences? = null
                    var hasProfile = false
                    if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                            false,
                            com.lansano.otpublishers.headless.Internal.Preferences.d(ctx, ".OT_CMP_DEFAULT_USER", 0).l(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                        profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            ctx, basePreferences, activeProfileId, 0
                        )
                        hasProfile = true
                    } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                            false,
                            (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                                ctx, ".OT_CMP_DEFAULT_USER", 0
                            ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                                ctx, "OTT_DEFAULT_USER", 0
                            )).l(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        sharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            ctx, basePreferences, activeProfileId, 1
                        )
                        hasProfile = true
                    }
                    val profileSdkPref: SharedPreferences =
                        if (CmpSession.useCmpPreferences && hasProfile) profilePreferences!!
                        else if (hasProfile) sharedProfilePreferences!!
                        else basePreferences

                    val consentStatus = ConsentPreferences.readConsentStatus(profileSdkPref, profileSdkPref)
                    val liStatus = profileSdkPref.getString("OT_CMP_LI_STATUS_MAP", null)
                    if (!consentStatus.isNullOrEmpty()) JSONObject(consentStatus)
                    if (!liStatus.isNullOrEmpty()) JSONObject(liStatus)

                    // Load PC groups
                    var pcGroups = JSONArray()
                    val pcText = profileSdkPref.getString("OT_CMP_PC_GROUPS", "")
                    if (!pcText.isNullOrEmpty()) {
                        pcGroups = JSONArray(pcText)
                    }

                    GroupIds.fromGroups(pcGroups).isEmpty()
                    // The group ids are passed as the string form of GroupIds.fromGroups, so an
                    // empty or missing OT_CMP_PC_GROUPS gives the string of an empty result.
                    bundle.putString("OT_GROUP_ID_LIST", GroupIds.fromGroups(pcGroups).toString())
                }

                //send opt out shown
                bundle.putString("sdkLevelOptOutShow", pcProperty?.i)
                //send always active what to show
                val alwaysActiveText = pcProperty?.J
                // Both values come from pcProperty.J and are null before the first render, which
                // puts null strings into the Bundle.
                bundle.putString("ALWAYS_ACTIVE_TEXT", alwaysActiveText?.text as String?)
                bundle.putString("ALWAYS_ACTIVE_TEXT_COLOR", alwaysActiveText?.f as String?)
                sdkListFragment?.let { fragment ->
                    fragment.arguments = bundle
                    val supportFragmentManager = requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    fragment.show(transaction, "OT_SDK_LIST")
                }
            }
        }
    }

    /**
     * After a rotation or resize the dialog is passed with the activity to ConsentScreenHelper.x,
     * gated on helper having been created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper?.let {
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(
                activity,
                bottomSheetDialog
            )
        }
    }

    /** The context the preference centre styles itself in (null before its view is made). */
    fun appContext(): Context? = context

    /**
     * Closes this fragment and notifies the fragment listener, if there is one.
     * @param otCrossLaunchMode - passed on to the fragment listener
     */
    fun closeFragment(
        otCrossLaunchMode: Int,
        isCloseButtonClicked: Boolean
    ) {
        // The sheet is dismissed before the listener is told, so the listener runs with this
        // fragment already on its way out.
        dismiss()
        // With a listener, the close mode is forwarded and no close event is tracked here; without
        // one, only closes flagged as close-button clicks are tracked.
        if (fragmentListener != null) {
            fragmentListener?.a(otCrossLaunchMode)
        } else {
            if (isCloseButtonClicked) {
                trackUiEvent("Preference Center - Close")
            }
        }
    }

    /**
     * Precondition: onCreateView has bound the views and the fragment is attached, since
     * requireContext and requireActivity are called; the spinner is hidden first so an early
     * return still leaves the content showing.
     */
    fun renderPreferenceCenter(preferences: SharedPreferences, view: View) {
        progressBar.visibility = View.GONE
        preferenceCenter.visibility = View.VISIBLE

        // Both list fragments are rebuilt on every render, so a new render replaces the instances
        // that onClick shows.
        vendorListFragment = VendorListFragmentFactory.newInstance(
            eventListener, otConfiguration
        )
        sdk?.let {
            vendorListFragment?.w0 = it
        }

        sdkListFragment = com.lansano.otpublishers.headless.UI.fragment.d0().apply {
            setArguments(
                Bundle().apply {
                    putString(
                        "FRAGMENT_TAG",
                        "OT_SDK_LIST"
                    )
                })
            t0 = otConfiguration
            v0 = this@j
            sdk?.let {
                s0 = it
            }
        }

        // This is the same "OT_PC" check as in onCreate; when it fails, the list fragments exist
        // but nothing below is styled or filled.
        if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(context, "OT_PC")) {
            themeMode = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.a(requireContext(), otConfiguration)

            // Add PC data
            val pcText = preferences.getString("OT_CMP_PC_DATA", "")
            // Without stored PC data the content is shown unstyled and the list keeps any earlier
            // adapter.
            if (pcText.isNullOrEmpty()) return
            // Malformed stored text makes JSONObject throw here before any view is styled.
            pcData = JSONObject(pcText)
            val uiPropertyContext = requireContext()
            val uiPropertyData = com.lansano.otpublishers.headless.UI.UIProperty.c(uiPropertyContext)

            com.lansano.otpublishers.headless.UI.UIProperty.j(uiPropertyContext, 0)
            // Process PC data for UI properties
            val basePcProperty = uiPropertyData.h()
            val dataObj = com.lansano.otpublishers.headless.cmp.a(
                context,
                themeMode,
                1
            ).h(pcData, true)
            // The merged property replaces dataObj.k and is stored in pcProperty, so the adapter
            // built from pcDataObj and this fragment read the same merged object.
            val mergedPcProperty = PcPropertyMerger.merge(basePcProperty, dataObj.k, uiPropertyData.d())
            dataObj.k = mergedPcProperty
            pcDataObj = dataObj
            pcProperty = mergedPcProperty

            ViewBinder.bindRoot("OTCMPPC", dataObj.a, view)

            // setting UI Property data
            uiProperty = uiPropertyData.d()

            // A null merged property stops rendering here, leaving the buttons, logo, list and
            // dividers unstyled.
            val pcPropertyData = pcProperty ?: return

            // An empty color string is skipped; otherwise the same parsed color, with Color.WHITE
            // passed as the default, is applied to the content, list and footer so they match.
            pcPropertyData.backgroundColor?.let { bgColor ->
                if (bgColor.isNotEmpty()) {
                    preferenceCenter.setBackgroundColor(ColorParser.parse(Color.WHITE, bgColor))
                    recyclerView.setBackgroundColor(ColorParser.parse(Color.WHITE, bgColor))
                    footerLayout.setBackgroundColor(ColorParser.parse(Color.WHITE, bgColor))
                    OTLogger.d("OT_Automation", Log.DEBUG, "BG color PC: $bgColor")
                }
            }
            // setting all UI main elements
            applyTextProperty(mainText, pcPropertyData.z)
            AccessibilityHeadings.setHeading(mainText, true)
            applyTextProperty(mainInfoText, pcPropertyData.A)
            applyTextProperty(cookiePolicyLink, pcPropertyData.S.d as TextProperty)
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.r(cookiePolicyLink, pcPropertyData.S.d())
            // The description joins three parts with ". "; for example link text "Cookie Policy",
            // c0 "Opens in new tab" and d0 "Link" give "Cookie Policy. Opens in new tab. Link".
            if (!pcPropertyData.c0.isNullOrEmpty()) cookiePolicyLink.contentDescription =
                ((pcPropertyData.S.d as TextProperty).text as String?) + ". " + pcPropertyData.c0 + ". " + pcPropertyData.d0
            LinkStyle.applyTo(cookiePolicyLink, uiProperty)

            applyTextProperty(vendorSdkListSectionTitle, pcPropertyData.K)
            AccessibilityHeadings.setHeading(
                vendorSdkListSectionTitle, true
            )

            applyTextProperty(showVendorsList, (pcPropertyData.T.d as TextProperty))
            applyTextProperty(showSdkList, (pcPropertyData.U.d as TextProperty))

            applyTextProperty(preferenceCenterPreferencesText, pcPropertyData.H)

            // This runs after applyTextProperty, which writes GONE back into H.d when the header
            // text is empty, so the divider hides together with the header.
            preferenceListTopDivider.visibility = pcPropertyData.H.d

            AccessibilityHeadings.setHeading(preferenceCenterPreferencesText, true)
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.r(showVendorsList, pcPropertyData.y)
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.r(showSdkList, pcPropertyData.y)

            val linkColor = pcPropertyData.h
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // this path has no fallback.
            if (!linkColor.isNullOrEmpty()) {
                com.lansano.otpublishers.headless.UI.Helper.e.h(showVendorsList, linkColor)
                com.lansano.otpublishers.headless.UI.Helper.e.h(showSdkList, linkColor)
                copyDsID.drawable.setTint(
                    Color.parseColor(
                        linkColor
                    )
                )
            }

            val logoProperty = pcProperty?.P
            // A missing logo property hides the logo; otherwise its own visibility value is used.
            pcLogo.visibility = logoProperty?.d ?: View.GONE
            pcLogo.contentDescription = pcProperty?.P?.b()
            if (logoProperty != null && logoProperty.d == View.VISIBLE) {
                val screenHeight = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.b(requireActivity(), true)
                val screenWidth = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.b(requireActivity(), false)

                // Integer division sizes the logo box; for example a 2400 by 1080 screen gives
                // 2400 / 9 = 266 pixels high and 1080 / 2 = 540 pixels wide.
                val totalLogoHeight = screenHeight / 9
                val totalLogoWidth = screenWidth / 2
                val logoMargin =
                    resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)

                val params =
                    RelativeLayout.LayoutParams(totalLogoWidth, totalLogoHeight)

                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.setMargins(0, logoMargin, 0, 0)
                pcLogo.layoutParams = params

                // These start-aligned parameters replace the centered ones set just above, adding
                // an end margin of ot_logo_margin.
                if (DisplayInfo.useStartAlignedLogo(
                        requireContext()
                    )
                ) {
                    val params =
                        RelativeLayout.LayoutParams(totalLogoWidth, totalLogoHeight)

                    params.addRule(RelativeLayout.ALIGN_START)
                    params.setMargins(
                        0, logoMargin,
                        resources.getDimensionPixelSize(R.dimen.ot_logo_margin), 0
                    )
                    pcLogo.layoutParams = params
                }

                // With a proxy, the logo URL is rewritten through OTCustomConfigurator; a
                // malformed URL is logged and null is passed as the proxied URL, while the
                // original URL is still given to LogoLoader.
                if (ProxySettings.isProxyEnabled(requireContext())) {
                    val dataUrl = logoProperty.c()
                    val modifiedDataUrl = try {
                        val url = URL(dataUrl)
                        val customProxyConfig = OTProxyType.PCLogo(url)
                        OTCustomConfigurator.getProxyDomainURLString(customProxyConfig)
                    } catch (ex: MalformedURLException) {
                        com.lansano.otpublishers.headless.Internal.Helper.a.w(
                            "Error while fetching PC Logo using proxy",
                            ex.message,
                            "OTCMPPC"
                        )
                        null
                    }

                    LogoLoader.loadLogo(R.drawable.ic_ot, pcLogo, modifiedDataUrl, dataUrl, "Preference Center")
                } else if (NetworkState.isDisconnected(requireContext()) || NetworkState.isOfflineMode(requireContext())) {
                    // If not connected to internet use the logo drawable from the configuration
                    otConfiguration?.pcLogo?.let {
                        OTLogger.d(
                            "OTCMPPC",
                            Log.DEBUG,
                            "Device offline. Loading offline logo for PC."
                        )
                        pcLogo.setImageDrawable(otConfiguration?.pcLogo)
                    }
                } else {
                    LogoLoader.loadLogo(R.drawable.ic_ot, pcLogo, null, logoProperty.c(), "Preference Center")
                }
            }

            // button properties
            applyButtonProperty(pcPropertyData.L, btnAllowAll)
            applyButtonProperty(pcPropertyData.M, btnRejectAll)
            applyButtonProperty(pcPropertyData.N, btnConfirmChoices)

            val order1 = pcPropertyData.L.c
            val order2 = pcPropertyData.M.c
            val order3 = pcPropertyData.N.c

            // reorder if there's any new button order received from the admin
            if (order1 != 0 && order1 != -1 || order2 != 0 && order2 != -1 || order3 != 0 && order3 != -1) {
                try {
                    OTLogger.d(
                        "OTCMPPC",
                        Log.DEBUG,
                        "Reordering PC buttons as per admin configuration"
                    )

                    // Each button keeps its own entry, so buttons with the same order all stay
                    // and keep their Allow All, Reject All, Confirm order among themselves.
                    val buttonPos = ArrayList<Pair<Int, Button>>()

                    buttonPos.add(order1 to btnAllowAll)
                    buttonPos.add(order2 to btnRejectAll)
                    buttonPos.add(order3 to btnConfirmChoices)

                    // Sorted by order, ascending. With orders 2, 1 and 11, the top
                    // row gets Reject All and then Allow All, and Confirm goes to the footer.
                    val sortedButtons = buttonPos.sortedBy { it.first }

                    // Both rows are emptied first because addView throws if a button still has a
                    // parent, and any button may move from one row to the other.
                    topButtonLyt.removeAllViews()
                    footerLayout.removeAllViews()

                    for ((key, value) in sortedButtons) {
                        // Keys up to 10 go to the top row and all other keys go to the footer.
                        if (key <= 10) {
                            topButtonLyt.addView(value)
                        } else {
                            footerLayout.addView(value)
                        }
                    }

                    // When every order is 10 or less, the footer is left empty and made INVISIBLE,
                    // so it keeps its space but shows no background or shadow.
                    if (order1 <= 10 && order2 <= 10 && order3 <= 10) {
                        footerLayout.visibility = View.INVISIBLE
                        footerLayout.elevation = 0.0f
                        footerLayout.setBackgroundColor(Color.TRANSPARENT)

                        footerLayout.setPaddingRelative(0, 0, 0, 0)
                    }
                } catch (e: Exception) {
                    // The fallback restores the default layout of Allow All and Reject All on top
                    // with Confirm in the footer, and makes the footer visible again.
                    OTLogger.h("OTCMPPC", "Reordering PC buttons failed, falling back to default:$e")
                    topButtonLyt.removeAllViews()
                    footerLayout.removeAllViews()
                    topButtonLyt.addView(btnAllowAll)
                    topButtonLyt.addView(btnRejectAll)
                    footerLayout.addView(btnConfirmChoices)
                    footerLayout.visibility = View.VISIBLE
                }

            } else {
                OTLogger.d("OTCMPPC", Log.DEBUG, "Reordering PC buttons not required")
            }

            // preference center close button
            val closeProperty = pcPropertyData.O
            // The icon's visibility comes from h.d and the text button's from i.b, and both are
            // set before the branches below choose how to style them.
            closePrefCenter.visibility = closeProperty.h.d
            closePrefCenter.contentDescription = closeProperty.h.a()
            closeTextButtonView.visibility = closeProperty.i.b

            val closeIconColor = closeProperty.h.b
            // If the icon is visible and has a tint, it is tinted; otherwise, including a visible
            // icon without a tint, the text view or the text button is styled, so a text close can
            // appear beside an untinted icon.
            if (closeProperty.h.d == View.VISIBLE && !closeIconColor.isNullOrEmpty()) {
                closePrefCenter.drawable.setTint(Color.parseColor(closeProperty.h.b))
            } else {
                // With g set, the plain text view is shown, using the property's text and color
                // with Color.DKGRAY passed as the default.
                if (closeProperty.g) {
                    closeTextView.visibility = View.VISIBLE
                    closeTextView.text = closeProperty.i.j as String?
                    closeTextView.setTextColor(
                        ColorParser.parse(
                            Color.DKGRAY,
                            closeProperty.i.textColor as String?
                        )
                    )
                    LinkStyle.applyTo(closeTextView, uiProperty)
                    closeTextView.contentDescription =
                        JsonTextUtils.joinDescription(
                            closeProperty.i.j as String?,
                            pcProperty?.d0
                        )
                } else if (closeProperty.i.b == View.VISIBLE) {
                    // The text button branch runs only when g is false and i.b is VISIBLE.
                    val closeButton = closeProperty.i
                    closeTextButtonView.visibility = closeButton.b
                    closeTextButtonView.text = closeButton.j as String?

                    val closeTextColor = closeButton.textColor as String?
                    if (!closeTextColor.isNullOrEmpty()) closeTextButtonView.setTextColor(
                        Color.parseColor(
                            closeButton.textColor as String?
                        )
                    )

                    if (!com.lansano.otpublishers.headless.Internal.a.q((closeButton.d as com.lansano.otpublishers.headless.UI.UIProperty.g).c)) {
                        val closeTextSize = (closeButton.d as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                        // The size is applied in sp, and a null value falls back to 16.
                        closeTextButtonView.textSize = closeTextSize?.toFloat() ?: 16f
                    }

                    helper?.let {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.s(
                            closeTextButtonView,
                            (closeButton.d as com.lansano.otpublishers.headless.UI.UIProperty.g),
                            otConfiguration
                        )
                    }

                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.l(
                        requireContext(),
                        closeTextButtonView,
                        closeButton,
                        closeButton.e as String?,
                        closeButton.g as String?
                    )
                }
            }

            // The divider hides only when no text close is used and both the close property and
            // the close button are GONE; any visible close control keeps it.
            navDivider.visibility =
                if (!closeProperty.g && closeProperty.visibility == View.GONE && closeProperty.i.b == View.GONE) View.GONE
                else View.VISIBLE

            // The adapter is built only when both a context and an SDK are present; without an SDK
            // the adapter is set to null and the list shows nothing.
            val adapterContext = context
            if (adapterContext != null) {
                val adapter = sdk?.let { nonNullSdk ->
                    val adapterEventListener = eventListener
                    val adapterConfiguration = otConfiguration
                    JSONObject()
                    JSONObject()
                    val basePreferences = adapterContext.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    var profilePreferences: SharedPreferences? = null
                    var sharedProfilePreferences: SharedPreferences? = null
                    var hasProfile = false
                    if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                            false,
                            com.lansano.otpublishers.headless.Internal.Preferences.d(
                                adapterContext, ".OT_CMP_DEFAULT_USER", 0
                            ).l(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                        profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            adapterContext, basePreferences, activeProfileId, 0
                        )
                        hasProfile = true
                    } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                            false,
                            (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                                adapterContext, ".OT_CMP_DEFAULT_USER", 0
                            ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                                adapterContext, "OTT_DEFAULT_USER", 0
                            )).l(),
                            "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        sharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                            adapterContext, basePreferences, activeProfileId, 1
                        )
                        hasProfile = true
                    }
                    val profileSdkPref: SharedPreferences =
                        if (CmpSession.useCmpPreferences && hasProfile) profilePreferences!!
                        else if (hasProfile) sharedProfilePreferences!!
                        else basePreferences

                    val consentStatus = ConsentPreferences.readConsentStatus(profileSdkPref, profileSdkPref)
                    val liStatus = profileSdkPref.getString("OT_CMP_LI_STATUS_MAP", null)
                    if (!consentStatus.isNullOrEmpty()) JSONObject(consentStatus)
                    if (!liStatus.isNullOrEmpty()) JSONObject(liStatus)

                    // Load PC groups
                    var pcGroups = JSONArray()
                    val groupsText = profileSdkPref.getString("OT_CMP_PC_GROUPS", "")
                    if (!groupsText.isNullOrEmpty()) {
                        pcGroups = JSONArray(groupsText)
                    }

                    // The adapter gets the stored groups and pcDataObj, whose k field now holds
                    // the merged property.
                    com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h(
                        adapterContext,
                        nonNullSdk,
                        adapterEventListener,
                        this@j,
                        adapterConfiguration,
                        pcGroups,
                        pcDataObj
                    )
                }

                // The static q is set before the adapter is attached, so it holds the current
                // pcData when the list binds.
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h.q = pcData
                recyclerView.adapter = adapter
            }

            val dividerColor = pcProperty?.b
            OTLogger.d(
                "OT_Automation",
                Log.DEBUG,
                "setSectionDividerColor PC: $dividerColor"
            )
            // The same divider color from pcProperty.b is passed to each section divider.
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(vendorListTopDivider, dividerColor)
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(acceptButtonTopDivider, dividerColor)
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(
                vendorSdkListSectionLineBreak,
                dividerColor
            )
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(
                vendorListLinkLineBreak,
                dividerColor
            )
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(
                preferenceListTitleTopDivider,
                dividerColor
            )
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(preferenceListTopDivider, dividerColor)

            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.K(dsIdDivider, dividerColor)

            pcProperty?.let { currentPcProperty ->
                if (currentPcProperty.a0) {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.p(dsIdDivider)
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.p(
                        vendorListTopDivider
                    )
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.p(
                        acceptButtonTopDivider
                    )
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.p(
                        preferenceListTitleTopDivider
                    )
                }
            }

            // handle visibility of link below vendors list section
            if (showVendorsList.visibility != View.VISIBLE) {
                vendorListLinkLineBreak.visibility = View.GONE
            }
            if (vendorSdkListSectionTitle.visibility == View.GONE) {
                vendorSdkListSectionLineBreak.visibility = View.GONE
            }
            // handle visibility of section header and upper border below vendors list section
            if (showSdkList.visibility == View.GONE) {
                vendorListLinkLineBreak.visibility = View.GONE
                if (showVendorsList.visibility != View.VISIBLE) {
                    vendorSdkListSectionTitle.visibility = View.GONE
                    vendorSdkListSectionLineBreak.visibility = View.GONE
                    preferenceListTitleTopDivider.visibility = View.GONE
                }
            }

            // globally hide view all sdk list if sdk group list is empty

            val groupContext = requireContext()
            // The store is chosen again by the same rule to read the groups for the SDK-link
            // check.
            JSONObject()
            JSONObject()
            val groupBasePreferences = groupContext.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var groupProfilePreferences: SharedPreferences? = null
            var groupSharedProfilePreferences: SharedPreferences? = null
            var hasGroupProfile = false
            if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    com.lansano.otpublishers.headless.Internal.Preferences.d(
                        groupContext, ".OT_CMP_DEFAULT_USER", 0
                    ).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = groupBasePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                groupProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    groupContext, groupBasePreferences, activeProfileId, 0
                )
                hasGroupProfile = true
            } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                    false,
                    (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                        groupContext, ".OT_CMP_DEFAULT_USER", 0
                    ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                        groupContext, "OTT_DEFAULT_USER", 0
                    )).l(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = groupBasePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                groupSharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                    groupContext, groupBasePreferences, activeProfileId, 1
                )
                hasGroupProfile = true
            }
            val groupPreferences: SharedPreferences =
                if (CmpSession.useCmpPreferences && hasGroupProfile) groupProfilePreferences!!
                else if (hasGroupProfile) groupSharedProfilePreferences!!
                else groupBasePreferences

            val groupConsentStatus = ConsentPreferences.readConsentStatus(groupPreferences, groupPreferences)
            val groupLiStatus = groupPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            if (!groupConsentStatus.isNullOrEmpty()) JSONObject(groupConsentStatus)
            if (!groupLiStatus.isNullOrEmpty()) JSONObject(groupLiStatus)

            // Load PC groups
            val groupsText = groupPreferences.getString("OT_CMP_PC_GROUPS", "")
            val pcGroups = if (!groupsText.isNullOrEmpty()) {
                JSONArray(groupsText)
            } else {
                JSONArray()
            }
            // This check runs after the visibility rules above, so hiding the SDK link here does
            // not hide the section title or the line break.
            if (pcGroups.length() == 0) showSdkList.visibility = View.GONE

            // Show powered by or otsdk logo
            ViewBinder.bindPoweredByLogo(
                otPoweredByLogo,
                otConfiguration,
                pcProperty
            )

            // The DS ID title, description and value are styled only when X equals "true" in any
            // letter case; otherwise they, the copy icon and their divider are hidden.
            if (pcPropertyData.X.equals(
                    "true",
                    ignoreCase = true
                )
            ) {
                applyDsIdProperty(pcPropertyData, dsIdTitle)
                applyDsIdProperty(pcPropertyData, dsIdDescription)
                applyDsIdProperty(pcPropertyData, dsId)

            } else {
                dsIdTitle.visibility = View.GONE
                dsId.visibility = View.GONE
                dsIdDescription.visibility = View.GONE
                copyDsID.visibility = View.GONE
                dsIdDivider.visibility = View.GONE
            }

            // The timestamp title and value are styled whatever X holds.
            applyDsIdProperty(pcPropertyData, timeStampTitle)
            applyDsIdProperty(pcPropertyData, timeStamp)
        }
    }

    /**
     * Applies a label property to a view; visibility comes from the property, and an empty text
     * forces GONE on both the view and the property, so later readers of labelProperty.d see GONE.
     */
    fun applyTextProperty(
        textView: TextView,
        labelProperty: TextProperty
    ) {
        textView.visibility = labelProperty.d
        val labelText = labelProperty.text as String?
        if (labelText.isNullOrEmpty()) {
            textView.visibility = View.GONE
            labelProperty.d = View.GONE
        }

        // Text, color, alignment, size and font are set only for a visible label, so a hidden
        // label keeps its layout defaults.
        if (labelProperty.d == View.VISIBLE) {
            helper?.let {
                com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(
                    requireContext(),
                    textView,
                    labelProperty.text as String?
                )
            }

            val labelTextColor = labelProperty.f as String?
            if (!labelTextColor.isNullOrEmpty()) {
                // The color is parsed with Color.GRAY passed as the default value.
                textView.setTextColor(
                    ColorParser.parse(
                        Color.GRAY,
                        labelProperty.f as String?
                    )
                )
            }

            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.v(
                textView,
                labelProperty.textAlignment as String?
            )

            // The size is applied in sp only when Internal.a.q returns false for the size value,
            // and a null value falls back to 12.
            if (!com.lansano.otpublishers.headless.Internal.a.q((labelProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c)) {
                val labelTextSize = (labelProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                textView.textSize = labelTextSize?.toFloat() ?: 12f
            }

            helper?.let {
                com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.u(
                    textView,
                    (labelProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g),
                    otConfiguration
                )
            }
        }
    }

    /**
     * Applies a button property; unlike applyTextProperty, visibility comes from b as is and an
     * empty text does not hide the button.
     */
    fun applyButtonProperty(
        buttonProp: com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty,
        view: Button
    ) {
        view.text = buttonProp.j as String?
        view.visibility = buttonProp.b

        val buttonTextColor = buttonProp.textColor as String?
        if (!buttonTextColor.isNullOrEmpty()) view.setTextColor(
            ColorParser.parse(
                Color.GRAY,
                buttonProp.textColor as String?
            )
        )

        if (!com.lansano.otpublishers.headless.Internal.a.q((buttonProp.d as com.lansano.otpublishers.headless.UI.UIProperty.g).c)) {
            val buttonTextSize = (buttonProp.d as com.lansano.otpublishers.headless.UI.UIProperty.g).c
            // The size is applied in sp, and a null value falls back to 16.
            view.textSize = buttonTextSize?.toFloat() ?: 16f
        }

        helper?.let {
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.s(
                view,
                (buttonProp.d as com.lansano.otpublishers.headless.UI.UIProperty.g),
                otConfiguration
            )
        }
        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.l(
            requireContext(),
            view,
            buttonProp,
            buttonProp.e as String?,
            buttonProp.g as String?
        )
    }

    /**
     * Picks the label property by which view is passed: B for the title, G for the description, C
     * for the value, D and E for the timestamps; any other view gets only the copy icon
     * description.
     */
    fun applyDsIdProperty(pcProperty: p, view: TextView) {
        if (view == dsIdTitle) {
            applyTextProperty(view, pcProperty.B)
        } else if (view == dsIdDescription) {
            applyTextProperty(view, pcProperty.G)
        } else if (view == dsId) {
            applyTextProperty(view, pcProperty.C)
            // After styling, the value view shows the SDK's currentActiveProfile, which is null
            // when no SDK exists.
            dsId.text = sdk?.currentActiveProfile
        } else if (view == timeStampTitle) {
            applyTextProperty(view, pcProperty.D)
        } else if (view == timeStamp) {
            applyTextProperty(view, pcProperty.E)
        }
        // Every call sets the copy icon's description, so the five calls during rendering all
        // write the same V value.
        copyDsID.contentDescription = pcProperty.V.a()
    }

    /**
     * Sends event code 17 with the given name in d; before onCreateView has set helper, nothing is
     * dispatched.
     */
    fun trackUiEvent(eventName: String) {
        val bEvent =
            com.lansano.otpublishers.headless.Internal.Event.b(17, 0)
        bEvent.d = eventName
        helper?.let {
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.z(
                bEvent,
                eventListener
            )
        }
    }

    /**
     * Callback from the implemented adapter interface: reloads OT_CMP_PC_GROUPS from the store
     * chosen by the usual rule, using the adapter's own context e, and hands the groups to the
     * adapter.
     */
    override fun a() {
        if (recyclerView.adapter != null) {
            val adapter = recyclerView.adapter as com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.h?
            if (adapter != null) {
                val adapterContext = adapter.e
                // The base store is obtained through Internal.Helper.a.c here, while the other
                // methods call getSharedPreferences directly.
                val basePreferences = com.lansano.otpublishers.headless.Internal.Helper.a.c(
                    adapterContext,
                    "ctx",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    0
                )
                var profilePreferences: SharedPreferences? = null
                var sharedProfilePreferences: SharedPreferences? = null
                var hasProfile = false
                if (CmpSession.useCmpPreferences && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        com.lansano.otpublishers.headless.Internal.Preferences.d(
                            adapterContext, ".OT_CMP_DEFAULT_USER", 0
                        ).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.d("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                    profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        adapterContext, basePreferences, activeProfileId, 0
                    )
                    hasProfile = true
                } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                        false,
                        (if (CmpSession.useCmpPreferences) com.lansano.otpublishers.headless.Internal.Preferences.d(
                            adapterContext, ".OT_CMP_DEFAULT_USER", 0
                        ) else com.lansano.otpublishers.headless.Internal.Preferences.d(
                            adapterContext, "OTT_DEFAULT_USER", 0
                        )).l(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId = basePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(
                        adapterContext, basePreferences, activeProfileId, 1
                    )
                    hasProfile = true
                }
                val profileSdkPref: SharedPreferences =
                    if (CmpSession.useCmpPreferences && hasProfile) profilePreferences!!
                    else if (hasProfile) sharedProfilePreferences!!
                    else basePreferences

                val consentStatus = ConsentPreferences.readConsentStatus(profileSdkPref, profileSdkPref)
                val liStatus = profileSdkPref.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentStatus.isNullOrEmpty()) JSONObject(consentStatus)
                if (!liStatus.isNullOrEmpty()) JSONObject(liStatus)

                // Load PC groups
                var pcGroups = JSONArray()
                val pcText = profileSdkPref.getString("OT_CMP_PC_GROUPS", "")
                if (!pcText.isNullOrEmpty()) {
                    pcGroups = JSONArray(pcText)
                }

                // The groups are stored on the adapter first and then their count is passed to
                // adapter.e; a missing or empty OT_CMP_PC_GROUPS gives an empty array and a count
                // of 0.
                adapter.j = pcGroups
                adapter.e(pcGroups.length())
            }
        }
    }
}
