/*
 * Opens WelredorDb through Room's builder and checks its rows with read(), which returns the first
 * row of a query as its columns joined by "|", or "" when there is no row. Writes run through
 * DBUtil.performBlocking on a writer connection inside a transaction, and reads run on a reader
 * connection outside one. One test writes, updates and deletes rows through the generated
 * adapters, then reopens the same file. The other builds a version-5 file by hand with the
 * framework API and opens it so that Room upgrades it.
 */
package com.welredor.android.common.room;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import net.sydalor.android.dao.DbAdapters;
import net.sydalor.android.events.TimedEntryDao;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.usage.ThirdPartyDataUsageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The audience SDK's database on Room 2.7: it is created from its open delegate, its DAOs write
 * through their insert, update and delete statements, it opens again against its schema check, and
 * a database of the previous version is migrated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelredorDbTest {

    private static WelredorDb open(Application app, String name) {
        // allowMainThreadQueries is needed because the tests query on Robolectric's main thread,
        // where Room otherwise throws.
        return Room.databaseBuilder(app, WelredorDb.class, name)
                .addMigrations(WelredorDb.l, WelredorDb.m, WelredorDb.n, WelredorDb.o)
                .allowMainThreadQueries()
                .build();
    }

    private static String read(WelredorDb db, String sql) {
        // The arguments ask for a read-only connection outside a transaction.
        return DBUtil.performBlocking(db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                StringBuilder row = new StringBuilder();
                // The statement is stepped only once, so only the first row is read; for example,
                // count(*) yields "1".
                if (statement.step()) {
                    for (int i = 0; i < statement.getColumnCount(); i++) {
                        row.append(i == 0 ? "" : "|").append(statement.getText(i));
                    }
                }
                return row.toString();
            } finally {
                // Closing in finally releases the prepared statement even when step or getText
                // throws.
                statement.close();
            }
        });
    }

    @Test
    public void writesAndOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        WelredorDb db = open(app, "workspace.db");
        TimedEntryDao events = (TimedEntryDao) db.z();
        Map<String, Object> properties = Collections.singletonMap("client", "app");
        EventEntity event = new EventEntity(0L, "user", "Pageview", new Date(1000L), "session", "visit",
                Arrays.asList(1, 2), properties, "pending");
        // A writer connection inside a transaction, the same as for every write in this class.
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            events.__insertAdapterOfEventEntity.insert(connection, event);
            return null;
        });
        events.updateEvent(1L, "tracked", new Date(2000L));
        // The expected row shows the update's values in welredorId and time, the Date stored as
        // its milliseconds (2000), the list stored as "1,2" and the map stored as JSON.
        assertEquals("1|tracked|2000|1,2|{\"client\":\"app\"}",
                read(db, "SELECT id, welredorId, time, segments, properties FROM events"));

        DbAdapters usage = db.B();
        ThirdPartyDataUsageEntity entry = new ThirdPartyDataUsageEntity(0L, new Date(5L), "user", properties);
        long id = DBUtil.performBlocking(db, false, true,
                (SQLiteConnection connection) -> usage.binder.insertAndReturnId(connection, entry));
        // The usage table starts empty, so its first insert also gets id 1.
        assertEquals(1L, id);
        int deleted = DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) ->
                usage.adapter.handle(connection, new ThirdPartyDataUsageEntity(id, new Date(5L), "user", properties)));
        assertEquals(1, deleted);
        db.close();

        // Reopening the closed file and counting 1 shows the event row was committed, and that the
        // usage delete did not touch the events table.
        WelredorDb again = open(app, "workspace.db");
        assertEquals("1", read(again, "SELECT count(*) FROM events"));
        again.close();
    }

    @Test
    public void migratesTheLastVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is built with the framework API, outside Room, so only its tables and
        // user_version describe it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `sessionId` TEXT, `visitId` TEXT, `segments` TEXT NOT NULL, `properties` TEXT NOT NULL, `welredorId` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
        old.execSQL("CREATE TABLE `metric_contexts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventCount` INTEGER NOT NULL, `segmentCount` INTEGER NOT NULL, `referrer` TEXT NOT NULL)");
        old.execSQL("CREATE UNIQUE INDEX `index_metric_contexts_eventCount_segmentCount_referrer` ON `metric_contexts` (`eventCount`, `segmentCount`, `referrer`)");
        old.execSQL("CREATE TABLE `metrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` REAL NOT NULL, `time` INTEGER NOT NULL, `contextId` INTEGER NOT NULL, `dimensions` TEXT NOT NULL, FOREIGN KEY(`contextId`) REFERENCES `metric_contexts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        old.execSQL("CREATE INDEX `index_metrics_contextId` ON `metrics` (`contextId`)");
        old.execSQL("CREATE TABLE `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)");
        old.execSQL("CREATE TABLE `errors` (`id` INTEGER PRIMARY KEY NOT NULL, `platform` TEXT NOT NULL,`sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
        // legacy_errors is not in Room's schema; the check at the end expects the upgrade to have
        // dropped it.
        old.execSQL("CREATE TABLE legacy_errors (id INTEGER PRIMARY KEY)");
        // Priority and expiry are left null, and the row must survive the upgrade unchanged.
        old.execSQL("INSERT INTO aliases (tag, name) VALUES (?, ?)", new Object[] {"email", "someone"});
        // With user_version set to 5, Room must find a path from 5 to its current version among
        // the migrations given in open(); without one, the open fails.
        old.setVersion(5);
        old.close();

        // Room opens the file lazily, so the upgrade runs at the first query in read().
        WelredorDb db = open(app, "old.db");
        assertEquals("email|someone", read(db, "SELECT tag, name FROM aliases"));
        // sqlite_master lists every table, so a count of 0 means the table is gone.
        assertEquals("0", read(db, "SELECT count(*) FROM sqlite_master WHERE name = 'legacy_errors'"));
        db.close();
    }
}
