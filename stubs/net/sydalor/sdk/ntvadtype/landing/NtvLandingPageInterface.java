// Stand-in for the older native-ad SDK's landing page view contract (no registry serves that SDK):
// the members the older mnn.Android version's NativoLandingPage fills. The stand-in SDK serves no
// ads, so no landing page is ever shown in these views.
package net.sydalor.sdk.ntvadtype.landing;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

public interface NtvLandingPageInterface {

    int getLayout(Context context);

    void bindViews(View v);

    View getAdContainerView();

    ImageView getAuthorImageView();

    TextView getAuthorNameLabel();

    WebView getContentWebView();

    ImageView getPreviewImageView();

    TextView getTitleLabel();

    TextView getDateLabel();

    TextView getPreviewTextLabel();

    boolean contentWebViewShouldScroll();

    void setShareAndTrackingUrl(String shareUrl, String adUUID);

    String formatDate(Date date);

    void contentWebViewOnPageFinished();

    void contentWebViewOnReceivedError(String description);
}
