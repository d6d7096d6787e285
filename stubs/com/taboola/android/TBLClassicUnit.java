// Stand-in for the content-recommendation SDK (no registry serves it): the view of one
// recommendation unit. With no recommendation service, a fetch finds nothing and the unit stays
// empty and zero-sized (the listener is told a height of 0).
package com.taboola.android;

import android.content.Context;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    private final String pageUrl;
    private final String placementName;
    private final String mode;
    private final TBLClassicListener listener;
    private final Map<String, String> extraProperties = new HashMap<>();
    private boolean autoResizeHeight;
    private String pageId;

    TBLClassicUnit(Context context, String pageUrl, String placementName, String mode, TBLClassicListener listener) {
        super(context);
        this.pageUrl = pageUrl;
        this.placementName = placementName;
        this.mode = mode;
        this.listener = listener;
    }

    public void setAutoResizeHeight(boolean autoResizeHeight) {
        this.autoResizeHeight = autoResizeHeight;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }

    public void fetchContent() {
        if (listener != null) {
            listener.onResize(0);
        }
    }
}
