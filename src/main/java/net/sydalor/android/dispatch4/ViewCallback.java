/*
 * One object that serves two roles, chosen by the caller rather than by a kind field. As a
 * registry event, target is read as a MediaEntry; as a view command, target is read as a
 * SideSheetBehavior. Using an instance in a role its target does not match throws
 * ClassCastException.
 */
package net.sydalor.android.dispatch4;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import net.sydalor.android.interaction.ViewCommand;
import net.sydalor.android.player.MediaEntry;
import net.sydalor.android.player.sectionViewModel;
import net.sydalor.android.util.ListenerRegistry;

// Serves either as a media entry listener event or as a view command on a side sheet.
public final class ViewCallback implements ListenerRegistry.Event, ViewCommand {
    public final Object target;
    public final int index;

    public ViewCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void invoke(Object value) {
        net.sydalor.android.player.PlayerCore.notifyEntryTransition((MediaEntry) target, index, (sectionViewModel.Listener) value);
    }

    @Override
    public boolean perform(View view) {
        ((SideSheetBehavior) target).w(index);
        // Reports the command as performed whatever the sheet does with the index.
        return true;
    }
}
