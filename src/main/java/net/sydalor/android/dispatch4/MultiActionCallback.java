/*
 * Bundles two untyped objects and an int so that one class can serve as a ListenerRegistry event,
 * an EventAction and a Command. invoke() uses kind to choose among a discontinuity notice, an
 * entry transition for an EventObserver and an analytics callback, casting first, second and the
 * invoked value to the types each branch needs. execute() ignores kind and always treats first as
 * a ContextHolder and second as an EventQuery, so instances used as commands must be built with
 * those types.
 */
package net.sydalor.android.dispatch4;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.ads.AdsLoaderState;
import net.sydalor.android.analytics.EventObserver;
import net.sydalor.android.command.Command;
import net.sydalor.android.events.EventAction;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.player.MediaEntry;
import net.sydalor.android.player.sectionViewModel;
import net.sydalor.android.query.EventQuery;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.util.ListenerRegistry;

// Callback carrying two objects and an index; kind selects the call made on invoke.
public final class MultiActionCallback implements ListenerRegistry.Event, EventAction, Command {
    /**
     * Read only by invoke(); execute() behaves the same for every kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int index;

    public MultiActionCallback(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object execute() {
        ContextHolder holder = (ContextHolder) this.first;
        // holder.target must be a LoadingPanel. Example: with index 2, the panel is asked for page
        // 3 with a false flag. execute() then returns null, so callers get no result value.
        EventQuery query = (EventQuery) this.second;
        // Continues the query on the panel from the next index.
        ((LoadingPanel) holder.target).loadPage(query, index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
            // Argument order differs from the field order: notifyDiscontinuity receives the index
            // before the two positions.
            case 0: { sectionViewModel.Position first = (sectionViewModel.Position) this.first; sectionViewModel.Position second = (sectionViewModel.Position) this.second; int i2 = index; sectionViewModel.Listener id = (sectionViewModel.Listener) value; net.sydalor.android.player.PlayerCore.notifyDiscontinuity(i2, first, second, id); return; }
            case 1: { net.sydalor.android.analytics.EventCollector.notifyEntryTransition((EventObserver.EventInfo) this.first, (MediaEntry) this.second, index, (EventObserver) value); return; }
            // The default covers kind 2 and any other value, passing the event time, ads loader
            // state, index and listener to DefaultAnalyticsCollector.m0.
            default: { AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) this.first; AdsLoaderState loaderState = (AdsLoaderState) this.second; int i3 = index; AnalyticsListener listener = (AnalyticsListener) value; DefaultAnalyticsCollector.m0(time, loaderState, i3, listener); return; }
        }
    }

    /**
     * Shortcut for the discontinuity case: it fixes kind at 0, so invoke() on instances built this
     * way always takes the discontinuity branch.
     */
    public MultiActionCallback(sectionViewModel.Position first, sectionViewModel.Position second, int index) {
        kind = 0;
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
