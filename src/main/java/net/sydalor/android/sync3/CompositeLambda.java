/*
 * Packs ten unrelated one-argument callbacks into a single Function1, choosing behaviour by
 * classId and reading inputs from the two captured objects and the captured int. Mode 0 places a
 * scrolled child, modes 1 and 3 run capped database writes, and mode 2 commits text into an
 * editing buffer. Modes 4 and 5 record identity aliases, mode 6 places a scrolled text field, mode
 * 7 builds a dispose action and mode 8 prunes stale observation entries. Any other mode opens the
 * main activity from a widget item. Callers must pair each classId with first, second and number
 * of the types that branch casts to, or the casts throw ClassCastException.
 */
package net.sydalor.android.sync3;

import android.content.Context;
import android.content.Intent;

import androidx.compose.foundation.gestures.Orientation;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.ui.widgets.HomeWidgetNews;
import com.welredor.android.common.room.WelredorDb_Impl;
import com.welredor.android.event.api.model.GeoIspInformation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.actions.StartActivityActions;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.collections.ObjectIntTable;
import net.sydalor.android.collections.ObjectSet;
import net.sydalor.android.commands.AliasLookup;
import net.sydalor.android.commands.EditCommands;
import net.sydalor.android.counting.CountQuery;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.editing.EditingBuffer;
import net.sydalor.android.disposables.DisposeAction;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.events.DeleteOldestEvents;
import net.sydalor.android.events.InsertEvents;
import net.sydalor.android.events.TimedEntryDao;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import net.sydalor.android.helpers.CountStatement;
import net.sydalor.android.identification.AaidInfo;
import net.sydalor.android.identification.AliasStorageDependencies;
import net.sydalor.android.identification.ErrorReportingUtils;
import net.sydalor.android.identification.GeoInfoDependencies;
import net.sydalor.android.identification.IdentificationStore;
import net.sydalor.android.input.MappedText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import net.sydalor.android.option.ErrorWrapper;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Result;
import net.sydalor.android.queries.KeyedQuery;
import kotlin.ranges.RangesKt;
import net.sydalor.android.ads8.ButtonRenderer;
import androidx.sqlite.SQLiteConnection;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.state3.CompositionHandle;
import net.sydalor.android.state3.DerivedValue;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import net.sydalor.android.state3.TrackedComposition;
import net.sydalor.android.text.TextSpan;
import net.sydalor.android.text.TextSpans;
import net.sydalor.android.textfield.LayoutResultProxy;
import net.sydalor.android.textfield.ScrollLayoutModifier;
import net.sydalor.android.textfield.ScrollerPosition;
import net.sydalor.android.textfield.TextFieldSupport;
import net.sydalor.android.dao.DbAdapters;
import net.sydalor.android.usage.UsageInsert;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;
import net.sydalor.android.homewidget.TopNewsWidget;
import net.sydalor.android.homewidget.TopStoriesWidgetState;
import net.sydalor.android.homewidget.WidgetTopic;

public final class CompositeLambda implements Function1 {
    /**
     * Selects the switch branch in invoke: values 0 to 8 name a branch, and every other value runs
     * the widget branch.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    /**
     * The meaning of number depends on the branch: a scroll bound, a row cap, a cursor delta, a
     * cap on events, an int handed to alias lookup and storage or to ScrollerPosition.update, a
     * token, or a widget id.
     */
    public final int number;

    /**
     * Takes classId from the last argument. ScrollableModifierNode uses the other four-argument
     * form with 0.
     */
    public CompositeLambda(Object obj, Object obj2, int i, int i2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.number = i;
    }

    /**
     * Fixes classId at 7, the branch that wraps the activity, the string and number into a
     * DisposeAction.
     */
    public CompositeLambda(int i, androidx.fragment.app.j activity, String str) {
        this.classId = 7;
        this.number = i;
        this.first = activity;
        this.second = str;
    }

    /**
     * Fills the same fields as the first constructor but takes the int second; the overloads are
     * told apart by argument order.
     */
    public CompositeLambda(Object obj, int i, Object obj2, int i2) {
        this.classId = i2;
        this.first = obj;
        this.number = i;
        this.second = obj2;
    }

    /**
     * Fixes classId at 9, which falls to the default widget branch; only the context, the widget
     * id and the state are kept.
     */
    public CompositeLambda(TopNewsWidget topNewsWidget, Context context, int i, MutableState booleanState) {
        this.classId = 9;
        this.first = context;
        this.number = i;
        this.second = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ScrollableModifierNode scrollableModifierNode = (ScrollableModifierNode) this.first;
                Placeable placeable = (Placeable) this.second;
                PlacementScope placementScope = (PlacementScope) obj;
                int i = this.number;
                // Clamps the shared offset into 0..number. For example, offset 150 with bound 120
                // gives 120 and offset -5 gives 0, so the child never moves past its overflow.
                int currentOffset = scrollableModifierNode.offsetState.currentOffset.getIntValue();
                int i2 = currentOffset >= 0 ? currentOffset : 0;
                if (i2 > i) {
                    i2 = i;
                }
                // The child moves opposite to the scroll: negative y for vertical nodes, negative
                // x otherwise, and the other axis stays 0.
                int i3 = -i2;
                int i4 = scrollableModifierNode.vertical ? 0 : i3;
                if (!scrollableModifierNode.vertical) {
                    i3 = 0;
                }
                // The flag is raised only around this placeWithLayer call and restored to false
                // afterwards, so it covers just this placement.
                placementScope.isPlacingForAlignment = true;
                PlacementScope.placeWithLayer(placementScope, placeable, i4, i3);
                placementScope.isPlacingForAlignment = false;
                return Unit.INSTANCE;
            case 1:
                DbAdapters dbAdapters = (DbAdapters) this.first;
                ThirdPartyDataUsageEntity thirdPartyDataUsageEntity = (ThirdPartyDataUsageEntity) this.second;
                int i5 = this.number;
                SQLiteConnection connection = (SQLiteConnection) obj;
                dbAdapters.getClass();
                // The first row found for this userId, if any, is wrapped into a Result. The
                // branches below treat None as absent, unwrap ErrorWrapper values, and throw
                // NoWhenBranchMatchedException for any other Result.
                String strC = thirdPartyDataUsageEntity.userId;
                WelredorDb_Impl welredorDb_Impl = dbAdapters.db;
                Result usage = com.uber.rxdogtag.p.O(CollectionsKt.firstOrNull((List) InteropUtils.execute(welredorDb_Impl,
                        true, false, new KeyedQuery(strC, 3))));
                // A found row is replaced by its properties map, and None passes through
                // untouched.
                if (!(usage instanceof None)) {
                    if (!(usage instanceof ErrorWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Map properties = ((ThirdPartyDataUsageEntity) ((ErrorWrapper) usage).value).properties;
                    usage = new ErrorWrapper(properties);
                }
                // The row count is read before any insert, so it does not include the entity being
                // written.
                int rowCount = (Integer) InteropUtils.execute(welredorDb_Impl, true, false, new CountQuery(11));
                if (!(usage instanceof None)) {
                    if (!(usage instanceof ErrorWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Maps the stored properties to whether they equal the incoming ones, so an
                    // unchanged entity becomes true.
                    Boolean sameProperties = Intrinsics.areEqual((Map) ((ErrorWrapper) usage).value,
                            thirdPartyDataUsageEntity.properties);
                    usage = new ErrorWrapper(sameProperties);
                }
                Object alreadyStored;
                // With no stored row, the entity counts as not stored yet.
                if (usage instanceof None) {
                    alreadyStored = Boolean.FALSE;
                } else {
                    if (!(usage instanceof ErrorWrapper)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    alreadyStored = ((ErrorWrapper) usage).value;
                }
                List insertedIds;
                // Nothing is written when identical properties are already stored, or when one
                // more row would pass the cap in number. With cap 50 and 50 rows, 51 > 50 skips
                // the insert; otherwise the single new row id is returned in a list.
                if ((Boolean) alreadyStored) {
                    insertedIds = CollectionsKt.emptyList();
                } else if (rowCount + 1 > i5) {
                    insertedIds = CollectionsKt.emptyList();
                } else {
                    Long rowId = (Long) InteropUtils.execute(welredorDb_Impl, false, true,
                            new UsageInsert(dbAdapters, thirdPartyDataUsageEntity, 0));
                    // getClass forces a non-null check, so a null row id throws before it is
                    // listed.
                    rowId.getClass();
                    insertedIds = CollectionsKt.listOf(rowId);
                }
                return insertedIds;
            case 2:
                String str = (String) this.first;
                List list = (List) this.second;
                int i6 = this.number;
                EditingBuffer editor = (EditingBuffer) obj;
                // When a composition span exists, the text replaces it; otherwise it replaces the
                // current selection. Both ranges pack the start in the high 32 bits and the end in
                // the low 32 bits.
                TextSpan composition = editor.composition;
                if (composition != null) {
                    long range = composition.packedRange;
                    int i7 = (int) (range >> 32);
                    EditCommands.replace(editor, i7, (int) (range & 4294967295L), str);
                    // Annotations from list cover exactly the inserted characters: inserting "abc"
                    // at 4 annotates 4..7, and empty text adds none.
                    if (str.length() > 0) {
                        editor.addAnnotations(i7, str.length() + i7, list);
                    }
                } else {
                    long selection = editor.selection;
                    int i8 = TextSpan.DEFAULT_INDEX;
                    int i9 = (int) (selection >> 32);
                    EditCommands.replace(editor, i9, (int) (selection & 4294967295L), str);
                    if (str.length() > 0) {
                        editor.addAnnotations(i9, str.length() + i9, list);
                    }
                }
                long newSelection = editor.selection;
                int i10 = TextSpan.DEFAULT_INDEX;
                int selectionStart = (int) (newSelection >> 32);
                // The cursor is derived from the new selection start and number: positive values
                // move to start + number - 1, others to start + number - length. With start 10 and
                // text "abc", number 1 gives 10 and number 0 gives 7, and coerceIn then keeps the
                // result within 0..text length.
                int cursor = RangesKt.coerceIn(i6 > 0 ? selectionStart + i6 - 1 : selectionStart + i6 - str.length(), 0,
                        editor.text.length());
                // The selection collapses to the single cursor position.
                editor.setSelection(TextSpans.of(cursor, cursor));
                return Unit.INSTANCE;
            case 3:
                TimedEntryDao timedEntryDao = (TimedEntryDao) this.first;
                EventEntity[] eventEntityArr = (EventEntity[]) this.second;
                int maxItems = this.number;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                // The array is required non-null before any database work.
                Intrinsics.checkNotNullParameter(eventEntityArr, "event");
                int length2 = eventEntityArr.length;
                WelredorDb_Impl welredorDb_Impl2 = timedEntryDao.db;
                // The rows to evict are the stored count plus the new events minus maxItems. For
                // example, 98 stored, 5 new and a cap of 100 give 3.
                int excess = ((Integer) InteropUtils.execute(welredorDb_Impl2, true, false, new CountStatement(16)))
                        .intValue() + length2 - maxItems;
                // Eviction runs only for a positive excess, and it always precedes the insert.
                if (excess > 0) {
                    ((Integer) InteropUtils.execute(welredorDb_Impl2, false, true, new DeleteOldestEvents(excess, 0)))
                            .intValue();
                }
                // InsertEvents receives a copy of the array, and the returned list comes straight
                // from that insert.
                EventEntity[] copy = Arrays.copyOf(eventEntityArr, eventEntityArr.length);
                copy.getClass();
                return (List) InteropUtils.execute(welredorDb_Impl2, false, true, new InsertEvents(0, timedEntryDao, copy));
            case 4:
                AliasStorageDependencies aliasStorageDependencies = (AliasStorageDependencies) this.first;
                IdentificationStore identificationStore = (IdentificationStore) this.second;
                int i12 = this.number;
                AaidInfo info = (AaidInfo) obj;
                Intrinsics.checkNotNullParameter(info, "info");
                // With ad tracking limited, no id is read and the error is reported under the
                // "aaid" label instead.
                if (info.limitAdTrackingEnabled) {
                    aliasStorageDependencies.getClass();
                    ErrorReportingUtils.reportError(identificationStore, "aaid");
                } else {
                    String strGetAdvertisingId = info.advertisingId;
                    // A null id, or one equal to the hard-coded constant, is also reported instead
                    // of stored.
                    if (strGetAdvertisingId != null && !strGetAdvertisingId.equals("00000000-0000-0000-0000-000000000000")) {
                        // The id is stored only when AliasLookup for this id and number returns
                        // false, so a match already found is not stored again.
                        if (!(Boolean) InteropUtils.execute(identificationStore.aliasDao.db, true, false,
                                new AliasLookup(strGetAdvertisingId, i12, 1))) {
                            identificationStore.storeAlias(new ErrorWrapper(strGetAdvertisingId), "aaid", i12, null);
                        }
                    } else {
                        aliasStorageDependencies.getClass();
                        ErrorReportingUtils.reportError(identificationStore, "aaid");
                    }
                }
                // Every path of this branch returns the same shared object, which branch 5 returns
                // as well.
                return io.reactivex.internal.operators.completable.f.c;
            case 5:
                GeoInfoDependencies geoInfoDependencies = (GeoInfoDependencies) this.first;
                IdentificationStore identificationStore2 = (IdentificationStore) this.second;
                int i13 = this.number;
                GeoIspInformation geoInfo = (GeoIspInformation) obj;
                Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");
                String str2 = geoInfo.d;
                // d is stored under "ip_address" only when it is non-null and differs from the
                // cached geoCountry. The cache is updated first, so an unchanged value is not
                // written again.
                if (str2 != null && !str2.equals(geoInfoDependencies.geoCountry)) {
                    geoInfoDependencies.geoCountry = str2;
                    identificationStore2.storeAlias(new ErrorWrapper(str2), "ip_address", i13, null);
                }
                return io.reactivex.internal.operators.completable.f.c;
            case 6:
                ScrollLayoutModifier scrollLayout = (ScrollLayoutModifier) this.first;
                Placeable placeable2 = (Placeable) this.second;
                PlacementScope placementScope2 = (PlacementScope) obj;
                int i14 = this.number;
                int i15 = scrollLayout.cursorOffset;
                ScrollerPosition scrollerPosition = scrollLayout.scrollerPosition;
                MappedText mappedText = scrollLayout.transformedText;
                // The current layout result is read on each placement; a null proxy passes a null
                // layout to cursorRect.
                LayoutResultProxy layoutResultProxy = (LayoutResultProxy) scrollLayout.layoutResultProvider.invoke();
                // The cursor bounds for cursorOffset in the transformed text, within the child's
                // width, feed ScrollerPosition.update on the vertical axis together with number
                // and the child's height.
                Rect cursorBounds = TextFieldSupport.cursorRect(placementScope2, i15, mappedText,
                        layoutResultProxy != null ? layoutResultProxy.value : null, false, placeable2.width);
                scrollerPosition.update(Orientation.Vertical, cursorBounds, i14, placeable2.height);
                // The child is shifted up by the scroller's offset rounded to whole pixels: an
                // offset of 12.6 places it at y = -13, and x stays 0.
                PlacementScope.place(placementScope2, placeable2, 0, Math.round(-scrollerPosition.offset.getFloatValue()));
                return Unit.INSTANCE;
            case 7:
                androidx.fragment.app.j activity = (androidx.fragment.app.j) this.first;
                String str3 = (String) this.second;
                int i16 = this.number;
                // obj is used only for the receiver's non-null check; the returned DisposeAction
                // holds number, the activity and the string.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DisposeAction(i16, activity, str3);
            case 8:
                ScopeUpdateScope scopeUpdateScope = (ScopeUpdateScope) this.first;
                ObjectIntTable table = (ObjectIntTable) this.second;
                int i17 = this.number;
                CompositionHandle compositionHandle = (CompositionHandle) obj;
                // Pruning happens only when the scope's token equals number, the table equals the
                // scope's tracked instances, and the handle is a TrackedComposition; otherwise
                // nothing changes.
                if (scopeUpdateScope.currentToken == i17 && Intrinsics.areEqual(table, scopeUpdateScope.trackedInstances)
                        && compositionHandle instanceof TrackedComposition) {
                    long[] metadata = table.metadata;
                    // metadata holds one long per group of eight control bytes, and lastGroup is
                    // the index of the last group scanned. A metadata array shorter than two longs
                    // skips the scan.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // scans the control bytes of one group of eight slots for occupied entries
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Full groups scan 8 slots. On the last group, group - lastGroup
                                // is 0, its complement is -1 and the unsigned shift gives 1, so
                                // only 7 slots are scanned.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 selects a slot to read, and its index
                                    // is group * 8 + slot: group 2, slot 3 gives 19.
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = table.keys[index];
                                        // An entry is stale when its recorded int differs from the
                                        // current token.
                                        boolean stale = table.values[index] != i17;
                                        if (stale) {
                                            TrackedComposition trackedComposition = (TrackedComposition) compositionHandle;
                                            ObjectSet observations = trackedComposition.observations;
                                            // For a stale key, removeIfMatches is called with the
                                            // key and this scope. A DerivedValue key is also
                                            // removed from the scope's dependency set, and from
                                            // derivedStates once observations no longer contain
                                            // it.
                                            ButtonRenderer.removeIfMatches(observations, key, scopeUpdateScope);
                                            if (key instanceof DerivedValue) {
                                                DerivedValue derivedValue = (DerivedValue) key;
                                                if (!observations.contains(derivedValue)) {
                                                    ButtonRenderer.removeValueFromAll(trackedComposition.derivedStates, derivedValue);
                                                }
                                                ObjectSet dependencies = scopeUpdateScope.trackedDependencies;
                                                if (dependencies != null) {
                                                    dependencies.remove(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The stale entry is removed from the table in place,
                                            // and scanning continues with the next slot.
                                            table.removeAt(index);
                                        }
                                    }
                                    // Shifts the next slot's control byte into the low bits.
                                    slots >>= 8;
                                }
                                // A group with fewer than 8 slots is the last one, so the scan
                                // ends there.
                                if (slotCount != 8) {
                                    return Unit.INSTANCE;
                                }
                            }
                            // The scan also ends after the last group when the mask test skipped
                            // its slot loop.
                            if (group == lastGroup) {
                                return Unit.INSTANCE;
                            }
                            group++;
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.first;
                State widgetState = (MutableState) this.second;
                int i22 = this.number;
                HomeWidgetNews news = (HomeWidgetNews) obj;
                Intrinsics.checkNotNullParameter(news, "news");
                // The topic comes from the widget state read at click time, not at construction.
                WidgetTopic widgetTopic = ((TopStoriesWidgetState) widgetState.getValue()).topic;
                // Opens MainActivity with a flag added through addFlags and with extras carrying
                // the widget id, the topic key and the clicked item's headline, url and image.
                Intent intentPutExtra = new Intent(context, MainActivity.class).addFlags(268435456).putExtra("opened_from_widget", true).putExtra("widget_id", i22).putExtra("widget_topic", widgetTopic.key).putExtra("title", news.getHeadLine()).putExtra("url", news.getNewsUrl()).putExtra("apImage", news.getApImage());
                GraphqlQueryType graphqlQueryType = news.getGraphqlQueryType();
                String queryType;
                // A missing query type, or one whose value is null, falls back to the UNKNOWN
                // value.
                if (graphqlQueryType == null || (queryType = graphqlQueryType.getValue()) == null) {
                    queryType = GraphqlQueryType.UNKNOWN.getValue();
                }
                // The bookmarked extra is computed from the item's url when the intent is built.
                Intent intentPutExtra2 = intentPutExtra.putExtra("graphqlQueryType", queryType).putExtra("bookmarked", ArticleMappers.INSTANCE.isBookmarked(news.getNewsUrl()));
                Intrinsics.checkNotNullExpressionValue(intentPutExtra2, "putExtra(...)");
                return StartActivityActions.startActivity(intentPutExtra2);
        }
    }
}
