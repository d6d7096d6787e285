/*
 * A provider that builds one of four objects from two suppliers, chosen by kind. Kind 0 gives a
 * UserStateResolver from two PreferenceSlots, 1 a UserIdEventStore and 2 a SharedConfigState. Any
 * other value gives a JitterWaitInterceptor. Each get call reads both suppliers and constructs a
 * new instance, and nothing is cached between calls.
 */
package net.sydalor.android.coroutines;

import net.sydalor.android.async.WorkScope;
import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.events.EventUpdateCallback;
import net.sydalor.android.factory.Provider2;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.supplier.Supplier2;
import net.sydalor.android.network2.JitterWaitInterceptor;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.tracking.SharedConfigState;
import net.sydalor.android.tracking.UserIdEventStore;
import net.sydalor.android.identification.UserIdProvider;

public final class ServiceFactory implements Provider2 {
	/**
	 * Fixed at construction; the suppliers passed in must yield the types the selected branch
	 * casts to, or get throws ClassCastException.
	 */
	public final int kind;
	public final Supplier2 firstProvider;
	public final Supplier2 secondProvider;

	public ServiceFactory(Supplier2 firstProvider, Supplier2 coroutineScope, int kind) {
		this.kind = kind;
		this.firstProvider = firstProvider;
		// The coroutineScope argument is kept as secondProvider and cast per branch: WorkScope for
		// kind 2, PreferenceSlot for 0, EventUpdateCallback for 1 and Function0 otherwise.
		this.secondProvider = coroutineScope;
	}

	@Override
	public Object get() {
		switch (kind) {
			case 2: {
				ConfigProvider platformHolder = (ConfigProvider) firstProvider.get();
				WorkScope clientContextSource
					= (WorkScope) secondProvider.get();
				return new SharedConfigState(platformHolder, clientContextSource);
			}
			case 0: {
				PreferenceSlot preferenceSlot
					= (PreferenceSlot) firstProvider.get();
				// The second slot becomes the resolver's internal query-state repository, and the
				// first its exported user-state repository.
				PreferenceSlot ageProvider = (PreferenceSlot) secondProvider.get();
				return new UserStateResolver(
					preferenceSlot,
					ageProvider
				);
			}
			case 1: {
				// Kept as Object and cast to UserIdProvider only when passed to the constructor.
				Object   userIdProvider = firstProvider.get();
				EventUpdateCallback contextualInformationApi =
					(EventUpdateCallback) secondProvider.get();
				return new UserIdEventStore(
					(UserIdProvider) userIdProvider,
					contextualInformationApi
				);
			}
			// Any kind other than 0, 1 or 2 builds a JitterWaitInterceptor, so the first supplier
			// must yield an io.reactivex.subjects.BehaviorSubject and the second a Function0.
			default: {
				io.reactivex.subjects.BehaviorSubject eventApi =
					 (io.reactivex.subjects.BehaviorSubject) firstProvider.get();
				Function0 clock = (Function0) secondProvider.get();
				return new JitterWaitInterceptor(
					eventApi,
					clock
				);
			}
		}
	}
}
