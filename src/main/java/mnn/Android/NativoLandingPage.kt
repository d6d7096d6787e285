/*
 * Supplies the layout and views that the SDK's landing-page interface asks for. The SDK takes the
 * layout id from getLayout and passes the inflated root to bindViews. It then reads the views back
 * through the getters, which return null until bindViews has run. Date and preview-text labels are
 * never provided, date formatting returns null, and the page callbacks do nothing.
 */
package mnn.Android

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import java.util.Date
import net.sydalor.sdk.ntvadtype.landing.NtvLandingPageInterface

class NativoLandingPage : NtvLandingPageInterface {

    /** Variables to for the layout view which needs to be inflated*/
    private var previewImageView: ImageView? = null
    private var titleLabel: TextView? = null
    private var authorImageView: ImageView? = null
    private var authorNameLabel: TextView? = null
    private var contentWebView: WebView? = null
    private var adContainerView: View? = null

    //return the custom layout to inflate
    override fun getLayout(context: Context): Int {
        return R.layout.activity_nativo_webview
    }

    // Init the views
    override fun bindViews(v: View) {
        // The root passed in becomes the ad container, and each lookup is scoped to it, so an id
        // missing from that layout leaves its getter returning null.
        adContainerView = v
        contentWebView = v.findViewById(R.id.wv_nc_web_view)
        titleLabel = v.findViewById(R.id.tv_nc_news_title)
        authorNameLabel = v.findViewById(R.id.tv_nc_sponsor_name)
        previewImageView = v.findViewById(R.id.iv_nc_main_image)
        authorImageView = v.findViewById(R.id._iv_sponsor_logo)
    }

    override fun getAdContainerView(): View? {
        return adContainerView
    }

    override fun getAuthorImageView(): ImageView? {
        return authorImageView
    }

    override fun getAuthorNameLabel(): TextView? {
        return authorNameLabel
    }

    override fun getContentWebView(): WebView? {
        return contentWebView
    }

    override fun getPreviewImageView(): ImageView? {
        return previewImageView
    }

    override fun getTitleLabel(): TextView? {
        return titleLabel
    }

    /**
     * Both optional labels are withheld by returning null, so the layout needs no views for them.
     */
    override fun getDateLabel(): TextView? {
        return null
    }

    override fun getPreviewTextLabel(): TextView? {
        return null
    }

    override fun contentWebViewShouldScroll(): Boolean {
        return false
    }

    override fun setShareAndTrackingUrl(shareUrl: String?, adUUID: String?) {
    }

    override fun formatDate(date: Date): String? {
        return null
    }

    override fun contentWebViewOnPageFinished() {
    }

    override fun contentWebViewOnReceivedError(s: String) {
    }
}
