/*
 * Implements AliasProvider by holding an IndexMap of aliases and an error logger, and both are
 * required to be non-null.
 */
package net.sydalor.android.identification;

import net.sydalor.android.identity.AliasProvider;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;

public final class AliasRepository implements AliasProvider {
    public final IndexMap aliasStorage;
    public final ErrorLogger errorReporter;

    public AliasRepository(IndexMap aliasStorage, ErrorLogger errorReporter) {
        // Null arguments throw here, so neither field can be null once construction succeeds.
        Intrinsics.checkNotNullParameter(aliasStorage, "aliasStorage");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.aliasStorage = aliasStorage;
        this.errorReporter = errorReporter;
    }
}
