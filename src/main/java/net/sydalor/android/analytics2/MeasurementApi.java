/*
 * Contract for measurement operations: reading the current screen, logging events, managing user
 * and conditional user properties, and fetching or generating identifiers.
 */
package net.sydalor.android.analytics2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {

    public String getCurrentScreenName();

    public String getCurrentScreenClass();

    public void logEvent(String origin, Bundle params, String name);

    public int getMaxUserProperties(String origin);

    public void setConditionalUserProperty(Bundle bundle);

    public void setUserId(String value);

    /**
     * includeAll is passed through to the implementation along with the origin and the name.
     */
    public Map getUserProperties(String origin, String name, boolean includeAll);

    public void logEventInternal(String origin, Bundle params, String name);

    public List getConditionalUserProperties(String origin, String name);

    public String getAppInstanceId();

    public String getGmpAppId();

    public long generateEventId();

    public void setPreAuthenticationCode(String value);
}
