package net.sydalor.android.jwpcontrols;

import android.view.View;

import net.sydalor.android.views.ViewFinder;

/**
 * A tap anywhere on the controls' root (the controls' case of the merged click listener the
 * obfuscated build kept as the consent UI's TVUI.fragments.g, kind 17): shows the controls when
 * they are hidden and hides them when they show.
 */
public final class ControlsTapListener implements View.OnClickListener {
    public final JwpControlsView controls;

    public ControlsTapListener(JwpControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onClick(View v) {
        View container = this.controls.binding.controlsContainer;
        if (container.getVisibility() == View.VISIBLE) {
            ViewFinder.hide(container);
        } else {
            ViewFinder.show(container);
        }
    }
}
