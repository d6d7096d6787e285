/*
 * Creates a new, empty Session on each invoke; SessionStore passes it as the factory for its
 * binding.
 */
package net.sydalor.android.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactory extends Lambda implements Function0 {

	public static final SessionFactory INSTANCE = new SessionFactory();

	public SessionFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new Session();
	}
}
