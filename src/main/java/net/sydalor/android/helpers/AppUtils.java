package net.sydalor.android.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.ui.explore.RecentSearchManager;

import io.paperdb.Paper;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.browserlauncher.BrowserFallbackStep;
import net.sydalor.android.designsystem.DesignCalls;
import net.sydalor.android.logging.LogTree;

/**
 * Opening links outside the app (in Chrome first, then through the chain of other browsers that
 * BrowserFallbackStep and ExtraFallbackStep walk), and the stored recent searches of the explore
 * screen.
 */
public final class AppUtils {
    private static final String RECENT_SEARCHES = "recent_searches";

    private AppUtils() {
    }

    /**
     * Opens the uri in the browser of the given package; when that package can't open it (not
     * installed, for example), the next step of the chain runs instead.
     */
    public static void openUriWithPackage(Context context, Uri uri, String packageName, Function0 fallback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Throwable th) {
            LogTree.logger.tag("AppUtils");
            LogTree.debug(packageName, th);
            fallback.invoke();
        }
    }

    /** Opens the uri in Chrome, or in the first other browser of the chain that can open it. */
    public static void openInChrome(Uri uri, Context context) {
        openUriWithPackage(context, uri, "com.android.chrome", new BrowserFallbackStep(context, uri, 0));
    }

    /** Opens the uri in whatever app the system chooses for it. */
    public static void openUri(Uri uri, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The stored recent searches; a missing or unreadable record gives an empty list. */
    public static RecentSearchManager loadRecentSearches() {
        try {
            RecentSearchManager manager = Paper.book().read(RECENT_SEARCHES);
            if (manager != null) {
                return manager;
            }
        } catch (Exception e) {
            LogTree.logger.tag("RecentSearchBook");
            LogTree.error(e);
        }
        return new RecentSearchManager();
    }

    /** Stores the recent searches; a failed write is logged. */
    public static void saveRecentSearches(RecentSearchManager manager) {
        try {
            Paper.book().write(RECENT_SEARCHES, manager);
        } catch (Exception e) {
            LogTree.logger.tag("RecentSearchBook");
            LogTree.error(e);
        }
    }

    /**
     * The image URL for a view of width by height (crop: whether the image may be cut to fit).
     * The image service's sized-URL scheme is not in the recovered code, so this gives the image's
     * own URL, the one in use (ApImage.url), whatever the size; null when the image has none.
     */
    public static String buildDimsUrl(ApImage image, int width, int height, boolean crop) {
        return image.url();
    }

    /** The app's text button; see DesignCalls.textButton (the mask's bits follow the arguments). */
    public static void ActionButton(String text, Modifier modifier, boolean enabled, long containerColor,
            long contentColor, Function0 onClick, Composer composer, int changed, int mask) {
        DesignCalls.textButton(text, modifier, enabled, containerColor, contentColor, onClick, mask, composer, 0);
    }
}
