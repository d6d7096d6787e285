/*
 * Bundles many unrelated single-argument functions into one Function1 whose mode, fixed at
 * construction, picks the branch run by invoke. Branches read SdkConfiguration fields, derive
 * engagement flags and tick streams, turn stored alias rows into numbered identities and a log
 * line, read the aliases table, create and release pooled views, and set JSON and semantics flags.
 * Callers such as the trackers wrap an instance in FunctionAdapter or FunctionWrapper so it can
 * serve as an RxJava operator function. The argument is cast to the type the mode expects, so a
 * mismatch throws ClassCastException.
 */
package net.sydalor.android.tracking2;

import android.content.Context;
import android.content.res.Resources;

import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.identify.AliasStorageImpl$InsertAliasResult;
import com.welredor.android.identify.api.model.AliasIdentity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.account2.SwitchSupplier;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.geometry.Anchor;
import net.sydalor.android.geometry.SizeValue;
import net.sydalor.android.identification.ComparatorFunction;
import net.sydalor.android.alias.AliasEntity;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.items.EventItem;
import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.videoplayer2.JwPlayerPoolView;
import net.sydalor.android.queryengine.QueryState;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.records.Record;
import net.sydalor.android.reflect.PropertyRef;
import net.sydalor.android.semantics.SemanticsDelegates;
import net.sydalor.android.semantics.SemanticsKeys;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.serialization.JsonBuilder;
import net.sydalor.android.sorting.SortKeySelector;
import net.sydalor.android.sqlite.SQLiteConnection;
import net.sydalor.android.sqlite.SQLiteStatement;
import net.sydalor.android.tagged.StringUtils;

public final class SwitchFunction implements Function1 {
    /**
     * Only 0 to 28 have their own branch; any other value, including a negative one, reaches the
     * default Resources branch.
     */
    public final int mode;

    public SwitchFunction(int i) {
        this.mode = i;
    }

    /**
     * Both arguments are ignored and the mode is always 28, which only casts the argument to
     * EventItem.
     */
    public SwitchFunction(int i, Anchor anchor) {
        this.mode = 28;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Modes 0 to 3 each read one SdkConfiguration field, with 0 and 3 reading the same
            // one; PageviewTracker casts the values of modes 1, 2 and 3 to Boolean, Long and
            // Boolean.
            case 0:
                SdkConfiguration it = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.K;
            case 1:
                SdkConfiguration it2 = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.y;
            case 2:
                SdkConfiguration it3 = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.F;
            case 3:
                SdkConfiguration it4 = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.K;
            // Identity for a non-null Boolean; null is rejected.
            case 4:
                Boolean engagementEnabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(engagementEnabled, "engagementEnabled");
                return engagementEnabled;
            case 5:
                Long engagementEventInterval = (Long) obj;
                Intrinsics.checkNotNullParameter(engagementEventInterval, "engagementEventInterval");
                // Only a strictly positive interval counts: 30 gives TRUE, while 0 or -5 gives
                // FALSE.
                if (engagementEventInterval.longValue() > 0) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 6:
                Long engagementEventInterval2 = (Long) obj;
                Intrinsics.checkNotNullParameter(engagementEventInterval2, "engagementEventInterval");
                long longValue = engagementEventInterval2.longValue();
                // Initial delay and period are both the interval in seconds, so 30 ticks at 30 s,
                // 60 s and so on; the ticks go to PageTypes.combine together with a one-item
                // stream of the interval itself.
                Observable<Long> interval = Observable.interval(longValue, longValue, TimeUnit.SECONDS, Schedulers.b);
                Intrinsics.checkNotNullExpressionValue(interval, "interval(...)");
                Observable just = Observable.just(engagementEventInterval2);
                Intrinsics.checkNotNullExpressionValue(just, "just(...)");
                return PageTypes.combine(interval, just);
            // Modes 7 to 11 delegate to static TriggersProviderImpl helpers without a null check
            // here.
            case 7:
                return TriggersProviderImpl.v((QueryStatesBase) obj);
            case 8:
                return TriggersProviderImpl.f((Pair) obj);
            case 9:
                return TriggersProviderImpl.y((QueryStatesBase) obj);
            case 10:
                return TriggersProviderImpl.k((QueryState) obj);
            case 11:
                return TriggersProviderImpl.d((QueryState) obj);
            case 12:
                String it5 = (String) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return it5;
            case 13:
                AliasEntity it6 = (AliasEntity) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                Date expiry = it6.expiry;
                // Converts the expiry to epoch milliseconds, keeping null when the alias has no
                // expiry.
                return expiry != null ? Long.valueOf(expiry.getTime()) : null;
            case 14:
                // Used by mode 16 as the per-alias transform when joining the log text.
                AliasIdentity it7 = (AliasIdentity) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                return it7.b;
            case 15:
                List aliases = (List) obj;
                Intrinsics.checkNotNullParameter(aliases, "aliases");
                // group the aliases by priority, then number the sorted groups
                LinkedHashMap groupBy = new LinkedHashMap<>();
                // LinkedHashMap keeps groups in the order their priority first appears, and a null
                // priority forms its own group.
                for (Object element : (Iterable) aliases) {
                    Integer priority = ((AliasEntity) element).priority;
                    Object group = groupBy.get(priority);
                    if (group == null) {
                        group = new ArrayList<>();
                        groupBy.put(priority, group);
                    }
                    ((List) group).add(element);
                }

                // toList turns each group into a Pair of priority and alias list, which is then
                // sorted with the selector-based comparator; sortedWith is stable, so equal keys
                // keep the first-seen order.
                Iterable iterable = (Iterable) MapsKt.toList(groupBy);

                SortKeySelector selectorFunction = new SortKeySelector(13);
                Iterable iterable4 = (Iterable) CollectionsKt.sortedWith(iterable, new ComparatorFunction(selectorFunction, 0));

                List<AliasIdentity> listGlobal = new ArrayList<>();
                int index = 0;
                // index counts groups, not aliases: priorities 5, 1, 5 form two groups, so the
                // three identities get only the indices 0 and 1, and both priority-5 aliases share
                // one.
                for (Object entry : iterable4) {
                    int index2 = index + 1;
                    // throwIndexOverflow fires only if the counter wraps past Integer.MAX_VALUE
                    // groups.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Iterable iterable2 = (Iterable) (List) ((Pair) entry).getSecond();
                    List<AliasIdentity> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (AliasEntity aliasEntity : (Iterable<AliasEntity>) iterable2) {
                        // Each identity keeps name and tag from the entity and takes the group's
                        // index; priority and expiry are dropped.
                        collection.add(new AliasIdentity(aliasEntity.name, aliasEntity.tag, index));
                    }
                    CollectionsKt.addAll(listGlobal, collection);
                    index = index2;
                }
                return listGlobal;
            case 16:
                List list2 = (List) ((Pair) obj).getSecond();
                Intrinsics.checkNotNull(list2);
                // A null list fails checkNotNull; limit -1 means no truncation, so two aliases
                // give the prefix followed by both renderings joined with a comma and space, and
                // an empty list leaves just the prefix.
                return StringUtils.concat("Identified user with aliases: ", CollectionsKt.joinToString((Iterable) list2, ", ", "", "", -1, "...", new SwitchFunction(14)));
            // The list is only null-checked; the result is always Success.
            case 17:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                return AliasStorageImpl$InsertAliasResult.Success;
            // Modes 18 and 19 are identical: release the view first, then clear poolId.
            case 18:
                JwPlayerPoolView it9 = (JwPlayerPoolView) obj;
                Intrinsics.checkNotNullParameter(it9, "host");
                it9.release();
                it9.poolId = null;
                return Unit.INSTANCE;
            case 19:
                JwPlayerPoolView it10 = (JwPlayerPoolView) obj;
                Intrinsics.checkNotNullParameter(it10, "host");
                it10.release();
                it10.poolId = null;
                return Unit.INSTANCE;
            case 20:
                Context it11 = (Context) obj;
                Intrinsics.checkNotNullParameter(it11, "context");
                JwPlayerPoolView jwPlayerPoolView = new JwPlayerPoolView(it11);
                // The new view gets SwitchSupplier callbacks 22 and 23 for its fullscreen check
                // and release hook before it is returned.
                jwPlayerPoolView.fullscreenCheck = new SwitchSupplier(22);
                jwPlayerPoolView.onReleased = new SwitchSupplier(23);
                return jwPlayerPoolView;
            case 21:
                // Reads every row of the aliases table with no WHERE or ORDER BY, so row order is
                // whatever the database returns.
                SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare("SELECT * FROM aliases");
                List<AliasEntity> _result;
                try {
                    int _columnIndexOfTag;
                    // Column positions are looked up once before stepping; a missing column throws
                    // before any row is read.
                    _columnIndexOfTag = CommonUtils.getColumnIndexOrThrow(_stmt, "tag");
                    int _columnIndexOfName;
                    _columnIndexOfName = CommonUtils.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfPriority;
                    _columnIndexOfPriority = CommonUtils.getColumnIndexOrThrow(_stmt, "priority");
                    int _columnIndexOfExpiry;
                    _columnIndexOfExpiry = CommonUtils.getColumnIndexOrThrow(_stmt, "expiry");
                    _result = new ArrayList<>();
                    while (_stmt.step()) {
                        AliasEntity aliasEntity;
                        final String _tmpTag;
                        // Each nullable column is tested with isNull first, so SQL NULL becomes a
                        // Java null rather than empty text or zero.
                        if (_stmt.isNull(_columnIndexOfTag)) {
                            _tmpTag = null;
                        } else {
                            _tmpTag = _stmt.getText(_columnIndexOfTag);
                        }
                        final String _tmpName;
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName);
                        }
                        final Integer _tmpPriority;
                        if (_stmt.isNull(_columnIndexOfPriority)) {
                            _tmpPriority = null;
                        } else {
                            // The stored long is narrowed to int, so values outside the int range
                            // lose their high bits.
                            _tmpPriority = (int) _stmt.getLong(_columnIndexOfPriority);
                        }
                        final Date _tmpExpiry;
                        final Long _tmp_1;
                        if (_stmt.isNull(_columnIndexOfExpiry)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfExpiry);
                        }
                        // The expiry goes through longToDate, with a null Long passed in as null.
                        _tmpExpiry = CommonUtils.longToDate(_tmp_1);
                        aliasEntity = new AliasEntity(_tmpTag, _tmpName, _tmpPriority, _tmpExpiry);
                        _result.add(aliasEntity);
                    }
                } finally {
                    // The statement is closed even when a lookup or read throws.
                    _stmt.close();
                }
                return _result;
            // Modes 22 and 23 pick the first and the second component of a Record.
            case 22:
                return ((Record) obj).first;
            case 23:
                return ((Record) obj).second;
            case 24:
                JsonBuilder Json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(Json, "$this$Json");
                Json.c = true;
                return Unit.INSTANCE;
            case 25:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // reading the delegate table makes sure its class is initialised
                PropertyRef[] delegatedProperties = SemanticsDelegates.properties;
                semantics.set(SemanticsKeys.flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            // The cast and getClass only check the argument; this mode always returns null.
            case 26:
                ((Integer) obj).getClass();
                return null;
            case 27:
                List it13 = (List) obj;
                // Needs at least two numeric elements: [320, 240] gives SizeValue(320, 240), and a
                // shorter list throws on get.
                return new SizeValue(((Number) it13.get(0)).intValue(), ((Number) it13.get(1)).intValue());
            case 28:
                // A non-null argument of another type throws ClassCastException; the item is not
                // otherwise used.
                EventItem it14 = (EventItem) obj;
                return Unit.INSTANCE;
            // Reached by any mode above 28 or below 0: a non-null Resources gives TRUE.
            default:
                Intrinsics.checkNotNullParameter((Resources) obj, "it");
                return Boolean.TRUE;
        }
    }
}
