/*
 * Collects standalone helpers that screens and the serialization layer call directly: Bundle
 * writers, ByteBuffer slicing and copying, a length-prefixed field reader, location-priority
 * checks, screen-orientation mapping, packed size-constraint builders, serializer selection for
 * arbitrary values, and caller or resource name formatting for logs. The Jetpack Compose functions
 * each follow the restart-group pattern. Each computes per-parameter change bits, skips its body
 * when nothing differs, and registers a lambda that re-invokes it with the same arguments on
 * recomposition. Several of them emit layout nodes by hand through the ComposeUiNode setters.
 * serializerOf and serializerForCollection call each other recursively to build serializers for
 * nested lists, sets, maps and arrays, and hasDescriptor depends on the abstract getDescriptor.
 */
package net.sydalor.android.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.torvalix.app.core.common.model.image.ApImage;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.pageloader.b1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.e9.y0;
import net.sydalor.android.ui2.r0;
import net.sydalor.android.gr0.x;
import androidx.compose.ui.Modifier;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.j2.l2;
import net.sydalor.android.j2.o1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.l60.t1;
import net.sydalor.android.m2.t;
import net.sydalor.android.n2.j0;
import net.sydalor.android.n2.l1;
import net.sydalor.android.n2.m0;
import net.sydalor.android.callbacks5.w4;
import net.sydalor.android.o2.a0;
import net.sydalor.android.parcelcreators.z;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import net.sydalor.android.state3.x2;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.ww.i1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base that pairs a subclass-supplied descriptor and label setter with a large set of
 * static helpers; the static members need no instance, so only getDescriptor, setLabel, accepts
 * and hasDescriptor concern subclasses.
 */
public abstract class UiUtils {

    public UiUtils() {}

    /**
     * Offers a second constructor signature; the int argument is neither stored nor read.
     */
    public UiUtils(int ignored) {}

    /**
     * Stores the flag as the string "YES" or "NO" rather than a boolean, so readers must use
     * getString and compare text; getBoolean on the same key returns its default instead of this
     * value.
     */
    public static final void putYesNo(Bundle bundle, String key, boolean value) {
        bundle.putString(key, value ? "YES" : "NO");
    }

    /**
     * Writes nothing for null or empty values, so an existing entry under key is left as it was
     * rather than cleared. Note that the key comes before the bundle in the parameter order.
     */
    public static final void putNonEmptyString(String key, Bundle bundle, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        bundle.putString(key, value);
    }

    /**
     * Prefers a serializer built from the full type when that type carries a non-empty k() list,
     * and falls back to a serializer looked up by the class alone.
     */
    public static final kotlinx.serialization.KSerializer serializerFor(com.lansano.otpublishers.headless.UI.DataModels.j module,
            net.sydalor.android.aq0.a typeInfo) {
        net.sydalor.android.gr0.d kClass = typeInfo.a;
        x kType = typeInfo.c;
        if (kType != null) {
            kotlinx.serialization.KSerializer typeSerializer;
            // Only types with a non-empty k() list are tried with cr0.a.A; a null result from that
            // call also falls through to the class-based path below.
            if (kType.k().isEmpty()) {
                typeSerializer = null;
            } else {
                typeSerializer = net.sydalor.android.cr0.a.A(module, kType, false);
            }
            if (typeSerializer != null) {
                return typeSerializer;
            }
        }
        // Reached when there is no type, when the type's k() list is empty, or when A returned
        // null.
        com.lansano.otpublishers.headless.UI.DataModels.j.t(module, kClass);
        kotlinx.serialization.KSerializer classSerializer = net.sydalor.android.bx.d.W(kClass);
        // Wraps the class serializer when the type's d() is true, using the same h.U call that
        // serializerOf applies to a null value; without a type, no wrapping happens.
        if (kType != null && kType.d()) {
            classSerializer = h.U(classSerializer);
        }
        return classSerializer;
    }

    /**
     * Returns a view of length bytes starting at absolute index offset that shares content with
     * buffer. Working on a duplicate leaves the caller's position and limit untouched. offset must
     * not exceed the source's current limit, or position() throws, and offset + length must not
     * exceed its capacity. Example: offset 4 and length 10 yield a slice whose index 0 is source
     * byte 4 and whose limit is 10.
     */
    public static final ByteBuffer sliceBuffer(ByteBuffer buffer, int offset, int length) {
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.position(offset);
        duplicate.limit(offset + length);
        ByteBuffer slice = duplicate.slice();
        slice.getClass();
        return slice;
    }

    // Each entry starts with a header byte: bits 3-6 hold the type, bit 2 marks an extra byte to skip,
    // bit 1 marks a varint length; without it the entry runs to the end of the buffer.
    public static ArrayList readProtoFields(ByteBuffer buffer) {
        // Parsing uses a read-only view, so moving through entries never shifts the caller's
        // position and payloads cannot be written. Example: bytes 1A 05 followed by five bytes.
        // Header 0x1A gives type (0x1A >> 3) & 0xf = 3, bit 2 is clear and bit 1 is set, so the
        // next byte 05 is a varint length of 5 and the following five bytes become the payload.
        ByteBuffer readOnly = buffer.asReadOnlyBuffer();
        ArrayList list = new ArrayList<>();
        while (readOnly.hasRemaining()) {
            int type;
            int length;
            try {
                // Headers are signed bytes, and the shift sign-extends values above 0x7f, but the
                // 0xf mask keeps only four bits, so type is always 0 to 15.
                byte header = readOnly.get();
                type = header >> 3 & 0xf;
                if ((header >> 2 & 1) != 0) {
                    readOnly.get();
                }
                if ((header >> 1 & 1) != 0) {
                    length = 0;
                    // Each length byte contributes its low seven bits, least significant group
                    // first, and a clear top bit ends the length; at most eight bytes are read.
                    // Example: 0x96 0x01 gives 0x16 | (0x01 << 7) = 22 + 128 = 150.
                    for (int index = 0; index < 8; index++) {
                        byte next = readOnly.get();
                        length |= (next & 0x7f) << index * 7;
                        if ((next & 0x80) == 0) {
                            break;
                        }
                    }
                } else {
                    // Without the length flag the entry takes every remaining byte, so it is
                    // necessarily the last entry returned.
                    length = readOnly.remaining();
                }
            } catch (BufferUnderflowException e) {
                // Running out of bytes inside a header or a length ends parsing quietly and
                // returns the entries completed so far; the partial entry is dropped.
                return list;
            }
            // A declared length that reaches past the limit also stops parsing, keeping earlier
            // entries and discarding this one and everything after it.
            if (readOnly.position() + length > readOnly.limit()) {
                break;
            }
            // The payload view starts at the current position, just after the header and length
            // bytes, and its limit covers exactly length bytes; the reader then jumps past those
            // bytes to the next header.
            ByteBuffer payload = readOnly.duplicate();
            ((Buffer) payload).limit(readOnly.position() + length);
            list.add(new net.sydalor.android.la.p(type, payload));
            ((Buffer) readOnly).position(readOnly.position() + length);
        }
        return list;
    }

    /**
     * Accepts exactly the four values that priorityName can name: 100, 102, 104 and 105. The
     * validity flag, the message template and the boxed value are handed together to z.c.
     */
    public static void checkPriority(int priority) {
        boolean valid = true;
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            valid = false;
        }
        z.c(valid, "priority %d must be a Priority.PRIORITY_* constant", Integer.valueOf(priority));
    }

    /**
     * Maps each accepted priority to its constant name. Any other value throws
     * IllegalArgumentException with no message.
     */
    public static String priorityName(int priority) {
        if (priority == 100) {
            return "HIGH_ACCURACY";
        }
        if (priority == 102) {
            return "BALANCED_POWER_ACCURACY";
        }
        if (priority == 104) {
            return "LOW_POWER";
        }
        if (priority == 105) {
            return "PASSIVE";
        }
        throw new IllegalArgumentException();
    }

    /**
     * Draws a clickable full-width row. The row holds an optional image and a column with the
     * headline and, when present, a trimmed description. Tapping anywhere on the row runs the
     * remembered handler built from onClick and item.
     */
    public static final void AddItemCard(net.sydalor.android.content.NewsItemData item, kotlin.jvm.functions.Function1 onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1111188562);
        // Each parameter owns a bit slot in dirty: 4 or 32 mean the argument differs from the
        // previous composition, and 2 or 16 mean it is the same. Example: item and onClick both
        // unchanged give 2 | 16 = 18, so (dirty & 0x13) == 18 and the body is skipped unless bit 0
        // forces a run.
        int dirty = changed | (composerImpl.changedInstance(item) ? 4 : 2);
        // onClick is compared only when the caller has not already reported its state in bits
        // 0x30.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ProvidableCompositionLocal themeLocal = net.sydalor.android.xn.b.a;
            long imageSize = ((net.sydalor.android.xn.a) composerImpl.consume(themeLocal)).I();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            Modifier fillWidth = LayoutModifiers.fillMaxWidth(base, 1.0F);
            // The click handler is rebuilt when onClick is reported changed (slot value 32) or
            // item is a different instance, so the handler always captures the current item and
            // callback.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changedInstance(item);
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid || clickHandler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickHandler = new net.sydalor.android.dm.f(onClick, item, 5);
                composerImpl.updateRememberedValue(clickHandler);
            }
            Modifier clickable = net.sydalor.android.b2.p.k(fillWidth, false, null, null,
                    (kotlin.jvm.functions.Function0) clickHandler, 15);
            // Both padding values come from yn.a fields. spacing is passed as the second padding
            // value and is used again as the width of the spacer after the image.
            float horizontalPadding = net.sydalor.android.yn.a.g;
            float spacing = net.sydalor.android.yn.a.f;
            Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(clickable, horizontalPadding, spacing);
            // The row node is emitted by hand. The code takes the measure policy, the composite
            // key hash and the current locals, and materializes the modifier. It then creates a
            // node on first insertion or reuses the existing one, and applies the four setters in
            // this order. The same sequence repeats below for the inner column.
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocals);
            Integer keyValue = compositeKey;
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyValue, setKey);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(rowModifier, composerImpl, setModifier);
            ApImage apImage = item.apImage;
            // The two replace groups use different keys, so the slot table can tell the
            // image-present layout from the image-absent one and drop the other branch's slots
            // when item.apImage switches between null and non-null.
            if (apImage == null) {
                composerImpl.startReplaceGroup(125367243);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(125367244);
                // The theme's packed I() value is split twice. f6.h.b feeds the width modifier and
                // the image call's first size argument, and f6.h.a feeds the height and the
                // second. The theme is consumed again for the N() value passed to the image.
                Modifier imageModifier = LayoutModifiers.height(LayoutModifiers.width(base, net.sydalor.android.f6.h.b(imageSize)),
                        net.sydalor.android.f6.h.a(imageSize));
                net.sydalor.android.il.g.b(net.sydalor.android.f6.h.b(imageSize), net.sydalor.android.f6.h.a(imageSize),
                        apImage, imageModifier, null, null, false, false, null,
                        ((net.sydalor.android.xn.a) composerImpl.consume(themeLocal)).N(), false, null, composerImpl, 0, 0,
                        7664);
                net.sydalor.android.layout.LayoutModifiers.spacer(LayoutModifiers.width(base, spacing), composerImpl);
                composerImpl.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the text column take all the width left after the
            // image and spacer.
            androidx.compose.foundation.layout.LayoutWeightElement weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(weight, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            net.sydalor.android.state3.ComposerUtils.set(columnLocalMap, composerImpl, setLocals);
            ComposerUtils.setCompositeKeyHash(composerImpl, columnKey, setKey);
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl, setModifier);
            String headline = item.headline;
            ProvidableCompositionLocal typographyLocal = net.sydalor.android.eo.b.a;
            TextStyle headlineStyle = ((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).k();
            String description = null;
            net.sydalor.android.ix0.b.b(null, headline, null, headlineStyle, 0L, 0.0F, false, null, false, null, null,
                    composerImpl, 0, 0, 4077);
            // Only a description that is non-blank after trimming is shown, and the trimmed form
            // is what gets displayed. Null, empty or whitespace-only text leaves description null
            // and skips both the spacer and the second text.
            String rawDescription = item.description;
            if (rawDescription != null) {
                String trimmed = kotlin.text.StringsKt.trim(rawDescription).toString();
                if (trimmed != null && trimmed.length() > 0) {
                    description = trimmed;
                }
            }
            if (description == null) {
                composerImpl.startReplaceGroup(-1091246455);
            } else {
                composerImpl.startReplaceGroup(-1091246454);
                net.sydalor.android.layout.LayoutModifiers.spacer(LayoutModifiers.height(base, net.sydalor.android.yn.a.e), composerImpl);
                // The description is passed through hk.c.b together with the d() style before
                // display, and the same d() style is also given as the text style.
                net.sydalor.android.ix0.b.b(null, null,
                        net.sydalor.android.hk.c.b(description,
                                ((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).d(), composerImpl),
                        ((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).d(), 0L, 0.0F, false, null, false,
                        null, null, composerImpl, 0, 0, 4075);
            }
            // One endReplaceGroup closes whichever description group was opened; the two endNode
            // calls then close the column and the row, innermost first.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, the stored lambda calls this function again with the original
        // item, onClick and changed bits, so recomposition can restart here alone.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.hk.a(item, onClick, changed, 1));
        }
    }

    /**
     * Builds a vertically scrolling lazy layout from state and content. It remembers an item
     * provider, a semantics object, a coroutine scope and a measure policy, and each is rebuilt
     * only when the inputs it captures change. These are then passed, with the assembled modifier
     * chain, to n2.m.a.
     */
    public static final void ScrollableColumn(Modifier modifier, net.sydalor.android.m2.r state,
            net.sydalor.android.m2.c itemPlacement, o1 contentPadding, r0 flingBehavior, boolean userScrollEnabled,
            net.sydalor.android.b2.k overscrollEffect, net.sydalor.android.j2.h verticalArrangement,
            net.sydalor.android.j2.f horizontalAlignment, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int changed1) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(708740370);
        int dirty;
        // Each parameter has a three-bit slot: 4 << (3 * slot) means changed and 2 << (3 * slot)
        // means unchanged. Two slots are filled from the constants false and true instead of
        // parameters, so after the first composition they compare equal.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // itemPlacement is compared by equality, or by instance when the caller sets bit
            // 0x200.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(itemPlacement) : composerImpl.changedInstance(itemPlacement)) ? 256
                    : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(flingBehavior) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(userScrollEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(overscrollEffect) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changed(horizontalAlignment) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // 0x12492493 keeps the unchanged bit of each of the ten slots plus bit 0, and 306783378
        // (0x12492492) is the value when every slot reads unchanged. The body runs if any argument
        // differs, if content differs in dirty1, or if bit 0 forces it.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composerImpl.W();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.r();
            int shifted = dirty >> 3;
            int stateBits = shifted & 0xe;
            int providerBits = stateBits | dirty1 & 0x70;
            // rememberUpdatedState keeps the newest content lambda in one state object, so the
            // derived states below read the latest content without the provider being rebuilt each
            // time content changes.
            MutableState latestContent = ((androidx.compose.runtime.MutableState) androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(content, composerImpl, 0));
            // The provider is rebuilt only when state changes or when nothing is remembered yet;
            // dirty >> 3 moved state's slot to slot 0. If the caller's bits are inconclusive,
            // changed(state) decides, and a slot already marked 4 counts as changed directly.
            // Content's bits are copied into providerBits but are not tested here.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composerImpl.changed(state) || (providerBits & 6) == 4
                    ? 1 : 0;
            Object providerValue = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (providerChanged != 0 || providerValue == empty) {
                Class<State> stateClass = State.class;
                androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.referentialEqualityPolicy();
                // Both derived states use referential equality: the first reads the latest
                // content, and the second combines it with state. The remembered value wraps
                // providerState's value property as a reference naming getValue.
                State contentState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(policy,
                        new net.sydalor.android.bm.c(latestContent, 14));
                State providerState = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(policy,
                        new net.sydalor.android.lk0.c(4, contentState, state));
                providerValue = new net.sydalor.android.fu0.i(0, 2, stateClass, providerState, "value",
                        "getValue()Ljava/lang/Object;");
                composerImpl.updateRememberedValue(providerValue);
            }
            net.sydalor.android.gr0.r itemProvider = (net.sydalor.android.gr0.r) providerValue;
            // Semantics depend on state and on the constant-false slot, which >> 9 moves down from
            // bits 0x6000. After the first composition, only a change of state rebuilds them.
            int semanticsBits = stateBits | dirty >> 9 & 0x70;
            int semanticsChanged = ((semanticsBits & 0xe ^ 6) > 4 && composerImpl.changed(state)
                    || (semanticsBits & 6) == 4 ? 1 : 0)
                    | ((semanticsBits & 0x70 ^ 0x30) > 32 && composerImpl.changed(false) || (semanticsBits & 0x30) == 32
                            ? 1 : 0);
            Object semanticsValue = composerImpl.rememberedValue();
            if (semanticsChanged != 0 || semanticsValue == empty) {
                semanticsValue = new t(state);
                composerImpl.updateRememberedValue(semanticsValue);
            }
            t semantics = (t) semanticsValue;
            // The coroutine scope is created once and kept for this call site in the composition;
            // no dirty bit invalidates it.
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = net.sydalor.android.state3.ComposerUtils.createCompositionScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            net.sydalor.android.p4.x graphicsContext = (net.sydalor.android.p4.x) composerImpl.consume(CompositionLocalsKt.getLocalGraphicsContext());
            // A prefetch strategy is supplied only when the CompositionLocalsKt.getLocalProvidableScrollCaptureInProgress() local is false.
            m0 prefetchStrategy = !((Boolean) composerImpl.consume(CompositionLocalsKt.getLocalProvidableScrollCaptureInProgress())).booleanValue() ? l1.a : null;
            // policyBits repacks the slots the measure policy depends on. dirty's slots 1 to 5
            // stay in place, horizontalAlignment's slot from dirty1 moves up to 0x380000, and
            // verticalArrangement's slot moves down to 0x1c00000.
            int policyBits = dirty & 0x7fff0 | dirty1 << 18 & 0x380000 | dirty >> 6 & 0x1c00000;
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composerImpl.changed(state)
                    || (policyBits & 0x30) == 32;
            boolean layoutChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composerImpl.changed(itemPlacement)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(contentPadding)
                            || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composerImpl.changed(false)
                            || (policyBits & 0x6000) == 16384)
                    | ((0x70000 & policyBits ^ 0x30000) > 131072 && composerImpl.changed(true)
                            || (policyBits & 0x30000) == 131072)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composerImpl.changed(horizontalAlignment)
                            || (policyBits & 0x180000) == 1048576);
            // The graphics context read from the composition local is compared on every run, so
            // switching it also rebuilds the measure policy.
            boolean policyChanged = ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608
                    && composerImpl.changed(verticalArrangement) || (policyBits & 0xc00000) == 8388608) | layoutChanged
                    | composerImpl.changed(graphicsContext);
            Object measureValue = composerImpl.rememberedValue();
            // The remembered m2.l is built from state, contentPadding, the item provider,
            // itemPlacement, both arrangement parameters, the coroutine scope, the graphics
            // context and the optional prefetch strategy. It is then used as the j0 measure
            // policy.
            if (policyChanged || measureValue == empty) {
                measureValue = new net.sydalor.android.m2.l(state, contentPadding, itemProvider, itemPlacement,
                        verticalArrangement, horizontalAlignment, coroutineScope, graphicsContext, prefetchStrategy);
                composerImpl.updateRememberedValue(measureValue);
            }
            j0 measurePolicy = (j0) measureValue;
            Orientation orientation = Orientation.Vertical;
            Modifier scrollModifier;
            // With user scroll disabled, the empty Modifier stands in for the remembered
            // connection. The empty replace group keeps slot positions consistent when
            // userScrollEnabled toggles.
            if (userScrollEnabled) {
                composerImpl.startReplaceGroup(27281635);
                // The connection object is keyed only on state: its slot bits arrive via shifted,
                // and changed(state) is consulted only when those bits are inconclusive.
                int scrollChanged = ((stateBits ^ 6) <= 4 || !composerImpl.changed(state)) && (shifted & 6) != 4 ? 0 : 1;
                Object connection = composerImpl.rememberedValue();
                if (scrollChanged != 0 || connection == empty) {
                    connection = new net.sydalor.android.m2.d(state);
                    composerImpl.updateRememberedValue(connection);
                }
                scrollModifier = net.sydalor.android.n2.m.j((net.sydalor.android.m2.d) connection, state.n,
                        orientation);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(27577840);
                composerImpl.endReplaceGroup();
                scrollModifier = androidx.compose.ui.Modifier.Companion;
            }
            // The modifier chain is applied in this order: the caller's modifier, state.k,
            // state.l, the n2.m.k semantics layer, the scroll modifier, state.m_2.k, then b2.p.s
            // with overscroll, fling and state.f. state.o and the measure policy go to n2.m.a
            // alongside the item provider.
            net.sydalor.android.n2.m.a(itemProvider,
                    net.sydalor.android.b2.p.s(net.sydalor.android.n2.m.k(modifier.p(state.k).p(state.l), itemProvider,
                            semantics, orientation, userScrollEnabled).p(scrollModifier).p(state.m_2.k), state,
                            orientation, overscrollEffect, userScrollEnabled, flingBehavior, state.f, null),
                    state.o, measurePolicy, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.m2.j(modifier, state, itemPlacement, contentPadding, flingBehavior,
                    userScrollEnabled, overscrollEffect, verticalArrangement, horizontalAlignment, content, changed,
                    changed1));
        }
    }

    /**
     * Renders label in upper case inside a full-width padded column with a background and shape,
     * preceded by the y0.f element. Only label takes part in change tracking, because 0x1b0 sets
     * the modifier and enabled slots to the static value.
     */
    public static final void UpperCaseLabel(int changed, String label, Modifier modifier, androidx.compose.runtime.Composer composer,
            boolean enabled) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1014067221);
        // With those slots fixed, (dirty & 0x93) equals 146 exactly when label is unchanged and
        // bit 0 is clear, so only a new label or a forced run redraws.
        int dirty = ((changed & 6) == 0 ? changed | (composerImpl.changed(label) ? 4 : 2) : changed) | 0x1b0;
        Modifier resultModifier;
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long background = net.sydalor.android.vn.e.m;
            Shape shape = net.sydalor.android.p4.z.b_3;
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            // The padding values passed are 20, 16, 20 and 0; the text below adds 12 more through
            // its own padding.
            float horizontal = 20;
            Modifier padded = net.sydalor.android.layout.LayoutModifiers.padding(LayoutModifiers.fillMaxWidth(net.sydalor.android.b2.p.e(base, background, shape), 1.0F),
                    horizontal, 16, horizontal, 0.0F, 8);
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(padded, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, compositeKey, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            y0.f(null, true, true, composerImpl, 432, 1);
            Modifier textModifier = net.sydalor.android.layout.LayoutModifiers.padding(base, 0.0F, 12, 1);
            // Locale.ROOT keeps the upper-casing independent of the device language, so, for
            // example, "i" does not become a dotted capital under a Turkish locale.
            String upperCase = label.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            t1.g(textModifier, upperCase, null, null,
                    ((net.sydalor.android.eo.a) composerImpl.consume(net.sydalor.android.eo.b.a)).N(), 0L, 0.0F, true, false,
                    null, null, null, composerImpl, 12582918, 0, 3948);
            composerImpl.endNode();
            enabled = true;
            resultModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.g3.f(label, resultModifier, enabled, changed));
        }
    }

    /**
     * Shows a translucent full-width bar with an offline message and an optional last-updated
     * line, refreshed by a job in the view model's scope. When updatesAvailable is set, it also
     * shows a clickable refresh label that calls onRetry.
     */
    public static final void OfflineNotice(long lastUpdated, boolean updatesAvailable, Modifier modifier,
            net.sydalor.android.ik.b viewModel, kotlin.jvm.functions.Function0 onRetry, androidx.compose.runtime.Composer composer,
            int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1690514940);
        // modifier and viewModel are not compared, and the constant 0x580 fills their slots. The
        // skip test (dirty & 0x2493) == 9362 therefore depends only on lastUpdated,
        // updatesAvailable, onRetry and bit 0.
        int dirty = changed | (composerImpl.f(lastUpdated) ? 4 : 2) | (composerImpl.changed(updatesAvailable) ? 32 : 16)
                | 0x580 | (composerImpl.changedInstance(onRetry) ? 16384 : 8192);
        Modifier resultModifier;
        net.sydalor.android.ik.b resultViewModel;
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composerImpl.W();
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            int dirtyDefaults;
            // When bit 0 of changed is set and B() returns false, the caller's viewModel and
            // modifier are kept. Otherwise resultModifier is the plain Modifier, and the view
            // model is resolved from the nearest ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.skipToGroupEnd();
                resultViewModel = viewModel;
                dirtyDefaults = dirty & ~0x1c00;
                resultModifier = modifier;
            } else {
                net.sydalor.android.v9.k1 owner = net.sydalor.android.z9.a.a(composerImpl);
                if (owner == null) {
                    // Without an owner there is nowhere to hold the view model, so composition
                    // fails here with IllegalStateException.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                net.sydalor.android.vo0.f koinScope = net.sydalor.android.e20.d.A(owner, composerImpl);
                // Owners that also implement v9.k supply their own creation extras; all others get
                // y9.a.b.
                net.sydalor.android.y9.c extras = owner instanceof net.sydalor.android.v9.k
                        ? ((net.sydalor.android.v9.k) owner).getDefaultViewModelCreationExtras()
                        : net.sydalor.android.y9.a.b;
                resultViewModel = (net.sydalor.android.ik.b) net.sydalor.android.bx.d.b0(
                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(net.sydalor.android.ik.b.class), owner, koinScope, extras,
                        composerImpl);
                dirtyDefaults = dirty & ~0x1c00;
                resultModifier = base;
            }
            composerImpl.r();
            Modifier container = net.sydalor.android.layout.LayoutModifiers.padding(net.sydalor.android.b2.p.e(LayoutModifiers.fillMaxWidth(resultModifier, 1.0F),
                    net.sydalor.android.p4.r.b(net.sydalor.android.vn.e.h, 0.8F), net.sydalor.android.p4.z.b_3),
                    net.sydalor.android.yn.a.f);
            MeasurePolicy rowPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.f, androidx.compose.ui.Alignment.Companion.getTop(), composerImpl, 6);
            int compositeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(container, composerImpl);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            net.sydalor.android.state3.ComposerUtils.set(rowPolicy, composerImpl, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            net.sydalor.android.state3.ComposerUtils.set(localMap, composerImpl, setLocals);
            Integer keyValue = compositeKey;
            kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            net.sydalor.android.state3.ComposerUtils.setCompositeKeyHash(composerImpl, keyValue, setKey);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            net.sydalor.android.state3.ComposerUtils.set(rowModifier, composerImpl, setModifier);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            Object lastUpdatedValue = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The formatted last-updated text is computed once, from the first lastUpdated and
            // context. It is then kept in a mutable state that is also handed to the ik.a refresh
            // callback. A later lastUpdated does not reset it here.
            if (lastUpdatedValue == empty) {
                lastUpdatedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(
                        net.sydalor.android.zz.s.u(lastUpdated, context, false, 2), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(lastUpdatedValue);
            }
            MutableState lastUpdatedText = (MutableState) lastUpdatedValue;
            // The refresh callback is rebuilt when lastUpdated differs (slot value 4) or when the
            // context instance changes.
            boolean refreshChanged = (dirtyDefaults & 0xe) == 4 | composerImpl.changedInstance(context);
            Object refreshValue = composerImpl.rememberedValue();
            if (refreshChanged || refreshValue == empty) {
                refreshValue = new net.sydalor.android.ik.a(lastUpdated, context, lastUpdatedText);
                composerImpl.updateRememberedValue(refreshValue);
            }
            kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) refreshValue;
            resultViewModel.getClass();
            Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
            // A new refresh job is launched whenever the callback or the view model changes. The
            // previous Job is cancelled first, so at most one job from this call site runs in the
            // view model's scope.
            boolean jobChanged = refreshChanged | composerImpl.changedInstance(resultViewModel);
            Object refreshJob = composerImpl.rememberedValue();
            if (jobChanged || refreshJob == empty) {
                if (refreshJob instanceof kotlinx.coroutines.Job) {
                    ((kotlinx.coroutines.Job) refreshJob).cancel((java.util.concurrent.CancellationException) null);
                }
                refreshJob = BuildersKt.launch(LifecycleOwners.getViewModelScope(resultViewModel), null, null, new b1(onRefresh, null, 21), 3);
                composerImpl.updateRememberedValue(refreshJob);
            }
            net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
            Object[] args = new Object[0];
            logger.getClass();
            net.sydalor.android.logging.LogTree.e(args);
            if (!(1.0F > 0.0)) {
                net.sydalor.android.k2.a.a("invalid weight; must be greater than zero");
            }
            Modifier weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            // When updatesAvailable is set, a yn.a.e padding is added in the third position,
            // separating the column from the refresh label that follows it in the row.
            Modifier columnOuter = updatesAvailable
                    ? net.sydalor.android.layout.LayoutModifiers.padding(weight, 0.0F, 0.0F, net.sydalor.android.yn.a.e, 0.0F, 11) : weight;
            MeasurePolicy columnPolicy = LayoutModifiers.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 0);
            int columnKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = net.sydalor.android.ui.ComposedModifierFactory.materialize(columnOuter, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            net.sydalor.android.state3.ComposerUtils.set(columnPolicy, composerImpl, setPolicy);
            net.sydalor.android.state3.ComposerUtils.set(columnLocalMap, composerImpl, setLocals);
            ComposerUtils.setCompositeKeyHash(composerImpl, columnKey, setKey);
            net.sydalor.android.state3.ComposerUtils.set(columnModifier, composerImpl, setModifier);
            Modifier noticeModifier = net.sydalor.android.layout.LayoutModifiers.padding(base, 0.0F, 0.0F, 0.0F, net.sydalor.android.yn.a.d, 7);
            long accentColor = net.sydalor.android.vn.e.k;
            // The message resource is chosen by updatesAvailable.
            String notice = net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl,
                    updatesAvailable ? R.string.offline_notice_updates_available : R.string.offline_notice);
            long textColor = net.sydalor.android.vn.e.l;
            ProvidableCompositionLocal typographyLocal = net.sydalor.android.eo.b.a;
            t1.g(noticeModifier, notice, null, null,
                    ((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).d(), textColor, 0.0F, false, true,
                    null, new net.sydalor.android.p4.r(accentColor), null, composerImpl, 100859910, 6, 2764);
            // The last-updated line appears only once the state holds a non-null string. That
            // string is the single format argument of R.string.last_updated.
            String value = (String) lastUpdatedText.getValue();
            if (value == null) {
                composerImpl.startReplaceGroup(-964358701);
            } else {
                composerImpl.startReplaceGroup(-964358700);
                net.sydalor.android.ix0.b.b(null,
                        net.sydalor.android.tasks3.WelredorHolder.getFormattedString(R.string.last_updated, new Object[]{value}, composerImpl), null,
                        ((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).s(), textColor, 0.0F, false, null,
                        true, new net.sydalor.android.p4.r(accentColor), null, composerImpl, 805502976, 6, 2509);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            // The refresh label exists only when updatesAvailable is set. It is vertically centred
            // in the row and uses the d() style with fo.a.c substituted through TextStyle.a.
            if (updatesAvailable) {
                composerImpl.startReplaceGroup(514373308);
                androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                l2 aligned = new l2(alignment);
                // The click handler is rebuilt when onRetry is reported changed (slot value
                // 16384).
                int retryChanged = (dirtyDefaults & 0xe000) == 16384 ? 1 : 0;
                Object retryValue = composerImpl.rememberedValue();
                if (retryChanged != 0 || retryValue == empty) {
                    retryValue = new net.sydalor.android.cl.a(28, onRetry);
                    composerImpl.updateRememberedValue(retryValue);
                }
                t1.g(net.sydalor.android.b2.p.k(aligned, false, null, null, (kotlin.jvm.functions.Function0) retryValue, 15),
                        net.sydalor.android.tasks3.WelredorHolder.getStringResource(composerImpl, R.string.refresh), null, null,
                        TextStyle.a(((net.sydalor.android.eo.a) composerImpl.consume(typographyLocal)).d(), 0L, 0L,
                                net.sydalor.android.fo.a.c, null, 0L, 0L, null, null, 16773115),
                        textColor, 0.0F, false, true, null, new net.sydalor.android.p4.r(accentColor), null,
                        composerImpl, 100859904, 6, 2764);
            } else {
                composerImpl.startReplaceGroup(510364450);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
            resultViewModel = viewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.g3.b(lastUpdated, updatesAvailable, resultModifier, resultViewModel,
                    onRetry, changed));
        }
    }

    /**
     * Turns a view model's fields into composition state and passes them, with every callback,
     * into the ot.a composable lambda, which is shown under the visible flag. It also registers an
     * effect tied to the list state.
     */
    public static final void LocationSection(net.sydalor.android.nt.t viewModel, boolean visible, String id,
            kotlin.jvm.functions.Function0 locationKeyProvider, kotlin.jvm.functions.Function0 onEditClick,
            kotlin.jvm.functions.Function0 onBookmarksClick, kotlin.jvm.functions.Function0 onLocalNewsClick,
            kotlin.jvm.functions.Function1 onSectionClick, kotlin.jvm.functions.Function1 onStoryClick,
            kotlin.jvm.functions.Function1 onSearchRowClick, kotlin.jvm.functions.Function1 onSearchBarClick,
            androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(locationKeyProvider, "locationKeyProvider");
        Intrinsics.checkNotNullParameter(onEditClick, "onEditClick");
        Intrinsics.checkNotNullParameter(onBookmarksClick, "onBookmarksClick");
        Intrinsics.checkNotNullParameter(onLocalNewsClick, "onLocalNewsClick");
        Intrinsics.checkNotNullParameter(onSectionClick, "onSectionClick");
        Intrinsics.checkNotNullParameter(onStoryClick, "onStoryClick");
        Intrinsics.checkNotNullParameter(onSearchRowClick, "onSearchRowClick");
        Intrinsics.checkNotNullParameter(onSearchBarClick, "onSearchBarClick");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-1984328486);
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changed(visible) ? 32 : 16)
                | (composerImpl.changed(id) ? 256 : 128)
                | (composerImpl.changedInstance(onEditClick) ? 16384 : 8192) | (composerImpl.changedInstance(onBookmarksClick) ? 131072 : 65536)
                | (composerImpl.changedInstance(onLocalNewsClick) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSectionClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onStoryClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onSearchRowClick) ? 536870912 : 268435456);
        int dirty1 = !composerImpl.changedInstance(onSearchBarClick) ? 2 : 4;
        // The body reruns when any tracked argument differs, when onSearchBarClick differs (dirty1
        // value 4), or when bit 0 forces it.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            // viewModel.e and viewModel.h are each turned into a MutableState by hy0.e.i, and the
            // list state is built from viewModel.i and viewModel.j.
            MutableState locationState = net.sydalor.android.hy0.e.i(viewModel.e, composerImpl);
            MutableState searchState = net.sydalor.android.hy0.e.i(viewModel.h, composerImpl);
            net.sydalor.android.l2.u listState = net.sydalor.android.l2.x.a(viewModel.i, viewModel.j, composerImpl, 0);
            // The effect lambda is rebuilt when the view model instance or the list state changes,
            // and it is registered through ComposerUtils.disposableEffect with listState as its
            // key argument.
            boolean invalid = composerImpl.changedInstance(viewModel) | composerImpl.changed(listState);
            Object effect = composerImpl.rememberedValue();
            if (invalid || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new w4(9, viewModel, listState);
                composerImpl.updateRememberedValue(effect);
            }
            net.sydalor.android.state3.ComposerUtils.disposableEffect(listState, (kotlin.jvm.functions.Function1) effect, composerImpl);
            // dirty >> 3 & 0xe moves visible's slot into slot 0 for the callee, and 0x180 marks
            // the content lambda's slot as static.
            f.a(visible, null,
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(1801085748,
                            new net.sydalor.android.ot.a(visible, onEditClick, viewModel, id, locationKeyProvider,
                                    onSearchBarClick, onBookmarksClick, onLocalNewsClick, onSectionClick, onStoryClick,
                                    onSearchRowClick, listState, locationState, searchState),
                            composerImpl),
                    composerImpl, dirty >> 3 & 0xe | 0x180, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.ot.b(viewModel, visible, id, locationKeyProvider, onEditClick,
                    onBookmarksClick, onLocalNewsClick, onSectionClick, onStoryClick, onSearchRowClick,
                    onSearchBarClick, changed));
        }
    }

    public static final void TopicSheet(kotlin.jvm.functions.Function1 onTopicSelected, kotlin.jvm.functions.Function0 onDismiss,
            androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onTopicSelected, "onTopicSelected");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1238195362);
        int dirty = (composerImpl.changedInstance(onTopicSelected) ? 4 : 2) | changed | (composerImpl.changedInstance(onDismiss) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Passes onDismiss, a j6.s built with false, and a remembered composable lambda
            // holding onTopicSelected. dirty >> 3 & 0xe moves onDismiss's slot into slot 0, and
            // 0x1b0 marks the other two arguments as static.
            net.sydalor.android.w40.u.d(onDismiss, new net.sydalor.android.j6.s(false),
                    net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(188151211, new x2(1, onTopicSelected), composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x1b0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new net.sydalor.android.un.a(onTopicSelected, onDismiss, changed, 8));
        }
    }

    /**
     * Accepts only 0, 8, 1 and 9 and collapses them to two results: 0 or 8 give 1, and 1 or 9 give
     * 0. Any other value, for example 2, throws IllegalArgumentException naming that value.
     */
    public static int normalizeOrientation(int orientation) {
        for (int candidate : new int[]{0, 8, 1, 9}) {
            if (orientation == candidate) {
                return (orientation == 0 || orientation == 8) ? 1 : 0;
            }
        }
        throw new IllegalArgumentException("Invalid orientation supplied: " + orientation);
    }

    /**
     * Combines the display rotation from Display.getRotation (0 to 3 quarter turns) with whether
     * the current pixel size is taller or wider. From these it picks one of the four values that
     * normalizeOrientation accepts.
     */
    public static int getNaturalOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // This branch covers displays that are taller at rotation 0 or 2 and wider at 1 or 3. Its
        // mapping is 0 to 1, 1 to 0, 2 to 9 and 3 to 8. Example: rotation 0 with 1080 x 2340
        // pixels returns 1.
        if (((rotation == 0 || rotation == 2) && height > width) || ((rotation == 1 || rotation == 3) && width > height)) {
            if (rotation == 0) {
                return 1;
            }
            if (rotation != 1) {
                if (rotation != 2) {
                    return rotation != 3 ? 1 : 8;
                }
                return 9;
            }
            return 0;
        }
        // Otherwise the mapping shifts by a quarter turn: rotation 0 gives 0, 1 gives 1, 2 gives 8
        // and 3 gives 9. A rotation outside 0 to 3 cannot satisfy the first condition, so it ends
        // here and returns 0.
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        return 0;
                    }
                    return 9;
                }
                return 8;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Calls b(enabled) on every element in iteration order. The list must hold only kb0.d
     * instances, or the cast throws ClassCastException at the first other element.
     */
    public static void applyToAll(ArrayList list, boolean enabled) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((net.sydalor.android.kb0.d) iterator.next()).b(enabled);
        }
    }

    /**
     * Reads an int presence flag first. A value of 0 means null and nothing more is consumed; any
     * other value makes the creator read the object that follows. The writer must have written the
     * same flag for later reads to stay aligned.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    /**
     * Replaces [VENDOR_NUMBER] with the stored active vendor count when the preference check W()
     * passes and a.q(text) is false. The count is passed to a.j between "<b>" and "</b>". In every
     * other case text comes back unchanged.
     */
    public static final String replaceVendorCount(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, "context");
        net.sydalor.android.l20.e preferences = new net.sydalor.android.l20.e(context, 2);
        if (preferences.W() && !com.lansano.otpublishers.headless.Internal.a.q(text)) {
            String string = ((com.lansano.otpublishers.headless.Internal.Preferences.d) preferences.c_3).l()
                    .getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "");
            OTLogger.d("IAB2V2Flow", 3, "Getting vendorCountForCategoryString = " + string);
            JSONObject jsonObject;
            if (com.lansano.otpublishers.headless.Internal.a.q(string)) {
                jsonObject = new JSONObject();
            } else {
                try {
                    jsonObject = new JSONObject(string);
                } catch (JSONException e) {
                    com.lansano.otpublishers.headless.Internal.Helper.a.x(
                            "Error on getting vendor count for categories : ", e, 6, "OTSPUtils");
                    jsonObject = new JSONObject();
                }
            }
            String activeCount = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.g("activeIabVendorsCount", jsonObject);
            Intrinsics.checkNotNullExpressionValue(activeCount, "getActiveVendorCount(...)");
            // An empty count becomes "0", so the placeholder is never replaced by nothing.
            String vendorCount = activeCount.length() == 0 ? "0" : activeCount;
            if (text != null) {
                // The replacement is case-sensitive because ignoreCase is false, and it covers
                // every occurrence of the placeholder.
                return kotlin.text.StringsKt.replace(text, "[VENDOR_NUMBER]",
                        com.lansano.otpublishers.headless.Internal.Helper.a.j("<b>", vendorCount, "</b>"), false);
            }
            return null;
        }
        return text;
    }

    /**
     * Copies destination.remaining() bytes from source, starting at absolute index offset and
     * ignoring source's position. Source's position and limit stay as they were, and destination's
     * position advances by the count. Example: offset 3 with 5 bytes free in destination copies
     * source bytes 3 to 7.
     */
    public static final void copyBufferTo(ByteBuffer source, ByteBuffer destination, int offset) {
        Intrinsics.checkNotNullParameter(source, "$this$copyTo");
        int remaining = destination.remaining();
        // The array path applies only when both buffers are array-backed and writable. arrayOffset
        // is added on both sides, so buffers that start inside a larger array copy from the right
        // place.
        if (source.hasArray() && !source.isReadOnly() && destination.hasArray() && !destination.isReadOnly()) {
            int position = destination.position();
            System.arraycopy(source.array(), source.arrayOffset() + offset, destination.array(),
                    destination.arrayOffset() + position, remaining);
            destination.position(position + remaining);
            return;
        }
        // The fallback puts a duplicate window [offset, offset + remaining) into destination,
        // which also advances destination. The limit is set before the position so that an offset
        // past the old limit does not throw.
        ByteBuffer duplicate = source.duplicate();
        duplicate.limit(offset + remaining);
        duplicate.position(offset);
        destination.put(duplicate);
    }

    /**
     * The first product is widened to long before multiplying, so it cannot overflow int. The
     * second product is passed through cr0.a.z, and the two results are added.
     */
    public static final long totalBytes(a0 value) {
        long whole = (long) value.l() * value.q();
        return net.sydalor.android.cr0.a.z(value.m() * value.q()) + whole;
    }

    /**
     * Finds one serializer that fits every element. Nulls are set aside, serializerOf picks one
     * serializer per element, and duplicates are removed by their a().j() value. Example: [1, 2,
     * null] yields one distinct serializer, wrapped afterwards if its a().b() is false. [1, "a"]
     * yields two and throws, and an empty collection falls back to StringSerializer.
     */
    public static final kotlinx.serialization.KSerializer serializerForCollection(
            com.lansano.otpublishers.headless.UI.DataModels.j module, Collection collection) {
        Iterable iterable = (Iterable) collection;
        Iterable nonNull = (Iterable) CollectionsKt.filterNotNull(iterable);
        ArrayList serializers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNull, 10));
        for (Object element : nonNull) {
            serializers.add(serializerOf(element, module));
        }
        // HashSet.add returns false for a key already seen, so only the first serializer per key
        // is kept, in insertion order.
        HashSet seen = new HashSet<>();
        ArrayList distinct = new ArrayList<>();
        for (Object serializer : serializers) {
            if (seen.add(((kotlinx.serialization.KSerializer) serializer).a().j())) {
                distinct.add(serializer);
            }
        }
        if (distinct.size() > 1) {
            StringBuilder builder = new StringBuilder(
                    "Serializing collections of different element types is not yet supported. Selected serializers: ");
            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinct, 10));
            for (Object serializer : distinct) {
                names.add(((kotlinx.serialization.KSerializer) serializer).a().j());
            }
            String message = builder.append(names).toString();
            throw new IllegalStateException(message.toString());
        }
        kotlinx.serialization.KSerializer elementSerializer = (kotlinx.serialization.KSerializer) CollectionsKt.singleOrNull(distinct);
        if (elementSerializer == null) {
            elementSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        }
        // A non-nullable element serializer becomes nullable when the collection holds a null.
        if (!elementSerializer.a().b() && (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
            // The scan stops at the first null element and goes on to wrap the serializer;
            // reaching the end without a null returns it unwrapped.
            Iterator iterator = iterable.iterator();
            do {
                if (!iterator.hasNext()) {
                    return elementSerializer;
                }
            } while (iterator.next() != null);
            elementSerializer = h.U(elementSerializer);
        }
        return elementSerializer;
    }

    // Clamps the constraints so that the height keeps as much range as possible within the packed limits.
    public static long computeSizeConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Example: minHeight 0 and maxHeight 40000 leave both heights as given. 40000 lies in
        // [32767, 65535), so widthLimit becomes 32766 and maxWidth 100000 becomes 32766. With
        // maxHeight equal to Integer.MAX_VALUE, the tier is chosen from minHeight instead.
        int widthLimit = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int largestHeight;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            largestHeight = clampedMinHeight;
        } else {
            largestHeight = clampedMaxHeight;
        }
        // The tiers trade width range for height range. Below 8191 the width may reach 262142,
        // below 32767 it may reach 65534, below 65535 it may reach 32766, and from there up to
        // 262142 only 8190.
        if (largestHeight >= 8191) {
            if (largestHeight < 32767) {
                widthLimit = 65534;
            } else if (largestHeight < 65535) {
                widthLimit = 32766;
            } else {
                if (largestHeight >= 262143) {
                    net.sydalor.android.f6.b.l(largestHeight);
                    throw new KotlinNothingValueException();
                }
                widthLimit = 8190;
            }
        }
        // An unbounded maxWidth stays Integer.MAX_VALUE, while minWidth is clamped to the same
        // tier limit as a bounded maxWidth.
        int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : Integer.MAX_VALUE;
        return net.sydalor.android.f6.b.a(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight,
                clampedMaxHeight);
    }

    // Clamps the constraints so that the width keeps as much range as possible within the packed limits.
    public static long computeSizeConstraintsSwapped(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Mirrors computeSizeConstraints with the roles swapped: the width picks the tier and the
        // height is clamped. Example: maxWidth 10000 falls in [8191, 32767), so maxHeight 70000 is
        // clamped to 65534.
        int heightLimit = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int largestWidth;
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            largestWidth = clampedMinWidth;
        } else {
            largestWidth = clampedMaxWidth;
        }
        if (largestWidth >= 8191) {
            if (largestWidth < 32767) {
                heightLimit = 65534;
            } else if (largestWidth < 65535) {
                heightLimit = 32766;
            } else {
                if (largestWidth >= 262143) {
                    net.sydalor.android.f6.b.l(largestWidth);
                    throw new KotlinNothingValueException();
                }
                heightLimit = 8190;
            }
        }
        int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : Integer.MAX_VALUE;
        return net.sydalor.android.f6.b.a(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight),
                clampedMaxHeight);
    }

    /**
     * Sets the WebView text zoom on API level 34 only. It uses 100 percent when the system font
     * scale is exactly 1.0 and a fixed 140 for any other scale, larger or smaller. On other API
     * levels the zoom the WebView already has is kept.
     */
    public static final void applyTextZoom(Context context, WebView webView) {
        if (Build.VERSION.SDK_INT == 34) {
            if (context.getResources().getConfiguration().fontScale == 1.0f) {
                webView.getSettings().setTextZoom(100);
            } else {
                webView.getSettings().setTextZoom(140);
            }
        }
    }

    /**
     * Follows xu0.l1 wrappers recursively through their a field until it reaches a vu0.b, then
     * returns that object's b. Any other descriptor, at any depth, yields null.
     */
    public static final net.sydalor.android.gr0.d unwrapDescriptor(kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (descriptor instanceof net.sydalor.android.vu0.b) {
            return ((net.sydalor.android.vu0.b) descriptor).b;
        }
        if (descriptor instanceof net.sydalor.android.xu0.l1) {
            return unwrapDescriptor(((net.sydalor.android.xu0.l1) descriptor).a);
        }
        return null;
    }

    /**
     * Returns true for any argument, including null.
     */
    public boolean accepts(i1 instruction) {
        return true;
    }

    /**
     * Calls getDescriptor on every check rather than caching, so the answer follows whatever the
     * subclass currently returns.
     */
    public boolean hasDescriptor() {
        return getDescriptor() != null;
    }

    public abstract net.sydalor.android.oy.d getDescriptor();

    public abstract void setLabel(String label);

    public static String callerMethodTag() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        StringBuilder sb = new StringBuilder(".(");
        sb.append(stackTraceElement.getFileName());
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        sb.append(") ");
        sb.append(stackTraceElement.getMethodName());
        sb.append("()");
        return sb.toString();
    }

    /**
     * Same lookup as callerMethodTag but without the method name, for example ".(Feed.java:42)". A
     * frame with no file name appends the text "null".
     */
    public static String callerFileLine() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        StringBuilder sb = new StringBuilder(".(");
        sb.append(stackTraceElement.getFileName());
        sb.append(":");
        sb.append(stackTraceElement.getLineNumber());
        sb.append(")");
        return sb.toString();
    }

    /**
     * An id of -1 is reported as "UNKNOWN" without a lookup. An id the resources cannot resolve
     * throws inside getResourceEntryName, and the k6.k.f(id, "?") result is returned instead.
     */
    public static String resourceNameOf(int id, Context context) {
        try {
            if (id != -1) {
                return context.getResources().getResourceEntryName(id);
            }
            return "UNKNOWN";
        } catch (Exception e) {
            return net.sydalor.android.k6.k.f(id, "?");
        }
    }

    /**
     * Picks a serializer from the runtime shape of value. Null, List, Object[], Set and Map are
     * checked first, in that order, so a List that is also a Set takes the List branch. Any other
     * object gets the serializer for its runtime class after j.t is called with that class.
     */
    public static final kotlinx.serialization.KSerializer serializerOf(Object value,
            com.lansano.otpublishers.headless.UI.DataModels.j module) {
        Intrinsics.checkNotNullParameter(module, "module");
        if (value == null) {
            return h.U(kotlinx.serialization.internal.StringSerializer.INSTANCE);
        }
        if (value instanceof List) {
            return h.I(serializerForCollection(module, (Collection) value));
        }
        // Arrays use only their first element. A non-null first element returns that element's
        // serializer directly, while an empty array, or one whose first element is null, gets h.I
        // around StringSerializer.
        if (value instanceof Object[]) {
            Object first = ArraysKt.firstOrNull((Object[]) value);
            if (first != null) {
                return serializerOf(first, module);
            }
            return h.I(kotlinx.serialization.internal.StringSerializer.INSTANCE);
        }
        if (value instanceof Set) {
            kotlinx.serialization.KSerializer elementSerializer = serializerForCollection(module, (Collection) value);
            return new net.sydalor.android.xu0.d(elementSerializer, 2);
        }
        // Keys and values are resolved separately with serializerForCollection, so mixed key types
        // or mixed value types throw there.
        if (value instanceof Map) {
            Map map = (Map) value;
            return h.J(serializerForCollection(module, (Collection) map.keySet()),
                    serializerForCollection(module, map.values()));
        }
        Class type = value.getClass();
        net.sydalor.android.ar0.j0 reflection = kotlin.jvm.internal.Reflection.a;
        com.lansano.otpublishers.headless.UI.DataModels.j.t(module, reflection.b(type));
        return net.sydalor.android.bx.d.W(reflection.b(value.getClass()));
    }

    /**
     * A view whose id cannot be resolved, including one with no id, throws inside
     * getResourceEntryName, and "UNKNOWN" is returned.
     */
    public static String viewResourceName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }
}
