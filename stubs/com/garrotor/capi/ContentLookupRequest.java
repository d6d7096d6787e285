package com.garrotor.capi;

/*
 * Stand-in for the Verve content SDK's content lookup request (the SDK is not served): stories
 * whose title holds a term, looked up in the cache and then at the content service.
 */
public class ContentLookupRequest {

    private final String term;
    private final DisplayBlock displayBlock;

    public ContentLookupRequest(String term, DisplayBlock displayBlock) {
        this.term = term;
        this.displayBlock = displayBlock;
    }

    public String getTerm() {
        return term;
    }

    public DisplayBlock getDisplayBlock() {
        return displayBlock;
    }
}
