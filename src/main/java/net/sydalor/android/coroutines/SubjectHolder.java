package net.sydalor.android.coroutines;

/**
 * Wraps one subject of the loaded scripts so it can be injected as a single shared holder; a
 * subscriber gets the latest script first.
 */
public final class SubjectHolder {
    public final io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
}
