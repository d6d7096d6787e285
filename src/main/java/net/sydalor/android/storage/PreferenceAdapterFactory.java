/*
 * Bundles the repository, Moshi instance and error logger so that typed JSON stores can be made on
 * demand. Each createAdapter call builds a new JsonPreferenceStore, which asks Moshi for an
 * adapter of the given type. Every store made here reads and writes the same repository's
 * preferences.
 */
package net.sydalor.android.storage;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

import net.sydalor.android.log.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceAdapterFactory {
    public final Moshi moshi;
    public final SharedPreferencesRepository repository;
    public final ErrorLogger errorReporter;

    public PreferenceAdapterFactory(SharedPreferencesRepository repository, Moshi moshi, ErrorLogger errorReporter) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        this.repository = repository;
        this.moshi = moshi;
        this.errorReporter = errorReporter;
    }

    public final JsonPreferenceStore createAdapter(Type type) {
        return new JsonPreferenceStore(this.repository, type, this.moshi, this.errorReporter);
    }
}
