package net.sydalor.android.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.routing.AppRoutes;

/**
 * The My Account screen's link actions (AccountScreenKt.showMyAccountScreen), which open a page
 * from the captured context: kind 2 the account management page (the app's my-account route),
 * kind 3 the donation page, whose URL is the Remote Config value the top stories' donation line
 * opens too.
 */
public final class ContextAction implements Function0 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String url;
        switch (this.kind) {
            case 2:
                url = AppRoutes.myAccountUrl;
                break;
            case 3:
                url = FirebaseRemoteConfig.getInstance().getString(FirebaseFeatureFlag.AndroidDonationUrl.getKey());
                break;
            default:
                url = "";
                break;
        }
        // Without a configured URL the tap does nothing.
        if (!url.isEmpty()) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
