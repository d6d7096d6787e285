/*
 * A video controller stub whose only working part is storing and returning a video listener. The
 * getter and setter both synchronize on the lock object, and the field is also volatile. Every
 * playback query and command throws RemoteException instead of returning a value.
 */
package net.sydalor.android.ads4;

import android.os.RemoteException;

import net.sydalor.android.ads2.VideoControllerStub;
import net.sydalor.android.ads2.VideoListener;

public final class ListenerStub
        extends VideoControllerStub {

    public final Object lock = new Object();
    public volatile VideoListener listener;

    @Override
    public final VideoListener getVideoListener() {
        synchronized (lock) {
            return listener;
        }
    }

    @Override
    public final void setVideoListener(VideoListener listener) {
        synchronized (lock) {
            this.listener = listener;
        }
    }

    // Unsupported operations
    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        // Callers get a failed remote call from each of these, never a default value, so they must
        // catch RemoteException.
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void pause() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isClickToExpandEnabled() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }
}
