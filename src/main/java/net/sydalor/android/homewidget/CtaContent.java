/*
 * Draws the home widget's call-to-action in one of two forms, fixed by which constructor built the
 * object. The (title, state) constructor gives kind 0, which inside a lazy list item calls
 * WidgetComposables.renderCta. The (state, title) constructor gives kind 1, which inside a Row
 * draws a rounded, padded, clickable card. renderCta builds a kind-1 instance as its row content,
 * so the two forms nest: the list item calls renderCta, which then renders the row form.
 */
package net.sydalor.android.homewidget;

import mnn.Android.R;

import net.sydalor.android.action.ActionModifier;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.colors.SolidColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.glance.BackgroundModifier;
import net.sydalor.android.glance.DrawableResource;
import net.sydalor.android.glance.Modifier;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.unit.Dp;
import net.sydalor.android.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import net.sydalor.android.ops.ColorOps;
import net.sydalor.android.paint.ColorFilter2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state.ContentState;
import net.sydalor.android.text.BorderedBackground;
import net.sydalor.android.text.CornerRadius;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.units.ColorMath;

public final class CtaContent implements Function3 {
    // 0 renders the call-to-action as a list item, 1 renders its row content
    public final int kind;
    public final String title;
    public final ContentState onClick;

    /**
     * List-item form (kind 0). Only the order of the two arguments tells it apart from the row
     * constructor.
     */
    public CtaContent(String str, ContentState contentState) {
        this.kind = 0;
        this.title = str;
        this.onClick = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // Passes 0 as the caller flags, so renderCta's change bits come only from its own
                // checks.
                WidgetComposables.renderCta(this.title, this.onClick, composer, 0);
                break;
            }
            default: {
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                long color = ColorFilter2.defaultColor;
                SolidColor solidColor = new SolidColor(color);
                long size = ColorOps.colorOf(14);
                ColorMath colorMath = new ColorMath(size);
                CornerRadius cornerRadius = new CornerRadius(500);
                BorderedBackground style = new BorderedBackground(solidColor, colorMath, cornerRadius, null, 120);
                DrawableResource drawableResource = new DrawableResource(R.drawable.background_home_widget_cta);
                Modifier backgroundModifier = new BackgroundModifier(drawableResource);
                // Padding of 24 horizontally and 10 vertically, turned into Dp values, is chained
                // after the drawable background.
                float horizontal = 24;
                float vertical = 10;
                Dp start = ApplicationContexts.dp(horizontal);
                Dp top = ApplicationContexts.dp(vertical);
                Dp end = ApplicationContexts.dp(horizontal);
                Dp bottom = ApplicationContexts.dp(vertical);
                Modifier padded = backgroundModifier.then(new PaddingValues(start, top, end, bottom));
                ContentState contentState = this.onClick;
                // The click action goes at the end of the chain built from the background and the
                // padding.
                Modifier clickable = padded.then(new ActionModifier(contentState));
                ActivityHelper.renderCard(this.title, clickable, style, 1, composer, 3072, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Row form (kind 1). renderCta creates it as the content of its row.
     */
    public CtaContent(ContentState contentState, String str) {
        this.kind = 1;
        this.onClick = contentState;
        this.title = str;
    }
}
