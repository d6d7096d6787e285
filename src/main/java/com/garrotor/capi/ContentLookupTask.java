/*
 * Runs one content lookup. It first takes matches from the local content model, then, unless
 * offline, asks the service and appends its answer. Any guid already seen is skipped. The base
 * task calls finishedSuccessfully or failed, which pass the result or the error on to the
 * listener.
 */
package com.garrotor.capi;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import org.apache.http.HttpResponse;

/*
 * The content SDK's content lookup (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): cached stories
 * whose guid is the term or whose title holds it, then (unless offline) those of the content service's lookup answer ({baseUrl}/lookup).
 */
class ContentLookupTask extends AbstractVerveTask<ContentLookupResponse> {

    private final ContentLookupListener listener;
    private final String baseUrl;
    private final ContentLookupRequest request;

    ContentLookupTask(ContentLookupListener listener, String baseUrl, ContentLookupRequest request) {
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.request = request;
    }

    @Override
    public ContentLookupResponse call() throws Exception {
        ContentLookupResponse result = new ContentLookupResponse();
        // Guids are compared as String.valueOf, so a null guid becomes "null". After the first
        // item without a guid, every later one is dropped.
        Set<String> seen = new HashSet<String>();
        for (ContentItem item : getContentModel().contentLookup(request.getDisplayBlock(), request.getTerm())) {
            if (seen.add(String.valueOf(item.getGuid()))) {
                result.addItem(item);
            }
        }
        // An offline lookup returns only the cached matches and makes no request.
        if (request.isSearchOffline()) {
            return result;
        }
        // The request goes to {baseUrl}/lookup, with the term and, when a block is given, its id
        // as "db".
        Uri.Builder url = Uri.parse(baseUrl).buildUpon().appendEncodedPath("lookup")
                .appendQueryParameter("term", request.getTerm());
        if (request.getDisplayBlock() != null) {
            url.appendQueryParameter("db", String.valueOf(request.getDisplayBlock().getId()));
        }
        HttpResponse response = getRequestDisptacher().doGet(url.build().toString(), 0);
        try {
            // Service items are appended after the cached ones, so cached matches come first in
            // the result.
            for (ContentItem item : VerveXml.readChannel(VerveXml.open(this, response)).getItems()) {
                if (seen.add(String.valueOf(item.getGuid()))) {
                    result.addItem(item);
                }
            }
        } finally {
            // In finally, so the response is released even when reading the channel throws.
            VerveUtils.finished(response);
        }
        return result;
    }

    @Override
    void finishedSuccessfully(ContentLookupResponse result) {
        // Receives what call returned.
        listener.onContentLookupFinished(result);
    }

    @Override
    void failed(Exception cause) {
        // Gets any exception from call, including network and parse errors, turned into a
        // VerveError.
        listener.onContentLookupFailed(VerveError.createFromException(cause));
    }
}
