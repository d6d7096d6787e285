/*
 * Receives the OpenWrap SDK's initialization result and, on both success and failure, tags a log
 * entry "MyApplication" before logging it; on failure it also reads the error's message.
 */
package net.sydalor.android.appdi;

import com.pubmatic.sdk.common.OpenWrapSDKInitializer;
import com.pubmatic.sdk.common.POBError;

import net.sydalor.android.logging.LogTree;

public final class PubmaticInitListener implements OpenWrapSDKInitializer.Listener {

    public PubmaticInitListener() {}

    @Override
    public final void onFailure(POBError error) {
        LogTree.INSTANCE.tag("MyApplication");
        error.getErrorMessage();
        LogTree.log();
    }

    @Override
    public final void onSuccess() {
        LogTree.INSTANCE.tag("MyApplication");
        LogTree.log();
    }
}
