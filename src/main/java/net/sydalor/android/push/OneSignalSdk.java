package net.sydalor.android.push;

import com.onesignal.OneSignal;
import com.onesignal.user.state.IUserStateObserver;
import com.onesignal.user.state.UserChangedState;

import java.util.HashMap;
import java.util.Map;

import net.sydalor.android.config.BooleanCallback;
import net.sydalor.android.pushuser.OneSignalHandle;

/**
 * The app's entry to the OneSignal SDK.
 */
public final class OneSignalSdk {
    private static final UserState USER_STATE = new UserState();

    private OneSignalSdk() {
    }

    public static Object getUser() {
        return new OneSignalHandle(OneSignal.getUser());
    }

    /** Links this device's OneSignal user to the app's own id for it. */
    public static void setExternalId(String externalId) {
        OneSignal.login(externalId);
    }

    public static UserState getUserState() {
        return USER_STATE;
    }

    /**
     * Tells listeners whether the OneSignal user has an id, each time the user changes.
     */
    public static final class UserState {
        private final Map<BooleanCallback, IUserStateObserver> observers = new HashMap<>();

        public synchronized void addListener(BooleanCallback listener) {
            IUserStateObserver observer = (UserChangedState state) -> {
                String id = state.getCurrent().getOnesignalId();
                listener.onResult(id != null && !id.isEmpty());
            };
            observers.put(listener, observer);
            OneSignal.getUser().addObserver(observer);
        }

        public synchronized void removeListener(BooleanCallback listener) {
            IUserStateObserver observer = observers.remove(listener);
            if (observer != null) {
                OneSignal.getUser().removeObserver(observer);
            }
        }
    }
}
