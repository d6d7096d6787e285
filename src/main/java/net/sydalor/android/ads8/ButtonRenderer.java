/*
 * Collects static helpers that do not depend on one another: a one-or-many value store on androidx
 * MutableScatterMap, four Compose UI functions, kotlinx.serialization descriptor builders, a
 * mapping from credential error type strings to androidx credential exceptions, Opus header and
 * packet-duration arithmetic, and small parsing and formatting routines. The store helpers
 * addValue, removeValue and removeValueEverywhere, with createMultiMap making the map, share one
 * convention: a key holds either a bare value or a MutableScatterSet of values. Each Compose
 * function opens a restart group and folds its change flags into a dirty mask. It then runs or
 * skips its body and registers a restart lambda holding its arguments. None of these methods
 * touches the static field.
 */
package net.sydalor.android.ads8;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialCustomException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException;
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialException;
import androidx.credentials.internal.FrameworkClassParsingException;

import com.torvalix.app.migration.MigrationData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalTime;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.collections.ArraysKt;
import kotlin.time.DurationUnit;


import mnn.Android.R;

import net.sydalor.android.signin.SwitchedAction;
import net.sydalor.android.ic0.AppUtils;
import net.sydalor.android.ui.buttons.ButtonDispatcher;
import net.sydalor.android.ui.buttons.OutlinedButtonContent;
import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ParameterComponent;
import com.facebook.appevents.codeless.internal.PathComponent;
import androidx.collection.ScatterMapKt;
import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import net.sydalor.android.colors.ColorOps;
import net.sydalor.android.callbacks2.ComposableLambdaFactory;
import net.sydalor.android.compose5.ComposeLambda;
import net.sydalor.android.content.NewsItemData;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import net.sydalor.android.descriptors.PrimitiveKinds;
import androidx.compose.foundation.BorderStroke;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.sync3.Consumer2;
import net.sydalor.android.fragments.FragmentLoader;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.LinearGradient;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.grid.GridItem;
import net.sydalor.android.grid.GridSpec;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.items.NewsItemRows;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.logging.LogTree;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import net.sydalor.android.material.Buttons;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import net.sydalor.android.callbacks5.ContextMenu;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.platform.InspectionLocals;
import net.sydalor.android.ads2.AdPreloader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.scaling.ScaleFactor;
import net.sydalor.android.markup.ScheduledActionInvoker;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.internal.PrimitivesKt;
import net.sydalor.android.coroutine2.WorkspaceSession;
import kotlin.text.StringsKt;
import net.sydalor.android.events.EventMaintenanceTask;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.themes.EntryPoints;
import kotlin.time.Clock;
import kotlin.time.DurationKt;
import androidx.compose.material3.tokens.FilledButtonTokens;
import kotlin.Pair;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import net.sydalor.android.wrappers.ClickAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ButtonRenderer {

    /**
     * Volatile, so a reference published by one thread is seen by other threads without locking;
     * no method here reads or writes it.
     */
    public static volatile AdPreloader applicationScope;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Removes one value from the entry at key and reports whether anything was removed; a missing
     * key gives false. For a bucket, the key itself is dropped once its last value leaves, so no
     * key is left mapped to an empty set. A bare value is matched with equals, e.g. a stored "a"
     * and a given "a" remove the key and return true.
     */
    public static final boolean removeValue(MutableScatterMap store, Object key, Object value) {
        Object current = store.get(key);

        if (current == null) {
            return false;
        }

        if (current instanceof MutableScatterSet) {
            MutableScatterSet bucket = (MutableScatterSet) current;
            boolean removed = bucket.remove(value);

            if (removed && bucket.isEmpty()) {
                store.remove(key);
            }

            return removed;
        }

        if (current.equals(value)) {
            store.remove(key);

            return true;
        }

        return false;
    }

    // Walks every occupied slot of the store's metadata groups and drops the given value.
    public static final void removeValueEverywhere(MutableScatterMap store, Object value) {
        // Each long in metadata packs the control bytes of eight slots, lowest byte first; the key
        // and value of a slot sit at index group * 8 + slot in keys and values.
        long[] metadata = store.metadata;
        // The scan stops at group length - 2, so the final metadata word is never read as a group.
        int lastGroup = metadata.length - 2;

        if (lastGroup >= 0) {
            int group = 0;

            while (true) {
                long word = metadata[group];
                // The mask keeps each byte's top bit only where that byte's lowest bit is clear,
                // and the constant on the right is 0x8080808080808080 as a signed long. Equality
                // therefore means every byte has its top bit set, no slot in the group is
                // occupied, and the whole group is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for every group before the last; at group == lastGroup, ~0 is -1 and
                    // -1 >>> 31 is 1, giving 7, so the last group scans one slot fewer.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A byte below 128 marks an occupied slot. The word is shifted right by 8
                        // after each slot, so the next slot's byte reaches the low end.
                        if ((0xffL & word) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = store.keys[index];
                            Object current = store.values[index];
                            boolean empty;
                            if (current instanceof MutableScatterSet) {
                                MutableScatterSet bucket = (MutableScatterSet) current;
                                bucket.remove(value);
                                empty = bucket.isEmpty();
                            } else {
                                // A bare value is matched by reference here, whereas removeValue
                                // uses equals; a bucket shrinks in place, and its key goes only
                                // once the set is empty.
                                empty = current == value;
                            }

                            if (empty) {
                                // The loop keeps testing its own local copy of the metadata word,
                                // so clearing this slot does not change the bytes still to be
                                // tested in this group.
                                store.removeValueAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group has a slotCount of 7, so this ends the scan right after
                    // it.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Turns a credential error type string and a message into the matching androidx exception.
     * Exact matches of the six listed type strings map to their dedicated classes. A type starting
     * with the public-key DOM prefix goes through GetPublicKeyCredentialDomException.createFrom.
     * Any other type, empty included, becomes a GetCredentialCustomException that keeps the raw
     * type. A null errorType fails the not-null check before any matching.
     */
    public static final GetCredentialException createGetCredentialExceptionFromType(CharSequence sequence, String errorType) {

        Intrinsics.checkNotNullParameter(errorType, "errorType");

        switch (errorType) {
            case "android.credentials.GetCredentialException.TYPE_UNKNOWN":
                return new GetCredentialUnknownException(sequence);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION":
                return new GetCredentialUnsupportedException(sequence);
            case "android.credentials.GetCredentialException.TYPE_INTERRUPTED":
                return new GetCredentialInterruptedException(sequence);
            case "android.credentials.GetCredentialException.TYPE_USER_CANCELED":
                return new GetCredentialCancellationException(sequence);
            case "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL":
                return new NoCredentialException(sequence);
            case "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION":
                return new GetCredentialProviderConfigurationException(sequence);
            default:
                break;
        }

        if (StringsKt.startsWith(errorType, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
            GetPublicKeyCredentialException.Companion.getClass();
            // The message is handed on as a String, so a null CharSequence stays null rather than
            // turning into the text "null".
            String string = sequence != null ? sequence.toString() : null;
            try {
                if (!StringsKt.startsWith(errorType, "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION", false)) {
                    throw new FrameworkClassParsingException();
                }
                GetPublicKeyCredentialDomException.Companion.getClass();
                return GetPublicKeyCredentialDomException.createFrom(errorType, string);
            } catch (FrameworkClassParsingException unused) {
                return new GetCredentialCustomException(errorType, string);
            }
        }

        return new GetCredentialCustomException(errorType, sequence);
    }

    /**
     * The high 32 bits hold the x radius and the low 32 bits the y radius as raw float bits, the
     * same packing ActionButton uses for its gradient endpoints. For example, 4 and 4 take the
     * circular branch with one formatted radius, while 4 and 2 take the elliptical branch with
     * both.
     */
    public static String cornerRadiusToString(long packed) {
        int xBits = (int) (packed >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (packed & 0xffffffffL);
        // This is a float comparison, so a NaN radius never equals itself and always prints as
        // elliptical.
        if (x == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1) + ")";
        }

        return "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1) + ", "
                + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(yBits), 1) + ")";
    }

    /**
     * Reads the main-axis or cross-axis offset of the item at index. The index must lie within
     * spec.items or the list access throws, and each element is cast to GridItem.
     */
    public static final int gridItemOffset(boolean mainAxis, GridSpec spec, int index) {
        return mainAxis ? ((GridItem) spec.items.get(index)).mainAxisOffset : ((GridItem) spec.items.get(index)).crossAxisOffset;
    }

    /**
     * Writes a presence flag of 1 or 0 before the body so a reader can tell null from a value. The
     * reader must read the int first and unparcel only when it is 1; the body is written with
     * flags 0.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    /**
     * Maps 0, 1 and 2 to their constant names; any other value throws IllegalArgumentException
     * instead of returning a placeholder.
     */
    public static String granularityToString(int granularity) {
        if (granularity != 0) {
            if (granularity != 1) {
                if (granularity == 2) {
                    return "GRANULARITY_FINE";
                }
                throw new IllegalArgumentException();
            }
            return "GRANULARITY_COARSE";
        }
        return "GRANULARITY_PERMISSION_LEVEL";
    }

    /**
     * Draws a full-width Material 3 button whose border is a brush stroke in borderColor and whose
     * content is an OutlinedButtonContent built from enabled, contentColor, text, style, icon and
     * icon size. changed and changed1 carry the caller's change state in three-bit fields per
     * parameter, starting at bit 1. defaults has one bit per optional parameter: 4 enabled, 8
     * icon, 0x10 to 0x40 the three colors, 0x80 border color, 0x100 style, 0x200 icon size. A set
     * bit means this call must supply that value.
     */
    public static final void ActionButton(
            String text,
            Modifier modifier,
            boolean enabled,
            ImageVector icon,
            long containerColor,
            long contentColor,
            long disabledContainerColor,
            long borderColor,
            TextStyle textStyle,
            float iconSize,
            float borderWidth,
            Function0 onButtonClick,
            Composer composer,
            int changed,
            int changed1,
            int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1816370839);
        int dirty;
        // When the caller's bits for a parameter are zero, its state is unknown, so the composer
        // is asked and 4 (changed) or 2 (unchanged) is stored in that parameter's field; a known
        // state is kept as passed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // A defaulted enabled or icon is marked 0x180 or 0xc00, with both low bits of its field
        // set, instead of asking the composer, because its value is chosen below rather than taken
        // from the caller.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        ImageVector iconValue;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            iconValue = icon;
        } else if ((changed & 0xc00) == 0) {
            iconValue = icon;
            dirty |= composerImpl.changed(icon) ? 2048 : 1024;
        } else {
            iconValue = icon;
        }
        if ((changed & 0x6000) == 0) {
            int bit;
            // For a defaulted color the composer is not asked and the field reads unchanged
            // (8192); the field is cleared again below once the theme value replaces the argument.
            if ((defaults & 0x10) == 0 && composerImpl.changed(containerColor)) {
                bit = 16384;
            } else {
                bit = 8192;
            }
            dirty |= bit;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= (defaults & 0x20) == 0 && composerImpl.changed(contentColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composerImpl.changed(disabledContainerColor) ? 1048576 : 524288;
        }
        int borderDefault = defaults & 0x80;
        if (borderDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(borderColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composerImpl.changed(textStyle) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composerImpl.changed(iconSize) ? 536870912 : 268435456;
        }
        int dirty1;
        // borderWidth's field is set to unchanged (2) without asking the composer; the defaults
        // branch below derives the width from the font scale whenever that branch runs.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | 2;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(onButtonClick) ? 32 : 16;
        }
        TextStyle style;
        // 0x12492492 (306783378) is the low bit of each of the ten fields, and the mask adds bit
        // 0. The body may be skipped only when every field reads unchanged or fixed and no forced
        // run is flagged. The second test applies the same rule to borderWidth and onButtonClick.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composerImpl.startDefaults();
            int dirtyArg;
            // Bit 0 of changed, with defaults still valid, means a restart whose defaults were
            // already applied. The stored defaults group is skipped, only the dirty fields of
            // defaulted parameters are cleared, and the arguments are used as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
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
                dirtyArg = dirty1 & ~0xe;
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
                style = textStyle;
            } else {
                // On first composition, or when defaults are invalid, each defaulted parameter
                // gets its value, with colors and style read from the theme and typography locals.
                // Its dirty field is then cleared to zero.
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (iconDefault != 0) {
                    iconValue = null;
                }
                if ((defaults & 0x10) != 0) {
                    containerColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.current)).buttonContainer;
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    contentColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.current)).buttonContent;
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    disabledContainerColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.current)).buttonDisabledContainer;
                    dirty &= ~0x380000;
                }
                if (borderDefault != 0) {
                    borderColor = ColorFilter2.defaultColor;
                }
                if ((defaults & 0x100) != 0) {
                    style = ((ApTypography) composerImpl.consume(TypographyLocals.current)).buttonStyle();
                    dirty &= 0xf1ffffff;
                } else {
                    style = textStyle;
                }
                // Icon size is 24 times the display font scale, e.g. a scale of 1.5 gives 36. A
                // missing scale counts as 1, and inspection mode uses a flat 24. The two replace
                // groups carry distinct keys, so switching branches does not misalign remembered
                // state.
                if ((defaults & 0x200) != 0) {
                    if (!(Boolean) composerImpl.consume(InspectionLocals.inInspection)) {
                        composerImpl.startReplaceGroup(-1775633941);
                        Float fontScale = AppUtils.displaySettings(composerImpl).fontScale;
                        iconSize = (fontScale != null ? fontScale.floatValue() : 1.0F) * 24;
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1775633589);
                        composerImpl.endReplaceGroup();
                        iconSize = 24;
                    }
                    dirty &= 0x8fffffff;
                }
                // The border width equals the font scale itself, e.g. 1.5 at a 1.5 scale, and
                // falls back to 1 when inspecting or when no scale is reported.
                if (!(Boolean) composerImpl.consume(InspectionLocals.inInspection)) {
                    composerImpl.startReplaceGroup(-1775629045);
                    Float fontScale = AppUtils.displaySettings(composerImpl).fontScale;
                    borderWidth = fontScale != null ? fontScale.floatValue() : 1.0F;
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1775628725);
                    composerImpl.endReplaceGroup();
                    borderWidth = 1;
                }
                dirtyArg = dirty1 & ~0xe;
            }
            composerImpl.endDefaults();
            Modifier fillModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            PaddingValuesImpl contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The disabled content color always comes from the theme; no parameter supplies it.
            long disabledContentColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.current)).buttonDisabledContent;
            ColorScheme palette = (ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme());
            ButtonColors cachedColors = palette.cachedButtonColors;
            // Filled button token colors are built once and stored on the ColorScheme instance, so
            // later buttons under the same scheme reuse them; the disabled colors apply the token
            // opacities through withAlpha.
            if (cachedColors == null) {
                long tokenContainer = ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getContainerColor());
                long tokenLabel = ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getLabelTextColor());
                long tokenDisabledContainer = ColorFilter2.withAlpha(
                        ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getDisabledContainerColor()),
                        FilledButtonTokens.INSTANCE.getDisabledContainerOpacity());
                long tokenDisabledLabel = ColorFilter2.withAlpha(
                        ColorSchemeKt.fromToken(palette, FilledButtonTokens.INSTANCE.getDisabledLabelTextColor()),
                        FilledButtonTokens.INSTANCE.getDisabledLabelTextOpacity());
                cachedColors = new ButtonColors(tokenContainer, tokenLabel, tokenDisabledContainer, tokenDisabledLabel);
                palette.cachedButtonColors = cachedColors;
            }
            // copy applies the four colors resolved above on top of the cached token colors.
            ButtonColors colors = cachedColors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor);
            // Both stops carry borderColor, at offsets 0 and 1, so the gradient brush paints one
            // solid color; the stops are copied and split into separate color and offset lists for
            // LinearGradient.
            Pair[] stops = new Pair[2];
            Float startOffset = 0.0F;
            ColorFilter2 startColor = new ColorFilter2(borderColor);
            stops[0] = new Pair(startOffset, startColor);
            Float endOffset = 1.0F;
            ColorFilter2 endColor = new ColorFilter2(borderColor);
            stops[1] = new Pair(endOffset, endColor);
            Pair[] stopsCopy = Arrays.copyOf(stops, 2);
            // Endpoints pack x into the high 32 bits and y into the low 32 bits: start is (0, 0)
            // and end is (+infinity, 0), a horizontal run over the full width.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            int length = stopsCopy.length;
            ArrayList colorList = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                long packed = ((ColorFilter2) stopsCopy[index].getSecond()).packed;
                colorList.add(new ColorFilter2(packed));
            }
            int offsetCount = stopsCopy.length;
            ArrayList offsetList = new ArrayList<>(offsetCount);
            for (int index = 0; index < offsetCount; index++) {
                offsetList.add(Float.valueOf(((Number) stopsCopy[index].getFirst()).floatValue()));
            }
            LinearGradient brush = new LinearGradient(colorList, offsetList, start, end);
            BorderStroke border = new BorderStroke(borderWidth, brush);
            float zero = 0;
            // The flag argument moves onButtonClick's field from bits 4-6 of dirtyArg down to bits
            // 1-3 and keeps enabled at bits 7-9, the positions of onClick and enabled in
            // Buttons.button. The padding passed is zero on all four sides.
            Buttons.button(onButtonClick, fillModifier, enabled, null, colors, border, new PaddingValuesImpl(zero, zero, zero, zero),
                    ComposableLambdaFactory.create(192037559,
                            new OutlinedButtonContent(enabled, contentColor, text, style, iconValue, iconSize), composerImpl),
                    composerImpl,
                    dirtyArg >> 3 & 0xe | 0x30c00000 | dirty & 0x380, 296);
        } else {
            // Skipped: nothing is emitted, and style falls back to the argument for the restart
            // lambda.
            composerImpl.skipToGroupEnd();
            style = textStyle;
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda holds the arguments as resolved here, together with the original
            // changed and defaults masks, so a later recomposition of this scope can call back
            // with the same inputs.
            restartScope.updateScope(new ButtonDispatcher(text, modifier, enabled, iconValue, containerColor, contentColor,
                    disabledContainerColor, borderColor, style, iconSize, borderWidth, onButtonClick, changed, changed1,
                    defaults, 0));
        }
    }

    /**
     * Renders one news row through NewsItemRows.row and skips it when both item and onClick read
     * unchanged.
     */
    public static final void NewsItemRow(NewsItemData item, Function1 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1271824624);

        // item is always compared by instance, even when the caller already reported its state;
        // onClick is compared only when its field in changed is empty.
        int dirty = (composerImpl.changedInstance(item) ? 4 : 2) | changed;

        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }

        // Mask 19 covers bit 0 and the low bits of both fields. 18 means both read unchanged with
        // no forced run, the only case that skips.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // dirty & 126 forwards bits 1-6, the two parameter fields, to the row.
            NewsItemRows.row(item, onClick, composerImpl, dirty & 126);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ScheduledActionInvoker(item, onClick, changed, 2));
        }
    }

    public static ScaleFactor defaultScale() {
        return new ScaleFactor(1.0f, 1.0f);
    }

    /**
     * Hosts a fragment in Compose through AndroidView. A View id is generated once and kept, and a
     * remembered factory builds the container view with that id. A FragmentLoader made from
     * activity, tag, createFragment, onUpdate and the id serves as the update callback. A
     * Consumer2 keyed on activity and tag is registered through ComposerUtils.registerEffect.
     */
    public static final void FragmentContainer(androidx.fragment.app.j activity, String fragmentTag, Modifier modifier, Function0 createFragment, Function1 onUpdate, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(fragmentTag, "fragmentTag");
        Intrinsics.checkNotNullParameter(createFragment, "createFragment");

        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-229646532);

        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(activity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(fragmentTag) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(createFragment) ? 2048 : 1024;
        }

        int fullDirty = (changed & 24576) == 0 ? dirty | (composerImpl.changedInstance(onUpdate) ? 16384 : 8192) : dirty;

        if (composerImpl.shouldExecute((fullDirty & 9363) != 9362, fullDirty & 1)) {
            // The four rememberedValue reads take consecutive slots of this group and must keep
            // this order and count; reordering or inserting one would hand each read another
            // slot's value.
            Object viewIdValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (viewIdValue == empty) {
                // Generated only on first composition, so the container keeps one View id across
                // recompositions.
                viewIdValue = View.generateViewId();
                composerImpl.updateRememberedValue(viewIdValue);
            }
            int viewId = ((Number) viewIdValue).intValue();

            Object factoryValue = composerImpl.rememberedValue();
            if (factoryValue == empty) {
                // The factory depends only on the stable id, so it is remembered once and never
                // rebuilt.
                factoryValue = new EventMaintenanceTask(viewId, 3);
                composerImpl.updateRememberedValue(factoryValue);
            }
            Function1 viewFactory = (Function1) factoryValue;

            boolean activityChanged = composerImpl.changedInstance(activity);
            int tagBits = fullDirty & 0x70;
            // The update callback is rebuilt when createFragment (field 0x1c00 equal to 2048),
            // activity, fragmentTag (field 0x70 equal to 32) or onUpdate (field 0xe000 equal to
            // 16384) changed; a change of modifier alone reuses it.
            boolean anyChanged = (fullDirty & 0x1c00) == 2048 | (activityChanged | tagBits == 32) | (0xe000 & fullDirty) == 16384;
            Object updateValue = composerImpl.rememberedValue();

            if (anyChanged || updateValue == empty) {
                FragmentLoader loader = new FragmentLoader(activity, fragmentTag, createFragment, onUpdate, viewId);
                composerImpl.updateRememberedValue(loader);
                updateValue = loader;
            }
            // Shifts modifier's field from bits 7-9 to bits 4-6, its position as AndroidView's
            // second parameter. The factory's field is set to 6, so the remembered factory never
            // counts as changed.
            AndroidView_androidKt.AndroidView(viewFactory, modifier, (Function1) updateValue, composerImpl, fullDirty >> 3 & 0x70 | 6, 0);

            // The disposal callback depends only on activity and tag; changedInstance is asked
            // again because each call compares against its own slot.
            boolean disposeChanged = composerImpl.changedInstance(activity) | tagBits == 32;

            Object disposeValue = composerImpl.rememberedValue();
            if (disposeChanged || disposeValue == empty) {
                disposeValue = new Consumer2(viewId, activity, fragmentTag);
                composerImpl.updateRememberedValue(disposeValue);
            }

            ComposerUtils.registerEffect(activity, fragmentTag, (Function1) disposeValue, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SwitchedAction(activity, fragmentTag, modifier, createFragment, onUpdate, changed));
        }
    }

    /**
     * Returns false for VirtualMachineError, ThreadDeath, InterruptedException, LinkageError and
     * CancellationException, and true for every other throwable. A null argument passes no
     * instanceof test and so returns true.
     */
    public static final boolean isRecoverable(Throwable th) {
        return !((((th instanceof VirtualMachineError ? true : th instanceof ThreadDeath) ? true
                : th instanceof InterruptedException) ? true : th instanceof LinkageError) ? true
                : th instanceof CancellationException);
    }

    public static final PrimitiveSerialDescriptor primitiveDescriptor(String serialName) {
        PrimitiveKinds kind = PrimitiveKinds.DEFAULT_KIND;
        // Blank names are rejected before validation, so an all-whitespace name never reaches
        // PrimitivesKt. The kind is always the default kind.
        if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }

        // Throws if the name clashes with a built-in primitive serial name; this runs only after
        // the blank check above.
        PrimitivesKt.checkNameIsNotAPrimitive(serialName);
        return new PrimitiveSerialDescriptor(serialName, kind);
    }

    /**
     * Shows title as full-width clickable text at 18 sp in a resource color; the click wrapper is
     * remembered and rebuilt only when onClick changes.
     */
    public static final void ClickableTitle(String title, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-323544156);

        // Both parameters are compared by the composer on every call and the results are ORed over
        // changed, without first looking at the caller's bits.
        int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changedInstance(onClick) ? 32 : 16);
        int unchanged = 0;

        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            Modifier fillModifier = LayoutModifiers.fillMaxWidth(Modifier.Companion, 1.0F);

            // 112 selects onClick's field, bits 4-6; a value of 32 there means it changed, which
            // forces a new ClickAdapter.
            int clickChanged = (dirty & 112) == 32 ? 1 : unchanged;
            Object clickAction = composerImpl.rememberedValue();

            if (clickChanged != 0 || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new ClickAdapter(9, onClick);
                composerImpl.updateRememberedValue(clickAction);
            }

            Modifier paddedModifier = LayoutModifiers.padding(
                    FoundationModifiers.clickable(fillModifier, false, null, null, (Function0) clickAction, 15), 0.0F, 12, 1);
            long fontSize = ColorOps.sp(18);
            long textColor = ColorOps.colorResource(composerImpl, R.color.home_widget_item_date_black);

            // dirty & 0xe forwards title's field as text's first parameter; the other arguments
            // are literal nulls and zeros.
            ContextMenu.text(
                    title,
                    paddedModifier,
                    textColor,
                    fontSize,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composerImpl,
                    dirty & 0xe | 0x6000,
                    0,
                    262120);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposeLambda(title, onClick, changed, 9));
        }
    }

    /**
     * Returns the English name of a language code. It tries the full code, then its first two
     * characters, then its first three, and otherwise returns the code itself. fallback is
     * returned only for a null or empty code. For example, an empty code yields an empty display
     * name, is too short for either prefix, and so returns fallback.
     */
    public static String languageDisplayName(String languageCode, String fallback) {
        if (languageCode != null) {
            Locale locale = new Locale(languageCode);
            Locale english = Locale.ENGLISH;
            String displayLanguage = locale.getDisplayLanguage(english);
            boolean empty = displayLanguage.isEmpty();
            boolean found = !empty;
            // The two-character prefix is tried only when the full code gave an empty name and the
            // code has at least two characters.
            if (empty && languageCode.length() >= 2) {
                String prefix = languageCode.substring(0, 2);
                String prefixLanguage = new Locale(prefix).getDisplayLanguage(english);
                boolean prefixEmpty = prefixLanguage.isEmpty();
                found = !prefixEmpty;
                if (!prefixEmpty) {
                    displayLanguage = prefixLanguage;
                }
            }
            // The three-character prefix is tried only if both earlier lookups came back empty.
            if (!found && languageCode.length() >= 3) {
                String prefix = languageCode.substring(0, 3);
                String prefixLanguage = new Locale(prefix).getDisplayLanguage(english);
                boolean prefixEmpty = prefixLanguage.isEmpty();
                found = !prefixEmpty;
                if (!prefixEmpty) {
                    displayLanguage = prefixLanguage;
                }
            }
            if (found) {
                return displayLanguage;
            }
            // No name was found: a non-empty code is returned unchanged, so the caller still gets
            // a label.
            if (!languageCode.isEmpty()) {
                return languageCode;
            }
        }
        return fallback;
    }

    /**
     * Tints the track and the thumb from color strings, using color resources when a string is
     * null or empty; each non-empty string goes to EntryPoints.parseColor together with a fixed
     * integer.
     */
    public static final void tintSwitch(SwitchCompat switchCompat, String trackColor, String thumbColor) {
        if (trackColor != null && trackColor.length() != 0) {
            switchCompat.getTrackDrawable().setTint(EntryPoints.parseColor(-7829368, trackColor));
        } else {
            switchCompat.getTrackDrawable().setTint(switchCompat.getContext().getColor(R.color.light_greyOT));
        }

        if (thumbColor != null && thumbColor.length() != 0) {
            switchCompat.getThumbDrawable().setTint(EntryPoints.parseColor(-16711936, thumbColor));
            // Returns after the parsed thumb tint, so the resource tint below does not overwrite
            // it.
            return;
        }
        switchCompat.getThumbDrawable().setTint(switchCompat.getContext().getColor(R.color.contentTextColorOT));
    }

    /**
     * Each key holds either one value or a MutableScatterSet of values. The first value is stored
     * bare, and a second, different reference promotes both into a bucket. Adding the same
     * reference again leaves the entry as it is.
     */
    public static final void addValue(MutableScatterMap store, Object key, Object value) {
        // findInsertIndex gives the slot of an existing key, or the bitwise complement of a free
        // slot when the key is absent; e.g. -6 means absent, with insertion at slot 5.
        int slot = store.findInsertIndex(key);
        int absent;
        if (slot < 0) {
            absent = 1;
        } else {
            absent = 0;
        }

        Object current;
        if (absent != 0) {
            current = null;
        } else {
            current = store.values[slot];
        }

        if (current != null) {
            if (current instanceof MutableScatterSet) {
                ((MutableScatterSet) current).add(value);
                value = current;
            } else if (current != value) {
                MutableScatterSet bucket = new MutableScatterSet();
                bucket.add(current);
                bucket.add(value);
                value = bucket;
            } else {
                value = current;
            }
        }

        if (absent != 0) {
            // ~slot recovers the free slot found by findInsertIndex, and the new key and its bare
            // value are written there directly.
            int insertAt = ~slot;
            store.keys[insertAt] = key;
            store.values[insertAt] = value;
            return;
        }
        store.values[slot] = value;
    }

    /**
     * Blank names throw before the builder runs. builderAction fills the builder first, so the
     * element count handed to SerialDescriptorImpl includes every element it added.
     */
    public static final SerialDescriptorImpl buildClassDescriptor(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {

        if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }

        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new SerialDescriptorImpl(serialName, StructureKind.CLASS.INSTANCE, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
    }

    // Pre-skip from header bytes 10-11 converted from 48 kHz samples to nanoseconds, followed by the seek pre-roll.
    public static ArrayList buildOpusInitData(byte[] header) {
        // Bytes 10 and 11 form a little-endian 16-bit count; e.g. 0x38 and 0x01 give 312 samples,
        // and 312 * 1,000,000,000 / 48,000 = 6,500,000 ns. Working in long keeps the largest
        // count, 65535, from overflowing before the division. The header must be at least 12 bytes
        // long.
        long preSkipNs = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.add(header);
        // Both durations are written as 8-byte longs in the platform's native byte order, after
        // the unchanged header.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array());
        // The seek pre-roll is fixed at 80,000,000 ns, that is 80 ms.
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    /**
     * Works like buildClassDescriptor for every kind other than StructureKind.CLASS, which is
     * rejected with a pointer to the class builder; the element count is read after builderAction
     * runs.
     */
    public static final SerialDescriptorImpl buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builderAction) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");

        if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }

        if (kind.equals(StructureKind.CLASS.INSTANCE)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }

        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
    }

    /**
     * Runs the same checks as buildDescriptor but takes no builder action, so the descriptor
     * always has zero elements.
     */
    public static SerialDescriptorImpl buildSimpleDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        if (StringsKt.isBlank(serialName)) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }

        if (kind.equals(StructureKind.CLASS.INSTANCE)) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
        }

        ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
        return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
    }

    public abstract List resolve(String key, List items);

    /**
     * Returns an empty map for the one-or-many convention used by addValue, removeValue and
     * removeValueEverywhere.
     */
    public static MutableScatterMap createMultiMap() {
        long[] groups = ScatterMapKt.EmptyGroup;
        return new MutableScatterMap();
    }

    /**
     * mask bits replace arguments with built-in values: 32 the API base URL, 64 the CDN base URL,
     * and 256 sets the collector to null. For example, mask 96 uses both built-in URLs and keeps
     * the collector. The constructor takes the collector before the two URLs.
     */
    public static WorkspaceSession createSession(Context context, String apiKey, String workspaceId, List addons, String api, String cdn, FlowCollector collectorScope, int mask) {
        String apiUrl = (mask & 32) != 0 ? "https://api.welredor.app/v2.0/" : api;
        String cdnUrl = (mask & 64) != 0 ? "https://cdn.welredor.app/" : cdn;
        FlowCollector scope = (mask & 256) != 0 ? null : collectorScope;
        return new WorkspaceSession(context, apiKey, workspaceId, addons, scope, apiUrl, cdnUrl);
    }

    /**
     * Compares the packed 64-bit values bit for bit, so packed floats holding the same NaN bits
     * are equal, while 0.0 and -0.0 differ.
     */
    public static final boolean equalsPacked(long first, long second) {
        return first == second;
    }

    /**
     * Builds an EventBinding from a JSON mapping. event_name, method, event_type, app_version and
     * path are required; a missing one makes getString or getJSONArray throw JSONException.
     * path_type defaults to absolute, and a missing parameters array yields an empty list. A
     * missing component_id or activity_name becomes an empty string.
     */
    public static EventBinding parseEventBinding(JSONObject mapping) throws JSONException {
        String eventName = mapping.getString("event_name");
        String methodName = mapping.getString("method");
        Intrinsics.checkNotNullExpressionValue(methodName, "mapping.getString(\"method\")");
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        // Upper-casing with Locale.ENGLISH makes the result independent of the device locale, so
        // the names still match their enum constants where the default locale cases letters
        // differently.
        String methodUpper = methodName.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(methodUpper, "this as java.lang.String).toUpperCase(locale)");
        // valueOf throws IllegalArgumentException for a name with no matching constant.
        EventBinding.MappingMethod method = EventBinding.MappingMethod.valueOf(methodUpper);
        String eventType = mapping.getString("event_type");
        Intrinsics.checkNotNullExpressionValue(eventType, "mapping.getString(\"event_type\")");
        String typeUpper = eventType.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(typeUpper, "this as java.lang.String).toUpperCase(locale)");
        EventBinding.ActionType type = EventBinding.ActionType.valueOf(typeUpper);
        String appVersion = mapping.getString("app_version");
        JSONArray jsonArray = mapping.getJSONArray("path");
        ArrayList path = new ArrayList<>();
        int length = jsonArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject jsonObject = jsonArray.getJSONObject(index);
            Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonPath");
            path.add(new PathComponent(jsonObject));
        }
        String pathType = mapping.optString("path_type", "absolute");
        JSONArray array = mapping.optJSONArray("parameters");
        int index = 0;
        ArrayList parameters = new ArrayList<>();
        // parameters is optional; when it is absent the loop is skipped and an empty list is
        // passed on.
        if (array != null) {
            int parameterCount = array.length();
            for (; index < parameterCount; index++) {
                JSONObject jsonObject = array.getJSONObject(index);
                Intrinsics.checkNotNullExpressionValue(jsonObject, "jsonParameter");
                parameters.add(new ParameterComponent(jsonObject));
            }
        }
        String componentId = mapping.optString("component_id");
        String activityName = mapping.optString("activity_name");
        Intrinsics.checkNotNullExpressionValue(eventName, "eventName");
        Intrinsics.checkNotNullExpressionValue(appVersion, "appVersion");
        Intrinsics.checkNotNullExpressionValue(componentId, "componentId");
        Intrinsics.checkNotNullExpressionValue(pathType, "pathType");
        Intrinsics.checkNotNullExpressionValue(activityName, "activityName");
        return new EventBinding(eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName);
    }

    // Frame count from the TOC byte's code bits times the frame length (in microseconds) of its configuration.
    public static long opusPacketDurationUs(byte toc, byte frameCountByte) {
        int tocValue = toc & 0xff;
        // The low two bits give the frame count: 0 means one frame, 1 or 2 mean two, and 3 takes
        // the count from the low six bits of the second byte, e.g. 0x03 gives 3.
        int code = toc & 3;
        int frames;
        if (code != 0) {
            frames = 2;
            if (code != 1 && code != 2) {
                frames = frameCountByte & 0x3f;
            }
        } else {
            frames = 1;
        }
        // The top five bits are the configuration, and its low two bits index the frame length
        // within its band.
        int config = tocValue >> 3;
        int sizeIndex = config & 3;
        // Configurations 16 and above use 2500 shifted by the index, from 2,500 to 20,000 us. 12
        // to 15 use 10,000 or 20,000 by the lowest bit. The rest use 10,000 shifted by the index,
        // except index 3, which is 60,000. E.g. toc 0xF8 gives configuration 31, index 3 and code
        // 0: one frame of 20,000 us.
        return (long) frames * (config >= 16 ? 2500 << sizeIndex : config >= 12 ? 10000 << (config & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    // Last value actually reached when stepping from start towards end.
    public static final int progressionLastElement(int start, int end, int step) {
        // Example with step 3 from 0 to 10: 10 mod 3 is 1 and 0 mod 3 is 0, a difference of 1, so
        // the result is 10 - 1 = 9, the last of 0, 3, 6, 9. Each remainder is shifted into
        // 0..step-1, so negative starts and ends work the same way.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endPositive = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endPositive - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            // A zero step is rejected; a start already past end in the step's direction returns
            // end unchanged.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror case for negative steps, e.g. 10 down to 0 by -3: 10 mod 3 is 1 and 0 mod 3
            // is 0, so the result is 0 + 1 = 1, the last of 10, 7, 4, 1.
            if (start > end) {
                int magnitude = -step;
                int startMod = start % magnitude;
                int startPositive = startMod < 0 ? startMod + magnitude : startMod;
                int endMod = end % magnitude;
                int diff = (startPositive - (endMod < 0 ? endMod + magnitude : endMod)) % magnitude;
                return (diff < 0 ? diff + magnitude : diff) + end;
            }
        }
        return end;
    }

    /**
     * Minutes elapsed since an epoch-millisecond timestamp, or null for a null timestamp.
     */
    public static final Integer minutesSince(Long timestamp) {
        if (timestamp != null) {
            long longValue = timestamp.longValue();
            // A timestamp in the future clamps to 0 rather than giving a negative age.
            long max = Math.max(0L, Clock.System.INSTANCE.now().toEpochMilliseconds() - longValue);
            // toMinutes truncates, e.g. 150,000 ms gives 2 minutes.
            return (int) TimeUnit.MILLISECONDS.toMinutes(max);
        }
        return null;
    }

    /**
     * Reads the JSON string stored under account in a private-mode shared preferences file and
     * parses it with Gson. A missing entry parses to null, and any exception during reading or
     * parsing also yields null. Both paths tag the log tree before reporting.
     */
    public static final MigrationData readMigrationData(Context context) {
        try {
            String string = context.getSharedPreferences("torvalix", 0).getString("account", null);
            MigrationData data = new com.google.gson.Gson().fromJson(string, MigrationData.class);
            LogTree.tree.tag("Migration");
            LogTree.report();
            return data;
        } catch (Exception e) {
            LogTree.tree.tag("Migration");
            LogTree.report();
            return null;
        }
    }
}
