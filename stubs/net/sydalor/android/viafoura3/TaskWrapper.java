// Stand-in for the unserved comments SDK: its live reviews repository, holding the reviews API
// service that DorvoLia.initialize creates.
package net.sydalor.android.viafoura3;

import com.dorvolia.src.services.network.services.LiveReviewsApiService;

public final class TaskWrapper {
    public static TaskWrapper instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public LiveReviewsApiService service;

    public TaskWrapper(int kind) {
        this.kind = kind;
    }
}
