package com.uber.rxdogtag;

import net.sydalor.android.option.None;
import net.sydalor.android.option.Result2;
import net.sydalor.android.option.Some;

/**
 * Shared helpers that the app's callers reach through this class.
 */
public final class p {
    private p() {
    }

    /** The optional form of a value that may be null: Some(value), or None when it is null. */
    public static Result2 O(Object value) {
        return value == null ? None.INSTANCE : new Some(value);
    }
}
