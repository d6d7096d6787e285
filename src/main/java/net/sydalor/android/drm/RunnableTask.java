/*
 * Runnable that packs one of three deferred actions into shared slots and runs it later; which
 * action runs depends on the constructor used. Kind 0 shows a count label and a view when a
 * condition holds, and reports whether the count reached ten. Kind 1 reapplies a saved screen
 * orientation while the player and lifecycle are still current. Kind 2 hands its arguments to
 * OfflineLicenseHelper.d. Each constructor fills the slots in its own order, and run must read
 * them back with matching casts.
 */
package net.sydalor.android.drm;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.b;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.errors.InitError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.jwpcontrols.JwpControlsView;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.lifecycle.TrackedLifecycle;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.views.ViewExtensions;

public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run. Only the constructors set it: 0 and 1 have their own cases, and
     * every other value, here only 2, takes the license-helper path.
     */
    public final int kind;
    /**
     * The four Object slots hold different types per kind. For example, first is the condition for
     * kind 0 but the controls for kind 1, so reordering a constructor's assignments breaks the
     * casts in run.
     */
    public final Object first;
    public final int intArg;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public RunnableTask(JwpControlsView controls, JWPlayer player, LifecycleOwner lifecycleOwner, int orientation, FragmentActivity activity) {
        this.kind = 1;
        this.first = controls;
        this.second = player;
        this.third = lifecycleOwner;
        this.intArg = orientation;
        this.fourth = activity;
    }

    public RunnableTask(Function0 condition, TextView label, int count, View view, Function1 callback) {
        this.kind = 0;
        this.first = condition;
        this.second = label;
        this.intArg = count;
        this.third = view;
        this.fourth = callback;
    }

    public RunnableTask(OfflineLicenseHelper offlineLicenseHelper, int mode, byte[] data, SettableFuture result, b keySetId) {
        this.kind = 2;
        this.first = offlineLicenseHelper;
        this.intArg = mode;
        this.second = data;
        this.third = result;
        this.fourth = keySetId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Function0 condition = (Function0) this.first;
                TextView label = (TextView) this.second;
                View view = (View) this.third;
                Function1 callback = (Function1) this.fourth;
                // When the condition returns false, nothing is updated and the callback is not
                // called.
                if ((Boolean) condition.invoke()) {
                    int count = this.intArg;
                    label.setText(InitError.formatCount(count));
                    Intrinsics.checkNotNullParameter(view, "<this>");
                    ViewExtensions.show(view);
                    boolean atLeastTen = true;
                    view.setClickable(true);
                    view.setFocusable(true);
                    // A count of 12 keeps the label visible and passes true to the callback. A
                    // count of 9 hides the label and passes false. The view is shown and made
                    // interactive either way.
                    if (count < 10) {
                        atLeastTen = false;
                    }
                    if (atLeastTen) {
                        ViewExtensions.show(label);
                    } else {
                        ViewExtensions.hide(label);
                    }
                    callback.invoke(atLeastTen);
                }
                return;
            }
            case 1: {
                JwpControlsView controls = (JwpControlsView) this.first;
                JWPlayer player = (JWPlayer) this.second;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.third;
                Activity activity = (FragmentActivity) this.fourth;
                // This is an identity comparison, so if the controls now hold another player the
                // task does nothing. The casts also require the player and the lifecycle to be of
                // those classes, or run throws ClassCastException.
                if (controls.player == player && ((StandInPlayer) player).playerState.active
                        && ((TrackedLifecycle) lifecycleOwner.getLifecycle()).state.isAtLeast(Lifecycle.State.RESUMED)) {
                    Integer savedPosition = controls.savedPosition;
                    if (savedPosition != null) {
                        int intValue = savedPosition;
                        int orientation = this.intArg;
                        // The orientation is applied only if the saved position still equals the
                        // value captured at construction and the activity is neither finishing nor
                        // destroyed.
                        if (intValue == orientation && !activity.isFinishing() && !activity.isDestroyed()) {
                            activity.setRequestedOrientation(orientation);
                        }
                    }
                }
                return;
            }
            default: {
                OfflineLicenseHelper helper = (OfflineLicenseHelper) this.first;
                byte[] data = (byte[]) this.second;
                SettableFuture result = (SettableFuture) this.third;
                b keySetId = (b) this.fourth;
                // The fields pass through unchanged, with intArg as the mode.
                OfflineLicenseHelper.d(helper, this.intArg, data, result, keySetId);
                return;
            }
        }
    }
}
