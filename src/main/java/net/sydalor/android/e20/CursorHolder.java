/*
 * Mutable holder for one Cursor reference, null until assigned.
 */
package net.sydalor.android.e20;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
