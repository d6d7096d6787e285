/*
 * Binder interface delivering either a result string or an event with its data.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;
import android.os.IInterface;

public interface AdEventCallback extends IInterface {
    void onResult(final String result);

    void onEvent(final String eventId, final Bundle retryCallback, final String retryToken);
}
