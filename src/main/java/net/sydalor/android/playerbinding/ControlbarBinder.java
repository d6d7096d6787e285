/*
 * Applies values pushed from the player's view model to the widgets of a ControlbarView, with the
 * final mode choosing one of 27 handlers in accept: cases 0 to 25 and a default that treats the
 * value as a thumbnail Bitmap. Most handlers set visibility, text, checked state or seek bar
 * values on the view's fields. Some only store a flag on the view without touching any widget;
 * mode 16 stores N, which mode 17 reads to show time as an offset from the seek bar maximum.
 * Several handlers also read current values from the view model held in r.
 */
package net.sydalor.android.playerbinding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.jwplayer.ui.views.AccessibilityDisabledTextView;
import com.jwplayer.ui.views.ControlbarView;
import com.jwplayer.ui.views.CueMarkerSeekbar;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.format.TimeFormatter;
import androidx.lifecycle.Observer;
import net.sydalor.android.playerstate.LiveEdgeConfig;
import net.sydalor.android.playerui2.PlaybackViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observes values bound to a {@link ControlbarView}; {@code mode} selects which value is handled.
 */
public final class ControlbarBinder implements Observer {
    public final int mode;
    public final ControlbarView controlbarView;

    public ControlbarBinder(ControlbarView view, int mode) {
        this.mode = mode;
        this.controlbarView = view;
    }

    @Override
    public final void onChanged(Object obj) {
        accept(obj);
    }

    public final void accept(Object obj) {
        // These defaults are what the cases fall back to: controlBarVisible stays false when a
        // Boolean is null, captionsLabel gives the empty text for a null label in mode 3, and
        // visible stays false unless mode 4 sets it.
        boolean controlBarVisible = false;
        String captionsLabel = "";
        boolean visible = false;
        switch (mode) {
            case 0: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                // The view is shown only when both the incoming value (null counts as true) and
                // controlbarVisibility.d() (null counts as false) are true; either one false gives
                // GONE.
                Boolean nullBool = (Boolean) this_.r.controlbarVisibility.d();
                if (nullBool == null) {
                    nullBool = false;
                }

                boolean showControlbar = b != null ? b : true;

                if (showControlbar) {
                    this_.setVisibility(nullBool ? 0 : 8);
                } else {
                    this_.setVisibility(8);
                }
                break;
            }

            case 1: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                boolean visible_ = b != null ? b : false;
                // L is shown only when fullscreenEnabled is set and the incoming value is true; a
                // null value counts as false.
                boolean visible__ = !this_.r.fullscreenEnabled || !visible_ ? false : true;
                this_.L.setVisibility(visible__ ? 0 : 8);
                break;
            }

            case 2: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    this_.getClass();
                    controlBarVisible = b;
                }

                // The incoming value (null counts as false) is combined with
                // isControlBarVisible.d() (null counts as true); for example incoming true with a
                // stored null gives visible, while incoming null gives hidden whatever is stored.
                Boolean nullBool = (Boolean) this_.r.isControlBarVisible.d();
                boolean isControlBarVisible = true;
                if (nullBool != null) {
                    isControlBarVisible = nullBool;
                }

                PlaybackViewModel playbackViewModel = this_.r;
                isControlBarVisible = isControlBarVisible && controlBarVisible;
                io.reactivex.internal.functions.a eventDispatcher = playbackViewModel.eventDispatcher;
                // The combined result is sent as a "controlbarVisibility" event with a payload
                // such as {"visible":true} before the view's own visibility changes; a
                // JSONException would only be printed and the event still sent.
                JSONObject object = new JSONObject();
                try {
                    object.put("visible", isControlBarVisible);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventDispatcher.b("controlbarVisibility", object.toString());

                this_.setVisibility(isControlBarVisible ? 0 : 8);
                break;
            }

            case 3: {
                ControlbarView this_ = controlbarView;
                String currentLabel = (String) obj;
                // A null or empty label makes J show the chapters string resource, while K shows
                // the label as given; for "" J shows the resource and K shows "", and for null K
                // shows captionsLabel.
                this_.J.setText(
                        currentLabel == null || currentLabel.isEmpty() ? this_.getResources().getString(R.string.jwplayer_chapters)
                                : currentLabel);
                this_.K.setText(currentLabel != null ? currentLabel : captionsLabel);
                break;
            }

            case 4: {
                ControlbarView this_ = controlbarView;
                // A null value throws on unboxing; otherwise C is shown only when the value is
                // true and castEnabled is set on the view model.
                boolean b = (Boolean) obj;
                this_.getClass();
                if (b && this_.r.castEnabled) {
                    visible = true;
                }

                this_.C.setVisibility(visible ? 0 : 8);
                break;
            }

            case 5: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;

                // setActivated takes a primitive boolean, so a null value throws on unboxing.
                this_.C.setActivated(b);
                break;
            }

            case 6: {
                ControlbarView this_ = controlbarView;
                ControlbarView.r(this_, (Boolean) obj);
                break;
            }

            case 7: {
                ControlbarView this_ = controlbarView;
                boolean hidden = (Boolean) obj;
                this_.getClass();
                // 4 is INVISIBLE, so u and t keep their space in the layout when hidden, unlike
                // the GONE (8) used elsewhere; a null value throws on unboxing.
                int visibility = 4;
                if (!hidden) {
                    visibility = 0;
                }

                this_.u.setVisibility(visibility);
                this_.t.setVisibility(visibility);
                break;
            }

            case 8: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    controlBarVisible = b;
                    this_.getClass();
                }

                // A null value stores false, and the lines below use the stored value.
                this_.P = controlBarVisible;
                this_.s();
                // E and F always end up opposite: exactly one of them is visible after this case.
                this_.E.setVisibility(controlBarVisible ? 0 : 8);
                this_.F.setVisibility(controlBarVisible ? 8 : 0);
                break;
            }

            // Cases 9 to 12 share one pattern: null becomes false and the value is stored in one
            // field (T, S, Q or R); only case 9 then calls s().
            case 9: {
                ControlbarView _this = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    controlBarVisible = b;
                    _this.getClass();
                }

                _this.T = controlBarVisible;
                _this.s();
                break;
            }

            case 10: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    controlBarVisible = b;
                    this_.getClass();
                }

                this_.S = controlBarVisible;
                break;
            }


            case 11: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    controlBarVisible = b;
                    this_.getClass();
                }

                this_.Q = controlBarVisible;
                break;
            }

            case 12: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                if (b != null) {
                    controlBarVisible = b;
                    this_.getClass();
                }

                this_.R = controlBarVisible;
                break;
            }

            case 13: {
                ControlbarView this_ = controlbarView;
                Double d = (Double) obj;
                this_.getClass();
                // longValue truncates toward zero, so 125.9 becomes 125, which is formatted into A
                // and passed to v as an int; a null value throws.
                long duration = d.longValue();
                this_.A.setText(TimeFormatter.format(duration));
                this_.v.setDurationTimeRemaining((int) duration);
                break;
            }

            case 14: {
                ControlbarView this_ = controlbarView;
                Integer num = (Integer) obj;
                // Only stores the value in O, null included; no widget changes.
                this_.O = num;
                break;
            }

            case 15: {
                ControlbarView this_ = controlbarView;
                LiveEdgeConfig liveEdgeConfig = (LiveEdgeConfig) obj;
                // The seek bar maximum is the live-edge duration cast to int, dropping any
                // fraction.
                this_.v.setMax((int) liveEdgeConfig.duration);
                break;
            }

            case 16: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                this_.getClass();
                // A null value throws; N decides in mode 17 whether elapsed time is shown as an
                // offset from the seek bar maximum.
                this_.N = b.booleanValue();
                break;
            }

            case 17: {
                ControlbarView this_ = controlbarView;
                Double d = (Double) obj;
                AccessibilityDisabledTextView timeElapsedText = this_.z;
                CueMarkerSeekbar timeSlider = this_.v;
                // The position is rounded to a whole number; with N set it becomes an offset from
                // v's maximum, so position 90 with maximum 120 gives -30, shown as "-" followed by
                // the formatted 30.
                int x = (int) Math.round(d);
                int timeElapsed = this_.N ? x - timeSlider.getMax() : x;
                String timeElapsedStr = TimeFormatter.format(Math.abs(timeElapsed));
                // At the live edge the text is cleared but keeps its current visibility; with N
                // set and an offset of exactly 0 the text is hidden instead of showing a signed
                // zero.
                if (this_.N && Boolean.TRUE.equals(this_.r.isAtLiveEdge.d())) {
                    timeElapsedText.setText("");
                } else {
                    if (this_.N && timeElapsed == 0) {
                        timeElapsedText.setVisibility(8);
                    } else {
                        timeElapsedText.setText(this_.N ? "-".concat(timeElapsedStr) : timeElapsedStr);
                        timeElapsedText.setVisibility(0);
                    }
                }

                // The seek bar moves only while M is set; its secondary progress is filled from
                // bufferedPercent (null counts as 0) only while it is still 0, so a value already
                // set by mode 20 is kept.
                if (this_.M) {
                    timeSlider.setTimeElapsed(Math.abs(x));
                    timeSlider.setProgress(x);
                    if (timeSlider.getSecondaryProgress() == 0) {
                        Integer buffer = (Integer) this_.r.bufferedPercent.d();
                        if (buffer == null) {
                            buffer = 0;
                        }
                        timeSlider.setSecondaryProgress(buffer);
                    }
                }

                break;
            }

            case 18: {
                ControlbarView this_ = controlbarView;
                com.jwplayer.ui.b.b state = (com.jwplayer.ui.b.b) obj;
                View leftAlignedButton = this_.A;
                View rightAlignedButton = this_.B;
                View rewindButton = this_.y;
                View progressBar = this_.v;
                View playButton = this_.x;
                // VOD shows the progress bar, rewind and both aligned buttons and hides the play
                // button; ADS and UNKNOWN hide progress, rewind and play but leave the aligned
                // buttons as they were; DVR shows a clickable play button and hides the aligned
                // buttons; LIVE shows play but not clickable and leaves the aligned buttons
                // unchanged.
                switch (state) {
                    case VOD:
                        progressBar.setVisibility(0);
                        rewindButton.setVisibility(0);
                        rightAlignedButton.setVisibility(0);
                        leftAlignedButton.setVisibility(0);
                        playButton.setVisibility(8);
                        playButton.setClickable(false);
                        break;
                    case ADS:
                    case UNKNOWN:
                        progressBar.setVisibility(8);
                        rewindButton.setVisibility(8);
                        playButton.setClickable(false);
                        playButton.setVisibility(8);
                        break;
                    case DVR:
                        progressBar.setVisibility(0);
                        rewindButton.setVisibility(0);
                        rightAlignedButton.setVisibility(8);
                        leftAlignedButton.setVisibility(8);
                        playButton.setVisibility(0);
                        playButton.setClickable(true);
                        break;
                    case LIVE:
                        progressBar.setVisibility(8);
                        rewindButton.setVisibility(8);
                        playButton.setVisibility(0);
                        playButton.setClickable(false);
                        break;
                    default:
                        break;
                }
                break;
            }

            case 19: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                // A null value throws on unboxing in setChecked.
                this_.x.setChecked(b);
                break;
            }

            case 20: {
                ControlbarView this_ = controlbarView;
                Integer i = (Integer) obj;
                // Mode 17 only refills the secondary progress from bufferedPercent while this
                // value is 0.
                this_.v.setSecondaryProgress(i);
                break;
            }

            case 21: {
                ControlbarView this_ = controlbarView;
                Boolean b = (Boolean) obj;
                // Unlike mode 4, C follows the value alone, without checking castEnabled; a null
                // value throws.
                this_.C.setVisibility(b ? 0 : 8);
                break;
            }

            case 22: {
                ControlbarView this_ = controlbarView;
                List adCueMarkers = (List) obj;
                this_.v.setAdCueMarkers(adCueMarkers);
                break;
            }


            case 23: {
                ControlbarView this_ = controlbarView;
                List adCueMarkers = (List) obj;
                this_.v.setChapterCueMarkers(adCueMarkers);
                break;
            }


            case 24: {
                ControlbarView this_ = controlbarView;
                Boolean isCasting = (Boolean) obj;
                View secondaryButtons = this_.t;
                View progressBar = this_.v;
                // u is always made visible first, undoing mode 7's hiding; while casting,
                // progress, t, G, C and D are hidden, and when not casting only progress and t are
                // shown again, leaving G, C and D as they are.
                this_.u.setVisibility(0);
                if (isCasting) {
                    progressBar.setVisibility(8);
                    secondaryButtons.setVisibility(8);
                    this_.G.setVisibility(8);
                    this_.C.setVisibility(8);
                    this_.D.setVisibility(8);
                } else {
                    progressBar.setVisibility(0);
                    secondaryButtons.setVisibility(0);
                }
                break;
            }


            case 25: {
                ControlbarView this_ = controlbarView;
                Double speed = (Double) obj;

                TextView speedText = this_.w;
                // Null or exactly 1.0 hides the label; any other speed is passed through p.g and
                // followed by "x" before the label is shown.
                if (speed != null && speed != 1.0) {
                    String speedFormatted = com.uber.rxdogtag.p.g(speed).concat("x");
                    speedText.setText(speedFormatted);
                    speedText.setVisibility(0);
                } else {
                    speedText.setVisibility(8);
                }
                break;
            }

            default: {
                ControlbarView this_ = controlbarView;
                Bitmap thumbnail = (Bitmap) obj;
                // Every mode above 25 lands here and expects a Bitmap, wrapped in a BitmapDrawable
                // with the view's resources and set on H.
                this_.H.setImageDrawable(new BitmapDrawable(this_.getResources(), thumbnail));
            }
        }
    }
}
