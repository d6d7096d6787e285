// Stand-in for the unserved comments SDK: the callback of the server sign-out, whose answer the SDK
// does not use (the session is already cleared on the device).
package net.sydalor.android.session3;

import net.sydalor.android.viafoura3.DorvoLia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class JsonHelper implements Callback<Object> {
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        DorvoLia.logger.info("Logout request failed: " + t.getMessage());
    }
}
