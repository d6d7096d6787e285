/*
 * Receives link and URI updates and turns each into an action run through DefaultLocation.execute
 * with this object as the first argument. The session's scheduler and pending queue are captured
 * at construction and handed out by provide and getFlow, the accessors the provider interfaces
 * require. URI updates share one action class, told apart by a selector: 0 for the primary URI and
 * 1 for the secondary one.
 */
package net.sydalor.android.coroutine2;

import android.net.Uri;

import net.sydalor.android.ad.QueryHandler;
import net.sydalor.android.clientcontext.ClientContextSink;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.location.DefaultLocation;
import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.settings.ConfigSource;

public final class LinkHandler implements ClientContextSink, FlowProvider, CloseableProvider {
    public final LazyCloseable eventSource;
    public final ConfigSource linkSettings;

    public LinkHandler(WorkspaceSession workspaceSession) {
        this.eventSource = workspaceSession.getScheduler();
        // The pending queue is what getFlow returns as this object's config source.
        this.linkSettings = workspaceSession.pendingQueue;
    }

    @Override
    public final void updateSecondaryUri(Uri uri) {
        // Selector 1 marks the secondary URI; updateUri builds the same action with 0.
        DefaultLocation.execute(this, new UriAction(this, uri, 1));
    }

    @Override
    public final LazyCloseable provide() {
        return this.eventSource;
    }

    @Override
    public final void updateUri(Uri uri) {
        DefaultLocation.execute(this, new UriAction(this, uri, 0));
    }

    @Override
    public final void updateUrl(String str) {
        // URL updates use other action classes than URI updates, each with its own numeric
        // selector.
        DefaultLocation.execute(this, new DispatchingContinuation(19, this, str));
    }

    @Override
    public final ConfigSource getFlow() {
        return this.linkSettings;
    }

    @Override
    public final void updateSecondaryUrl(String str) {
        DefaultLocation.execute(this, new QueryHandler(str, 12));
    }
}
