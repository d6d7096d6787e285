// Stand-in for the unserved comments SDK: its live-comments repository, holding the API service that
// DorvoLia.initialize creates.
package net.sydalor.android.comments;

import com.dorvolia.src.services.network.services.LiveCommentsApiService;

public final class ApiClient {
    public static ApiClient instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public LiveCommentsApiService service;

    public ApiClient(int kind) {
        this.kind = kind;
    }
}
