/*
 * Inbound side of the video controller interface. onTransact turns transaction codes 1 to 13 into
 * calls on the AdResponse2 methods a subclass implements, such as play, pause, stop, mute and
 * volume queries, and lifecycle callback registration. asInterface goes the other way: it turns an
 * IBinder into an AdResponse2, using the local object when there is one and a VideoControllerProxy
 * otherwise. Each handled code writes a no-exception marker before any result.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public abstract class VideoControllerStub extends BinderStub implements AdResponse2 {
    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * A null binder gives null. Android's queryLocalInterface returns the object itself only for a
     * same-process binder registered under this descriptor, so remote binders get wrapped in
     * VideoControllerProxy instead.
     */
    public static AdResponse2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof AdResponse2) {
            return (AdResponse2) queryLocalInterface;
        }
        return new VideoControllerProxy(binder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Results are written only after the handler returns, so a handler that throws leaves the
        // reply empty. Each reply is the no-exception marker followed by at most one value: an
        // int, a float or a binder.
        switch (i) {
            case 1:
                play();
                parcel2.writeNoException();
                return true;
            case 2:
                pause();
                parcel2.writeNoException();
                return true;
            case 3:
                // Argument reads come before finishReading and before the setter runs, so the
                // setter always sees the fully read value.
                boolean muted = ParcelUtils.readBoolean(parcel);
                ParcelUtils.finishReading(parcel);
                setMuted(muted);
                parcel2.writeNoException();
                return true;
            case 4:
                boolean isMuted = isMuted();
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtils.CLASS_LOADER;
                // Booleans go back as an int, 1 for true and 0 for false; codes 10 and 12 use the
                // same encoding.
                parcel2.writeInt(isMuted ? 1 : 0);
                return true;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                return true;
            case 6:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 7:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 8:
                // A null binder leaves the callbacks null, which is then passed to the setter as
                // is. A same-process callbacks object is used directly, and any other binder is
                // wrapped in a new VideoLifecycleCallbacks.
                IBinder readStrongBinder = parcel.readStrongBinder();
                VideoLifecycleCallbacks videoLifecycleCallbacks = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                        videoLifecycleCallbacks = (VideoLifecycleCallbacks) queryLocalInterface;
                    } else {
                        videoLifecycleCallbacks = new VideoLifecycleCallbacks(readStrongBinder);
                    }
                }
                ParcelUtils.finishReading(parcel);
                setVideoLifecycleCallbacks(videoLifecycleCallbacks);
                parcel2.writeNoException();
                return true;
            case 9:
                float volume = getVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(volume);
                return true;
            case 10:
                boolean isCustomControlsEnabled = isCustomControlsEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader2 = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(isCustomControlsEnabled ? 1 : 0);
                return true;
            case 11:
                VideoLifecycleCallbacks videoLifecycleCallbacks2 = getVideoLifecycleCallbacks();
                parcel2.writeNoException();
                // Sends the current callbacks back as a binder, whatever object
                // getVideoLifecycleCallbacks returns, including null.
                ParcelUtils.writeStrongInterface(parcel2, videoLifecycleCallbacks2);
                return true;
            case 12:
                boolean isClickToExpandEnabled = isClickToExpandEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader3 = ParcelUtils.CLASS_LOADER;
                parcel2.writeInt(isClickToExpandEnabled ? 1 : 0);
                return true;
            case 13:
                stop();
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
    }
}
