package net.sydalor.android.signin;

import android.content.Context;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderLeftConfig;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.BottomSheetHeaderRightConfig;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.actions.BackClickAction;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.b2.x;
import net.sydalor.android.buttons.LinkButton;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.defaults.NoOpAction;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.display.DisplayUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.j2.b2;
import net.sydalor.android.j2.q1;
import net.sydalor.android.j2.u1;
import net.sydalor.android.j2.v;
import net.sydalor.android.j2.w;
import net.sydalor.android.j2.x1;
import net.sydalor.android.layout.LayoutMetrics;
import net.sydalor.android.layout.LocalLayout;
import net.sydalor.android.callbacks5.b1;
import net.sydalor.android.callbacks5.f1;
import net.sydalor.android.callbacks5.g1;
import net.sydalor.android.callbacks5.i1;
import net.sydalor.android.callbacks5.r0;
import net.sydalor.android.callbacks5.s0;
import net.sydalor.android.callbacks5.t4;
import net.sydalor.android.callbacks5.v0;
import net.sydalor.android.p4.z;
import net.sydalor.android.restart.ModifierComposableRestart;
import net.sydalor.android.rows.LabeledRowRestart;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.signin2.SignInSheetKt;
import net.sydalor.android.strings.WelredorHolder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.text.LocalTextColors;
import net.sydalor.android.text.ThemeTypography;
import net.sydalor.android.theme.ColorTokens;
import net.sydalor.android.theme.LocalColors;
import net.sydalor.android.theme.LocalIcons;
import net.sydalor.android.theme.ThemeColors;
import net.sydalor.android.theme.ThemeIcons;
import net.sydalor.android.util.CharUtils;
import net.sydalor.android.v4.h0;

/**
 * Sign-in screen composables. Every public method follows the same pattern. It opens a restart
 * group keyed by a fixed integer and folds argument stability into a "dirty" bit mask. It either
 * emits layout nodes or skips when nothing changed. Finally it registers a restart lambda that
 * calls it again with the same arguments.
 */
@SuppressWarnings("all")
public abstract class SignInComposablesKt {
    /**
     * Shared content slot for the Google button. It captures no state, so one instance built in
     * the static initialiser is reused by every GoogleSignInButton call instead of being allocated
     * on each composition.
     */
    public static final net.sydalor.android.b4.h cachedComposableLambda;

    static {
        GoogleButtonContentLambda content = new GoogleButtonContentLambda(0);
        // The integer is the group key for this lambda. Changing it makes existing compositions
        // treat the content as a different group.
        cachedComposableLambda = new net.sydalor.android.b4.h(-1611361117, content, false);
    }

    /**
     * Draws a clickable row with a separator line above, the text, and a trailing chevron. The
     * whole column is clickable and filled with the resolved colour.
     */
    public static final void LinkText(String text, net.sydalor.android.i4.s modifier, long color,
            kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer, int $changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-1487250770);
        int dirty;
        // Each parameter owns a 3-bit slot in $changed, starting at bit 1. Text is the 0x6 slot.
        // If the caller left it empty, the composer compares the value: 4 means changed and 2
        // means same.
        if (($changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // The modifier slot (0x30) and color slot (0x180) are not compared here. They are marked
        // so that the skip test below depends only on text and onClick.
        int dirty1 = dirty | 0x30;
        if (($changed & 0x180) == 0) {
            dirty1 = dirty | 0xb0;
        }
        if (($changed & 0xc00) == 0) {
            dirty1 |= composer.i(onClick) ? 2048 : 1024;
        }
        net.sydalor.android.i4.s resolvedModifier;
        // The body runs unless bit 0 is clear and every tracked slot reports "same". 1170 is
        // 0x492, the "unchanged" pattern under mask 0x493.
        if (composer.R(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            composer.W();
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            int dirty2;
            // With bit 0 set and no insertion in progress, default values were already resolved on
            // an earlier pass, so the arguments are kept. Otherwise color is replaced by the theme
            // surface colour and the modifier by the empty companion.
            if (($changed & 1) != 0 && !composer.B()) {
                composer.U();
                resolvedModifier = modifier;
                // Clears the color slot because its value may now come from the theme rather than
                // from the caller.
                dirty2 = dirty1 & ~0x380;
            } else {
                color = ((ThemeColors) composer.k(LocalColors.provider)).surface;
                dirty2 = dirty1 & ~0x380;
                resolvedModifier = companion;
            }
            composer.r();
            // The click wrapper is remembered in the slot table. It is rebuilt only when onClick
            // reported changed (2048 in its slot) or when the slot is still empty on first
            // composition.
            int onClickChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
            Object clickAction = composer.O();
            if (onClickChanged != 0 || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new ClickCallbackLambda(0, onClick);
                composer.m0(clickAction);
            }
            net.sydalor.android.i4.s containerModifier = net.sydalor.android.b2.p.e(net.sydalor.android.b2.p.k(resolvedModifier,
                    false, null, null, (kotlin.jvm.functions.Function0) clickAction, 15), color, z.b_3);
            w columnPolicy = v.a(net.sydalor.android.j2.i.c, net.sydalor.android.i4.d.n, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(containerModifier, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            // Starts a layout node. While inserting (S) a new node is made from the factory;
            // otherwise the existing node is reused. The setters that follow must run in this
            // order so measure policy, locals, key hash and modifier are applied before children.
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.i5.e setMeasurePolicy = net.sydalor.android.i5.g.f_2;
            net.sydalor.android.t3.p.A(columnPolicy, composer, setMeasurePolicy);
            net.sydalor.android.i5.e setLocalMap = net.sydalor.android.i5.g.e_3;
            net.sydalor.android.t3.p.A(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            net.sydalor.android.i5.e setCompositeKeyHash = net.sydalor.android.i5.g.g;
            net.sydalor.android.t3.p.t(composer, keyHash, setCompositeKeyHash);
            net.sydalor.android.i5.d nodeUpdate = net.sydalor.android.i5.g.h;
            net.sydalor.android.t3.p.x(composer, nodeUpdate);
            net.sydalor.android.i5.e setModifier = net.sydalor.android.i5.g.d_3;
            net.sydalor.android.t3.p.A(materialized, composer, setModifier);
            float spacing = Dimens.itemSpacing;
            // Separator above the row, with bottom padding of itemSpacing. The last argument 7
            // marks start, top and end as defaulted, so only the bottom value applies.
            t4.g(net.sydalor.android.j2.d.F(companion, 0.0F, 0.0F, 0.0F, spacing, 7), 1, ColorTokens.separator, composer,
                    438, 0);
            net.sydalor.android.i4.s rowModifier = net.sydalor.android.j2.d.F(b2.c(companion, 1.0F), 0.0F, 0.0F, 0.0F,
                    spacing, 7);
            // The row uses spaced-between arrangement, so the text sits at the start and the
            // chevron at the end.
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.f, net.sydalor.android.i4.d.l, composer, 54);
            int rowKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap rowLocalMap = composer.m();
            net.sydalor.android.i4.s rowMaterialized = net.sydalor.android.i4.a.c(rowModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, setMeasurePolicy);
            net.sydalor.android.t3.p.A(rowLocalMap, composer, setLocalMap);
            ComposerUtils.setKeyHashAndApply(rowKeyHash, composer, setCompositeKeyHash, composer, nodeUpdate);
            net.sydalor.android.t3.p.A(rowMaterialized, composer, setModifier);
            TextStyle textStyle = ((ThemeTypography) composer.k(LocalTextColors.provider)).caption();
            long neutral = ColorTokens.neutral;
            CharUtils.text(null, text, null, textStyle, 0L, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(neutral), null, composer, dirty2 << 3 & 0x70, 6, 3053);
            net.sydalor.android.b2.p.c(DisplayUtils.painterResource(((ThemeIcons) composer.k(LocalIcons.provider)).chevron,
                    0, composer), null, null, null, null, 0.0F, null, composer, 56, 124);
            // Closes the row, then the column. Each q(true) must pair with one f0 node start
            // above, or the slot table becomes unbalanced.
            composer.q(true);
            composer.q(true);
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        // The scope is null when nothing read state inside this call. Otherwise the lambda lets
        // the runtime recompose just this call with the resolved modifier and colour.
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new LinkTextRestartLambda(text, resolvedModifier, color, onClick, $changed));
        }
    }

    /**
     * Header row for the sign-in bottom sheet: a left element chosen by leftConfig, and a right
     * element chosen by rightConfig unless a sheet host is provided. Bits of $default mark omitted
     * arguments: 1 modifier, 2 left, 4 right, 8 onLeftClick, 0x10 onBackClick.
     */
    public static final void BottomSheetHeader(net.sydalor.android.i4.s modifier, BottomSheetHeaderLeftConfig leftConfig,
            BottomSheetHeaderRightConfig rightConfig, kotlin.jvm.functions.Function0 onLeftClick,
            kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onRightClick,
            net.sydalor.android.t3.l $composer, int $changed, int $default) {
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(1247966577);
        int modifierDefault = $default & 1;
        int dirty;
        net.sydalor.android.i4.s resolvedModifier;
        if (modifierDefault != 0) {
            dirty = $changed | 6;
            resolvedModifier = modifier;
        } else if (($changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.g(modifier) ? 4 : 2) | $changed;
        } else {
            resolvedModifier = modifier;
            dirty = $changed;
        }
        int leftDefault = $default & 2;
        int noOrdinal = -1;
        if (leftDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            // Enum arguments are compared by ordinal, with -1 standing for null, so a null config
            // and a real one never compare equal.
            dirty |= composer.e(leftConfig == null ? -1 : leftConfig.ordinal()) ? 32 : 16;
        }
        int rightDefault = $default & 4;
        if (rightDefault != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.e(rightConfig != null ? rightConfig.ordinal() : noOrdinal) ? 256 : 128;
        }
        int leftClickDefault = $default & 8;
        kotlin.jvm.functions.Function0 resolvedLeftClick;
        if (leftClickDefault != 0) {
            dirty |= 0xc00;
            resolvedLeftClick = onLeftClick;
        } else if (($changed & 0xc00) == 0) {
            resolvedLeftClick = onLeftClick;
            dirty |= composer.i(onLeftClick) ? 2048 : 1024;
        } else {
            resolvedLeftClick = onLeftClick;
        }
        int backClickDefault = $default & 0x10;
        if (backClickDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.i(onBackClick) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composer.i(onRightClick) ? 131072 : 65536;
        }
        BottomSheetHeaderRightConfig resolvedRight;
        BottomSheetHeaderLeftConfig resolvedLeft;
        kotlin.jvm.functions.Function0 resolvedBackClick;
        // 74898 is 0x12492, meaning all six slots report "same". Any changed slot or bit 0 forces
        // the body to run.
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            // Omitted configs default to a back arrow on the left and a close button on the right.
            resolvedLeft = leftDefault != 0 ? BottomSheetHeaderLeftConfig.BACK : leftConfig;
            if (rightDefault != 0) {
                resolvedRight = BottomSheetHeaderRightConfig.X;
            } else {
                resolvedRight = rightConfig;
            }
            net.sydalor.android.t3.e empty = net.sydalor.android.t3.k.a;
            // Omitted click handlers become a remembered no-op. Each remembered value takes its
            // own slot in call order, so the two checks must stay in this sequence.
            if (leftClickDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new NoOpAction(8);
                    composer.m0(remembered);
                }
                resolvedLeftClick = (kotlin.jvm.functions.Function0) remembered;
            }
            if (backClickDefault != 0) {
                Object remembered = composer.O();
                if (remembered == empty) {
                    remembered = new NoOpAction(8);
                    composer.m0(remembered);
                }
                resolvedBackClick = (kotlin.jvm.functions.Function0) remembered;
            } else {
                resolvedBackClick = onBackClick;
            }
            // Fills the width and adds vertical padding from the layout metrics. The final 1 marks
            // horizontal padding as defaulted.
            net.sydalor.android.i4.s headerModifier = net.sydalor.android.j2.d.D(b2.c(resolvedModifier, 1.0F), 0.0F,
                    ((LayoutMetrics) composer.k(LocalLayout.provider)).headerVerticalPadding(), 1);
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.f, net.sydalor.android.i4.d.k, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(headerModifier, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            // resolvedLeft must be non-null here, because a Java switch on a null enum throws
            // NullPointerException. The default branch throws for any other value.
            switch (resolvedLeft) {
                case BACK:
                    {
                        // Each branch opens its own keyed group. Switching configs between
                        // compositions therefore replaces the group rather than misreading slots
                        // from the other branch.
                        composer.b0(-465362177);
                        net.sydalor.android.i4.s iconModifier = b2.l(companion, Dimens.iconSize);
                        // The back action wraps both handlers. It is rebuilt when either
                        // onLeftClick (0x1c00 slot) or onBackClick (0xe000 slot) reports changed.
                        int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
                        Object clickAction = composer.O();
                        if (clickChanged != 0 || clickAction == empty) {
                            clickAction = new BackClickAction(resolvedBackClick, resolvedLeftClick);
                            composer.m0(clickAction);
                        }
                        net.sydalor.android.i4.s clickable = net.sydalor.android.b2.p.k(iconModifier, false, null, null,
                                (kotlin.jvm.functions.Function0) clickAction, 15);
                        net.sydalor.android.b2.p.c(DisplayUtils.painterResource(((ThemeIcons) composer.k(LocalIcons.provider)).back,
                                0, composer), WelredorHolder.stringResource(composer, R.string.back), clickable, null, null,
                                0.0F, null, composer, 8, 120);
                        composer.q(false);
                        break;
                    }
                // The AP logo is drawn with no click handling, even though it carries the back
                // content description.
                case AP:
                    {
                        composer.b0(-464952202);
                        net.sydalor.android.i4.s iconModifier = b2.l(companion, Dimens.iconSize);
                        net.sydalor.android.b2.p.c(DisplayUtils.painterResource(R.drawable.ap_logo, 0, composer),
                                WelredorHolder.stringResource(composer, R.string.back), iconModifier, null, null, 0.0F,
                                null, composer, 392, 120);
                        composer.q(false);
                        break;
                    }
                case NONE:
                    composer.b0(-1954652678);
                    // A weight-1 spacer keeps the right-hand element pushed to the end when there
                    // is no left element.
                    net.sydalor.android.j2.d.g(x1.a(1.0F), composer);
                    composer.q(false);
                    break;
                default:
                    composer.b0(-1954675205);
                    composer.q(false);
                    throw new NoWhenBranchMatchedException();
            }
            // A provided sheet host hides the dismiss button.
            BottomSheetHeaderRightConfig effectiveRight = composer.k(SignInSheetKt.LocalSheetHost) != null
                    ? BottomSheetHeaderRightConfig.NONE : resolvedRight;
            switch (effectiveRight) {
                case X:
                    {
                        composer.b0(-464311711);
                        net.sydalor.android.i4.s iconModifier = b2.l(companion, Dimens.iconSize);
                        // The close action is keyed only on onRightClick's slot (0x70000 reporting
                        // 131072).
                        int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                        Object clickAction = composer.O();
                        if (clickChanged != 0 || clickAction == empty) {
                            clickAction = new ClickCallbackLambda(1, onRightClick);
                            composer.m0(clickAction);
                        }
                        net.sydalor.android.i4.s clickable = net.sydalor.android.b2.p.k(iconModifier, true, null, null,
                                (kotlin.jvm.functions.Function0) clickAction, 14);
                        net.sydalor.android.b2.p.c(DisplayUtils.painterResource(((ThemeIcons) composer.k(LocalIcons.provider)).close,
                                0, composer), WelredorHolder.stringResource(composer, R.string.dismiss), clickable, null,
                                null, 0.0F, null, composer, 8, 120);
                        composer.q(false);
                        break;
                    }
                // NONE also covers the case where a sheet host is present, since effectiveRight is
                // forced to NONE then.
                case NONE:
                    composer.b0(-1954625478);
                    net.sydalor.android.j2.d.g(x1.a(1.0F), composer);
                    composer.q(false);
                    break;
                default:
                    composer.b0(-1954643510);
                    composer.q(false);
                    throw new NoWhenBranchMatchedException();
            }
            // Closes the header row node started above.
            composer.q(true);
        } else {
            // On a skipped pass the raw arguments are kept, so the restart lambda receives exactly
            // what the caller passed, along with $default.
            composer.U();
            resolvedRight = rightConfig;
            resolvedBackClick = onBackClick;
            resolvedLeft = leftConfig;
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new BottomSheetHeaderRestartLambda(resolvedModifier, resolvedLeft, resolvedRight, resolvedLeftClick,
                    resolvedBackClick, onRightClick, $changed, $default));
        }
    }

    /**
     * Clickable row holding a checkbox and a weighted label. textColor and textStyle are always
     * taken from the theme on a fresh pass.
     */
    public static final void ActionButton(String text, boolean enabled, net.sydalor.android.i4.s modifier, long color,
            long textColor, TextStyle textStyle, kotlin.jvm.functions.Function1 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(text, "text");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(711528770);
        // Text and enabled are always compared. 0x12000 marks the textColor and textStyle slots so
        // they never take part in the skip test.
        int dirty = (composer.g(text) ? 4 : 2) | $changed | (composer.h(enabled) ? 32 : 16);
        int dirty1 = (($changed & 0x180) == 0 ? dirty | (composer.g(modifier) ? 256 : 128) : dirty)
                | (composer.f(color) ? 2048 : 1024) | 0x12000 | (composer.i(onClick) ? 1048576 : 524288);
        TextStyle resolvedStyle;
        // 599186 is 0x92492, the "all same" pattern under mask 0x92493, which covers slots up to
        // onClick.
        if (composer.R(dirty1 & 1, (0x92493 & dirty1) != 599186)) {
            composer.W();
            int dirty2;
            if (($changed & 1) != 0 && !composer.B()) {
                composer.U();
                // Clears the textColor and textStyle slots (0x7e000) after defaults are chosen, so
                // later masks do not forward stale change bits for them.
                dirty2 = dirty1 & ~0x7e000;
                resolvedStyle = textStyle;
            } else {
                textColor = ((ThemeColors) composer.k(LocalColors.provider)).primary;
                resolvedStyle = ((ThemeTypography) composer.k(LocalTextColors.provider)).bodyLarge();
                dirty2 = dirty1 & ~0x7e000;
            }
            composer.r();
            net.sydalor.android.i4.s background = net.sydalor.android.b2.p.e(modifier, color, z.b_3);
            float verticalPadding = Dimens.rowVerticalPadding;
            net.sydalor.android.i4.s padded = net.sydalor.android.j2.d.D(background, 0.0F, verticalPadding, 1);
            // The row click wrapper captures both onClick and enabled. It is rebuilt when either
            // slot reports changed.
            int clickChanged = ((dirty2 & 0x380000) == 1048576 ? 1 : 0) | ((dirty2 & 0x70) == 32 ? 1 : 0);
            Object clickAction = composer.O();
            if (clickChanged != 0 || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new ToggleClickLambda(onClick, enabled, 0);
                composer.m0(clickAction);
            }
            net.sydalor.android.i4.s clickable = net.sydalor.android.b2.p.k(padded, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            net.sydalor.android.i4.j centerVertically = net.sydalor.android.i4.d.k;
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(clickable, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.i5.e setMeasurePolicy = net.sydalor.android.i5.g.f_2;
            net.sydalor.android.t3.p.A(rowPolicy, composer, setMeasurePolicy);
            net.sydalor.android.i5.e setLocalMap = net.sydalor.android.i5.g.e_3;
            net.sydalor.android.t3.p.A(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            net.sydalor.android.i5.e setCompositeKeyHash = net.sydalor.android.i5.g.g;
            net.sydalor.android.t3.p.t(composer, keyHash, setCompositeKeyHash);
            net.sydalor.android.i5.d nodeUpdate = net.sydalor.android.i5.g.h;
            net.sydalor.android.t3.p.x(composer, nodeUpdate);
            net.sydalor.android.i5.e setModifier = net.sydalor.android.i5.g.d_3;
            net.sydalor.android.t3.p.A(materialized, composer, setModifier);
            // The checkbox box gets top padding and a fixed size. The 13 marks every side except
            // top as defaulted.
            float boxTopPadding = Dimens.checkboxTopPadding;
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            net.sydalor.android.i4.s boxModifier = b2.l(net.sydalor.android.j2.d.F(companion, 0.0F, boxTopPadding, 0.0F,
                    0.0F, 13), Dimens.checkboxSize);
            MeasurePolicy boxPolicy = net.sydalor.android.j2.p.d(net.sydalor.android.i4.d.f, false);
            int boxKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap boxLocalMap = composer.m();
            net.sydalor.android.i4.s boxMaterialized = net.sydalor.android.i4.a.c(boxModifier, composer);
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(boxPolicy, composer, setMeasurePolicy);
            net.sydalor.android.t3.p.A(boxLocalMap, composer, setLocalMap);
            ComposerUtils.setKeyHashAndApply(boxKeyHash, composer, setCompositeKeyHash, composer, nodeUpdate);
            net.sydalor.android.t3.p.A(boxMaterialized, composer, setModifier);
            net.sydalor.android.n3.a1 defaults = b1.a(composer);
            // The checked box fill starts as a fixed colour constant, and the 16L check below
            // still applies to it.
            long checkedBox = net.sydalor.android.p4.r.h_2;
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            long checkmark = ((ThemeColors) composer.k(colorsLocal)).primary;
            long checkedBorder = ((ThemeColors) composer.k(colorsLocal)).checkboxBorder;
            long uncheckedBorder = ((ThemeColors) composer.k(colorsLocal)).checkboxUncheckedBorder;
            long uncheckedCheckmark = defaults.b;
            long uncheckedBox = defaults.d;
            long disabledCheckedBox = defaults.e;
            long disabledUncheckedBox = defaults.f;
            long disabledIndeterminateBox = defaults.g;
            long disabledBorder = defaults.j;
            long disabledUncheckedBorder = defaults.k;
            long disabledIndeterminateBorder = defaults.l;
            // A colour equal to 16L is treated as unspecified and replaced by the matching entry
            // from the default checkbox colours. Only the four theme-derived colours need this
            // check; the rest already come from the defaults.
            if (checkmark == 16L) {
                checkmark = defaults.a_4;
            }
            if (checkedBox == 16L) {
                checkedBox = defaults.c;
            }
            long resolvedCheckedBorder = checkedBorder == 16L ? defaults.h : checkedBorder;
            long resolvedUncheckedBorder = uncheckedBorder == 16L ? defaults.i : uncheckedBorder;
            net.sydalor.android.n3.a1 checkboxColors = new net.sydalor.android.n3.a1(checkmark, uncheckedCheckmark,
                    checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox,
                    resolvedCheckedBorder, resolvedUncheckedBorder, disabledBorder, disabledUncheckedBorder,
                    disabledIndeterminateBorder);
            // Slot bits are shifted so enabled and onClick land in the positions f1.a expects.
            // 0x180 marks its modifier as static.
            f1.a(enabled, onClick, net.sydalor.android.j2.d.B(companion, verticalPadding), false, checkboxColors, composer,
                    dirty2 >> 3 & 0xe | 0x180 | dirty2 >> 15 & 0x70);
            composer.q(true);
            net.sydalor.android.i4.s labelModifier = net.sydalor.android.j2.d.F(companion, Dimens.contentSpacing, 0.0F,
                    0.0F, 0.0F, 14);
            // The weight literal is 1, so this guard never reports. It stays only as a check for
            // anyone who changes the weight.
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill lets the label take the remaining row width after the checkbox.
            CharUtils.text(labelModifier.p(new net.sydalor.android.j2.h1(1.0F, true)), text, null, resolvedStyle,
                    textColor, 0.0F, false, null, false, new net.sydalor.android.p4.r(color), null, composer,
                    dirty2 << 3 & 0x70, dirty2 >> 9 & 0xe, 3020);
            // Closes the row node. The box node was already closed by the q(true) after the
            // checkbox.
            composer.q(true);
        } else {
            composer.U();
            resolvedStyle = textStyle;
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new ActionButtonRestartLambda(text, enabled, modifier, color, textColor, resolvedStyle, onClick,
                    $changed));
        }
    }

    /**
     * Row with a 20-unit check icon and text. The icon is tinted with textColor when enabled and
     * with color otherwise.
     */
    public static final void CheckmarkMessage(String text, boolean enabled, net.sydalor.android.i4.s modifier, long color,
            long textColor, TextStyle textStyle, net.sydalor.android.t3.l $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(text, "text");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(480784213);
        int dirty = (composer.g(text) ? 4 : 2) | $changed | (composer.h(enabled) ? 32 : 16);
        int modifierDefault = $default & 4;
        net.sydalor.android.i4.s resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // textColor and textStyle slots are forced static (0x12000), the same as in ActionButton.
        int dirty1 = dirty | (composer.f(color) ? 2048 : 1024) | 0x12000;
        TextStyle resolvedStyle;
        if (composer.R(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            composer.W();
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            int dirty2;
            if (($changed & 1) != 0 && !composer.B()) {
                composer.U();
                dirty2 = dirty1 & ~0x7e000;
                resolvedStyle = textStyle;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = companion;
                }
                textColor = ((ThemeColors) composer.k(LocalColors.provider)).primary;
                resolvedStyle = ((ThemeTypography) composer.k(LocalTextColors.provider)).bodyLarge();
                dirty2 = dirty1 & ~0x7e000;
            }
            composer.r();
            // Background colour first, then padding, so the padding area is also filled. The
            // argument 6 marks the padding as defaulted.
            net.sydalor.android.i4.s rowModifier = net.sydalor.android.j2.d.B(net.sydalor.android.b2.p.e(resolvedModifier,
                    color, z.b_3), 6);
            net.sydalor.android.i4.j centerVertically = net.sydalor.android.i4.d.l;
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(rowModifier, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            float endPadding = 4;
            net.sydalor.android.i4.s iconModifier = b2.l(net.sydalor.android.j2.d.F(companion, 0.0F, 0.0F, endPadding,
                    0.0F, 11), 20);
            // When disabled, the tint equals the background colour passed as color.
            long tint = enabled ? textColor : color;
            net.sydalor.android.p4.k tintFilter = new net.sydalor.android.p4.k(tint, 5);
            net.sydalor.android.v4.g checkIcon = net.sydalor.android.oo0.a.h_2;
            // Builds the Filled.Check vector once and caches it.
            if (checkIcon == null) {
                net.sydalor.android.v4.e iconBuilder = new net.sydalor.android.v4.e("Filled.Check", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                List emptyPath = h0.a;
                net.sydalor.android.p4.o0 fill = new net.sydalor.android.p4.o0(net.sydalor.android.p4.r.b);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new net.sydalor.android.v4.o(9.0F, 16.17F));
                pathNodes.add(new net.sydalor.android.v4.n(4.83F, 12.0F));
                pathNodes.add(new net.sydalor.android.v4.v(-1.42F, 1.41F));
                pathNodes.add(new net.sydalor.android.v4.n(9.0F, 19.0F));
                pathNodes.add(new net.sydalor.android.v4.n(21.0F, 7.0F));
                pathNodes.add(new net.sydalor.android.v4.v(-1.41F, -1.41F));
                pathNodes.add(net.sydalor.android.v4.k.c);
                net.sydalor.android.v4.e.a(iconBuilder, pathNodes, fill);
                // Path nodes are consumed by the builder call above. The list is not kept after
                // b() returns the finished vector.
                checkIcon = iconBuilder.b();
                net.sydalor.android.oo0.a.h_2 = checkIcon;
            }
            net.sydalor.android.i4.k center = net.sydalor.android.i4.d.f;
            net.sydalor.android.b2.p.c(net.sydalor.android.v4.b.d(checkIcon, composer), null, iconModifier, center,
                    net.sydalor.android.g5.j.b, 1.0F, tintFilter, composer, 440, 0);
            CharUtils.text(net.sydalor.android.j2.d.F(companion, 0.0F, 0.0F, endPadding, 0.0F, 11), text, null,
                    resolvedStyle, textColor, 0.0F, false, null, false, new net.sydalor.android.p4.r(color), null,
                    composer, dirty2 << 3 & 0x70 | 6, dirty2 >> 9 & 0xe, 3020);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // A weight-1 spacer after the text pushes the icon and text to the start of the row.
            net.sydalor.android.j2.d.g(new net.sydalor.android.j2.h1(1.0F, true), composer);
            composer.q(true);
        } else {
            composer.U();
            resolvedStyle = textStyle;
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            // Passes resolvedModifier, so a defaulted modifier restarts as the empty companion
            // rather than null.
            scope.updateScope(new CheckmarkMessageRestartLambda(text, enabled, resolvedModifier, color, textColor, resolvedStyle,
                    $changed, $default));
        }
    }

    /**
     * Two-part subtitle: the OTP subtitle string in one style, followed immediately by the email
     * in another. No separator is inserted between them, so any space must come from the string
     * resource.
     */
    public static final void OtpEmailSubtitle(String email, net.sydalor.android.i4.s modifier, TextStyle bodyMedium,
            TextStyle bodyMediumRegular, long emailColor, long regularColor, net.sydalor.android.t3.l $composer, int $changed,
            int $default) {
        Intrinsics.checkNotNullParameter(email, "email");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-1924694167);
        int dirty = $changed | (composer.g(email) ? 4 : 2);
        int modifierDefault = $default & 2;
        net.sydalor.android.i4.s resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.g(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Slots from bodyMedium onward (0x12480) are marked static. Only email and modifier decide
        // skipping.
        int dirty1 = dirty | 0x12480;
        TextStyle resolvedRegular;
        TextStyle resolvedMedium;
        if (composer.R(dirty1 & 1, (0x12493 & dirty1) != 74898)) {
            composer.W();
            int dirty2;
            if (($changed & 1) != 0 && !composer.B()) {
                composer.U();
                resolvedMedium = bodyMedium;
                // Clears the four theme-derived slots (0x7ff80) once their values are resolved.
                dirty2 = dirty1 & ~0x7ff80;
                resolvedRegular = bodyMediumRegular;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = net.sydalor.android.i4.p.b;
                }
                ProvidableCompositionLocal typographyLocal = LocalTextColors.provider;
                resolvedMedium = ((ThemeTypography) composer.k(typographyLocal)).bodyMedium();
                resolvedRegular = ((ThemeTypography) composer.k(typographyLocal)).bodyMediumEmphasis();
                ProvidableCompositionLocal colorsLocal = LocalColors.provider;
                emailColor = ((ThemeColors) composer.k(colorsLocal)).onSurface;
                regularColor = ((ThemeColors) composer.k(colorsLocal)).surface;
                dirty2 = dirty1 & ~0x7ff80;
            }
            composer.r();
            composer.b0(1499822826);
            net.sydalor.android.s5.f builder = new net.sydalor.android.s5.f();
            String subtitle = WelredorHolder.stringResource(composer, R.string.otp_subtitle);
            // h pushes a span style and g a paragraph style; each returns an index. e pops back to
            // that index. The pops sit in finally blocks so the builder's style stack stays
            // balanced even if appending throws.
            int subtitleStyle = builder.h(resolvedMedium.a_4);
            try {
                int paragraphIndex = builder.g(resolvedMedium.b);
                try {
                    builder.c(subtitle);
                } finally {
                    builder.e(paragraphIndex);
                }
            } finally {
                builder.e(subtitleStyle);
            }
            // The email span uses the regular style's span and paragraph settings, so the two
            // parts can differ in weight.
            int emailStyle = builder.h(resolvedRegular.a_4);
            try {
                int paragraphIndex = builder.g(resolvedRegular.b);
                try {
                    builder.c(email);
                } finally {
                    builder.e(paragraphIndex);
                }
            } finally {
                builder.e(emailStyle);
            }
            net.sydalor.android.s5.i annotated = builder.i();
            // Closes the group opened with key 1499822826 before the text is drawn.
            composer.q(false);
            // Email colour is the text colour argument. The final style argument carries
            // regularColor, in the same position other calls use for background.
            CharUtils.text(resolvedModifier, null, annotated, resolvedMedium, emailColor, 0.0F, false,
                    new net.sydalor.android.d6.j(3), false, new net.sydalor.android.p4.r(regularColor), null, composer,
                    dirty2 >> 3 & 0xe, 0, 2762);
        } else {
            composer.U();
            resolvedRegular = bodyMediumRegular;
            resolvedMedium = bodyMedium;
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new OtpEmailSubtitleRestartLambda(email, resolvedModifier, resolvedMedium, resolvedRegular,
                    emailColor, regularColor, $changed, $default));
        }
    }

    /**
     * Outlined full-width button with the theme border and colours. isDark is read here and
     * captured by the content lambda, so a theme switch recomposes the content.
     */
    public static final void FacebookSignInButton(kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(625251076);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.i(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            boolean isDark = ((ThemeColors) composer.k(colorsLocal)).isDark;
            net.sydalor.android.i4.s fillWidth = b2.c(net.sydalor.android.i4.p.b, 1.0F);
            x border = net.sydalor.android.b2.p.a(((ThemeColors) composer.k(colorsLocal)).buttonBorder, 1);
            q1 defaultPadding = s0.a;
            r0 buttonColors = s0.b(((ThemeColors) composer.k(colorsLocal)).surface,
                    ((ThemeColors) composer.k(colorsLocal)).buttonContent, composer, 12);
            float horizontal = 12;
            float vertical = 10;
            // Padding is 12 horizontal and 10 vertical, replacing the default padding read into
            // defaultPadding.
            t4.k(onClick, fillWidth, false, null, buttonColors, border, new q1(horizontal, vertical, horizontal, vertical),
                    net.sydalor.android.b4.i.d(60879606, new FacebookButtonContentLambda(isDark, 0), composer), composer,
                    dirty & 0xe | 0x30c00030, 300);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            // The trailing 0 selects the Facebook variant when the restart lambda reruns.
            scope.updateScope(new SocialButtonRestartLambda(onClick, $changed, 0));
        }
    }

    /**
     * Same frame as the Facebook button. Its content is the shared static lambda because it
     * captures nothing.
     */
    public static final void GoogleSignInButton(kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(1115480113);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.i(onClick) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            net.sydalor.android.i4.s fillWidth = b2.c(net.sydalor.android.i4.p.b, 1.0F);
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            x border = net.sydalor.android.b2.p.a(((ThemeColors) composer.k(colorsLocal)).buttonBorder, 1);
            q1 defaultPadding = s0.a;
            r0 buttonColors = s0.b(((ThemeColors) composer.k(colorsLocal)).surface,
                    ((ThemeColors) composer.k(colorsLocal)).buttonContent, composer, 12);
            float horizontal = 12;
            float vertical = 10;
            t4.k(onClick, fillWidth, false, null, buttonColors, border, new q1(horizontal, vertical, horizontal, vertical),
                    cachedComposableLambda, composer, dirty & 0xe | 0x30c00030, 300);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            // The trailing 1 selects the Google variant.
            scope.updateScope(new SocialButtonRestartLambda(onClick, $changed, 1));
        }
    }

    /**
     * Horizontal divider, the word "Or", and a second divider. Both dividers carry weight 1, so
     * the word stays centred with 17.5 horizontal padding on each side.
     */
    public static final void OrDivider(net.sydalor.android.i4.s modifier, net.sydalor.android.t3.l $composer,
            int $changed) {
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-2001525460);
        if (composer.R($changed & 1, ($changed & 3) != 2)) {
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            net.sydalor.android.i4.s background = net.sydalor.android.b2.p.e(modifier,
                    ((ThemeColors) composer.k(colorsLocal)).surface, z.b_3);
            net.sydalor.android.i4.j centerVertically = net.sydalor.android.i4.d.l;
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, centerVertically, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(background, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            // The trailing 6 leaves thickness and colour at their defaults.
            t4.g(x1.a(1.0F), 0.0F, 0L, composer, 0, 6);
            net.sydalor.android.i4.s textModifier = net.sydalor.android.j2.d.D(net.sydalor.android.i4.p.b, (float) 17.5,
                    0.0F, 2);
            long textBackground = ((ThemeColors) composer.k(colorsLocal)).surface;
            CharUtils.text(textModifier, "Or", null,
                    ((ThemeTypography) composer.k(LocalTextColors.provider)).labelMedium(), 0L, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(textBackground), null, composer, 54, 0, 3052);
            t4.g(x1.a(1.0F), 0.0F, 0L, composer, 0, 6);
            composer.q(true);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new ModifierComposableRestart(modifier, $changed, 1));
        }
    }

    /**
     * Label above value on the theme surface, with an optional divider below. showDivider defaults
     * to true when omitted ($default bit 8).
     */
    public static final void LabeledRow(String label, String value, net.sydalor.android.i4.s modifier,
            boolean showDivider, net.sydalor.android.t3.l $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(label, "label");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-1491950350);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(label) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.g(value) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        net.sydalor.android.i4.s resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.g(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int dividerDefault = $default & 8;
        if (dividerDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.h(showDivider) ? 2048 : 1024;
        }
        // 1170 is 0x492, the "all same" pattern across label, value, modifier and showDivider.
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            if (dividerDefault != 0) {
                showDivider = true;
            }
            net.sydalor.android.i4.s fillWidth = b2.c(resolvedModifier, 1.0F);
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            net.sydalor.android.i4.s background = net.sydalor.android.b2.p.e(fillWidth,
                    ((ThemeColors) composer.k(colorsLocal)).surface, z.b_3);
            w columnPolicy = v.a(net.sydalor.android.j2.i.c, net.sydalor.android.i4.d.n, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(background, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(columnPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            ProvidableCompositionLocal typographyLocal = LocalTextColors.provider;
            TextStyle labelStyle = ((ThemeTypography) composer.k(typographyLocal)).labelMedium();
            long labelColor = ((ThemeColors) composer.k(colorsLocal)).onSurface;
            long neutral = ColorTokens.neutral;
            CharUtils.text(null, label, null, labelStyle, labelColor, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(neutral), null, composer, dirty << 3 & 0x70, 6, 3021);
            CharUtils.text(net.sydalor.android.j2.d.F(companion, 0.0F, Dimens.valueTopPadding, 0.0F, 0.0F, 13),
                    value, null, ((ThemeTypography) composer.k(typographyLocal)).bodyMedium(),
                    ((ThemeColors) composer.k(colorsLocal)).onSurface, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(neutral), null, composer, dirty & 0x70 | 6, 6, 3020);
            if (showDivider) {
                // Keyed groups per branch let the divider appear or disappear without disturbing
                // sibling slots.
                composer.b0(-1597499756);
                t4.g(net.sydalor.android.j2.d.D(companion, 0.0F, Dimens.contentSpacing, 1), 1,
                        ((ThemeColors) composer.k(colorsLocal)).divider, composer, 54, 0);
            } else {
                composer.b0(-1599378170);
            }
            // Closes the branch group. The q(true) that follows closes the column node.
            composer.q(false);
            composer.q(true);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new LabeledRowRestart(label, value, resolvedModifier, showDivider, $changed, $default));
        }
    }

    /**
     * Notice card. A non-null error shows the invalid-or-expired message in link colour on a
     * neutral container. Null shows a bold "account not complete" line plus a regular follow-up on
     * the notice background.
     */
    public static final void RegistrationErrorMessage(net.sydalor.android.i4.s modifier, boolean enabled,
            RegistrationError error, kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-2100947197);
        // Modifier and enabled are marked static (0x36). error is compared by ordinal, with -1 for
        // null.
        int dirty = $changed | 0x36 | (composer.e(error == null ? -1 : error.ordinal()) ? 256 : 128)
                | (composer.i(onClick) ? 2048 : 1024);
        net.sydalor.android.i4.s resolvedModifier;
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.b0(-375619691);
            net.sydalor.android.s5.f builder = new net.sydalor.android.s5.f();
            if (error != null) {
                composer.b0(-1264518320);
                int outerStyle = builder.h(((ThemeTypography) composer.k(LocalTextColors.provider)).labelMedium().a_4);
                try {
                    composer.b0(-456429803);
                    int linkStyle = builder.h(new net.sydalor.android.s5.r0(
                            ((ThemeColors) composer.k(LocalColors.provider)).link, 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534));
                    try {
                        builder.c(WelredorHolder.stringResource(composer, R.string.invalid_or_expired_email));
                    } finally {
                        builder.e(linkStyle);
                    }
                    composer.q(false);
                } finally {
                    builder.e(outerStyle);
                }
                composer.q(false);
            } else {
                composer.b0(-1264208444);
                composer.b0(-456422826);
                ProvidableCompositionLocal typographyLocal = LocalTextColors.provider;
                int boldStyle = builder.h(((ThemeTypography) composer.k(typographyLocal)).labelBold().a_4);
                try {
                    // The trailing space separates the bold part from the regular text that
                    // follows.
                    builder.c(WelredorHolder.stringResource(composer, R.string.account_not_complete) + " ");
                } finally {
                    builder.e(boldStyle);
                }
                composer.q(false);
                int regularStyle = builder.h(((ThemeTypography) composer.k(typographyLocal)).labelMedium().a_4);
                try {
                    builder.c(WelredorHolder.stringResource(composer, R.string.complete_account_please));
                } finally {
                    builder.e(regularStyle);
                }
                composer.q(false);
            }
            net.sydalor.android.s5.i message = builder.i();
            composer.q(false);
            net.sydalor.android.r2.d shape = net.sydalor.android.r2.e.b(Dimens.itemSpacing);
            long containerColor;
            if (error != null) {
                composer.b0(-375580109);
                composer.q(false);
                containerColor = ColorTokens.neutral;
            } else {
                composer.b0(-375578147);
                containerColor = ((ThemeColors) composer.k(LocalColors.provider)).noticeBackground;
                composer.q(false);
            }
            // Content colour is derived from the container colour through the colour scheme. The
            // disabled content colour is that value at 38% alpha.
            long contentColor = i1.b(containerColor, composer);
            long disabledContainer = net.sydalor.android.p4.r.i;
            long disabledContent = net.sydalor.android.p4.r.b(contentColor, 0.38F);
            g1 colorScheme = (g1) composer.k(i1.a);
            v0 defaults = colorScheme.Z;
            // Default card colours are built once per colour scheme and cached on it in field Z.
            // Later cards reuse them.
            if (defaults == null) {
                ColorSchemeKeyTokens containerToken;
                defaults = new v0(i1.c(colorScheme, containerToken = net.sydalor.android.s3.p.a),
                        i1.a(colorScheme, i1.c(colorScheme, containerToken)),
                        z.k(net.sydalor.android.p4.r.b(i1.c(colorScheme, net.sydalor.android.s3.p.c),
                                net.sydalor.android.s3.p.e), i1.c(colorScheme, containerToken)),
                        net.sydalor.android.p4.r.b(i1.a(colorScheme, i1.c(colorScheme, containerToken)), 0.38F));
                colorScheme.Z = defaults;
            }
            // 16L is treated as unspecified, so the cached default is used for that entry.
            long resolvedContainer = containerColor == 16L ? defaults.a_4 : containerColor;
            long resolvedContent = contentColor == 16L ? defaults.b : contentColor;
            long resolvedDisabledContainer = disabledContainer != 16L ? disabledContainer : defaults.c;
            long resolvedDisabledContent = disabledContent != 16L ? disabledContent : defaults.d;
            v0 cardColors = new v0(resolvedContainer, resolvedContent, resolvedDisabledContainer,
                    resolvedDisabledContent);
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            // 196608 is 0x30000, the static mark for the content lambda's slot.
            t4.e(b2.c(companion, 1.0F), shape, cardColors, null, net.sydalor.android.b4.i.d(-228655919,
                    new ErrorMessageContentLambda(onClick, 0, error, message), composer), composer, 196608);
            resolvedModifier = companion;
            enabled = true;
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new RegistrationErrorMessageRestartLambda(resolvedModifier, enabled, error, onClick, $changed));
        }
    }

    /**
     * "Did not receive" caption followed by a resend link. A weight-1 spacer keeps both at the
     * start of the row.
     */
    public static final void ResendOtpPrompt(String email, net.sydalor.android.i4.s modifier,
            kotlin.jvm.functions.Function1 onResend, net.sydalor.android.t3.l $composer, int $changed, int $default) {
        Intrinsics.checkNotNullParameter(email, "email");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-880991400);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(email) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierDefault = $default & 2;
        net.sydalor.android.i4.s resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if (($changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.g(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.i(onResend) ? 256 : 128;
        }
        // 146 is 0x92, the "all same" pattern for email, modifier and onResend.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            if (modifierDefault != 0) {
                resolvedModifier = companion;
            }
            net.sydalor.android.i4.s padded = net.sydalor.android.j2.d.F(resolvedModifier, 0.0F, Dimens.sectionTopPadding,
                    0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, net.sydalor.android.i4.d.k, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(padded, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            String prompt = WelredorHolder.stringResource(composer, R.string.otp_did_not_receive);
            TextStyle promptStyle = ((ThemeTypography) composer.k(LocalTextColors.provider)).caption();
            long promptBackground = ((ThemeColors) composer.k(LocalColors.provider)).surface;
            CharUtils.text(null, prompt, null, promptStyle, 0L, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(promptBackground), null, composer, 0, 0, 3053);
            net.sydalor.android.i4.s resendModifier = net.sydalor.android.j2.d.F(companion, 4, 0.0F, 0.0F, 0.0F, 14);
            String resendLabel = WelredorHolder.stringResource(composer, R.string.otp_resend);
            // The resend wrapper captures onResend and email. It is rebuilt when either slot
            // reports changed.
            int resendChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object resendAction = composer.O();
            if (resendChanged != 0 || resendAction == net.sydalor.android.t3.k.a) {
                resendAction = new ResendClickLambda(onResend, email, 0);
                composer.m0(resendAction);
            }
            LinkButton.linkButton(resendModifier, resendLabel, null, 0L, 0L, (kotlin.jvm.functions.Function0) resendAction,
                    composer, 6);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            net.sydalor.android.j2.d.g(new net.sydalor.android.j2.h1(1.0F, true), composer);
            composer.q(true);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new ResendOtpPromptRestartLambda(email, resolvedModifier, onResend, $changed, $default, 0));
        }
    }

    /**
     * Applies an optional background colour to the modifier, wraps onClick with the current
     * Context, and delegates to SignUpMessage.
     */
    public static final void SignUpPrompt(String message, String signUp, net.sydalor.android.i4.s modifier,
            net.sydalor.android.p4.r color, kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(87798379);
        int dirty = (composer.g(message) ? 4 : 2) | $changed | (composer.g(signUp) ? 32 : 16)
                | (composer.g(color) ? 2048 : 1024) | (composer.i(onClick) ? 16384 : 8192);
        boolean clickUnchanged = false;
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            net.sydalor.android.i4.s contentModifier;
            // A null color leaves the modifier untouched.
            if (color == null || (contentModifier = net.sydalor.android.b2.p.e(modifier, color.a_4, z.b_3)) == null) {
                contentModifier = modifier;
            }
            // The wrapper is rebuilt when the Context instance differs from the remembered one, or
            // when onClick's slot reports changed.
            boolean invalid = composer.i(context) | ((0xe000 & dirty) == 16384 ? true : clickUnchanged);
            Object clickAction = composer.O();
            if (invalid || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new SignUpClickLambda(context, onClick, 0);
                composer.m0(clickAction);
            }
            SignUpMessage(message, signUp, contentModifier, color, (kotlin.jvm.functions.Function0) clickAction, composer,
                    dirty & 0x1c7e);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new SignUpPromptRestartLambda(message, signUp, modifier, color, onClick, $changed));
        }
    }

    /**
     * Column of social sign-in buttons spaced by itemSpacing, with top padding.
     */
    public static final void SocialSignInButtons(kotlin.jvm.functions.Function0 onGoogleClicked,
            kotlin.jvm.functions.Function0 onFacebookClicked, kotlin.jvm.functions.Function0 onAppleClicked,
            net.sydalor.android.t3.l $composer, int $changed) {
        Intrinsics.checkNotNullParameter(onGoogleClicked, "onGoogleClicked");
        Intrinsics.checkNotNullParameter(onFacebookClicked, "onFacebookClicked");
        Intrinsics.checkNotNullParameter(onAppleClicked, "onAppleClicked");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(81709119);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.i(onGoogleClicked) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.i(onFacebookClicked) ? 32 : 16;
        }
        // 18 is 0x12: both the Google and Facebook slots report "same".
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            float topPadding = Dimens.socialTopPadding;
            net.sydalor.android.i4.s padded = net.sydalor.android.j2.d.F(net.sydalor.android.i4.p.b, 0.0F, topPadding,
                    0.0F, 0.0F, 13);
            net.sydalor.android.j2.c startArrangement = net.sydalor.android.j2.i.a;
            w columnPolicy = v.a(net.sydalor.android.j2.i.g(Dimens.itemSpacing), net.sydalor.android.i4.d.o, composer,
                    54);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(padded, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(columnPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            GoogleSignInButton(onGoogleClicked, composer, dirty & 0xe);
            // Shifts the Facebook slot down into the first-parameter position that
            // FacebookSignInButton reads.
            FacebookSignInButton(onFacebookClicked, composer, dirty >> 3 & 0xe);
            composer.q(true);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.b4.d($changed, 1, onGoogleClicked, onFacebookClicked, onAppleClicked));
        }
    }

    /**
     * Message followed by a clickable sign-up link, with top padding 8 and bottom padding 64. When
     * color is null, the theme's secondary colour is used in its place for both texts.
     */
    public static final void SignUpMessage(String message, String signUp, net.sydalor.android.i4.s modifier,
            net.sydalor.android.p4.r color, kotlin.jvm.functions.Function0 onClick, net.sydalor.android.t3.l $composer,
            int $changed) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        net.sydalor.android.t3.o composer = (net.sydalor.android.t3.o) $composer;
        composer.d0(-230921129);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.g(message) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.g(signUp) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.g(color) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.i(onClick) ? 16384 : 8192;
        }
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The 5 marks start and end as defaulted, so only top and bottom padding apply.
            net.sydalor.android.i4.s padded = net.sydalor.android.j2.d.F(modifier, 0.0F, 8, 0.0F, 64, 5);
            MeasurePolicy rowPolicy = u1.a(net.sydalor.android.j2.i.a, net.sydalor.android.i4.d.k, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.m();
            net.sydalor.android.i4.s materialized = net.sydalor.android.i4.a.c(padded, composer);
            net.sydalor.android.i5.h.E1.getClass();
            net.sydalor.android.i5.f nodeFactory = net.sydalor.android.i5.g.b;
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            net.sydalor.android.t3.p.A(rowPolicy, composer, net.sydalor.android.i5.g.f_2);
            net.sydalor.android.t3.p.A(localMap, composer, net.sydalor.android.i5.g.e_3);
            net.sydalor.android.t3.p.t(composer, compositeKeyHash, net.sydalor.android.i5.g.g);
            net.sydalor.android.t3.p.x(composer, net.sydalor.android.i5.g.h);
            net.sydalor.android.t3.p.A(materialized, composer, net.sydalor.android.i5.g.d_3);
            net.sydalor.android.i4.p companion = net.sydalor.android.i4.p.b;
            net.sydalor.android.i4.s messageModifier = net.sydalor.android.j2.d.F(companion, 0.0F, 0.0F, 4, 0.0F, 11);
            ProvidableCompositionLocal typographyLocal = LocalTextColors.provider;
            TextStyle messageStyle = ((ThemeTypography) composer.k(typographyLocal)).bodySmall();
            long messageBackground;
            if (color == null) {
                // Each colour branch has its own keyed group so that toggling between null and
                // non-null color keeps the slots aligned.
                composer.b0(-1173201126);
                messageBackground = ((ThemeColors) composer.k(LocalColors.provider)).secondary;
                composer.q(false);
            } else {
                composer.b0(-1173202552);
                composer.q(false);
                messageBackground = color.a_4;
            }
            CharUtils.text(messageModifier, message, null, messageStyle, 0L, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(messageBackground), null, composer, dirty << 3 & 0x70 | 6, 0, 3052);
            // Only the link text is clickable. Its wrapper is rebuilt when onClick's slot reports
            // changed.
            int clickChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object clickAction = composer.O();
            if (clickChanged != 0 || clickAction == net.sydalor.android.t3.k.a) {
                clickAction = new ClickCallbackLambda(3, onClick);
                composer.m0(clickAction);
            }
            net.sydalor.android.i4.s clickable = net.sydalor.android.b2.p.k(companion, false, null, null,
                    (kotlin.jvm.functions.Function0) clickAction, 15);
            TextStyle signUpStyle = ((ThemeTypography) composer.k(typographyLocal)).bodySmall();
            ProvidableCompositionLocal colorsLocal = LocalColors.provider;
            long signUpColor = ((ThemeColors) composer.k(colorsLocal)).link;
            long signUpBackground;
            if (color == null) {
                composer.b0(-1173189478);
                signUpBackground = ((ThemeColors) composer.k(colorsLocal)).secondary;
                composer.q(false);
            } else {
                composer.b0(-1173190904);
                composer.q(false);
                signUpBackground = color.a_4;
            }
            CharUtils.text(clickable, signUp, null, signUpStyle, signUpColor, 0.0F, false, null, false,
                    new net.sydalor.android.p4.r(signUpBackground), null, composer, dirty & 0x70, 0, 3020);
            composer.q(true);
        } else {
            composer.U();
        }
        ScopeUpdateScope scope = composer.u();
        if (scope != null) {
            // Restart lambda variant 0 reruns this method with the original arguments.
            scope.updateScope(new SignUpMessageRestartLambda($changed, 0, message, signUp, modifier, color, onClick));
        }
    }
}
