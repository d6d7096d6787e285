/*
 * Shows a bottom sheet listing the IAB illustration entries of one group. When the view is built,
 * it picks a SharedPreferences source (the default user or the active profile), reads the stored
 * vendor data from it, and merges that data into the shared companion pcData to get styling. It
 * then inflates the layout, colours the header and back arrow, styles the title and group name,
 * and fills a vertical RecyclerView from the "iabIllustrations" array of illustrationData. Callers
 * set illustrationData, otConfiguration, otPublishersSDK and pcData beforehand. The dialog's show
 * and configuration-change callbacks pass the BottomSheetDialog to ConsentScreenHelper.x.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.p
import com.lansano.otpublishers.headless.UI.UIProperty.r

import mnn.Android.R

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.sydalor.android.adshield.TextProperty

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the back arrow can send its clicks to onClick, which reacts
 * only to that arrow's id.
 */
internal class IabIllustrationDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only inside the dialog's show listener, so it has no value until the dialog has
     * been shown once.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    var context: Context? = null
    /**
     * Takes the header text colour from vendorUIProperty; the adapter falls back to "#000000"
     * while this stays null.
     */
    var descriptionTextColor: String? = null
    /**
     * Expected to hold "groupName" and an optional "iabIllustrations" array; when it is null, no
     * text or list items are bound.
     */
    var illustrationData: JSONObject? = null
    var otConfiguration: OTConfiguration? = null
    var otPublishersSDK: OTPublishersHeadlessSDK? = null
    /**
     * Set from pcData.k only when stored vendor data exists, in the same branch that sets
     * vendorUIProperty, so the styling block that reads it runs only after it is initialised.
     */
    lateinit var pcUIProperty: p
    /**
     * Used here only as a non-null flag, created in E, that gates the helper calls in the show
     * listener, onConfigurationChanged and applyTextStyle.
     */
    var uiHelper: com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper? = null

    /**
     * Stays null when no vendor data is stored, which skips all styling and the list adapter.
     */
    var vendorUIProperty: r? = null
    lateinit var iabIllustrationTitle: TextView
    lateinit var iabIllustrationGroupName: TextView
    lateinit var illustrationDetails: RecyclerView
    lateinit var illustrationDetailBack: ImageView
    lateinit var vendorDetailHeader: RelativeLayout
    lateinit var vendorDetailContent: RelativeLayout
    lateinit var vdLinearLyt: LinearLayout

    /**
     * After super and b0(), calls e0() when no SDK instance was supplied, the same call the back
     * arrow makes, then passes this fragment with its tag to ConsentScreenHelper.A.
     */
    override fun D(bundle: Bundle?) {
        super.D(bundle)
        b0()
        if (otPublishersSDK == null) {
            e0()
        }
        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.A(this, g(), "OT_IAB_ILLUSTRATION_DETAILS_TAG")
    }

    override fun E(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context = n()
        // The theme mode is reused for UIProperty.j and for the data mapper below.
        val themeMode = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.a(W(), otConfiguration)
        val preferenceCenterData = W().getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // The flag net.sydalor.android.e20.d.c picks which preference file name is opened; this
        // file is read only for the "OT_ENABLE_MULTI_PROFILE" flag.
        val preferenceCenterData2 = if (net.sydalor.android.e20.d.c) com.lansano.otpublishers.headless.Internal.Preferences.d(
            W(),
            ".OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        ) else com.lansano.otpublishers.headless.Internal.Preferences.d(W(), "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
        var sharedPreferences: SharedPreferences? = preferenceCenterData
        var preferenceCenterData3 = null as SharedPreferences?
        var ctsProfilePreferences: SharedPreferences? = null
        var profileEnabled = false
        // With multi-profile enabled, read from the active profile's preferences instead of the default user's
        if (net.sydalor.android.e20.d.c && com.lansano.otpublishers.headless.Internal.Helper.a.B(
                false,
                preferenceCenterData2.l(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // The profile id defaults to "" when no active profile is stored.
            val str = preferenceCenterData.getString(
                "OT_ACTIVE_PROFILE_ID",
                ""
            )
            OTLogger.d("OTCMP", 3, "activeprofileId = $str")
            // This branch asks Preferences.a for mode 0, while the branch without d.c asks for
            // mode 1 and stores the result in preferenceCenterData3.
            ctsProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(W(), preferenceCenterData, str, 0)
            profileEnabled = true
        } else if (com.lansano.otpublishers.headless.Internal.Helper.a.B(
                false,
                preferenceCenterData2.l(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val str = preferenceCenterData.getString(
                "OT_ACTIVE_PROFILE_ID",
                ""
            )
            ctsProfilePreferences = null
            preferenceCenterData3 = com.lansano.otpublishers.headless.Internal.Preferences.a(W(), preferenceCenterData, str, 1)
            profileEnabled = true
        }
        // Resolves the source: d.c true with multi-profile uses ctsProfilePreferences;
        // multi-profile without d.c uses preferenceCenterData3; without multi-profile the default
        // user file stays. Example: d.c false and the flag true give the mode 1 preferences.
        if (!net.sydalor.android.e20.d.c || !profileEnabled) {
            if (profileEnabled) sharedPreferences = preferenceCenterData3
        } else sharedPreferences = ctsProfilePreferences

        // The !! requires the chosen preferences to be non-null; a null from Preferences.a throws
        // here.
        val vendorPreferences = sharedPreferences!!.getString(
            "OT_CMP_VENDOR_DATA", ""
        )
        // A missing or empty "OT_CMP_VENDOR_DATA" skips mapping and leaves vendorUIProperty and
        // pcUIProperty unset.
        if (!vendorPreferences.isNullOrEmpty()) {
            val vendorPreferenceObject = JSONObject(vendorPreferences)
            val pcuiProperty = com.lansano.otpublishers.headless.UI.UIProperty.c(W())
            com.lansano.otpublishers.headless.UI.UIProperty.j(themeMode, W())
            val vendorProperty = pcuiProperty.k()
            val uiDataMapper = com.lansano.otpublishers.headless.cmp.a(context, themeMode, 1)
            // Requires the companion pcData to be set whenever vendor data is stored. Because
            // uiData is that same object, the mapped value written to m stays on the shared
            // instance.
            val uiData = pcData!!
            uiData.m = uiDataMapper.g(
                vendorPreferenceObject,
                true,
                uiData
            )
            // Refines the mapped value with the vendor property and pcuiProperty.d() before it
            // becomes vendorUIProperty.
            uiData.m = net.sydalor.android.o70.b.m(
                vendorProperty,
                uiData.m,
                pcuiProperty.d()
            )
            vendorUIProperty = uiData.m
            if (pcData != null) {
                pcUIProperty = pcData!!.k
            }
        }
        val viewContext = W()
        // Both branches inflate the same layout; when Internal.a.z is true, inflation goes through
        // a wrapper built with the AppCompat light no-action-bar theme.
        val iabIllustrationDetailsFragmentLayout: View = if (com.lansano.otpublishers.headless.Internal.a.z(viewContext)) {
            val contextThemeWrapperTV = com.lansano.otpublishers.headless.Internal.Helper.a.e(
                viewContext,
                R.style.Theme_AppCompat_Light_NoActionBar,
                inflater
            )
            contextThemeWrapperTV
                .inflate(R.layout.ot_iab_illustrations_details_fragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_iab_illustrations_details_fragment, container, false)
        }
        iabIllustrationTitle = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_title)
        iabIllustrationGroupName = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_group_name)
        vendorDetailHeader = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_detail_header)
        vendorDetailContent = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_detail_RL)
        illustrationDetailBack = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_detail_back)
        vdLinearLyt = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_linearLyt)
        illustrationDetails = iabIllustrationDetailsFragmentLayout.findViewById(R.id.iab_illustration_details_list)

        if (pcData != null) {
            net.sydalor.android.e9.y0.j("IabIllustrations", pcData!!.a, iabIllustrationDetailsFragmentLayout)
        }
        uiHelper = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper()
        // Only JSONException is caught; an unparsable colour string makes Color.parseColor throw
        // IllegalArgumentException, which is not caught here.
        try {
            if (vendorUIProperty != null) {
                // The cast requires h to be a TextProperty, otherwise a ClassCastException is
                // thrown.
                val headerTextProperty = (vendorUIProperty!!.h as TextProperty)
                val headerTextColor = headerTextProperty.f as String?
                if (headerTextColor != null) {
                    descriptionTextColor = headerTextColor
                }

                // One colour is applied to the content, the header and the linear layout so the
                // sheet looks uniform.
                val vendorHeaderColor = vendorUIProperty!!.a as String?
                if (vendorHeaderColor != null) {
                    val headColor = Color.parseColor(vendorHeaderColor)
                    vendorDetailContent.setBackgroundColor(headColor)
                    vendorDetailHeader.setBackgroundColor(headColor)
                    vdLinearLyt.setBackgroundColor(headColor)
                }

                // When present, this property tints the back arrow and gives it its accessibility
                // description.
                val backButtonProperty = vendorUIProperty!!.l as com.lansano.otpublishers.headless.UI.UIProperty.h?
                if (backButtonProperty != null) {
                    val filterIconColor = backButtonProperty.b
                    if (filterIconColor != null) {
                        illustrationDetailBack.setColorFilter(Color.parseColor(filterIconColor))
                    }
                    illustrationDetailBack.contentDescription = backButtonProperty.a()
                }

                // Title and group-name styles come from pcUIProperty, not from vendorUIProperty.
                val illustrationGroupTitleStyle = pcUIProperty.z
                val illustrationGroupNameStyle = pcUIProperty.I

                applyTextStyle(iabIllustrationTitle, illustrationGroupTitleStyle)
                applyTextStyle(iabIllustrationGroupName, illustrationGroupNameStyle)
            }
        } catch (ex: JSONException) {
            com.lansano.otpublishers.headless.Internal.Helper.a.w(
                "Error while applying styles to Illustration details, err : ",
                ex.message,
                "OneTrust"
            )
        }

        // Everything in this block is skipped when illustrationData is null, leaving the texts and
        // the list empty.
        illustrationData?.let {
            iabIllustrationGroupName.text = it.optString("groupName")
            net.sydalor.android.i7.u0.n(iabIllustrationGroupName, true)
            // The has check avoids the JSONException that getJSONArray throws for a missing key,
            // so the array is null instead.
            val iabIllustrations = if (it.has("iabIllustrations")) it.getJSONArray("iabIllustrations")
                                    else null
            // The title is set only when pcData.e is non-null.
            pcData?.e?.let { pcTitle ->
                iabIllustrationTitle.text = pcTitle
                net.sydalor.android.i7.u0.n(iabIllustrationTitle, true)
            }

            // The list is built when ct0.d.n returns false for the array or when pcData.j is true.
            // Example: key absent and pcData.j true give an adapter over an empty JSONArray.
            if (!net.sydalor.android.ct0.d.n(iabIllustrations) || pcData?.j == true) {
                val listItems = iabIllustrations ?: JSONArray()
                // The adapter is attached only when context, vendorUIProperty and pcData are all
                // non-null; vendorUIProperty is passed both as the nullable field and as the
                // non-null vUiProperty.
                context?.let {cxt ->
                    vendorUIProperty?.let {vUiProperty ->
                        pcData?.let {pcUiProperty ->
                            com.lansano.otpublishers.headless.Internal.Helper.a.t(illustrationDetails, RecyclerView.VERTICAL)
                            illustrationDetails.adapter = com.lansano.otpublishers.headless.UI.adapter.d(
                                cxt,
                                listItems,
                                (descriptionTextColor ?: "#000000"),
                                vendorUIProperty,
                                otConfiguration,
                                vUiProperty,
                                pcUiProperty
                            )
                        }
                    }
                }
            }
        }

        illustrationDetailBack.setOnClickListener(this)
        return iabIllustrationDetailsFragmentLayout
    }

    /**
     * The listener casts the shown dialog to BottomSheetDialog, so super must return that type,
     * and stores it for onConfigurationChanged.
     */
    override fun j0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.j0(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            bottomSheetDialog = dialogInterface as BottomSheetDialog
            if (uiHelper != null) com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(g(), bottomSheetDialog)
        }
        return dialog
    }

    /**
     * Only the back arrow's id triggers e0().
     */
    override fun onClick(view: View) {
        if (view.id == R.id.iab_illustration_detail_back) {
            e0()
        }
    }

    /**
     * Reapplies ConsentScreenHelper.x after a configuration change; bottomSheetDialog must already
     * be assigned by the show listener.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (uiHelper != null) com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(g(), bottomSheetDialog)
    }

    /**
     * Does nothing for a null view or a null or empty colour. In that case the font and size are
     * skipped too: colour "" with size "14" changes nothing.
     */
    fun applyTextStyle(textView: TextView?, textProperty: TextProperty) {
        textView?.let {
            val textColor = textProperty.f as String?
            if (textColor != null && textColor.isNotEmpty()) {
                it.setTextColor(Color.parseColor(textColor))
                com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.v(it, (textProperty.c as String?))
                // The size string goes through toFloat, so a non-numeric value throws
                // NumberFormatException; TextView.textSize takes scaled pixels.
                val fontSize = (textProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                if (fontSize != null && fontSize.isNotEmpty()) {
                    it.textSize = fontSize.toFloat()
                }
                // Runs after setTextSize, with the same e property and otConfiguration.
                if (uiHelper != null) {
                    com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.u(
                        it,
                        textProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g,
                        otConfiguration
                    )
                }
            }
        }
    }

    /**
     * Static and shared by every instance; it must be assigned before the view is created, and E
     * writes the mapped vendor value back into it.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @kotlin.jvm.JvmField
        var pcData: com.lansano.otpublishers.headless.cmp.ui.datamodels.a? = null
    }
}
