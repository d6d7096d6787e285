package net.sydalor.android.preferences;

/**
 * A module instance the application component is built with; the component builds the stores on
 * the device itself, so the module carries no state. The same class also serves as a small tagged
 * token ([kind]): the cookie session store is built around kind 21, the player's UI set-up task
 * around kind 1, and the login callback registry locks on one.
 */
public final class DefaultSettingsParser {

    public final int kind;

    public DefaultSettingsParser() {
        this.kind = 0;
    }

    public DefaultSettingsParser(int kind) {
        this.kind = kind;
    }
}
