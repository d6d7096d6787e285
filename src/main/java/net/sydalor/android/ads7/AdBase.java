/*
 * Abstract ad config that passes the request to its parent, then keeps the request's payload cast
 * to com.jwplayer.api.a.a.a.d.
 */
package net.sydalor.android.ads7;

import net.sydalor.android.adrequest.BaseRequest;
import net.sydalor.android.ads6.BaseAdConfig;

public abstract class AdBase extends BaseAdConfig {
    public final com.jwplayer.api.a.a.a.d request;

    public AdBase(BaseRequest baseRequest) {
        super(baseRequest);
        this.request = (com.jwplayer.api.a.a.a.d) baseRequest.payload;
    }
}
