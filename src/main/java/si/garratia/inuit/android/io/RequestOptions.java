package si.garratia.inuit.android.io;

import java.net.HttpURLConnection;

/**
 * State of one run of a request in its handler: the open connection, so a cancel can close it.
 */
public class RequestOptions {
    public HttpURLConnection connection;
}
