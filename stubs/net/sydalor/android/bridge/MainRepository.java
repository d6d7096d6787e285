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

    /**
     * The authors of a page of comments: each (actor UUID, the site domain of the comment's page)
     * pair is asked for once; the callback gets, when every answer is in, the users that answered
     * by their UUID (lower case); an author whose record cannot be had is missing from it.
     */
    public void fetchUsers(java.util.ArrayList<android.util.Pair> authors, final java.util.function.Consumer<? super java.util.Map<String, UserResponse>> done) {
        final java.util.Map<String, UserResponse> users = new HashMap<>();
        final java.util.LinkedHashMap<String, String> asked = new java.util.LinkedHashMap<>();
        for (android.util.Pair author : authors) {
            String id = String.valueOf(author.first).toLowerCase();
            if (!asked.containsKey(id)) {
                asked.put(id, author.second == null ? DorvoLia.domain : (String) author.second);
            }
        }
        if (asked.isEmpty() || mainApiService == null) {
            done.accept(users);
            return;
        }
        final java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(asked.size());
        for (final java.util.Map.Entry<String, String> author : asked.entrySet()) {
            mainApiService.userInfo(author.getValue(), author.getKey(), Boolean.FALSE, Boolean.TRUE).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        synchronized (users) {
                            users.put(author.getKey(), response.body());
                        }
                    }
                    answered();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    answered();
                }

                private void answered() {
                    if (left.decrementAndGet() == 0) {
                        done.accept(users);
                    }
                }
            });
        }
    }
}
