/*
 * Renders ApImage values as Compose UI through Glide, with request sizes matched to on-screen
 * dimensions. ApImageWithRatio derives a height from the screen width and the image's ratio and
 * hands off to ApImageContent. When it cannot size the image and crop is set, it draws a 16:9
 * Placeholder box instead. ApImageContent turns dp sizes into pixel request sizes and builds a URL
 * for non-SVG images, or falls back to a placeholder resource, then calls ImageOverlay.
 * ImageOverlay nests two boxes around a GlideImage with loading and error placeholders, plus an
 * optional clickable retry target and hiddenActionButton. Every function here follows the
 * composer's restart-group protocol: per-parameter change bits decide whether its body runs or is
 * skipped, and a restart lambda re-invokes it.
 */
package net.sydalor.android.image2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.common.model.image.ApImage;

import java.util.Locale;
import java.util.Objects;

import mnn.Android.R;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.config.ColorOps;
import kotlin.Unit;
import com.bumptech.glide.integration.compose.GlideImageKt;
import net.sydalor.android.draw.DrawModifiers;
import com.bumptech.glide.integration.compose.Placeholder;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.graphics.ColorValues;
import net.sydalor.android.helpers.AppUtils;
import androidx.compose.foundation.layout.BoxScopeInstance;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.PaddingValues;
import net.sydalor.android.logging.LogTree;
import kotlin.math.MathKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.platform.InspectionLocals;
import net.sydalor.android.playback.PlaybackControl;
import net.sydalor.android.playback.SharedHolder;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import net.sydalor.android.signin.ActionDispatcher;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.unit.Dp;

/**
 * Holds only static composable functions and one shared lambda; there is no mutable state beyond
 * what the composer keeps in its slot table.
 */
public abstract class ImageKt {

    /**
     * Computes pixel request sizes and chooses between a URL-backed image and a resource
     * placeholder before delegating to ImageOverlay. Parameters arrive with two change words
     * (changed, changed2) holding three bits per parameter, plus a defaults word whose set bits
     * mean "use the default". Example: ApImageWithRatio passes defaults 0x1030, so 0x10 and 0x20
     * are set and placeholderRes and contentDescription become null here.
     */
    public static final void ApImageContent(float width, float height, ApImage image, Modifier modifier,
                                            Integer placeholderRes, String contentDescription, boolean crop, boolean showPlaceholder,
                                            Integer retryRes, RoundedCornerShape curve, boolean autoPlay, Function0 retryAction,
                                            Composer composer, int changed, int changed2, int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(1283098421);
        int dirty;
        // Change words hold three bits per parameter after bit 0. "Same" sets a slot's low bit and
        // "different" sets the next bit, so width gets 2 or 4 and height 0x10 or 0x20. A slot the
        // caller already filled is kept as is and not compared again.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(height) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(image) ? 0x100 : 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(modifier) ? 0x800 : 0x400;
        }
        // A defaulted parameter gets both bits of its slot set, so the skip test counts it as
        // unchanged, since the caller supplied no value.
        int placeholderDefault = defaults & 0x10;
        if (placeholderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(placeholderRes) ? 0x4000 : 0x2000;
        }
        int descriptionDefault = defaults & 0x20;
        if (descriptionDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.changed(contentDescription) ? 0x20000 : 0x10000;
        }
        int cropDefault = defaults & 0x40;
        if (cropDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(crop) ? 0x100000 : 0x80000;
        }
        int showPlaceholderDefault = defaults & 0x80;
        if (showPlaceholderDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.changed(showPlaceholder) ? 0x800000 : 0x400000;
        }
        int retryResDefault = defaults & 0x100;
        if (retryResDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= impl.changed(retryRes) ? 0x4000000 : 0x2000000;
        }
        // curve has no default bit, so it is compared on every call unless the caller already
        // filled its slot.
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.changed(curve) ? 0x20000000 : 0x10000000;
        }
        int autoPlayDefault = defaults & 0x400;
        int dirty1;
        if (autoPlayDefault != 0) {
            dirty1 = changed2 | 6;
        } else if ((changed2 & 6) == 0) {
            dirty1 = changed2 | (impl.changed(autoPlay) ? 4 : 2);
        } else {
            dirty1 = changed2;
        }
        int retryDefault = defaults & 0x800;
        if (retryDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty1 |= impl.changedInstance(retryAction) ? 0x20 : 0x10;
        }
        // The third slot of the second word is forced to a settled state, so the 0x93 mask below
        // depends only on autoPlay, retryAction and the force bit.
        int dirty2 = dirty1 | 0x180;
        // The body runs when any slot's low bit is clear (a parameter changed or is uncertain) or
        // when bit 0 forces it. Otherwise skipToGroupEnd keeps the previous output. Example: if
        // all ten slots in dirty report "same", dirty & 0x12492493 equals 0x12492492 and the call
        // is skipped.
        if (impl.shouldExecute((dirty & 0x12492493) != 0x12492492 || (dirty2 & 0x93) != 0x92, dirty & 1)) {
            if (placeholderDefault != 0) {
                placeholderRes = null;
            }
            if (descriptionDefault != 0) {
                contentDescription = null;
            }
            if (cropDefault != 0) {
                crop = false;
            }
            if (showPlaceholderDefault != 0) {
                showPlaceholder = false;
            }
            if (retryResDefault != 0) {
                retryRes = null;
            }
            if (autoPlayDefault != 0) {
                autoPlay = false;
            }
            // The default retry is a no-op remembered in the slot table. The same instance
            // therefore comes back on every recomposition, and changedInstance on it stays false.
            if (retryDefault != 0) {
                Object rememberedValue = impl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> Unit.INSTANCE;
                    impl.updateRememberedValue(rememberedValue);
                }
                retryAction = (Function0) rememberedValue;
            }
            // SVG sources skip the sized image path and fall back to the placeholder resource.
            boolean isSvg = false;
            // The check lowercases dims4Url with Locale.ROOT, then matches a ".svg" or ".xvg"
            // suffix or a format or mime marker anywhere in the string. An image with no dims4Url
            // is treated as not SVG.
            if (image != null) {
                String dims4Url = image.getDims4Url();
                if (dims4Url != null) {
                    String lowerCase = dims4Url.toLowerCase(Locale.ROOT);
                    if (StringsKt.endsWith(lowerCase, ".svg", false) || StringsKt.endsWith(lowerCase, ".xvg", false)
                            || StringUtils.contains(lowerCase, "format=svg", false)
                            || StringUtils.contains(lowerCase, "mime=image/svg+xml", false)) {
                        isSvg = true;
                    }
                }
            }
            // A null image also takes the placeholderRes path below.
            if (image != null && !isSvg) {
                impl.startReplaceableGroup(-422936265);
                // An image that reports itself unavailable emits an empty group and draws nothing,
                // not even the placeholder.
                if (image.isImageAvailable()) {
                    impl.startReplaceableGroup(268373747);
                    CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    // Both request sizes are the dp dimensions scaled with the current
                    // LocalDensity and truncated to int; for example, 120dp at density 2.75 gives
                    // 330px.
                    int requestWidth = (int) ImageCalls.toPx((Density) impl.consume(localDensity), width);
                    int requestHeight = (int) ImageCalls.toPx((Density) impl.consume(localDensity), height);
                    // ColorOps.useRawImageUrl chooses between a URL built from the pixel sizes and
                    // the crop flag, and the image's raw URL, which ignores the sizes.
                    String buildImageUrl = !ColorOps.useRawImageUrl
                            ? AppUtils.buildDimsUrl(image, requestWidth, requestHeight, crop)
                            : image.getRawUrl();
                    // These shifts move each of this function's slots to the position ImageOverlay
                    // expects. Example: curve sits in slot 10 (bits 28-30), and dirty >> 27 & 0xe
                    // lands it in bits 1-3, ImageOverlay's first slot. Likewise, retryAction in
                    // bits 4-6 of dirty2, shifted left by 9, lands in bits 13-15, ImageOverlay's
                    // retry slot.
                    int dirtyShr3 = dirty >> 3;
                    int dirty1Shl9 = dirty2 << 9;
                    int dirtyShl24 = dirty << 24;
                    // Arguments are positional: showPlaceholder fills ImageOverlay's autoPlay
                    // parameter and autoPlay fills its showRetry parameter. The trailing 64 is
                    // ImageOverlay's default bit for placeholderRes, so that parameter becomes
                    // null there.
                    ImageOverlay(curve, showPlaceholder, modifier, autoPlay, retryAction, buildImageUrl, null, retryRes, width,
                            height, contentDescription, image, requestWidth, requestHeight, impl,
                            dirty1Shl9 & 0xe000 | (dirty1Shl9 & 0x1c00 | (dirty >> 27 & 0xe | dirty >> 18 & 0x70 | dirtyShr3 & 0x380))
                            | dirtyShr3 & 0x1c00000 | dirtyShl24 & 0xe000000 | dirtyShl24 & 0x70000000,
                            dirty >> 15 & 0xe | dirtyShr3 & 0x70 | dirty2 << 6 & 0xe000, 64);
                } else {
                    impl.startReplaceableGroup(265435598);
                }
                // The two ends close both nested replaceable groups opened above, on either branch
                // of the availability check. Group starts and ends must pair up, or the composer's
                // slot table goes out of step.
                impl.endReplaceGroup();
                impl.endReplaceGroup();
            } else {
                impl.startReplaceableGroup(-416454103);
                // With no placeholderRes this branch draws nothing.
                if (placeholderRes == null) {
                    impl.startReplaceableGroup(-416430265);
                } else {
                    impl.startReplaceableGroup(-416430264);
                    int intValue = placeholderRes.intValue();
                    CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    int requestWidth = (int) ImageCalls.toPx((Density) impl.consume(localDensity), width);
                    int requestHeight = (int) ImageCalls.toPx((Density) impl.consume(localDensity), height);
                    Integer placeholder = intValue;
                    int dirtyShr3 = dirty >> 3;
                    int dirty1Shl9 = dirty2 << 9;
                    int dirtyShl24 = dirty << 24;
                    // rawUrl is a literal null here, so 0x30000 marks its slot as static instead
                    // of comparing it. The defaults word is 0, so the placeholder passed in is
                    // used as is.
                    ImageOverlay(curve, showPlaceholder, modifier, autoPlay, retryAction, null, placeholder, retryRes, width,
                            height, contentDescription, image, requestWidth, requestHeight, impl,
                            dirty >> 27 & 0xe | 0x30000 | dirty >> 18 & 0x70 | dirtyShr3 & 0x380 | dirty1Shl9 & 0x1c00
                            | dirty1Shl9 & 0xe000 | dirtyShr3 & 0x1c00000 | dirtyShl24 & 0xe000000 | dirtyShl24 & 0x70000000,
                            dirty >> 15 & 0xe | dirtyShr3 & 0x70 | dirty2 << 6 & 0xe000, 0);
                }
                impl.endReplaceGroup();
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when the scope needs no restart. Otherwise the lambda
        // re-invokes this function with the current argument values and the original flag words.
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ApImageLambda(width, height, image, modifier, placeholderRes,
                    contentDescription, crop, showPlaceholder, retryRes, curve, autoPlay, retryAction, changed, changed2,
                    defaults));
        }
    }

    /**
     * Sizes an image to the full screen width: the height follows from the image's own ratio, and
     * the layout uses fillMaxWidth plus an aspect ratio. Here changed2 carries default bits rather
     * than a second change word: 0x2 defaults modifier, 0x4 crop, and so on up to 0x80 for retry.
     */
    public static final void ApImageWithRatio(ApImage image, Modifier modifier, boolean crop, RoundedCornerShape curve,
                                              Integer placeholderRes, boolean autoPlay, Float estimatedRatio,
                                              Function0 retry, Composer composer, int changed, int changed2) {
        Composer impl = composer;
        impl.startRestartGroup(381506249);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changedInstance(image) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = changed2 & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 0x20 : 0x10;
        }
        int cropDefault = changed2 & 4;
        if (cropDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.changed(crop) ? 0x100 : 0x80;
        }
        int curveDefault = changed2 & 8;
        if (curveDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(curve) ? 0x800 : 0x400;
        }
        int placeholderDefault = changed2 & 0x10;
        if (placeholderDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(placeholderRes) ? 0x4000 : 0x2000;
        }
        int autoPlayDefault = changed2 & 0x20;
        if (autoPlayDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.changed(autoPlay) ? 0x20000 : 0x10000;
        }
        int ratioDefault = changed2 & 0x40;
        if (ratioDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(estimatedRatio) ? 0x100000 : 0x80000;
        }
        int retryDefault = changed2 & 0x80;
        if (retryDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.changedInstance(retry) ? 0x800000 : 0x400000;
        }
        // Eight slots are tested; if all report "same", the masked value is 0x492492 and the body
        // is skipped.
        if (impl.shouldExecute((dirty & 0x492493) != 0x492492, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (cropDefault != 0) {
                crop = false;
            }
            // Stays null unless the ratio path below draws an image; while null, it selects the
            // fallback placeholder further down.
            Unit drawn = null;
            if (curveDefault != 0) {
                curve = null;
            }
            if (placeholderDefault != 0) {
                placeholderRes = null;
            }
            if (autoPlayDefault != 0) {
                autoPlay = false;
            }
            if (ratioDefault != 0) {
                estimatedRatio = null;
            }
            // Same remembered no-op as in ApImageContent, for the same reason: a stable instance
            // across recompositions.
            if (retryDefault != 0) {
                Object rememberedValue = impl.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> Unit.INSTANCE;
                    impl.updateRememberedValue(rememberedValue);
                }
                retry = (Function0) rememberedValue;
            }
            if (image == null) {
                impl.startReplaceableGroup(969586213);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceableGroup(969586214);
                // Example: a 400dp screen at density 2.5 is 1000px. A ratio of 1.5 gives 666px,
                // which toDp turns back into about 266.4dp. Without a ratio there is no height,
                // and nothing is drawn on this path.
                float screenWidth = impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
                CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                int screenWidthPx = (int) ImageCalls.toPx((Density) impl.consume(localDensity), screenWidth);
                Float ratio = image.ratio();
                Number fitHeightPx;
                if (ratio != null) {
                    fitHeightPx = (int) (screenWidthPx / ResultChecks.toFloatValue(ratio));
                } else {
                    fitHeightPx = null;
                }
                Dp fit;
                if (fitHeightPx == null) {
                    impl.startReplaceableGroup(1647052946);
                    impl.endReplaceGroup();
                    fit = null;
                } else {
                    impl.startReplaceableGroup(1647052947);
                    int intValue = fitHeightPx.intValue();
                    float fitHeightDp = ImageCalls.toDp((Density) impl.consume(localDensity), intValue);
                    impl.endReplaceGroup();
                    fit = new Dp(fitHeightDp);
                }
                // Argument evaluations of a debug log call whose message was stripped.
                LogTree logger = LogTree.Logger2;
                image.getRawUrl();
                image.getWidth();
                Dp.toString(screenWidth);
                image.getWidth();
                Objects.toString(fit);
                image.ratio();
                image.ratio();
                Object[] args = new Object[0];
                logger.getClass();
                LogTree.logArgs(args);
                if (fit == null) {
                    impl.startReplaceableGroup(1647544327);
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceableGroup(1647544328);
                    float fitHeight = fit.value;
                    // The width comes from fillMaxWidth and the height from the aspect ratio:
                    // estimatedRatio wins when given, then the image's ratio, then 1.5.
                    Modifier fillWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
                    float aspectRatio;
                    if (estimatedRatio != null) {
                        aspectRatio = estimatedRatio;
                    } else {
                        Float imageRatio = image.ratio();
                        aspectRatio = imageRatio != null ? ResultChecks.toFloatValue(imageRatio.floatValue()) : 1.5F;
                    }
                    // Positional arguments pass null placeholderRes and contentDescription, fix
                    // crop to true, use this function's crop as showPlaceholder and its
                    // placeholderRes as retryRes. 0x180000 marks the literal true as static. The
                    // shifts move image, crop, placeholderRes and curve into slots 3, 8, 9 and 10,
                    // and autoPlay and retry into the second word.
                    ApImageContent(screenWidth, fitHeight, image, LayoutModifiers.aspectRatio(fillWidth, aspectRatio), null,
                            null, true, crop, placeholderRes, curve, autoPlay, retry, impl,
                            dirty << 6 & 0x380 | 0x180000 | dirty << 15 & 0x1c00000 | dirty << 12 & 0xe000000
                            | dirty << 18 & 0x70000000, dirty >> 15 & 0xe | dirty >> 18 & 0x70, 4144);
                    impl.endReplaceGroup();
                    drawn = Unit.INSTANCE;
                }
                impl.endReplaceGroup();
            }
            // Fallback when there is no image or no ratio. Only with crop set does it draw a
            // placeholder, sized to the screen width with a 16:9 height; for example, 1000px /
            // 1.7777778 gives 562px.
            if (drawn == null) {
                impl.startReplaceableGroup(971073160);
                if (crop) {
                    impl.startReplaceableGroup(-751928518);
                    float screenWidth = impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;
                    CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    int placeholderHeightPx = (int) ((int) ImageCalls.toPx((Density) impl.consume(localDensity), screenWidth)
                            / ResultChecks.toFloatValue(1.7777778F));
                    impl.startReplaceableGroup(-1409720307);
                    float placeholderHeight = ImageCalls.toDp((Density) impl.consume(localDensity), placeholderHeightPx);
                    impl.endReplaceGroup();
                    // The mask keeps curve in slot 4 and shifts modifier from slot 2 into
                    // Placeholder's slot 3; width and height are left to be compared.
                    Placeholder(screenWidth, placeholderHeight, modifier, curve, impl, dirty & 0x1c00 | dirty << 3 & 0x380);
                } else {
                    impl.startReplaceableGroup(-754953343);
                }
                impl.endReplaceGroup();
                impl.endReplaceGroup();
            } else {
                impl.startReplaceableGroup(1555297978);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ApImageContentLambda(image, modifier, crop, curve, placeholderRes, autoPlay,
                    estimatedRatio, retry, changed, changed2));
        }
    }

    /**
     * Lays out an outer box holding a centered inner box, which contains a GlideImage and, when
     * showRetry is set, a retry button. Its autoPlay flag swaps the caller's modifier for a bare
     * one on the outer box. Pixel sizes, pivot and inspection mode feed a remembered request
     * builder, which is rebuilt only when one of them changes.
     */
    public static final void ImageOverlay(RoundedCornerShape curve, boolean autoPlay, Modifier modifier,
                                          boolean showRetry, Function0 retry, String rawUrl,
                                          Integer placeholderRes, Integer retryRes, float width, float height,
                                          String contentDescription, ApImage image, int requestWidth, int requestHeight,
                                          Composer composer, int changed, int changed1, int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(2000560883);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(curve) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(autoPlay) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(showRetry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(retry) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= impl.changed(rawUrl) ? 131072 : 65536;
        }
        int placeholderDefault = defaults & 0x40;
        if (placeholderDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(placeholderRes) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.changed(retryRes) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.changed(width) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.changed(height) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (impl.changed(contentDescription) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= impl.changedInstance(image) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= impl.changed(requestWidth) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= impl.changed(requestHeight) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            // This slot compares a literal null; callers fill it from their own flags, and it
            // feeds the builder's rebuild test below.
            dirty1 |= impl.changedInstance(null) ? 16384 : 8192;
        }
        if (impl.shouldExecute((dirty & 0x12492493) != 0x12492492 || (dirty1 & 0x2493) != 0x2492, dirty & 1)) {
            if (placeholderDefault != 0) {
                placeholderRes = null;
            }
            // In inspection mode the loading placeholder is a static drawable instead of a
            // composable.
            boolean reducedMotion = impl.consume(InspectionLocals.LocalInspectionMode);
            Float pivotPx;
            // The pivot is looked up only when a shape is given. It comes from the shared
            // PlaybackControl, is scaled with LocalDensity and rounded, and the rounded value is
            // one of the keys for rebuilding the request builder.
            if (curve == null) {
                impl.startReplaceableGroup(1743642355);
                impl.endReplaceGroup();
                pivotPx = null;
            } else {
                impl.startReplaceableGroup(1743642356);
                impl.startReplaceableGroup(-1606321030);
                float pivot = ImageCalls.toPx(impl.consume(CompositionLocalsKt.getLocalDensity()),
                        ((PlaybackControl) impl.consume(SharedHolder.shared)).getPivot());
                impl.endReplaceGroup();
                impl.endReplaceGroup();
                pivotPx = pivot;
            }
            Integer pivotRounded = pivotPx != null ? Integer.valueOf(MathKt.roundToInt(pivotPx.floatValue())) : null;
            Modifier defaults2 = Modifier.Companion;
            // With autoPlay true, the caller's modifier is left off the outer box; the image and
            // placeholders below still receive it, except where showRetry replaces it.
            Modifier modNoPadding = autoPlay ? defaults2 : modifier;
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxMeasurePolicy = LayoutModifiers.measurePolicy(topStart, false);
            int compositeKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierFactory.materialize(modNoPadding, impl);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each box is one layout node: it is reused when recomposing and created when
            // inserting. Its measure policy, composition locals, key hash and modifier are then
            // set in that order. The two endNode calls near the end close these nodes.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(boxMeasurePolicy, impl, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            ComposerUtils.set(currentCompositionLocalMap, impl, setDensity);
            Integer compositeKeyHashBoxed = compositeKeyHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setInt(impl, compositeKeyHashBoxed, setHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(materializeModifier, impl, setModifier);
            Alignment center = Alignment.Companion.getCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The inner box is centered in the outer one and carries no modifier of its own.
            Modifier align = boxScope.align(defaults2, center);
            MeasurePolicy boxMeasurePolicy2 = LayoutModifiers.measurePolicy(topStart, false);
            int compositeKeyHash2 = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap2 = impl.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierFactory.materialize(align, impl);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(boxMeasurePolicy2, impl, setMeasurePolicy);
            ComposerUtils.set(currentCompositionLocalMap2, impl, setDensity);
            ComposerUtils.setInt(impl, compositeKeyHash2, setHash);
            ComposerUtils.set(materializeModifier2, impl, setModifier);
            Object empty = Composer.Companion.getEmpty();
            Modifier imageModifier;
            // With showRetry set, the image is clickable and runs the retry action. That clickable
            // modifier starts from a bare Modifier, not the caller's, and is clipped to the shape
            // when one is given.
            if (showRetry) {
                impl.startReplaceableGroup(-1173837975);
                // The dispatcher wrapping retry is rebuilt only when retry's slot reads
                // "different" (0x4000 within 0xe000) or nothing was remembered yet.
                boolean retryChanged = (dirty & 0xe000) == 16384;
                Object rememberedRetry = impl.rememberedValue();
                if (retryChanged || rememberedRetry == empty) {
                    rememberedRetry = new ActionDispatcher(29, retry);
                    impl.updateRememberedValue(rememberedRetry);
                }
                imageModifier = FoundationModifiers.clickable(defaults2, false, null, null, (Function0) rememberedRetry, 15);
                if (curve != null) {
                    Modifier clipped = ImageCalls.clipTo(imageModifier, curve);
                    if (clipped != null) {
                        imageModifier = clipped;
                    }
                }
                impl.endReplaceGroup();
            } else {
                impl.startReplaceableGroup(-1977520464);
                impl.endReplaceGroup();
                if (curve != null) {
                    // clipTo may return null, and the unclipped modifier is used in that case.
                    imageModifier = ImageCalls.clipTo(modifier, curve);
                    if (imageModifier == null) {
                        imageModifier = modifier;
                    }
                } else {
                    imageModifier = modifier;
                }
            }
            // Glide loads the URL when there is one, and otherwise the placeholder resource id; if
            // both are null, the model is null.
            Object model = rawUrl == null ? placeholderRes : rawUrl;
            Placeholder loadingPlaceholder;
            if (reducedMotion) {
                impl.startReplaceableGroup(-1977514901);
                impl.endReplaceGroup();
                // The static preview uses retryRes when given, else a bundled sample drawable.
                int previewRes = retryRes != null ? retryRes.intValue() : R.drawable.horizontal_sample_image;
                loadingPlaceholder = GlideImageKt.placeholder(previewRes);
            } else {
                impl.startReplaceableGroup(-1977510994);
                ComposableLambdaImpl loadingContent = ComposableLambdaFactory.composableLambda(-1560893814,
                        ImageCalls.loading(modifier), impl);
                loadingPlaceholder = GlideImageKt.placeholder((Function2) loadingContent);
                impl.endReplaceGroup();
            }
            // Shown when loading fails; RatioLambda receives the same width, height, modifier and
            // shape.
            ComposableLambdaImpl errorContent = ComposableLambdaFactory.composableLambda(-789171587,
                    new RatioLambda(width, height, modifier, curve), impl);
            Placeholder errorPlaceholder = GlideImageKt.placeholder((Function2) errorContent);
            // The non-short-circuit | makes every changed call run on each composition, so the
            // composer's stored comparison values stay in step; a || chain would skip some of
            // them. Each bit test reads "different"; for example, rawUrl's slot (mask 0x70000)
            // equals 0x20000.
            boolean requestChanged = (dirty & 0x70000) == 131072 | ((dirty & 0x380000) == 1048576
                    | impl.changedInstance(image) | (dirty1 & 0x380) == 256 | (dirty1 & 0x1c00) == 2048
                    | impl.changed(pivotRounded) | impl.changed(reducedMotion)) | (dirty1 & 0xe000) == 16384;
            Object rememberedBuilder = impl.rememberedValue();
            if (requestChanged || rememberedBuilder == empty) {
                ImageOverlayLambda builder = new ImageOverlayLambda(image, placeholderRes, requestWidth,
                        requestHeight, pivotRounded, reducedMotion, rawUrl);
                impl.updateRememberedValue(builder);
                rememberedBuilder = builder;
            }
            // contentDescription moves from slot 1 of dirty1 to slot 2 via << 3, matching its
            // position in GlideImage.
            GlideImageKt.GlideImage(model, contentDescription, imageModifier, null, null, 0.0F, null, loadingPlaceholder,
                    errorPlaceholder, null, (Function1) rememberedBuilder, impl, dirty1 << 3 & 0x70, 0, 632);
            // The retry button sits at the bottom start of the outer box with a 10dp inset.
            // retry's slot moves from bits 13-15 to bits 4-6 via >> 9, matching
            // hiddenActionButton's second parameter.
            if (showRetry) {
                impl.startReplaceableGroup(-1171450851);
                float inset = 10;
                hiddenActionButton(LayoutModifiers.padding(boxScope.align(defaults2, Alignment.Companion.getBottomStart()), inset,
                        0.0F, 0.0F, inset, 6), retry, impl, dirty >> 9 & 0x70, 0);
            } else {
                impl.startReplaceableGroup(-1184967037);
            }
            impl.endReplaceGroup();
            // Closes the inner box node, then the outer one, matching the two startReusableNode
            // calls above.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImageLambda(curve, autoPlay, modifier, showRetry, retry, rawUrl,
                    placeholderRes, retryRes, width, height, contentDescription, image, requestWidth, requestHeight,
                    changed, changed1, defaults));
        }
    }

    /**
     * Draws a 30 by 30 button that runs action, shaped by the shared PlaybackControl's primary
     * curve. It uses Palette.colorShadow and Palette.colorNone, padding 6, and the shared
     * placeholderContent as content. Defaults bit 1 replaces modifier with Modifier.Companion.
     */
    public static final void hiddenActionButton(Modifier modifier, Function0 action, Composer composer, int changed,
                                                int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(-1956759519);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(action) ? 0x20 : 0x10;
        }
        if (impl.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            float buttonSize = 30;
            Modifier size = LayoutModifiers.size(modifier, buttonSize, buttonSize);
            RoundedCornerShape curve = ((PlaybackControl) impl.consume(SharedHolder.shared)).getPrimaryCurve();
            float padding = 6;
            // action's slot 2 (bits 4-6) shifts to slot 1 via >> 3, because action is the button's
            // first argument.
            ImageCalls.button(action, size, curve, Palette.colorShadow, Palette.colorNone, padding,
                    (Function3) placeholderContent, impl, dirty >> 3 & 0xe);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionButtonRestart(modifier, action, changed, defaults));
        }
    }

    /**
     * Draws an empty box filled with the theme's placeholderColor, sized to width and then height,
     * and clipped to curve when one is given. Nothing here is defaulted, so all four parameters
     * are compared unless the caller filled their slots.
     */
    public static final void Placeholder(float width, float height, Modifier modifier, RoundedCornerShape curve,
                                         Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-909420170);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(width) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(height) ? 0x20 : 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 0x100 : 0x80;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(curve) ? 0x800 : 0x400;
        }
        // Example: with all four unchanged, dirty is 0x2|0x10|0x80|0x400 = 0x492 and the body is
        // skipped. A changed width sets 0x4 instead of 0x2, so the body runs.
        if (impl.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
            Modifier sized = LayoutModifiers.height(LayoutModifiers.width(modifier, width), height);
            if (curve != null) {
                Modifier graphicsLayer = ImageCalls.clipTo(sized, curve);
                if (graphicsLayer != null) {
                    sized = graphicsLayer;
                }
            }
            ImageCalls.box(FoundationModifiers.background(sized,
                    ((ApThemeColors) impl.consume(LocalApTheme.Current)).placeholderColor, ColorValues.Rectangle), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlaceholderLambda(width, height, modifier, curve, changed));
        }
    }

    /**
     * One lambda instance, built when the class initializes, is the content of every
     * hiddenActionButton, so it never counts as changed between calls.
     */
    public static final ComposableLambdaImpl placeholderContent;

    static {
        placeholderContent = new ComposableLambdaImpl(-222405777, false, ImageCalls.expandIcon());
    }
}
