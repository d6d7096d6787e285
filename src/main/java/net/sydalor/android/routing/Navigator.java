package net.sydalor.android.routing;

import net.sydalor.android.nav.RouteParams;

public interface Navigator {

    /**
     * Destination is a string; further data goes in RouteParams.
     */
    public void navigateTo(String destination, RouteParams params);

    public void reset();

    public void openTitledUrl(String url, String title);
}
