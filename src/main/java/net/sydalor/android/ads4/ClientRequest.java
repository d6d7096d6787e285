/*
 * Wraps a zzr value in a BaseCommand created with code 23.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.client.zzr;

public final class ClientRequest extends BaseCommand {

    public ClientRequest(zzr client) {
        super(23);
        this.client = client;
    }

    public final zzr client;
}
