package si.garratia.inuit.android.serverapi;

import java.net.HttpURLConnection;

/**
 * Simple GET task. By default it parses input as json.
 *
 * @param <T> return type
 */
public abstract class GetTask<T> extends Task<T> {
    /**
     * Parsing is done by the api data parser, which is JSON only when the default parser is in
     * use.
     */
    public GetTask(Class<T> cls) {
        super(cls);
    }

    @Override
    protected void setupUrlConnection(HttpURLConnection urlConnection) throws Exception {
        super.setupUrlConnection(urlConnection);
        urlConnection.setRequestMethod("GET");
    }
}
