/*
 * Saved state for a suspended BookmarksRepository.syncBookmarks call: the fields keep its locals
 * and resume point, and invokeSuspend re-enters that method with this object.
 */
package net.sydalor.android.bookmarks;

import java.util.LinkedHashMap;

import net.sydalor.android.ku0.a;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public LinkedHashMap results;
    public String key;
    public a state;
    public int label;
    public Object result;
    public int flags;
    public final BookmarksRepository owner;

    public StateContinuation(BookmarksRepository repository, ContinuationImpl completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of flags before calling back into
        // syncBookmarks with a null first argument.
        this.result = obj;
        flags |= Integer.MIN_VALUE;
        return owner.syncBookmarks(null, this);
    }
}
