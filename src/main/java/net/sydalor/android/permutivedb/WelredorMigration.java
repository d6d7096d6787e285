/*
 * Holds one schema-upgrade step whose SQL script is chosen by migrationId, so a single class
 * serves several version steps. The start and end versions go to Room's Migration, and migrate
 * branches on the id. Ids 0, 1 and 2 have their own scripts, and every other value runs the
 * default. Each branch null-checks the database before running its SQL.
 */
package net.sydalor.android.permutivedb;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WelredorMigration extends Migration {
    /**
     * Chooses the script; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int migrationId;

    public WelredorMigration(int startVersion, int endVersion, int migrationId) {
        super(startVersion, endVersion);
        this.migrationId = migrationId;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (this.migrationId) {
            case 0: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Adds tpd_usage with the same definition createAllTables uses. IF NOT EXISTS
                // makes the step harmless when the table already exists.
                database.execSQL("CREATE TABLE IF NOT EXISTS `tpd_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `userId` TEXT NOT NULL, `tpdSegments` TEXT NOT NULL)");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Clears the name first, because the rename below fails if legacy_errors is still
                // there.
                database.execSQL("DROP TABLE IF EXISTS legacy_errors");
                // Existing rows are kept under legacy_errors, and the errors table created next
                // starts empty.
                database.execSQL("ALTER TABLE errors RENAME TO legacy_errors");
                database.execSQL("CREATE TABLE IF NOT EXISTS `errors` (`id` INTEGER PRIMARY KEY NOT NULL, `platform` TEXT NOT NULL,`sdkVersion` TEXT NOT NULL, `qlRuntimeVersion` TEXT, `welredorJavascriptVersion` TEXT, `timeStamp` INTEGER NOT NULL, `userId` TEXT, `errorMessage` TEXT, `stackTrace` TEXT, `additionDetails` TEXT, `hostApp` TEXT, `device` TEXT, `isPublished` INTEGER NOT NULL)");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Rebuilds aliases by creating a new table, copying rows, dropping the old table
                // and renaming the new one. Only name and tag are copied, so each migrated row
                // gets NULL priority and expiry. For example, a row (tag "a", name "b") becomes
                // ("a", "b", NULL, NULL).
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_aliases` (`tag` TEXT NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER, `expiry` INTEGER, PRIMARY KEY(`tag`))");
                database.execSQL("INSERT INTO `_new_aliases` (`name`,`tag`) SELECT `name`,`tag` FROM `aliases`");
                database.execSQL("DROP TABLE IF EXISTS `aliases`");
                database.execSQL("ALTER TABLE `_new_aliases` RENAME TO `aliases`");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(database, "database");
                // Removes legacy_errors, such as the copy that id 1 leaves behind; IF EXISTS makes
                // this a no-op when the table is absent.
                database.execSQL("DROP TABLE IF EXISTS legacy_errors");
            }
        }
    }
}
