/*
 * Supplies the text for one menu entry: variant selects between the comments and the bookmark
 * string resource, and either branch renders it with MaterialText.text in the menu item style of
 * $action, skipping the group when the composer says nothing needs to run.
 */
package net.sydalor.android.sections;

import mnn.Android.R;

import net.sydalor.android.callbacks5.MaterialText;
import net.sydalor.android.typography.ApTypography;

public final class MenuItemLabel implements kotlin.jvm.functions.Function2 {
    // 0 shows the comments label, anything else the bookmark label
    public final int variant;
    /**
     * Typography source whose menuItemTextStyle styles both labels.
     */
    public final ApTypography $action;

    public MenuItemLabel(ApTypography action, int variant) {
        this.variant = variant;
        this.$action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two branches differ only in the string resource; both resolve it through
        // WelredorHolder.getStringResource with the current composer.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldCompose = (changed & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
                    // Every parameter except the string, the style and the composer is passed as
                    // null, zero or false, followed by the trailing mask.
                    MaterialText.text(net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.section_menu_comments), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, this.$action.menuItemTextStyle(), composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = (Integer) obj2;
                boolean shouldCompose2 = (changed2 & 3) != 2;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer2;
                if (composerImpl2.shouldExecute(shouldCompose2, changed2 & 1)) {
                    MaterialText.text(net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl2, R.string.section_menu_bookmark), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, this.$action.menuItemTextStyle(), composerImpl2, 0, 0, 131070);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
