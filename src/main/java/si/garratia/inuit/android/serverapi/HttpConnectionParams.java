package si.garratia.inuit.android.serverapi;

/**
 * Defaults: 120 * 1000 = 120000 ms (2 min) to connect, 5 * 60 * 1000 = 300000 ms (5 min) to read.
 */
public class HttpConnectionParams {
    private int connectTimeoutMs = 120 * 1000;
    private int readTimeoutMs = 5 * 60 * 1000;
    private String userAgent;

    /**
     * Timeout in ms needed to establish connection. By default 2 min.
     *
     * @return connection timeout in ms.
     */
    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    /**
     * Timeout in ms needed to read result. By default 5 min.
     *
     * @return read timeout in ms.
     */
    public int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    /**
     * User agent to be used while creating HTTP connections.
     * <br/>
     * By default "http.agent" is used.
     *
     * @return user agent
     */
    public String getUserAgent() {
        // Read on every call while unset, so a later change to the system property is picked up.
        if (userAgent == null) {
            return System.getProperty("http.agent");
        }
        return userAgent;
    }

    /**
     * Sets connection timeout in ms.
     *
     * @param connectTimeoutMs connection timeout
     */
    public void setConnectTimeoutMs(int connectTimeoutMs) {
        // Passed to HttpURLConnection as is, where 0 means no timeout and a negative value is
        // rejected.
        this.connectTimeoutMs = connectTimeoutMs;
    }

    /**
     * Sets how many ms to wait for read.
     *
     * @param readTimeoutMs read timeout in ms
     */
    public void setReadTimeoutMs(int readTimeoutMs) {
        this.readTimeoutMs = readTimeoutMs;
    }

    /**
     * Sets user agent to be used.
     *
     * @param userAgent user agent to send
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
