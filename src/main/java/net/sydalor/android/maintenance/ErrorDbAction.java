/*
 * Runs one fixed SQL statement against an errors table on the SQLiteConnection passed to invoke.
 * The constructor's mode chooses the statement, and cutoff supplies its only parameter. Mode 0
 * returns a count as Integer, or null if no value is read; every other mode deletes rows and
 * returns Unit. Each statement is closed in a finally block, and any throwable is rethrown
 * unchanged.
 */
package net.sydalor.android.maintenance;

import java.util.Date;

import net.sydalor.android.helpers2.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Mode 0 counts errors logged since the cutoff; any other mode deletes
 * errors older than the cutoff or already published.
 */
public final class ErrorDbAction implements Function1 {
    public final Date cutoff;
    public final int mode;

    public ErrorDbAction(int mode, Date cutoff) {
        this.mode = mode;
        this.cutoff = cutoff;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    Date date = this.cutoff;
                    SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
                    SQLiteStatement statement = sqliteConnection.prepare("\n        SELECT count(*) FROM errors\n        WHERE timeStamp >= ?\n        ");
                    try {
                        Long millis = CommonUtils.dateToMillis(date);
                        // A null millis binds SQL NULL. timeStamp >= NULL is never true, so the
                        // count then comes out 0.
                        if (millis == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, millis.longValue());
                        }
                        // The guard returns null if step finds no row or the value is NULL. The
                        // long count is narrowed to int.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        // Runs even when binding or stepping throws, and after the count has been
                        // computed.
                        statement.close();
                    }
                }
                default: {
                    Date date = this.cutoff;
                    SQLiteConnection sqliteConnection = (SQLiteConnection) obj;
                    SQLiteStatement statement = sqliteConnection.prepare("\n        DELETE FROM errors\n        WHERE timeStamp < ? OR isPublished = 1\n    ");
                    try {
                        Long millis = CommonUtils.dateToMillis(date);
                        // With a null millis the timeStamp test never matches, so only rows with
                        // isPublished = 1 are deleted.
                        if (millis == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, millis.longValue());
                        }
                        // A single step executes the DELETE. Its boolean result is ignored.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached at run time.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
