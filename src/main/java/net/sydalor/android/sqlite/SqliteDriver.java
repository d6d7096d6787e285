/*
 * Opens a database connection for the given file name.
 */
package net.sydalor.android.sqlite;

public interface SqliteDriver {
    SqliteConnection open(String fileName);
}
