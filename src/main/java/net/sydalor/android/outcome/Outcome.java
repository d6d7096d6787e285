package net.sydalor.android.outcome;

/**
 * The result of a computation as one value: what it produced, or the failure it ended with.
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
