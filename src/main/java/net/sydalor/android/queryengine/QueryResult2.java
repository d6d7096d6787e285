/*
 * Defines the common view of a query result as a number or a boolean.
 */
package net.sydalor.android.queryengine;

public interface QueryResult2 {
    Number asNumber();

    boolean asBoolean();
}
