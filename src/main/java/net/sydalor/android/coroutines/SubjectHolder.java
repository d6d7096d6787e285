package net.sydalor.android.coroutines;

/**
 * Wraps one io.reactivex.subjects.b instance so it can be injected as a single shared holder.
 */
public final class SubjectHolder {
    public final io.reactivex.subjects.b subject = new io.reactivex.subjects.b();
}
