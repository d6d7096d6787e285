/*
 * Room drives this delegate through a fixed sequence. On a fresh file it calls createAllTables,
 * then onCreate. On every open it calls onOpen, which turns on foreign-key enforcement and then
 * passes the connection to the database object. Around migrations it calls onPreMigrate and
 * onPostMigrate, and dropAllTables serves destructive resets. onValidateSchema checks the live
 * tables against a hand-built description of each one. The SQL in createAllTables and the Column,
 * ForeignKey and Index entries in onValidateSchema describe the same schema, so a change to one
 * must be mirrored in the other.
 */
package net.sydalor.android.permutivedb;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Room-style open helper for the Welredor database at schema version 6. It creates, drops, opens
 * and validates the six tables.
 */
public final class WelredorDbOpenHelper extends RoomOpenDelegate {
    /**
     * The only state here; onOpen hands each opened connection to its r method.
     */
    public final WelredorDb_Impl db;

    public WelredorDbOpenHelper(WelredorDb_Impl welredorDb) {
        // The first hash string also appears in the INSERT at the end of createAllTables. Room
        // compares the stored hash with it on open, so the two must change together.
        super(6, "b1ea11785451dabe962ab12b955c56c8", "dc9d712fded090d43715dcb3672c2e76");
        this.db = welredorDb;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Only userId, sessionId and visitId are nullable. This must match the notNull flags in
        // the events Column entries below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT NOT NULL, `properties` TEXT NOT NULL, `welredorId` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
        // The cascade deletes a context's metrics along with it, but only while foreign keys are
        // enforced, which onOpen arranges. SQLite accepts the reference even though
        // metric_contexts is created later.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `time` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `dimensions` TEXT NOT NULL, FOREIGN KEY(`contextId`) REFERENCES `metric_contexts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Validation expects exactly this name, as a non-unique ascending index on contextId.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_metrics_contextId` ON `metrics` (`contextId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT NOT NULL)");
        // Because the index is unique, a second context row with the same eventCount, segmentCount
        // and referrer triple breaks the constraint.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_metric_contexts_eventCount_segmentCount_referrer` ON `metric_contexts` (`eventCount`, `segmentCount`, `referrer`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
        // The bookkeeping table is created here and is not touched by dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // With a fixed id and INSERT OR REPLACE, running this again overwrites the one row instead
        // of adding another.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1ea11785451dabe962ab12b955c56c8')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the six data tables and leaves room_master_table in place. IF EXISTS lets
        // this run on a partly created database.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `aliases`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metrics`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metric_contexts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tpd_usage`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `errors`");
    }

    /**
     * Creation needs no extra work after createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        this.db.r(connection);
    }

    /**
     * No work is needed after migrations.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Clears Room's FTS sync triggers before any migration alters tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * For each table, in the order events, aliases, metrics, metric_contexts, tpd_usage and
     * errors, this builds the expected TableInfo and reads the actual one with TableInfo.read. It
     * returns a failure at the first mismatch, so later tables go unchecked. The failure message
     * names the table and entity and shows expected and found.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The map capacity equals the column count, nine here. Column takes the name, type,
        // notNull, primary-key position and default value, in that order.
        HashMap<String, Column> eventsColumns = new HashMap<>(9);
        // Primary-key position 1 marks id as the first and only key column, matching INTEGER
        // PRIMARY KEY. Position 0 on the other columns means they are not part of the key.
        eventsColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        eventsColumns.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        eventsColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        eventsColumns.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        eventsColumns.put("sessionId", new Column("sessionId", "TEXT", false, 0, null, 1));
        eventsColumns.put("visitId", new Column("visitId", "TEXT", false, 0, null, 1));
        eventsColumns.put("segments", new Column("segments", "TEXT", true, 0, null, 1));
        eventsColumns.put("properties", new Column("properties", "TEXT", true, 0, null, 1));
        eventsColumns.put("welredorId", new Column("welredorId", "TEXT", true, 0, null, 1));

        // The empty sets mean events has no foreign keys or indices, so adding an index to its
        // CREATE without adding it here makes validation fail.
        TableInfo expectedEvents = new TableInfo("events", eventsColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo currentEvents = TableInfo.read(connection, "events");

        if (!expectedEvents.equals(currentEvents)) {
            return new RoomOpenDelegate.ValidationResult(false, "events(com.welredor.android.event.db.model.EventEntity).\n Expected:\n" + expectedEvents + "\n Found:\n" + currentEvents);
        }

        HashMap<String, Column> aliasesColumns = new HashMap<>(4);
        // tag has key position 1, matching PRIMARY KEY(`tag`). priority and expiry are nullable,
        // as the migration that rebuilds aliases also creates them.
        aliasesColumns.put("tag", new Column("tag", "TEXT", true, 1, null, 1));
        aliasesColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        aliasesColumns.put("priority", new Column("priority", "INTEGER", false, 0, null, 1));
        aliasesColumns.put("expiry", new Column("expiry", "INTEGER", false, 0, null, 1));

        TableInfo expectedAliases = new TableInfo("aliases", aliasesColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo currentAliases = TableInfo.read(connection, "aliases");

        if (!expectedAliases.equals(currentAliases)) {
            return new RoomOpenDelegate.ValidationResult(false, "aliases(com.welredor.android.identify.db.model.AliasEntity).\n Expected:\n" + expectedAliases + "\n Found:\n" + currentAliases);
        }

        HashMap<String, Column> metricsColumns = new HashMap<>(6);
        metricsColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        metricsColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        metricsColumns.put("value", new Column("value", "REAL", true, 0, null, 1));
        metricsColumns.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        metricsColumns.put("contextId", new Column("contextId", "INTEGER", true, 0, null, 1));
        metricsColumns.put("dimensions", new Column("dimensions", "TEXT", true, 0, null, 1));

        // Arguments: the referenced table, then onDelete CASCADE and onUpdate NO ACTION, then the
        // local and referenced column lists. They must mirror the REFERENCES clause in
        // createAllTables.
        ForeignKey metricsFkRef = new ForeignKey("metric_contexts", "CASCADE", "NO ACTION", Arrays.asList("contextId"), Arrays.asList("id"));
        HashSet<ForeignKey> metricsForeignKeys = new HashSet<>(1);
        metricsForeignKeys.add(metricsFkRef);

        // Non-unique, one column, ascending; it must match the CREATE INDEX statement.
        Index metricsIndex = new Index("index_metrics_contextId", false, Arrays.asList("contextId"), Arrays.asList("ASC"));
        HashSet<Index> metricsIndices = new HashSet<>(1);
        metricsIndices.add(metricsIndex);

        TableInfo expectedMetricsTable = new TableInfo("metrics", metricsColumns, metricsForeignKeys, metricsIndices);
        TableInfo currentMetricsTable = TableInfo.read(connection, "metrics");

        if (!expectedMetricsTable.equals(currentMetricsTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "metrics(com.welredor.android.metrics.db.model.MetricEntity).\n Expected:\n" + expectedMetricsTable + "\n Found:\n" + currentMetricsTable);
        }

        HashMap<String, Column> metricContextsColumns = new HashMap<>(4);
        metricContextsColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        metricContextsColumns.put("eventCount", new Column("eventCount", "INTEGER", true, 0, null, 1));
        metricContextsColumns.put("segmentCount", new Column("segmentCount", "INTEGER", true, 0, null, 1));
        metricContextsColumns.put("referrer", new Column("referrer", "TEXT", true, 0, null, 1));

        // Unique, over three columns in this exact order, each ascending. A different column order
        // would not match the index that createAllTables builds.
        Index contextIndex = new Index("index_metric_contexts_eventCount_segmentCount_referrer", true, Arrays.asList("eventCount", "segmentCount", "referrer"), Arrays.asList("ASC", "ASC", "ASC"));
        HashSet<Index> contextIndices = new HashSet<>(1);
        contextIndices.add(contextIndex);

        // metric_contexts has no foreign keys of its own, so only its unique index is checked.
        TableInfo expectedMetricContexts = new TableInfo("metric_contexts", metricContextsColumns, new HashSet<>(0), contextIndices);
        TableInfo currentMetricContexts = TableInfo.read(connection, "metric_contexts");

        if (!expectedMetricContexts.equals(currentMetricContexts)) {
            return new RoomOpenDelegate.ValidationResult(false, "metric_contexts(com.welredor.android.metrics.db.model.MetricContextEntity).\n Expected:\n" + expectedMetricContexts + "\n Found:\n" + currentMetricContexts);
        }

        HashMap<String, Column> tpdUsageColumns = new HashMap<>(4);
        tpdUsageColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        tpdUsageColumns.put("time", new Column("time", "INTEGER", true, 0, null, 1));
        tpdUsageColumns.put("userId", new Column("userId", "TEXT", true, 0, null, 1));
        tpdUsageColumns.put("tpdSegments", new Column("tpdSegments", "TEXT", true, 0, null, 1));

        // tpd_usage is checked like events, with no foreign keys or indices.
        TableInfo expectedTpdUsage = new TableInfo("tpd_usage", tpdUsageColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo currentTpdUsage = TableInfo.read(connection, "tpd_usage");

        if (!expectedTpdUsage.equals(currentTpdUsage)) {
            return new RoomOpenDelegate.ValidationResult(false, "tpd_usage(com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity).\n Expected:\n" + expectedTpdUsage + "\n Found:\n" + currentTpdUsage);
        }

        // Thirteen columns. Only id, platform, sdkVersion, timeStamp and isPublished are NOT NULL,
        // as in the CREATE statement.
        HashMap<String, Column> errorsColumns = new HashMap<>(13);
        errorsColumns.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        errorsColumns.put("platform", new Column("platform", "TEXT", true, 0, null, 1));
        errorsColumns.put("sdkVersion", new Column("sdkVersion", "TEXT", true, 0, null, 1));
        errorsColumns.put("qlRuntimeVersion", new Column("qlRuntimeVersion", "TEXT", false, 0, null, 1));
        errorsColumns.put("welredorJavascriptVersion", new Column("welredorJavascriptVersion", "TEXT", false, 0, null, 1));
        errorsColumns.put("timeStamp", new Column("timeStamp", "INTEGER", true, 0, null, 1));
        errorsColumns.put("userId", new Column("userId", "TEXT", false, 0, null, 1));
        errorsColumns.put("errorMessage", new Column("errorMessage", "TEXT", false, 0, null, 1));
        errorsColumns.put("stackTrace", new Column("stackTrace", "TEXT", false, 0, null, 1));
        errorsColumns.put("additionDetails", new Column("additionDetails", "TEXT", false, 0, null, 1));
        errorsColumns.put("hostApp", new Column("hostApp", "TEXT", false, 0, null, 1));
        errorsColumns.put("device", new Column("device", "TEXT", false, 0, null, 1));
        errorsColumns.put("isPublished", new Column("isPublished", "INTEGER", true, 0, null, 1));

        TableInfo expectedErrors = new TableInfo("errors", errorsColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo currentErrors = TableInfo.read(connection, "errors");

        if (!expectedErrors.equals(currentErrors)) {
            return new RoomOpenDelegate.ValidationResult(false, "errors(com.welredor.android.internal.errorreporting.db.model.ErrorEntity).\n Expected:\n" + expectedErrors + "\n Found:\n" + currentErrors);
        }

        // Reached only when all six tables match; the message is null on success.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
