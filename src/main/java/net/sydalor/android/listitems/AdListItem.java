package net.sydalor.android.listitems;

/**
 * A feed row that holds an ad slot; the slot's ad can be requested before the row is shown.
 */
public interface AdListItem {
    public void preFetchAd(boolean isScrolling);
}
