package net.sydalor.android.article4;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvalix.app.core.common.model.ads.SponsoredAdModel;

import net.sydalor.android.listitems.AdClickListener;

/**
 * A sponsor promo's taps (ArticleImageOrSponsorItem, kind 1): cases 17 and 18 of the merged
 * lansano syncnotif/SyncNotifActionClickListener, moved verbatim with their obfuscated row item
 * named. 17: the promo's URL goes to the item's ad callback; 18: "what is this" shows the
 * sponsor's tooltip by the tapped view (its shower, zw.h.t0, is declared nowhere: a popup of the
 * text here).
 */
public final class SponsorClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public SponsorClickListener(int i, Object receiver, Object argument) {
        this.type = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.type) {
            case 17:
                ((AdClickListener) ((ArticleImageOrSponsorItem) receiver).callback).onAdClicked((String) argument);
                return;
            default:
                SponsoredAdModel sponsoredAdModel2 = (SponsoredAdModel) receiver;
                ArticleImageOrSponsorItem rowItem = (ArticleImageOrSponsorItem) argument;
                String toolTip2 = sponsoredAdModel2.getToolTip();
                if (toolTip2 != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    // The row's payload must be a Context, since it is cast before the tooltip is
                    // shown.
                    showTooltip((Context) rowItem.payload, view, toolTip2);
                    return;
                }
                return;
        }
    }

    /** The tooltip's text in a popup under the anchor; a tap outside it closes it. */
    private static void showTooltip(Context context, View anchor, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setBackgroundColor(0xFF333333);
        label.setTextColor(0xFFFFFFFF);
        PopupWindow popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor, 0, 0, Gravity.START);
    }
}
