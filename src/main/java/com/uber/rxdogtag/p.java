package com.uber.rxdogtag;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.designsystem.DesignCalls;
import net.sydalor.android.list.ItemListKt;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;

/**
 * Shared helpers that the app's callers reach through this class.
 */
public final class p {
    private p() {
    }

    /** The optional form of a value that may be null: Some(value), or None when it is null. */
    public static Result2 O(Object value) {
        return value == null ? None.INSTANCE : new Some(value);
    }

    /**
     * The app's primary button without its border width (1 dp); see DesignCalls.primaryButton.
     * The mask's bits: text 0 ... iconSize 9 as there, onClick 10.
     */
    public static void a(String text, Modifier modifier, boolean enabled, ImageVector icon, long containerColor,
            long contentColor, long disabledContainerColor, long borderColor, TextStyle textStyle, float iconSize,
            Function0 onClick, Composer composer, int changed, int changed1, int mask) {
        DesignCalls.primaryButton(text, modifier, enabled, icon, containerColor, contentColor, disabledContainerColor,
                borderColor, textStyle, iconSize, 0.0F, onClick, (mask & 0x3ff) | 0x400, composer, 0, 0);
    }

    /** One item of an article's list (the promo rows of its list modules); see ItemListKt.NewsItemRow. */
    public static void b(NewsItemData item, boolean isFirst, Function1 onClick, Composer composer, int changed) {
        ItemListKt.NewsItemRow(item, isFirst, onClick, composer, changed);
    }
}
