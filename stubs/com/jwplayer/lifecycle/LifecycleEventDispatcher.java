// Stand-in for the unserved player SDK's public API: hands the host lifecycle's resume, pause
// and destroy to the player's observers.
package com.jwplayer.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.observers.PauseObserver;
import net.sydalor.android.observers.ResumeObserver;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    private final EnumMap<a, List<Object>> observers = new EnumMap<>(a.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public final void addObserver(a event, Object observer) {
        List<Object> list = this.observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            this.observers.put(event, list);
        }
        list.add(observer);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: dispatch(a.ON_CREATE); break;
            case ON_START: dispatch(a.ON_START); break;
            case ON_RESUME: dispatch(a.ON_RESUME); break;
            case ON_PAUSE: dispatch(a.ON_PAUSE); break;
            case ON_STOP: dispatch(a.ON_STOP); break;
            case ON_DESTROY: dispatch(a.ON_DESTROY); break;
            default: break;
        }
    }

    public final void dispatch(a event) {
        List<Object> list = this.observers.get(event);
        if (list == null) {
            return;
        }
        for (Object observer : new ArrayList<>(list)) {
            if (event == a.ON_RESUME && observer instanceof ResumeObserver) {
                ((ResumeObserver) observer).onResume();
            } else if (event == a.ON_PAUSE && observer instanceof PauseObserver) {
                ((PauseObserver) observer).onPause();
            } else if (event == a.ON_DESTROY && observer instanceof DestroyObserver) {
                ((DestroyObserver) observer).onDestroy();
            }
        }
    }
}
