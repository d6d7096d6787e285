/*
 * IMA ad request that carries a list of ad breaks. The constructor fixes the client to IMA, and
 * createAdConfig builds its config from this request.
 */
package net.sydalor.android.ads7;

import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import net.sydalor.android.adrequest.BaseRequest;
import net.sydalor.android.ads6.BaseAdConfig;

public final class ImaAdRequest extends BaseRequest {
    public List adBreaks;

    public ImaAdRequest() {
        this.adClient = AdClient.IMA;
    }

    @Override // net.sydalor.android.adrequest.BaseRequest
    public final BaseAdConfig createAdConfig() {
        return new com.jwplayer.api.a.a.a.b(this, (byte) 0);
    }
}
