// Stand-in for the older native-ad SDK's native ad view contract (no registry serves that SDK):
// the members the older mnn.Android version's ad layouts (ui/ads/NativoAdView, NativoNativeAd)
// fill. The stand-in SDK serves no ads, so nothing builds or fills these views.
package net.sydalor.sdk.ntvadtype.nativead;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Date;

public interface NtvNativeAdInterface {

    int getLayout(Context context);

    void bindViews(View v);

    View getAdContainerView();

    ImageView getAdChoicesImageView();

    ImageView getAuthorImageView();

    TextView getAuthorLabel();

    ImageView getPreviewImageView();

    TextView getPreviewTextLabel();

    TextView getTitleLabel();

    TextView getDateLabel();

    void displaySponsoredIndicators(boolean isSponsored);

    String formatDate(Date date);
}
