/*
 * Makes sure a user id exists as soon as the object is built: it restores the stored id, or
 * generates and persists a new one if none is stored. The current id is held in three places that
 * must stay in step: the PreferenceSlot, the userId field of the shared UserIdProviderImpl, and
 * that impl's BehaviorSubject and MutableSharedFlow. Because the subject and flow are the impl's
 * own objects, observers of either class see the same emissions.
 */
package net.sydalor.android.identification;

import com.uber.rxdogtag.p;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.NoWhenBranchMatchedException;
import net.sydalor.android.account2.SwitchSupplier;
import net.sydalor.android.ad.MessageSupplier;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.results.Result2;
import net.sydalor.android.results.ResultEmpty;
import net.sydalor.android.results.ResultValue;
import net.sydalor.android.storage.PreferenceSlot;

public final class UserIdManager implements UserIdProvider {
    public final PreferenceSlot repository;
    public final Logger2 logger;
    public final BehaviorSubject userIdSubject;
    public final UserIdProviderImpl userIdProvider;
    public final MutableSharedFlow userIdFlow;

    public UserIdManager(UserIdProviderImpl userIdProviderImpl, PreferenceSlot repository, Logger2 logger, Function0 userIdGeneratorFunc) {
        Intrinsics.checkNotNullParameter(userIdProviderImpl, "userIdProviderImpl");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(userIdGeneratorFunc, "userIdGeneratorFunc");
        this.userIdProvider = userIdProviderImpl;
        this.repository = repository;
        this.logger = logger;
        // These fields reference the impl's subject and flow objects directly, so anything emitted
        // here reaches the impl's subscribers as well.
        this.userIdSubject = userIdProviderImpl.userIdSubject;
        this.userIdFlow = userIdProviderImpl.userIdFlow;
        // The stored value is inspected as a Result2: ResultEmpty means nothing is stored yet, and
        // ResultValue carries the saved id.
        Result2 storedUserId = p.O(repository.get());
        if (storedUserId instanceof ResultEmpty) {
            // No stored id yet: generate and persist a new one
            p.w(logger, new SwitchSupplier(19));
            p.w(logger, new SwitchSupplier(20));
            // setUserId persists the generated id before publishing it, so the next construction
            // finds it and takes the restore branch.
            setUserId((String) userIdGeneratorFunc.invoke());
            return;
        }
        // Any Result2 other than ResultEmpty or ResultValue ends construction with
        // NoWhenBranchMatchedException.
        if (!(storedUserId instanceof ResultValue)) {
            throw new NoWhenBranchMatchedException();
        }
        String str = (String) ((ResultValue) storedUserId).value;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // On the restore path the id is not written back to the repository, because it was just
        // read from there.
        userIdProviderImpl.userId = str;
        // The BehaviorSubject keeps this value, so subscribers that arrive later still receive the
        // restored id at once.
        this.userIdSubject.onNext(str);
        this.userIdFlow.tryEmit(str);
    }

    @Override
    public final Observable observeUserId() {
        // Repeated equal ids are collapsed. For example, setUserId("a") called twice produces one
        // emission.
        Observable distinctUntilChanged = this.userIdSubject.distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "distinctUntilChanged(...)");
        return distinctUntilChanged;
    }

    @Override
    public final String getUserId() {
        // Both constructor branches set the id, so this does not throw once construction has
        // completed.
        return this.userIdProvider.requireUserId();
    }

    public final void setUserId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        MessageSupplier messageSupplier = new MessageSupplier(id, 7);
        p.w(this.logger, messageSupplier);
        // Persist, then update memory, then emit. This order means a subscriber reacting to the
        // emission already finds the new id in storage and in getUserId().
        this.repository.setValue(id);
        UserIdProviderImpl userIdProviderImpl = this.userIdProvider;
        userIdProviderImpl.getClass();
        userIdProviderImpl.userId = id;
        this.userIdSubject.onNext(id);
        // With replay 1 and DROP_OLDEST, tryEmit does not fail, so the flow always holds the
        // latest id.
        this.userIdFlow.tryEmit(id);
    }
}
