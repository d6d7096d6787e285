// Stands in for the unserved consent SDK: the callback of OTPublishersHeadlessSDK.startSDK.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onFailure(OTResponse otErrorResponse);

    void onSuccess(OTResponse otSuccessResponse);
}
