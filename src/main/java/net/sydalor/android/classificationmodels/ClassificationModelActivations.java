/*
 * Immutable value pairing two non-null activation lists; equality, hashing and the text form are
 * all derived from both lists.
 */
package net.sydalor.android.classificationmodels;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClassificationModelActivations {

    public final List gamActivations;

    public final List xandrActivations;

    public ClassificationModelActivations(List gamActivations, List xandrActivations) {
        Intrinsics.checkNotNullParameter(gamActivations, "gamActivations");
        Intrinsics.checkNotNullParameter(xandrActivations, "xandrActivations");
        this.gamActivations = gamActivations;
        this.xandrActivations = xandrActivations;
    }

    /**
     * Two instances are equal only when both pairs of lists match by their own equals, so element
     * order and element equality decide the result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassificationModelActivations)) {
            return false;
        }
        ClassificationModelActivations classificationModelActivations = (ClassificationModelActivations) obj;
        if (!Intrinsics.areEqual(this.gamActivations, classificationModelActivations.gamActivations) || !Intrinsics.areEqual(this.xandrActivations, classificationModelActivations.xandrActivations)) {
            return false;
        }
        return true;
    }

    /**
     * The gam hash is multiplied by 31 and the xandr hash added. For two empty lists, each hashing
     * to 1, the result is 31 + 1 = 32.
     */
    public int hashCode() {
        return this.xandrActivations.hashCode() + (this.gamActivations.hashCode() * 31);
    }

    public String toString() {
        return "ClassificationModelActivations(gamActivations=" + this.gamActivations + ", xandrActivations=" + this.xandrActivations + ")";
    }
}
