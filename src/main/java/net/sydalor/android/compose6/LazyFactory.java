/*
 * Gathers unrelated static helpers that share no state with one another. They parse media-type
 * strings into a type, a subtype and a flat name/value array, and they SHA-256 hash user fields
 * and merge them into a shared concurrent map that is then written out as JSON on an executor.
 * They also build digit-parsing structures with leading-space padding, format crash text, merge
 * cached headers into 304 responses, read a stream through pooled buffers and pick a lazy-holder
 * class by thread-safety mode. The composables all follow the same sequence: open a restart group,
 * fold per-parameter change bits into a dirty mask, then either emit layout nodes or skip to the
 * group end, and finally register a restart lambda that replays the call with the resolved
 * arguments.
 */
package net.sydalor.android.compose6;

import net.sydalor.android.base.LazyValue;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.TitleData;
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.actions.ImeActionHandler;
import net.sydalor.android.ads4.PooledByteStream;
import net.sydalor.android.appevents.UserDataStore;
import net.sydalor.android.apputils.AppUtils;
import net.sydalor.android.arith.TextUnitMath;
import kotlin.Lazy;
import net.sydalor.android.base.SafePublicationLazy;
import net.sydalor.android.base.UninitializedValue;
import net.sydalor.android.base.UnsafeLazy;
import net.sydalor.android.cache.CacheEntry;
import net.sydalor.android.cache.CacheLog;
import net.sydalor.android.cache.CachedResponse;
import net.sydalor.android.cache.Header;
import net.sydalor.android.cache.QueuedItem;
import net.sydalor.android.callbacks5.CarouselBuilder;
import net.sydalor.android.callbacks5.FieldColors;
import net.sydalor.android.callbacks5.InputField;
import net.sydalor.android.callbacks5.NoOpCallback;
import net.sydalor.android.callbacks5.TitleCardRestart;
import net.sydalor.android.callbacks5.ToggleRowContent;
import net.sydalor.android.changes.ValueChangeHandler;
import net.sydalor.android.checks.Preconditions;
import net.sydalor.android.clicks.ItemClickAction;
import net.sydalor.android.compat.BundleApi34;
import net.sydalor.android.composition.TextComposable;
import net.sydalor.android.author.ContentItem;
import net.sydalor.android.context.DisplayUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import net.sydalor.android.crashshield.CrashShieldHandler;
import net.sydalor.android.article4.OpenUrlAction;
import net.sydalor.android.diagnostics.CrashData;
import net.sydalor.android.diagnostics.DiagnosticsFactory;
import net.sydalor.android.diagnostics.FileStore;
import net.sydalor.android.diagnostics.Logger;
import net.sydalor.android.diagnostics.PlatformProvider;
import net.sydalor.android.dimens.Dimens;
import net.sydalor.android.dimens.DimensionLocals;
import net.sydalor.android.divider.SectionDivider;
import net.sydalor.android.eventtasks.WriteUserDataTask;
import net.sydalor.android.exceptions.ExceptionHandlers;
import net.sydalor.android.fieldrestart.FieldRestart;
import net.sydalor.android.fields.FieldStyles;
import net.sydalor.android.font.FontWeights;
import net.sydalor.android.foundation.FoundationModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.BoxedColor;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import net.sydalor.android.handlers.NoOpSemantics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.http.ActionLambda;
import net.sydalor.android.http.MediaType2;
import net.sydalor.android.image.ApImageView;
import net.sydalor.android.info.AppInfoProvider;
import net.sydalor.android.info.DeviceInfoProvider;
import net.sydalor.android.input.KeyboardCallbacks;
import net.sydalor.android.input.KeyboardSettings;
import net.sydalor.android.interaction.PressCollector;
import net.sydalor.android.interaction.PressSource;
import net.sydalor.android.javastructure.JavaAnnotationOwner;
import net.sydalor.android.json.JsonChecks;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas.RowRestart;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import net.sydalor.android.layout.LayoutModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import net.sydalor.android.layoutresult.IgnoreLayoutResult;
import net.sydalor.android.lazyjava.LazyJavaAnnotations;
import net.sydalor.android.links.LinkClassifier;
import net.sydalor.android.indicator.LiveIndicator;
import net.sydalor.android.logbatch.FileLogStore;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.navigation.WhenMappings;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.newsitem.NewsItemText;
import net.sydalor.android.node.NodeApplier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.parser.FieldSetter;
import net.sydalor.android.parser.NumberSpanOperation;
import net.sydalor.android.parser.ParserStructure;
import net.sydalor.android.parser.PlainStringOperation;
import net.sydalor.android.parser.UnsignedIntConsumer;
import net.sydalor.android.platform.PlatformLocals;
import net.sydalor.android.pool.ByteArrayPool;
import net.sydalor.android.coroutine2.IndexedProvider;
import net.sydalor.android.reports.CacheManager;
import net.sydalor.android.restart.MediaCardRestart;
import net.sydalor.android.restart.ValueCaptionRowRestart;
import net.sydalor.android.rows.ValueClickAction;
import net.sydalor.android.scale.FontScales;
import net.sydalor.android.sdk.FacebookSdk;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.strings.ClassListReader;
import net.sydalor.android.style.TextOverflowMode;
import net.sydalor.android.subcompose.SubcomposeLayouts;
import net.sydalor.android.tagged.MessageBuilder;
import net.sydalor.android.text.GroupValues;
import kotlin.text.MatchGroup;
import net.sydalor.android.matches.MatchGroups;
import kotlin.text.MatchResult;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;
import net.sydalor.android.textstyle.AnnotatedText;
import net.sydalor.android.textstyle.TextStyleSpec;
import net.sydalor.android.theme3.LocalApTheme;
import net.sydalor.android.theme3.Palette;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.togglerestart.ToggleRowRestart;
import net.sydalor.android.typography.ApTypography;
import net.sydalor.android.typography.TypographyLocals;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Horizontal;
import net.sydalor.android.ui.ComposedModifierFactory;
import androidx.compose.ui.Alignment.Vertical;
import net.sydalor.android.unit.DpSizes;
import net.sydalor.android.unit.TextUnits;
import net.sydalor.android.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members. Because the class is abstract, it cannot be instantiated directly.
 */
public abstract class LazyFactory {
    public static final int ZERO = 0;
    public static UiModeManager uiModeManager;

    /**
     * Delegates to parseMediaType and turns its IllegalArgumentException (no type/subtype at the
     * start, or a malformed parameter) into null. Any other exception still propagates, and a null
     * receiver still fails the not-null check in both methods.
     */
    public static MediaType2 parseMediaTypeOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            return parseMediaType(str);
        } catch (IllegalArgumentException e10) {
            return null;
        }
    }

    /**
     * Wraps annotationsOwner in a LazyJavaAnnotations bound to context, with the trailing flag set
     * to false. Both arguments are checked for null first, so a null argument throws before any
     * object is built.
     */
    public static final LazyJavaAnnotations resolveAnnotations(
            com.lansano.otpublishers.headless.UI.DataModels.j context, JavaAnnotationOwner annotationsOwner) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyJavaAnnotations(context, annotationsOwner, false);
    }

    /**
     * For each key/value pair it trims the value, normalizes it per key, hashes it with SHA-256
     * and merges the hash into a comma-separated list in the shared hashedUserData map, keeping at
     * most five distinct hashes per key. It then serializes the whole map once and hands the JSON
     * to an executor task. If the crash shield already flags UserDataStore, the method returns
     * without doing anything. Any throwable in the body, including a ClassCastException from a
     * non-String key or value, goes to the shield handler and abandons the remaining entries and
     * the write.
     */
    public static void onVariableAuthFlowSuccess(HashMap hashMap) {
        ConcurrentHashMap hashedUserData = UserDataStore.externalHashedUserData;
        UserDataStore store = UserDataStore.INSTANCE;
        if (!CrashShieldHandler.isObjectCrashing(UserDataStore.class)) {
            try {
                // initAndWait is called only while the initialized flag reads false, and it runs
                // before any hash is read from or written to hashedUserData.
                if (!UserDataStore.initialized.get()) {
                    store.initAndWait();
                }
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    // mParseRange is the inclusive start index and mPos the inclusive end index.
                    // mDelimType picks which end is being probed: 0 means the front, 1 means the
                    // back.
                    int length = value.length();
                    int index = 1;
                    int mPos = length - 1;
                    int mParseRange = 0;
                    int mDelimType = 0;
                    // strips characters up to and including the space from both ends
                    while (mParseRange <= mPos) {
                        int isBlank;
                        // A character counts as blank when its code is at most 32, so control
                        // characters are stripped along with spaces. Trace for "  ab ": the start
                        // index moves to 2, the probe switches to the back, the end index moves
                        // from 4 to 3, and after the increment below the substring is (2,4), which
                        // is "ab".
                        if (Intrinsics.compare(value.charAt(mDelimType == 0 ? mParseRange : mPos), 32) <= 0) {
                            isBlank = 1;
                        } else {
                            isBlank = 0;
                        }
                        if (mDelimType == 0) {
                            if (isBlank == 0) {
                                mDelimType = 1;
                                continue;
                            }
                            mParseRange++;
                            continue;
                        }
                        if (isBlank == 0) {
                            break;
                        }
                        mPos--;
                    }
                    // This turns the inclusive end into the exclusive end that subSequence
                    // expects. For an all-blank value the start index passes the end, so the range
                    // is empty and the empty string is normalized and hashed. An empty input takes
                    // the same path with (0,0).
                    mPos++;
                    // The key is passed to normalizeData along with the trimmed value, so the same
                    // text can hash differently under different keys.
                    String hashedValue = Utility.sha256hash(store.normalizeData(key,
                            value.subSequence(mParseRange, mPos).toString()));
                    if (hashedUserData.containsKey(key)) {
                        // existing can read as null if another thread removes the key between
                        // containsKey and get. In that case the new hash is stored alone, as if
                        // the key had no list.
                        String existing = (String) hashedUserData.get(key);
                        String[] existingValues;
                        if (existing != null) {
                            // This splits on every comma with limit 0, which keeps empty pieces.
                            // "h1,h2" gives [h1, h2], "h1," gives [h1, ""], and a string with no
                            // comma gives a one-element list of itself.
                            Pattern pattern = Pattern.compile(",");
                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            StringUtils.requireNonNegativeLimit(0);
                            Matcher matcher = pattern.matcher(existing);
                            List parts;
                            if (!matcher.find()) {
                                parts = CollectionsKt.listOf(existing.toString());
                            } else {
                                ArrayList collected = new ArrayList<>(10);
                                int partStart = 0;
                                do {
                                    collected.add(existing.subSequence(partStart, matcher.start()).toString());
                                    partStart = matcher.end();
                                } while (matcher.find());
                                collected.add(existing.subSequence(partStart, existing.length()).toString());
                                parts = collected;
                            }
                            if (parts != null) {
                                existingValues = (String[]) ((Collection) parts).toArray(new String[0]);
                                if (existingValues == null) {
                                    existingValues = new String[0];
                                }
                            } else {
                                existingValues = new String[0];
                            }
                        } else {
                            existingValues = new String[0];
                        }
                        // When the new hash is already among the stored ones, the whole entry is
                        // skipped and the stored list for that key stays exactly as it was.
                        Set valueSet = SetsKt.mutableSetOf(Arrays.copyOf(existingValues, existingValues.length));
                        if (valueSet.contains(hashedValue)) {
                            continue;
                        }
                        StringBuilder sb2 = new StringBuilder();
                        // Trace: stored "h1,h2" with new hash h3 becomes "h1,h2,h3". Stored
                        // "h1,h2,h3,h4,h5" with new hash h6 takes the branch below and becomes
                        // "h2,h3,h4,h5,h6", so the list never grows past five.
                        if (existingValues.length == 0) {
                            sb2.append(hashedValue);
                        } else if (existingValues.length < 5) {
                            sb2.append(existing);
                            sb2.append(",");
                            sb2.append(hashedValue);
                        } else {
                            // keeps the newest four values and appends the new one
                            for (; index < 5; index++) {
                                sb2.append(existingValues[index]);
                                sb2.append(",");
                            }
                            sb2.append(hashedValue);
                            valueSet.remove(existingValues[0]);
                        }
                        hashedUserData.put(key, sb2.toString());
                    } else {
                        // A key seen for the first time stores its single hash with no comma.
                        hashedUserData.put(key, hashedValue);
                    }
                }
                // The JSON is built only after every entry has been merged, so a call yields at
                // most one write task, and that task carries the whole map, including keys this
                // call did not touch.
                String json = Utility.mapToJsonStr(hashedUserData);
                // This second check is against the store instance, not the class checked at the
                // top. If the instance is flagged, the merged map stays in memory but no write is
                // scheduled.
                if (CrashShieldHandler.isObjectCrashing(store)) {
                    return;
                }
                try {
                    // The write runs asynchronously, so this method can return before the JSON
                    // reaches storage. A throwable from execute itself, such as a rejection, is
                    // passed to the shield handler with the store as the source.
                    FacebookSdk.getExecutor().execute(new WriteUserDataTask(json, 1));
                } catch (Throwable th2) {
                    CrashShieldHandler.handleThrowable(store, th2);
                }
            } catch (Throwable th3) {
                CrashShieldHandler.handleThrowable(UserDataStore.class, th3);
            }
        }
    }

    /**
     * Builds a parser for a number whose total width, counting an optional leading minus and any
     * leading spaces, stays within bounds. minDigits and maxDigits include the sign slot. A null
     * minLength means 1, a null maxLength means unbounded, and a null spacePadding means 0. When
     * padding is no larger than the minimum width, a single plain digit group is returned.
     * Otherwise each width below the padding gets an alternative that is prefixed with one space.
     */
    public static final ParserStructure buildNestedGroup(Integer minLength, Integer maxLength, Integer spacePadding,
            FieldSetter style, String str, boolean withMinus) {
        int minDigits = (minLength != null ? minLength.intValue() : 1) + (withMinus ? 1 : 0);
        int maxDigits;
        if (maxLength != null) {
            maxDigits = maxLength.intValue();
            if (withMinus) {
                maxDigits++;
            }
        } else {
            maxDigits = Integer.MAX_VALUE;
        }
        int padding;
        if (spacePadding != null) {
            padding = spacePadding;
        } else {
            padding = 0;
        }
        // min is the width up to which space-prefixed alternatives are built. It is capped at
        // maxDigits so a padded width never exceeds the digit limit. Example: padding 3 with no
        // maxLength gives min = 3.
        int min = Math.min(maxDigits, padding);
        if (minDigits >= min) {
            return buildGroup(withMinus, style, str, minDigits, maxDigits);
        }
        // Trace for minLength 1, padding 3, no minus: this starts as exactly one digit. The first
        // loop pass makes the alternatives [2 digits, " " + 1 digit], and the second makes [3
        // digits, " " + previous]. The result accepts "123", " 12" and "  1".
        ParserStructure structure = buildGroup(withMinus, style, str, minDigits, minDigits);
        // each shorter width may be preceded by a space
        while (minDigits < min) {
            // ++minDigits is evaluated before the second argument is read, so both bounds receive
            // the new width and each branch demands exactly that many digits.
            structure = new ParserStructure(CollectionsKt.emptyList(),
                    CollectionsKt.listOf(new ParserStructure[]{buildGroup(withMinus, style, str, ++minDigits, minDigits),
                    TextComposable.concat(CollectionsKt.listOf(new ParserStructure[]{new ParserStructure(CollectionsKt.listOf(new PlainStringOperation(" ")),
                    CollectionsKt.emptyList()), structure}))}));
        }
        // When the padding is wider than the digit limit, the extra width is always spaces.
        // Example: maxLength 2 with padding 4 prepends two spaces to the two-wide structure, so "
        // 12" and "   1" both match.
        if (padding > maxDigits) {
            ParserStructure[] structures = new ParserStructure[2];
            PlainStringOperation spaces = new PlainStringOperation(StringsKt.repeat(" ", padding - maxDigits));
            structures[0] = new ParserStructure(CollectionsKt.listOf(spaces), CollectionsKt.emptyList());
            structures[1] = structure;
            return TextComposable.concat(CollectionsKt.listOf(structures));
        }
        if (padding == maxDigits) {
            return structure;
        }
        // With padding below maxDigits, a second branch accepts unpadded numbers from padding+1 up
        // to maxDigits digits. In the padding-3 trace this accepts 4 or more digits alongside the
        // 3-wide padded forms.
        return new ParserStructure(CollectionsKt.emptyList(),
                CollectionsKt.listOf(new ParserStructure[]{buildGroup(withMinus, style, str, padding + 1, maxDigits), structure}));
    }

    /**
     * Produces one linear structure with no follow-on branches: an optional literal "-", then a
     * single unsigned-digit consumer. The consumer's bounds exclude the sign. Example: withMinus
     * with widths 3..5 consumes 2..4 digits after "-". A maxDigits too small to hold at least one
     * digit beyond the sign throws IllegalStateException.
     */
    public static final ParserStructure buildGroup(boolean withMinus, FieldSetter style, String str, int minDigits,
            int maxDigits) {
        if (maxDigits < (withMinus ? 1 : 0) + 1) {
            throw new IllegalStateException("Check failed.");
        }
        List operations = CollectionsKt.createListBuilder();
        if (withMinus) {
            operations.add(new PlainStringOperation("-"));
        }
        operations.add(new NumberSpanOperation(CollectionsKt.listOf(new UnsignedIntConsumer(Integer.valueOf(minDigits
                - (withMinus ? 1 : 0)), Integer.valueOf(maxDigits - (withMinus ? 1 : 0)), style, str, withMinus))));
        List builtOperations = CollectionsKt.build(operations);
        List followedBy = CollectionsKt.emptyList();
        return new ParserStructure(builtOperations, followedBy);
    }

    /**
     * Emits a full-width column with a background, a divider and an inner column that holds the
     * caption text and then the value text. The whole row is clickable through an action built
     * from onClick and value. When the body runs, it builds its own modifier from the empty one
     * and hands that to the restart. The caller's modifier is passed on only when the body is
     * skipped.
     */
    public static final void ValueCaptionRow(String caption, String value, Modifier modifier, Function1 onClick,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(value, "value");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1022745809);
        // Each parameter has a three-bit slot in the dirty mask: bits 1-3 for caption, 4-6 for
        // value, 7-9 for modifier and 10-12 for onClick. In the value and onClick slots, 32 or
        // 2048 means changed and 16 or 1024 means unchanged. Caption keeps whatever the caller
        // passed, and modifier is forced to the static pattern 0x180.
        int dirty = changed | (composerImpl.changed(value) ? 32 : 16) | 0x180
                | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        Modifier resolvedModifier;
        // Mask 0x493 reads bit 0 (forced recomposition) plus the low "same" bit of each of the
        // four slots. The body is skipped only when the result equals 0x492. Example: a caller
        // passing 0 for caption leaves bit 1 clear, so the body runs.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long background = Palette.BACKGROUND;
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier emptyModifier = Modifier.Companion;
            Modifier paddedModifier = LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(
                    FoundationModifiers.background(emptyModifier, background, rectangle), 1.0F), 28, 0.0F, 20, 0.0F, 10);
            int valueDirty = dirty & 0x70;
            // The click action is rebuilt when value or onClick reads as changed, and otherwise
            // reused from the slot table. A stale action would invoke the old onClick or the old
            // value.
            int invalid = (valueDirty == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object clickAction = composerImpl.rememberedValue();
            if (invalid != 0 || clickAction == Composer.Companion.getEmpty()) {
                clickAction = new ValueClickAction(onClick, value, 1);
                composerImpl.updateRememberedValue(clickAction);
            }
            Modifier clickableModifier = FoundationModifiers.clickable(paddedModifier, false, null, null,
                    (Function0) clickAction, 15);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy outerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            // This and the following steps are the inlined Layout emission. On first composition a
            // node is created from the factory, otherwise the existing node is reused. Then the
            // measure policy, composition locals, composite key hash and modifier are written to
            // the node in that order. Each startReusableNode must be closed by an endNode further
            // down, or the slot table falls out of step.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierFactory.materialize(clickableModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(outerPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(outerLocals, composerImpl, setLocals);
            Integer integer = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, integer, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(outerMaterialized, composerImpl, setModifier);
            // Emitted before the inner column, so the divider sits above the caption and value in
            // the vertical arrangement.
            SectionDivider.render(null, true, composerImpl, 48, 1);
            Modifier innerModifier = LayoutModifiers.padding(emptyModifier, 0.0F, 8, 1);
            MeasurePolicy innerPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 48);
            int innerHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierFactory.materialize(innerModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(innerPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(innerLocals, composerImpl, setLocals);
            ComposerUtils.setCompositeKeyHash(composerImpl, innerHashCode, setKeyHash);
            ComposerUtils.set(innerMaterialized, composerImpl, setModifier);
            CompositionLocal typographyLocal = TypographyLocals.TYPOGRAPHY;
            TextComposable.text(null, caption, null, null,
                    ((ApTypography) composerImpl.consume(typographyLocal)).captionStyle(), 0L, 0.0F, true, null, null,
                    composerImpl, 12582960, 1901);
            // valueDirty carries value's changed bits in the 0x70 slot, which is also this text
            // call's slot for its second parameter, so a value that has not changed lets the text
            // skip.
            TextComposable.text(null, value, null, null,
                    ((ApTypography) composerImpl.consume(typographyLocal)).valueStyle(), 0L, 0.0F, true, null, null,
                    composerImpl, valueDirty | 0xc00000, 1901);
            // The first endNode closes the inner column and the second closes the outer one,
            // matching the two startReusableNode calls in reverse order.
            composerImpl.endNode();
            composerImpl.endNode();
            resolvedModifier = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        // The restart lambda replays this composable with the same caption, value and onClick and
        // the modifier resolved above. It is registered only when endRestartGroup returns a scope.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ValueCaptionRowRestart(caption, value, resolvedModifier, onClick, changed));
        }
    }

    /**
     * Renders a single-line input field. Its background, semantics and keyboard options come from
     * the arguments, and its text style's font size and line height are multiplied by fontScale.
     * The field is marked as an error whenever registrationError is non-null. The ime-action and
     * value-change handlers are remembered and rebuilt only when their inputs change.
     */
    public static final void ErrorMessageText(String text, Modifier modifier, RegistrationError registrationError,
            boolean enabled, long backgroundColor, TextStyleSpec textStyle, float fontScale, Function2 placeholder,
            Function2 trailingIcon, int imeAction, boolean numericPassword, Function0 onImeAction,
            Function1 onValueChange, Composer composer, int changed, int changed1) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-521869631);
        int dirty;
        // A parameter is compared only when the caller's bits for its slot are 0 (uncertain). A
        // caller that already knows the state saves the comparison.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The error is compared by ordinal, with null mapped to -1, so null and each enum
            // constant give distinct keys.
            dirty |= composerImpl.changed(registrationError == null ? -1 : registrationError.ordinal()) ? 256 : 128;
        }
        int unchangedFlag = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // The textStyle slot is marked unchanged without a comparison, so a new textStyle
            // alone does not make the body run.
            dirty |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(fontScale) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(placeholder) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(trailingIcon) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(imeAction) ? 536870912 : 268435456;
        }
        int dirty1 = changed1 | 0x36;
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInstance(onImeAction) ? 256 : 128;
        }
        int dirty2 = (changed1 & 0xc00) == 0
                ? dirty1 | (composerImpl.changedInstance(onValueChange) ? 2048 : unchangedFlag) : dirty1;
        TextStyleSpec resolvedStyle;
        // 0x12492493 checks the force bit and the "same" bit of all ten first-word slots against
        // 0x12492492, and the second word is checked the same way with 0x493 and 0x492. The body
        // runs if either word reports a change.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            int fieldDirty;
            // On a recomposition that keeps earlier defaults, the caller's textStyle and
            // numericPassword stand. Otherwise textStyle is replaced by the typography inputStyle
            // and numericPassword becomes true, whatever the caller passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // The textStyle slot is cleared in both branches because the style may now come
                // from defaults rather than from the caller.
                fieldDirty = dirty & ~0x70000;
                resolvedStyle = textStyle;
            } else {
                resolvedStyle = ((ApTypography) composerImpl.consume(TypographyLocals.TYPOGRAPHY)).inputStyle();
                fieldDirty = ~0x70000 & dirty;
                numericPassword = true;
            }
            composerImpl.endDefaults();
            Modifier backgroundModifier = LayoutModifiers.fillMaxWidth(FoundationModifiers.background(modifier,
                    backgroundColor, RectangleShapeKt.getRectangleShape()), 1.0F);
            // Remembered with no keys, so a single no-op semantics lambda is created on first
            // composition and reused for the lifetime of this call site.
            Object semanticsLambda = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (semanticsLambda == empty) {
                semanticsLambda = new NoOpSemantics(23);
                composerImpl.updateRememberedValue(semanticsLambda);
            }
            Modifier semanticsModifier = SemanticsModifierKt.semantics(backgroundModifier, false,
                    (Function1) semanticsLambda);
            boolean isError = registrationError != null;
            long fontSize = resolvedStyle.spanStyle.fontSize;
            TextUnitMath.checkArithmetic(fontSize);
            // The mask 0xff00000000 keeps the unit bits of the packed size and the float part is
            // multiplied by fontScale. Example: a size of 16 with fontScale 1.5 becomes 24 in the
            // same unit. Line height is scaled the same way below.
            long scaledFontSize = TextUnitMath.pack(fontSize & 0xff00000000L, TextUnits.value(fontSize) * fontScale);
            long lineHeight = resolvedStyle.paragraphStyle.lineHeight;
            TextUnitMath.checkArithmetic(lineHeight);
            TextStyleSpec scaledStyle = TextStyleSpec.copy(resolvedStyle, 0L, scaledFontSize, null, null, 0L,
                    TextUnitMath.pack(lineHeight & 0xff00000000L, TextUnits.value(lineHeight) * fontScale), null, null,
                    16646141);
            // The first argument is 8 when numericPassword is set and 1 otherwise. imeAction is
            // passed through unchanged.
            KeyboardSettings keyboardSettings = new KeyboardSettings(numericPassword ? 8 : 1, imeAction, 115);
            // The handler is rebuilt only when the onImeAction slot (0x380) reads 256, which means
            // changed, or on first composition.
            int imeInvalid = (dirty2 & 0x380) == 256 ? 1 : 0;
            Object imeHandler = composerImpl.rememberedValue();
            if (imeInvalid != 0 || imeHandler == empty) {
                imeHandler = new ImeActionHandler(2, onImeAction);
                composerImpl.updateRememberedValue(imeHandler);
            }
            Function1 imeCallback = (Function1) imeHandler;
            KeyboardCallbacks keyboardCallbacks = new KeyboardCallbacks(62, imeCallback);
            FieldColors fieldColors = FieldStyles.rememberColors(composerImpl);
            // The handler is rebuilt when any of three second-word slots reads changed. Otherwise
            // the remembered handler keeps the onValueChange and numericPassword it captured
            // earlier.
            int changeInvalid = ((dirty2 & 0xe) == 4 ? 1 : 0) | ((dirty2 & 0x70) == 32 ? 1 : 0)
                    | ((dirty2 & 0x1c00) == 2048 ? 1 : 0);
            Object changeHandler = composerImpl.rememberedValue();
            if (changeInvalid != 0 || changeHandler == empty) {
                changeHandler = new ValueChangeHandler(2, onValueChange, numericPassword);
                composerImpl.updateRememberedValue(changeHandler);
            }
            // The two trailing masks move this call's dirty slots into the field's parameter
            // slots, so the field can skip when text, enabled and the other forwarded inputs are
            // unchanged.
            InputField.render(text, (Function1) changeHandler, semanticsModifier, enabled, scaledStyle, placeholder,
                    trailingIcon, isError, null, keyboardSettings, keyboardCallbacks, true, 0, 0, null, fieldColors,
                    composerImpl, fieldDirty & 0x1c0e | fieldDirty >> 3 & 0x380000,
                    fieldDirty >> 18 & 0x380 | 0xc00000);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedStyle = textStyle;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // resolvedStyle is passed, so a restart replays with the style chosen above rather
            // than the caller's original argument.
            scope.updateScope(new FieldRestart(text, modifier, registrationError, enabled, backgroundColor, resolvedStyle,
                    fontScale, placeholder, trailingIcon, imeAction, numericPassword, onImeAction, onValueChange,
                    changed, changed1));
        }
    }

    /**
     * Emits a themed column: a divider on top, then a row with the news text on the left and, when
     * showImage is set, a thumbnail on the right. data is compared by instance, so an equal but
     * new object counts as changed.
     */
    public static final void MediaCard(int changed, NewsItemData data, Modifier modifier, Composer composer) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-578714498);
        int dirty = changed | (composerImpl.changedInstance(data) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changed(null) ? 256 : 128);
        // 0x93 covers the force bit and the "same" bit of the first three slots. The body is
        // skipped only when data, modifier and the third slot all read unchanged.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fullWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            CompositionLocal colorsLocal = LocalApTheme.LOCAL;
            Modifier backgroundModifier = FoundationModifiers.background(fullWidth,
                    ((ApThemeColors) composerImpl.consume(colorsLocal)).background, RectangleShapeKt.getRectangleShape());
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierFactory.materialize(backgroundModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerUtils.set(columnPolicy, composerImpl, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerUtils.set(columnLocals, composerImpl, setLocals);
            Integer integer = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerUtils.setCompositeKeyHash(composerImpl, integer, setKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerUtils.set(columnMaterialized, composerImpl, setModifier);
            CarouselBuilder.divider(null, 1, ((ApThemeColors) composerImpl.consume(colorsLocal)).divider, composerImpl,
                    48, 1);
            Modifier emptyModifier = Modifier.Companion;
            // The row is padded 8 at the top. The end padding of the text below varies by layout
            // type through spacingFor.
            Modifier rowModifier = LayoutModifiers.padding(emptyModifier, 0.0F, 8, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            int rowHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierFactory.materialize(rowModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, setMeasurePolicy);
            ComposerUtils.set(rowLocals, composerImpl, setLocals);
            ComposerUtils.setCompositeKeyHash(composerImpl, rowHashCode, setKeyHash);
            ComposerUtils.set(rowMaterialized, composerImpl, setModifier);
            if (!(1.0F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set gives the text whatever width remains after the
            // thumbnail has been measured, so a long title wraps instead of pushing the image off
            // the row.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            CompositionLocal dimensLocal = DimensionLocals.LOCAL;
            // dirty & 0xe passes data's changed bits unchanged as the first parameter slot of the
            // text call.
            NewsItemText.render(data,
                    LayoutModifiers.padding(weightModifier, 0.0F, 0.0F,
                    ((Dimens) composerImpl.consume(dimensLocal)).spacingFor(data.getLayoutType()), 0.0F, 11), null,
                    composerImpl, dirty & 0xe, 4);
            long thumbnailSize = ((Dimens) composerImpl.consume(dimensLocal)).thumbnailSize();
            // The two branches use different replace-group keys, so toggling showImage replaces
            // the image subtree instead of trying to reuse mismatched slots.
            if (data.showImage) {
                composerImpl.startReplaceGroup(-1330711427);
                MeasurePolicy imagePolicy = LayoutModifiers.measurePolicy(top, start, composerImpl, 0);
                int imageHashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                PersistentCompositionLocalMap imageLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier imageMaterialized = ComposedModifierFactory.materialize(emptyModifier, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(imagePolicy, composerImpl, setMeasurePolicy);
                ComposerUtils.set(imageLocals, composerImpl, setLocals);
                ComposerUtils.setCompositeKeyHash(composerImpl, imageHashCode, setKeyHash);
                ComposerUtils.set(imageMaterialized, composerImpl, setModifier);
                composerImpl.startReplaceGroup(913573223);
                composerImpl.endReplaceGroup();
                Modifier sizedModifier = LayoutModifiers.height(LayoutModifiers.width(emptyModifier,
                        DpSizes.width(thumbnailSize)), DpSizes.height(thumbnailSize));
                ApImage image = data.image;
                Float ratio;
                float aspectRatio;
                // A missing image or a missing ratio falls back to 1.5. The box is first sized to
                // thumbnailSize's width and height, and the aspect ratio is applied after that.
                if (image != null && (ratio = image.ratio()) != null) {
                    aspectRatio = ResultChecks.floatValue(ratio);
                } else {
                    aspectRatio = 1.5F;
                }
                Modifier imageModifier = LayoutModifiers.aspectRatio(sizedModifier, aspectRatio);
                ApImageView.render(DpSizes.width(thumbnailSize), DpSizes.height(thumbnailSize), data.image,
                        imageModifier, null, null, false, false, null,
                        ((Dimens) composerImpl.consume(dimensLocal)).imageShape(), false, null, composerImpl,
                        dirty << 18 & 0xe000000, 0, 7408);
                // Closes the image box node only on the showImage branch. The shared
                // endReplaceGroup and the two endNode calls below close the row and the column in
                // every case.
                composerImpl.endNode();
            } else {
                composerImpl.startReplaceGroup(-1333417634);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MediaCardRestart(data, modifier, changed));
        }
    }

    /**
     * Renders a subcomposed row whose content object receives an expanded state, the label, the
     * style, maxLines, the font scale and two callbacks. Bits of defaults mark omitted arguments:
     * 4 for label, 8 for enabled, 0x20 for textStyle, 0x40 for onChange and 0x80 for onToggle.
     * Omitted ones are filled in on the defaults path.
     */
    public static final void AnimatedToggleRow(AnnotatedText density, Modifier modifier, String label,
            boolean enabled, int maxLines, TextStyleSpec textStyle, Function1 onChange, Function1 onToggle,
            Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(927937390);
        int dirty = changed | (composerImpl.changed(density) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int labelDefault = defaults & 4;
        int dirty2;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty2 = dirty | 0x180;
            resolvedLabel = label;
        } else {
            resolvedLabel = label;
            dirty2 = dirty | (composerImpl.changed(label) ? 256 : 128);
        }
        int enabledDefault = defaults & 8;
        int dirty3;
        if (enabledDefault != 0) {
            dirty3 = dirty2 | 0xc00;
        } else {
            dirty3 = dirty2 | (composerImpl.changed(enabled) ? 2048 : 1024);
        }
        // The maxLines slot is forced to static, so changing maxLines alone does not make the body
        // run.
        int dirty4 = dirty3 | 0x6000;
        int styleFlag;
        TextStyleSpec resolvedStyle;
        if ((defaults & 0x20) == 0) {
            resolvedStyle = textStyle;
            if (composerImpl.changed(textStyle)) {
                styleFlag = 131072;
            } else {
                styleFlag = 65536;
            }
        } else {
            resolvedStyle = textStyle;
            styleFlag = 65536;
        }
        int dirty5 = dirty4 | styleFlag;
        int onChangeDefault = defaults & 0x40;
        int dirty6;
        Function1 resolvedOnChange;
        if (onChangeDefault != 0) {
            dirty6 = dirty5 | 0x180000;
            resolvedOnChange = onChange;
        } else {
            resolvedOnChange = onChange;
            dirty6 = dirty5 | (composerImpl.changedInstance(onChange) ? 1048576 : 524288);
        }
        int onToggleDefault = defaults & 0x80;
        int dirty7;
        Function1 resolvedOnToggle;
        if (onToggleDefault != 0) {
            dirty7 = dirty6 | 0xc00000;
            resolvedOnToggle = onToggle;
        } else {
            resolvedOnToggle = onToggle;
            dirty7 = dirty6 | (composerImpl.changedInstance(onToggle) ? 8388608 : 4194304);
        }
        boolean toggleChanged = true;
        int resolvedMaxLines;
        if (composerImpl.shouldExecute((dirty7 & 0x492493) != 4793490, dirty7 & 1)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // When earlier defaults still hold, only the style slot is cleared. Otherwise every
            // omitted argument is resolved: label becomes null, enabled false, the style comes
            // from typography, and each callback becomes a remembered no-op. maxLines is set to 2
            // even when the caller supplied it.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirty7 = (defaults & 0x20) != 0 ? dirty7 & ~0x70000 : dirty7;
            } else {
                if (labelDefault != 0) {
                    resolvedLabel = null;
                }
                if (enabledDefault != 0) {
                    enabled = false;
                }
                if ((defaults & 0x20) != 0) {
                    resolvedStyle = ((ApTypography) composerImpl.consume(TypographyLocals.TYPOGRAPHY)).labelStyle();
                    dirty7 &= ~0x70000;
                }
                if (onChangeDefault != 0) {
                    Object callback = composerImpl.rememberedValue();
                    if (callback == empty) {
                        callback = new NoOpCallback(14);
                        composerImpl.updateRememberedValue(callback);
                    }
                    resolvedOnChange = (Function1) callback;
                }
                if (onToggleDefault != 0) {
                    Object callback = composerImpl.rememberedValue();
                    if (callback == empty) {
                        callback = new NoOpCallback(15);
                        composerImpl.updateRememberedValue(callback);
                    }
                    resolvedOnToggle = (Function1) callback;
                }
                maxLines = 2;
            }
            composerImpl.endDefaults();
            // The expanded state is keyed on the text content. New content recreates it from the
            // current enabled value, while a recomposition with the same content keeps any toggled
            // value.
            boolean textChanged = composerImpl.changed(density.content);
            Object expandedState = composerImpl.rememberedValue();
            if (textChanged || expandedState == empty) {
                expandedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(enabled, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(expandedState);
            }
            MutableState expanded = (MutableState) expandedState;
            Float fontScale = FontScales.remember(composerImpl).second;
            Modifier backgroundModifier = FoundationModifiers.background(modifier,
                    ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).background, RectangleShapeKt.getRectangleShape());
            boolean textDirty = (dirty7 & 0xe) == 4;
            // The style term asks the composer again when the style slot is uncertain, and
            // otherwise trusts the slot. The content is rebuilt when the text, the expanded state,
            // either callback, the label or the font scale reads changed.
            boolean invalid = ((0x70000 & dirty7 ^ 0x30000) > 131072 && composerImpl.changed(resolvedStyle)
                    || (dirty7 & 0x30000) == 131072) | textDirty | composerImpl.changed(expanded)
                    | (0x380000 & dirty7) == 1048576 | (dirty7 & 0x380) == 256 | composerImpl.changed(fontScale)
                    | ((dirty7 & 0x1c00000) != 8388608 ? false : toggleChanged);
            Object content = composerImpl.rememberedValue();
            if (!invalid && content != empty) {
                resolvedMaxLines = maxLines;
            } else {
                // maxLines is captured here, so a content object reused from an earlier
                // composition keeps the maxLines it was built with.
                ToggleRowContent rowContent = new ToggleRowContent(resolvedMaxLines = maxLines, fontScale, density,
                        resolvedOnToggle, resolvedStyle, expanded, resolvedOnChange, resolvedLabel);
                composerImpl.updateRememberedValue(rowContent);
                content = rowContent;
            }
            SubcomposeLayouts.layout(backgroundModifier, (Function2) content, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedMaxLines = maxLines;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleRowRestart(density, modifier, resolvedLabel, enabled, resolvedMaxLines,
                    resolvedStyle, resolvedOnChange, resolvedOnToggle, changed, defaults));
        }
    }

    /**
     * Renders styled text, optionally on a background, through FieldStyles.styledText. Bits of
     * defaults mark omitted arguments: 1 modifier, 2 text, 4 content, 8 maxLines, 0x20 color, 0x80
     * selected, 0x100 transparent, 0x200 overflow, 0x400 colorFilter and 0x800 onClick. labelStyle
     * has no default and is always compared.
     */
    public static final void TextFieldWithLabel(Modifier modifier, String text, AnnotatedText contentScale,
            Integer maxLines, TextStyleSpec labelStyle, long color, float fontScale, boolean selected,
            boolean transparent, TextOverflowMode imeAction, BoxedColor colorFilter, Function1 onClick,
            Composer composer, int changed, int changed1, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1580188519);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        int textDefault = defaults & 2;
        int dirty2;
        String resolvedText;
        if (textDefault != 0) {
            dirty2 = dirty | 0x30;
            resolvedText = text;
        } else {
            resolvedText = text;
            dirty2 = dirty | (composerImpl.changed(text) ? 32 : 16);
        }
        int contentDefault = defaults & 4;
        int dirty3;
        AnnotatedText resolvedContent;
        if (contentDefault != 0) {
            dirty3 = dirty2 | 0x180;
            resolvedContent = contentScale;
        } else {
            resolvedContent = contentScale;
            dirty3 = dirty2 | (composerImpl.changed(contentScale) ? 256 : 128);
        }
        int maxLinesDefault = defaults & 8;
        if (maxLinesDefault != 0) {
            dirty3 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty3 |= composerImpl.changed(maxLines) ? 2048 : 1024;
        }
        int dirty4 = dirty3 | (composerImpl.changed(labelStyle) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirty4 |= (defaults & 0x20) == 0 && composerImpl.changed(color) ? 131072 : 65536;
        }
        int dirty5 = dirty4 | 0x80000;
        int selectedDefault = defaults & 0x80;
        if (selectedDefault != 0) {
            dirty5 = dirty4 | 0xc80000;
        } else if ((0xc00000 & changed) == 0) {
            dirty5 |= composerImpl.changed(selected) ? 8388608 : 4194304;
        }
        int transparentDefault = defaults & 0x100;
        if (transparentDefault != 0) {
            dirty5 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty5 |= composerImpl.changed(transparent) ? 67108864 : 33554432;
        }
        int overflowDefault = defaults & 0x200;
        int dirty6;
        if (overflowDefault != 0) {
            dirty6 = dirty5 | 0x30000000;
        } else {
            dirty6 = dirty5 | (composerImpl.changed(imeAction) ? 536870912 : 268435456);
        }
        int colorDefault = defaults & 0x400;
        int dirty1;
        if (colorDefault != 0) {
            dirty1 = 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(colorFilter) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int onClickDefault = defaults & 0x800;
        int dirty1b;
        if (onClickDefault != 0) {
            dirty1b = dirty1 | 0x30;
        } else {
            dirty1b = dirty1 | (composerImpl.changedInstance(onClick) ? 32 : 16);
        }
        Integer resolvedMaxLines;
        TextOverflowMode resolvedOverflow;
        BoxedColor resolvedColor;
        Function1 resolvedOnClick;
        if (composerImpl.shouldExecute((dirty6 & 0x12492493) != 306783378 || (dirty1b & 0x13) != 18, dirty6 & 1)) {
            composerImpl.startDefaults();
            int dirty7;
            // When earlier defaults still hold, all caller values are kept, and the color slot (if
            // defaulted) and the fontScale slot are cleared from the mask.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedOverflow = imeAction;
                dirty7 = ((defaults & 0x20) != 0 ? dirty6 & ~0x70000 : dirty6) & ~0x380000;
                resolvedMaxLines = maxLines;
                resolvedColor = colorFilter;
                resolvedOnClick = onClick;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if (textDefault != 0) {
                    resolvedText = "";
                }
                resolvedColor = null;
                if (contentDefault != 0) {
                    resolvedContent = null;
                }
                if (maxLinesDefault != 0) {
                    resolvedMaxLines = null;
                } else {
                    resolvedMaxLines = maxLines;
                }
                if ((defaults & 0x20) != 0) {
                    color = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).text;
                    dirty6 &= ~0x70000;
                }
                // fontScale is always reset to 1 on this path. Outside inspection mode the
                // remembered font scale replaces it when non-null. In inspection mode it stays 1,
                // and an empty replace group keeps the slot layout matching.
                boolean inspectionMode = (Boolean) composerImpl.consume(PlatformLocals.INSPECTION_MODE);
                fontScale = 1.0F;
                if (!inspectionMode) {
                    composerImpl.startReplaceGroup(-1739957189);
                    Float scale = FontScales.remember(composerImpl).first;
                    if (scale != null) {
                        fontScale = scale;
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-674562187);
                    composerImpl.endReplaceGroup();
                }
                dirty7 = dirty6 & ~0x380000;
                if (selectedDefault != 0) {
                    selected = false;
                }
                if (transparentDefault != 0) {
                    transparent = false;
                }
                if (overflowDefault != 0) {
                    resolvedOverflow = null;
                } else {
                    resolvedOverflow = imeAction;
                }
                if (colorDefault == 0) {
                    resolvedColor = colorFilter;
                }
                if (onClickDefault != 0) {
                    Object callback = composerImpl.rememberedValue();
                    if (callback == Composer.Companion.getEmpty()) {
                        callback = new IgnoreLayoutResult(6);
                        composerImpl.updateRememberedValue(callback);
                    }
                    resolvedOnClick = (Function1) callback;
                } else {
                    resolvedOnClick = onClick;
                }
            }
            composerImpl.endDefaults();
            // A selected label is drawn in the accent color and an unselected one in color. The
            // trailing mask tells copy which fields to keep from labelStyle.
            TextStyleSpec style = TextStyleSpec.copy(labelStyle, selected ? Palette.ACCENT : color, 0L, null, null, 0L,
                    0L, null, null, 16777214);
            long scaledSize = TextUnitMath.pack(8589934592L, fontScale);
            Modifier backgroundModifier;
            // Background choice: transparent draws none. A given colorFilter uses its value.
            // Otherwise a selected label gets the palette background and an unselected one gets
            // the theme background. Each branch has its own replace-group key.
            if (!transparent) {
                composerImpl.startReplaceGroup(-1739385332);
                long backgroundColor;
                if (resolvedColor == null) {
                    composerImpl.startReplaceGroup(-1739318806);
                    if (selected) {
                        composerImpl.startReplaceGroup(999828343);
                        composerImpl.endReplaceGroup();
                        backgroundColor = Palette.BACKGROUND;
                    } else {
                        composerImpl.startReplaceGroup(999829716);
                        backgroundColor = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).background;
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1857222965);
                    composerImpl.endReplaceGroup();
                    backgroundColor = resolvedColor.value;
                }
                backgroundModifier = FoundationModifiers.background(resolvedModifier, backgroundColor, RectangleShapeKt.getRectangleShape());
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1857217905);
                composerImpl.endReplaceGroup();
                backgroundModifier = resolvedModifier;
            }
            // The mask repacks dirty slots into styledText's order. For example, text's slot at
            // bits 4-6 is shifted right by 3 into bits 1-3, and onClick's slot at bits 4-6 of the
            // second word is shifted left by 18 into bits 22-24.
            FieldStyles.styledText(resolvedText, backgroundModifier, resolvedContent, resolvedMaxLines, style,
                    scaledSize, resolvedOverflow, resolvedOnClick, composerImpl,
                    dirty7 >> 3 & 0xe | dirty7 & 0x380 | dirty7 & 0x1c00 | dirty7 >> 9 & 0x380000
                    | 0x1c00000 & dirty1b << 18);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedOverflow = imeAction;
            resolvedOnClick = onClick;
            resolvedMaxLines = maxLines;
            resolvedColor = colorFilter;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart receives the resolved values, so a replay skips default resolution and
            // reuses the color and fontScale chosen on the first pass.
            scope.updateScope(new FieldRestart(resolvedModifier, resolvedText, resolvedContent, resolvedMaxLines,
                    labelStyle, color, fontScale, selected, transparent, resolvedOverflow, resolvedColor,
                    resolvedOnClick, changed, changed1, defaults));
        }
    }

    /**
     * Emits a centered column holding two link-styled texts. The deviceId text opens a URL action
     * built from the hosting activity and deviceId. The version text responds to a tap through a
     * remembered wrapper around onClick and to a long click through a remembered provider.
     */
    public static final void DeviceVersionButton(String deviceId, String version, Modifier modifier,
            Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(version, "version");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-743731825);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(deviceId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composerImpl.changed(version) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            dirty2 |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        int unchanged = 0;
        Modifier resolvedModifier;
        if (composerImpl.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            // The activity is looked up from the context composition local on every execution of
            // the body, and the URL action below is rebuilt whenever that instance changes.
            Activity activity = DisplayUtils.findActivity(
                    (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b));
            Modifier emptyModifier = Modifier.Companion;
            Modifier fullWidth = LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F);
            long background = Palette.BACKGROUND;
            Modifier paddedModifier = LayoutModifiers.padding(FoundationModifiers.background(fullWidth, background,
                    RectangleShapeKt.getRectangleShape()), 0.0F, 8, 1);
            Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(paddedModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(columnPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            boolean urlInvalid = composerImpl.changedInstance(activity) | (dirty2 & 0xe) == 4;
            Object urlAction = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (urlInvalid || urlAction == empty) {
                urlAction = new OpenUrlAction(activity, deviceId);
                composerImpl.updateRememberedValue(urlAction);
            }
            Modifier clickableModifier = FoundationModifiers.clickable(emptyModifier, false, null, null,
                    (Function0) urlAction, 15);
            CompositionLocal typographyLocal = TypographyLocals.TYPOGRAPHY;
            TextStyleSpec linkStyle = ((ApTypography) composerImpl.consume(typographyLocal)).linkStyle();
            long accent = Palette.ACCENT;
            // dirty2 << 3 & 0x70 moves deviceId's slot from bits 1-3 into the text call's slot for
            // its second parameter, so unchanged text lets that call skip.
            TextComposable.text(clickableModifier, deviceId, null, null, linkStyle, accent, 0.0F, false,
                    new BoxedColor(background), null, composerImpl, dirty2 << 3 & 0x70 | 0x30030000, 1484);
            int clickInvalid = (dirty2 & 0x1c00) == 2048 ? 1 : unchanged;
            Object versionAction = composerImpl.rememberedValue();
            if (clickInvalid != 0 || versionAction == empty) {
                versionAction = new ActionLambda(8, onClick);
                composerImpl.updateRememberedValue(versionAction);
            }
            Function0 versionClick = (Function0) versionAction;
            // Remembered with no keys, so the same long-click provider survives all recompositions
            // at this call site.
            Object longClick = composerImpl.rememberedValue();
            if (longClick == empty) {
                longClick = new IndexedProvider(8);
                composerImpl.updateRememberedValue(longClick);
            }
            // version's slot already occupies bits 4-6, so it is masked with 0x70 and passed
            // without a shift.
            TextComposable.text(FoundationModifiers.combinedClickable(versionClick, (Function0) longClick), version,
                    null, null, ((ApTypography) composerImpl.consume(typographyLocal)).linkStyle(), accent, 0.0F, false,
                    new BoxedColor(background), null, composerImpl, dirty2 & 0x70 | 0x30030000, 1484);
            composerImpl.endNode();
            resolvedModifier = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RowRestart(deviceId, version, resolvedModifier, onClick, changed, 5));
        }
    }

    /**
     * Emits a row sized to its tallest child. It starts with an optional live indicator and
     * spacer, then the title text. The row is clickable only when the URL is non-empty, and
     * emphasized switches to bold weight with a taller line height.
     */
    public static final void TitleCard(TitleData data, boolean selected, boolean emphasized, Modifier modifier,
            Function1 onItemClicked, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1138048206);
        int dirty = (composerImpl.changedInstance(data) ? 4 : 2) | changed | (composerImpl.changed(selected) ? 32 : 16)
                | (composerImpl.changed(emphasized) ? 256 : 128) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onItemClicked) ? 16384 : 8192;
        }
        Modifier resolvedModifier;
        // 0x2493 checks the force bit plus five slots against 0x2492. Modifier is forced to
        // static, so it never makes the body run.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Dimens dimens = (Dimens) composerImpl.consume(DimensionLocals.LOCAL);
            TextStyleSpec titleStyle = ((ApTypography) composerImpl.consume(TypographyLocals.TYPOGRAPHY)).titleStyle();
            IntrinsicSize size = IntrinsicSize.Max;
            Modifier emptyModifier = Modifier.Companion;
            Modifier heightModifier = LayoutModifiers.intrinsicHeight(emptyModifier, size);
            Modifier clickModifier;
            if (data.getUrl().length() > 0) {
                composerImpl.startReplaceGroup(-1552321137);
                // The click action is rebuilt when onItemClicked's slot reads changed or when data
                // is a new instance. Otherwise the remembered action keeps its captured values.
                boolean invalid = (0xe000 & dirty) == 16384 | composerImpl.changedInstance(data);
                Object clickAction = composerImpl.rememberedValue();
                if (invalid || clickAction == Composer.Companion.getEmpty()) {
                    clickAction = new ItemClickAction(onItemClicked, data, 2);
                    composerImpl.updateRememberedValue(clickAction);
                }
                clickModifier = FoundationModifiers.clickable(emptyModifier, false, null, null,
                        (Function0) clickAction, 15);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1552319914);
                composerImpl.endReplaceGroup();
                clickModifier = emptyModifier;
            }
            Modifier rowModifier = heightModifier.then(clickModifier);
            Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl,
                    48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            PersistentCompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(rowModifier, composerImpl);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(rowPolicy, composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(locals, composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerUtils.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerUtils.set(materialized, composerImpl, ComposeUiNode.Companion.getSetModifier());
            if (data.isLiveEvent()) {
                composerImpl.startReplaceGroup(708149840);
                LiveIndicator.render(null, composerImpl, 0);
                dimens.liveIndicatorSpacing();
                LayoutModifiers.spacer(LayoutModifiers.width(emptyModifier, Dimens.SMALL), composerImpl);
            } else {
                composerImpl.startReplaceGroup(706544536);
            }
            composerImpl.endReplaceGroup();
            resolvedModifier = emptyModifier;
            String title = data.getTitle();
            // When emphasized, the line height is 1.3 times the font size's numeric value, for
            // example 18 gives 23.4. Otherwise the style's own line height is kept.
            TextStyleSpec style = TextStyleSpec.copy(titleStyle, 0L, 0L,
                    emphasized ? FontWeights.BOLD : FontWeights.REGULAR, null, 0L,
                    emphasized ? TextUnitMath.pack(4294967296L, TextUnits.value(titleStyle.spanStyle.fontSize) * 1.3F)
                    : titleStyle.paragraphStyle.lineHeight, null, null, 16646139);
            // dirty << 18 & 0x1c00000 moves selected's slot from bits 4-6 into bits 22-24 of the
            // text call's mask.
            ResultChecks.text(title, null, null, 1, style, 0L, 0.0F, selected, false, false, null, null, composerImpl,
                    dirty << 18 & 0x1c00000 | 0x6000c00, 6, 6758);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleCardRestart(data, selected, emphasized, resolvedModifier, onItemClicked, changed));
        }
    }

    /**
     * Appends " (retention unit)" to label when retentions has key, unit passes the check, the
     * stored string passes the same check and it parses to zero or more. Example: "Ads", "30",
     * "days" gives "Ads (30 days)". A negative number returns label unchanged, and a non-numeric
     * string throws NumberFormatException to the caller.
     */
    public static String id(String label, String key, String unit, JSONObject retentions) {
        if (retentions.has(key) && !com.lansano.otpublishers.headless.Internal.a.q(unit)) {
            String retention = retentions.optString(key);
            if (!com.lansano.otpublishers.headless.Internal.a.q(retention)) {
                Intrinsics.checkNotNull(retention);
                if (Integer.parseInt(retention) >= 0) {
                    label = label + " (" + retention + " " + unit + ")";
                }
            }
        }
        return label;
    }

    /**
     * Writes header with value 1 and then one key per non-empty purpose. The key is the purpose's
     * name, or its full JSON when detailed. The value is 2 when not detailed, and 3 or 4 for
     * detailed unchecked or checked. Purposes that share a key overwrite each other. A
     * JSONException stops the loop, keeps the keys already written, and is logged with its text.
     */
    public static final void putVendorPurposes(JSONArray purposes, String header, JSONObject result, boolean checked,
            boolean detailed, JSONObject retentions, String unit) {
        try {
            if (purposes != null && purposes.length() > 0) {
                result.put(header, 1);
                int length = purposes.length();
                for (int index = 0; index < length; index++) {
                    JSONObject purpose = purposes.optJSONObject(index);
                    // A non-object element makes optJSONObject return null, and this check then
                    // throws an exception that the JSONException handler below does not catch.
                    Intrinsics.checkNotNull(purpose);
                    if (!JsonChecks.isEmpty(purpose)) {
                        String entry;
                        if (detailed) {
                            entry = purpose.toString();
                        } else {
                            entry = purpose.optString("name");
                        }
                        // The retention suffix is looked up by the purpose's id and applied to the
                        // name or to the JSON text alike.
                        if (retentions != null && purpose.has("id")) {
                            Intrinsics.checkNotNull(entry);
                            String string = purpose.getString("id");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            entry = id(entry, string, unit, retentions);
                        }
                        result.put(entry, detailed ? checked ? 4 : 3 : 2);
                    }
                }
            }
        } catch (JSONException e10) {
            OTLogger.h("OneTrust", "exception thrown while constructing vendor purpose data, err: " + e10);
        }
    }

    /**
     * Adds one key, built from two listContent fields around the retention value, mapped to 5.
     * This happens only when stdRetention passes the check and parses to zero or more. A missing
     * stdRetention makes getString throw JSONException to the caller.
     */
    public static final void putRetentionEntry(JSONObject vendorJsonObject, JSONObject result,
            com.lansano.otpublishers.headless.cmp.ui.datamodels.c listContent) throws JSONException {
        String string = vendorJsonObject.getString("stdRetention");
        if (!com.lansano.otpublishers.headless.Internal.a.q(string)) {
            Intrinsics.checkNotNull(string);
            if (Integer.parseInt(string) >= 0) {
                result.put(listContent.w + " (" + string + " " + listContent.l + ")", 5);
            }
        }
    }

    /**
     * Accepts the 2xx range, 200 inclusive to 300 exclusive: 204 gives true and 304 gives false.
     */
    public static boolean isSuccessful(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * The platform provider feeds both a device-info and an app-info provider for the file-backed
     * log store. logger is checked only after that store exists, so a null logger throws before
     * the manager is built.
     */
    public static final CacheManager createCacheManager(PlatformProvider platformProvider, FileStore fileStore,
            Logger logger) {
        DiagnosticsFactory.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(platformProvider, "platformProvider");
        Intrinsics.checkNotNullParameter(fileStore, "fileStore");
        FileLogStore fileLogStore = new FileLogStore(fileStore, new DeviceInfoProvider(platformProvider),
                new AppInfoProvider(platformProvider));
        Intrinsics.checkNotNullParameter(logger, "logger");
        return new CacheManager(fileLogStore, logger);
    }

    /**
     * Matcher.find(from) resets the matcher and searches from that index, so earlier calls on the
     * same matcher do not affect the result. The result object wraps the live matcher together
     * with input.
     */
    public static final MatchResult findMatchAt(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new MatchResult(matcher, input);
    }

    /**
     * Builds crash data whose details start from a builder seeded with the duration and two fixed
     * text pieces, followed by "top=" and the first frame, then "|onesignal=" and the first frame
     * whose class starts with the checked package prefix. An empty trace yields "unknown", and no
     * matching frame yields "none". The same details text serves as the message in the formatted
     * trace.
     */
    public static final CrashData createBackgroundBlockException(String message,
            StackTraceElement[] stackTraceElements, long durationMs) {
        StringBuilder builder = ToStringHelper.startBuilder(durationMs, "Background main-thread block for ", "ms | ");
        StackTraceElement topElement = ArraysKt.firstOrNull(stackTraceElements);
        String top;
        if (topElement == null || (top = topElement.toString()) == null) {
            top = "unknown";
        }
        int length = stackTraceElements.length;
        int index = 0;
        StackTraceElement oneSignalElement;
        while (true) {
            if (index >= length) {
                oneSignalElement = null;
                break;
            }
            oneSignalElement = stackTraceElements[index];
            String className = oneSignalElement.getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "getClassName(...)");
            if (StringsKt.startsWith(className, "com.onesignal", false)) {
                break;
            }
            index++;
        }
        String oneSignal;
        if (oneSignalElement == null || (oneSignal = oneSignalElement.toString()) == null) {
            oneSignal = "none";
        }
        String details = builder.append("top=" + top + "|onesignal=" + oneSignal).toString();
        return new CrashData(message, "BackgroundMainThreadBlockException", details,
                formatStackTrace("BackgroundMainThreadBlockException", details, stackTraceElements));
    }

    /**
     * Returns a boolean state that starts false and is remembered once, so the same object comes
     * back on every recomposition. A remembered collector tied to interactionSource is launched as
     * an effect keyed on that source, and collection restarts when the source changes.
     */
    public static final MutableState rememberValueState(PressSource interactionSource, Composer composer,
            int changed) {
        Composer composerImpl = (Composer) composer;
        Object stateValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (stateValue == empty) {
            stateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(stateValue);
        }
        MutableState state = (MutableState) stateValue;
        // The source slot is re-compared when uncertain and otherwise read from the slot. A
        // changed source rebuilds the collector around the same state object.
        int invalid = (changed & 0xe ^ 6) > 4 && composerImpl.changed(interactionSource) || (changed & 6) == 4 ? 1 : 0;
        Object collector = composerImpl.rememberedValue();
        if (invalid != 0 || collector == empty) {
            collector = new PressCollector(interactionSource, state, null, 0);
            composerImpl.updateRememberedValue(collector);
        }
        ComposerUtils.launchedEffect(interactionSource, composerImpl, (Function2) collector);
        return state;
    }

    /**
     * Produces text in the familiar throwable layout: "title: message", a line separator, then
     * "\tat frame" plus a separator for each element. An empty message drops ": ", so ("E", "",
     * one frame) gives "E", a separator, then "\tat frame" and a separator.
     */
    public static final String formatStackTrace(String title, String exceptionMessage, StackTraceElement[] stackTrace) {
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        String separator = System.lineSeparator();
        StringBuilder builder = ClassListReader.builderOf(title);
        if (exceptionMessage.length() > 0) {
            builder.append(": ");
            builder.append(exceptionMessage);
        }
        builder.append(separator);
        for (StackTraceElement stackTraceElement : stackTrace) {
            builder.append("\tat ");
            builder.append(stackTraceElement);
            builder.append(separator);
        }
        String string = builder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * Matches type/subtype at index 0 and lowercases both with Locale.ROOT, so results do not
     * depend on the device language. It then matches parameters one after another, each starting
     * right after the previous match. Names and values go into one flat array [name1, value1,
     * name2, ...], with names kept in their original case. The original string is also stored in
     * the result.
     */
    public static MediaType2 parseMediaType(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        MatchResult typeMatch = MediaType2.TYPE_SUBTYPE.findAt(0, str);
        if (typeMatch == null) {
            throw new IllegalArgumentException(MessageBuilder.wrap('"', "No subtype found for: \"", str));
        }
        String type = (String) ((GroupValues) typeMatch.getGroupValues()).get(1);
        Locale locale = Locale.ROOT;
        String lowerType = type.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerType, "toLowerCase(...)");
        String lowerSubtype = ((String) ((GroupValues) typeMatch.getGroupValues()).get(2)).toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerSubtype, "toLowerCase(...)");
        ArrayList parameters = new ArrayList<>();
        // The range end is inclusive, so parsing resumes at last + 1. Once that position reaches
        // the end of the string, the result is returned.
        int lastIndex = typeMatch.getRange().last;
        int parameterStart;
        while (true) {
            parameterStart = lastIndex + 1;
            if (parameterStart >= str.length()) {
                return new MediaType2(str, lowerType, lowerSubtype, (String[]) parameters.toArray(new String[0]));
            }
            MatchResult parameter = MediaType2.PARAMETER.findAt(parameterStart, str);
            if (parameter == null) {
                break;
            }
            MatchGroups groups = parameter.groups;
            MatchGroup nameGroup = groups.get(1);
            String value = null;
            String name;
            if (nameGroup != null) {
                name = nameGroup.value;
            } else {
                name = null;
            }
            // A match without a name group is consumed without storing anything, and parsing
            // continues after it.
            if (name == null) {
                lastIndex = parameter.getRange().last;
                continue;
            }
            MatchGroup tokenGroup = groups.get(2);
            if (tokenGroup != null) {
                value = tokenGroup.value;
            }
            // When the token group is absent, the quoted group must be present. Otherwise a token
            // wrapped in single quotes and longer than two characters has them stripped: "'utf-8'"
            // becomes "utf-8", while "''" is kept as is.
            if (value == null) {
                MatchGroup quotedGroup = groups.get(3);
                Intrinsics.checkNotNull(quotedGroup);
                value = quotedGroup.value;
            } else if (StringUtils.startsWith(value, '\'') && StringUtils.endsWith(value, '\'') && value.length() > 2) {
                value = value.substring(1, value.length() - 1);
                Intrinsics.checkNotNullExpressionValue(value, "substring(...)");
            }
            parameters.add(name);
            parameters.add(value);
            lastIndex = parameter.getRange().last;
        }
        // Reached when text remains but no parameter matches at the current position. The message
        // quotes the unparsed rest and the whole input.
        StringBuilder builder = new StringBuilder("Parameter is not formatted correctly: \"");
        String rest = str.substring(parameterStart);
        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
        String message = MessageBuilder.appendWithSuffix(builder.append(rest).append("\" for: \""), str, '"');
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Builds a 304 response marked as from cache. Without a cache entry it carries no body and
     * only the network headers. With one it carries the cached data and the network headers, plus
     * any cached headers whose names, compared case-insensitively, the network did not send.
     */
    public static CachedResponse buildNotModifiedResponse(QueuedItem queuedItem, long networkTimeMs, List headers) {
        CacheEntry cacheEntry = queuedItem.getCacheEntry();
        if (cacheEntry == null) {
            return new CachedResponse(304, null, true, networkTimeMs, headers);
        }
        TreeSet headerNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!headers.isEmpty()) {
            for (Header header : (List<Header>) headers) {
                headerNames.add(header.name);
            }
        }
        // cached headers are added only where the response has none of the same name
        ArrayList combined = new ArrayList<>(headers);
        // The full header list is preferred. The name-to-value map is used only when that list is
        // null; an empty but non-null list adds nothing and skips the map.
        List cachedHeaders = cacheEntry.allResponseHeaders;
        if (cachedHeaders != null) {
            if (!cachedHeaders.isEmpty()) {
                for (Header header : (List<Header>) cacheEntry.allResponseHeaders) {
                    if (!headerNames.contains(header.name)) {
                        combined.add(header);
                    }
                }
            }
        } else if (!cacheEntry.responseHeaders.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) cacheEntry.responseHeaders.entrySet()) {
                if (!headerNames.contains(entry.getKey())) {
                    combined.add(new Header((String) entry.getKey(), (String) entry.getValue()));
                }
            }
        }
        return new CachedResponse(304, cacheEntry.data, true, networkTimeMs, combined);
    }

    /**
     * API 34 and above uses the typed lookup. Below that, the untyped result is returned only if
     * it is an instance of clazz, so a missing key or a different type gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final void handleItemClick(Context context, ContentItem data, Function1 onHubClick,
            Function1 onListClick, Function0 onMostWatched) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        // Non-internal links are parsed and opened outside the in-app routing. A parse failure is
        // logged and the click does nothing. The title and query-type checks apply only to
        // internal links.
        if (!LinkClassifier.isInternalLink(data.getUrl())) {
            Uri uri;
            try {
                uri = Uri.parse(data.getUrl());
            } catch (Throwable th2) {
                LogTree tree = LogTree.FOREST;
                data.getUrl();
                Object[] args = new Object[0];
                tree.getClass();
                LogTree.logError(args);
                uri = null;
            }
            if (uri != null) {
                AppUtils.openUri(uri, context);
            }
            return;
        }
        // The title test comes before the query type, so an internal item titled "Most Watched
        // Videos" in any letter case always calls onMostWatched.
        String lowerCase = data.getTitle().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (lowerCase.equals("most watched videos")) {
            onMostWatched.invoke();
            return;
        }
        GraphqlQueryType graphqlQueryType = data.getGraphqlQueryType();
        // Case 1 of the switch map goes to the hub callback and cases 2 to 6 go to the list
        // callback. A null type or an unmapped constant only logs a warning.
        switch (graphqlQueryType == null ? -1
                : WhenMappings.$SwitchMap$com$torvalix$app$core$common$model$graphql$GraphqlQueryType[graphqlQueryType.ordinal()]) {
            case 1:
                {
                    onHubClick.invoke(data);
                    return;
                }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                {
                    onListClick.invoke(data);
                    return;
                }
            default:
                {
                    LogTree tree = LogTree.FOREST;
                    if (graphqlQueryType != null) {
                        graphqlQueryType.getValue();
                    }
                    Object[] args = new Object[0];
                    tree.getClass();
                    LogTree.logWarning(args);
                    return;
                }
        }
    }

    /**
     * Cancellations are ignored, since they are normal coroutine completion. If reporting itself
     * throws, that error is attached to the original as suppressed and the original goes to the
     * default coroutine handler instead.
     */
    public static final void handleCoroutineException(Throwable exception, CoroutineContext context) {
        if (exception instanceof CancellationException) {
            return;
        }
        try {
            ExceptionHandlers.report(exception);
            return;
        } catch (Throwable th2) {
            TextComposable.addSuppressed(exception, th2);
            CoroutineExceptionHandlerKt.handleCoroutineException(exception, context);
            return;
        }
    }

    /**
     * Copies the stream into a pooled output sized by size, using one buffer borrowed from the
     * pool, and returns the bytes at end of stream. The returned array is taken before the finally
     * block runs, so closing the output does not affect it.
     */
    public static byte[] readFully(InputStream inputStream, int size, ByteArrayPool byteArrayPool) throws IOException {
        PooledByteStream output = new PooledByteStream(byteArrayPool, size);
        byte[] buffer = null;
        try {
            buffer = byteArrayPool.getBuf(1024);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return output.toByteArray();
                }
                output.write(buffer, 0, read);
            }
        } finally {
            // Cleanup runs on success and on failure. A close error on the input is logged rather
            // than thrown, so a read error is not masked by it, and the buffer is returned before
            // the output is closed.
            try {
                inputStream.close();
            } catch (IOException e10) {
                CacheLog.error("Error occurred when closing InputStream");
            }
            byteArrayPool.returnBuf(buffer);
            output.close();
        }
    }

    /**
     * The mode only chooses the holder class. The two lighter holders get their initializer and
     * the not-yet-computed sentinel set directly, and any thread behavior comes from the chosen
     * class. An unknown mode throws NoWhenBranchMatchedException.
     */
    public static Lazy lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                return new LazyValue(initializer);
            case PUBLICATION:
                {
                    SafePublicationLazy publicationLazy = new SafePublicationLazy();
                    publicationLazy.initializer = initializer;
                    publicationLazy.value = uninitialized;
                    return publicationLazy;
                }
            case NONE:
                {
                    UnsafeLazy unsafeLazy = new UnsafeLazy();
                    unsafeLazy.initializer = initializer;
                    unsafeLazy.value = uninitialized;
                    return unsafeLazy;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same result as the SYNCHRONIZED branch of lazy, without the mode argument.
     */
    public static LazyValue lazySynchronized(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new LazyValue(initializer);
    }
}
