package net.sydalor.android.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.selective.SelectiveConfigProvider;

/**
 * The My Account screen's get-help (kind 4) and contact-us (kind 5) links
 * (AccountScreenKt.showMyAccountScreen). The app keeps no help or contact page address; its one
 * contact point is the support address of the app config, which the settings' contact-support item
 * writes to too, so both links open a mail to it (the settings' built-in address until a config
 * has been fetched).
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
        String supportEmail = "appsupport@news.example";
        AppConfig config = SelectiveConfigProvider.current();
        if (config != null && config.supportEmailAddress != null) {
            supportEmail = config.supportEmailAddress;
        }
        // A new task: the context may not be an activity.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(this.context.getPackageManager()) != null) {
            this.context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
