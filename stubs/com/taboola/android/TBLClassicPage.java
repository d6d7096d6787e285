// Stand-in for the content-recommendation SDK (no registry serves it): one page that builds the
// recommendation units shown on it.
package com.taboola.android;

import android.content.Context;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    private final String pageUrl;
    private final String pageType;
    private boolean autoResizeHeight;
    private int serialFetchTimeout;

    TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public void setAutoResizeHeight(boolean autoResizeHeight) {
        this.autoResizeHeight = autoResizeHeight;
    }

    public void setSerialFetchTimeout(int timeoutMs) {
        this.serialFetchTimeout = timeoutMs;
    }

    public TBLClassicUnit build(Context context, String placementName, String mode, int placementType,
                                TBLClassicListener listener) {
        // placementType is ignored here, while the SDK builds the unit for the placement type it
        // is given.
        TBLClassicUnit unit = new TBLClassicUnit(context, pageUrl, placementName, mode, listener);
        unit.setAutoResizeHeight(autoResizeHeight);
        return unit;
    }
}
