package com.garrotor.capi;

import java.util.HashMap;
import java.util.Map;

/*
 * The content SDK's user preferences (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): named string
 * values that the content service keeps for the registration.
 */
public class UserPreferences {

    private final Map<String, String> values = new HashMap<String, String>();

    public Map<String, String> getValues() {
        return values;
    }
}
