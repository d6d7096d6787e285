/*
 * Gathers unrelated static helpers: packed-float geometry and sRGB color math, URL
 * percent-encoding, duration text, a group of Jetpack Compose UI functions, preference helpers,
 * drawable overlays, subtitle tracks, an ancestor search that forwards a bring-into-view request,
 * and reflective Glide module loading. The composable functions AppButton, ItemList, ItemRow and
 * VideoPlayer share one protocol. Each opens a restart group, folds every argument's change state
 * into a dirty bit mask, then either runs its body or skips to the group end. It then gives the
 * restart scope an object holding its arguments. The preference helpers share one store-resolution
 * sequence: open the base file for the current mode, then switch to a profile-scoped store when
 * the multi-profile check passes.
 */
package net.sydalor.android.appui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.welredor.android.logging.ActivationType;
import com.welredor.android.logging.CohortType;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mnn.Android.R;

import net.sydalor.android.accessibility.AccessibilityUtils;
import net.sydalor.android.article.SubtitleConfigBuilder;
import net.sydalor.android.badges.ArticleAdHolder;
import net.sydalor.android.buttons.ButtonContent;
import net.sydalor.android.buttonscope.AppButtonRestarter;
import net.sydalor.android.video.ArticleCallback;
import net.sydalor.android.checks.Requirements;
import net.sydalor.android.collections.NewsItemList;
import net.sydalor.android.colors.AppColorLocals;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.composition.CombinedKey;
import net.sydalor.android.composition.ComposeOps;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.composition.SlotCursor;
import net.sydalor.android.composition.StateHolder;
import androidx.compose.runtime.Composer;
import net.sydalor.android.content.NewsItemData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.coroutines.OwnerBoundsLambda;
import net.sydalor.android.dimens.AppDimensionLocals;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.display.DisplaySettings;
import net.sydalor.android.errors.NodeErrors;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.geometry.FloatRect;
import net.sydalor.android.graphics.ColorConstants;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.imaging.RatioUtils;
import net.sydalor.android.images.ApImageViews;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jobs.DeferredValue;
import net.sydalor.android.lambdas.SwitchLambda;
import net.sydalor.android.e20.LanguageParser;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import net.sydalor.android.logging.AppUtils;
import net.sydalor.android.material.Dividers;
import net.sydalor.android.media.MimeTypeUtils;
import net.sydalor.android.media.SubtitleTrack;
import net.sydalor.android.mobilelist.MobileNewsItem;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import net.sydalor.android.modifier.ModifierNode;
import androidx.compose.ui.Modifier;
import net.sydalor.android.nodehelpers.NodeKeyHelper;
import net.sydalor.android.welredor.BranchedAction;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.platform.InspectionLocals;
import net.sydalor.android.playerlambdas.PlayerViewLambda;
import net.sydalor.android.prefs.PreferenceUtils;
import net.sydalor.android.relocation.ComposeUtils;
import net.sydalor.android.results.UnitValue;
import net.sydalor.android.richtext.HtmlText;
import net.sydalor.android.markup.ScheduledActionInvoker;
import net.sydalor.android.screen.ScreenLocals;
import kotlin.text.StringsKt;
import net.sydalor.android.stringutil.StringEncoding;
import net.sydalor.android.strings.StringConcat;
import net.sydalor.android.authors.StateSubscriber;
import net.sydalor.android.suppliers.MemoizingSupplier;
import net.sydalor.android.suppliers.PlainMemoizingSupplier;
import net.sydalor.android.suppliers.ValueSupplier;
import net.sydalor.android.support.Helpers;
import net.sydalor.android.support.NodeVector;
import net.sydalor.android.tabletlist.TabletNewsItem;
import net.sydalor.android.text.TextSupport;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.uinode.DelegatableNode;
import net.sydalor.android.uinode.DelegatingNode;
import net.sydalor.android.uinode.LayoutNode;
import net.sydalor.android.uinode.NodeCheck;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.uinode.NodeOwner;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.uinode.NodeTraversal;
import net.sydalor.android.uinode.TailNode;
import net.sydalor.android.uinode.UiNodeKind;
import net.sydalor.android.uinode.UiNodeOps;
import net.sydalor.android.unit.DpSizes;
import androidx.compose.ui.graphics.vector.ImageVector;
import net.sydalor.android.compose2.ComposeContentLambda;
import net.sydalor.android.viewinterop.ViewHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionBinder {
    public static final int ZERO = 0;
    public static String[] stringTable;

    /**
     * Treats the input as two floats packed in the high and low 32 bits, rounds each to the
     * nearest int and packs the results the same way. Example: a high half of 1.6f and a low half
     * of -2.4f give 2 in the high half and -2 in the low half.
     */
    public static final long roundFloatPair(long input) {
        // Shifting left and then arithmetically right sign-extends the low half; only its low 32
        // bits are used after the int cast below, so the float bits reach intBitsToFloat
        // unchanged.
        long lowBits = input << 32 >> 32;
        // Masking the rounded low value with 0xffffffff stops a negative result such as -2 from
        // sign-extending into the high half and overwriting the rounded x value.
        return ((long) Math.round(Float.intBitsToFloat((int) (input >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) lowBits)) & 0xffffffffL);
    }

    /**
     * Delegates to Drawable.setTint, which replaces any tint list on the drawable with this single
     * color.
     */
    public static void tintDrawable(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    /**
     * Always throws: the reflective failure becomes the cause of a RuntimeException whose message
     * names the class, so a caller still has to end its own path with a throw statement.
     */
    public static void throwGlideModuleError(Class clazz, ReflectiveOperationException inner) {
        throw new RuntimeException(Helpers.concat("Unable to instantiate GlideModule implementation for ", clazz), inner);
    }

    /**
     * Encodes the UTF-8 bytes one at a time, so a multi-byte character becomes several escapes.
     * Example: "a b" gives "a%20b" and "é" gives "%C3%A9".
     */
    public static final String percentEncode(final String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        StringBuilder out = new StringBuilder();
        for (byte _byte : StringEncoding.encodeUtf8(str)) {
            // Masking with 0xff turns the signed byte into 0..255, so bytes above 127 are not
            // formatted as negative hex numbers.
            int ch = _byte & 0xff;
            // The exclusive bounds '{', '[' and ':' are the characters right after 'z', 'Z' and
            // '9'. ASCII letters, digits and - . _ ~ are therefore kept as they are, and every
            // other byte is escaped.
            if (('a' <= ch && ch < '{') || (('A' <= ch && ch < '[') || (('0' <= ch && ch < ':') || ch == '-' || ch == '.' || ch == '_' || ch == '~'))) {
                out.append((char) ch);
            } else {
                TextSupport.checkRadix(16);
                String hexString = Integer.toString(ch, 16);
                Intrinsics.checkNotNullExpressionValue(hexString, "toString(...)");
                // Hex digits are upper-cased with Locale.ROOT so the output does not vary with the
                // device locale.
                String upperCase = hexString.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String s = upperCase;
                // Bytes below 16 produce a single hex digit. Padding it keeps every escape three
                // characters long, so byte 10 becomes "%0A" rather than "%A".
                if (s.length() == 1) {
                    s = "0".concat(s);
                }
                out.append("%" + s);
            }
        }
        String sb = out.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    /**
     * An argument that is already either memoizing supplier type is returned as is, so repeated
     * calls never nest wrappers. Any other supplier is wrapped in MemoizingSupplier when it is
     * Serializable and in PlainMemoizingSupplier otherwise.
     */
    public static ValueSupplier ensureSerializable(ValueSupplier clickListener) {
        return clickListener instanceof PlainMemoizingSupplier
                ? (PlainMemoizingSupplier) clickListener
                : clickListener instanceof MemoizingSupplier
                ? (MemoizingSupplier) clickListener
                : clickListener instanceof Serializable
                ? new MemoizingSupplier(clickListener) : new PlainMemoizingSupplier(clickListener);
    }

    /**
     * Draws a button through ButtonContent.draw after filling in omitted arguments; bit k of
     * defaults marks argument k as omitted. Omitted colors come from the theme and the text style
     * from the typography, while the icon size comes from the display text scale. enabled defaults
     * to true, icon to null, icon tint to unspecified and the minimum height to 40. The minimum
     * height is applied to the caller's modifier before drawing.
     */
    public static final void AppButton(
            final String text,
            Modifier modifier,
            boolean enabled,
            ImageVector icon,
            long containerColor,
            long contentColor,
            long borderColor,
            long iconTint,
            TextStyle textStyle,
            float iconSize,
            float minHeight,
            final Function0 onButtonClick,
            Composer parentComposer,
            final int changed,
            final int changed1,
            final int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        Composer composer = (Composer) parentComposer;
        composer.startRestartGroup(-75516161);
        int dirty;
        // Each argument owns a 3-bit slot in dirty, text starting at bit 1; a slot value of 2
        // means unchanged and 4 means changed. The composer is asked only when the caller's
        // changed mask holds no state for that slot, here when bits 1 and 2 are both clear.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // An omitted argument's slot is marked static, with both low slot bits set as in 0x180,
        // because its value will not come from the caller and needs no comparison.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        ImageVector resolvedIcon;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            resolvedIcon = icon;
        } else if ((changed & 0xc00) == 0) {
            resolvedIcon = icon;
            dirty |= composer.changed(icon) ? 2048 : 1024;
        } else {
            resolvedIcon = icon;
        }
        // A color, style or size slot is compared only when the argument was supplied; an omitted
        // one records unchanged here and is cleared again below once its real value is read.
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composer.changed(containerColor) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composer.changed(contentColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composer.changed(borderColor) ? 1048576 : 524288;
        }
        int tintDefault = defaults & 0x80;
        if (tintDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(iconTint) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composer.changed(textStyle) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composer.changedFloat(iconSize) ? 536870912 : 268435456;
        }
        // minHeight is the first argument in the second mask dirty1, in bits 1-3, and
        // onButtonClick sits in bits 4-6.
        int minHeightDefault = defaults & 0x400;
        int dirty1;
        if (minHeightDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedFloat(minHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onButtonClick) ? 32 : 16;
        }
        boolean resolvedEnabled = true;
        TextStyle textStyle2;
        // The masked compare matches only when bit 1 of every slot is set and bit 0, forced
        // recomposition, is clear. Example: a changed text puts 4 in bits 1-3, which clears bit 1,
        // so the compare fails and the body runs.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // Defaults are resolved inside a defaults group so the composer can tell whether
            // earlier resolved defaults are still valid.
            composer.startDefaults();
            // Bit 0 of changed with valid defaults means this is a restart that already carries
            // resolved values. The defaults group is skipped, and the slots of omitted values are
            // cleared to uncertain instead of being recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                textStyle2 = textStyle;
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
            } else {
                // enabled keeps its default of true unless the caller supplied a value.
                if (enabledDefault == 0) {
                    resolvedEnabled = enabled;
                }
                if (iconDefault != 0) {
                    resolvedIcon = null;
                }
                // The theme value replaces the caller's placeholder, so the slot's unchanged bits
                // are cleared and ButtonContent compares the value itself.
                if ((defaults & 0x10) != 0) {
                    containerColor = ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).buttonBackground;
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    contentColor = ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).buttonContent;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    borderColor = ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).buttonBorder;
                    dirty &= ~0x380000;
                }
                // An omitted tint becomes ColorConstants.UNSPECIFIED, not a theme color.
                iconTint = tintDefault != 0 ? ColorConstants.UNSPECIFIED : iconTint;
                if ((defaults & 0x100) != 0) {
                    textStyle2 = ((ApTypography) composer.consume(TypographyLocals.LOCAL)).button();
                    dirty &= 0xf1ffffff;
                } else {
                    textStyle2 = textStyle;
                }
                // The icon size defaults to 24 times the display text scale, so a scale of 1.5
                // gives 36 and a null scale counts as 1. In inspection mode the scale is not read
                // and 24 is used. The two replace groups have different keys, so switching modes
                // replaces the slot contents instead of reusing them.
                if ((defaults & 0x200) != 0) {
                    if (!(Boolean) composer.consume(InspectionLocals.INSPECTION_MODE)) {
                        composer.startReplaceGroup(443433537);
                        Float scalePercentage = DisplaySettings.current(composer).textScale;
                        iconSize = (scalePercentage != null ? scalePercentage.floatValue() : 1.0F) * 24;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(443433889);
                        composer.endReplaceGroup();
                        iconSize = 24;
                    }
                    dirty = 0x8fffffff & dirty;
                }
                // Both branches copy resolvedEnabled back into enabled, so the restarter below
                // captures the resolved value.
                if (minHeightDefault != 0) {
                    minHeight = 40;
                    enabled = resolvedEnabled;
                } else {
                    enabled = resolvedEnabled;
                }
            }
            composer.endDefaults();
            // Only the state bits of arguments shared with ButtonContent are forwarded, and from
            // the second mask only the click-handler slot, bits 4-6, is kept.
            ButtonContent.draw(text, LayoutModifiers.heightIn(modifier, minHeight, 0.0F, 2), enabled, resolvedIcon, containerColor,
                    contentColor, borderColor, iconTint, textStyle2, iconSize, 0.0F, onButtonClick, composer,
                    dirty & 0x7fffff8e, dirty1 & 0x70, 1024);
        } else {
            // Skipping leaves the previous output in place; textStyle2 is still assigned because
            // the restarter needs a value.
            composer.skipToGroupEnd();
            textStyle2 = textStyle;
        }
        // endRestartGroup returns null when the body read no observable state, and then no
        // restarter is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AppButtonRestarter(text, modifier, enabled, resolvedIcon, containerColor, contentColor,
                    borderColor, iconTint, textStyle2, iconSize, minHeight, onButtonClick, changed, changed1, defaults, 1));
        }
    }

    /**
     * Shows the items either stacked vertically, for the MOBILE size mode, or side by side in one
     * padded row followed by a divider. Each item is made clickable through an ArticleCallback
     * built from onItemClicked and that item.
     */
    public static final void ItemList(
            int changed,
            Modifier modifier,
            Composer parentComposer,
            NewsItemList data,
            Function1 onItemClicked) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Composer composer = (Composer) parentComposer;
        composer.startRestartGroup(1089243261);
        // The modifier slot is fixed at 6, static, and data and onItemClicked are compared by
        // instance. The 0x93 mask then tests the unchanged bit of those three slots plus bit 0; a
        // new data list puts 4 in its slot (32) and the body runs.
        int dirty = changed | 6 | (composer.changedInstance(data) ? 32 : 16) | (composer.changedInstance(onItemClicked) ? 256 : 128);
        Modifier resultModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The size mode is read before any node is built so the branch below can choose the
            // layout; a change to this local triggers recomposition.
            ScreenSizeMode screenSizeMode = (ScreenSizeMode) composer.consume(ScreenLocals.SIZE_MODE);
            resultModifier = Modifier.Companion;
            // The outer column fills the width and paints the theme background with a rectangle
            // shape.
            Modifier columnModifier = FoundationModifiers.background(LayoutModifiers.fillMaxWidth(resultModifier, 1.0F),
                    ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).background, RectangleShapeKt.getRectangleShape());
            // Children are stacked from the top and aligned to the start edge.
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(columnModifier, composer);
            UiNodeKind.Companion.getClass();
            Function0 constructor = UiNodeOps.CONSTRUCTOR;
            // The node is created only while inserting, on the first composition, and is reused
            // afterwards. The setters below act on the current node, so they must follow this
            // step.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposeOps.setNode(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocalMap = UiNodeOps.SET_LOCAL_MAP;
            ComposeOps.setNode(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
            ComposeOps.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeCheck deactivationCheck = UiNodeOps.DEACTIVATION_CHECK;
            ComposeOps.applyDeactivationCheck(composer, deactivationCheck);
            Function2 setModifier = UiNodeOps.SET_MODIFIER;
            ComposeOps.setNode(materialized, composer, setModifier);
            ScreenSizeMode mobile = ScreenSizeMode.MOBILE;
            // EMPTY is the marker a remembered slot holds before anything is stored, so the first
            // pass always builds the callbacks.
            Object empty = Object.EMPTY;
            if (screenSizeMode == mobile) {
                composer.startReplaceGroup(1674654943);
                // Each item uses one remembered slot, in list order. The callback is rebuilt when
                // onItemClicked changed (its slot reads 4, i.e. 256) or the item differs by
                // instance from the stored one, so an unchanged list keeps the same click objects
                // across recompositions.
                for (NewsItemData item : (Iterable<NewsItemData>) data) {
                    boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(item);
                    Object callback = composer.rememberedValue();
                    if (invalid || callback == empty) {
                        callback = new ArticleCallback(onItemClicked, item, 2);
                        composer.updateRememberedValue(callback);
                    }
                    MobileNewsItem.render(0, item,
                            FoundationModifiers.clickable(resultModifier, false, null, null, (Function0) callback, 15), composer);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1674912026);
                // The top padding of 16 is used twice: above the row and above the divider.
                float topPadding = 16;
                Modifier rowModifier = LayoutModifiers.padding(resultModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
                // Row items start at the leading edge and align to the top.
                MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierFactory.materialize(rowModifier, composer);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeOps.setNode(rowPolicy, composer, setMeasurePolicy);
                ComposeOps.setNode(rowLocalMap, composer, setLocalMap);
                // NodeKeyHelper.applyKeyHash receives the same key-hash setter and deactivation
                // check that the outer column applied in two separate calls.
                NodeKeyHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, deactivationCheck);
                ComposeOps.setNode(rowMaterialized, composer, setModifier);
                composer.startReplaceGroup(204805840);
                for (NewsItemData item : (Iterable<NewsItemData>) data) {
                    // weight must be positive
                    if (!(1.0F > 0.0)) {
                        Requirements.fail("invalid weight; must be greater than zero");
                    }
                    // Every item gets weight 1 with fill on, so n items split the row width
                    // equally; three items each take a third.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(item);
                    Object callback = composer.rememberedValue();
                    if (invalid || callback == empty) {
                        callback = new ArticleCallback(onItemClicked, item, 3);
                        composer.updateRememberedValue(callback);
                    }
                    TabletNewsItem.render(0, item,
                            FoundationModifiers.clickable(weight, false, null, null, (Function0) callback, 15), composer);
                }
                composer.endReplaceGroup();
                // The row node is closed before the divider, so the divider becomes the row's
                // sibling inside the column and not a child of the row.
                composer.endNode();
                // The divider repeats the row's top padding and uses the theme divider color.
                Dividers.horizontal(LayoutModifiers.padding(resultModifier, 0.0F, topPadding, 0.0F, 0.0F, 13), 1,
                        ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).divider, composer, 48, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer column; both branches add all their children before this point.
            composer.endNode();
        } else {
            // On a skip, the caller's modifier is what the restarter receives.
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StateSubscriber(resultModifier, data, onItemClicked, changed));
        }
    }

    /**
     * Lays out one clickable entry. A full-width column, padded vertically by Dimens.MEDIUM, holds
     * a row with the title and an optional thumbnail, then the description as HTML body text when
     * it has visible content.
     */
    public static final void ItemRow(
            NewsItemData item,
            Function1 onClick,
            Composer parentComposer,
            int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = (Composer) parentComposer;
        composer.startRestartGroup(718898252);
        // item is always compared by instance and fills bits 1-3, while onClick fills bits 4-6.
        // The 0x13 mask compared with 18 therefore tests both unchanged bits plus bit 0.
        int dirty = changed | (composer.changedInstance(item) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier rowModifier = LayoutModifiers.fillMaxWidth(companion, 1.0F);
            // The remembered click callback is rebuilt when onClick changed (its slot reads 4,
            // i.e. 32) or the item instance differs.
            boolean invalid = (dirty & 0x70) == 32 | composer.changedInstance(item);
            Object callback = composer.rememberedValue();
            if (invalid || callback == Object.EMPTY) {
                callback = new ArticleCallback(onClick, item, 6);
                composer.updateRememberedValue(callback);
            }
            // clickable is applied before the padding in the chain, so the padded area is part of
            // the touch target.
            Modifier columnModifier = LayoutModifiers.paddingSymmetric(FoundationModifiers.clickable(rowModifier, false, null,
                    null, (Function0) callback, 15), 0.0F, Dimens.MEDIUM, 1);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(columnModifier, composer);
            UiNodeKind.Companion.getClass();
            Function0 constructor = UiNodeOps.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposeOps.setNode(columnPolicy, composer, setMeasurePolicy);
            Function2 setLocalMap = UiNodeOps.SET_LOCAL_MAP;
            ComposeOps.setNode(localMap, composer, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = UiNodeOps.SET_KEY_HASH;
            ComposeOps.setKeyHash(composer, keyHashValue, setKeyHash);
            NodeCheck deactivationCheck = UiNodeOps.DEACTIVATION_CHECK;
            ComposeOps.applyDeactivationCheck(composer, deactivationCheck);
            Function2 setModifier = UiNodeOps.SET_MODIFIER;
            ComposeOps.setNode(materialized, composer, setModifier);
            Modifier rowFill = LayoutModifiers.fillMaxWidth(companion, 1.0F);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierFactory.materialize(rowFill, composer);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeOps.setNode(rowPolicy, composer, setMeasurePolicy);
            ComposeOps.setNode(rowLocalMap, composer, setLocalMap);
            NodeKeyHelper.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, deactivationCheck);
            ComposeOps.setNode(rowMaterialized, composer, setModifier);
            // weight must be positive
            if (!(1.0F > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            // The title takes weight 1, so it fills whatever width the thumbnail and spacer leave.
            LayoutWeightElement columnScopeInstance = new LayoutWeightElement(1.0F, true);
            String title = item.title;
            CompositionLocal localText = TypographyLocals.LOCAL;
            TextSupport.text(columnScopeInstance, title, null, ((ApTypography) composer.consume(localText)).title(), 0L,
                    0.0F, false, null, false, null, null, composer, 0, 0, 4076);
            CompositionLocal localDimensions = AppDimensionLocals.LOCAL;
            // thumbnailSize packs width and height into one long; DpSizes.width and DpSizes.height
            // unpack them.
            long thumbnailSize = ((Dimens) composer.consume(localDimensions)).thumbnailSize();
            ApImage apImage = item.image;
            // Without an image an empty replace group is still opened, which keeps the group
            // structure in step, and the title takes the whole row.
            if (apImage == null) {
                composer.startReplaceGroup(-1242621828);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1242621827);
                LayoutModifiers.spacer(LayoutModifiers.width(companion, Dimens.SMALL), composer);
                // The image box gets the theme thumbnail size and an aspect ratio taken from the
                // image, normalized by RatioUtils, or 1.5 when the image reports none.
                Modifier sized = LayoutModifiers.height(LayoutModifiers.width(companion, DpSizes.width(thumbnailSize)),
                        DpSizes.height(thumbnailSize));
                Float ratio = apImage.ratio();
                Modifier imageModifier = LayoutModifiers.aspectRatio(sized,
                        ratio != null ? RatioUtils.normalize(ratio.floatValue()) : 1.5F);
                ApImageViews.sized(DpSizes.width(thumbnailSize), DpSizes.height(thumbnailSize), apImage, imageModifier,
                        null, null, false, false, null,
                        ((Dimens) composer.consume(localDimensions)).thumbnailShape(), false, null, composer, 0, 0,
                        7664);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The description is trimmed, and null becomes empty, so a missing or whitespace-only
            // description such as "  " shows neither spacer nor text.
            String description = item.description;
            String trimmed;
            if (description != null) {
                trimmed = StringsKt.trim(description).toString();
            } else {
                trimmed = null;
            }
            if (trimmed == null) {
                trimmed = "";
            }
            if (!StringsKt.isBlank(trimmed)) {
                // Each branch opens exactly one replace group, and the single endReplaceGroup
                // after them closes whichever one was opened.
                composer.startReplaceGroup(936636284);
                LayoutModifiers.spacer(LayoutModifiers.height(companion, Dimens.SMALL), composer);
                // The trimmed description is parsed as HTML into styled text using the body style,
                // and the same style is passed as the text style.
                TextSupport.text(null, null,
                        HtmlText.parse(trimmed, ((ApTypography) composer.consume(localText)).body(), composer),
                        ((ApTypography) composer.consume(localText)).body(), 0L, 0.0F, false, null, false, null, null,
                        composer, 0, 0, 4075);
            } else {
                composer.startReplaceGroup(933615520);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScheduledActionInvoker(item, onClick, changed, 3));
        }
    }

    /**
     * Decodes one sRGB channel in 0..1 to linear light: values up to 0.04045 use the straight
     * segment, larger ones the 2.4 power curve. Example: 0.5 gives about 0.214, and 0.02 gives
     * about 0.00155.
     */
    public static float srgbToLinear(float x) {
        if (x <= 0.04045f) {
            return x / 12.92f;
        }
        return (float) Math.pow((x + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear; the exponent 0.41666 is 1/2.4. Example: 0.214 maps back to about
     * 0.5, and 0.001 maps to 0.01292 on the straight segment.
     */
    public static float linearToSrgb(float x) {
        if (x <= 0.0031308f) {
            return x * 12.92f;
        }
        return (float) ((Math.pow(x, 0.41666666666666663f) * 1.0549999475479126f) - 0.054999999701976774f);
    }

    /**
     * Builds a rectangle from a packed (left, top) offset and a packed (width, height) size, with
     * x in the high halves. Example: offset (10, 20) and size (30, 40) give left 10, top 20, right
     * 40, bottom 60.
     */
    public static final FloatRect packedRect(long sourceNotNull, long size) {
        float left = Float.intBitsToFloat((int) (sourceNotNull >> 32));
        float top = Float.intBitsToFloat((int) (sourceNotNull & 4294967295L));
        return new FloatRect(left, top,
                Float.intBitsToFloat((int) (sourceNotNull >> 32)) + Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (sourceNotNull & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)));
    }

    /**
     * Shows a full-width 16:9 box. When the player reports a non-empty video id, the box hosts an
     * Android view from the player holder; otherwise it shows the video's thumbnail image, which
     * may be null.
     */
    public static final void VideoPlayer(
            final YtVideoModel videoModel,
            net.sydalor.android.youtube3.YouTubePlayerHolder viewProperties,
            Modifier modifier,
            Function0 onClick,
            Composer parentComposer,
            final int changed) {
        Composer composer = (Composer) parentComposer;
        composer.startRestartGroup(2122023583);
        // videoModel is compared by equality, and the holder and onClick by instance. The modifier
        // slot, bits 7-9, is fixed at 0x180 (static), and the 0x493 mask compared with 1170 tests
        // all four unchanged bits plus bit 0.
        int dirty = changed | (composer.changed(videoModel) ? 4 : 2) | (composer.changedInstance(viewProperties) ? 32 : 16)
                | 0x180 | (composer.changedInstance(onClick) ? 2048 : 1024);
        Modifier resultModifier;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // rememberUpdatedState keeps one state object whose value is refreshed with each new
            // onClick, so the view factory reads the latest handler without being rebuilt when
            // only onClick changes.
            StateHolder currentOnClick = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onClick, composer, 0));
            // 1.7777778 is 16/9, so a box 360 wide is 202.5 tall.
            Modifier imageModifier = FoundationModifiers.background(LayoutModifiers.aspectRatio(LayoutModifiers.FILL_MAX_WIDTH, 1.7777778F),
                    ((ApThemeColors) composer.consume(AppColorLocals.LOCAL)).background, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = LayoutModifiers.measurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(imageModifier, composer);
            UiNodeKind.Companion.getClass();
            Function0 constructor = UiNodeOps.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeOps.setNode(boxPolicy, composer, UiNodeOps.SET_MEASURE_POLICY);
            ComposeOps.setNode(localMap, composer, UiNodeOps.SET_LOCAL_MAP);
            ComposeOps.setKeyHash(composer, keyHash, UiNodeOps.SET_KEY_HASH);
            ComposeOps.applyDeactivationCheck(composer, UiNodeOps.DEACTIVATION_CHECK);
            ComposeOps.setNode(materialized, composer, UiNodeOps.SET_MODIFIER);
            String videoId = videoModel.getPlayer().getVideoId();
            ApImage apImage = null;
            // A null or empty id takes the thumbnail branch.
            if (videoId != null && videoId.length() > 0) {
                composer.startReplaceGroup(427557760);
                // The hosted view sits in a movable group keyed by the video key and the holder.
                // If the same video moves among its siblings, its view and remembered factory move
                // with it and are not recreated.
                String key = videoModel.getKey();
                SlotCursor reader = composer.reader;
                int group = reader.currentGroup;
                Object joinedKey = ComposeOps.joinKey(group < reader.currentEnd ? reader.objectKeyAt(group, reader.groups) : null,
                        key, viewProperties);
                composer.startMovableGroup(290887274, joinedKey == null ? new CombinedKey(key, viewProperties) : joinedKey);
                // The factory is rebuilt when the video model changed (its slot reads 4), or when
                // the onClick state object or the holder instance changed.
                boolean invalid = (dirty & 0xe) == 4 | (composer.changed(currentOnClick) | composer.changedInstance(viewProperties));
                Object factory = composer.rememberedValue();
                Object empty = Object.EMPTY;
                if (invalid || factory == empty) {
                    factory = new PlayerViewLambda(viewProperties, 24, videoModel, currentOnClick);
                    composer.updateRememberedValue(factory);
                }
                Function1 viewFactory = (Function1) factory;
                // The release callback depends only on the holder, so it is rebuilt only when a
                // different holder instance arrives.
                boolean propertiesChanged = composer.changedInstance(viewProperties);
                Object release = composer.rememberedValue();
                if (propertiesChanged || release == empty) {
                    release = new SwitchLambda(viewProperties, 13);
                    composer.updateRememberedValue(release);
                }
                ViewHost.androidView(viewFactory, null, null, (Function1) release, null, composer, 0, 22);
                // The two end calls close the two groups opened in this branch, innermost first.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(290919115);
                // With no thumbnail, apImage stays null and is still passed on.
                NewsImage thumbnailImage = videoModel.getThumbnailImage();
                if (thumbnailImage != null) {
                    apImage = thumbnailImage.getApImage();
                }
                ApImageViews.simple(apImage, null, false, null, null, false, null, null, composer, 0, 254);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // resultModifier becomes the empty modifier here, and the restarter receives that
            // value.
            resultModifier = Modifier.Companion;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(videoModel, viewProperties, resultModifier, onClick, changed));
        }
    }

    /**
     * Splits a length in seconds into hours, minutes and seconds, and the long cast drops any
     * fraction. Example: 3725.9 becomes 3725, giving 1 h, 62 - 60 = 2 min and 3725 - 120 - 3600 =
     * 5 s, so "01:02:05"; 125 gives "02:05".
     */
    public static String formatDuration(double originalDuration) {
        TimeUnit unit = TimeUnit.SECONDS;
        long duration = (long) originalDuration;
        long hours = unit.toHours(duration);
        long minutes = unit.toMinutes(duration) - (hours * 60);
        long durationInSeconds = (duration - (60 * minutes)) - ((3600 * hours));
        // Lengths under an hour use the two-field form, and formatDurationText tells the forms
        // apart by this field count.
        if (hours == 0) {
            return String.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(durationInSeconds));
        }
        return String.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(durationInSeconds));
    }

    /**
     * Reparses the formatDuration fields and spells out each nonzero part with a singular or
     * plural unit string. Example: 3661 yields 1 hour, 1 minute and 1 second, all in the singular
     * form, and 125 yields 2 minutes and 5 seconds.
     */
    public static String formatDurationText(int duration, String textColour, com.lansano.otpublishers.headless.Internal.Helper.e oTCommonUtils) {
        String[] splitText = formatDuration((double) duration).split(":");
        // Three fields mean an hour part is present; otherwise the first field holds the minutes.
        boolean containsHour = splitText.length == 3;
        int hour = containsHour ? Integer.parseInt(splitText[0]) : 0;
        int minute = Integer.parseInt(containsHour ? splitText[1] : splitText[0]);
        int second = Integer.parseInt(containsHour ? splitText[2] : splitText[1]);
        StringBuilder formattedDuration = new StringBuilder();
        // Zero parts are left out entirely, so 3600 yields only the hour part and 0 leaves the
        // builder empty.
        if (hour > 0) {
            formattedDuration.append(String.format(" %1$d %2$s ", Integer.valueOf(hour), (hour == 1) ? oTCommonUtils.a_4.getString(R.string.jwplayer_hour) : oTCommonUtils.a_4.getString(R.string.jwplayer_hours)));
        }
        if (minute > 0) {
            formattedDuration.append(String.format(" %1$d %2$s ", Integer.valueOf(minute), (minute == 1) ? oTCommonUtils.a_4.getString(R.string.jwplayer_minute) : oTCommonUtils.a_4.getString(R.string.jwplayer_minutes)));
        }
        if (second > 0) {
            formattedDuration.append(String.format(" %1$d %2$s ", Integer.valueOf(second), (second == 1) ? oTCommonUtils.a_4.getString(R.string.jwplayer_second) : oTCommonUtils.a_4.getString(R.string.jwplayer_seconds)));
        }
        // Each part already has a leading and a trailing space; the builder and textColour are
        // then passed to Helpers.appendJoined with a single-space separator.
        return Helpers.appendJoined(formattedDuration, " ", textColour);
    }

    /**
     * Never returns null: a missing "Groups" entry, or one that is not an array, yields a new
     * empty array, so callers can loop without a check.
     */
    public static JSONArray getGroups(JSONObject groupsFromJson) {
        JSONArray groups = groupsFromJson.optJSONArray("Groups");
        if (groups != null) {
            return groups;
        } else {
            return new JSONArray();
        }
    }

    /**
     * Saves general.useRTL from the JSON into the preference store for the current mode and
     * profile. Empty JSON, or a missing or empty general object, leaves the stored value
     * untouched.
     */
    public static void saveRtlFlag(Context context, JSONObject jSONObject) {
        if (AccessibilityUtils.isEmptyJson(jSONObject) || !jSONObject.has("general")) {
            return;
        }
        JSONObject generalObject = jSONObject.optJSONObject("general");
        if (AccessibilityUtils.isEmptyJson(generalObject)) {
            return;
        }
        // optBoolean gives false when the key is absent or not boolean-like.
        boolean useRtl = generalObject.optBoolean("useRTL");
        boolean cmpMode = LanguageParser.cmpMode;
        // multiProfile starts at 1 and is cleared only when the multi-profile check fails, so it
        // ends at 1 exactly when a profile store was built.
        int multiProfile = 1;
        SharedPreferences profilePrefs = null;
        // In this mode the base file name ends in .OT_CMP_DEFAULT_USER and the flag key is
        // OT_CMP_USE_RTL; in the other branch the file ends in OTT_DEFAULT_USER and the key is
        // OT_USE_RTL.
        if (cmpMode) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean cmpModeNow = LanguageParser.cmpMode;
            SharedPreferences activeProfilePrefs;
            resolve: {
                if (cmpModeNow) {
                    SharedPreferences settingsPrefs = (cmpModeNow
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            "OTT_DEFAULT_USER", 0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        // The active profile id is read from the base file, with an empty default,
                        // and the profile store is built from the context, the base file and that
                        // id.
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                        profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                sharedPreferences, profileId, 0);
                        activeProfilePrefs = null;
                        break resolve;
                    }
                }
                SharedPreferences settingsPrefs = (LanguageParser.cmpMode
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                        ".OT_CMP_DEFAULT_USER", 0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                        "OTT_DEFAULT_USER", 0)).l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    activeProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, profileId, 1);
                } else {
                    activeProfilePrefs = null;
                    multiProfile = 0;
                }
            }
            // With multi-profile on, the write goes to the profile store; otherwise it goes to the
            // base file opened above.
            if (LanguageParser.cmpMode && multiProfile != 0) {
                sharedPreferences = profilePrefs;
            } else if (multiProfile != 0) {
                sharedPreferences = activeProfilePrefs;
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after this sees the new flag.
            sharedPreferences.edit().putBoolean("OT_CMP_USE_RTL", useRtl).apply();
            OTLogger.d("OTCMP", 3, "setRTLFlag: " + useRtl);
        } else {
            // Uses the same resolution as the branch above, starting from the OTT_DEFAULT_USER
            // file. With cmpMode off the first check is skipped and the second one decides.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                    0);
            boolean cmpModeNow = LanguageParser.cmpMode;
            SharedPreferences activeProfilePrefs;
            resolve: {
                if (cmpModeNow) {
                    SharedPreferences settingsPrefs = (cmpModeNow
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            "OTT_DEFAULT_USER", 0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                        activeProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                sharedPreferences, profileId, 0);
                        break resolve;
                    }
                }
                SharedPreferences settingsPrefs = (LanguageParser.cmpMode
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                        ".OT_CMP_DEFAULT_USER", 0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                        "OTT_DEFAULT_USER", 0)).l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, profileId, 1);
                    activeProfilePrefs = null;
                } else {
                    activeProfilePrefs = null;
                    multiProfile = 0;
                }
            }
            if (LanguageParser.cmpMode && multiProfile != 0) {
                sharedPreferences = activeProfilePrefs;
            } else if (multiProfile != 0) {
                sharedPreferences = profilePrefs;
            }
            PreferenceUtils.putBoolean(sharedPreferences, "OT_USE_RTL", useRtl);
        }
        // This log runs on both paths, after the write.
        LanguageParser.logFlag("saveUseRTLFlag: ", 3, "OTTemplateUtils", useRtl);
    }

    /**
     * A null or empty hex leaves the background unchanged. Otherwise Color.parseColor accepts
     * forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for text it
     * cannot parse.
     */
    public static final void setBackgroundColorHex(View view, String hex) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (hex == null || hex.length() == 0) {
            return;
        }
        view.setBackgroundColor(Color.parseColor(hex));
    }

    /**
     * Flattens the groups and their SubGroups into one JSON object that maps each CustomGroupId to
     * its Type, then saves it as a string under OT_GROUP_ID_OBJECT. A JSONException is logged, not
     * thrown, and in that case nothing is saved.
     */
    public static void saveGroupIds(JSONArray jSONArray, SharedPreferences sharedPreferences) {
        try {
            boolean hasSubGroup;
            JSONObject groupsObject = new JSONObject();
            for (int i = 0; i < jSONArray.length(); i++) {
                // Ids are keys, so a later group or sub-group with an id already seen overwrites
                // the earlier Type. Example: group A of Type x with sub-group B of Type y gives
                // {"A":"x","B":"y"}.
                groupsObject.put(jSONArray.optJSONObject(i).optString("CustomGroupId"), jSONArray.optJSONObject(i).optString("Type"));
                hasSubGroup = jSONArray.optJSONObject(i).has("SubGroups");
                // has() can be true while the value is not an array; optJSONArray then yields null
                // and the sub-groups are skipped.
                if (hasSubGroup) {
                    JSONArray subGroupsArray = jSONArray.optJSONObject(i).optJSONArray("SubGroups");
                    if (subGroupsArray != null) {
                        for (int j = 0; j < subGroupsArray.length(); j++) {
                            groupsObject.put(subGroupsArray.optJSONObject(j).optString("CustomGroupId"), subGroupsArray.optJSONObject(j).optString("Type"));
                        }
                    }
                }
            }
            OTLogger.d("OTTemplateUtils", 3, "Groups configured: " + groupsObject);
            sharedPreferences.edit().putString("OT_GROUP_ID_OBJECT", groupsObject.toString()).apply();
        } catch (JSONException jSONException) {
            AppUtils.logJsonError("Error while saving groups in template,err: ", jSONException, 6, "OTTemplateUtils");
        }
    }

    /**
     * Resolves the store the same way as isRtlEnabled, always starting from the OTT_DEFAULT_USER
     * file. It returns true at once when the context check passes, and otherwise reads
     * OT_SAVED_TC_STRING_TYPE_DEFAULT with a default of false.
     */
    public static boolean isTcStringTypeSaved(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0);
        boolean cmpMode = LanguageParser.cmpMode;
        SharedPreferences profilePrefs = null;
        SharedPreferences activeProfilePrefs;
        int multiProfile;
        resolve: {
            if (cmpMode) {
                SharedPreferences settingsPrefs = (cmpMode
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                    activeProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, profileId, 0);
                    // Unlike the sibling helpers, this one sets multiProfile on every path: 1 when
                    // a profile store was built and 0 otherwise.
                    multiProfile = 1;
                    break resolve;
                }
            }
            SharedPreferences settingsPrefs = (LanguageParser.cmpMode
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
            if (!com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                    "OT_ENABLE_MULTI_PROFILE")) {
                multiProfile = 0;
                activeProfilePrefs = null;
            } else {
                String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
                        profileId, 1);
                activeProfilePrefs = null;
                multiProfile = 1;
            }
        }
        if (LanguageParser.cmpMode && multiProfile != 0) {
            sharedPreferences = activeProfilePrefs;
        } else if (multiProfile != 0) {
            sharedPreferences = profilePrefs;
        }
        Object commonState = com.lansano.otpublishers.headless.Internal.a.a_4;
        if (com.lansano.otpublishers.headless.Internal.a.q(com.lansano.otpublishers.headless.Internal.a.m(context))) {
            return true;
        }
        return sharedPreferences.getBoolean("OT_SAVED_TC_STRING_TYPE_DEFAULT", false);
    }

    /**
     * Sizes the drawable to the view's drawing rectangle, which includes the current scroll
     * offset. It then shows the drawable as the foreground of its custom parent when there is one,
     * or otherwise in the view's own overlay. detachDrawableOverlay undoes this with the same
     * customParent test.
     */
    public static void attachDrawableOverlay(ArticleAdHolder drawable, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        drawable.setBounds(rect);
        drawable.attach(view, null);
        if (drawable.customParent() != null) {
            drawable.customParent().setForeground(drawable);
        } else {
            view.getOverlay().add(drawable);
        }
    }

    /**
     * A null input gives an empty string. Otherwise Html.fromHtml drops the tags and decodes
     * entities, so "<b>A&amp;B</b>" becomes "A&B".
     */
    public static String htmlToPlainText(String html) {
        return html == null
                ? ""
                : Html.fromHtml(html).toString();
    }

    /**
     * Builds a sideloaded subtitle track from a caption. The id is "SIDELOADED" followed by a
     * value derived from the caption, the MIME type is guessed from the file name, the label is
     * copied from the caption and the language is left null.
     */
    public static SubtitleTrack createSubtitleTrack(Caption caption) {
        SubtitleConfigBuilder builder = new SubtitleConfigBuilder(Uri.parse(caption.getFile()));
        builder.id = "SIDELOADED" + CaptionJsonHelper.d(caption);
        String file = caption.getFile();
        String str = "";
        if (file != null && !file.isEmpty()) {
            // Matching works by substring and in this order, so "subs.vtt.txt" counts as WebVTT; a
            // name with none of these extensions leaves the type empty for
            // MimeTypeUtils.normalize.
            if (file.contains(".vtt")) {
                str = "text/vtt";
            } else if (file.contains(".srt") || file.contains(".txt")) {
                str = "application/x-subrip";
            } else if (file.contains(".xml") || file.contains(".dfxp")) {
                str = "application/ttml+xml";
            }
        }
        builder.mimeType = MimeTypeUtils.normalize(str);
        // The default caption gets a different selection flag from the other captions.
        builder.selectionFlags = caption.isDefault() ? 1 : 4;
        builder.label = caption.getLabel();
        builder.language = null;
        return new SubtitleTrack(builder);
    }

    /**
     * Reads the RTL flag from the same store and key that saveRtlFlag writes for the current mode
     * and profile, and returns false when nothing has been saved.
     */
    public static boolean isRtlEnabled(Context context) {
        boolean cmpMode = LanguageParser.cmpMode;
        int multiProfile = 1;
        SharedPreferences profilePrefs = null;
        if (cmpMode) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
                    .concat(".OT_CMP_DEFAULT_USER"), 0);
            boolean cmpModeNow = LanguageParser.cmpMode;
            SharedPreferences activeProfilePrefs;
            resolve: {
                if (cmpModeNow) {
                    SharedPreferences settingsPrefs = (cmpModeNow
                            ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context,
                            ".OT_CMP_DEFAULT_USER", 0)
                            : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER",
                            0)).l();
                    if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                            "OT_ENABLE_MULTI_PROFILE")) {
                        String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                        activeProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                                sharedPreferences, profileId, 0);
                        break resolve;
                    }
                }
                SharedPreferences settingsPrefs = (LanguageParser.cmpMode
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, profileId, 1);
                    activeProfilePrefs = null;
                } else {
                    activeProfilePrefs = null;
                    multiProfile = 0;
                }
            }
            if (LanguageParser.cmpMode && multiProfile != 0) {
                sharedPreferences = activeProfilePrefs;
            } else if (multiProfile != 0) {
                sharedPreferences = profilePrefs;
            }
            return sharedPreferences.getBoolean("OT_CMP_USE_RTL", false);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                0);
        boolean cmpModeNow = LanguageParser.cmpMode;
        SharedPreferences activeProfilePrefs;
        resolve: {
            if (cmpModeNow) {
                SharedPreferences settingsPrefs = (cmpModeNow
                        ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER",
                        0)
                        : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0))
                        .l();
                if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                        "OT_ENABLE_MULTI_PROFILE")) {
                    String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.d("OTCMP", 3, "activeprofileId = " + profileId);
                    activeProfilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context,
                            sharedPreferences, profileId, 0);
                    break resolve;
                }
            }
            SharedPreferences settingsPrefs = (LanguageParser.cmpMode
                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
            if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, settingsPrefs,
                    "OT_ENABLE_MULTI_PROFILE")) {
                String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                profilePrefs = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences,
                        profileId, 1);
                activeProfilePrefs = null;
            } else {
                activeProfilePrefs = null;
                multiProfile = 0;
            }
        }
        if (LanguageParser.cmpMode && multiProfile != 0) {
            sharedPreferences = activeProfilePrefs;
        } else if (multiProfile != 0) {
            sharedPreferences = profilePrefs;
        }
        return sharedPreferences.getBoolean("OT_USE_RTL", false);
    }

    /**
     * Finds the nearest ancestor node of the matching kind, walking up the modifier chain and the parent
     * layout nodes, and forwards the request to it.
     */
    public static final Object visitAncestors(DelegatableNode deinstrumentation, Function0 comparison, ContinuationImpl continuationImpl) {
        ModifierNode self = (ModifierNode) deinstrumentation;
        boolean attached = self.node.attached;
        // An unattached node skips the search and returns Unit at once.
        if (attached) {
            if (!attached) {
                NodeErrors.illegalState("visitAncestors called on an unattached node");
            }
            // The search starts at this node's parent in its own modifier chain, so the node
            // itself is never a match.
            ModifierNode cursor = self.node.parent;
            LayoutNode layoutNode = NodeTraversal.requireLayoutNode(deinstrumentation);
            while (true) {
                ModifierNode match = null;
                search: {
                    if (layoutNode != null) {
                        // A chain whose aggregate child kinds lack bit 0x80000 can hold no
                        // candidate, so it is skipped without being walked.
                        if ((((ModifierNode) layoutNode.nodes.h_2).aggregateChildKindSet & 0x80000) != 0) {
                            for (; cursor != null; cursor = cursor.parent) {
                                // A node with the bit is examined. If it is not a ComposeUtils,
                                // but it is a delegating node, its delegates that carry the bit
                                // are searched next.
                                if ((cursor.kindSet & 0x80000) != 0) {
                                    match = cursor;
                                    NodeVector stack = null;
                                    while (match != null) {
                                        if (match instanceof ComposeUtils) {
                                            break search;
                                        }
                                        if ((match.kindSet & 0x80000) != 0 && match instanceof DelegatingNode) {
                                            ModifierNode delegate = ((DelegatingNode) match).firstDelegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x80000) != 0) {
                                                    // The first matching delegate is followed directly.
                                                    // From the second one on, the pending node and each
                                                    // further delegate go onto a stack that starts with
                                                    // 16 slots, to be searched once the current path
                                                    // ends.
                                                    if (++count == 1) {
                                                        match = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeVector(new ModifierNode[16], 0);
                                                        }
                                                        if (match != null) {
                                                            stack.add(match);
                                                            match = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            // Exactly one matching delegate means match now points
                                            // at it, and the loop examines it next. Zero or
                                            // several matches fall through to take the next
                                            // stacked node.
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // The inner loop ends once this yields no node, and the
                                        // walk then moves on to the next parent in the chain.
                                        match = NodeTraversal.pop(stack);
                                    }
                                }
                            }
                        }
                        // Once this chain is searched, the walk moves to the parent layout node
                        // and restarts from its chain; running out of parents ends the search with
                        // no match.
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            com.lansano.otpublishers.headless.cmp.consent.a nodes = layoutNode.nodes;
                            if (nodes != null) {
                                cursor = (TailNode) nodes.g;
                                continue;
                            }
                        }
                        cursor = null;
                        continue;
                    }
                }
                ComposeUtils nearestAncestor = (ComposeUtils) match;
                if (nearestAncestor == null) {
                    break;
                }
                NodeOwner owner = NodeTraversal.requireOwner(deinstrumentation);
                // Forwards the request to the nearest match, passing the owner and a lambda built
                // from comparison and the owner. A suspended result is returned as is, so the
                // caller's continuation resumes when the ancestor finishes.
                Object result = nearestAncestor.bringIntoView(owner, new OwnerBoundsLambda(4, comparison, owner), continuationImpl);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Only the nearest match is asked, so the loop ends after a single request.
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds the key with PreferenceUtils.prefixNumber from the index and the "appWidget-" prefix.
     */
    public static final String appWidgetKey(int index) {
        return PreferenceUtils.prefixNumber(index, "appWidget-");
    }

    /**
     * Mirrors attachDrawableOverlay: a null drawable is ignored, a custom parent has its
     * foreground cleared, and otherwise the drawable is removed from the view's overlay.
     */
    public static void detachDrawableOverlay(ArticleAdHolder drawable, View view) {
        if (drawable == null) {
            return;
        }
        if (drawable.customParent() != null) {
            drawable.customParent().setForeground(null);
        } else {
            view.getOverlay().remove(drawable);
        }
    }

    /**
     * Blends two ARGB colors by factor, clamped to the end colors. Equal colors, or a factor at or
     * below 0, return fromColor, and a factor at or above 1 returns toColor.
     */
    public static int interpolateColor(float factor, int fromColor, int toColor) {
        boolean z;
        if (fromColor == toColor) {
            z = false;
        } else {
            z = true;
        }
        if (!z || factor <= 0.0f) {
            return fromColor;
        }
        if (factor >= 1.0f) {
            return toColor;
        }
        // Channels are scaled to 0..1, and the color channels are converted to linear light before
        // blending while alpha is blended as stored. Example: a channel of 128 becomes 0.502,
        // about 0.216 in linear light.
        float alpha0 = ((float) (fromColor >> 24 & 255)) / 255.0f;
        float red0 = srgbToLinear(((float) (fromColor >> 16 & 255)) / 255.0f);
        float green0 = srgbToLinear(((float) (fromColor >> 8 & 255)) / 255.0f);
        float blue0 = srgbToLinear(((float) (fromColor & 255)) / 255.0f);
        float red1 = srgbToLinear(((float) (toColor >> 16 & 255)) / 255.0f);
        float green1 = srgbToLinear(((float) (toColor >> 8 & 255)) / 255.0f);
        float blue1 = srgbToLinear(((float) (toColor & 255)) / 255.0f);
        float alpha = Helpers.lerp(((float) (toColor >> 24 & 255)) / 255.0f, alpha0, factor, alpha0);
        float red = Helpers.lerp(red1, red0, factor, red0);
        float green = Helpers.lerp(green1, green0, factor, green0);
        float blue = Helpers.lerp(blue1, blue0, factor, blue0);
        // Each blended channel goes back through the sRGB curve and is scaled to 0..255 before
        // rounding.
        float redSrgb = linearToSrgb(red) * 255.0f;
        float greenSrgb = linearToSrgb(green) * 255.0f;
        float blueSrgb = linearToSrgb(blue) * 255.0f;
        int alphaInt = Math.round(alpha * 255.0f);
        int redInt = Math.round(redSrgb);
        int greenInt = Math.round(greenSrgb);
        // Alpha moves into bits 24-31, which makes the int negative for opaque colors, as is usual
        // for ARGB ints.
        return (alphaInt << 24) | (redInt << 16) | (greenInt << 8) | Math.round(blueSrgb);

    }

    /**
     * True when the deferred value currently reports null; the receiver itself must not be null.
     */
    public static final boolean isNullValue(DeferredValue toRingerInfo) {
        Intrinsics.checkNotNullParameter(toRingerInfo, "<this>");
        return toRingerInfo.value() == null;
    }

    /**
     * Checks every argument for null, then passes the logger and a BranchedAction built from the
     * cohort type, activation type and segments to p.I.
     */
    public static final void trackCohortSegments(Logger2 logger, List segments, CohortType cohortType, ActivationType activationType) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(cohortType, "cohortType");
        Intrinsics.checkNotNullParameter(activationType, "activationType");
        com.uber.rxdogtag.p.I(logger, new BranchedAction(cohortType, 0, activationType, segments));
    }

    /**
     * Loads the class by name and creates it through its no-argument constructor, returning it
     * only when it is an OkHttpGlideModule. An unknown class raises IllegalArgumentException, a
     * failed construction raises RuntimeException through throwGlideModuleError, and an object of
     * the wrong type raises RuntimeException naming that object.
     */
    public static OkHttpGlideModule loadGlideModule(String className) {
        try {
            Class moduleClazz = Class.forName(className);
            try {
                Constructor constructor = moduleClazz.getDeclaredConstructor();
                Object module = constructor.newInstance();
                if (module instanceof OkHttpGlideModule) {
                    return (OkHttpGlideModule) module;
                } else {
                    // This RuntimeException is not a ReflectiveOperationException, so it passes
                    // through the catch below and reaches the caller.
                    throw new RuntimeException(StringConcat.prefixed(module, "Expected instanceof GlideModule, but found: "));
                }
            } catch (ReflectiveOperationException e) {
                throwGlideModuleError(moduleClazz, e);
                // Never reached, because throwGlideModuleError always throws; it only keeps this
                // path from completing normally under Java's return rules.
                throw null;
            }
        } catch (ClassNotFoundException e) {
            // forName runs outside the inner try, so only a missing class reaches this handler.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    /**
     * Adds a packed int pair to a packed float pair: the halves of delta are read as ints, not as
     * float bits, and added to the float halves of offset. Example: offset (1.5, 2.0) plus delta
     * (3, -1) gives (4.5, 1.0).
     */
    public static final long addPackedVectors(long offset, long delta) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (delta >> 32);
        float y = Float.intBitsToFloat((int) (offset & 4294967295L)) + (int) (delta & 4294967295L);
        // The low half is masked so a y value with its sign bit set does not sign-extend over x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }
}
