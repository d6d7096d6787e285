/*
 * Hosts the TV consent screens in a bottom sheet dialog stretched to the window height, swapping a
 * banner, a preference-center list and vendor lists into the tv_main_lyt container. onCreate picks
 * the first screen from screenMode: 0 puts the banner on the back stack, and any other value opens
 * the preference center at once. Child screens report button presses through onActionSelected,
 * which starts tracking tasks on background threads and moves the integer screenState that later
 * decides which close event is sent. eventListener has to be set before the preference center is
 * shown, because showPreferenceCenter asserts it non-null.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Event.ConsentEvent
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener2
import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTCommonUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.UI.Helper.ConsentUiHelper
import com.lansano.otpublishers.headless.UI.TVUI.adapter.TrackEventTask
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvCmpStateManager
import com.lansano.otpublishers.headless.UI.UIProperty.UiDataLoader
import com.lansano.otpublishers.headless.cmp.api.CmpLaunchLambda
import mnn.Android.R
import net.sydalor.android.fragment.FragmentTransactionRecord
import net.sydalor.android.fragment.PopBackStackOp
import net.sydalor.android.e20.LanguageParser
import net.sydalor.android.player.PlayerWrapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.HashMap

class TvParentContainerFragment : BottomSheetDialogFragment() {

    var pcFragment: ListFragment? = null
    var otConfiguration: OTConfiguration? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetLayout: FrameLayout? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var activity: FragmentActivity? = null
    var otSdk: OTPublishersHeadlessSDK? = null
    var eventListener: OTEventListener2? = null
    /**
     * Which screen is in front: 0 banner, 1 preference center, 3 set while action 15 loads data, 4
     * Google vendor list, 5 IAB vendor list; 6 is only ever tested, in the close branch of
     * onActionSelected, which uses the value to pick the event it sends and to step back toward 0
     * or 1.
     */
    private var screenState: Int = 0
    private var tvHelper: ConsentUiHelper? = null
    private var bannerFragment: OTBannerTVFragment? = null
    /**
     * Read once in onCreate, so it must be set before the fragment is created: 0 starts on the
     * banner, anything else opens the preference center without it. The value is also copied into
     * TvCmpStateManager for other screens to read.
     */
    var screenMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = g()
        // An SDK is built only when the activity is present and no otSdk was assigned beforehand,
        // so an assigned instance is kept.
        if (activity != null && otSdk == null) {
            otSdk = OTPublishersHeadlessSDK(W())
        }
        ConsentUiHelper.registerContainer(this, g(), "OT_TV_CONTAINER")

        // Banner path: screenState starts at 0 and the banner is placed on the back stack under
        // the name OT_BANNER, which the close branch of onActionSelected later relies on when it
        // counts entries.
        if (screenMode == 0) {
            screenState = 0
            val configuration = otConfiguration
            bannerFragment = OTBannerTVFragment()
            val bundle = Bundle()
            bundle.putString("OTBannerTVFragment", "OT_BANNER")
            bannerFragment!!.Z(bundle)
            bannerFragment!!.navigationCallback = this
            bannerFragment!!.otConfiguration = configuration
            val transaction = FragmentTransactionRecord(k())
            // Stores focus key 0 for the banner; setFocusedButton skips the write when the
            // banner's g_2 is null.
            setFocusedButton(0)
            transaction.replace(
                R.id.tv_main_lyt,
                bannerFragment!!,
                null
            )
            transaction.addToBackStack("OT_BANNER")
            transaction.commit()
        } else {
            showPreferenceCenter(false)
        }
        TvCmpStateManager.getInstance().screenMode = screenMode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // tvHelper exists only from this point on, and the close branch of onActionSelected
        // dereferences it with !!, so that branch needs the view to have been created first.
        tvHelper = ConsentUiHelper()
        val context = W()

        // The layout is inflated through an AppCompat-themed inflater only when
        // needsAppCompatTheme reports the context needs one; otherwise the given inflater is used
        // as is.
        return if (OTCommonUtils.needsAppCompatTheme(context)) OTLogger2.getThemedInflater(
            context,
            R.style.Theme_AppCompat_Light_NoActionBar,
            inflater
        )
            .inflate(R.layout.ot_pc_main_tvfragment, viewGroup, false) else inflater.inflate(
            R.layout.ot_pc_main_tvfragment,
            viewGroup,
            false
        )
    }

    override fun onResume() {
        super.onResume()

        // After returning from the background, the banner is refreshed only if LanguageParser says
        // no fetch is needed, meaning the data is already in place.
        activity?.let { activity ->
            if (!LanguageParser.needsDataFetch(activity)) {
                bannerFragment?.refreshBannerData()
                OTLogger.log("OTCMP", 3, "OTCMPTVParentContainerFragment: Recovering from background - data available")
            }
        }
    }

    /**
     * Maps action codes from the child screens to tracking and navigation. The if chain tracks
     * banner and preference-center buttons (11, 12, 13, 14, 16, 21, 22; 13 and 16 share event id
     * 2), while the when block handles navigation (15, 17, 18), vendor and SDK list tracking (31
     * to 33, 41 to 43) and close (23). Every trackEvent call also runs e0(). Codes outside these
     * lists do nothing.
     */
    fun onActionSelected(action: Int) {
        if (action == 14) {
            trackEvent(10, "Preference Center - Confirm")
        }
        if (action == 11) {
            trackEvent(3, "Banner - Allow All")
        }
        if (action == 12) {
            trackEvent(4, "Banner - Reject All")
        }
        if (action == 21) {
            trackEvent(8, "Preference Center - Allow All")
        }
        if (action == 22) {
            trackEvent(9, "Preference Center - Reject All")
        }
        if (action == 13) {
            trackEvent(2, "Banner - Close")
        }
        if(action == 16) {
            trackEvent(2, "Banner - Continue Without Accepting")
        }
        when (action) {
            // Stores focus key 2, then fetchPreferenceCenterData(false): with data already loaded
            // this opens the IAB vendor list right away; otherwise a loader is started first.
            15 -> {
                screenState = 3
                setFocusedButton(2)
                fetchPreferenceCenterData(false)
            }
            17 -> {
                screenState = 5
                showVendorList(null, enableHalfScreenWithBackPress = false, isGoogleList = false)
            }
            18 -> {
                screenState = 4
                showVendorList(null, enableHalfScreenWithBackPress = false, isGoogleList = true)
            }
            31 -> {
                trackEvent(19, "VendorList - Allow All")
            }
            32 -> {
                trackEvent(20, "VendorList - Reject All")
            }
            33 -> {
                trackEvent(
                    14,
                    "VendorList - Confirm"
                )
            }
            41 -> {
                trackEvent(21, "SDKList - Allow All")
            }
            42 -> {
                trackEvent(22, "SDKList - Reject All")
            }
            43 -> {
                trackEvent(
                    23,
                    "SDKList - Confirm"
                )
            }
            // Close: the checks run top to bottom and a changed state is only ever tested again by
            // earlier checks, so at most one event is sent. For example 4 sends event 13 and
            // becomes 1, while 1 sends event 6 and becomes 0. Only state 0 changes the label to
            // the banner one.
            23 -> {
                var cmpEventLabel = "Preference Center - Close"
                if (screenState == 0) {
                    tvHelper!!.sendEvent(
                        ConsentEvent(2, 0),
                        eventListener
                    )
                    cmpEventLabel = "Banner - Close"
                }
                if (screenState == 1) {
                    tvHelper!!.sendEvent(
                        ConsentEvent(6, 0),
                        eventListener
                    )
                    screenState = 0
                }
                if (screenState == 3) {
                    tvHelper!!.sendEvent(
                        ConsentEvent(13, 0),
                        eventListener
                    )
                    screenState = 0
                }
                if (screenState == 4 || 5 == screenState) {
                    tvHelper!!.sendEvent(
                        ConsentEvent(13, 0),
                        eventListener
                    )
                    screenState = 1
                }
                if (screenState == 6) {
                    tvHelper!!.sendEvent(
                        ConsentEvent(26, 0),
                        eventListener
                    )
                    screenState = 1
                }
                // A banner close leaves the back stack alone; every other close first pops the top
                // entry, for example removing OT_PC so the banner below it is shown again.
                if (cmpEventLabel != "Banner - Close") {
                    val fragmentManager = k()
                    fragmentManager.y(
                        PopBackStackOp(fragmentManager, null, -1, 0), false
                    )
                }
                val manager = k()
                // Entries left on the back stack, counted from the size of d plus one when h is
                // non-null.
                val backStackCount = manager.d.size + if (manager.h == null) 0 else 1
                // With two or more entries left, or on a banner close, the method stops here; with
                // one or none left, event 17 is sent carrying the label and e0() runs.
                if (backStackCount > 1 || cmpEventLabel == "Banner - Close") {
                    return
                }
                val consentEvent = ConsentEvent(17, 0)
                consentEvent.label = cmpEventLabel
                tvHelper?.sendEvent(
                    consentEvent,
                    eventListener
                )
                e0()
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Adding on showListener to the dialog, to setup full height, once the dialog's view is ready.
        dialog.setOnShowListener { dialogInterface -> setupFullHeight(dialogInterface as BottomSheetDialog) }

        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // bottomSheetDialog may be null at this point; setupFullHeight then builds a new
        // BottomSheetDialog whenever g() is non-null.
        setupFullHeight(bottomSheetDialog)
    }

    /**
     * TrackEventTask runs on a new plain Thread, off the caller's thread, with the label, the
     * event id and the constant 3; e0() is called right after starting it, without waiting for the
     * task.
     */
    private fun trackEvent(eventId: Int, label: String) {
        val action = TrackEventTask(this, label, eventId, 3)
        Thread(action).start()
        e0()
    }


    fun showVendorList(
        anchorViews: HashMap<*, *>?,
        enableHalfScreenWithBackPress: Boolean,
        isGoogleList: Boolean
    ) {
        // Rejects a second request while a fragment tagged OT_VENDOR_LIST exists and its v() is
        // true. Event 12 is sent before the otSdk check, so it goes out even when no list is
        // built.
        val existingFragment = k().F("OT_VENDOR_LIST")
        if (existingFragment != null && existingFragment.v()) {
            OTLogger.log("OTCMP", 3, "Vendor list fragment already showing, ignoring duplicate request")
            return
        }

        tvHelper?.sendEvent(
            ConsentEvent(12, 0),
            eventListener
        )
        otSdk?.let {
            val vendorList = VendorListFragment()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            vendorList.Z(bundle)
            vendorList.appInteractionListener = eventListener
            vendorList.sectionsAdapter = this@TvParentContainerFragment
            vendorList.showNavTooltip = it
            vendorList.darkModeFlag = it.otVendorUtils
            // Anchor views and the back-press flag are passed on only when a map is given; every
            // call shown here passes null.
            if (anchorViews != null) {
                vendorList.backPressHandler = enableHalfScreenWithBackPress
                vendorList.anchorViews = anchorViews as HashMap<String, String>
            }
            // Defaults to the IAB filter and switches to the Google one only when isGoogleList is
            // true.
            vendorList.vendorFilterType = "iab"
            vendorList.configuration = otConfiguration
            if (isGoogleList) {
                vendorList.vendorFilterType = "google"
            }

            vendorList.n0(k(), "OT_VENDOR_LIST")
        }
    }


    /**
     * Looks up the design_bottom_sheet frame, sets its layout height to the display's
     * heightPixels, makes its background transparent and asks its behavior for the expanded state.
     * If the frame is not found, nothing changes.
     */
    private fun setupFullHeight(dialog: BottomSheetDialog?) {
        var localDialog = dialog

        // Recreate the dialog instance if the activity is still active but the dialog is null.
        if (g() != null && localDialog == null) {
            OTLogger.log("OTTV", 3, "setupFullHeight: null instance found, recreating bottomSheetDialog")
            localDialog = BottomSheetDialog(U())
        }

        bottomSheetLayout = localDialog!!.findViewById(R.id.design_bottom_sheet)

        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheetLayout!!
            ) // Acquire Bottom Sheet Behavior
            val layoutParams = bottomSheetLayout!!.layoutParams

            val displayMetrics = DisplayMetrics()
            // When g() is null the metrics are never filled in, so heightPixels keeps the
            // DisplayMetrics initial value of 0; the only other sign is the log line.
            if (g() != null) {
                U().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", 6, "TV: getActivity() returned null")
            }
            val windowHeight = displayMetrics.heightPixels
            if (layoutParams != null) {
                layoutParams.height = windowHeight // Set Full Height
            }
            bottomSheetLayout!!.layoutParams =
                layoutParams // Set Estimated position to cover full screen
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT) // Transparent background

            bottomSheetBehavior!!.I(BottomSheetBehavior.STATE_EXPANDED) // Set Initial State
        }
    }


    /**
     * Needs the activity captured in onCreate and returns after logging if it is missing. When
     * LanguageParser reports that data must be fetched, it shows the banner's progress bar and
     * starts UiDataLoader with a CmpLaunchLambda carrying the current language, the SDK and a
     * PlayerWrapper built from this fragment and customPrefOpen. Otherwise it acts at once: true
     * reports a display error and opens the preference center, false opens the IAB vendor list.
     */
    private fun fetchPreferenceCenterData(
        customPrefOpen: Boolean
    ) {
        val context = activity ?: run {
            OTLogger.log("OTCMP", 6, "OTCMPTVParentContainerFragment: Context is null, cannot fetch PC data")
            return
        }

        // Load the data first when it is not available yet.
        if (LanguageParser.needsDataFetch(context)) {
            val callback = PlayerWrapper(
                this,
                customPrefOpen,
                context,
                1
            )
            bannerFragment?.let { it.progressBar.visibility = View.VISIBLE }
            val uiSdkHandler = UiDataLoader(context, 1)
            val session = s()
            uiSdkHandler.load(
                context,
                session,
                CmpLaunchLambda(
                    uiSdkHandler,
                    LanguageParser.currentLanguage,
                    otSdk,
                    callback,
                    1
                )
            )
        } else {
            if (customPrefOpen) {
                showUiDisplayError()
            } else {
                showVendorList(
                    anchorViews = null,
                    enableHalfScreenWithBackPress = false,
                    isGoogleList = false
                )
            }
        }
    }

    /**
     * Puts buttonId under OT_TV_FOCUSED_BTN in the object returned by the banner's V(), and does
     * nothing when bannerFragment or its g_2 is null. The values used are 0 on start, 2 before
     * loading for action 15 and 1 after a display error.
     */
    private fun setFocusedButton(buttonId: Int) {
        if(bannerFragment!=null && bannerFragment!!.g_2 !=null) {
            bannerFragment!!.V()
                .putInt(
                        "OT_TV_FOCUSED_BTN",
                    buttonId
                )
        }
    }

    /**
     * Sets screenState to 1 and replaces the content of tv_main_lyt with a new ListFragment under
     * the back-stack name OT_PC, keeping it in pcFragment. isPcOpenInvoked becomes skipBanner.
     * eventListener and otSdk are asserted non-null, so calling this before they are set throws.
     */
    fun showPreferenceCenter(isPcOpenInvoked: Boolean) {
        screenState = 1
        val listener = eventListener!!
        val sdk = otSdk!!
        val configuration = otConfiguration
        val listFragment = ListFragment()

        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_PC")
        listFragment.Z(bundle)
        listFragment.eventListener = listener
        listFragment.onPCCloseListener = this
        listFragment.otSdk = sdk
        listFragment.otConfiguration = configuration
        listFragment.skipBanner = isPcOpenInvoked
        pcFragment = listFragment
        val transaction = FragmentTransactionRecord(k())
        transaction.replace(R.id.tv_main_lyt, pcFragment!!, null)
        transaction.addToBackStack("OT_PC")
        transaction.commit()
    }

    /**
     * Sends event 5 whose display reason is code 210 with its response message, then opens the
     * preference center with skipBanner true and stores focus key 1. fetchPreferenceCenterData
     * calls this when data is ready and customPrefOpen is true.
     */
    fun showUiDisplayError(){
        val otUIDisplayReason = OTUIDisplayReason(
            210,
            OTUIDisplayReason.getResponseMessage(
                210
            )
        )
        val event = ConsentEvent(5, 0)
        event.displayReason = otUIDisplayReason

        tvHelper?.sendEvent(
            event,
            eventListener
        )
        showPreferenceCenter(true)
        setFocusedButton(1)
    }
}
