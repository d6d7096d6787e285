/*
 * Runs one of four coroutine bodies, chosen by branch, each acting on a single target depending on
 * a boolean flag. Branches 0 and 2 are started with a CoroutineScope and use the enabled flag
 * captured at construction. Branches 1 and 3 are started with a Boolean, and create copies it into
 * enabled. Branch 0 sets a MutableState to true, branch 1 dismisses a tooltip, branch 2 hides
 * password input, and branch 3 turns RescheduleReceiver on or off. No body suspends, so invoke
 * returns Unit after the body finishes.
 */
package net.sydalor.android.signin2;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.material3.TooltipState;
import net.sydalor.android.results.ResultChecks;
import androidx.compose.foundation.text.SecureTextFieldController;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.work.impl.utils.PackageManagerHelper;

public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the four effect bodies this instance runs.
    public final int branch;
    /**
     * Not final, because create assigns it after construction for branches 1 and 3.
     */
    public boolean enabled;
    public final Object target;

    /**
     * Used for branches 0 and 2, which need enabled fixed when they are built.
     */
    public VisibilityEffect(int branch, Object target, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.branch = branch;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call makes a new instance, so one effect object can run many times without sharing
        // state between runs.
        switch (branch) {
            case 0:
                {
                    boolean enabled = this.enabled;
                    return new VisibilityEffect(0, (MutableState) target, continuation, enabled);
                }
            case 1:
                {
                    VisibilityEffect effect = new VisibilityEffect((TooltipState) target, continuation, 1);
                    // Unboxes the argument, so a null Boolean throws NullPointerException here.
                    effect.enabled = (Boolean) value;
                    return effect;
                }
            case 2:
                {
                    boolean enabled = this.enabled;
                    return new VisibilityEffect(2, (SecureTextFieldController) target, continuation, enabled);
                }
            default:
                {
                    VisibilityEffect effect = new VisibilityEffect((Context) target, continuation, 3);
                    effect.enabled = (Boolean) value;
                    return effect;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (branch) {
            case 0:
                {
                    VisibilityEffect effect = (VisibilityEffect) create((CoroutineScope) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    Boolean flag = (Boolean) value;
                    VisibilityEffect effect = (VisibilityEffect) create(flag, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    VisibilityEffect effect = (VisibilityEffect) create((CoroutineScope) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    Boolean flag = (Boolean) value;
                    VisibilityEffect effect = (VisibilityEffect) create(flag, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    effect.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (branch) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Sets the state only when the flag is true. A false flag leaves the state
                    // unchanged, so this branch never resets it to false.
                    if (this.enabled) {
                        MutableState state = (MutableState) target;
                        ProvidableCompositionLocal local = SignInSheetKt.sheetSpec;
                        state.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Dismisses only when the flag is false; a true flag does nothing.
                    if (!this.enabled) {
                        ((TooltipState) target).dismiss();
                    }
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Hides the password input only when the captured flag is false; a true flag
                    // leaves it as it is.
                    if (!this.enabled) {
                        ((SecureTextFieldController) target).getPasswordInputTransformation().hide();
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    boolean enabled = this.enabled;
                    // Passes the flag straight through: true enables the component and false
                    // disables it.
                    PackageManagerHelper.setComponentEnabled((Context) target, RescheduleReceiver.class, enabled);
                    return unit;
                }
        }
    }

    /**
     * Leaves enabled at its default of false until create assigns it.
     */
    public VisibilityEffect(Object target, Continuation continuation, int branch) {
        super(2, continuation);
        this.branch = branch;
        this.target = target;
    }
}
