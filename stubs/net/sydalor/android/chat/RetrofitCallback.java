// Stand-in for the unserved comments SDK: its live-chat repository, holding the API service that
// DorvoLia.initialize creates.
package net.sydalor.android.chat;

import com.dorvolia.src.services.network.services.LiveChatApiService;

public final class RetrofitCallback {
    public static RetrofitCallback instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public LiveChatApiService service;

    public RetrofitCallback(int kind) {
        this.kind = kind;
    }
}
