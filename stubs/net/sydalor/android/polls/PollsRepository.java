// Stand-in for the unserved comments SDK: its polls repository, holding the API service that
// DorvoLia.initialize creates.
package net.sydalor.android.polls;

import com.dorvolia.src.services.network.services.PollsApiService;

public final class PollsRepository {
    public static PollsRepository instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public PollsApiService service;

    public PollsRepository(int kind, boolean unused) {
        this.kind = kind;
    }
}
