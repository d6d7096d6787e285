/*
 * Handles clicks on rendered links. Only URL links with a non-null address are acted on: the text
 * is parsed into a Uri, a successful parse is opened through AppUtils, and a parse failure shows a
 * short toast.
 */
package net.sydalor.android.account2;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import net.sydalor.android.helpers.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lang.FailureResult;
import net.sydalor.android.links.Link;
import net.sydalor.android.links.LinkListener;
import net.sydalor.android.links.UrlLink;
import net.sydalor.android.results.ResultChecks;

public final class LinkHandler implements LinkListener {
    public final Context context;

    public LinkHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(Link link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // Links of any other type fall through, and the click does nothing.
        UrlLink urlLink = link instanceof UrlLink ? (UrlLink) link : null;
        if (urlLink != null) {
            String str = urlLink.url;
            if (str == null) {
                return;
            }
            Object parsed;
            // A throw from Uri.parse is captured as a failure value and then turned into null, so
            // both outcomes meet in one null check.
            try {
                parsed = Uri.parse(str);
            } catch (Throwable e) {
                parsed = ResultChecks.createFailure(e);
            }
            if (parsed instanceof FailureResult) {
                parsed = null;
            }
            Uri uri = (Uri) parsed;
            Context context = this.context;
            if (uri == null) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Invalid link.", 0).show();
            } else {
                AppUtils.openUri(uri, context);
            }
        }
    }
}
