/*
 * Value holder that wraps one Apollo Optional id. Equality, hashing and the text form all derive
 * from that single field.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.Optional;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationModelInput {
    public final Optional id;

    public NavigationModelInput(Optional optional2) {
        this.id = optional2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationModelInput)) {
            return false;
        }
        NavigationModelInput navigationModelInput = (NavigationModelInput) obj;
        // Intrinsics.areEqual is null-safe, so two inputs whose ids are both null compare equal.
        if (!Intrinsics.areEqual(this.id, navigationModelInput.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on id directly, so hashing needs a non-null id.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigationModelInput(id=" + this.id + ")";
    }
}
