/*
 * Pushes model changes into the center controls view. One Observer class serves many live values,
 * and the kind chosen at construction picks which part of the view a change updates. Most kinds
 * map a Boolean to VISIBLE (0) or GONE (8) on one child view, and string kinds set text. Kind 17
 * drives the casting banner by comparing the new cast state with the previous one kept in the
 * view's R field. Kinds 0 and 5 combine the incoming value with a second value read from the model
 * at call time, so the view shows only when both allow it.
 */
package net.sydalor.android.playerbinding;

import com.jwplayer.ui.views.CenterControlsView;

import mnn.Android.R;

import net.sydalor.android.common.SessionBinder;
import androidx.lifecycle.Observer;
import net.sydalor.android.playerui2.PlayerControlsViewModel;

public final class CenterControlsObserver implements Observer {
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsObserver(CenterControlsView paramCenterControlsView, int paramInt) {
        this.kind = paramInt;
        this.view = paramCenterControlsView;
    }

    @Override
    public final void onChanged(Object paramObject) {
        boolean bool = true;
        switch (this.kind) {
            case 18:
                // A null value falls back to the view's Q string, so this kind never writes null
                // into P; P is the argument formatted into the cast messages of kind 17.
                paramObject = (String) paramObject;
                CenterControlsView localCenterControlsView = this.view;
                String str = localCenterControlsView.Q;
                if (paramObject == null) {
                    paramObject = str;
                }
                localCenterControlsView.P = ((String) paramObject);
                return;
            case 17:
                com.jwplayer.ui.b.a localState = (com.jwplayer.ui.b.a) paramObject;
                // Each branch passes s a drawable, a 0 or 8 flag, a message formatted from N, M or
                // O with P, a color, an optional click listener, a background and a second 0 or 8
                // flag.
                switch (localState.ordinal()) {
                    case 0:
                        this.view.s(R.drawable.ic_jw_cast_on, 0, String.format(this.view.N, new Object[]{this.view.P}), R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 0);
                        break;
                    case 1:
                        // Only ordinal 1 attaches a click listener, of kind 7, so a tap in this
                        // state opens the casting dialog.
                        this.view.s(R.drawable.ic_jw_cast_on, 8, String.format(this.view.M, new Object[]{this.view.P}), R.color.jw_surface_secondary, new CenterControlsClickListener(this.view, 7), R.drawable.bg_jw_cast_ready, 0);
                        break;
                    case 2:
                        // Ordinal 2 updates the banner only when the previous state was CONNECTING
                        // or CONNECTED; from any other state only R changes.
                        if ((this.view.R != com.jwplayer.ui.b.a.CONNECTING) && (this.view.R != com.jwplayer.ui.b.a.CONNECTED)) {
                            break;
                        }
                        this.view.s(R.drawable.ic_jw_cast_off, 8, String.format(this.view.O, new Object[]{this.view.P}), R.color.jw_surface_secondary, null, R.drawable.bg_jw_cast_ready, 0);
                        // Removing S before reposting keeps at most one S pending, so two quick
                        // changes still run it once, 2000 ms after the later one.
                        this.view.removeCallbacks(this.view.S);
                        this.view.postDelayed(this.view.S, 2000L);
                        break;
                    case 3:
                        // Ordinal 3 resets the banner unless the previous state was ERROR.
                        if (this.view.R != com.jwplayer.ui.b.a.ERROR) {
                            this.view.s(R.drawable.ic_jw_cast_off, 8, "", R.color.jw_labels_primary, null, R.drawable.bg_jw_cast_connecting, 8);
                        }
                        break;
                    default:
                        break;
                }
                // R is written after the branches so each comparison above sees the state from
                // before this change.
                this.view.R = localState;
                return;
            case 16:
                Boolean localBoolean16 = (Boolean) paramObject;
                // A null value counts as false here.
                if (localBoolean16 != null) {
                    bool = localBoolean16.booleanValue();
                } else {
                    bool = false;
                }
                this.view.v.setVisibility(bool ? 0 : 8);
                return;
            case 15:
                this.view.G.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 14:
                Boolean localBoolean14 = (Boolean) paramObject;
                if (localBoolean14 != null) {
                    bool = localBoolean14.booleanValue();
                } else {
                    bool = false;
                }
                // H shows only when the value is true and the model's fullscreenEnabled flag is
                // also set.
                this.view.H.setVisibility((bool) && (this.view.r.fullscreenEnabled) ? 0 : 8);
                return;
            case 13:
                bool = ((Boolean) paramObject).booleanValue();
                PlayerControlsViewModel localPlayerControlsViewModel = this.view.r;
                // Index and count are read from the model, not from the change, so they must
                // already be current when this fires.
                int i = localPlayerControlsViewModel.currentIndex;
                int j = localPlayerControlsViewModel.itemCount;
                this.view.E.setVisibility(bool ? 0 : 8);
                this.view.F.setVisibility(bool ? 0 : 8);
                // F is enabled away from the first item and E away from the last; with 3 items at
                // index 0, F is disabled and E enabled, and at index 2 the reverse.
                if (i != 0) {
                    bool = true;
                } else {
                    bool = false;
                }
                boolean bool1 = true;
                if (i == j - 1) {
                    bool1 = false;
                }
                this.view.F.setEnabled(bool);
                this.view.E.setEnabled(bool1);
                return;
            case 12:
                this.view.D.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 11:
                this.view.C.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 10:
                this.view.B.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 9:
                this.view.A.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 8:
                Boolean localBoolean8 = (Boolean) paramObject;
                this.view.x.setVisibility(localBoolean8.booleanValue() ? 0 : 8);
                // For a non-null value exactly one of x and y is visible.
                this.view.y.setVisibility(!localBoolean8.booleanValue() ? 0 : 8);
                return;
            case 7:
                this.view.z.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 6:
                this.view.w.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 5:
                Boolean localBoolean4 = (Boolean) paramObject;
                // An unset isVisible counts as false, while a null change counts as true, so a
                // null change leaves the decision to isVisible.
                Boolean localBoolean3 = (Boolean) this.view.r.isVisible.getValue();
                if (localBoolean3 != null) {
                    bool = localBoolean3.booleanValue();
                } else {
                    bool = false;
                }
                boolean bool5 = true;
                if (localBoolean4 != null) {
                    bool5 = localBoolean4.booleanValue();
                }
                this.view.r(bool5, bool);
                // A false change hides the view whatever isVisible holds; r receives both flags
                // before either path.
                if (bool5) {
                    this.view.setVisibility(bool ? 0 : 8);
                } else {
                    this.view.setVisibility(8);
                }
                return;
            case 4:
                Boolean localBoolean6 = (Boolean) paramObject;
                // t shows only when asked, when its text (set by kind 3) is non-empty and when J
                // is not VISIBLE, so the result depends on kind 3 having run first.
                this.view.t.setVisibility((localBoolean6.booleanValue()) && (this.view.t.getText().length() > 0) && (this.view.J.getVisibility() != 0) ? 0 : 8);
                return;
            case 3:
                paramObject = (String) paramObject;
                // Text and content description both get the same converted text.
                this.view.t.setText(SessionBinder.toDisplayText((String) paramObject));
                this.view.t.setContentDescription(SessionBinder.toDisplayText((String) paramObject));
                return;
            case 2:
                Boolean localBoolean7 = (Boolean) paramObject;
                // Same rule as kind 4, applied to u, whose text is set by kind 1.
                this.view.u.setVisibility((localBoolean7.booleanValue()) && (this.view.u.getText().length() > 0) && (this.view.J.getVisibility() != 0) ? 0 : 8);
                return;
            case 1:
                paramObject = (String) paramObject;
                this.view.u.setText(SessionBinder.toDisplayText((String) paramObject));
                this.view.u.setContentDescription(SessionBinder.toDisplayText((String) paramObject));
                return;
            case 0:
                Boolean localBoolean1 = (Boolean) paramObject;
                if (localBoolean1 != null) {
                    bool = localBoolean1.booleanValue();
                } else {
                    bool = false;
                }
                boolean bool0 = true;
                // An unset isUiLayerVisible counts as true and a null change as false; the view
                // shows only when both are true.
                Boolean localBoolean2 = (Boolean) this.view.r.isUiLayerVisible.getValue();
                if (localBoolean2 != null) {
                    bool0 = localBoolean2.booleanValue();
                }
                this.view.r(bool0, bool);
                this.view.setVisibility((bool0) && (bool) ? 0 : 8);
                return;
            default:
                // Any kind without its own case toggles I; the value is unboxed directly, so a
                // null value throws a NullPointerException.
                this.view.I.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
        }
    }
}
