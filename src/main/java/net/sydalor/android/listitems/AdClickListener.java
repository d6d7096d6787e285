/*
 * Callback interface whose single method receives one String argument.
 */
package net.sydalor.android.listitems;

public interface AdClickListener {
    void onAdClicked(String str);
}
