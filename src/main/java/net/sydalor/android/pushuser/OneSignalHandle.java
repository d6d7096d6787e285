package net.sydalor.android.pushuser;

import com.onesignal.user.IUserManager;

/**
 * The current OneSignal user, as the app's push code uses it.
 */
public final class OneSignalHandle {
    public final IUserManager user;

    public OneSignalHandle(IUserManager user) {
        this.user = user;
    }

    public final void sendTag(String key, String value) {
        this.user.addTag(key, value);
    }

    /** OneSignal 5 queues user changes and sends them itself, so there is nothing to push here. */
    public final void sync() {
    }
}
