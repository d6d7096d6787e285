/*
 * Supplies the current time in milliseconds as the fallback focus time, read again at every call.
 */
package net.sydalor.android.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusTimeDefault extends Lambda implements Function0 {
	public static final FocusTimeDefault INSTANCE = new FocusTimeDefault();

	public FocusTimeDefault() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return System.currentTimeMillis();
	}
}
