/*
 * Bundles many unrelated two-argument callbacks into one Function2. The kind fixed at construction
 * picks one of twelve branches in invoke: kinds 0 to 10 have their own branch, and any other kind
 * falls to the default. Target is cast to the object that branch needs. Kind 0 compares two RectF
 * values, kinds 1 to 3 react to remembered objects or to sets of changed state, and kinds 4 to 7
 * and the default run inside a Composer. Kinds 8 to 10 build an operation that
 * StateJoiner.runOperation applies to a UserState. Calls keep no state of their own beyond the two
 * final fields.
 */
package net.sydalor.android.dispatch11;

import android.app.RemoteAction;
import android.graphics.RectF;
import android.view.textclassifier.TextClassification;

import androidx.compose.runtime.Recomposer$State;

import com.torvalix.app.ui.widgets.HomeWidgetTopicSelectionActivity;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.engine.model.LookalikeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.actions.ActivityLambda;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.SendChannel;
import androidx.collection.MutableScatterSet;
import net.sydalor.android.collection.ScatterSets;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import net.sydalor.android.engine.EngineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Rect;
import net.sydalor.android.graphics.ColorValues;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.matching.RectMatcher;
import net.sydalor.android.operations.OperationLambda;
import net.sydalor.android.queryengine.PartialEnvironment;
import net.sydalor.android.queryengine.StateJoiner;
import net.sydalor.android.queryengine.UserState;
import net.sydalor.android.screens.ScreenState;
import net.sydalor.android.snapshots.Snapshot;
import net.sydalor.android.snapshots.StateObjectImpl;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import java.lang.Object;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.state3.RecomposerCore;
import androidx.compose.runtime.RememberObserverHolder;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.text.LabelItem;
import net.sydalor.android.ui4.UiUtils;
import net.sydalor.android.engine.model.Session;
import net.sydalor.android.engine.model.UpdateData;
import net.sydalor.android.wrappers.PendingRemovals;
import net.sydalor.android.wrappers.ScatterSetWrapper;

public final class LambdaDispatcher implements Function2 {
    /**
     * Picks the branch in invoke and must match the runtime type of target, because each branch
     * casts target without a check and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object l, Object r) {
        switch (kind) {
// Both arguments must be RectF and are converted to Compose Rects first. Example: with rects
// (0,0,10,10) and (5,5,20,20), mode 1 matches because they overlap, and any other mode also
// matches because the first centre (5,5) lies inside the second.
case 0: {
        RectMatcher p = (RectMatcher)this.target;
        RectF p0 = (RectF)l;
        RectF p1 = (RectF)r;
        Rect currr = ColorValues.toRect(p0);
        Rect nextr = ColorValues.toRect(p1);

                    boolean matches;
                    // mode 1 tests overlap; otherwise whether the second rect contains the first one's center
                    switch (p.mode) {
                        case 1:
                            matches = currr.overlaps(nextr);
                            break;

                        default:
                            matches = nextr.contains(currr.getCenter());
                            break;
                    }
                    return matches;
}
case 1: {
        com.lansano.otpublishers.headless.UI.UIProperty.b p = (com.lansano.otpublishers.headless.UI.UIProperty.b)this.target;
        // Only RememberObserverHolder values are recorded. The set in p.h is created on first use
        // and reused afterwards, and the same element is also added to p.f.
        if (r instanceof RememberObserverHolder) {
            RememberObserverHolder element = (RememberObserverHolder)r;
            MutableScatterSet scopeSet = (MutableScatterSet)p.h;
            if (scopeSet == null) {
                MutableScatterSet emptySet = ScatterSets.EMPTY;
                scopeSet = new MutableScatterSet();
                p.h = scopeSet;
            }

            scopeSet.plusAssign(element);

            ((PendingRemovals)p.f).add(element);
        }

        // A ScopeUpdateScope is passed to p.e before it is released, and the two checks run in
        // this order so release always comes after p.e.
        if (r instanceof ScopeUpdateScope) {
            p.e((ScopeUpdateScope)r);
        }

        if (r instanceof ScopeUpdateScope) {
            ((ScopeUpdateScope)r).release();
        }
        return Unit.INSTANCE;
}
// Collects changed state into invalidScopes under stateLock, but only while the recomposer state
// compares at or above Idle; in states ordered before Idle the changes are dropped and no waiter
// is resumed.
case 2: {
        RecomposerCore current = (RecomposerCore)this.target;
        Set<?> value = (Set<?>)l;
        Snapshot parentScope = (Snapshot)r;
        CancellableContinuation deferredWaiter = null;

            synchronized (current.stateLock) {
                if (((Recomposer$State)current.state.getValue()).compareTo(Recomposer$State.Idle) >= 0) {
                    MutableScatterSet newInvalidScopes = current.invalidScopes;

                    // ScatterSetWrapper values are read straight from the backing arrays, with no
                    // iterator allocated, while any other Set goes through the Iterator branch
                    // below.
                    if (value instanceof ScatterSetWrapper) {
                        ScatterSetWrapper set = (ScatterSetWrapper)value;
                        MutableScatterSet data = set.backing;
                        Object[] elements = data.elements;
                        long[] metadata = data.sReady;
                        // last is the index of the final metadata word the scan visits, so with
                        // fewer than two metadata words the scan is skipped entirely.
                        int last = metadata.length - 2;

                        // Scan the metadata groups; a byte below 0x80 marks a full slot
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                long slot = metadata[index];

                                // A group is scanned only when not every byte has its top bit set
                                // with its lowest bit clear, that is, when it may hold a full
                                // slot; other groups are passed over whole.
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    int m = index - last;
                                    // For every group before last, m is negative and tail is 0, so
                                    // end is 8. At index == last, m is 0 and tail is 1, so end is
                                    // 7. With three metadata words, last is 1: group 0 checks 8
                                    // slots and group 1 checks 7.
                                    int tail = ~m >>> 31;
                                    int end = 8 - tail;
                                    int i = 0;

                                    while (i < end) {
                                        if ((slot & 255L) < 128L) {
                                            // Each metadata word covers eight slots, so slot i of
                                            // a group maps to element index*8+i; group 2, slot 3
                                            // is element 19.
                                            int index2 = (index << 3) + i;
                                            Object element = elements[index2];

                                            // Elements that are not StateObjectImpl are always
                                            // kept, while a StateObjectImpl is kept only when
                                            // isReadIn_h_f27i8$runtime(1) returns true.
                                            if (!(element instanceof StateObjectImpl) || ((StateObjectImpl)element).isReadIn_h_f27i8$runtime(1)) {
                                                newInvalidScopes.add(element);
                                            }
                                        }

                                        slot >>= 8;
                                        ++i;
                                    }

                                    // The shortened last group ends the scan, while full
                                    // eight-slot groups fall through to the index check below.
                                    if (end != 8) {
                                        break;
                                    }
                                }

                                if (index == last) {
                                    break;
                                } else ++index;
                            }
                        }
                    } else {
                        Iterator<?> iterator = value.iterator();
                        while(true) {
                            if (iterator.hasNext()) {
                                Object element2 = iterator.next();
                                if (element2 instanceof StateObjectImpl && !((StateObjectImpl)element2).isReadIn_h_f27i8$runtime(1)) {
                                    continue;
                                }
                                newInvalidScopes.add(element2);
                                continue;
                            }
                            break;
                        }
                    }
                    // The waiter is fetched under the lock but resumed after leaving it, so work
                    // started by resumeWith does not run while stateLock is held.
                    deferredWaiter = current.pendingWaiter();
                }
            }

            if (deferredWaiter != null) {
                ((Continuation)deferredWaiter).resumeWith(Unit.INSTANCE);
            }

            return Unit.INSTANCE;
}
// Sends the whole changed set to the channel at most once, as soon as one element qualifies: any
// non-StateObjectImpl, or a StateObjectImpl for which isReadIn_h_f27i8$runtime(4) returns true.
case 3: {
        SendChannel p = (BufferedChannel)this.target;
        Set<?> value = (Set<?>)l;
        Snapshot parentScope = (Snapshot)r;
        if (value instanceof ScatterSetWrapper) {
            ScatterSetWrapper set = (ScatterSetWrapper)value;
            MutableScatterSet data = set.backing;
            Object[] elements = data.elements;
            long[] metadata = data.sReady;
            int last = metadata.length - 2;

            // Scan the metadata groups; a byte below 0x80 marks a full slot
            if (last >= 0) {
                int index = 0;
                while (true) {
                    long slot = metadata[index];

                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        int m = index - last;
                        int tail = ~m >>> 31;
                        int end = 8 - tail;
                        int i = 0;

                        while (i < end) {
                            if ((slot & 255L) < 128L) {
                                int index2 = (index << 3) + i;
                                Object element = elements[index2];
                                if (!(element instanceof StateObjectImpl) || ((StateObjectImpl)element).isReadIn_h_f27i8$runtime(4)) {
                                    // Returning right after the send stops the scan, so a set with
                                    // many qualifying elements is still sent only once.
                                    p.trySend(value);
                                    return Unit.INSTANCE;
                                }
                            }

                            slot >>= 8;
                            ++i;
                        }

                        if (end != 8) {
                            break;
                        }
                    }

                    if (index == last) {
                        break;
                    } else ++index;
                }
            }
        } else {
            Iterable<?> strippedMetadata = value;
            // An empty Collection is skipped before iterating; for any other Iterable with no
            // elements, the loop still ends at its first hasNext check.
            if (!(strippedMetadata instanceof Collection) || !((Collection<?>)strippedMetadata).isEmpty()) {
                Iterator<?> verifiedObjects = strippedMetadata.iterator();
                while (true) {
                    if (verifiedObjects.hasNext()) {
                        Object element2 = verifiedObjects.next();
                        if (element2 instanceof StateObjectImpl && !((StateObjectImpl)element2).isReadIn_h_f27i8$runtime(4)) {
                            continue;
                        }
                        // After sending, control reaches the break, so the loop ends at the first
                        // qualifying element; when no element qualifies, nothing is sent.
                        p.trySend(value);
                    }
                    break;
                }
            }
        }
        return Unit.INSTANCE;
}
// Kinds 4 to 6 read display text inside a replace group whose key is fixed for each kind, so each
// branch keeps its own group in the composition; l is the Composer and r is not used.
case 4: {
        LabelItem p = (LabelItem)this.target;
        Composer p0 = (Composer)l;
        p0.startReplaceGroup(666084174);
        String text = p.text;
        p0.endReplaceGroup();
        return text;
}
case 5: {
        TextClassification p = (TextClassification)this.target;
        Composer p0 = (Composer)l;
        p0.startReplaceGroup(950061013);
        // String.valueOf turns a null label into the text "null" instead of throwing.
        String text = String.valueOf(p.getLabel());
        p0.endReplaceGroup();
        return text;
}
case 6: {
        RemoteAction p = (RemoteAction)this.target;
        Composer p0 = (Composer)l;
        p0.startReplaceGroup(-1376593684);
        String text = p.getTitle().toString();
        p0.endReplaceGroup();
        return text;
}
// The Integer second argument carries the changed flags. For symbol 2, (symbol & 3) == 2 gives
// changedFlag false and forceFlag 0, so shouldExecute may skip to the group end; for symbol 0 or 1
// the body runs.
case 7: {
        HomeWidgetTopicSelectionActivity activity = (HomeWidgetTopicSelectionActivity)this.target;
        int symbol = (Integer)r;
        int defaultValue = HomeWidgetTopicSelectionActivity.DEFAULT_VALUE;
        Object empty = Composer.Companion.getEmpty();
        boolean changedFlag = (symbol & 3) != 2;
        int forceFlag = symbol & 1;
        Composer composer = (Composer)l;

        if (composer.shouldExecute(changedFlag, forceFlag)) {
            // Each lambda is rebuilt only when activity changed or nothing is remembered yet. The
            // two rememberedValue reads use consecutive slots, so their order must stay fixed to
            // line up on recomposition.
            boolean activityChanged = composer.changed(activity);
            Object enableAllowed = composer.rememberedValue();
            if (activityChanged || enableAllowed == empty) {
                enableAllowed = new SwitchingFunction(activity, 24);
                composer.updateRememberedValue(enableAllowed);
            }
            Function1 onTopicSelected = (Function1)enableAllowed;

            boolean activityChangedAgain = composer.changed(activity);
            Object enableDisallowed = composer.rememberedValue();
            if (activityChangedAgain || enableDisallowed == empty) {
                enableDisallowed = new ActivityLambda(activity, 26);
                composer.updateRememberedValue(enableDisallowed);
            }

            // The first remembered function goes in as onTopicSelected and the second as the
            // Function0 argument, with 0 as the changed flags.
            UiUtils.TopicSheet(onTopicSelected, (Function0)enableDisallowed, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
}
// Kinds 8 to 10 require non-null StateJoiner and UserState, checked by name, and return whatever
// StateJoiner.runOperation yields for that UserState. Here the captured ArrayList goes into an
// OperationLambda of kind 4 with e and us.
case 8: {
        ArrayList p = (ArrayList)this.target;
        StateJoiner e = (StateJoiner)l;
        UserState us = (UserState)r;
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(us, "us");
        return StateJoiner.runOperation(us, new OperationLambda(e, 4, us, p));
}
case 9: {
        UpdateData p = (UpdateData)this.target;
        StateJoiner e = (StateJoiner)l;
        UserState us = (UserState)r;
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(us, "us");

        // Turns each list of segment names into a name-to-TRUE map under its key. Example:
        // segments {"x": ["a","b"]} with thirdPartySegments {"c"} gives {"x": {"a":true,"b":true},
        // "1p": {"c":true}}.
        Map segments = p.segments;
        LookalikeData lookalikeData = p.lookalikeData;
        Set thirdPartySegmentSet = p.thirdPartySegments;
        int mapCapacity = MapsKt.mapCapacity(segments.size());
        Map mappedSegments = new LinkedHashMap<>(mapCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) segments.entrySet()) {
            Object key = entry.getKey();
            Iterable segmentValues = (Iterable) entry.getValue();
            // The list is presized to the collection size, or to 10 when the values are not a
            // Collection.
            int valueCount = CollectionsKt.collectionSizeOrDefault(segmentValues, 10);
            ArrayList pairs = new ArrayList<>(valueCount);
            for (String s : (Iterable<String>) segmentValues) {
                pairs.add(new Pair(s, Boolean.TRUE));
            }
            mappedSegments.put(key, MapsKt.toMap(pairs));
        }
        // The copy is mutable so the "1p" key can be added, and if segments already had a "1p"
        // key, the put below replaces it.
        Map outSegments = MapsKt.toMutableMap(mappedSegments);

        Iterable segmentIterable = (Iterable) thirdPartySegmentSet;
        int segmentCount = CollectionsKt.collectionSizeOrDefault(segmentIterable, 10);
        ArrayList segmentPairs = new ArrayList<>(segmentCount);
        for (String s : (Iterable<String>) segmentIterable) {
            segmentPairs.add(new Pair(s, Boolean.TRUE));
        }
        outSegments.put("1p", MapsKt.toMap(segmentPairs));

        // Each model iterated from lookalikeData.a is keyed by its a value, with its c map wrapped
        // under "1p". When two models share a key, toMap keeps the later one.
        Iterable models = (Iterable) lookalikeData.a;
        int modelCount = CollectionsKt.collectionSizeOrDefault(models, 10);
        ArrayList lookalikeSegments = new ArrayList<>(modelCount);
        for (LookalikeModel model : (Iterable<LookalikeModel>) models) {
            String id = model.a;
            Map modelSegments = model.c;
            Map firstPartyMap = MapsKt.mapOf(new Pair("1p", modelSegments));
            lookalikeSegments.add(new Pair(id, firstPartyMap));
        }

        // Here no session id is given, while kind 10 below supplies only the session id. Both wrap
        // their partial environment in an OperationLambda of kind 5 with e and us.
        PartialEnvironment partial = new PartialEnvironment(null, outSegments, MapsKt.toMap(lookalikeSegments), 3);
        return StateJoiner.runOperation(us, new OperationLambda(partial, 5, e, us));
}
case 10: {
        Session p = (Session)this.target;
        StateJoiner e = (StateJoiner)l;
        UserState us = (UserState)r;
        Intrinsics.checkNotNullParameter(e, "e");
        Intrinsics.checkNotNullParameter(us, "us");

        // Only the session id is set, and both segment maps are left null.
        PartialEnvironment partial = new PartialEnvironment(p.sessionId, null, null, 14);
        return StateJoiner.runOperation(us, new OperationLambda(partial, 5, e, us));
}
// Reached for kind 11 and any kind outside 0 to 10. It renders the ScreenState with l as the
// Composer and flags from ComposerUtils.updateChangedFlags(1), and r is not used.
default: {
        ScreenState p = (ScreenState)this.target;
        Composer p0 = (Composer)l;
        Composer composerToUse = p0;
        int otherDirty = ComposerUtils.updateChangedFlags(1);
        p.render(composerToUse, otherDirty);
        return Unit.INSTANCE;
}
        }
    }

    /**
     * Stores target and kind the same way as the two-argument constructor.
     */
    public LambdaDispatcher(EngineScope scope, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind 11, so invoke takes the default branch and renders this ScreenState.
     */
    public LambdaDispatcher(ScreenState target, int kind) {
        this.kind = 11;
        this.target = target;
    }
    }
