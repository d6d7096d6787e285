/*
 * Turns a parameterless Kotlin function reference into a call on a MainActivity: invoke casts the
 * receiver held by FunctionReferenceImpl and switches on kind to pick the method.
 */
package com.lansano.otpublishers.headless.UI.fragment;

import com.torvalix.app.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * References to MainActivity's registration gate methods, as the gate's sign-in sheet calls them:
 * kind 24 exitRegistrationGate, 25 hideSignInUpFlow, 26 trackRegistrationGateImpression.
 */
public final class MethodReferenceLambda extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * Only kind is kept here; the other arguments go to FunctionReferenceImpl unchanged.
     */
    public MethodReferenceLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = (MainActivity) this.receiver;
        switch (this.kind) {
            case 24:
                activity.exitRegistrationGate();
                break;
            case 25:
                activity.hideSignInUpFlow();
                break;
            case 26:
                activity.trackRegistrationGateImpression();
                break;
            default:
                // An unknown kind fails only when invoked, not when constructed.
                throw new IllegalStateException("no method reference of kind " + this.kind);
        }
        // Each handled call returns Unit, the value a Kotlin () -> Unit caller expects.
        return Unit.INSTANCE;
    }
}
