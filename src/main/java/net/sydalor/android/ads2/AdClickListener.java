package net.sydalor.android.ads2;

/**
 * Callback for a user click on an ad.
 */
public interface AdClickListener {

    /**
     * Called when the user clicks on an ad.
     */
    void onAdClicked();

}
