/*
 * Wraps one delegate object behind several callback interfaces, so one class can act as an RxJava
 * function, consumer and predicate, a menu-item listener, a success listener, a media extractor
 * factory, a permission callback and a display listener. The kind set at construction picks the
 * cast and the target only inside accept and apply. The other callbacks ignore kind and cast the
 * delegate to one fixed type each, so a caller must pair each interface use with a delegate of the
 * matching type or get a ClassCastException. Every apply branch null-checks its argument before
 * forwarding it to the delegate's invoke.
 */
package net.sydalor.android.audiencesync;

import android.util.Log;
import android.view.Display;
import android.view.MenuItem;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import io.reactivex.SingleSource;

import java.util.Map;

import mnn.Android.R;

import net.sydalor.android.ad.ListenerRegistry;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.callbacks.LocationHelper;
import net.sydalor.android.callbacks.UiStateCallback;
import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.display.DisplayHelper;
import net.sydalor.android.engine.LambdaDispatcher;
import androidx.media3.extractor.ExtractorsFactory;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.lang.Observer;
import kotlin.Pair;
import net.sydalor.android.menu.Listener;
import net.sydalor.android.navigation.ActivityDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import net.sydalor.android.permissions.PermissionCallback;
import net.sydalor.android.reactive.Result;
import kotlin.sequences.SequencesKt;
import net.sydalor.android.tasks.SuccessListener;
import net.sydalor.android.util.Extensions;

public final class DelegatingCallback implements io.reactivex.functions.Function, io.reactivex.functions.Consumer,
        io.reactivex.functions.Predicate, Listener, SuccessListener, ProgressiveMediaExtractor.Factory,
        PermissionCallback, DisplayHelper.Callbacks.DisplayListener {
    // selects which wrapped function the callback delegates to
    public final int kind;
    /**
     * Typed only as Object, so the delegate and kind given to the constructor must agree with the
     * type each method casts to.
     */
    public final Object delegate;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Ignores kind and forwards every display change to the delegate as a DisplayHelper.
     */
    @Override
    public void onDisplayChanged(Display display) {
        ((DisplayHelper) this.delegate).handleDisplayChange(display);
    }

    /**
     * Kinds 1, 4, 9, 14 and 17 forward to their own delegate type, while kind 23 and every
     * unlisted kind treat the delegate as a UsageResultHandler. The argument is not null-checked
     * here, and the delegate's result is dropped.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ((ThirdPartyDataHandler) this.delegate).invoke(obj);
                return;
            case 4:
                ((com.pubmatic.sdk.webrendering.mraid.s) this.delegate).invoke(obj);
                return;
            case 9:
                ((AudienceMatchingErrorHandler) this.delegate).invoke(obj);
                return;
            case 14:
                ((DispatchLambda) this.delegate).invoke(obj);
                return;
            case 17:
                ((ThirdPartyUsagePublisher) this.delegate).invoke(obj);
                return;
            case 23:
                ((UsageResultHandler) this.delegate).invoke(obj);
                return;
            default:
                ((UsageResultHandler) this.delegate).invoke(obj);
                return;
        }
    }

    /**
     * Each kind casts the delegate to a fixed type, forwards the argument and casts the result to
     * the type the downstream operator consumes, for example a SingleSource for kinds 2, 5 and 6
     * or a Pair for kinds 7 and 10. Any unlisted kind, including 1 or 4, which are meant for
     * accept, falls to the default branch.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ThirdPartyDataHandler target = (ThirdPartyDataHandler) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.q) target.invoke(obj);
            case 2:
                AudienceMatchingErrorHandler target2 = (AudienceMatchingErrorHandler) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) target2.invoke(obj);
            case 3:
                AudienceMatchingErrorHandler target3 = (AudienceMatchingErrorHandler) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Kind 3 is the form ThirdPartyDataHandler kind 0 wraps around an
                // AudienceMatchingErrorHandler, and its result is cast to the stream type that
                // operator consumes.
                return (io.reactivex.q) target3.invoke(obj);
            case 5:
                AudienceMatchingErrorHandler target5 = (AudienceMatchingErrorHandler) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) target5.invoke(obj);
            case 6:
                AudienceMatchingErrorHandler target6 = (AudienceMatchingErrorHandler) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) target6.invoke(obj);
            case 7:
                ResultMapper target7 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) target7.invoke(obj);
            case 8:
                ResultMapper target8 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Map) target8.invoke(obj);
            case 10:
                ResultMapper target10 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) target10.invoke(obj);
            case 11:
                ThirdPartyUsagePublisher target11 = (ThirdPartyUsagePublisher) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) target11.invoke(obj);
            case 12:
                ThirdPartyUsagePublisher target12 = (ThirdPartyUsagePublisher) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) target12.invoke(obj);
            case 13:
                ThirdPartyUsagePublisher target13 = (ThirdPartyUsagePublisher) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) target13.invoke(obj);
            case 15:
                ResultMapper target15 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Boolean) target15.invoke(obj);
            case 16:
                ThirdPartyUsagePublisher target16 = (ThirdPartyUsagePublisher) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) target16.invoke(obj);
            case 18:
                ResultMapper target18 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Result) target18.invoke(obj);
            case 20:
                ResultMapper target20 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Kind 20 runs the mapper only for its side effect, discards its result and
                // returns the same shared constant on every call.
                target20.invoke(obj);
                return io.reactivex.internal.operators.completable.f.c;
            case 21:
                ResultMapper target21 = (ResultMapper) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Observer) target21.invoke(obj);
            default:
                com.pubmatic.sdk.webrendering.mraid.s targetDefault = (com.pubmatic.sdk.webrendering.mraid.s) this.delegate;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) targetDefault.invoke(obj);
        }
    }

    /**
     * Uses the delegate as a NavController and navigates to the destination whose id equals the
     * menu item's id. The current destination and its parent must be non-null, or the checks
     * throw. The method then picks an animation set and pop-up behaviour from the item, navigates,
     * and reports whether the destination reached matches the item.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController navController = (NavController) this.delegate;
        Intrinsics.checkNotNullParameter(item, "item");
        ListenerRegistry registry = navController.listenerRegistry;
        NavDestination currentDestination = registry.currentDestination();
        Intrinsics.checkNotNull(currentDestination);
        NavGraph parent = currentDestination.parent;
        Intrinsics.checkNotNull(parent);
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // The id is looked up under the current destination's parent graph. An ActivityDestination
        // gets the R.anim resources, and any other result gets the R.animator resources of the
        // same names.
        if (parent.findNode(item.getItemId()) instanceof ActivityDestination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }
        int popUpToId;
        boolean saveState;
        // items outside the secondary category pop up to the graph's start destination
        if ((item.getOrder() & 0x30000) == 0) {
            int graphInit = NavGraph.INIT;
            NavGraph graph = registry.graph();
            // Walks the sequence generated from the root graph by LambdaDispatcher kind 14 to its
            // last element and uses that destination's id as the pop-up target.
            popUpToId = ((NavDestination) SequencesKt.last(SequencesKt.generateSequence(graph, new LambdaDispatcher(14)))).impl.id;
            saveState = true;
        } else {
            // Items with bits in the mask pass -1 as the pop-up id and false for saveState.
            popUpToId = -1;
            saveState = false;
        }
        // The first, second and fourth flags are fixed for every item. Only the pop-up id and
        // saveState vary with the item's order.
        NavOptions options = new NavOptions(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        try {
            navController.navigate(item.getItemId(), null, options);
            NavDestination destination = registry.currentDestination();
            // Success is judged after navigating. The result is false when there is no current
            // destination or when Extensions.matchesDestination rejects the item id for it.
            return destination != null && Extensions.matchesDestination(item.getItemId(), destination);
        } catch (IllegalArgumentException e) {
            int destinationInit = NavDestination.INIT;
            Log.i("NavigationUI",
                    ToStringHelper.concat("Ignoring onNavDestinationSelected for MenuItem ",
                    Preconditions2.displayName(new com.lansano.otpublishers.headless.gpp.templates.a(navController.context),
                    item.getItemId()), " as it cannot be found from the current destination ").append(registry.currentDestination())
                    .toString(), e);
            return false;
        }
    }

    /**
     * Ignores kind, hands the delegate as an ExtractorsFactory and the player id to a static
     * helper on ProgressiveMediaSource.Factory, and returns its result.
     */
    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.delegate, playerId);
    }

    /**
     * Forwards every success value to the delegate as a UiStateCallback, whatever the kind.
     */
    @Override
    public void onSuccess(Object obj) {
        ((UiStateCallback) this.delegate).invoke(obj);
    }

    /**
     * Treats the delegate as a ResultMapper and unboxes its result, so the mapper must return a
     * non-null Boolean.
     */
    @Override
    public boolean test(Object obj) {
        ResultMapper target = (ResultMapper) this.delegate;
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (Boolean) target.invoke(obj);
    }

    /**
     * Treats the delegate as a LocationHelper. A granted permission starts a location request
     * through the helper's default-argument entry point, and a denied one is passed to the
     * helper's repository.
     */
    @Override
    public void onPermissionResult(Object obj) {
        LocationHelper locationHelper = (LocationHelper) this.delegate;
        Boolean isGranted = (Boolean) obj;
        Intrinsics.checkNotNullParameter(isGranted, "isGranted");
        if (isGranted) {
            LocationHelper.requestLocation$default(locationHelper, null, 3);
            return;
        }
        locationHelper.repository.onPermissionDenied();
    }
}
