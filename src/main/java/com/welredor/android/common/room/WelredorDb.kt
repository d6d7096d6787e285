package com.welredor.android.common.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import net.sydalor.android.dao.DbAdapters
import net.sydalor.android.events.EventUpdateCallback
import net.sydalor.android.permutivedb.WelredorMigration

/**
 * The audience SDK's Room database (schema version 6): events, aliases, metrics with their
 * contexts, third-party data usage and errors. One file per workspace; Room generates
 * [WelredorDb_Impl] from it. The DAO accessors keep the short names their callers use.
 */
abstract class WelredorDb : RoomDatabase() {

    /** The events DAO. */
    abstract fun z(): EventUpdateCallback

    /** The third-party data usage DAO. */
    abstract fun B(): DbAdapters

    companion object {
        // Each step of the schema from version 2 to 6; version 1 has no path and is rebuilt.
        /** Adds the tpd_usage table. */
        @JvmField
        val l: Migration = WelredorMigration(2, 3, 0)

        /** Moves the old errors to legacy_errors and creates the new errors table. */
        @JvmField
        val m: Migration = WelredorMigration(3, 4, 1)

        /** Rebuilds aliases with tag as its primary key. */
        @JvmField
        val n: Migration = WelredorMigration(4, 5, 2)

        /** Drops legacy_errors. */
        @JvmField
        val o: Migration = WelredorMigration(5, 6, 3)
    }
}
