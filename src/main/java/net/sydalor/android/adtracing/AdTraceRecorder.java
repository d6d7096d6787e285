package net.sydalor.android.adtracing;

import com.torvalix.app.core.common.model.ads.AdsProvider;
import com.torvalix.app.core.common.model.ads.AdsResult;
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement;
import com.google.firebase.perf.metrics.Trace;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.perf.PerformanceMonitor;
import net.sydalor.android.text.StringUtils;

/**
 * Keeps at most one running trace per name; starting a name again stops the earlier trace first.
 */
public final class AdTraceRecorder implements TraceSink {
    public final LinkedHashMap activeTraces = new LinkedHashMap();

    /**
     * Does nothing when no trace named name is running, so metrics sent after stopTrace are
     * dropped.
     */
    public final void addMetric(long value, String name, String value2) {
        Trace trace = (Trace) this.activeTraces.get(name);
        if (trace != null) {
            trace.incrementMetric(value2, value);
        }
    }

    public final void putAttribute(String value, String value2, String name) {
        Intrinsics.checkNotNullParameter(value, "traceName");
        Intrinsics.checkNotNullParameter(name, "value");
        Trace trace = (Trace) this.activeTraces.get(value);
        if (trace != null) {
            // Attribute values are cut to 100 characters before they reach the trace.
            trace.putAttribute(value2, StringUtils.truncate(100, name));
        }
    }

    public final void startTrace(String value, ScreenTypeAdsPlacement screenTypeAdsPlacement, boolean z, String str) {
        Intrinsics.checkNotNullParameter(value, "name");
        Intrinsics.checkNotNullParameter(screenTypeAdsPlacement, "screenTypeAdsPlacement");
        Intrinsics.checkNotNullParameter(str, "path");
        LogTree logger2 = LogTree.logger;
        Object[] objArr = new Object[4];
        objArr[0] = "[Ads]";
        objArr[1] = value;
        objArr[2] = screenTypeAdsPlacement;
        objArr[3] = str;
        logger2.getClass();
        LogTree.log(objArr);
        // Stops and drops any trace already running under this name, so a restart never leaves an
        // orphan running.
        stopTrace(value);
        PerformanceMonitor.getInstance().getClass();
        Trace trace = Trace.create(value);
        trace.start();
        this.activeTraces.put(value, trace);
        // An ad_request trace labels the placement as "placement"; every other trace labels it
        // "screen_type".
        if (value.equals("ad_request")) {
            putAttribute(value, "placement", screenTypeAdsPlacement.getRaw());
        } else {
            putAttribute(value, "screen_type", screenTypeAdsPlacement.getRaw());
        }
        putAttribute(value, "ad_lite", String.valueOf(z));
        // ad_request traces carry no path; trackAdRequest adds provider and result before stopping
        // them.
        if (value.equals("ad_request")) {
            return;
        }
        String trim = StringUtils.truncate(100, str);
        // A blank or null path after truncation is recorded as "unknown" so the attribute is never
        // empty.
        if (StringUtils.isBlankOrNull(trim)) {
            trim = "unknown";
        }
        putAttribute(value, "path", trim);
    }

    /**
     * Fills in the running ad_request trace and then ends it; if none is running, every call here
     * does nothing.
     */
    public final void trackAdRequest(AdsProvider adsProvider, ScreenTypeAdsPlacement screenTypeAdsPlacement, AdsResult adsResult) {
        Intrinsics.checkNotNullParameter(adsProvider, "adsProvider");
        Intrinsics.checkNotNullParameter(screenTypeAdsPlacement, "screenTypeAdsPlacement");
        Intrinsics.checkNotNullParameter(adsResult, "result");
        LogTree logger2 = LogTree.logger;
        Object[] objArr = {"[Ads]", adsProvider, screenTypeAdsPlacement, adsResult};
        logger2.getClass();
        LogTree.log(objArr);
        putAttribute("ad_request", "provider", adsProvider.getRaw());
        putAttribute("ad_request", "placement", screenTypeAdsPlacement.getRaw());
        putAttribute("ad_request", "result", adsResult.getRaw());
        stopTrace("ad_request");
    }

    /**
     * Removing before stopping means a second call for the same name finds nothing and stops
     * nothing.
     */
    public final void stopTrace(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Trace trace = (Trace) this.activeTraces.remove(name);
        if (trace != null) {
            trace.stop();
        }
    }

    /**
     * Adds the inline-ad attributes to the trace named value and ends it in the same call.
     */
    public final void recordInlineAds(String value, String value2, String name) {
        Intrinsics.checkNotNullParameter(name, "adCountBucketStringFormat");
        LogTree logger2 = LogTree.logger;
        Object[] objArr = new Object[4];
        objArr[0] = "[Ads]";
        objArr[1] = value;
        objArr[2] = value2;
        objArr[3] = name;
        logger2.getClass();
        LogTree.log(objArr);
        putAttribute(value, "inline_ads_enabled", value2);
        putAttribute(value, "ad_count_bucket", name);
        stopTrace(value);
    }
}
