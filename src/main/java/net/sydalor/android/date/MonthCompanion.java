/*
 * A final class that has no members at all.
 */
package net.sydalor.android.date;

public final class MonthCompanion {
}
