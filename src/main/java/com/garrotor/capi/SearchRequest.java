package com.garrotor.capi;

/*
 * The content SDK's search request (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): a search term, in
 * a display block or in all of them, with a maximum item count.
 */
public class SearchRequest {

    private final String term;
    private final DisplayBlock displayBlock;
    private final int itemCount;

    public SearchRequest(String term, DisplayBlock displayBlock, int itemCount) {
        this.term = term;
        this.displayBlock = displayBlock;
        this.itemCount = itemCount;
    }

    public String getTerm() {
        return term;
    }

    public DisplayBlock getDisplayBlock() {
        return displayBlock;
    }

    public int getItemCount() {
        return itemCount;
    }
}
