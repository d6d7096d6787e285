/*
 * Builds the view of a sheet fragment that lets the user pick a display theme. onCreateView
 * inflates the layout and looks up each required child in a fixed order. If any child is missing,
 * it throws an error naming that view. Once every view is found, it wraps them in the binding and
 * sets ripple backgrounds. It then hides three images and shows just one of them, chosen from a
 * stored flag or the current color theme. Last, it attaches a click listener with index 0 to 3 to
 * four views.
 */
package net.sydalor.android.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView
import com.lansano.otpublishers.headless.databinding.f
import io.paperdb.Paper
import mnn.Android.R
import net.sydalor.android.ads4.ThemeOptionAction
import net.sydalor.android.logging.LogTree
import net.sydalor.android.sheet.BaseSheetFragment
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.views.ViewFinder

class DisplaySettingsOptionsSheet: BaseSheetFragment() {

    /**
     * Assigned only inside onCreateView, after every lookup succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: f
    lateinit var viewModel: ThemeOptionAction
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // attachToRoot is false, so the view is returned to the fragment rather than added to
        // group here.
        val v = inflater.inflate(R.layout.display_settings_options_sheet, group, false)
        // Id of the view being looked up, reported when it is missing
        var id = R.id.cancelTextView
        // Before each lookup, the code writes the view's id into id, so after a return@missing, id
        // holds the first view that was not found. Views that are only checked for presence are
        // not kept.
        run missing@{
            if ((ViewFinder.findChildViewById(v, id) as ScaledExcerptTextView?) == null) return@missing
            id = R.id.cancelView
            val cancelView = ViewFinder.findChildViewById(v, id) as ConstraintLayout? ?: return@missing
            id = R.id.lightThemeCheckmark
            val lightThemeCheckmark = ViewFinder.findChildViewById(v, id) as ImageView? ?: return@missing
            id = R.id.lightThemeTextView
            if ((ViewFinder.findChildViewById(v, id) as ScaledHeadlineTextView?) == null) return@missing
            id = R.id.lightThemeView
            val lightThemeView = ViewFinder.findChildViewById(v, id) as ConstraintLayout? ?: return@missing
            id = R.id.nightThemeCheckmark
            val nightThemeCheckmark = ViewFinder.findChildViewById(v, id) as ImageView? ?: return@missing
            id = R.id.nightThemeTextView
            if ((ViewFinder.findChildViewById(v, id) as ScaledHeadlineTextView?) == null) return@missing
            id = R.id.nightThemeView
            val nightThemeView = ViewFinder.findChildViewById(v, id) as ConstraintLayout? ?: return@missing
            id = R.id.systemThemeCheckmark
            val systemThemeCheckmark = ViewFinder.findChildViewById(v, id) as ImageView? ?: return@missing
            id = R.id.systemThemeTextView
            if ((ViewFinder.findChildViewById(v, id) as ScaledHeadlineTextView?) == null) return@missing
            id = R.id.systemThemeView
            val systemThemeView = ViewFinder.findChildViewById(v, id) as ConstraintLayout? ?: return@missing
            id = R.id.topView
            if ((ViewFinder.findChildViewById(v, id) as ConstraintLayout?) == null) return@missing
            id = R.id.updateSettingsTextView
            if ((ViewFinder.findChildViewById(v, id) as ScaledTagTextView?) == null) return@missing

            // Reached only after all thirteen lookups succeed. Casting v to CardView means the
            // layout root must be a CardView, or this throws ClassCastException.
            binding = f(
                v as CardView,
                cancelView,
                lightThemeCheckmark,
                lightThemeView,
                nightThemeCheckmark,
                nightThemeView,
                systemThemeCheckmark,
                systemThemeView,
                4
            )

            // Sets the same ripple drawable on each of these backgrounds.
            nightThemeView.setBackgroundResource(R.drawable.ripple_dark)
            (binding.g as ConstraintLayout).setBackgroundResource(R.drawable.ripple_dark)
            (binding.f as ConstraintLayout).setBackgroundResource(R.drawable.ripple_dark)
            (binding.h as ConstraintLayout).setBackgroundResource(R.drawable.ripple_dark)

            (binding.d as ImageView).visibility = View.GONE
            (binding.e as ImageView).visibility = View.GONE
            (binding.i as ImageView).visibility = View.GONE

            // Paper returns null for a key that has never been written, and that null falls back
            // to true. Any exception while reading is also treated as true, after it is logged
            // under the tag SystemColorThemeBook.
            val systemIsNight = try {
                Paper.book().read<Boolean>("system_dark_mode")
                    ?: true
            } catch (e: Exception) {
                LogTree.logger.tag("SystemColorThemeBook")
                LogTree.logError()
                true
            }.also {
                // Runs after every outcome of the try, including the fallback.
                LogTree.log()
            }
            // Exactly one of the three hidden images becomes visible. The stored flag is checked
            // first; then ColorTheme.DAY selects binding.e, and any other theme selects binding.i.
            // For example, a flag of false with a DAY theme shows binding.e.
            if (systemIsNight) {
                (binding.d as ImageView).visibility = View.VISIBLE
            } else if (WelredorHolder.getCurrentColorTheme() == ColorTheme.DAY){
                (binding.e as ImageView).visibility = View.VISIBLE
            } else {
                (binding.i as ImageView).visibility = View.VISIBLE
            }

            (binding.j as ConstraintLayout).setOnClickListener(SettingsThemeClickListener(this, 0))
            (binding.g as ConstraintLayout).setOnClickListener(SettingsThemeClickListener(this, 1))
            (binding.f as ConstraintLayout).setOnClickListener(SettingsThemeClickListener(this, 2))
            (binding.h as ConstraintLayout).setOnClickListener(SettingsThemeClickListener(this, 3))

            // Returning from inside run exits onCreateView, so the throw below runs only when a
            // lookup failed.
            return binding.c as CardView
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

}
