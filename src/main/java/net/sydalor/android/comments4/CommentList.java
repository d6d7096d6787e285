package net.sydalor.android.comments4;

import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.i4.p;
import net.sydalor.android.i4.s;
import net.sydalor.android.i5.h;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.g;
import net.sydalor.android.j2.v;
import net.sydalor.android.j2.w;
import net.sydalor.android.callbacks5.m6;
import net.sydalor.android.callbacks5.t4;
import net.sydalor.android.playback.LocalPlaybackControl;
import net.sydalor.android.playback.PlaybackControl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.o;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.typography.LocalTextColors;
import net.sydalor.android.typography.ReplyModel;
import net.sydalor.android.ut0.b;
import kotlin.jvm.functions.Function1;

public abstract class CommentList {
    public static final float largePadding = 12;

    /**
     * Draws a divider, a "LIVE UPDATES" label, and one row per entry. The modifier slot is always
     * compared against the default p.b, because no modifier parameter exists.
     */
    public static final void renderEntries(b entries, boolean z, Function1 onEntryClicked, l composer, int i) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(onEntryClicked, "onEntryClicked");
        o startRestartGroup = (o) composer;
        startRestartGroup.d0(23032801);
        int changed;
        if ((i & 6) == 0) {
            changed = (startRestartGroup.i(entries) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        int modifierFlags = i & 0x30;
        p modifierCompanion = p.b;
        if (modifierFlags == 0) {
            changed |= startRestartGroup.g(modifierCompanion) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= startRestartGroup.h(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= startRestartGroup.i(onEntryClicked) ? 2048 : 1024;
        }
        ScopeUpdateScope endRestartGroup;
        EntriesListContent restart;
        if (startRestartGroup.R(changed & 1, (changed & 0x493) != 1170)) {
            // An empty list draws nothing at all, not even the divider or the label, but still
            // registers a restart so it can update once items arrive.
            if (entries.isEmpty()) {
                endRestartGroup = startRestartGroup.u();
                if (endRestartGroup != null) {
                    restart = new EntriesListContent(entries, z, onEntryClicked, i, 0);
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            ProvidableCompositionLocal compositionLocal = LocalApTheme.Local;
            long dividerColor = ((ApThemeColors) startRestartGroup.k(compositionLocal)).divider;
            s background = net.sydalor.android.b2.p.e(b2.c(modifierCompanion, 1.0F), ((ApThemeColors) startRestartGroup.k(compositionLocal)).surface, net.sydalor.android.p4.z.b_3);
            s inset;
            // When z is true the column is inset on one side by the playback origin; otherwise no
            // inset is added.
            if (z) {
                startRestartGroup.b0(-1024093357);
                inset = net.sydalor.android.j2.d.D(modifierCompanion, ((PlaybackControl) startRestartGroup.k(LocalPlaybackControl.Local)).getOrigin(), 0.0F, 2);
                startRestartGroup.q(false);
            } else {
                startRestartGroup.b0(-1023980207);
                startRestartGroup.q(false);
                inset = modifierCompanion;
            }
            s then = background.p(inset);
            net.sydalor.android.j2.c top = net.sydalor.android.j2.i.a;
            g spacing = net.sydalor.android.j2.i.g(Dimens.spacingLarge);
            net.sydalor.android.i4.i horizontalAlignment = net.sydalor.android.i4.d.n;
            w columnMeasurePolicy = v.a(spacing, horizontalAlignment, startRestartGroup, 6);
            int compositeKeyHash = Long.hashCode(startRestartGroup.T);
            CompositionLocalMap currentState = startRestartGroup.m();
            s materialize = net.sydalor.android.i4.a.c(then, startRestartGroup);
            h.E1.getClass();
            net.sydalor.android.i5.f constructor = net.sydalor.android.i5.g.b;
            startRestartGroup.f0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.p0();
            }
            net.sydalor.android.i5.e setMeasurePolicy = net.sydalor.android.i5.g.f_2;
            net.sydalor.android.t3.p.A(columnMeasurePolicy, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.i5.e setCompositionLocalMap = net.sydalor.android.i5.g.e_3;
            net.sydalor.android.t3.p.A(currentState, startRestartGroup, setCompositionLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            net.sydalor.android.i5.e setCompositeKeyHash = net.sydalor.android.i5.g.g;
            net.sydalor.android.t3.p.t(startRestartGroup, boxedKeyHash, setCompositeKeyHash);
            net.sydalor.android.i5.d applyNode = net.sydalor.android.i5.g.h;
            net.sydalor.android.t3.p.x(startRestartGroup, applyNode);
            net.sydalor.android.i5.e setModifier = net.sydalor.android.i5.g.d_3;
            net.sydalor.android.t3.p.A(materialize, startRestartGroup, setModifier);
            t4.g(null, 1, dividerColor, startRestartGroup, 48, 1);
            String upperCase = "Live updates".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            TextStyle labelStyle = ((ReplyModel) startRestartGroup.k(LocalTextColors.Local)).getLabelStyle();
            m6.b(upperCase, null, ((ApThemeColors) startRestartGroup.k(compositionLocal)).highlight, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, startRestartGroup, 0, 0, 131066);
            // Entries are indented 12 from the start by largePadding and spaced by spacingXLarge.
            s padded = net.sydalor.android.j2.d.F(b2.c(modifierCompanion, 1.0F), largePadding, 0.0F, 0.0F, 0.0F, 14);
            w columnMeasurePolicy2 = v.a(net.sydalor.android.j2.i.g(Dimens.spacingXLarge), horizontalAlignment, startRestartGroup, 6);
            int compositeKeyHash2 = Long.hashCode(startRestartGroup.T);
            CompositionLocalMap currentState2 = startRestartGroup.m();
            s materialize2 = net.sydalor.android.i4.a.c(padded, startRestartGroup);
            startRestartGroup.f0();
            if (startRestartGroup.S) {
                startRestartGroup.l(constructor);
            } else {
                startRestartGroup.p0();
            }
            net.sydalor.android.t3.p.A(columnMeasurePolicy2, startRestartGroup, setMeasurePolicy);
            net.sydalor.android.t3.p.A(currentState2, startRestartGroup, setCompositionLocalMap);
            ComposerUtils.setKeyHashAndApply(compositeKeyHash2, startRestartGroup, setCompositeKeyHash, startRestartGroup, applyNode);
            net.sydalor.android.t3.p.A(materialize2, startRestartGroup, setModifier);
            startRestartGroup.b0(-1476011702);
            Iterator it = entries.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // Guards against index wrapping past Integer.MAX_VALUE entries.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Only the callback slot bits are passed down. For example, with 3 entries, index
                // 2 is the last one and gets no trailing line.
                CommentComposables.renderEntry((NewsItemData) next, index == CollectionsKt.getLastIndex(entries), null, onEntryClicked, startRestartGroup, changed & 0x1c00);
                index = nextIndex;
            }
            // Closes the loop group, the inner column, and then the outer column, in that order.
            startRestartGroup.q(false);
            startRestartGroup.q(true);
            startRestartGroup.q(true);
        } else {
            startRestartGroup.U();
        }
        endRestartGroup = startRestartGroup.u();
        if (endRestartGroup == null) {
            return;
        }
        restart = new EntriesListContent(entries, z, onEntryClicked, i, 1);
        endRestartGroup.updateScope(restart);
    }
}
