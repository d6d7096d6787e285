package com.garrotor.capi;

/*
 * The content SDK's content lookup request (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the stories whose guid is the term or whose title holds it, looked up in the
 * cache and then (unless offline) at the content service.
 */
public class ContentLookupRequest {

    private final String term;
    private final DisplayBlock displayBlock;
    private boolean searchOffline;

    public ContentLookupRequest(DisplayBlock displayBlock, String term) {
        this.term = term;
        this.displayBlock = displayBlock;
    }

    public void setSearchOffline(boolean searchOffline) {
        this.searchOffline = searchOffline;
    }

    public boolean isSearchOffline() {
        return searchOffline;
    }

    public String getTerm() {
        return term;
    }

    public DisplayBlock getDisplayBlock() {
        return displayBlock;
    }
}
