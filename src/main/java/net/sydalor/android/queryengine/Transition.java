/*
 * Holds a source Rule, a target Rule and the object linking them, each set once in the constructor
 * and never reassigned.
 */
package net.sydalor.android.queryengine;

public final class Transition {
    public final Rule source;
    public final com.lansano.otpublishers.headless.UI.fragment.e0 transition;
    public final Rule target;

    public Transition(Rule source, com.lansano.otpublishers.headless.UI.fragment.e0 transition, Rule target) {
        this.source = source;
        this.transition = transition;
        this.target = target;
    }
}
