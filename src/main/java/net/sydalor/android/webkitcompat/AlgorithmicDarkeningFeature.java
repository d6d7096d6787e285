/*
 * Decides whether algorithmic darkening can be used. The SDK check needs API 33 or higher. The
 * WebView check starts from the base result and, below API 29, also needs the installed WebView
 * package's leading version number to be at least 105.
 */
package net.sydalor.android.webkitcompat;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sydalor.android.webmessage.WebViewHelper;

public final class AlgorithmicDarkeningFeature extends Feature {
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean supported = super.isSupportedByWebView();
        // Below API 29 the base result alone is not enough. A null package fails, and a
        // versionName such as "106.0.1" yields 106 and passes.
        if (supported && Build.VERSION.SDK_INT < 29) {
            int state = WebViewHelper.STATE;
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo == null) {
                return false;
            }
            // Requires a WebView whose major version is at least 105
            Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
            // The pattern is anchored at the start, so a versionName without leading digits makes
            // find() fail and the feature is reported unsupported.
            return matcher.find() && Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105;
        }
        return supported;
    }

    @Override
    public final boolean isSupportedBySdk() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
