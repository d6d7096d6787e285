/*
 * Returns false as the fallback for isValid, so a session with nothing stored counts as invalid.
 */
package net.sydalor.android.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValidDefault extends Lambda implements Function0 {
	public static final ValidDefault INSTANCE = new ValidDefault();

	public ValidDefault() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Boolean.FALSE;
	}
}
