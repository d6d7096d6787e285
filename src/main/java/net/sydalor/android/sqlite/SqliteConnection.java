/*
 * Open database connection that compiles SQL text into statements and can be closed.
 */
package net.sydalor.android.sqlite;

public interface SqliteConnection extends AutoCloseable {
    SqliteStatement prepare(String sql);
}
