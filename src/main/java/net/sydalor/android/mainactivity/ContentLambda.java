/*
 * Follows the Compose calling convention by hand. invoke receives the Composer and a changed
 * bitmask, and each branch either emits its content or skips its group when the runtime reports
 * nothing changed. Kind 0 builds a kind 1 instance and hands it, through rememberLambda with a
 * fixed key, to PageTypes.render as the content slot. The nested kind 1 instance reads the
 * activity's flag and passes it, with a remembered MainActivityActions action, to AdaptiveDialog.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.activity.MainActivity;

import java.util.Map;

import kotlin.Unit;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.compose6.AdaptiveDialogKt;

/**
 * One Compose content lambda whose body is picked by kind: kind 0 wraps kind 1 as the inner
 * content of a page, every other kind shows the notification settings dialog while
 * showNotificationsFlag is set.
 */
public final class ContentLambda implements Function2 {
    /**
     * Fixed at construction; 0 selects the page wrapper, and any other value selects the dialog
     * body.
     */
    public final int kind;
    public final MainActivity activity;

    public ContentLambda(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        boolean fallback = false;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    // A low-two-bit value of 2 means the caller reports its parameters unchanged.
                    // For example, changed = 6 gives 6 & 3 = 2, so parametersChanged is false and
                    // shouldExecute may skip, while changed = 0 gives true.
                    boolean parametersChanged = (changed & 3) != 2 ? true : fallback;
                    int flags = changed & 1;
                    Composer backend = composer;
                    if (backend.shouldExecute(parametersChanged, flags)) {
                        // A new kind 1 instance is built on every run of this branch, and
                        // rememberLambda receives it together with a fixed key and the composer.
                        PageTypes.render(true, null,
                                (Function2) ComposableLambdaFactory.rememberLambda(-933565688, new ContentLambda(activity, 1), backend),
                                backend, 390, 2);
                    } else {
                        // Skipping leaves the previously emitted content in place instead of
                        // running the body again.
                        backend.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    Composer backend = composer;
                    if (backend.shouldExecute(parametersChanged, flags)) {
                        // The flag's current value becomes the first argument of AdaptiveDialog.
                        boolean booleanValue = activity.showNotificationsFlag.getValue();
                        boolean activityChanged = backend.changedInstance(activity);
                        Object remembered = backend.rememberedValue();
                        // The action is rebuilt only when the activity instance changes or nothing
                        // has been stored yet, so recompositions hand the same Function0 to
                        // AdaptiveDialogKt.AdaptiveDialog.
                        if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new MainActivityActions(activity, 6);
                            backend.updateRememberedValue(remembered);
                        }
                        AdaptiveDialogKt.AdaptiveDialog(booleanValue, (Function0) remembered, null, backend, 0);
                    } else {
                        backend.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
