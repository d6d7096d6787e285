/*
 * One-argument function whose behaviour is chosen by kind and which closes over a list. Kinds 0
 * and 1 build a StateNode with $commands as its command list, taking the payload from an existing
 * StateNode or from a bare Payload. Any other kind reads the argument as an index into $commands
 * and returns a Long hash of that entry's news URL, or 0 when the URL is null.
 */
package net.sydalor.android.crdt;

import com.torvalix.app.ui.widgets.HomeWidgetNews;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListMapper extends Lambda implements Function1 {
    // Selects which of the merged function bodies runs
    public final int kind;
    public final List $commands;

    public ListMapper(List list, int i) {
        super(1);
        this.kind = i;
        this.$commands = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.$commands;
        switch (i) {
            case 0:
                StateNode stateNode = (StateNode) obj;
                // CRDTState.withCommands uses kind 0; MergeFunction uses kind 1 to attach merged
                // commands to a merged payload.
                return new StateNode(list, stateNode.payload);
            case 1:
                Payload payload = (Payload) obj;
                return new StateNode(list, payload);
            default:
                int intValue = ((Number) obj).intValue();
                String newsUrl = ((HomeWidgetNews) list.get(intValue)).getNewsUrl();
                return Long.valueOf(newsUrl != null ? newsUrl.hashCode() : 0);
        }
    }
}
