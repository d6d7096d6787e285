// Stand-in for the content-recommendation SDK (no registry serves it): the callbacks of a unit.
package com.taboola.android.listeners;

public interface TBLClassicListener {

    /** Return false to let the SDK open the item itself, true when the app handled the click. */
    default boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        return false;
    }

    default void onResize(int height) {
    }
}
