/*
 * Shows a side-anchored bottom-sheet dialog with a category title, a group name and a list built
 * from the group's "iabIllustrations" JSON array. Colors, sizes and back-button styling all come
 * from `uiConfig`. `groupJson` and `uiConfig` must be set before the view is created, because view
 * creation finds the views and then calls populateDetails, which reads both. If `uiConfig` is
 * null, the views stay unstyled, the back button's visibility is not changed and no list adapter
 * is set. The window is positioned when N runs. Focus changes on the back button re-run the same
 * styling call used at setup, with the focused state passed in.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import net.sydalor.android.adshield.TextProperty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TvIllustrationDetailFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(),
    com.lansano.otpublishers.headless.UI.TVUI.adapter.o, View.OnFocusChangeListener {

    /**
     * These views are assigned only in E, so touching them before E runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var subGrpList: RecyclerView
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton

    /**
     * Read only by populateDetails, so it must be assigned before E.
     */
    var groupJson: JSONObject? = null
    var uiConfig: com.lansano.otpublishers.headless.cmp.ui.datamodels.a? = null

    /**
     * The adapter callbacks are left empty.
     */
    override fun a() {}

    override fun a(position: Int) {}

    override fun a(position: Int, isFocused: Boolean, isFromKeyEvent: Boolean) {}

    override fun D(savedInstanceState: Bundle?) {
        super.D(savedInstanceState)
        // Passes 0 and the right-slide sheet style to l0 during D.
        l0(0, R.style.OTRightSlideSheetStyle)
    }

    override fun j0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.j0(savedInstanceState)
        // The dialog from super is kept, and only its show and key listeners are added.
        dialog.setOnShowListener(i(this, 4))
        dialog.setOnKeyListener(v(this, 2))
        return dialog
    }

    override fun N() {
        super.N()
        // Window attributes change only when both the dialog and its window are non-null.
        l0_2?.let { dialog ->
            dialog.window?.let { window ->
                val p = window.attributes
                // The sheet sits at START when e.a_4 is true and at END otherwise. It is sized to
                // a fixed dimension resource wide and full height.
                p.gravity = if (com.lansano.otpublishers.headless.UI.Helper.e.a_4) Gravity.START else Gravity.END
                p.width = q().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                p.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = p
                com.lansano.otpublishers.headless.UI.Helper.e.f(window)
                // The background is applied only when backgroundColor is non-null and e.p returns
                // a non-null string. Color.parseColor throws IllegalArgumentException on a
                // malformed value.
                uiConfig?.let {
                    val bgColor = it.k.backgroundColor
                    val normalizedColor =
                        if (bgColor != null) com.lansano.otpublishers.headless.UI.Helper.e.p(bgColor) else null
                    if (normalizedColor != null) window.decorView.setBackgroundColor(Color.parseColor(normalizedColor))
                }
            }
        }
    }

    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedContext = n()
        // The themed inflater is used only when a context exists and Internal.a.z accepts it.
        // Otherwise the fragment's inflater inflates the same layout.
        val localInflater = if (inflatedContext != null &&
            com.lansano.otpublishers.headless.Internal.a.z(inflatedContext)
        ) {
            val inflatorContext = com.lansano.otpublishers.headless.Internal.Helper.a.e(
                inflatedContext, R.style.Theme_AppCompat_Light_NoActionBar, inflater
            )
            inflatorContext.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
        } else null

        val root = localInflater ?: inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)

        // categories details
        tvCategoryName = root.findViewById(R.id.tv_category_title)
        tvCategoryDesc = root.findViewById(R.id.subgroup_list_title)
        subGrpList = root.findViewById(R.id.tv_subgroup_list)
        grpDetailLyt = root.findViewById(R.id.tv_grp_detail_lyt)
        subGrpBack = root.findViewById(R.id.tv_illustration_sub_grp_back)
        subGrpList.setHasFixedSize(true)
        com.lansano.otpublishers.headless.Internal.Helper.a.t(subGrpList, 1)

        // Focus changes on the back button are handled by this fragment's onFocusChange.
        subGrpBack.onFocusChangeListener = this
        subGrpBack.setOnClickListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.g(this, 11))

        // Runs at the end of view creation, after every lateinit view has been assigned.
        populateDetails()

        return root
    }

    override fun Q(view: View, savedInstanceState: Bundle?) {
        com.lansano.otpublishers.headless.UI.Helper.e.d(n(), view)
        net.sydalor.android.tw0.g.j(subGrpBack, R.id.tv_illustration_sub_grp_back)

        // The description becomes focusable only when ct0.d.t accepts the context.
        if (net.sydalor.android.ct0.d.t(W())) {
            tvCategoryDesc.isFocusable = true
            tvCategoryDesc.isFocusableInTouchMode = true
        }
    }

    /**
     * Runs three passes over uiConfig (text, back button, styling), then fills the list from
     * groupJson.
     */
    fun populateDetails() {
        uiConfig?.let {
            com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(W(), tvCategoryName, it.e)
            if (net.sydalor.android.a60.a.r(W())) {
                tvCategoryName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            net.sydalor.android.i7.u0.n(tvCategoryName, true)
            groupJson?.let { json ->
                com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.J(W(), tvCategoryDesc, json.optString("groupName"))
                if (net.sydalor.android.a60.a.r(W())) {
                    tvCategoryDesc.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                net.sydalor.android.i7.u0.n(tvCategoryDesc, true)
            }
        }
        uiConfig?.let {
            // The back button is made visible only when uiConfig is present.
            subGrpBack.visibility = View.VISIBLE
            subGrpBack.contentDescription = it.k.b0.a()
        }
        uiConfig?.let { uiConfig ->
            val buttonIconColor = uiConfig.k.A.f as String?
            val fallbackColor = if (!buttonIconColor.isNullOrEmpty()) buttonIconColor else "#E8E8E8"
            val summaryTitleProperty: TextProperty = uiConfig.k.z
            val purposeTitleProperty: TextProperty = uiConfig.k.H

            (summaryTitleProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                ?.takeUnless { com.lansano.otpublishers.headless.Internal.a.q(it) }
                ?.let { tvCategoryName.textSize = it.toFloat() }
            (purposeTitleProperty.e as com.lansano.otpublishers.headless.UI.UIProperty.g).c
                ?.takeUnless { com.lansano.otpublishers.headless.Internal.a.q(it) }
                ?.let { tvCategoryDesc.textSize = it.toFloat() }

            // blank title colors fall back to the back button color
            val nameColor = (summaryTitleProperty.f as String?)
                .takeUnless { com.lansano.otpublishers.headless.Internal.a.q(it) } ?: fallbackColor
            // parseColor throws on a malformed string, and neither the property color nor the
            // fallback is validated here.
            tvCategoryName.setTextColor(Color.parseColor(nameColor))
            val descColor = (purposeTitleProperty.f as String?)
                .takeUnless { com.lansano.otpublishers.headless.Internal.a.q(it) } ?: fallbackColor
            tvCategoryDesc.setTextColor(Color.parseColor(descColor))

            grpDetailLyt.setBackgroundColor(net.sydalor.android.fy.s0.c(-0x777778, uiConfig.k.backgroundColor))

            val backIconColor = uiConfig.k.A.f as String?
            val selectedColor = if (!backIconColor.isNullOrEmpty()) backIconColor else "#E8E8E8"
            // Applies the unfocused look at setup. onFocusChange later passes the real focus
            // state.
            com.lansano.otpublishers.headless.UI.Helper.e.o(false, uiConfig.k.N, subGrpBack, selectedColor)
        }
        subGrpBack.setNextFocusDownId(R.id.tv_category_desc)

        groupJson?.let { json ->
            if (json.has("iabIllustrations")) {
                // getJSONArray throws JSONException when the value is not an array. The exception
                // is caught and logged, and the list stays empty.
                try {
                    val illustrations = json.getJSONArray("iabIllustrations")
                        .takeUnless { net.sydalor.android.ct0.d.n(it) }
                    illustrations?.let { renderIllustrations(it) }
                } catch (e: JSONException) {
                    com.lansano.otpublishers.headless.Internal.Helper.a.w(
                        "Error parsing iab illustrations: ", e.message, "TVIllustration"
                    )
                }
            }
        }
    }

    /**
     * Called after the color pass in populateDetails, so it replaces the description color set
     * there.
     */
    fun renderIllustrations(illustrations: JSONArray) {
        uiConfig?.let { uiConfig ->
            val textColor = uiConfig.k.A.f as String?
            tvCategoryDesc.setTextColor(net.sydalor.android.fy.s0.c(-0x777778, textColor))
            com.lansano.otpublishers.headless.UI.TVUI.adapter.g(
                W(), textColor ?: "#E8E8E8", illustrations, 0
            ).let { adapter ->
                subGrpList.adapter = adapter
            }
        }
    }

    override fun onFocusChange(v: View, isFocused: Boolean) {
        // Only the back button's focus is handled, and other views are ignored.
        if (v.id == R.id.tv_illustration_sub_grp_back) {
            uiConfig?.let { uiConfig ->
                val iconColor = uiConfig.k.A.f as String?
                val selectedColor = if (!iconColor.isNullOrEmpty()) iconColor else "#E8E8E8"
                com.lansano.otpublishers.headless.UI.Helper.e.o(
                    isFocused, uiConfig.k.N, subGrpBack, selectedColor
                )
            }
        }
    }
}
