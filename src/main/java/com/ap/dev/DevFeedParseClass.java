/*
 * Gson target for the dev settings feed, which wraps the DevSettings object under a debuginfo key.
 */
package com.ap.dev;

public class DevFeedParseClass {
   private  DevSettings debuginfo;

    public DevSettings getDebuginfo() {
        return debuginfo;
    }
}
