/*
 * Setting of the local stand-in for the content GraphQL API (see LocalContentServer): the address
 * the app sends its content queries to. With the system property set (LocalContentServer.start()
 * sets it to its own address on this machine) the app talks to the local server; without it, to
 * the endpoint of the app's current mode in AppEnvironment, which stays as it is. The same holds for
 * the web host of the environments file (WEB_PROPERTY, read by network/ConfigHolder.webUrl).
 */
package net.sydalor.android.contentserver;

import net.sydalor.android.environment.AppEnvironment;

public final class ContentServerSetting {
    public static final String PROPERTY = "net.sydalor.android.graphql_url";

    /** The web host the app reads its environments file from (start-up job 1). */
    public static final String WEB_PROPERTY = "net.sydalor.android.web_url";

    private ContentServerSetting() {
    }

    public static String graphqlUrl() {
        String url = System.getProperty(PROPERTY);
        return url != null && !url.isEmpty() ? url : AppEnvironment.graphqlUrl();
    }
}
