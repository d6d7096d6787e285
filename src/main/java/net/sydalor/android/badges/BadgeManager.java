package net.sydalor.android.badges;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.notifications.internal.badges.impl.shortcutbadger.ShortcutBadgeException;

import java.util.List;

/**
 * Manages badge numbers at individual launcher apps
 */
public interface BadgeManager {

    /**
     * Manage badgenumber with a specific launcher.
     * @param context: Context
     * @param launcherComponent: launcher info
     * @param badgeCount: the count to be set to the icon
     */
    void setBadgeCount(Context context, ComponentName launcherComponent, int badgeCount) throws ShortcutBadgeException;

    /**
     * Class names of the launchers this manager applies to; each entry is a launcher's class name.
     */
    List<String> getLauncherClassNames();

}
