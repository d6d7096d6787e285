/*
 * Connects the Nativo native-ad interface to a feed layout. bindViews looks up each view in the
 * given root and keeps it. The getters then hand those views back to the SDK and return null until
 * bindViews has run. There is no date label: the date formatter returns null and the
 * sponsored-indicator callback is ignored. The class is open, but bindViews is final, so
 * subclasses cannot change how views are bound.
 */
package mnn.Android.ui.ads

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mnn.Android.R
import net.sydalor.sdk.ntvadtype.nativead.NtvNativeAdInterface
import java.util.Date

open class NativoAdView : NtvNativeAdInterface {

    // the main container
    private var adContainerView: View? = null

    // individual visible views
    private var previewImageView: ImageView? = null
    private var titleLabel: TextView? = null
    private var previewTextLabel: TextView? = null
    private var authorImageView: ImageView? = null
    private var authorLabel: TextView? = null
    private var adChoicesImageView: ImageView? = null

    /**
     * Final so a subclass cannot change which views the getters return.
     */
    final override fun bindViews(mainView: View) {
        adContainerView = mainView
        previewImageView = mainView.findViewById(R.id._iv_ad_preview_picture)
        titleLabel = mainView.findViewById(R.id._tv_ad_title)
        // The preview text goes into the view with id _date_label; getDateLabel still returns
        // null.
        previewTextLabel = mainView.findViewById(R.id._date_label)

        authorImageView = mainView.findViewById(R.id._iv_ad_author_image)
        authorLabel = mainView.findViewById(R.id._tv_author_label)
        adChoicesImageView = mainView.findViewById(R.id._ad_choices_indicator)
    }

    override fun getAdChoicesImageView(): ImageView? {
        return adChoicesImageView
    }

    /**
     * Container view for Nativo Ad
     */
    override fun getAdContainerView(): View? {
        return adContainerView
    }

    override fun getAuthorImageView(): ImageView? {
        return authorImageView

    }

    override fun getAuthorLabel(): TextView? {
        return authorLabel
    }

    override fun getPreviewImageView(): ImageView? {
        return previewImageView
    }

    override fun getPreviewTextLabel(): TextView? {
        return previewTextLabel
    }

    override fun getTitleLabel(): TextView? {
        return titleLabel

    }

    /**
     * Always null, so no view is given for a date.
     */
    override fun getDateLabel(): TextView? {
        return null
    }

    /**
     * Gives the SDK the same layout that FeedDfpAdItem rows use.
     */
    override fun getLayout(context: Context?): Int {
        return R.layout.item_feed_dfp_ad
    }

    // noop
    override fun displaySponsoredIndicators(p0: Boolean) {}
    /**
     * Returns no formatted date for any input.
     */
    override fun formatDate(p0: Date?): String? { return null }
}
