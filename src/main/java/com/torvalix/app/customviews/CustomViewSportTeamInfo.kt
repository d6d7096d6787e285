/*
 * Custom ConstraintLayout that inflates a team info layout as its single child, checks that the
 * children its view binding needs are present, and stores that binding. It then reads three styled
 * attributes from XML to set the title text, the description text and whether the divider shows.
 * setDescription later replaces the description text through the stored binding, so it relies on
 * init having built the binding first.
 */
package com.torvalix.app.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.lansano.otpublishers.headless.databinding.b
import mnn.Android.R

class CustomViewSportTeamInfo(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    val binding: b

    init {
        // Inflated without attaching and then added by hand, so the inflated root becomes a nested
        // child; that root must be a ConstraintLayout for the cast when the binding is built.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_sport_team_info, this, false)
        addView(view)

        // Every child the binding needs must be present; the first missing one is reported
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The barrier and guideline are only checked for presence; neither is passed into the
        // binding.
        ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: missingView(R.id.barrier)
        val descriptionTv = ViewBindings.findChildViewById<ScaledExcerptTextView>(view, R.id.descriptionTv)
            ?: missingView(R.id.descriptionTv)
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: missingView(R.id.divider)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) ?: missingView(R.id.guideline)
        val titleTv = ViewBindings.findChildViewById<ScaledExcerptTextView>(view, R.id.titleTv)
            ?: missingView(R.id.titleTv)
        binding = b(view as ConstraintLayout, descriptionTv, divider, titleTv)

        context.obtainStyledAttributes(attributeSet, R.styleable.CustomViewSportTeamInfo).also {
            val title = it.getString(2)
            val description = it.getString(0)
            val isDescriptionVisible =
                it.getBoolean(1, false)
            // Values are copied into locals before recycling, because the typed array must not be
            // read after recycle.
            it.recycle()

            titleTv.text = title
            descriptionTv.text = description
            // The flag defaults to false, so the divider is hidden unless the attribute is set;
            // INVISIBLE keeps its space in the layout, and the description text is set either way.
            divider.visibility = if (isDescriptionVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        invalidate()
    }

    fun setDescription(text: String) {
        (binding.d as ScaledExcerptTextView).text = text
        invalidate()
    }
}
