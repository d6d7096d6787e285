package net.sydalor.android.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetCalls;

/** Hosts the share sheet: its content composes while visible is set (see ShareSheetCalls.sheetHost). */
public final class ShareSheetHost {
    private ShareSheetHost() {
    }

    public static void host(boolean visible, Modifier modifier, Function2 content, Composer composer, int changed, int mask) {
        ShareSheetCalls.sheetHost(visible, content, composer, 0);
    }
}
