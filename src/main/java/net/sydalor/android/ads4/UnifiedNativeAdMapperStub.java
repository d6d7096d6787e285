/*
 * Binder service object that exposes one NativeMapperData to a remote caller under the
 * IUnifiedNativeAdMapper descriptor. Incoming transactions reach dispatchTransaction, which picks
 * a getter or action by code, writes the no-exception header and then writes the result to the
 * reply parcel. Most getters read a field of mapperData directly. Images and the icon are
 * converted to NativeAdImageImpl, content is wrapped in an ObjectHandleImpl, and the controller is
 * read under its holder's lock. Media view, AdChoices content, aspect ratio, duration and current
 * time always report null or zero. Impression, interaction, click and untrack actions do nothing
 * beyond a null check on mapperData.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnifiedNativeAdMapperStub extends BinderStub implements NativeMapperInterface {
    public final net.sydalor.android.mapper.NativeMapperData mapperData;

    public UnifiedNativeAdMapperStub(net.sydalor.android.mapper.NativeMapperData mapperData) {
        // The descriptor string identifies this interface to binder callers and has to match the
        // one used on the proxy side.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        this.mapperData = mapperData;
    }

    @Override
    public final void handleClick(net.sydalor.android.wrapper.ObjectHandle objectWrapper) {
        View view = (View) net.sydalor.android.wrapper.ObjectHandleImpl.unwrap(objectWrapper);
        mapperData.getClass();
    }

    @Override
    public final void trackViews(net.sydalor.android.wrapper.ObjectHandle objectWrapper, net.sydalor.android.wrapper.ObjectHandle objectWrapper2, net.sydalor.android.wrapper.ObjectHandle objectWrapper3) {
        // The three handles carry the tracked view, a map of asset views and a map of clickable
        // views, matching the read order in transaction 21. A handle holding another type throws
        // ClassCastException.
        HashMap hashMap = (HashMap) net.sydalor.android.wrapper.ObjectHandleImpl.unwrap(objectWrapper2);
        HashMap hashMap2 = (HashMap) net.sydalor.android.wrapper.ObjectHandleImpl.unwrap(objectWrapper3);
        View view = (View) net.sydalor.android.wrapper.ObjectHandleImpl.unwrap(objectWrapper);
        mapperData.getClass();
        // A view already registered in ViewRegistry makes this call throw ClassCastException;
        // unregistered views pass with no further effect.
        if (net.sydalor.android.formats.ViewRegistry.views.get(view) != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public final boolean getOverrideClickHandling() {
        // Reads the same click-handling flag that transaction 18 sends.
        return mapperData.overrideClickHandling;
    }

    @Override
    public final float getCurrentTime() {
        mapperData.getClass();
        return 0.0f;
    }

    @Override
    public final void untrackView(net.sydalor.android.wrapper.ObjectHandle objectWrapper) {
        View view = (View) net.sydalor.android.wrapper.ObjectHandleImpl.unwrap(objectWrapper);
        mapperData.getClass();
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Each case calls writeNoException before any payload, since the caller reads the
        // exception header first; unknown codes return false and leave the reply untouched.
        switch (i) {
            case 2:
                String str = mapperData.headline;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            // Images go out as a plain list through writeList, in the order mapperData holds them.
            case 3:
                List images = getImages();
                parcel2.writeNoException();
                parcel2.writeList(images);
                return true;
            case 4:
                String str2 = mapperData.body;
                parcel2.writeNoException();
                parcel2.writeString(str2);
                return true;
            case 5:
                NativeAdImage icon = getIcon();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, icon);
                return true;
            case 6:
                String str3 = mapperData.callToAction;
                parcel2.writeNoException();
                parcel2.writeString(str3);
                return true;
            case 7:
                String str4 = mapperData.advertiser;
                parcel2.writeNoException();
                parcel2.writeString(str4);
                return true;
            // Star rating is sent as a double, with -1.0 when no rating is set (see
            // getStarRating).
            case 8:
                double starRating = getStarRating();
                parcel2.writeNoException();
                parcel2.writeDouble(starRating);
                return true;
            case 9:
                String str5 = mapperData.store;
                parcel2.writeNoException();
                parcel2.writeString(str5);
                return true;
            case 10:
                String str6 = mapperData.price;
                parcel2.writeNoException();
                parcel2.writeString(str6);
                return true;
            case 11:
                net.sydalor.android.ads2.AdResponse2 controller = getController();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, controller);
                return true;
            // Codes 12 to 14 always reply with a null binder; 13 and 14 still call their getters,
            // which return null here.
            case 12:
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelHelper.classLoader;
                parcel2.writeStrongBinder(null);
                return true;
            case 13:
                getAdChoicesContent();
                parcel2.writeNoException();
                ClassLoader classLoader2 = ParcelHelper.classLoader;
                parcel2.writeStrongBinder(null);
                return true;
            case 14:
                getMediaView();
                parcel2.writeNoException();
                ClassLoader classLoader3 = ParcelHelper.classLoader;
                parcel2.writeStrongBinder(null);
                return true;
            case 15:
                net.sydalor.android.wrapper.ObjectHandle content = getContent();
                parcel2.writeNoException();
                ParcelHelper.writeInterface(parcel2, content);
                return true;
            case 16:
                Bundle extras = getExtras();
                parcel2.writeNoException();
                ParcelHelper.writeTypedObject(parcel2, extras);
                return true;
            // Booleans are sent as an int, 1 for true and 0 for false.
            case 17:
                boolean z = mapperData.overrideImpressionRecording;
                parcel2.writeNoException();
                ClassLoader classLoader4 = ParcelHelper.classLoader;
                parcel2.writeInt(z ? 1 : 0);
                return true;
            case 18:
                boolean z2 = mapperData.overrideClickHandling;
                parcel2.writeNoException();
                ClassLoader classLoader5 = ParcelHelper.classLoader;
                parcel2.writeInt(z2 ? 1 : 0);
                return true;
            case 19:
                recordImpression();
                parcel2.writeNoException();
                return true;
            // Codes 20 to 22 read their binder arguments in the order the caller wrote them,
            // rebuild a handle from each with fromBinder, and finish the read before acting.
            case 20:
                net.sydalor.android.wrapper.ObjectHandle clickedView = net.sydalor.android.wrapper.ObjectHandleImpl.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                handleClick(clickedView);
                parcel2.writeNoException();
                return true;
            case 21:
                net.sydalor.android.wrapper.ObjectHandle trackedView = net.sydalor.android.wrapper.ObjectHandleImpl.fromBinder(parcel.readStrongBinder());
                net.sydalor.android.wrapper.ObjectHandle assetViews = net.sydalor.android.wrapper.ObjectHandleImpl.fromBinder(parcel.readStrongBinder());
                net.sydalor.android.wrapper.ObjectHandle clickableViews = net.sydalor.android.wrapper.ObjectHandleImpl.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                trackViews(trackedView, assetViews, clickableViews);
                parcel2.writeNoException();
                return true;
            case 22:
                net.sydalor.android.wrapper.ObjectHandle untrackedView = net.sydalor.android.wrapper.ObjectHandleImpl.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                untrackView(untrackedView);
                parcel2.writeNoException();
                return true;
            // Codes 23 to 25 reply with 0.0f directly rather than with the getter's result, which
            // is also 0.0f here.
            case 23:
                getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            case 24:
                getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            case 25:
                getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(0.0f);
                return true;
            // 26 is the last code handled; anything else falls through to false.
            case 26:
                recordInteraction();
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Bundle getExtras() {
        // Hands out the stored Bundle itself; transaction 16 writes it with writeTypedObject.
        return mapperData.extras;
    }

    @Override
    public final net.sydalor.android.wrapper.ObjectHandle getMediaView() {
        this.mapperData.getClass();
        return null;
    }

    @Override
    public final net.sydalor.android.wrapper.ObjectHandle getAdChoicesContent() {
        this.mapperData.getClass();
        return null;
    }

    @Override
    public final String getCallToAction() {
        return this.mapperData.callToAction;
    }

    /**
     * Returns -1.0 when no rating is stored, so a missing rating stays distinct from a real one; a
     * stored 4.5 gives 4.5, and null gives -1.0.
     */
    @Override
    public final double getStarRating() {
        Double d = this.mapperData.starRating;
        if (d != null) {
            return d.doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final net.sydalor.android.ads2.AdResponse2 getController() {
        // The controller is read inside the holder's lock, so the read sees the value another
        // thread last set under that lock; a null holder gives null.
        net.sydalor.android.ads8.ControllerHolder controllerHolder = this.mapperData.controller;
        if (controllerHolder != null) {
            synchronized (controllerHolder.lock) {
                return controllerHolder.controller;
            }
        }
        return null;
    }

    @Override
    public final AttributionInfo getAttributionInfo() {
        return null;
    }

    @Override
    public final net.sydalor.android.wrapper.ObjectHandle getContent() {
        // A null content object gives a null handle rather than a handle wrapping null.
        Object obj = this.mapperData.content;
        if (obj == null) {
            return null;
        }
        return new net.sydalor.android.wrapper.ObjectHandleImpl(obj);
    }

    @Override
    public final float getAspectRatio() {
        this.mapperData.getClass();
        return 0.0f;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.mapperData.overrideImpressionRecording;
    }

    @Override
    public final void recordImpression() {
        this.mapperData.getClass();
    }

    @Override
    public final float getDuration() {
        this.mapperData.getClass();
        return 0.0f;
    }

    @Override
    public final void recordInteraction() {
        this.mapperData.getClass();
    }

    @Override
    public final String getHeadline() {
        return this.mapperData.headline;
    }

    @Override
    public final List getImages() {
        // Builds fresh NativeAdImageImpl copies on every call, one per stored image, from its
        // drawable, uri, scale, width and height; a null list yields an empty list, never null.
        List<NativeImageData> list = this.mapperData.images;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (NativeImageData image : list) {
                arrayList.add(new NativeAdImageImpl(image.drawable, image.uri, image.scale, image.width, image.height, null));
            }
        }
        return arrayList;
    }

    @Override
    public final String getBody() {
        return this.mapperData.body;
    }

    @Override
    public final NativeAdImage getIcon() {
        // A missing icon returns null; otherwise a new NativeAdImageImpl is built from the same
        // fields the images use.
        NativeImageData image = this.mapperData.icon;
        if (image != null) {
            return new NativeAdImageImpl(image.drawable, image.uri, image.scale, image.width, image.height, null);
        }
        return null;
    }

    @Override
    public final String getAdvertiser() {
        return this.mapperData.advertiser;
    }

    @Override
    public final String getStore() {
        return this.mapperData.store;
    }

    @Override
    public final String getPrice() {
        return this.mapperData.price;
    }
}
