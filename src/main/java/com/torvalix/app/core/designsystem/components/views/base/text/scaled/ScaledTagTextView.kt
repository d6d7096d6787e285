/*
 * A text view whose font scale comes from the topic entry of FontSize.
 */
package com.torvalix.app.core.designsystem.components.views.base.text.scaled

import android.content.Context
import android.util.AttributeSet
import net.sydalor.android.textview.ScalableTextView
import net.sydalor.android.preferences.FontSize

open class ScaledTagTextView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : ScalableTextView(context, attrs) {
        // A null topic setting falls back to 1f, so the text stays unscaled.
        final override fun getFontScale(settings: FontSize): Float = settings.topic ?: 1f
    }
