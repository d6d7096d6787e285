package net.sydalor.android.callbacks

import android.text.Html
import android.text.SpannableStringBuilder

/**
 * HTML text for the gallery captions, moved out of callbacks.ComponentFactory, where the obfuscated build
 * had merged it with unrelated helpers.
 */
object HtmlText {

    /**
     * Converts an HTML string to a [SpannableStringBuilder] and trims any leading or trailing
     * newlines. [Html.FROM_HTML_MODE_LEGACY] renders block elements (`<p>`, `<br>`, etc.) as
     * newline characters, which causes unwanted blank lines when applied to TextViews.
     */
    fun htmlToTrimmedText(html: String): SpannableStringBuilder {
        val spannable = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        // The cast relies on fromHtml returning a SpannableStringBuilder so the spans can be
        // edited in place.
        val builder = spannable as SpannableStringBuilder
        val plainText = builder.toString()
        var start = 0
        var mutablePlainText = plainText
        while (mutablePlainText.isNotEmpty() && mutablePlainText.startsWith("\n")) {
            mutablePlainText = mutablePlainText.substring(1)
            start++
        }
        // Trailing newlines are counted on the already front-trimmed text. An all-newline string
        // like "\n\n" gives start 2 and end 0, so nothing is deleted twice.
        var end = 0
        while (mutablePlainText.isNotEmpty() && mutablePlainText.endsWith("\n")) {
            mutablePlainText = mutablePlainText.substring(0, mutablePlainText.length - 1)
            end++
        }
        // The front delete runs first, and builder.length is then read from the shortened text.
        // For "\nab\n\n": start 1 and end 2 leave "ab".
        return builder
            .delete(0, start)
            .delete(builder.length - end, builder.length)
    }
}
