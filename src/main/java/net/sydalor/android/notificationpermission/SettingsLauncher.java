/*
 * Stateless singleton with a private constructor; INSTANCE is its only instance.
 */
package net.sydalor.android.notificationpermission;

public final class SettingsLauncher {

    public static final SettingsLauncher INSTANCE = new SettingsLauncher();

    private SettingsLauncher() {
    }

}
