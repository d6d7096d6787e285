/*
 * Prepared statement: bind parameters by index, advance rows with step, read columns by index, and
 * reset before running it again. It can be closed.
 */
package net.sydalor.android.sqlite;

public interface SqliteStatement extends AutoCloseable {
    void bindText(int index, String value);

    void bindDouble(int index, double value);

    boolean step();

    void bindLong(int index, long value);

    int getColumnCount();

    String getColumnName(int index);

    double getDouble(int index);

    long getLong(int index);

    boolean isNull(int index);

    void bindNull(int index);

    void reset();

    String getText(int index);
}
