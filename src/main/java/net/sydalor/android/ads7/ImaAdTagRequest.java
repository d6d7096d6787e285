/*
 * IMA ad request that carries a single ad tag string. The constructor fixes the client to IMA, and
 * createAdConfig wraps this request.
 */
package net.sydalor.android.ads7;

import com.jwplayer.pub.api.media.ads.AdClient;

import net.sydalor.android.adrequest.BaseRequest;
import net.sydalor.android.ads6.BaseAdConfig;

public final class ImaAdTagRequest extends BaseRequest {
    public String adTag;

    public ImaAdTagRequest() {
        this.adClient = AdClient.IMA;
    }

    @Override // net.sydalor.android.adrequest.BaseRequest
    public final BaseAdConfig createAdConfig() {
        return new com.jwplayer.api.a.a.a.e(this, (byte) 0);
    }
}
