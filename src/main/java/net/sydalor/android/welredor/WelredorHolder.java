package net.sydalor.android.welredor;

import com.welredor.android.Welredor;

/**
 * Holds the app's audience SDK client once the application has set it up; null until then.
 */
public final class WelredorHolder {
    public static Welredor welredor;

    private WelredorHolder() {
    }
}
