package net.sydalor.android.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link inside a text: [link] is the linked words and what a tap on them does. The words keep
 * the text's colour and are underlined (the platform's plain underline).
 */
class WavyLineSpan(private val link: Pair<String, () -> Unit>) : ClickableSpan() {

    override fun onClick(widget: View) {
        link.second()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
