package net.sydalor.android.session2;

import net.sydalor.android.helpers.AppUtils;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import net.sydalor.android.news.SectionsUiKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that draws one of two section rows; which one is fixed by the constructor
 * used, recorded in mode.
 */
public final class SessionAction implements Function2 {
    public final Modifier session;
    public final boolean enabled;
    public final int mode;
    public final String tag;

    public SessionAction(String tag, Modifier modifier, boolean enabled, int i) {
        // Mode 0 routes invoke to AppUtils.SectionTitle; the int argument is ignored.
        this.mode = 0;
        this.tag = tag;
        this.session = modifier;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Any mode other than 0 falls through to MessageText, so only 0 and 1 are ever set.
        switch (mode) {
            case 0:
                AppUtils.SectionTitle(ComposerUtils.getResourceId(385), this.tag, this.session, composer, this.enabled);
                break;
            default:
                SectionsUiKt.MessageText(ComposerUtils.getResourceId(1), this.tag, this.session, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same fields as the other constructor but swapped parameter order selects mode 1; keep the
     * orders distinct or the overloads clash.
     */
    public SessionAction(String tag, boolean enabled, Modifier modifier, int i) {
        this.mode = 1;
        this.tag = tag;
        this.enabled = enabled;
        this.session = modifier;
    }
}
