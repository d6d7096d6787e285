/*
 * Runs a search on the content service and hands the stories to the SearchListener. call builds
 * {baseUrl}/search with the term and the optional itemCount and db filters, then reads the channel
 * of the XML answer. When the request or the read fails with an IOException, it falls back to the
 * content model's cached search. The task framework then calls finishedSuccessfully or failed with
 * the outcome.
 */
package com.garrotor.capi;

import android.net.Uri;

import java.util.List;

import org.apache.http.HttpResponse;

/*
 * The content SDK's search (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the stories of the
 * content service's search answer ({baseUrl}/search), or the cached ones when it cannot be
 * reached.
 */
class SearchTask extends AbstractVerveTask<ContentResponse> {

    private final SearchListener listener;
    private final String baseUrl;
    private final SearchRequest request;

    SearchTask(SearchListener listener, String baseUrl, SearchRequest request) {
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.request = request;
    }

    @Override
    public ContentResponse call() throws Exception {
        Uri.Builder url = Uri.parse(baseUrl).buildUpon().appendEncodedPath("search")
                .appendQueryParameter("term", request.getTerm());
        // A negative item count leaves the limit to the service; zero is still sent.
        if (request.getItemCount() >= 0) {
            url.appendQueryParameter("itemCount", String.valueOf(request.getItemCount()));
        }
        if (request.getDisplayBlock() != null) {
            url.appendQueryParameter("db", String.valueOf(request.getDisplayBlock().getId()));
        }
        List<ContentItem> items;
        try {
            HttpResponse response = getRequestDisptacher().doGet(url.build().toString(), 0);
            try {
                items = VerveXml.readChannel(VerveXml.open(this, response)).getItems();
            } finally {
                VerveUtils.finished(response);
            }
        } catch (java.io.IOException e) {
            items = getContentModel().search(request.getDisplayBlock(), request.getTerm());
        }
        return new ContentResponse(request.getDisplayBlock(), items, new java.util.Date());
    }

    @Override
    void finishedSuccessfully(ContentResponse result) {
        listener.onSearchFinished(result);
    }

    @Override
    void failed(Exception cause) {
        listener.onSearchFailed(VerveError.createFromException(cause));
    }
}
