package net.sydalor.android.callbacks;

/**
 * Told how a consent receipt (consent2/ConsentReceiptSender) ended: whether the server accepted
 * it, with the receipt's JSON so that an unsent receipt can be sent again.
 */
public interface ConsentCallback {

    void onConsentReceipt(boolean sent, String requestJson);
}
