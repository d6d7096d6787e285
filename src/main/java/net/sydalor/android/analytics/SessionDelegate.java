/*
 * Wraps a MeasurementApi and forwards each overridden call to it unchanged, returning whatever the
 * wrapped object returns. No argument is checked or transformed here, and no state is kept apart
 * from the wrapped instance, so behaviour on null or invalid input is that of the delegate.
 */
package net.sydalor.android.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import net.sydalor.android.analytics2.MeasurementApi;

public final class SessionDelegate extends SessionBase {
    /**
     * Set once in the constructor and never reassigned; if null is passed there, every forwarded
     * call throws NullPointerException.
     */
    public final MeasurementApi delegate;

    public SessionDelegate(MeasurementApi measurementApi) {
        this.delegate = measurementApi;
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void logEvent(String str, Bundle bundle, String str2) {
        this.delegate.logEvent(str, bundle, str2);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    /**
     * Hands back the delegate's Map reference directly, without wrapping or copying it in this
     * class.
     */
    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    /**
     * Kept apart from logEvent: each of the two goes to the delegate method of the same name,
     * never to the other.
     */
    @Override
    public final void logEventInternal(String str, Bundle bundle, String str2) {
        this.delegate.logEventInternal(str, bundle, str2);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final long getSessionId() {
        return this.delegate.getSessionId();
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        this.delegate.clearConditionalUserProperty(str);
    }
}
