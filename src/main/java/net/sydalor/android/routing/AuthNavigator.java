/*
 * Declares one call that starts authentication from a method, two hints, two prefill flags, an
 * entry point and a backend flag.
 */
package net.sydalor.android.routing;

import com.torvalix.app.core.analytics.interfaces.AuthEntryPoint;

public interface AuthNavigator {
    public void launchAuth(String method, String identifierHint, String providerHint, boolean prefillMinimal, boolean prefillOnly, AuthEntryPoint authEntryPoint, boolean fromBackend);
}
