/*
 * Pushes a page's URL, referrer, title and page id to a LinkHandler taken from the workspace. URL,
 * referrer and title are wrapped in small callbacks and passed with an ApiFunction tag to
 * EntryPoints.trackApiCall. The page id goes straight to the handler. The workspace's
 * TrackerDelegate is exposed through SessionProvider.
 */
package net.sydalor.android.coroutine2;

import android.net.Uri;

import com.welredor.android.metrics.ApiFunction;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.EntryPoints;
import net.sydalor.android.page.PageEventTracker;

public final class ApiFunctionTracker implements PageEventTracker, SessionProvider {

    public final LinkHandler state;
    public final TrackerDelegate session;

    public ApiFunctionTracker(WorkspaceSession workspace) {
        // The workspace's lazy cohort cache is forced once here, so later calls reuse this same
        // handler.
        this.state = (LinkHandler) workspace.cohortCacheLazy.getValue();
        this.session = workspace.getTrackerDelegate();
    }

    @Override
    public final void setUrl(Uri uri) {
        ApiFunction function = ApiFunction.SET_URL;
        // Opcode 0 makes UriCallback call setUrl. setReferrer below passes 1, which falls to the
        // referrer branch.
        UriCallback callback = new UriCallback(this, uri, 0);
        Intrinsics.checkNotNullParameter(function, "$receiver");
        EntryPoints.trackApiCall(this, function, callback);
    }

    @Override
    public final void setReferrer(Uri uri) {
        ApiFunction function = ApiFunction.SET_REFERRER;
        UriCallback callback = new UriCallback(this, uri, 1);
        Intrinsics.checkNotNullParameter(function, "$receiver");
        EntryPoints.trackApiCall(this, function, callback);
    }

    @Override
    public final TrackerDelegate getSession() {
        return this.session;
    }

    @Override
    public final void setTitle(String str) {
        ApiFunction function = ApiFunction.SET_TITLE;
        // Opcode 0 of DispatchLambda forwards the title to this tracker's LinkHandler.
        DispatchLambda dispatchLambda = new DispatchLambda(0, this, str);
        Intrinsics.checkNotNullParameter(function, "$receiver");
        EntryPoints.trackApiCall(this, function, dispatchLambda);
    }

    @Override
    public final void setPageId(String str) {
        // Unlike the other setters, this call does not go through trackApiCall and carries no
        // ApiFunction tag.
        this.state.setPageId(str);
    }
}
