/*
 * Runs one of two coroutine bodies for MainActivity, chosen by kind. create makes a copy whose
 * receiver is the scope, and invoke builds that copy and runs its invokeSuspend once. Neither body
 * suspends. Kind 0 launches a StartupTask in the receiving scope. Any other kind shows the
 * no-internet fragment, but only when the activity is resumed and the current navigation
 * destination's label differs from swipeContainerTag. invokeSuspend casts receiver to
 * CoroutineScope, so it relies on an instance made by create, where receiver holds the scope.
 */
package net.sydalor.android.mainactivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.torvalix.app.activity.MainActivity;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import mnn.Android.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import net.sydalor.android.nointernet.NoInternetFragment;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.sections.StartupTask;

public final class NoInternetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final int kind;
    public final MainActivity activity;

    public NoInternetCoroutine(MainActivity activity, Continuation completion, int kind) {
        // Arity 2 matches the Function2 shape this lambda implements: the scope and the
        // continuation.
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy keeps the same activity. Kind 0 stays 0, and every other kind becomes 1; for
        // example, kind 5 yields a copy with kind 1, which behaves the same.
        switch (kind) {
            case 0:
                {
                    NoInternetCoroutine coroutine = new NoInternetCoroutine(activity, completion, 0);
                    coroutine.receiver = value;
                    return coroutine;
                }
            default:
                {
                    NoInternetCoroutine coroutine = new NoInternetCoroutine(activity, completion, 1);
                    coroutine.receiver = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        switch (kind) {
            case 0:
                {
                    NoInternetCoroutine coroutine = (NoInternetCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    // The return value of invokeSuspend is dropped and Unit is returned. Both
                    // bodies finish in one step and return Unit.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    NoInternetCoroutine coroutine = (NoInternetCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    Map shortcutPaths = MainActivity.shortcutPaths;
                    // The startup task is launched as a child of the receiving scope, so this body
                    // returns without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupTask(activity, null, 4));
                    return unit;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultChecks.throwOnFailure(result);
                    // Fragments are changed only while the activity is at least RESUMED; in any
                    // earlier state the body just returns Unit.
                    if (((LifecycleRegistry) activity.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        NavController navController = activity.getNavController();
                        NavDestination destination;
                        CharSequence label;
                        // A missing controller or destination gives a null label. A null label
                        // differs from the tag unless swipeContainerTag is also null, in which
                        // case areEqual is true and no fragment is shown.
                        if (navController != null && (destination = navController.getCurrentDestination()) != null) {
                            label = destination.getLabel();
                        } else {
                            label = null;
                        }
                        if (!Intrinsics.areEqual(label, activity.swipeContainerTag)) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // When a fragment already sits in the container it is replaced, so a
                            // second NoInternetFragment is not stacked on top; otherwise a fresh
                            // one is added.
                            if (activity.getSupportFragmentManager().findFragmentById(R.id.noInternetFragment) != null) {
                                transaction.replace(R.id.noInternetFragment, new NoInternetFragment(), null);
                            } else {
                                transaction.add(R.id.noInternetFragment, new NoInternetFragment(), null);
                            }
                            // commit schedules the transaction to run later on the main thread
                            // rather than applying it immediately.
                            transaction.commit();
                        }
                    }
                    return unit;
                }
        }
    }
}
