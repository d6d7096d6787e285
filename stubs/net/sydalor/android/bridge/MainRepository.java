// Stand-in for the unserved comments SDK: its main repository, which loads user records through
// the main API service that DorvoLia.initialize creates.
package net.sydalor.android.bridge;

import com.dorvolia.src.services.network.services.MainApiService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.UUID;

import net.sydalor.android.errors.AuthError;
import net.sydalor.android.listeners.AuthListener;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafoura3.DorvoLia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainRepository {
    public static MainRepository instance;

    /** The SDK's code for this repository. */
    public final int kind;
    public Gson gson;
    public HashMap cache;
    public MainApiService mainApiService;

    public MainRepository(int kind, boolean unused) {
        this.kind = kind;
    }

    public void requestUser(UUID userId, final AuthListener listener) {
        mainApiService.userInfo(DorvoLia.domain, userId.toString(), Boolean.FALSE, Boolean.TRUE).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onFailure(new AuthError("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                listener.onFailure(new AuthError(t.getMessage()));
            }
        });
    }
}
