/*
 * Continues the browser fallback chain begun in BrowserFallbackStep, with its own separate index
 * numbering for a second set of packages. invoke selects a package by index and gives
 * AppUtils.openUriWithPackage a new step naming the next index, which may belong to either class;
 * indices 9 and 15 hand control back to BrowserFallbackStep. Indices 3 and 4 start the activity
 * themselves and handle failure in a catch block. Index 4 builds no follow-up step, so a chain
 * that reaches it stops there.
 */
package net.sydalor.android.browserlauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.logging.LogTree;

/**
 * Same shape as BrowserFallbackStep, so each of the two classes can serve as the other's next
 * Function0 callback.
 */
public final class ExtraFallbackStep implements Function0 {
    public final Context context;
    public final Uri uri;
    /**
     * Index in this class's own numbering; the same integer in BrowserFallbackStep refers to a
     * different package.
     */
    public final int i;


    public ExtraFallbackStep(Context context, Uri uri, int i) {
        this.i = i;
        this.context = context;
        this.uri = uri;
    }


    @Override
    public final Object invoke() {

        // Example: BrowserFallbackStep index 23 enters here at 5, then runs 6, 7, 8 and 9, and 9
        // returns to BrowserFallbackStep at index 11.
        switch (i) {
            case 0:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.avg.android.secure.browser", new ExtraFallbackStep(this.context, this.uri, 1));
                break;
            case 1:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.chimbori.hermitcrab", new ExtraFallbackStep(this.context, this.uri, 2));
                break;
            case 2:
                AppUtils.openUriWithPackage(this.context, this.uri, "net.onecook.browser", new ExtraFallbackStep(this.context, this.uri, 4));
                break;
            // Entered from BrowserFallbackStep index 22; only if the direct start throws does the
            // chain go on, at index 10, which then runs 11 to 15 in order.
            case 3:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", this.uri);
                    intent.setPackage("com.opera.mini.native.beta");
                    this.context.startActivity(intent);
                } catch (Throwable th) {
                    LogTree logger = LogTree.logger;
                    Objects.toString(this.uri);
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    LogTree.log(objArr);
                    AppUtils.openUriWithPackage(this.context, this.uri, "com.brave.browse", new ExtraFallbackStep(this.context, this.uri, 10));
                }
                break;
            // Last package on the path through indices 0, 1 and 2; both the try and the catch end
            // with break and no next step is built, so a failure here is only logged.
            case 4:
                try {
                    Intent arcIntent = new Intent("android.intent.action.VIEW", this.uri);
                    arcIntent.setPackage("company.thebrowser.arc");
                    this.context.startActivity(arcIntent);
                    break;
                } catch (Throwable th2) {
                    LogTree logger2 = LogTree.logger;
                    Objects.toString(this.uri);
                    Object[] objArr2 = new Object[0];
                    logger2.getClass();
                    LogTree.log(objArr2);
                    break;
                }
            case 5:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.vivo.browser", new ExtraFallbackStep(this.context, this.uri, 6));
                break;
            case 6:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.sec.android.app.sbrowser", new ExtraFallbackStep(this.context, this.uri, 7));
                break;
            case 7:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.UCMobile.intl", new ExtraFallbackStep(this.context, this.uri, 8));
                break;
            case 8:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.mi.globalbrowser", new ExtraFallbackStep(this.context, this.uri, 9));
                break;
            case 9:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.opera.mini.native", new BrowserFallbackStep(this.context, this.uri, 11));
                break;
            case 10:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.yandex.browser", new ExtraFallbackStep(this.context, this.uri, 11));
                break;
            case 11:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.nhn.android.search", new ExtraFallbackStep(this.context, this.uri, 12));
                break;
            case 12:
                AppUtils.openUriWithPackage(this.context, this.uri, "ru.yandex.searchplugin", new ExtraFallbackStep(this.context, this.uri, 13));
                break;
            case 13:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.uc.browser.en", new ExtraFallbackStep(this.context, this.uri, 14));
                break;
            case 14:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.chrome.beta", new ExtraFallbackStep(this.context, this.uri, 15));
                break;
            case 15:
                // Hands back to BrowserFallbackStep at index 2, which carries on through 3, 4, 5
                // and 6 there.
                AppUtils.openUriWithPackage(this.context, this.uri, "com.duckduckgo.mobile.android", new BrowserFallbackStep(this.context, this.uri, 2));
                break;
            // Taken for any index other than 0 to 15; instead of naming another step, it calls
            // AppUtils.openInChrome with the URI first and the context second.
            default:
                AppUtils.openInChrome(this.uri, this.context);
                break;
        }
        // Returns Kotlin's Unit so the class satisfies Function0; nothing about success or failure
        // is passed back.
        return Unit.INSTANCE;
    }
}
