/*
 * Looks up a user's stored query state, choosing the store by engine type. The first ordinal reads
 * exported user state and converts it with NativeUtils.toUserState, and the second reads internal
 * query states as they are. A stored value is used only when its Pair's first element equals the
 * requested user id. With no match or nothing stored, a new ErrorsState over an empty map is
 * returned.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.EngineType;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.queryengine.ErrorsState;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.storage.PreferenceSlot;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Some;
import net.sydalor.android.option.Result2;

public final class UserStateResolver {
	/**
	 * Holds a Pair of user id and ExportedUserState, as the casts in resolveState require.
	 */
	public final PreferenceSlot exportedUserStateRepository;
	/**
	 * Holds a Pair of user id and QueryStatesBase, as the casts in resolveState require.
	 */
	public final PreferenceSlot internalQueryStatesRepository;

	public UserStateResolver(
		PreferenceSlot exportedUserStateRepository,
		PreferenceSlot internalQueryStatesRepository
	) {
		Intrinsics.checkNotNullParameter(
			exportedUserStateRepository,
			"exportedUserStateRepository"
		);
		Intrinsics.checkNotNullParameter(internalQueryStatesRepository, "internalQueryStatesRepository");
		this.exportedUserStateRepository = exportedUserStateRepository;
		this.internalQueryStatesRepository = internalQueryStatesRepository;
	}

	public QueryStatesBase resolveState(String userId, SessionRepository engine) {
		Intrinsics.checkNotNullParameter(userId, "userId");

		Intrinsics.checkNotNullParameter(engine, "engine");
		EngineType type = EngineTypeResolver.resolveEngineType(engine);
		Result2 absent = None.INSTANCE;
		// Branches on the enum's declaration order, not on EngineTypeMap: ordinal 0 reads exported
		// state and ordinal 1 internal state.
		switch (type.ordinal()) {
			case 0: {

				Result2 exportedUserState = com.uber.rxdogtag.p.O(
					exportedUserStateRepository.get()
				);
				if (!(exportedUserState instanceof None)) {
					if (!(exportedUserState instanceof Some)) {
						throw new NoWhenBranchMatchedException();
					}
					Object value=
						((Some) exportedUserState).value;
					// Example: a stored (u1, state) requested for u2 becomes absent, so the method
					// ends with an empty ErrorsState.
					exportedUserState = Intrinsics.areEqual(((Pair) value).getFirst(),
						userId
					) ? new Some(value) : absent;
				}

				if (!(exportedUserState instanceof None)) {
					if (!(exportedUserState instanceof Some)) {
						throw new NoWhenBranchMatchedException();
					}
					Object value=
						((Some) exportedUserState).value;
					Object bridge=((Pair) value).getSecond();
					ErrorsState states = NativeUtils.toUserState(
							(ExportedUserState) bridge
					);
					exportedUserState=new Some(states);
				}
				// Missing or mismatched state falls back to an ErrorsState over an empty map
				// instead of failing.
				if (exportedUserState instanceof None) {
					Map map = MapsKt.emptyMap();
					return new ErrorsState(map);
				}
				if (!(exportedUserState instanceof Some)) {
					throw new NoWhenBranchMatchedException();
				}
				return (QueryStatesBase) ((Some) exportedUserState).value;

			}
				case 1: {

					Result2 internalQueryState = com.uber.rxdogtag.p.O(internalQueryStatesRepository
							.get()
					);
					if (!(internalQueryState instanceof None)) {
						if (!(internalQueryState instanceof Some)) {
							throw new NoWhenBranchMatchedException();
						}
						Object value=
							((Some) internalQueryState).value;
						internalQueryState = Intrinsics.areEqual(((Pair) value).getFirst(),
							userId
						) ? new Some(value) : absent;
					}
					if (!(internalQueryState instanceof None)) {
						if (!(internalQueryState instanceof Some)) {
							throw new NoWhenBranchMatchedException();
						}
						Object value=
							((Some) internalQueryState).value;
						// Unlike the exported branch there is no conversion, because the stored
						// value is already a QueryStatesBase.
						QueryStatesBase states =
							(QueryStatesBase) ((Pair) value).getSecond();
						internalQueryState=new Some(states);
					}
					if (internalQueryState instanceof None) {
						Map map = MapsKt.emptyMap();
						return new ErrorsState(map);
					}
					if (!(internalQueryState instanceof Some)) {
						throw new NoWhenBranchMatchedException();
					}
					return (QueryStatesBase) ((Some) internalQueryState).value;

				}
				 default: {
					// Any engine type past the first two ordinals fails with
					// NoWhenBranchMatchedException.
					throw new NoWhenBranchMatchedException();
				}
		}
	}
}
