/*
 * Runs one of two navigation actions as a no-argument function and then calls the stored
 * completion callback. Kind 0 opens the web login page, and any other kind opens the donate path
 * through UiHelper.
 */
package net.sydalor.android.signin;

import android.content.Context;
import android.net.Uri;

import net.sydalor.android.environment.AppEnvironment;
import net.sydalor.android.helpers.AppUtils;
import kotlin.Unit;
import net.sydalor.android.uiutil.UiHelper;

public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which action invoke() performs
    public final int kind;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onDone;

    public ActionLambda(Context context, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.context = context;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Appends /login to the base web URL from AppEnvironment, parses the result into a
                // Uri, and hands it with the context to AppUtils.
                AppUtils.openInChrome(Uri.parse(AppEnvironment.webUrl().concat("/login")), this.context);
                // onDone runs only after the open call returns, in both branches.
                this.onDone.invoke();
                break;
            default:
                // Any kind other than 0 lands here, e.g. 1 or 7.
                UiHelper.openUrl(this.context, "/donate?utm_source=app&target=app_account_confirmation");
                this.onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
