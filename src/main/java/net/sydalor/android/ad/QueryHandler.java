/*
 * Binds one string to a Function1 whose mode selects what invoke does with it. It can compare the
 * string to the argument, pair the two, or write the string into Compose semantics. It can also
 * bind the string as the parameter of a SQLite query or delete, record it on an event loop, or
 * merge it with another string. Each branch casts the argument to its own type, so mode and
 * argument must match. Database branches prepare a statement on the given connection, bind the
 * string or NULL, and close the statement in a finally block.
 */
package net.sydalor.android.ad;

import com.lansano.otpublishers.headless.Internal.Helper.StringConcat;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.core.ExportedUserState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sydalor.android.callbacks5.ErrorHandlerAction;
import net.sydalor.android.coroutine2.MainEventLoop;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.items.KeyedItem;
import net.sydalor.android.properties.FlattenedMapJson;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.parsing.CompanionParser;
import kotlin.reflect.KProperty;
import net.sydalor.android.semantics.ActionKeys;
import net.sydalor.android.semantics.PropertyKey;
import net.sydalor.android.semantics.SemanticsAction;
import net.sydalor.android.semantics.SemanticsKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

/**
 * Single-argument function bound to one string, whose behaviour is selected by {@code mode}.
 */
public final class QueryHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 23 have their own case; any other value runs the Pair comparison in the default
     * branch.
     */
    public final int mode;
    /**
     * May be null: the SQL branches bind NULL in that case, and the comparisons use null-safe
     * Intrinsics.areEqual.
     */
    public final String query;

    public QueryHandler(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    // Null-safe equality: two nulls compare equal, and a null on only one side
                    // gives false.
                    return Boolean.valueOf(Intrinsics.areEqual((String) obj, this.query));
                case 1:
                    {
                        // Modes 1, 11 and 13 all set only the content description; modes 1 and 11
                        // reject a null receiver first.
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(receiver, this.query);
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        SemanticsPropertiesKt.setContentDescription(receiver, this.query);
                        // Modes 2 and 15 do the same thing: set the content description, then role
                        // 5.
                        SemanticsPropertiesKt.setRole(receiver, 5);
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        // Descending time with LIMIT 1 means the returned list holds at most one
                        // row, the newest for this user.
                        String sql = "\n        SELECT * from tpd_usage \n        WHERE userId = ?\n        ORDER BY time DESC\n        LIMIT 1\n        ";
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            String userId = this.query;
                            // A null userId binds SQL NULL, and userId = NULL is never true in
                            // SQL, so the result is then empty.
                            if (userId == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, userId);
                            }
                            // Column positions are looked up once before stepping; a missing
                            // column throws here before any row is read.
                            int idIndex = CommonUtils.getColumnIndexOrThrow(statement, "id");
                            int timeIndex = CommonUtils.getColumnIndexOrThrow(statement, "time");
                            int userIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "userId");
                            int segmentsIndex = CommonUtils.getColumnIndexOrThrow(statement, "tpdSegments");
                            ArrayList rows = new ArrayList();
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                // Each nullable column is checked with isNull first, so SQL NULL
                                // becomes Java null. The time then goes through longToDate, and
                                // tpdSegments through parseFlattenedMap.
                                Long time = statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex));
                                Date date = CommonUtils.longToDate(time);
                                // The row's userId is read back from its column, not copied from
                                // the bound string.
                                String rowUserId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                                String segments = statement.isNull(segmentsIndex) ? null : statement.getText(segmentsIndex);
                                rows.add(new ThirdPartyDataUsageEntity(id, date, rowUserId, FlattenedMapJson.parseFlattenedMap(segments)));
                            }
                            return rows;
                        } finally {
                            // The finally block closes the statement on both the normal return and
                            // an exception.
                            statement.close();
                        }
                    }
                case 4:
                    {
                        Map map = (Map) obj;
                        Intrinsics.checkNotNullParameter(map, "it");
                        // Modes 4, 5, 22 and 23 pair the bound string with the non-null argument,
                        // string first.
                        return new Pair(this.query, map);
                    }
                case 5:
                    {
                        List list = (List) obj;
                        Intrinsics.checkNotNullParameter(list, "it");
                        return new Pair(this.query, list);
                    }
                case 6:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        // Oldest events come first, and rows whose welredorId is the literal
                        // 'INVALID' are left out.
                        String sql = "\n        SELECT * from events\n        WHERE userId = ?\n        AND welredorId != 'INVALID'\n        ORDER BY time ASC\n        ";
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            // Same NULL rule as mode 3: a null userId matches no rows.
                            String userId = this.query;
                            if (userId == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, userId);
                            }
                            int idIndex = CommonUtils.getColumnIndexOrThrow(statement, "id");
                            int userIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "userId");
                            int nameIndex = CommonUtils.getColumnIndexOrThrow(statement, "name");
                            int timeIndex = CommonUtils.getColumnIndexOrThrow(statement, "time");
                            int sessionIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "sessionId");
                            int visitIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "visitId");
                            int segmentsIndex = CommonUtils.getColumnIndexOrThrow(statement, "segments");
                            int propertiesIndex = CommonUtils.getColumnIndexOrThrow(statement, "properties");
                            int welredorIdIndex = CommonUtils.getColumnIndexOrThrow(statement, "welredorId");
                            ArrayList rows = new ArrayList();
                            // One EventEntity is added per row in ascending time order. Segments
                            // go through CompanionParser.parseList and properties through
                            // parseFlattenedMap.
                            while (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String rowUserId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                                String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                                Long time = statement.isNull(timeIndex) ? null : Long.valueOf(statement.getLong(timeIndex));
                                Date date = CommonUtils.longToDate(time);
                                String sessionId = statement.isNull(sessionIdIndex) ? null : statement.getText(sessionIdIndex);
                                String visitId = statement.isNull(visitIdIndex) ? null : statement.getText(visitIdIndex);
                                String segmentsText = statement.isNull(segmentsIndex) ? null : statement.getText(segmentsIndex);
                                List segments = CompanionParser.parseList(segmentsText);
                                String propertiesText = statement.isNull(propertiesIndex) ? null : statement.getText(propertiesIndex);
                                Map properties = FlattenedMapJson.parseFlattenedMap(propertiesText);
                                String welredorId = statement.isNull(welredorIdIndex) ? null : statement.getText(welredorIdIndex);
                                rows.add(new EventEntity(id, rowUserId, name, date, sessionId, visitId, segments, properties, welredorId));
                            }
                            return rows;
                        } finally {
                            statement.close();
                        }
                    }
                case 7:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        String sql = "\n        DELETE FROM events\n        WHERE userId = ?\n        ";
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            String userId = this.query;
                            if (userId == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, userId);
                            }
                            // A single step runs the DELETE; the branch returns null because there
                            // are no rows to hand back.
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return null;
                    }
                case 8:
                    // Modes 8 and 9 pass the string and the map to TriggersProviderImpl and return
                    // its result as is.
                    return TriggersProviderImpl.queryResult(this.query, (Map) obj);
                case 9:
                    return TriggersProviderImpl.queryResults(this.query, (Map) obj);
                case 10:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        String sql = "\n        DELETE FROM aliases\n        WHERE tag = ?\n        ";
                        // Same shape as the events delete in mode 7, but it removes rows from
                        // aliases whose tag equals the string.
                        SQLiteStatement statement = connection.prepare(sql);
                        try {
                            String tag = this.query;
                            if (tag == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindText(1, tag);
                            }
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return null;
                    }
                case 11:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(receiver, this.query);
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        MainEventLoop it = (MainEventLoop) obj;
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The string is recorded on the loop's clientContextRecorder; a null loop
                        // throws before that.
                        it.clientContextRecorder.record(this.query);
                        return Unit.INSTANCE;
                    }
                case 13:
                    SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) obj, this.query);
                    return Unit.INSTANCE;
                case 14:
                    // Mode 14 sets only the label.
                    SemanticsPropertiesKt.setLabel((SemanticsPropertyReceiver) obj, this.query);
                    return Unit.INSTANCE;
                case 15:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        SemanticsPropertiesKt.setContentDescription(receiver, this.query);
                        SemanticsPropertiesKt.setRole(receiver, 5);
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        SemanticsPropertiesKt.setLabel(receiver, this.query);
                        // Besides the label, the traversal index is set to 0.0 through the
                        // receiver's set.
                        PropertyKey key = SemanticsKey.traversalIndex;
                        KProperty property = SemanticsPropertiesKt.properties[11];
                        receiver.set(key, 0.0F);
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        // Sets mode 0, installs a primary action backed by ErrorHandlerAction with
                        // a null label, then sets the label. Mode 18 sets mode 1 and the label
                        // only.
                        SemanticsPropertiesKt.setMode(receiver, 0);
                        ErrorHandlerAction action = new ErrorHandlerAction(0);
                        receiver.set(ActionKeys.primaryAction, new SemanticsAction(null, action));
                        SemanticsPropertiesKt.setLabel(receiver, this.query);
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        SemanticsPropertiesKt.setMode(receiver, 1);
                        SemanticsPropertiesKt.setLabel(receiver, this.query);
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                        KProperty[] properties = SemanticsPropertiesKt.properties;
                        // The test tag is written directly under SemanticsKey.testTag.
                        receiver.set(SemanticsKey.testTag, this.query);
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        KeyedItem item = (KeyedItem) obj;
                        Intrinsics.checkNotNullParameter(item, "it");
                        // True when the item's key equals the string; the comparison is null-safe.
                        return Boolean.valueOf(Intrinsics.areEqual(item.key, this.query));
                    }
                case 21:
                    {
                        String it2 = (String) obj;
                        Intrinsics.checkNotNullParameter(it2, "it");
                        String result = this.query;
                        // For a standalone argument the longer string wins, and a tie goes to the
                        // argument: query "ab" with "xy" gives "xy", with "x" gives "ab".
                        // Otherwise both go to StringConcat.concat, query first.
                        if (StringUtils.isStandalone(it2)) {
                            if (it2.length() >= result.length()) {
                                result = it2;
                            }
                        } else {
                            result = StringConcat.concat(result, it2);
                        }
                        return result;
                    }
                case 22:
                    {
                        ExportedUserState state = (ExportedUserState) obj;
                        Intrinsics.checkNotNullParameter(state, "it");
                        return new Pair(this.query, state);
                    }
                case 23:
                    {
                        ExportedUserState state = (ExportedUserState) obj;
                        Intrinsics.checkNotNullParameter(state, "it");
                        return new Pair(this.query, state);
                    }
                default:
                    {
                        Pair it = (Pair) obj;
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Compares the pair's first element with the string; the second element is
                        // not read.
                        return Boolean.valueOf(Intrinsics.areEqual(it.first, this.query));
                    }
            }
        } catch (Throwable thrown) {
            // invoke declares no checked exceptions, so every throwable, including checked ones
            // from the SQLite calls, goes through rethrow. The caller receives the original
            // object, not a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows the given throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at runtime and the original throwable is
        // thrown; the RuntimeException return type only lets the call site write throw.
        throw (T) thrown;
    }
}
