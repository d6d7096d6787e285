// Stands in for the unserved consent SDK: the optional start parameters of startSDK. The app sets
// none of them, so the replacement carries none.
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    OTSdkParams() {
    }

    public static final class SdkParamsBuilder {
        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
