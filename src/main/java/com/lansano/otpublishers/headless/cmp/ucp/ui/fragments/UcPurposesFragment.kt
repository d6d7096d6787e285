/*
 * Shows a bottom sheet that lists consent purposes and has a save button and a close button. D
 * runs first: it creates the SDK if none is set and takes its UCP handler. E then inflates the
 * layout, binds the views and styles them from a UI property object. The RecyclerView gets an
 * adapter only when D obtained a handler. Clicks on the two buttons go to onClick, which saves
 * consent before calling e0 and so depends on D having created the SDK.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper
import com.lansano.otpublishers.headless.UI.TVUI.fragments.c
import com.lansano.otpublishers.headless.UI.UIProperty.k
import com.lansano.otpublishers.headless.UI.adapter.i0
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.sydalor.android.adshield.TextProperty

@Suppress("TooManyFunctions")
class UcPurposesFragment() : BottomSheetDialogFragment(), android.view.View.OnClickListener,
    com.lansano.otpublishers.headless.UI.a {
    /**
     * D keeps any SDK set before it runs and creates one only when this is null. onClick
     * dereferences it with !!, so it must be non-null before the save button is clicked.
     */
    var otPublishersSdk: OTPublishersHeadlessSDK? = null
    var uiProperty: k? = null
    var uiHelper: j? = null

    /**
     * Stays null when D could not create an SDK; the list then gets no adapter.
     */
    var ucpHandler: com.lansano.otpublishers.headless.Internal.Helper.g? = null

    lateinit var title: TextView
    lateinit var mainText: TextView
    lateinit var mainInfoText: TextView
    lateinit var saveConsentPreferences: Button
    lateinit var otPoweredByLogo: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var closeConsentPref: ImageView
    lateinit var headerDivider: View

    var dialog: BottomSheetDialog? = null
    /**
     * Assigned in E. D falls back to n() while this is still null.
     */
    var context: android.content.Context? = null

    /**
     * b0() runs before the SDK is created. The SDK is created from the stored context, or from the
     * host context when E has not stored one yet.
     */
    override fun D(savedInstanceState: Bundle?) {
        super.D(savedInstanceState)
        b0()

        (context ?: n())?.let { ctx ->
            if (otPublishersSdk == null) {
                otPublishersSdk = OTPublishersHeadlessSDK(ctx)
            }
        }

        // With no SDK, ucpHandler stays null, and E then leaves the RecyclerView without an
        // adapter.
        ucpHandler = otPublishersSdk?.getUcpHandler()
        uiHelper = j()

        ConsentScreenHelper.A(
            this,
            g(),
            "OT_UC_PURPOSES"
        )
    }

    override fun E(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        context = n()

        // With no context, the layout is inflated as is and none of the lateinit view fields are
        // assigned.
        return context?.let { ctx ->
            val localInflater = if (com.lansano.otpublishers.headless.Internal.a.z(ctx)) {
                com.lansano.otpublishers.headless.Internal.Helper.a.e(
                    ctx,
                    mnn.Android.R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
            } else {
                inflater
            }
            val root = localInflater.inflate(
                mnn.Android.R.layout.fragment_ot_uc_purposes,
                container,
                false
            )

            ConsentScreenHelper.a(ctx, null)

            // Setup recycler view
            recyclerView = root.findViewById(mnn.Android.R.id.consent_preferences_list)
            // The RecyclerView's own size does not change when its adapter contents change.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(ctx)

            // Initialize views
            title = root.findViewById(mnn.Android.R.id.title)
            saveConsentPreferences = root.findViewById(mnn.Android.R.id.btn_save_consent_preferences)
            mainText = root.findViewById(mnn.Android.R.id.consent_preferences_title)
            mainInfoText = root.findViewById(mnn.Android.R.id.consent_preferences_description)
            closeConsentPref = root.findViewById(mnn.Android.R.id.close_cp)
            headerDivider = root.findViewById(mnn.Android.R.id.header_rv_divider)
            closeConsentPref.setOnClickListener(
                com.lansano.otpublishers.headless.UI.TVUI.fragments.g(
                    this,
                    6
                )
            )
            otPoweredByLogo = root.findViewById(mnn.Android.R.id.view_powered_by_logo)

            // Both buttons use this fragment as their listener, and onClick tells them apart by
            // view id.
            saveConsentPreferences.setOnClickListener(this)
            closeConsentPref.setOnClickListener(this)

            // Set up views with data
            val property = com.lansano.otpublishers.headless.cmp.a.d(ctx)
            // Kept in the field so that later reads go through the nullable uiProperty.
            uiProperty = property

            // Configure title
            title.text = property.pageHeader as String?
            title.setTextColor(android.graphics.Color.DKGRAY)

            // Configure main text
            val mainTextProperty = uiProperty?.f as TextProperty?
            mainText.visibility = if (mainTextProperty != null &&
                "true".equals(mainTextProperty.g as String?, ignoreCase = true)
            ) android.view.View.VISIBLE else android.view.View.GONE
            mainText.setTextColor(android.graphics.Color.DKGRAY)

            uiHelper?.let {
                ConsentScreenHelper.J(
                    ctx,
                    mainText,
                    mainTextProperty?.text as String?
                )
            }

            // Configure info text
            val mainInfoProperty = uiProperty?.g as TextProperty?
            mainInfoText.visibility = if (mainInfoProperty != null &&
                "true".equals(mainInfoProperty.g as String?, ignoreCase = true)
            ) android.view.View.VISIBLE else android.view.View.GONE
            mainInfoText.setTextColor(android.graphics.Color.DKGRAY)
            uiHelper?.let {
                ConsentScreenHelper.J(
                    ctx,
                    mainInfoText,
                    mainInfoProperty?.text as String?
                )
            }
            // Configure powered by logo
            otPoweredByLogo.visibility = if (uiProperty?.e_3 == true)
                android.view.View.VISIBLE else android.view.View.GONE
            otPoweredByLogo.text = W().getString(mnn.Android.R.string.ot_powered_by_one_trust)

            // Only show divider if items exist
            (uiProperty?.i as ArrayList<*>?)?.let { items ->
                if (items.isEmpty()) {
                    headerDivider.visibility = android.view.View.GONE
                }
            }

            // The adapter is null when there is no UCP handler, so the list shows nothing.
            recyclerView.adapter = ucpHandler?.let {
                i0(
                    ctx, uiProperty, this, it
                )
            }

            // The tint is applied to the button's background drawable, and the text colour is set
            // next from the same resources.
            saveConsentPreferences.getBackground().setTint(
                q().getColor(mnn.Android.R.color.colorPrimaryOT)
            )
            saveConsentPreferences.setTextColor(
                q().getColor(mnn.Android.R.color.whiteOT)
            )
            saveConsentPreferences.setText("Save My Choices")

            root
        } ?: inflater.inflate(mnn.Android.R.layout.fragment_ot_uc_purposes, container, false)
    }

    /**
     * Only an actionFrom of 1 reaches e0; every other value is ignored.
     */
    override fun a(actionFrom: Int) {
        if (actionFrom == 1) {
            e0()
        }
    }

    /**
     * The dialog comes from the superclass, and a show listener is added before it is returned.
     */
    override fun j0(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog: android.app.Dialog = super.j0(savedInstanceState)
        dialog.setOnShowListener(
            c(
                this,
                21
            )
        )
        return dialog
    }

    override fun onClick(view: android.view.View) {
        when (view.id) {
            mnn.Android.R.id.btn_save_consent_preferences -> {
                // Throws NullPointerException if D created no SDK; otherwise consent is saved
                // under this fixed label before e0 runs.
                otPublishersSdk!!.saveConsent("UC Preference Center - Confirm")
                e0()
            }

            mnn.Android.R.id.close_cp -> {
                e0()
            }
        }
    }

    override fun onConfigurationChanged(configuration: android.content.res.Configuration) {
        // ConsentScreenHelper.x runs only when uiHelper is non-null, which D sets.
        H_2 = true
        uiHelper?.let { ConsentScreenHelper.x(g(), dialog) }
    }
}
