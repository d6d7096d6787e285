/*
 * ReportBuilder that ignores all input. Every with-method, reset and start return this same
 * instance, so chained calls run to the end with no effect. getResult gives null, isLoaded false
 * and isReady true, so callers must handle a null result.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzfrl;

public final class NoOpReporter implements ReportBuilder {

    @Override
    public final ReportBuilder withAdUnitId(String str) {
        return this;
    }

    @Override
    public final ReportBuilder withCustomData(String str) {
        return this;
    }

    @Override
    public final ReportBuilder withError(Throwable th) {
        return this;
    }

    @Override
    public final ReportBuilder withAdError(zze adError) {
        return this;
    }

    @Override
    public final ReportBuilder reset() {
        return this;
    }

    @Override
    public final ReportBuilder withResponse(zzfrl response) {
        return this;
    }

    @Override
    public final ReportBuilder start() {
        return this;
    }

    @Override
    public final ReportBuilder withListener(AdInfo adInfo) {
        return this;
    }

    @Override
    public final ReportBuilder withFlag(boolean flag) {
        return this;
    }

    @Override
    public final ReportBuilder withErrorCode(int i) {
        return this;
    }

    @Override
    public final synchronized RequestMetadata getResult() {
        return null;
    }

    @Override
    public final ReportBuilder withMessage(String str) {
        return this;
    }

    /**
     * Reports not loaded while isReady reports ready, so a caller checking both sees a builder
     * that never yields a result.
     */
    @Override
    public final synchronized boolean isLoaded() {
        return false;
    }

    @Override
    public final synchronized boolean isReady() {
        return true;
    }

}
