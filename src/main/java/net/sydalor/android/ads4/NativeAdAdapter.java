/*
 * Adapts a remote native-ad callback object to the NativeAd API. The constructor copies the remote
 * image and secondary image lists once, turning each IBinder element into a local wrapper. The
 * accessor methods then call through to the delegate on every request. Every remote call is
 * guarded: a RemoteException is logged, and the method returns null or does nothing, so callers
 * see missing data instead of an exception.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeAdAdapter extends NativeAd {
    public final ArrayList images = new ArrayList();
    public final ArrayList secondaryImages = new ArrayList();
    public final net.sydalor.android.ads4.ListenerCallback delegate;

    public NativeAdAdapter(net.sydalor.android.ads4.ListenerCallback listenerCallback) {
        new AtomicLong();
        this.delegate = listenerCallback;
        // If getImages throws, images stays empty and the constructor carries on with the other
        // lists.
        try {
            List<Object> imageList = listenerCallback.getImages();
            if (imageList != null) {
                for (Object image : imageList) {
                    // Elements that are not IBinder instances, or that fromBinder maps to null,
                    // are skipped, so images may be shorter than the remote list.
                    NativeAdImage nativeImage = image instanceof IBinder ? NativeAdImageImpl.fromBinder((IBinder) image) : null;
                    if (nativeImage != null) {
                        this.images.add(new net.sydalor.android.ads4.NativeAdImageWrapper(nativeImage));
                    }
                }
            }
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("", e);
        }
        // Secondary images are read the same way but use a different binder type, wrapper and
        // list.
        try {
            List<Object> secondaryList = this.delegate.getSecondaryImages();
            if (secondaryList != null) {
                for (Object image2 : secondaryList) {
                    net.sydalor.android.ads2.SecondaryImageBinder secondaryImage = image2 instanceof IBinder ? net.sydalor.android.ads2.SecondaryImageStub.fromBinder((IBinder) image2) : null;
                    if (secondaryImage != null) {
                        this.secondaryImages.add(new net.sydalor.android.media.SecondaryImageWrapper(secondaryImage));
                    }
                }
            }
        } catch (RemoteException e2) {
            net.sydalor.android.logging.LogTree.error("", e2);
        }
        try {
            NativeAdImage icon = this.delegate.getIcon();
            if (icon != null) {
                new net.sydalor.android.ads4.NativeAdImageWrapper(icon);
            }
        } catch (RemoteException e3) {
            net.sydalor.android.logging.LogTree.error("", e3);
        }
        try {
            if (this.delegate.getAttribution() != null) {
                new AttributionWrapper(this.delegate.getAttribution());
            }
        } catch (RemoteException e4) {
            net.sydalor.android.logging.LogTree.error("", e4);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String a() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("", e);
            return null;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String b() {
        try {
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("", e);
            return null;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final net.sydalor.android.ads8.ResponseDetails c() {
        net.sydalor.android.ads2.NativeAdInfo nativeAdInfo;
        try {
            nativeAdInfo = this.delegate.getResponseInfo();
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("", e);
            nativeAdInfo = null;
        }
        if (nativeAdInfo != null) {
            return new net.sydalor.android.ads8.ResponseDetails(nativeAdInfo);
        }
        return null;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final net.sydalor.android.wrapper.ObjectHandle d() {
        try {
            return this.delegate.getMediaContent();
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("", e);
            return null;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void recordEvent(Bundle bundle) {
        try {
            this.delegate.recordEvent(bundle);
        } catch (RemoteException e) {
            net.sydalor.android.logging.LogTree.error("Failed to record native event", e);
        }
    }
}
