package com.garrotor.capi;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Verve content SDK's user preferences (the SDK is not served): named string
 * values that the content service keeps for the registration.
 */
public class UserPreferences {

    private final Map<String, String> values = new HashMap<String, String>();

    public Map<String, String> getValues() {
        return values;
    }
}
