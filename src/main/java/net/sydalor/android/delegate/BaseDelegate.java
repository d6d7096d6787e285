/*
 * A ClientCall bound to the given Client, adding no behavior of its own.
 */
package net.sydalor.android.delegate;

import net.sydalor.android.call.ClientCall;
import net.sydalor.android.client.Client;

public final class BaseDelegate extends ClientCall {
    public BaseDelegate(Client baseProvider) {
        super(baseProvider);
    }
}
