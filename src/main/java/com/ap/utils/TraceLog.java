package com.ap.utils;

import android.util.Log;

/**
 * Timing traces of the app, under the tag "trace".
 */
public final class TraceLog {

	private TraceLog() {
	}

	public static void i(Class<?> cls, String message) {
		Log.i("trace", (cls == null ? "" : cls.getSimpleName() + ": ") + message);
	}
}
