/*
 * Holds the settings for one content request. The display block is fixed when the request is
 * built, and every other field has a default that a setter can change. The defaults are offline
 * use allowed, a maximum staleness of 60 seconds, 20 items on page 0, no postal code, and a
 * connection timeout of -1. toString prints all of these in one line.
 */
package com.garrotor.capi;

/**
 * Contains parameters for content request.
 *
 */
public class ContentRequest {
    
    private final DisplayBlock displayBlock;
    /**
     * Defaults to true, so cached content may be used unless the caller turns this off.
     */
    private boolean allowOffline = true;
    /**
     * Counted in seconds, so the default of 60 is one minute.
     */
    private long maxStale = 60;
    private int itemCount = 20;
    private int pageNum = 0;
    private String postalCode;
    /**
     * Starts at -1, so a request that never calls setConnectionTimeout asks for the default
     * timeout.
     */
    private int connectionTimeout = -1;
    
    public ContentRequest(DisplayBlock displayBlock) {
        this.displayBlock = displayBlock;
    }

    /**
     * Chains to the one-argument constructor so the block is assigned first, then overrides only
     * the item count and page. Offline use, staleness and timeout keep their defaults.
     */
    public ContentRequest(DisplayBlock displayBlock, int itemCount, int pageNum) {
        this(displayBlock);
        this.itemCount = itemCount;
        this.pageNum = pageNum;
    }

    public DisplayBlock getDisplayBlock() {
        return displayBlock;
    }
    
    public boolean isAllowOffline() {
        return allowOffline;
    }

    public void setAllowOffline(boolean allowOffline) {
        this.allowOffline = allowOffline;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Set maximum staleness of the cached response in seconds.
     * @param seconds
     */
    public void setMaxStale(long seconds) {
        this.maxStale = seconds;
    }
    
    /**
     * Get maximum staleness of the cached response in seconds.
     * @return
     */
    public long getMaxStale() {
        return maxStale;
    }
    
    /**
     * Set connection timeout, -1 will use default.
     * @param ms
     */
    public void setConnectionTimeout(int ms) {
        this.connectionTimeout = ms;
    }
    
    public int getConnectionTimeout() {
        return connectionTimeout;
    }
    
    @Override
    public String toString() {
        // Includes every field, including a null postal code, which prints as "null".
        return "ContentRequest[ block = " + displayBlock + ", allowOffline:" + allowOffline
                + ", maxStale:" + maxStale + ", itemCount:" + itemCount + ", page:" + pageNum
                + ", postal:" + postalCode + ", timeout:" + connectionTimeout + "]";
    }
}
