package net.sydalor.android.network;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.callbacks.ConsentCallback;
import net.sydalor.android.logging.LogTree;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Takes the answer to a consent receipt request (consent2/ConsentReceiptSender): a failed request
 * or a status other than 2xx is logged. Then the callback, if any, learns whether the receipt was
 * sent (with the request JSON), and the listener, if any, runs.
 */
public final class ReceiptCallback implements Callback {
    private final Function0<Unit> listener;
    private final ConsentCallback callback;
    private final String requestJson;

    public ReceiptCallback(Function0<Unit> listener, ConsentCallback callback, String requestJson) {
        this.listener = listener;
        this.callback = callback;
        this.requestJson = requestJson;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogTree.error(e);
        finish(false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean sent;
        try {
            sent = response.isSuccessful();
            if (!sent) {
                LogTree.warn("Consent receipt refused: " + response.code());
            }
        } finally {
            response.close();
        }
        finish(sent);
    }

    private void finish(boolean sent) {
        if (callback != null) {
            callback.onConsentReceipt(sent, requestJson);
        }
        if (listener != null) {
            listener.invoke();
        }
    }
}
