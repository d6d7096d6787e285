package net.sydalor.android.routing;

import net.sydalor.android.bridge.ParselyUrlItem;

public interface Navigator {

    /**
     * Destination is a string; further data goes in ParselyUrlItem.
     */
    public void navigateTo(String destination, ParselyUrlItem params);

    public void reset();

    public void openTitledUrl(String url, String title);
}
