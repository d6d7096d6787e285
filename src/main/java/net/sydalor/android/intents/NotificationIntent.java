package net.sydalor.android.intents;

/**
 * What the notification settings screen asks of its handler: turn notifications on or off,
 * subscribe to or unsubscribe from a topic, or leave the screen. The handlers (the settings
 * dialog's and NotificationConfigFragment's) throw NoWhenBranchMatchedException for any other kind.
 */
public interface NotificationIntent {
}
