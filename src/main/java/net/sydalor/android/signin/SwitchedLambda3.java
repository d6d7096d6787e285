/*
 * Supplies content lambdas for composable scopes. Case 0 draws the inside of an outlined Facebook
 * button in a RowScope, and the remaining cases each place one section piece inside a
 * LazyItemScope item. The single boolean secondary is passed to every case, and in case 0 it also
 * picks the icon variant. Each case follows the same order: null-check the receiver, ask the
 * Composer from the flags whether to run, then either emit content or skip to the end of the
 * group.
 */
package net.sydalor.android.signin;

import mnn.Android.R;

import kotlin.Unit;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorFilter2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.material.CharUtils;
import net.sydalor.android.news.SectionsUiKt;
import androidx.compose.ui.graphics.painter.Painter;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.display.DisplayUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.tasks3.WelredorHolder;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.typography.TypographyLocals;
import net.sydalor.android.typography.ApTypography;
import androidx.compose.ui.Modifier;

public final class SwitchedLambda3 implements Function3 {
    // Selects which composable content this lambda renders
    public final int caseIndex;
    /**
     * Chooses the secondary icon in case 0 and is handed unchanged to the section composables in
     * the other cases.
     */
    public final boolean secondary;

    /**
     * Any caseIndex above 5 or below 0 reaches the default branch, which draws the same divider as
     * case 5.
     */
    public SwitchedLambda3(boolean z, int i) {
        this.caseIndex = i;
        this.secondary = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                RowScope OutlinedButton = (RowScope) obj;
                Composer buttonComposer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Throws if the RowScope receiver is null, before anything is drawn.
                Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
                // Bits 0 and 4 of the flags decide this value. With 16, 16 & 17 = 16, so z2 is
                // false; with 0 or 17 it is true. The low bit alone is passed as the second
                // argument.
                boolean z2 = (intValue & 17) != 16;
                int i = intValue & 1;
                Composer buttonComposerImpl = (Composer) buttonComposer;
                // When shouldExecute returns false, the whole body is skipped, so the icon, spacer
                // and text are emitted together or not at all.
                if (buttonComposerImpl.shouldExecute(z2, i)) {
                    boolean z3 = this.secondary;
                    // With secondary true the icon is R.drawable.ic_facebook_secondary; otherwise
                    // it is ic_facebook_primary.
                    Painter facebookIcon = DisplayUtils.painterResource(z3 ? R.drawable.ic_facebook_secondary : R.drawable.ic_facebook_primary, 0, buttonComposerImpl);
                    // The icon's content description and the visible label come from different
                    // string resources, so each can be changed without the other.
                    String facebookDescription = WelredorHolder.getStringResource(buttonComposerImpl, R.string.continue_with_facebook_desc);
                    Modifier modifier = Modifier.Companion;
                    // The icon is 20 and the spacer after it is 12, in the units
                    // LayoutModifiers.size takes. 1573256 and 56 are the flag and default masks for
                    // Image's parameter list, so they must change together with the arguments
                    // passed.
                    FoundationModifiers.image(facebookIcon, facebookDescription, LayoutModifiers.size(modifier, 20), null, null, 0.0f, null, buttonComposerImpl, 1573256, 56);
                    LayoutModifiers.spacer(LayoutModifiers.size(modifier, 12), buttonComposerImpl);
                    String continueWithFacebook = WelredorHolder.getStringResource(buttonComposerImpl, R.string.continue_with_facebook);
                    // The text style comes from the composition local, so it follows whatever
                    // ApTypography is provided above this button.
                    TextStyle x = ((ApTypography) buttonComposerImpl.consume(TypographyLocals.LOCAL)).buttonTextStyle();
                    // The transparent palette color is wrapped in a ColorFilter2 and handed to
                    // Text.
                    long j = Palette.colorTransparent;
                    CharUtils.Text(null, continueWithFacebook, null, x, 0L, 0.0f, false, null, false, new ColorFilter2(j), null, buttonComposerImpl, 0, 6, 3053);
                } else {
                    // Skipping leaves the group's existing content in place instead of emitting it
                    // again.
                    buttonComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope item = (LazyItemScope) obj;
                Composer itemComposer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                Composer itemComposerImpl = (Composer) itemComposer;
                // This is the same test as in case 0: flags of 16 skip the item, while 0 or 17 run
                // it.
                if (itemComposerImpl.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Cases 1 and 3 make the same SectionItem call, so either index yields
                    // identical content.
                    SectionsUiKt.SectionItem(this.secondary, null, itemComposerImpl, 0);
                } else {
                    itemComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope item2 = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(item2, "$this$item");
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // This is the only section call that passes 6 instead of 0 as its final flags
                    // argument.
                    SectionsUiKt.SectionHeader(this.secondary, null, composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LazyItemScope item3 = (LazyItemScope) obj;
                Composer itemComposer2 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(item3, "$this$item");
                Composer itemComposerImpl2 = (Composer) itemComposer2;
                if (itemComposerImpl2.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    SectionsUiKt.SectionItem(this.secondary, null, itemComposerImpl2, 0);
                } else {
                    itemComposerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LazyItemScope item4 = (LazyItemScope) obj;
                Composer itemComposer3 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(item4, "$this$item");
                Composer itemComposerImpl3 = (Composer) itemComposer3;
                if (itemComposerImpl3.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Only case 4 uses SectionFooter.
                    SectionsUiKt.SectionFooter(this.secondary, null, itemComposerImpl3, 0);
                } else {
                    itemComposerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LazyItemScope item5 = (LazyItemScope) obj;
                Composer itemComposer4 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(item5, "$this$item");
                Composer itemComposerImpl4 = (Composer) itemComposer4;
                if (itemComposerImpl4.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // Case 5 and the default branch both draw SectionDivider with the same
                    // arguments.
                    SectionsUiKt.SectionDivider(this.secondary, null, itemComposerImpl4, 0);
                } else {
                    itemComposerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope item6 = (LazyItemScope) obj;
                Composer itemComposer5 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                // The receiver null check is repeated in every item case, so a null LazyItemScope
                // throws before the Composer is consulted.
                Intrinsics.checkNotNullParameter(item6, "$this$item");
                Composer itemComposerImpl5 = (Composer) itemComposer5;
                if (itemComposerImpl5.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    SectionsUiKt.SectionDivider(this.secondary, null, itemComposerImpl5, 0);
                } else {
                    itemComposerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
