/*
 * Connects the Nativo native-ad interface to the item_feed_nativo_ad layout. bindViews looks up
 * each view by id in the given root and stores it. The getters pass those views to the SDK and
 * return null until bindViews has run. No date label is supplied, the date formatter returns null
 * and the sponsored-indicator flag is ignored. Unlike NativoAdView, the preview text is bound to
 * the description view and the class cannot be subclassed.
 */
package mnn.Android.ui.ads

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import mnn.Android.R
import net.sydalor.sdk.ntvadtype.nativead.NtvNativeAdInterface
import java.util.Date

class NativoNativeAd : NtvNativeAdInterface {

    // the main container
    private var adContainerView: View? = null

    // individual visible views
    private var previewImageView: ImageView? = null
    private var titleLabel: TextView? = null
    private var previewTextLabel: TextView? = null
    private var authorImageView: ImageView? = null
    private var authorLabel: TextView? = null
    private var adChoicesImageView: ImageView? = null

    override fun bindViews(mainView: View) {
        adContainerView = mainView
        previewImageView = mainView.findViewById(R.id._iv_ad_preview_picture)
        titleLabel = mainView.findViewById(R.id._tv_ad_title)
        // Preview text goes to the description view, so the date label stays unused.
        previewTextLabel = mainView.findViewById(R.id._tv_ad_description)

        authorImageView = mainView.findViewById(R.id._iv_ad_author_image)
        authorLabel = mainView.findViewById(R.id._tv_author_label)
        adChoicesImageView = mainView.findViewById(R.id._ad_choices_indicator)
    }

    /**
     * The flag is ignored, so this class never shows or hides sponsored indicators.
     */
    override fun displaySponsoredIndicators(hide: Boolean) {}

    override fun formatDate(p0: Date?): String? {
        return null
    }

    override fun getAdChoicesImageView(): ImageView? {
        return adChoicesImageView
    }

    /**
     * Container view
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
     * Always null, matching formatDate returning null.
     */
    override fun getDateLabel(): TextView? {
        return null
    }

    override fun getLayout(context: Context?): Int {
        return R.layout.item_feed_nativo_ad
    }
}
