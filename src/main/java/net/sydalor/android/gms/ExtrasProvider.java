/*
 * Exposes an extras Bundle together with an integer status code.
 */
package net.sydalor.android.gms;

import android.os.Bundle;

public interface ExtrasProvider {
    Bundle getExtras();

    int getStatusCode();
}
