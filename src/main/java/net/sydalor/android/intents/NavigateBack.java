package net.sydalor.android.intents;

/** Leaves the notification settings (the header's back arrow). */
public final class NavigateBack implements NotificationIntent {
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
    }

    @Override
    public String toString() {
        return "NavigateBack";
    }
}
