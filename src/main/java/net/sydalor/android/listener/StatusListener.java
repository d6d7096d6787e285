/*
 * Callback pair reporting either success with a response or failure with an error.
 */
package net.sydalor.android.listener;

public interface StatusListener {
    void onSuccess(String nativoID, String response);
    void onFailure(String nativoID, String error);
}
