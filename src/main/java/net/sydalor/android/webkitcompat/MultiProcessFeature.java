/*
 * Reports whether the WebView runs in multi-process mode. The base version check and the
 * MULTI_PROCESS flag must both pass before the provider's statics are asked.
 */
package net.sydalor.android.webkitcompat;

import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.webmessage.WebViewHelper;

public final class MultiProcessFeature extends VersionedFeature {
    @Override
    public final boolean isSupportedByWebView() {
        if(!super.isSupportedByWebView()) return false;
        if(!CharUtils.isFeatureEnabled("MULTI_PROCESS")) return false;
        int state = WebViewHelper.STATE;
        // If the process feature itself is unsupported, this throws instead of returning false.
        if(!FeatureRegistry.PROCESS_FEATURE.isSupportedByWebView()) throw FeatureRegistry.unsupported();
        return WebViewProviderLoader.factory.getStatics().isMultiProcessEnabled();
    }

    public MultiProcessFeature(String publicFeatureName, String internalFeatureName, int level) {
        super(publicFeatureName, internalFeatureName, level);
    }
}
