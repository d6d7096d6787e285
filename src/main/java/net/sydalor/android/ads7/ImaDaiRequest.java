/*
 * DAI request that holds an ad request and IMA DAI settings. Its int argument passes unchanged to
 * DaiRequestBase, and createAdConfig wraps this request.
 */
package net.sydalor.android.ads7;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import net.sydalor.android.ads6.BaseAdConfig;
import net.sydalor.android.dai.DaiRequestBase;

public final class ImaDaiRequest extends DaiRequestBase {
    public com.jwplayer.api.a.a.a.d adRequest;
    public ImaDaiSettings daiSettings;

    @Override
    public final BaseAdConfig createAdConfig() {
        return new com.jwplayer.api.a.a.a.c(this, (byte) 0);
    }

    public ImaDaiRequest(int i) {
        super(i);
    }
}
