package net.sydalor.android.graphql;

import com.apollographql.apollo.api.Query;

/**
 * Response data of the app-config query: the "AppConfig" object, null when absent.
 */
public final class AppConfigData implements Query.Data {
    public final AppConfig appConfig;

    public AppConfigData(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public String toString() {
        return "Data(AppConfig=" + this.appConfig + ")";
    }
}
