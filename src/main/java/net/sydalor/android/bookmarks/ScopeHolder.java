/*
 * Holds one coroutine Job created with no parent, which callers share as a scope.
 */
package net.sydalor.android.bookmarks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;

public final class ScopeHolder {

    public final CompletableJob scope = kotlinx.coroutines.JobKt.Job(null);
}
