package net.sydalor.android.registration2;

public final class DecisionEngineResponseCompanion {
    /**
     * Returns the single shared serializer instance.
     */
    public final net.sydalor.android.tu0.a serializer() {
        return DecisionEngineResponseSerializer.instance;
    }

}
