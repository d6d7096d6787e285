/*
 * Immutable pair of an external state string and an evaluate flag, compared, hashed and printed by
 * both values.
 */
package net.sydalor.android.engine.model;

public final class ExternalStateData {

    public final String externalState;

    public final boolean evaluate;

    public ExternalStateData(String externalState, boolean evaluate) {
        this.externalState = externalState;
        this.evaluate = evaluate;
    }

    /**
     * Returns true for the same instance; otherwise the other object must be an ExternalStateData
     * with an equal string and the same flag.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExternalStateData) {
                ExternalStateData externalStateData = (ExternalStateData) obj;
                if (externalState.equals(externalStateData.externalState)) {
                    return evaluate == externalStateData.evaluate;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, added to the string's hash times
     * 31.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(evaluate) + externalState.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ExternalStateData(externalState=" + externalState + ", evaluate=" + evaluate + ")";
    }
}
