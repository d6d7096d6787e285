/*
 * Contract exposing a native ad's headline, body, call to action, images, extras bundle and a zzv
 * video controller.
 */
package net.sydalor.android.ads2;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzv;

import java.util.List;

public interface NativeAdInfo extends IInterface {
    public String getBody();

    public String getCallToAction();

    public Bundle getExtras();

    public String getHeadline();

    public List getImages();

    public zzv getVideoController();
}
