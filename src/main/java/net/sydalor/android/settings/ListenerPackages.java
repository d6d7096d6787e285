package net.sydalor.android.settings;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;
import java.util.Set;

/**
 * The packages the user let read notifications (the notification listener access), which the
 * sign-up code screen checks for its own package before it reads codes on its own.
 */
public final class ListenerPackages {

    private ListenerPackages() {
    }

    public static Set enabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context);
    }
}
