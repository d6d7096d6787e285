/*
 * GET task that keeps the parent connection setup and adds an Accept header asking for JSON;
 * subclasses still supply the url.
 */
package si.garratia.inuit.android.serverapi;

import java.net.HttpURLConnection;

public abstract class GetJsonTask<T> extends Task<T> {
    public GetJsonTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected void setupUrlConnection(HttpURLConnection urlConnection) throws Exception {
        super.setupUrlConnection(urlConnection);
        urlConnection.setRequestMethod("GET");

        urlConnection.setRequestProperty("Accept", "application/json");
    }
}
