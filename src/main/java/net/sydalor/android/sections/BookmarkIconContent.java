/*
 * Draws a bookmark icon inside a composable lambda: when the composer says the group must run, it
 * picks the filled or empty bookmark drawable from $isBookmarked and passes it to
 * DisplayUtils.drawableIcon. The enabled flag, ArticleToolbar.IconPadding and a remembered icon
 * lambda built from the same drawable go along with it; otherwise the group is skipped.
 */
package net.sydalor.android.sections;

import mnn.Android.R;

import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.callbacks5.x5;

public final class BookmarkIconContent implements kotlin.jvm.functions.Function2 {
    public final boolean $isBookmarked;
    public final boolean $isEnabled;

    public BookmarkIconContent(boolean isBookmarked, boolean isEnabled) {
        this.$isBookmarked = isBookmarked;
        this.$isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        boolean shouldCompose = (changed & 3) != 2;
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The bits of changed decide, through shouldExecute, whether the body runs; when it does
        // not, skipToGroupEnd keeps the composer's group structure in step with the last
        // composition.
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            int iconRes;
            if (this.$isBookmarked) {
                iconRes = R.drawable.bookmark_full;
            } else {
                iconRes = R.drawable.bookmark_empty;
            }
            Integer num = iconRes;
            net.sydalor.android.f6.f padding = new net.sydalor.android.f6.f(ArticleToolbar.IconPadding);
            androidx.compose.runtime.internal.ComposableLambdaImpl icon = net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(-1352964983, new x5(iconRes, 1), composerImpl);
            DisplayUtils.drawableIcon(this.$isEnabled, null, num, padding, 0.0f, icon, composerImpl, 199680);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
