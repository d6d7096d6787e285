/*
 * Click action with two modes, set by the order of the constructor arguments. The (url, activity)
 * form sends a non-blank URL to MainActivity's deep-link handling with a second argument of true.
 * The (activity, url) form opens the URL in a Custom Tab when the activity is non-null. Both modes
 * return Unit.
 */
package net.sydalor.android.article4;

import android.app.Activity;
import android.net.Uri;

import com.torvalix.app.activity.MainActivity;

import androidx.browser.customtabs.CustomTabsIntent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class OpenUrlAction implements Function0 {
    public final int variant;
    public final Activity activity;
    public final String url;

    public OpenUrlAction(Activity activity, String url) {
        this.variant = 1;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                String str = this.url;
                if (str != null && !StringsKt.isBlank(str)) {
                    Activity activity = this.activity;
                    // Any other Activity type, or a null activity, makes this mode do nothing.
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.handleDeepLink(Uri.parse(str), true);
                    }
                }
                return Unit.INSTANCE;
            default:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    new CustomTabsIntent.Builder().build().launchUrl(activity2, Uri.parse(this.url));
                }
                return Unit.INSTANCE;
        }
    }

    public OpenUrlAction(String url, Activity activity) {
        this.variant = 0;
        this.url = url;
        this.activity = activity;
    }
}
