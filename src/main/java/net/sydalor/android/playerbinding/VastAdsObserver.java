/*
 * Applies ad playback state from the model in the view's b field to the ad overlay view, with the
 * kind fixed at construction picking which value is handled. Text kinds set h or i, Boolean kinds
 * toggle visibility (0 shown, 8 gone) or the activated state of child views, and Double kinds 5
 * and 6 set k's max and progress. Kinds 0 and 1 combine the change with a second model value, so
 * the whole view shows only when both allow it.
 */
package net.sydalor.android.playerbinding;

import android.widget.TextView;

import com.jwplayer.ui.views.VastAdsView;

import mnn.Android.R;

import androidx.lifecycle.Observer;

public final class VastAdsObserver implements Observer {
    public final int kind;
    public final VastAdsView view;

    public VastAdsObserver(VastAdsView paramVastAdsView, int paramInt) {
        this.kind = paramInt;
        this.view = paramVastAdsView;
    }

    @Override
    public final void onChanged(Object paramObject) {
        boolean bool = true;
        switch (this.kind) {
            case 11:
                paramObject = (String) paramObject;
                this.view.h.setText((CharSequence) paramObject);
                return;
            case 10:
                this.view.e.setActivated(((Boolean) paramObject).booleanValue());
                return;
            case 9:
                Boolean localBoolean9 = (Boolean) paramObject;
                TextView localTextView1 = this.view.i;
                boolean bool1 = localBoolean9.booleanValue();
                localTextView1.setEnabled(bool1);
                // When enabled, i gets the skip icon at its end and takes focus; when disabled the
                // icon is removed.
                if (bool1) {
                    localTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_jw_skip, 0);
                    localTextView1.requestFocus();
                } else {
                    localTextView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                return;
            case 8:
                this.view.i.setVisibility(((Boolean) paramObject).booleanValue() ? 0 : 8);
                return;
            case 7:
                paramObject = (String) paramObject;
                this.view.i.setText((CharSequence) paramObject);
                return;
            case 6:
                // intValue truncates toward zero, so 12.9 becomes 12; kind 5 sets the max the same
                // way, so progress and max share one scale.
                int i = ((Double) paramObject).intValue();
                this.view.k.setProgress(i);
                return;
            case 5:
                i = ((Double) paramObject).intValue();
                this.view.k.setMax(i);
                return;
            case 4:
                paramObject = (String) paramObject;
                this.view.h.setText((CharSequence) paramObject);
                return;
            case 3:
                paramObject = (String) paramObject;
                // j shows only for a non-null, non-empty string.
                this.view.j.setVisibility((paramObject != null) && (!((String) paramObject).isEmpty()) ? 0 : 8);
                return;
            case 2:
                Boolean localBoolean = (Boolean) paramObject;
                // The value is kept in m as well as being applied to f and g.
                this.view.m = localBoolean;
                this.view.f.setActivated(localBoolean);
                this.view.g.setVisibility(localBoolean.booleanValue() ? 0 : 8);
                return;
            case 1:
                Boolean localBoolean1 = (Boolean) paramObject;
                // An unset isUiLayerVisible counts as true and a null change as false; the view
                // shows only when both are true.
                Boolean localBoolean2 = (Boolean) this.view.b.isUiLayerVisible.getValue();
                if (localBoolean2 != null) {
                    bool = localBoolean2.booleanValue();
                } else {
                    bool = true;
                }
                boolean bool2 = false;
                if (localBoolean1 != null) {
                    bool2 = localBoolean1.booleanValue();
                }
                this.view.setVisibility((bool) && (bool2) ? 0 : 8);
                return;
            case 0:
                Boolean localBoolean3 = (Boolean) paramObject;
                Boolean localBoolean4 = (Boolean) this.view.b.isVisible.getValue();
                boolean bool3 = localBoolean4 != null ? localBoolean4.booleanValue() : false;
                // A null change counts as true, through bool still holding its initial true; the
                // view then follows isVisible, where an unset value counts as false.
                if (localBoolean3 != null ? localBoolean3.booleanValue() : bool) {
                    this.view.setVisibility(bool3 ? 0 : 8);
                } else {
                    this.view.setVisibility(8);
                }
                return;
            default:
                // The change is unboxed directly, so a null value throws a NullPointerException.
                boolean bool4 = (Boolean) paramObject;
                // l shows only when both this change and extraControlsEnabled are true; an unset
                // extraControlsEnabled counts as false.
                Boolean localBoolean5 = (Boolean) this.view.b.extraControlsEnabled.getValue();
                boolean bool5 = localBoolean5 != null ? localBoolean5.booleanValue() : false;
                this.view.e.setVisibility(bool4 ? 0 : 8);
                // d is always made visible, and only its background changes: the overlay color
                // when true, transparent otherwise.
                this.view.d.setVisibility(0);
                this.view.d.setBackgroundColor(bool4 ? this.view.getResources().getColor(R.color.jw_controls_overlay)
                        : this.view.getResources().getColor(R.color.jw_transparent));
                this.view.l.setVisibility((bool5) && (bool4) ? 0 : 8);
                return;
        }
    }
}
