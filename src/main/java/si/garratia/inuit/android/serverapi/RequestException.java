/*
 * Throwable, not Exception, carrying only the HTTP status code given at construction.
 */
package si.garratia.inuit.android.serverapi;

public class RequestException extends Throwable {
    private final int statusCode;

    public RequestException(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
