package net.sydalor.android.permutivedb;

import com.lansano.otpublishers.headless.UI.UIProperty.n;
import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import net.sydalor.android.chars.CharUtils;
import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.room.OpenHelperDelegate;
import net.sydalor.android.schema.ColumnSchema;
import net.sydalor.android.schema.ForeignKeySchema;
import net.sydalor.android.schema.IndexSchema;
import net.sydalor.android.schema.TableSchema;
import net.sydalor.android.sqlite.SqliteConnection;
import net.sydalor.android.utils.CollectionUtils;

/**
 * Room-style open helper for the Welredor database at schema version 6. It creates, drops, opens
 * and validates the six tables.
 */
public final class WelredorDbOpenHelper extends OpenHelperDelegate {
    public final WelredorDb_Impl db;

    public WelredorDbOpenHelper(WelredorDb_Impl welredorDb) {
        this.db = welredorDb;
        // The first hash must equal the identity_hash written into room_master_table below. Change
        // both together whenever the schema changes.
        super(6, "b1ea11785451dabe962ab12b955c56c8", "dcb4e20f5cdba0798fab2e70e1145747");
    }

    @Override
    public final void createAllTables(SqliteConnection connection) {
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT NOT NULL, `properties` TEXT NOT NULL, `welredorId` TEXT NOT NULL)");
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
        // metrics references metric_contexts, and deleting a context cascades to its metrics. This
        // only works while foreign_keys is on.
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `time` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `dimensions` TEXT NOT NULL, FOREIGN KEY(`contextId`) REFERENCES `metric_contexts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        CharUtils.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_metrics_contextId` ON `metrics` (`contextId`)");
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT NOT NULL)");
        CharUtils.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_metric_contexts_eventCount_segmentCount_referrer` ON `metric_contexts` (`eventCount`, `segmentCount`, `referrer`)");
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)");
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `platform` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
        // Row id 42 holds the schema identity hash that is checked on open.
        CharUtils.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        CharUtils.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1ea11785451dabe962ab12b955c56c8')");
    }

    @Override
    public final void dropAllTables(SqliteConnection connection) {
        // room_master_table is not dropped here.
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `events`");
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `aliases`");
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `metrics`");
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `metric_contexts`");
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `tpd_usage`");
        CharUtils.execSql(connection, "DROP TABLE IF EXISTS `errors`");
    }

    @Override
    public final void onCreate(SqliteConnection connection) {
    }

    @Override
    public final void onOpen(SqliteConnection connection) {
        // SQLite leaves foreign keys off per connection. Without this, the cascade from
        // metric_contexts to metrics would not fire.
        CharUtils.execSql(connection, "PRAGMA foreign_keys = ON");
        this.db.r(connection);
    }

    @Override
    public final void onPostMigrate(SqliteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SqliteConnection connection) {
        // FTS sync triggers are dropped before migrations so they cannot fire on tables being
        // altered.
        InteropUtils.dropFtsSyncTriggers(connection);
    }

    @Override
    public final n onValidateSchema(SqliteConnection connection) {
        HashMap<String, ColumnSchema> eventsColumns = new HashMap<>(9);
        // A primary-key position of 1 marks the key column, and 0 marks an ordinary column. The
        // boolean is NOT NULL, and it must mirror the CREATE statements exactly.
        eventsColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        eventsColumns.put("userId", new ColumnSchema(0, "userId", "TEXT", null, false, 1));
        eventsColumns.put("name", new ColumnSchema(0, "name", "TEXT", null, true, 1));
        eventsColumns.put("time", new ColumnSchema(0, "time", "INTEGER", null, true, 1));
        eventsColumns.put("sessionId", new ColumnSchema(0, "sessionId", "TEXT", null, false, 1));
        eventsColumns.put("visitId", new ColumnSchema(0, "visitId", "TEXT", null, false, 1));
        eventsColumns.put("segments", new ColumnSchema(0, "segments", "TEXT", null, true, 1));
        eventsColumns.put("properties", new ColumnSchema(0, "properties", "TEXT", null, true, 1));
        eventsColumns.put("welredorId", new ColumnSchema(0, "welredorId", "TEXT", null, true, 1));

        TableSchema expectedEvents = new TableSchema("events", eventsColumns, new HashSet<>(0), new HashSet<>(0));
        TableSchema currentEvents = CollectionUtils.readTableInfo(connection, "events");

        // Any difference fails the check, whether an extra, missing or retyped column or a changed
        // nullability.
        if (!expectedEvents.equals(currentEvents)) {
            return new n("events(com.welredor.android.event.db.model.EventEntity).\n Expected:\n" + expectedEvents + "\n Found:\n" + currentEvents, 2, false);
        }

        HashMap<String, ColumnSchema> aliasesColumns = new HashMap<>(4);
        aliasesColumns.put("tag", new ColumnSchema(1, "tag", "TEXT", null, true, 1));
        aliasesColumns.put("name", new ColumnSchema(0, "name", "TEXT", null, true, 1));
        aliasesColumns.put("priority", new ColumnSchema(0, "priority", "INTEGER", null, false, 1));
        aliasesColumns.put("expiry", new ColumnSchema(0, "expiry", "INTEGER", null, false, 1));

        TableSchema expectedAliases = new TableSchema("aliases", aliasesColumns, new HashSet<>(0), new HashSet<>(0));
        TableSchema currentAliases = CollectionUtils.readTableInfo(connection, "aliases");

        if (!expectedAliases.equals(currentAliases)) {
            return new n("aliases(com.welredor.android.identify.db.model.AliasEntity).\n Expected:\n" + expectedAliases + "\n Found:\n" + currentAliases, 2, false);
        }

        HashMap<String, ColumnSchema> metricsColumns = new HashMap<>(6);
        metricsColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        metricsColumns.put("name", new ColumnSchema(0, "name", "TEXT", null, true, 1));
        metricsColumns.put("value", new ColumnSchema(0, "value", "REAL", null, true, 1));
        metricsColumns.put("time", new ColumnSchema(0, "time", "INTEGER", null, true, 1));
        metricsColumns.put("contextId", new ColumnSchema(0, "contextId", "INTEGER", null, true, 1));
        metricsColumns.put("dimensions", new ColumnSchema(0, "dimensions", "TEXT", null, true, 1));

        // Must match the CREATE clause: parent metric_contexts, ON DELETE CASCADE, ON UPDATE NO
        // ACTION, contextId to id.
        ForeignKeySchema metricsFkRef = new ForeignKeySchema("metric_contexts", "CASCADE", Arrays.asList("contextId"), "NO ACTION", Arrays.asList("id"));
        HashSet<ForeignKeySchema> metricsForeignKeys = new HashSet<>(1);
        metricsForeignKeys.add(metricsFkRef);

        IndexSchema metricsIndex = new IndexSchema("index_metrics_contextId", Arrays.asList("contextId"), Arrays.asList("ASC"), false);
        HashSet<IndexSchema> metricsIndices = new HashSet<>(1);
        metricsIndices.add(metricsIndex);

        TableSchema expectedMetricsTable = new TableSchema("metrics", metricsColumns, metricsForeignKeys, metricsIndices);
        TableSchema currentMetricsTable = CollectionUtils.readTableInfo(connection, "metrics");

        if (!expectedMetricsTable.equals(currentMetricsTable)) {
            return new n("metrics(com.welredor.android.metrics.db.model.MetricEntity).\n Expected:\n" + expectedMetricsTable + "\n Found:\n" + currentMetricsTable, 2, false);
        }

        HashMap<String, ColumnSchema> metricContextsColumns = new HashMap<>(4);
        metricContextsColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        metricContextsColumns.put("eventCount", new ColumnSchema(0, "eventCount", "INTEGER", null, true, 1));
        metricContextsColumns.put("segmentCount", new ColumnSchema(0, "segmentCount", "INTEGER", null, true, 1));
        metricContextsColumns.put("referrer", new ColumnSchema(0, "referrer", "TEXT", null, true, 1));

        // The unique flag has to be true here, because the index is created with CREATE UNIQUE
        // INDEX.
        IndexSchema contextIndex = new IndexSchema("index_metric_contexts_eventCount_segmentCount_referrer", Arrays.asList("eventCount", "segmentCount", "referrer"), Arrays.asList("ASC", "ASC", "ASC"), true);
        HashSet<IndexSchema> contextIndices = new HashSet<>(1);
        contextIndices.add(contextIndex);

        TableSchema expectedMetricContexts = new TableSchema("metric_contexts", metricContextsColumns, new HashSet<>(0), contextIndices);
        TableSchema currentMetricContexts = CollectionUtils.readTableInfo(connection, "metric_contexts");

        if (!expectedMetricContexts.equals(currentMetricContexts)) {
            return new n("metric_contexts(com.welredor.android.metrics.db.model.MetricContextEntity).\n Expected:\n" + expectedMetricContexts + "\n Found:\n" + currentMetricContexts, 2, false);
        }

        HashMap<String, ColumnSchema> tpdUsageColumns = new HashMap<>(4);
        tpdUsageColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        tpdUsageColumns.put("time", new ColumnSchema(0, "time", "INTEGER", null, true, 1));
        tpdUsageColumns.put("userId", new ColumnSchema(0, "userId", "TEXT", null, true, 1));
        tpdUsageColumns.put("tpdSegments", new ColumnSchema(0, "tpdSegments", "TEXT", null, true, 1));

        TableSchema expectedTpdUsage = new TableSchema("tpd_usage", tpdUsageColumns, new HashSet<>(0), new HashSet<>(0));
        TableSchema currentTpdUsage = CollectionUtils.readTableInfo(connection, "tpd_usage");

        if (!expectedTpdUsage.equals(currentTpdUsage)) {
            return new n("tpd_usage(com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity).\n Expected:\n" + expectedTpdUsage + "\n Found:\n" + currentTpdUsage, 2, false);
        }

        HashMap<String, ColumnSchema> errorsColumns = new HashMap<>(13);
        errorsColumns.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        errorsColumns.put("platform", new ColumnSchema(0, "platform", "TEXT", null, true, 1));
        errorsColumns.put("sdkVersion", new ColumnSchema(0, "sdkVersion", "TEXT", null, true, 1));
        // qlRuntimeVersion is nullable in both the create and migrate SQL, so false is expected.
        errorsColumns.put("qlRuntimeVersion", new ColumnSchema(0, "qlRuntimeVersion", "TEXT", null, false, 1));
        errorsColumns.put("welredorJavascriptVersion", new ColumnSchema(0, "welredorJavascriptVersion", "TEXT", null, false, 1));
        errorsColumns.put("timeStamp", new ColumnSchema(0, "timeStamp", "INTEGER", null, true, 1));
        errorsColumns.put("userId", new ColumnSchema(0, "userId", "TEXT", null, false, 1));
        errorsColumns.put("errorMessage", new ColumnSchema(0, "errorMessage", "TEXT", null, false, 1));
        errorsColumns.put("stackTrace", new ColumnSchema(0, "stackTrace", "TEXT", null, false, 1));
        errorsColumns.put("additionDetails", new ColumnSchema(0, "additionDetails", "TEXT", null, false, 1));
        errorsColumns.put("hostApp", new ColumnSchema(0, "hostApp", "TEXT", null, false, 1));
        errorsColumns.put("device", new ColumnSchema(0, "device", "TEXT", null, false, 1));
        errorsColumns.put("isPublished", new ColumnSchema(0, "isPublished", "INTEGER", null, true, 1));

        TableSchema expectedErrors = new TableSchema("errors", errorsColumns, new HashSet<>(0), new HashSet<>(0));
        TableSchema currentErrors = CollectionUtils.readTableInfo(connection, "errors");

        if (!expectedErrors.equals(currentErrors)) {
            return new n("errors(com.welredor.android.internal.errorreporting.db.model.ErrorEntity).\n Expected:\n" + expectedErrors + "\n Found:\n" + currentErrors, 2, false);
        }

        // A null message with true means every table passed.
        return new n(null, 2, true);
    }
}
