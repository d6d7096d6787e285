/*
 * Shows one vendor's name and a QR code in a side sheet on TV. vendorName and qrCodeData are set
 * before the sheet is shown, and colors and texts come from the companion propertyConfig. onCreate
 * sets the slide style and captures the context, onCreateView inflates and styles the views,
 * onStart pins the window to a fixed width on the start or end edge, and onViewCreated sets up
 * focus and accessibility. The hardware Back key cancels the dialog, and the on-screen back button
 * calls e0().
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.OTCommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2
import com.lansano.otpublishers.headless.Internal.syncnotif.SyncNotifFocusListener
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvCmpDataManager
import com.lansano.otpublishers.headless.UI.UIProperty.BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import mnn.Android.R
import net.sydalor.android.accessibility.AccessibilityHelper
import net.sydalor.android.graphics.EntryPoints
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.sydalor.android.uiutil.UiHelper

class TvVendorQrCodeFragment : BottomSheetDialogFragment() {

    var vendorName: String? = null
    var qrCodeData: String? = null
    /**
     * Result of n(), taken in onCreate; when it is null, onCreateView falls back to a bare inflate
     * and none of the styling or listeners are applied.
     */
    private var context: Context? = null
    private lateinit var subGrpBack: ImageButton
    private lateinit var linearLayout: LinearLayout
    private lateinit var qrLayout: LinearLayout

    companion object {
        /**
         * Shared by every instance, so whatever value was assigned last styles the next sheet;
         * when it is null, default colors are kept and no content descriptions are set.
         */
        var propertyConfig: PCUIProperty? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built in onCreateDialog, for
        // the right-slide theme to apply.
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        context = n()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val currentContext = context
        if (currentContext != null) {
            // Same inflater choice as the TV container: an AppCompat-themed inflater only when
            // needsAppCompatTheme says the context needs one.
            val view = if (OTCommonUtils.needsAppCompatTheme(currentContext))
                OTLogger2.getThemedInflater(
                    currentContext,
                    R.style.Theme_AppCompat_Light_NoActionBar,
                    inflater
                )
                    .inflate(R.layout.ot_tv_vendor_qrcode, viewGroup, false) else inflater.inflate(
                R.layout.ot_tv_vendor_qrcode, viewGroup, false
            )

            linearLayout = view.findViewById(R.id.vendor_qrcode_tv_layout)
            qrLayout = view.findViewById(R.id.ot_tv_qrcode_layout)
            val vendorTitle = view.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title)
            val vendorImage = view.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor)
            subGrpBack = view.findViewById(R.id.tv_qrcode_back)
            vendorTitle.text = vendorName

            val backButtonProperty = propertyConfig?.backButtonProperty
            val backgroundColor = backButtonProperty?.backgroundColor as String?
            val textColor = propertyConfig?.titleTextProperty?.textColor as String?

            if (!OTCommonUtils.isNullOrEmpty(backgroundColor)) {
                linearLayout.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            if (!OTCommonUtils.isNullOrEmpty(textColor)) {
                vendorTitle.setTextColor(Color.parseColor(textColor))
            }

            // The QR code is drawn only when g() is non-null and qrCodeData is set. The fixed
            // #00000000 is fully transparent in ARGB, and textColor is passed along with it.
            val activity = g()
            if (activity != null) {
                qrCodeData?.let {
                    OTQRCodeUtils.showQrCode(
                        it,
                        activity,
                        "#00000000",
                        textColor,
                        vendorImage
                    )
                }
            }
            // This overrides the back button color set above when propertyConfig carries a
            // background color; otherwise the default styling is kept.
            val panelColor = propertyConfig?.backgroundColor as String?
            if (!OTCommonUtils.isNullOrEmpty(panelColor)) {
                linearLayout.setBackgroundColor(Color.parseColor(panelColor))
            }
            // The back button is styled only when propertyConfig supplies a back-button property;
            // the focus listener below is attached even when that property is null.
            if (backButtonProperty != null) {
                KeyEventHelper.styleBackButton(
                    false,
                    backButtonProperty,
                    subGrpBack,
                    textColor
                )
            }
            subGrpBack.onFocusChangeListener = SyncNotifFocusListener(
                backButtonProperty,
                this,
                textColor
            )
            subGrpBack.contentDescription = propertyConfig?.contextAttached?.description()

            val vendorQrCodeContentDescription = propertyConfig?.qrCodeContentDescription
            // The description template's <X> is replaced case-sensitively with the shown vendor
            // title, so a template "QR code for <X>" and a title "Vendor A" give "QR code for
            // Vendor A". This view is the same ot_tv_qrcode_layout held in qrLayout.
            if (!vendorQrCodeContentDescription.isNullOrEmpty()) {

                val back = "<X>"
                val vendorTitleKey = vendorTitle.text.toString()
                var contentDescription =
                    vendorQrCodeContentDescription.replace(back, vendorTitleKey, false)

                view.findViewById<LinearLayout>(R.id.ot_tv_qrcode_layout).contentDescription = contentDescription

            }

            subGrpBack.setOnClickListener {
                e0()
            }

            return view
        } else {
            // Without a context, the layout is inflated bare: no views are bound, colored or given
            // listeners.
            return inflater.inflate(R.layout.ot_tv_vendor_qrcode, viewGroup, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Nothing is sized when l0_2 or its window is null.
        val dialog = l0_2

        //calculating modal width
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes

                //  ----- Right-slide side settings
                params.gravity = if (KeyEventHelper.alignStart)
                    Gravity.START
                else
                    Gravity.END

                params.width = q().getDimensionPixelSize(
                    R.dimen.ot_detail_dialog_width
                )
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                window.attributes = params
                KeyEventHelper.setupWindow(
                    window
                )
                // The decor background is black blended with a lighter form of the panel color,
                // and is set only when propertyConfig has one.
                propertyConfig?.backgroundColor?.let { PCColor ->
                    window.decorView.setBackgroundColor(
                        EntryPoints.blend(
                            Color.BLACK,
                            KeyEventHelper.getLighterColor(PCColor)
                        )
                    )
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        KeyEventHelper.prepareView(context, view)
        UiHelper.setupFocus(subGrpBack, R.id.tv_qrcode_back)
        val currentContext = context
        // Only with accessibility on: moving focus down from the back button goes to the QR panel,
        // the panel becomes focusable, and the vendor name is announced followed by the banner's
        // accessibility text. The cast assumes TvCmpDataManager holds a BannerUIProperty.
        if (currentContext != null && AccessibilityHelper.isAccessibilityEnabled(currentContext)) {
            subGrpBack.nextFocusDownId = qrLayout.id
            qrLayout.isFocusableInTouchMode = true
            qrLayout.isFocusable = true
            AccessibilityHelper.announce(currentContext, "$vendorName. ${(TvCmpDataManager.getInstance().bannerUIProperty as BannerUIProperty).accessibilityText}")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)


        dialog.setOnShowListener { }

        val sheetDialog = dialog as BottomSheetDialog
        // Only the ACTION_DOWN of the Back key is consumed, and it cancels the sheet. Its
        // ACTION_UP and all other keys return false and fall through to default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        sheetDialog.cancel()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }

        return dialog
    }
}
