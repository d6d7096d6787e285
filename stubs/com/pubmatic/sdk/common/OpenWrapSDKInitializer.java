// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: the setup callback.
package com.pubmatic.sdk.common;

public final class OpenWrapSDKInitializer {
    private OpenWrapSDKInitializer() {
    }

    public interface Listener {
        void onSuccess();

        void onFailure(POBError error);
    }
}
