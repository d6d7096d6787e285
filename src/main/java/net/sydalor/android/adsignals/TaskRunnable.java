/*
 * Runs one small step, chosen by an integer kind, on a target that it casts to whatever type that
 * kind expects. The steps touch picker columns, focus, viewability polling, a loading window, a
 * service connection, overlays, dialogs, orientation, scrolling and a config fetch. Kinds 0
 * through 16 each have their own case, and every other value falls to the default, which treats
 * the target as a RealtimeConnection. Most cases act once per run. Kind 6 posts this same runnable
 * back to its tracker's handler on every run, so it keeps polling.
 */
package net.sydalor.android.adsignals;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IInterface;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.DatePicker;

import io.reactivex.internal.operators.observable.j1;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import mnn.Android.R;

import net.sydalor.android.async.ConfigTask;
import net.sydalor.android.async.FlowUtils;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.startup.BootstrapCallback;
import net.sydalor.android.startup.Bootstrapper;
import net.sydalor.android.completion.OneShotAction;
import net.sydalor.android.constants.BootstrapConstants;
import net.sydalor.android.dialog.DialogHost;
import net.sydalor.android.handlers.TargetHolder;
import net.sydalor.android.hsdpprewarm.DeathRecipient;
import net.sydalor.android.hsdpprewarm.HsdpClientCallback;
import net.sydalor.android.hsdpprewarm.HsdpOverlay;
import net.sydalor.android.hsdpprewarm.PrewarmServiceConnection;
import net.sydalor.android.jwplayer.ViewabilityTracker;
import net.sydalor.android.listeners.CompletionListener;
import net.sydalor.android.picker.PickerColumn;
import net.sydalor.android.realtime.BackoffState;
import net.sydalor.android.realtime.RealtimeConnection;
import net.sydalor.android.screen.ScreenUtils;
import net.sydalor.android.searchbar.Logger2;
import net.sydalor.android.service.ServiceConnectionManager;
import net.sydalor.android.ui.ImmersiveMode;
import net.sydalor.android.ui.ListScroller;
import net.sydalor.android.ui.ViewConfig;
import net.sydalor.android.widget.BaseGridView;
import net.sydalor.android.widget.KeyboardDismissListener;

/**
 * Runs one of several small tasks on its target, chosen by kind.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Picks the branch in run(). Any value outside 0 to 16, negatives included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * Its type is not checked up front, so a target that doesn't match the kind's cast throws
     * ClassCastException when run() executes.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ViewCallback callback = (ViewCallback) target;
                // Registers the callback as a listener on its own lifecycle object, so that
                // registration happens only when this runnable actually runs.
                callback.lifecycle.addListener(callback);
                return;
            }
            case 1:
                ((GridLayoutManager) target).C0();
                return;
            case 2: {
                // For this kind the SearchBar is reached through a TargetHolder wrapper rather
                // than passed directly.
                SearchBar searchBar = (SearchBar) ((TargetHolder) target).target;
                searchBar.k = true;
                searchBar.c.requestFocus();

                return;
            }
            case 3: {
                KeyboardDismissListener c = ((SearchEditText) target).i;
                if (c != null) {
                    SearchBar searchBar = (SearchBar) ((Logger2) c).owner;
                    // getClass() throws NullPointerException when the listener's owner is null, so
                    // a missing owner fails here.
                    searchBar.getClass();
                }
                break;
            }
            case 4: {
                // Holds one column index per date field, read from the picker's v, u and w in that
                // order. The entry of D at the same position gives the field code passed to get
                // and getActualMinimum/getActualMaximum.
                final int descs[] = new int[]{
                        ((DatePicker) target).v,
                        ((DatePicker) target).u,
                        ((DatePicker) target).w
                };

                boolean fixedMin = true;
                boolean fixedMax = true;
                // Columns are visited from the last position to the first. The bound flags carry
                // over from one visited column to the next.
                for (int i = descs.length - 1; i >= 0; i--) {
                    int pickerUserIndex = descs[i];
                    // A negative index means that field has no column. Its position is skipped
                    // entirely and leaves fixedMin and fixedMax unchanged for the next one.
                    if (pickerUserIndex >= 0) {
                        int which = DatePicker.D[i];
                        ArrayList columns = ((DatePicker) target).d;
                        PickerColumn columnState = columns == null
                                ? null
                                : (PickerColumn) columns.get(pickerUserIndex);

                        // Records whether either bound moved, so the call that passes the column
                        // back to the picker runs only when the range actually changed.
                        boolean changed = false;
                        if (fixedMin) {
                            int val = ((DatePicker) target).z.get(which);
                            if (val != columnState.minValue) {
                                columnState.minValue = val;
                                changed = true;
                            }
                        } else {
                            int actualMin = ((DatePicker) target).B.getActualMinimum(which);
                            if (actualMin != columnState.minValue) {
                                columnState.minValue = actualMin;
                                changed = true;
                            }
                        }
                        if (fixedMax) {
                            int val = ((DatePicker) target).A.get(which);
                            if (val != columnState.maxValue) {
                                columnState.maxValue = val;
                                changed = true;
                            }
                        } else {
                            int actualMax = ((DatePicker) target).B.getActualMaximum(which);
                            if (actualMax != columnState.maxValue) {
                                columnState.maxValue = actualMax;
                                changed = true;
                            }
                        }

                        // Each flag can only go from true to false. For example, if B and z agree
                        // on the field at position 2, the column at position 1 still takes its
                        // minimum from z. Once they differ, that column and every later one use
                        // B's actual minimum instead.
                        fixedMin &= ((DatePicker) target).B.get(which)
                                == ((DatePicker) target).z.get(which);

                        fixedMax &= ((DatePicker) target).B.get(which)
                                == ((DatePicker) target).A.get(which);

                        if (changed) {
                            ((DatePicker) target).a(descs[i], columnState);
                        }

                        // After the bounds are settled, the column's current value is synced to
                        // B's value for the field.
                        int pickerIndex = descs[i];
                        int newVal = ((DatePicker) target).B.get(which);
                        PickerColumn colState = (PickerColumn) ((DatePicker) target).d.get(
                                pickerIndex);
                        if (colState.currentValue != newVal) {
                            colState.currentValue = newVal;
                            BaseGridView picker = (VerticalGridView) ((DatePicker) target).c.get(pickerIndex);
                            // With no grid view for this index, currentValue still changes but
                            // nothing is repositioned.
                            if (picker != null) {
                                // The selected row is the value minus the updated minimum. For
                                // example, a value of 15 with minValue 1 selects position 14.
                                picker.setSelectedPosition(newVal - ((PickerColumn) ((DatePicker) target).d.get(pickerIndex)).minValue);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                OneShotAction callback = (OneShotAction) target;
                j1 runnable;

                // fired is set before the action runs. A later run therefore returns early, and an
                // action that throws is not attempted again.
                if (callback.fired) {
                    return;
                }

                callback.fired = true;
                runnable = callback.action;
                if (runnable != null) {
                    runnable.run();
                }
                break;

            }
            case 6: {
                ViewabilityTracker tracker = (ViewabilityTracker) target;
                View view = tracker.view;
                Context context = view.getContext();

                boolean viewable = false;

                // Viewable requires three things: the view is shown, its context is itself an
                // Activity, and at least 49% of its area lies inside the display bounds.
                if (view.isShown() && context instanceof Activity) {
                    Activity activity = (Activity) context;
                    WindowManager wm = activity.getWindowManager();

                    if (wm != null) {
                        Display display = wm.getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        Rect windowRect = new Rect(0, 0, size.x, size.y);

                        Rect visibleRect = new Rect();
                        view.getGlobalVisibleRect(visibleRect, new Point());

                        // Rect.intersect shrinks visibleRect to the overlap and returns false when
                        // there is none. For a 400x300 view the threshold is 400*300*0.49 = 58800
                        // px², so a visible 400x150 (60000) passes and 400x140 (56000) does not.
                        if (visibleRect.intersect(windowRect)
                                && ((visibleRect.bottom - visibleRect.top) * (visibleRect.right - visibleRect.left) >= view.getWidth() * view.getHeight() * 0.49f)) {
                            viewable = true;
                        }
                    }
                }

                // We should only trigger the callback when
                // it's either the first time change or status change
                if (tracker.lastViewable == null) {
                    // if the first time we'll take the status
                    tracker.onViewabilityChanged(viewable);
                    // lastViewable is nullable, and the else-if below unboxes it, so the null case
                    // has to be tested first. On the first run the listener always fires; after
                    // that it fires only when the result flips.
                    tracker.lastViewable = viewable;
                } else if (viewable != tracker.lastViewable) {
                    // if not the first time we take the status only when
                    // the state changes
                    tracker.onViewabilityChanged(viewable);
                    tracker.lastViewable = viewable;
                }

                // We set the current view status
                tracker.lastViewable = viewable;

                // Repeat the process
                tracker.handler.postDelayed(this, 500);

                // Each run posts itself again with a 500 ms delay on the tracker's handler,
                // whatever the result was, so this kind keeps polling.
                break;
            }
            case 7: {
                LoadingPanel loadingPanel = (LoadingPanel) target;
                Activity hostActivity = (Activity) loadingPanel.activity;
                View view = (View) loadingPanel.loadingView;
                // Without a loading view there is nothing to resize, and returning here also skips
                // the picture-in-picture handling.
                if (view == null) {
                    return;
                }

                // In picture-in-picture mode the panel's own handler runs instead of a resize.
                if (hostActivity.isInPictureInPictureMode()) {
                    loadingPanel.handlePictureInPicture();
                } else {
                    // Update size of loading view.
                    try {
                        // The cast expects window layout params. A RuntimeException from the cast
                        // or from updateViewLayout is logged, not rethrown.
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                        if (layoutParams != null) {
                            // Load default loading UI height.
                            int defaultHeight = hostActivity.getResources()
                                    .getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height);
                            // Update height within 60% screen height.
                            float maxHeight = (ScreenUtils.getScreenHeight(hostActivity) * 0.6f);
                            // Height is the smaller of the dimen and 60% of the screen height. For
                            // example, a 1000 px default on a 1200 px screen becomes min(1000,
                            // 720) = 720.
                            layoutParams.height = Math.min(defaultHeight, (int) maxHeight);

                            // Update width, go fullscreen for small devices.
                            int screenWidthDp = hostActivity.getResources().getConfiguration().screenWidthDp;
                            // Screens wider than 640 dp get a fixed width of 640 dp converted to
                            // pixels. Screens of 640 dp or less fill the width.
                            if (screenWidthDp > 640) {
                                int width = ScreenUtils.dpToPx(hostActivity, 640);
                                layoutParams.width = width;
                            } else {
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            }

                            ((WindowManager) loadingPanel.windowManager).updateViewLayout(view, layoutParams);
                            Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                        }
                    } catch (RuntimeException e) {
                        Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
                    }
                }

                break;
            }
            case 8: {
                ServiceConnectionManager manager = (ServiceConnectionManager) ((PrewarmServiceConnection) target).manager;
                // Only when a service proxy is held does it unlink the death recipient, drop the
                // proxy and notify disconnection. connected is cleared in either case.
                if ((IInterface) manager.service != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath");
                    }

                    IInterface proxy = (IInterface) manager.service;

                    proxy.getClass();

                    proxy.asBinder().unlinkToDeath((DeathRecipient) manager.deathRecipient, 0);
                    // Clearing service right after unlinking means a repeated run skips the unlink
                    // and does not notify a second time.
                    manager.service = null;
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()");
                    manager.notifyDisconnected();
                }
                manager.connected = false;

                break;
            }
            case 9: {
                Iterator iterator = ((HsdpClientCallback) target).overlays.values().iterator();
                // Each overlay is closed and then removed through the values iterator, which
                // removes its entry from the overlays map itself, so the map is empty afterwards.
                while (iterator.hasNext()) {
                    ((HsdpOverlay) iterator.next()).close(4);
                    iterator.remove();
                }

                Log.d("HsdpClientImpl", "HSDP overlays: empty");

                break;
            }
            case 10: {
                DialogHost dialogHost = (DialogHost) target;
                // Hands the host's stored dialog to its stored dismiss listener.
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                break;
            }
            case 11: {
                androidx.fragment.app.Fragment callback = (androidx.fragment.app.Fragment) target;
                if (callback.M != null) {
                    callback.f().getClass();
                }
                break;
            }
            case 12: {
                androidx.fragment.app.j jobScheduler = (androidx.fragment.app.j) target;
                jobScheduler.A(true);
                break;
            }
            case 13: {
                Bootstrapper bootstrapper = (Bootstrapper) target;
                // Starts an asynchronous bootstrap call with the default parameters. Its result is
                // handled by a new BootstrapCallback bound to the same bootstrapper, not here.
                bootstrapper.api.bootstrap(BootstrapConstants.DEFAULT_PARAMS, false, true)
                        .enqueue(new BootstrapCallback(bootstrapper));
                break;
            }
            case 14: {
                ViewConfig experience = (ViewConfig) target;

                // Applies the orientation stored in the ViewConfig to its activity.
                experience.activity.setRequestedOrientation(experience.orientation);
                break;
            }
            case 15: {
                ListScroller updateListener = (ListScroller) target;
                updateListener.recyclerView.getLayoutManager().r0(updateListener.position);
                break;
            }
            case 16: {
                ImmersiveMode viewHolder = (ImmersiveMode) target;

                // The visibility flags are set only while enabled. Nothing here resets them when
                // it is disabled.
                if (viewHolder.enabled) {
                    viewHolder.view.setSystemUiVisibility(5638);
                }
                break;
            }
            default: {
                // Every kind not matched above lands here, so the target must then be a
                // RealtimeConnection.
                RealtimeConnection connection = (RealtimeConnection) target;
                boolean isGMSAvailable;

                // Availability is checked under the connection's lock, and the completion flag is
                // set only on success. The inner synchronized is on the same object and is
                // reentrant, so it takes no second lock.
                synchronized (connection) {
                    isGMSAvailable = connection.isGooglePlayServicesAvailable();
                    if (isGMSAvailable) synchronized (connection) {
                        connection.googlePlayServicesCheckCompleted = true;
                    }
                }

                if (isGMSAvailable) {
                    BackoffState firebaseConfig = connection.remoteConfig.getBackoffState();
                    connection.clock.getClass();
                    // While the current time is before the backoff end, the fetch is deferred to
                    // scheduleRetry. At or after that time, both installation tasks are started.
                    if (new Date(System.currentTimeMillis()).before(firebaseConfig.backoffEndTime)) {
                        connection.scheduleRetry();
                    } else {
                        com.google.firebase.installations.a firebaseInstallationsApi =
                                (com.google.firebase.installations.a) connection.firebaseInstallationsApi;
                        // The two installation tasks are combined. The continuation receives both
                        // of them on the connection's scheduler, and the final completion listener
                        // receives the combined task.
                        ConfigTask leftTask = firebaseInstallationsApi.d();
                        ConfigTask rightTask = firebaseInstallationsApi.c();
                        ConfigTask b = FlowUtils.whenAllComplete(leftTask, rightTask).continueWithTask(connection.firebaseScheduler,
                                new com.lansano.otpublishers.headless.UI.fragment.e(connection, 18, leftTask, rightTask));
                        FlowUtils.whenAllComplete(b).addOnCompleteListener(connection.firebaseScheduler, new CompletionListener(25, connection, b));

                    }
                }
                // When availability is false, nothing beyond the check happens.
                return;
            }
        }
    }
}
