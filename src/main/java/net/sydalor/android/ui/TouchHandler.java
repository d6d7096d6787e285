/*
 * Handles touches in one of two modes, fixed by which constructor ran. Mode 0 consumes every event
 * and passes a tap to the target view only when the press lasted at least a minimum time,
 * replaying a synthetic down before the real up. Mode 1 drives a player's side seek areas: an up
 * within 300 ms of the previous one seeks left or right and reschedules a hide task, while a
 * slower up goes to the controls container.
 */
package net.sydalor.android.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.SideSeekView;

import mnn.Android.R;

import net.sydalor.android.apimanager.ResultListener;
import net.sydalor.android.controls.AdTagProvider;
import net.sydalor.android.diagnostics.LogBuffer;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.playerui2.DelayedActionPlugin;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tasks.HideRunnable;

public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final View target;
    /**
     * Mode 0: minimum press duration in milliseconds. Mode 1: event time of the last ACTION_UP,
     * starting at 0.
     */
    public long touchTime;

    public TouchHandler(View view, long j) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(view, "adView");
        this.target = view;
        this.touchTime = j;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                long j = this.touchTime;
                Intrinsics.checkNotNullParameter(v, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                int actionMasked = event.getActionMasked();
                // Action 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions, such as the down
                // itself, are swallowed without reaching the target.
                if (actionMasked != 1) {
                    if (actionMasked == 3) {
                        LogTree.logger.info("AdTouchFilter");
                        LogBuffer.release();
                    }
                } else if (event.getEventTime() - event.getDownTime() < j) {
                    LogTree.logger.info("AdTouchFilter");
                    LogBuffer.release();
                } else {
                    LogTree.logger.info("AdTouchFilter");
                    LogBuffer.release();
                    View view = this.target;
                    // The target never saw the original down, so an ACTION_DOWN stamped with the
                    // down time and the up position is sent and recycled before the real up event.
                    MotionEvent obtain = MotionEvent.obtain(event.getDownTime(), event.getDownTime(), 0, event.getX(), event.getY(), event.getMetaState());
                    view.dispatchTouchEvent(obtain);
                    obtain.recycle();
                    view.dispatchTouchEvent(event);
                }
                // Returning true consumes the event in every branch.
                return true;
            default:
                SideSeekView sideSeekView = (SideSeekView) this.target;
                if (event.getAction() == 1) {
                    // Example: with the last up at 5000, an up at 5200 gives 4900, not above 5000,
                    // so it seeks; an up at 5400 gives 5100 and goes to the container. With
                    // touchTime at 0, the first up after event time 300 takes the container path.
                    if (event.getEventTime() - 300 > this.touchTime) {
                        ResultListener resultListener = sideSeekView.s;
                        if (resultListener != null) {
                            ControlsContainerView controlsContainerView = (ControlsContainerView) resultListener.container;
                            int i = ControlsContainerView.H;
                            controlsContainerView.r();
                        }
                    } else {
                        int id = v.getId();
                        if (id == R.id.side_seek_left) {
                            sideSeekView.t.setVisibility(0);
                            DelayedActionPlugin delayedActionPlugin = sideSeekView.r;
                            ((AdTagProvider) delayedActionPlugin.playlistController).onSeekLeft();
                            delayedActionPlugin.controller.setVisible(true);
                        } else if (id == R.id.side_seek_right) {
                            sideSeekView.u.setVisibility(0);
                            DelayedActionPlugin delayedActionPlugin2 = sideSeekView.r;
                            ((AdTagProvider) delayedActionPlugin2.playlistController).onSeekRight();
                            delayedActionPlugin2.controller.setVisible(true);
                        }
                        DelayedActionPlugin delayedActionPlugin3 = sideSeekView.r;
                        Handler handler = delayedActionPlugin3.mainHandler;
                        HideRunnable hideRunnable = delayedActionPlugin3.hideTask;
                        // Removing the pending hide before posting restarts the 1000 ms delay, so
                        // repeated seeks push the hide task to one second after the last one.
                        handler.removeCallbacks(hideRunnable);
                        delayedActionPlugin3.mainHandler.postDelayed(hideRunnable, 1000);
                    }
                    // Updated on every up, whichever branch ran, so each tap is timed against the
                    // one before it.
                    this.touchTime = event.getEventTime();
                }
                return true;
        }
    }

    public TouchHandler(SideSeekView sideSeekView) {
        this.mode = 1;
        this.target = sideSeekView;
        this.touchTime = 0L;
    }
}
