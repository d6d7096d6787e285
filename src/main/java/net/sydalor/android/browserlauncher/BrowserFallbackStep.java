/*
 * Tries to open one URI in a particular installed browser by walking a fixed chain of browser
 * package names. Each instance holds the context, the URI and a step index. invoke picks the
 * package for that index and hands it to AppUtils.openUriWithPackage together with a new step,
 * built from the same context and URI, that names the next index. The chain does not run in
 * numeric order and passes back and forth with ExtraFallbackStep, so the next index written in
 * each case sets the order, not the case label.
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
 * Kotlin's no-argument function type lets an instance be passed as the follow-up callback that
 * AppUtils.openUriWithPackage receives; with the raw type, invoke returns Object.
 */
public final class BrowserFallbackStep implements Function0 {
    public final Context context;
    public final Uri uri;
    /**
     * Position in the chain, which selects both the package tried and the index of the step
     * created next; any value outside 0 to 28 goes to the default case.
     */
    public final int i;


    /**
     * All fields are final, so a step never advances in place; moving on always means building a
     * new instance with another index and the same context and URI.
     */
    public BrowserFallbackStep(Context context, Uri uri, int i) {
        this.i = i;
        this.context = context;
        this.uri = uri;
    }


    @Override
    public final Object invoke() {

        // Example walk from index 0: step 0 names 1, 1 names 12, 12 names 23, and 23 hands over to
        // ExtraFallbackStep at its index 5, so indices 2 to 11 are not visited on that path.
        switch (i) {
            case 0:
                AppUtils.openUriWithPackage(this.context, this.uri, "org.mozilla.firefox", new BrowserFallbackStep(this.context, this.uri, 1));
                break;
            case 1:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.microsoft.emmx", new BrowserFallbackStep(this.context, this.uri, 12));
                break;
            case 2:
                AppUtils.openUriWithPackage(this.context, this.uri, "org.mozilla.focus", new BrowserFallbackStep(this.context, this.uri, 3));
                break;
            case 3:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.opera.browser.beta", new BrowserFallbackStep(this.context, this.uri, 4));
                break;
            case 4:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.opera.gx", new BrowserFallbackStep(this.context, this.uri, 5));
                break;
            case 5:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.tcl.browser", new BrowserFallbackStep(this.context, this.uri, 6));
                break;
            // Unlike most cases, this step builds the VIEW intent itself and only continues the
            // chain if starting it throws, for example when no activity of that package can handle
            // the URI.
            case 6:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", this.uri);
                    intent.setPackage("com.mi.globalbrowser.mini");
                    this.context.startActivity(intent);
                } catch (Throwable th) {
                    LogTree logger = LogTree.logger;
                    Objects.toString(this.uri);
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    LogTree.log(objArr);
                    AppUtils.openUriWithPackage(this.context, this.uri, "org.torproject.torbrowser", new BrowserFallbackStep(this.context, this.uri, 7));
                }
                break;
            case 7:
                AppUtils.openUriWithPackage(this.context, this.uri, "org.adblockplus.browser", new BrowserFallbackStep(this.context, this.uri, 8));
                break;
            case 8:
                AppUtils.openUriWithPackage(this.context, this.uri, "mark.via.gp", new BrowserFallbackStep(this.context, this.uri, 9));
                break;
            case 9:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.aloha.browser", new BrowserFallbackStep(this.context, this.uri, 10));
                break;
            case 10:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.alohamobile.browser", new BrowserFallbackStep(this.context, this.uri, 13));
                break;
            // Index 11 is entered from ExtraFallbackStep index 9, not from case 10 here; it leads
            // to 22 and from there back into ExtraFallbackStep at index 3.
            case 11:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.heytap.browser", new BrowserFallbackStep(this.context, this.uri, 22));
                break;
            case 12:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.opera.browser", new BrowserFallbackStep(this.context, this.uri, 23));
                break;
            case 13:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.chrome.dev", new BrowserFallbackStep(this.context, this.uri, 14));
                break;
            case 14:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.hsv.freeadblockerbrowser", new BrowserFallbackStep(this.context, this.uri, 15));
                break;
            case 15:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.jio.web", new BrowserFallbackStep(this.context, this.uri, 16));
                break;
            case 16:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.ecosia.android", new BrowserFallbackStep(this.context, this.uri, 17));
                break;
            case 17:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.coccoc.trinhduyet", new BrowserFallbackStep(this.context, this.uri, 18));
                break;
            case 18:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.vivaldi.browser", new BrowserFallbackStep(this.context, this.uri, 19));
                break;
            case 19:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.internet.tvbrowser", new BrowserFallbackStep(this.context, this.uri, 20));
                break;
            // Same direct-start pattern as index 6: if this package cannot be started, the catch
            // logs and tries the next package, with index 21 after it.
            case 20:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", this.uri);
                    intent.setPackage("com.chrome.canary");
                    this.context.startActivity(intent);
                } catch (Throwable th) {
                    LogTree logger = LogTree.logger;
                    Objects.toString(this.uri);
                    Object[] objArr = new Object[0];
                    logger.getClass();
                    LogTree.log(objArr);
                    AppUtils.openUriWithPackage(this.context, this.uri, "com.sec.android.app.sbrowser.beta", new BrowserFallbackStep(this.context, this.uri, 21));
                }
                break;
            case 21:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.browser.tssomas", new BrowserFallbackStep(this.context, this.uri, 24));
                break;
            case 22:
                // Cross-class hand-off: the next step is ExtraFallbackStep at its own index 3,
                // whose numbering is separate from the indices in this class.
                AppUtils.openUriWithPackage(this.context, this.uri, "com.transsion.phoenix", new ExtraFallbackStep(this.context, this.uri, 3));
                break;
            case 23:
                // Reached from index 12; the chain continues in ExtraFallbackStep at index 5,
                // which then runs 6, 7, 8 and 9 there.
                AppUtils.openUriWithPackage(this.context, this.uri, "com.google.android.apps.searchlite", new ExtraFallbackStep(this.context, this.uri, 5));
                break;
            case 24:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.naver.whale", new BrowserFallbackStep(this.context, this.uri, 25));
                break;
            case 25:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.avast.android.secure.browser", new BrowserFallbackStep(this.context, this.uri, 26));
                break;
            case 26:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.androidbull.incognito.browser", new BrowserFallbackStep(this.context, this.uri, 27));
                break;
            case 27:
                AppUtils.openUriWithPackage(this.context, this.uri, "site.mises.browser", new BrowserFallbackStep(this.context, this.uri, 28));
                break;
            case 28:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.brave.browser_nightly", new BrowserFallbackStep(this.context, this.uri, 29));
                break;
            // Reached by index 29 from case 28 and by any other out-of-range value, including
            // negatives; it ends this class's part of the walk by moving to ExtraFallbackStep at
            // index 0.
            default:
                AppUtils.openUriWithPackage(this.context, this.uri, "com.pawxy.browser", new ExtraFallbackStep(this.context, this.uri, 0));
                break;
        }
        // Unit.INSTANCE is Kotlin's no-result value, needed because Function0.invoke must return
        // an object; whether the attempt worked is not reported to the caller.
        return Unit.INSTANCE;
    }
}
