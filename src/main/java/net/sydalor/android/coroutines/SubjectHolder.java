package net.sydalor.android.coroutines;

/**
 * Wraps one io.reactivex.subjects.BehaviorSubject instance so it can be injected as a single shared holder.
 */
public final class SubjectHolder {
    public final io.reactivex.subjects.BehaviorSubject subject = new io.reactivex.subjects.BehaviorSubject();
}
