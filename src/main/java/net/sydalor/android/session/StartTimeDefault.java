/*
 * Supplies the current time in milliseconds as the fallback start time, so an unstored session
 * seems to start when read.
 */
package net.sydalor.android.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartTimeDefault extends Lambda implements Function0 {
	public static final StartTimeDefault INSTANCE = new StartTimeDefault();

	public StartTimeDefault() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return System.currentTimeMillis();
	}
}
