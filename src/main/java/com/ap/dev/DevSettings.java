/*
 * Developer settings read from JSON: admin and service URLs for several environments, a debug flag
 * and an id string. createInstance parses JSON with Gson and getJson writes it back, so both use
 * the same field names.
 */
package com.ap.dev;

import com.google.gson.Gson;

public class DevSettings {
    /**
     * Field names double as JSON keys for Gson, so renaming a field changes the feed format this
     * class expects.
     */
    private AdminUrl adminURL;
    private ServiceUrl serviceURL;
    private boolean debugFlag;
    private String openudid;

    public AdminUrl getAdminURL() {
        return adminURL;
    }

    public ServiceUrl getServiceURL() {
        return serviceURL;
    }

    public boolean isDebugFlag() {
        return debugFlag;
    }

    public String getOpenudid() {
        return openudid;
    }

    public class ServiceUrl
    {
        private String prod;
        private String stg;
        private String dev;

        public String getProd() {
            return prod;
        }

        public String getStg() {
            return stg;
        }

        public String getDev() {
            return dev;
        }
    }

    public class AdminUrl
    {
        private String adminProd;
        private String adminStg;
        private String adminQA;
        private String adminDev;

        public String getAdminDev() {
            return adminDev;
        }

        public String getAdminProd() {
            return adminProd;
        }

        public String getAdminQA() {
            return adminQA;
        }

        public String getAdminStg() {
            return adminStg;
        }

    }

    public String getJson() {
        Gson gson = new Gson();
        return gson.toJson(this, DevSettings.class);
    }
    /**
     * Returns null for null input, as Gson's fromJson does, so callers must check the result.
     */
    public static DevSettings createInstance(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, DevSettings.class);
    }

}
