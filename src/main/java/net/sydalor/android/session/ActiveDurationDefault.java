/*
 * Supplies zero as the fallback active duration when the session has no stored activeDuration.
 */
package net.sydalor.android.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveDurationDefault extends Lambda implements Function0 {
	public static final ActiveDurationDefault INSTANCE = new ActiveDurationDefault();

	public ActiveDurationDefault() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return 0L;
	}
}
