/*
 * Defers one call on an untyped target together with a stored int argument, with kind choosing the
 * call, for use wherever a Runnable is expected.
 */
package net.sydalor.android.dispatch4;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

import net.sydalor.android.work.IndexedTask;

// Deferred action on target with an int argument; kind selects which call runs.
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public TaggedRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: net.sydalor.android.player.StateNotifier.Callback.notifyChange((net.sydalor.android.player.StateNotifier.Callback) target, argument); return;
            // The view is read through sheet.p. When that get() returns null, nothing is called,
            // so running this after the view is gone has no effect.
            case 1: { SideSheetBehavior sheet = (SideSheetBehavior) target; View view = (View) sheet.p.get(); if (view != null) sheet.z(view, argument, false); return; }
            case 2: AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) target, argument); return;
            case 3: ((IndexedTask) target).runFor(argument); return;
            // The default covers kind 4 and any other value. The argument goes straight to
            // setVisibility, so it must be a View visibility constant such as View.GONE. A null
            // view is skipped.
            default: { View view = ((net.sydalor.android.ui.PlayerViewState) target).view; if (view != null) view.setVisibility(argument); return; }
        }
    }
}
