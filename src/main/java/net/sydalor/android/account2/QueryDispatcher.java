/*
 * Packs many unrelated single-argument callbacks into one Function1. The case index fixed at
 * construction picks both the behaviour and the type obj must have. The cases set a semantics
 * value, choose a scroll default by device type, test layout states and counts, and convert
 * between a packed 64-bit offset and a float pair. Others fan an argument out to registered
 * listeners, read configuration fields, or run count and list queries on the events table. The
 * query cases use the given SQLiteConnection and close the statement they prepare in a finally
 * block; they do not close the connection.
 */
package net.sydalor.android.account2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.compose.runtime.CompositionLocalMap;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.CompositionLocal;
import kotlin.Unit;
import net.sydalor.android.defaults.FloatPairs;
import net.sydalor.android.dispatch5.DispatchEvent;
import net.sydalor.android.dispatch5.DispatchRegistry;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.geometry.PackedOffset;
import net.sydalor.android.helpers2.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.layout.LayoutState;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.parsing.CompanionParser;
import net.sydalor.android.properties.FlattenedMapJson;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import net.sydalor.android.semanticsvalues.SemanticsValue;
import net.sydalor.android.semanticsvalues.SemanticsValueConstants;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import net.sydalor.android.statemaps.MapState;
import net.sydalor.android.ui2.ComposeDefaults;
import net.sydalor.android.ui2.DefaultAnimations;
import net.sydalor.android.ui2.OffsetCalculator;
import net.sydalor.android.vectors.FloatPair;

public final class QueryDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * negative ones included, falls to the default, which expects an SdkConfiguration.
     */
    public final int caseIndex;

    public QueryDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // Used only by case 9. It starts true and is cleared when the layout state is null or not
        // of type 2.
        boolean z = true;
        // Result slot for count cases 14, 18 and 19. It is set only when their query returns a
        // non-NULL value, after which they break out of the switch; otherwise they return it as
        // null straight from the try block.
        Integer num = null;
        switch (caseIndex) {
            // Cases 0 to 4 each set one semantics value on the receiver. Cases 1 and 4 both set
            // SECOND, so they behave the same.
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsValue.Companion.getClass();
                SemanticsPropertiesKt.set(semantics, SemanticsValueConstants.FIRST);
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertyReceiver semanticsNode = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsNode, "$this$semantics");
                SemanticsValue.Companion.getClass();
                SemanticsPropertiesKt.set(semanticsNode, SemanticsValueConstants.SECOND);
                return Unit.INSTANCE;
            case 2:
                SemanticsPropertyReceiver semanticsTarget = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsTarget, "$this$semantics");
                SemanticsValue.Companion.getClass();
                SemanticsPropertiesKt.set(semanticsTarget, SemanticsValueConstants.THIRD);
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertyReceiver semanticsScope = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                SemanticsValue.Companion.getClass();
                SemanticsPropertiesKt.set(semanticsScope, SemanticsValueConstants.FOURTH);
                return Unit.INSTANCE;
            case 4:
                SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                SemanticsValue.Companion.getClass();
                SemanticsPropertiesKt.set(semanticsReceiver, SemanticsValueConstants.SECOND);
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 6 only reject a null news item and return Unit; the item is not
                // otherwise used.
                Intrinsics.checkNotNullParameter((NewsItemData) obj, "it");
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((NewsItemData) obj, "it");
                return Unit.INSTANCE;
            case 7:
                CompositionLocalMap composerState = (CompositionLocalMap) obj;
                CompositionLocal compositionLocal = AndroidCompositionLocals_androidKt.LocalContext;
                composerState.getClass();
                // Reads the current LocalContext from the composition-local map and asks the
                // package manager for the leanback feature, which Android reports on TV devices.
                // Without it the default scroller is returned; with it, the default resolver.
                if (!((Context) ComposerUtils.currentValue(composerState, compositionLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    OffsetCalculator.DEFAULT.getClass();
                    return DefaultAnimations.DEFAULT_SCROLLER;
                }
                return ComposeDefaults.DEFAULT_RESOLVER;
            case 8:
                LayoutState intrinsicSize = (LayoutState) obj;
                // Case 8 answers true for any input, null included, because the argument is never
                // read.
                return Boolean.TRUE;
            case 9:
                LayoutState it = (LayoutState) obj;
                // Case 9 returns false only for a non-null state whose type is 2. For example,
                // type 0 clears z and the case returns !false, which is true; a null state also
                // gives true.
                if (it == null || it.type != 2) {
                    z = false;
                }
                return Boolean.valueOf(!z);
            // Case 10 throws on a null Float through getClass and otherwise does nothing.
            case 10:
                ((Float) obj).getClass();
                return Unit.INSTANCE;
            case 11:
                Map attrs = (Map) obj;
                // Case 11 wraps the map in a new MapState on every call. Case 12 returns its
                // argument unchanged.
                return new MapState(attrs);
            case 12:
                return obj;
            case 13:
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(count, "it");
                // Case 13 answers whether the count is positive: 0 or a negative count gives
                // false, and a null count is rejected by the check above.
                return Boolean.valueOf(count.intValue() > 0);
            case 14:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Counts events that have no userId. COUNT(*) always yields exactly one row, so
                // LIMIT 1 does not change the result.
                SQLiteStatement anonymousCountStatement = connection.prepare("\n        SELECT COUNT(*) FROM events\n        WHERE userId is NULL\n        LIMIT 1\n        ");
                try {
                    // For a non-NULL count, num is set and break leaves the switch. The finally
                    // block closes the statement, then the return after the switch hands back num.
                    // The long is narrowed to int, so a count above 2,147,483,647 would wrap.
                    if (anonymousCountStatement.step() && !anonymousCountStatement.isNull(0)) {
                        num = Integer.valueOf((int) anonymousCountStatement.getLong(0));
                        break;
                    }
                    return num;
                } finally {
                    anonymousCountStatement.close();
                }
            case 15:
                SQLiteConnection unpublishedConnection = (SQLiteConnection) obj;
                // Selects events whose welredorId holds the literal UNPUBLISHED and that do have a
                // userId, oldest first by time.
                SQLiteStatement unpublishedStatement = unpublishedConnection.prepare("\n        SELECT * from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ORDER BY time ASC\n        ");
                try {
                    // Column positions are looked up by name once, before any row is stepped, and
                    // each row is then read by index. Case 17 resolves the same nine columns the
                    // same way.
                    int unpublishedIdColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "id");
                    int unpublishedUserIdColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "userId");
                    int unpublishedNameColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "name");
                    int unpublishedTimeColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "time");
                    int unpublishedSessionIdColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "sessionId");
                    int unpublishedVisitIdColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "visitId");
                    int unpublishedSegmentsColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "segments");
                    int unpublishedPropertiesColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "properties");
                    int unpublishedWelredorIdColumn = CommonUtils.getColumnIndexOrThrow(unpublishedStatement, "welredorId");
                    // An empty result gives an empty list, not null.
                    List unpublishedEvents = new ArrayList();
                    while (unpublishedStatement.step()) {
                        // Each column except id is read as null when its cell is NULL; id is read
                        // straight as a long. Time goes through CommonUtils.toDate, segments
                        // through CompanionParser.parseList, and properties through
                        // FlattenedMapJson.parseFlattenedMap, each receiving null for a NULL cell.
                        unpublishedEvents.add(new EventEntity(unpublishedStatement.getLong(unpublishedIdColumn), unpublishedStatement.isNull(unpublishedUserIdColumn) ? null : unpublishedStatement.getText(unpublishedUserIdColumn), unpublishedStatement.isNull(unpublishedNameColumn) ? null : unpublishedStatement.getText(unpublishedNameColumn), CommonUtils.toDate(unpublishedStatement.isNull(unpublishedTimeColumn) ? null : Long.valueOf(unpublishedStatement.getLong(unpublishedTimeColumn))), unpublishedStatement.isNull(unpublishedSessionIdColumn) ? null : unpublishedStatement.getText(unpublishedSessionIdColumn), unpublishedStatement.isNull(unpublishedVisitIdColumn) ? null : unpublishedStatement.getText(unpublishedVisitIdColumn), CompanionParser.parseList(unpublishedStatement.isNull(unpublishedSegmentsColumn) ? null : unpublishedStatement.getText(unpublishedSegmentsColumn)), FlattenedMapJson.parseFlattenedMap(unpublishedStatement.isNull(unpublishedPropertiesColumn) ? null : unpublishedStatement.getText(unpublishedPropertiesColumn)), unpublishedStatement.isNull(unpublishedWelredorIdColumn) ? null : unpublishedStatement.getText(unpublishedWelredorIdColumn)));
                    }
                    return unpublishedEvents;
                } finally {
                    unpublishedStatement.close();
                }
            case 16:
                SQLiteConnection totalConnection = (SQLiteConnection) obj;
                SQLiteStatement totalStatement = totalConnection.prepare("\n        SELECT count(*) from events\n        ");
                try {
                    // Case 16 counts every event and returns 0 when no row comes back. Case 18
                    // runs the same query but returns null in that case.
                    return Integer.valueOf(!totalStatement.step() ? 0 : (int) totalStatement.getLong(0));
                } finally {
                    totalStatement.close();
                }
            case 17:
                SQLiteConnection anonymousConnection = (SQLiteConnection) obj;
                // Selects events with no userId, oldest first by time, and maps each row exactly
                // as case 15 does.
                SQLiteStatement anonymousStatement = anonymousConnection.prepare("\n        SELECT * FROM events\n        WHERE userId is NULL\n        ORDER BY time ASC\n        ");
                try {
                    int anonymousIdColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "id");
                    int anonymousUserIdColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "userId");
                    int anonymousNameColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "name");
                    int anonymousTimeColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "time");
                    int anonymousSessionIdColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "sessionId");
                    int anonymousVisitIdColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "visitId");
                    int anonymousSegmentsColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "segments");
                    int anonymousPropertiesColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "properties");
                    int anonymousWelredorIdColumn = CommonUtils.getColumnIndexOrThrow(anonymousStatement, "welredorId");
                    List anonymousEvents = new ArrayList();
                    while (anonymousStatement.step()) {
                        anonymousEvents.add(new EventEntity(anonymousStatement.getLong(anonymousIdColumn), anonymousStatement.isNull(anonymousUserIdColumn) ? null : anonymousStatement.getText(anonymousUserIdColumn), anonymousStatement.isNull(anonymousNameColumn) ? null : anonymousStatement.getText(anonymousNameColumn), CommonUtils.toDate(anonymousStatement.isNull(anonymousTimeColumn) ? null : Long.valueOf(anonymousStatement.getLong(anonymousTimeColumn))), anonymousStatement.isNull(anonymousSessionIdColumn) ? null : anonymousStatement.getText(anonymousSessionIdColumn), anonymousStatement.isNull(anonymousVisitIdColumn) ? null : anonymousStatement.getText(anonymousVisitIdColumn), CompanionParser.parseList(anonymousStatement.isNull(anonymousSegmentsColumn) ? null : anonymousStatement.getText(anonymousSegmentsColumn)), FlattenedMapJson.parseFlattenedMap(anonymousStatement.isNull(anonymousPropertiesColumn) ? null : anonymousStatement.getText(anonymousPropertiesColumn)), anonymousStatement.isNull(anonymousWelredorIdColumn) ? null : anonymousStatement.getText(anonymousWelredorIdColumn)));
                    }
                    return anonymousEvents;
                } finally {
                    anonymousStatement.close();
                }
            case 18:
                SQLiteConnection countConnection = (SQLiteConnection) obj;
                SQLiteStatement countStatement = countConnection.prepare("\n        SELECT count(*) from events\n        ");
                try {
                    if (countStatement.step() && !countStatement.isNull(0)) {
                        num = Integer.valueOf((int) countStatement.getLong(0));
                        break;
                    }
                    return num;
                } finally {
                    countStatement.close();
                }
            case 19:
                SQLiteConnection unpublishedCountConnection = (SQLiteConnection) obj;
                // Counts the rows that case 15 would list and returns the value through num, as
                // case 14 does.
                SQLiteStatement unpublishedCountStatement = unpublishedCountConnection.prepare("\n        SELECT COUNT(*) from events\n        WHERE welredorId = 'UNPUBLISHED'\n        AND userId is not NULL\n        ");
                try {
                    if (unpublishedCountStatement.step() && !unpublishedCountStatement.isNull(0)) {
                        num = Integer.valueOf((int) unpublishedCountStatement.getLong(0));
                        break;
                    }
                    return num;
                } finally {
                    unpublishedCountStatement.close();
                }
            case 20:
                Throwable error = (Throwable) obj;
                LogTree logger = LogTree.logger;
                Object[] args = new Object[0];
                logger.getClass();
                LogTree.log(args);
                return Unit.INSTANCE;
            case 21:
                // Case 21 unpacks the offset: the high 32 bits hold the first float and the low 32
                // bits the second. For example, 0x3F80000040000000 becomes (1.0, 2.0).
                long packedValue = ((PackedOffset) obj).packedValue;
                // Both halves NaN-masked equal to the marker means the offset is unspecified
                if ((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L) {
                    // Shifting right by 32 and casting to int keeps the high half. Masking with
                    // 0xFFFFFFFF before the cast keeps the low half.
                    return new FloatPair(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
                }
                return FloatPairs.UNSPECIFIED;
            case 22:
                FloatPair pair = (FloatPair) obj;
                float first = pair.first;
                float second = pair.second;
                long packed = Float.floatToRawIntBits(first);
                // Case 22 is the inverse of case 21 and uses raw bits, so NaN payloads survive.
                // The low half is masked because a negative second float such as -1.0 (bits
                // 0xBF800000) sign-extends to 0xFFFFFFFFBF800000 when widened, and would otherwise
                // overwrite the high half.
                return new PackedOffset((Float.floatToRawIntBits(second) & 4294967295L) | (packed << 32));
            case 23:
                // Case 23 passes obj to each registered listener in list order while holding the
                // registry lock, with the list size read once before the loop. A listener that
                // blocks keeps any other thread waiting on that lock.
                synchronized (DispatchRegistry.lock) {
                    List<Function1> list = (List) DispatchRegistry.listeners;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        list.get(i).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 24:
                DispatchEvent event = (DispatchEvent) obj;
                QueryDispatcher queryDispatcher = DispatchRegistry.defaultObserver;
                return Unit.INSTANCE;
            case 25:
                // Cases 25, 28 and the default each reject a null configuration and return one of
                // its fields. Cases 26 and 27 hand their argument to EventTrackerImpl and return
                // its result.
                SdkConfiguration configuration = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(configuration, "it");
                return configuration.K;
            case 26:
                return EventTrackerImpl.k((SdkConfiguration) obj);
            case 27:
                return EventTrackerImpl.a((Throwable) obj);
            case 28:
                SdkConfiguration config = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(config, "it");
                return config.G;
            default:
                // Any index without its own case lands here and casts obj to SdkConfiguration, so
                // an argument of another type throws ClassCastException.
                SdkConfiguration sdkConfiguration = (SdkConfiguration) obj;
                Intrinsics.checkNotNullParameter(sdkConfiguration, "it");
                return sdkConfiguration.H;
        }
        // Reached only by a break from case 14, 18 or 19, after that case's statement has been
        // closed.
        return num;
    }
}
