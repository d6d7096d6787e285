package com.ap.data;

import java.io.IOException;

/**
 * Interface for making http requests to specific urls
 */
public interface HttpRequest {

    /**
     * Returns the response body for url; errors come out as IOException.
     */
    public String get(String url) throws IOException;
}
