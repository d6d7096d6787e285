/*
 * Queries the content service for a place, from either a pair of coordinates or a postal code. The
 * constructor builds the full query url once, so call only fetches it through the request
 * dispatcher, moves the parser to the location element and copies that element's attributes into a
 * QueryLocationResponse. The answer or the error then goes to one of the listener's two callbacks.
 */
package com.garrotor.capi;

import android.net.Uri;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;

/*
 * The content SDK's location query (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the place of a
 * position or a postal code, from the content service's location answer ({baseUrl}/location).
 */
class QueryLocationTask extends AbstractVerveTask<QueryLocationResponse> {

    private final QueryLocationListener listener;
    private final String url;

    QueryLocationTask(QueryLocationListener listener, String baseUrl, double latitude, double longitude) {
        this.listener = listener;
        // appendEncodedPath adds "location" after the base url's own path, and String.valueOf
        // writes the coordinates as decimals, so 40.5 and -3.25 become lat=40.5 and lon=-3.25,
        // with the builder encoding each query value.
        this.url = Uri.parse(baseUrl).buildUpon().appendEncodedPath("location")
                .appendQueryParameter("lat", String.valueOf(latitude))
                .appendQueryParameter("lon", String.valueOf(longitude)).build().toString();
    }

    QueryLocationTask(QueryLocationListener listener, String baseUrl, String postal) {
        this.listener = listener;
        // Uses the same path as the coordinate form, with the postal code as the only query value.
        this.url = Uri.parse(baseUrl).buildUpon().appendEncodedPath("location")
                .appendQueryParameter("postal", postal).build().toString();
    }

    @Override
    public QueryLocationResponse call() throws Exception {
        HttpResponse response = getRequestDisptacher().doGet(url, 0);
        try {
            XmlPullParser parser = VerveXml.open(this, response);
            VerveUtils.skipToTag(parser, "location");
            QueryLocationResponse result = new QueryLocationResponse();
            // Attributes are read with no namespace; an attribute the answer lacks gives null for
            // that field instead of an error.
            result.setCity(parser.getAttributeValue(null, "city"));
            result.setState(parser.getAttributeValue(null, "state"));
            result.setStateAbbreviation(parser.getAttributeValue(null, "stateAbbreviation"));
            result.setPostal(parser.getAttributeValue(null, "postal"));
            result.setLocaleKey(parser.getAttributeValue(null, "localeKey"));
            return result;
        } finally {
            // VerveUtils.finished runs on both the return and the throw path, so the response is
            // handed back even when the answer has no usable location element.
            VerveUtils.finished(response);
        }
    }

    @Override
    void finishedSuccessfully(QueryLocationResponse result) {
        listener.onLocationRecieved(result);
    }

    @Override
    void failed(Exception cause) {
        listener.onLocationFailed(VerveError.createFromException(cause));
    }
}
