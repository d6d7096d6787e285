/*
 * Declares one callback that receives a Bundle together with a string token.
 */
package net.sydalor.android.routing;

import android.os.Bundle;

public interface ResultListener {
    public void deliverResult(Bundle bundle, String token);
}
