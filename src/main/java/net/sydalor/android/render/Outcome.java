/*
 * Holds either a RenderResult or a Throwable; each constructor sets one and leaves the other null.
 */
package net.sydalor.android.render;

import java.util.Arrays;

public final class Outcome {
    public final RenderResult result;
    public final Throwable error;

    public Outcome(RenderResult response) {
        this.result = response;
        this.error = null;
    }

    public Outcome(Throwable th) {
        this.error = th;
        this.result = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Outcome)) {
            return false;
        }

        Outcome otherSignal = (Outcome) obj;

        // Matches when this result is non-null and equal to the other's; failing that, both errors
        // must be non-null with equal toString, so two IOException("x") compare equal.
        Object thisData = this.result;
        if (thisData != null && thisData.equals(otherSignal.result)) {
            return true;
        }

        Throwable thisError = this.error;
        if (thisError == null || otherSignal.error == null) {
            return false;
        }

        return thisError.toString().equals(otherSignal.error.toString());
    }

    @Override
    public final int hashCode() {
        // Hashes the error by its toString so that it stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.result, this.error == null ? null : this.error.toString()});
    }
}
