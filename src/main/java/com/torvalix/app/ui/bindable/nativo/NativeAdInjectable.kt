/*
 * Supplies a native ad SDK with views taken from the native_article layout. bindViews must run
 * before any lateinit view is read. bindViews also colours the card and the text for the current
 * day or night theme. The other overrides control how the sponsored tag is shown and how dates are
 * formatted.
 */
package com.torvalix.app.ui.bindable.nativo

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvalix.app.core.common.model.theme.ColorTheme
import mnn.Android.R
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
class NativeAdInjectable : NtvNativeAdInjectable {

    override lateinit var view: View
    override lateinit var titleLabel: TextView
    override lateinit var authorLabel: TextView
    override var dateLabel: TextView? = null
    override lateinit var previewImageView: ImageView
    override lateinit var authorImageView: ImageView
    override lateinit var adChoicesImageView: ImageView
    override var previewTextLabel: TextView? = null
    private var sponsoredTag: TextView? = null
    private var cardView: ConstraintLayout? = null

    override fun getLayout(context: Context): Int {
        return R.layout.native_article
    }

    override val isiContentView: FrameLayout?
        get() = null

    override fun bindViews(v: View) {
        this.view = v
        this.cardView = v.findViewById(R.id.article_layout)
        this.titleLabel = v.findViewById(R.id.article_title)
        this.authorLabel = v.findViewById(R.id.article_author)
        this.previewImageView = v.findViewById(R.id.article_image)
        this.authorImageView = v.findViewById(R.id.article_author_image)
        this.sponsoredTag = v.findViewById(R.id.sponsoredContent)
        this.adChoicesImageView = v.findViewById(R.id.adchoices_indicator)
        this.previewTextLabel = v.findViewById(R.id.article_description)
        // The theme is read once per bind, so after a theme change the card is recoloured only
        // when its views are bound again.
        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> {
                cardView?.setBackgroundResource(R.color.white)
                titleLabel.setTextColor(Color.BLACK)
                previewTextLabel?.setTextColor(Color.BLACK)
            }

            ColorTheme.NIGHT -> {
                cardView?.setBackgroundResource(R.color.black)
                titleLabel.setTextColor(Color.WHITE)
                previewTextLabel?.setTextColor(Color.WHITE)
            }
        }
    }

    override fun displaySponsoredIndicators(isSponsored: Boolean) {
        when (isSponsored) {
            true -> {
                sponsoredTag?.setVisibility(View.VISIBLE)
            }

            else -> {
                // INVISIBLE keeps the tag's space in the layout, so the card keeps the same layout
                // whether or not the ad is sponsored.
                sponsoredTag?.setVisibility(View.INVISIBLE)
            }
        }
    }

    override fun formatDate(date: Date?): String? {
        if (date == null) return null
        // The pattern gives a two-digit day and month, then a four-digit year, separated by
        // slashes. Locale.US keeps the digits ASCII, and the device time zone applies. A new
        // formatter is built for each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        return format.format(date)
    }

    override val shouldPrependAuthorByline: Boolean
        get() = true
}
