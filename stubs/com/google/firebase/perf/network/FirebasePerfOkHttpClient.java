// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry
// here does not serve: the OkHttp helpers. The call runs through OkHttp itself; its URL, method,
// response code and time are recorded by FirebasePerformance (in memory only).
package com.google.firebase.perf.network;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        long startMillis = System.currentTimeMillis();
        long startNanos = SystemClock.elapsedRealtimeNanos();
        int code = -1;
        try {
            Response response = call.execute();
            code = response.code();
            return response;
        } finally {
            record(call, code, startMillis, startNanos);
        }
    }

    public static void enqueue(final Call call, final Callback callback) {
        final long startMillis = System.currentTimeMillis();
        final long startNanos = SystemClock.elapsedRealtimeNanos();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                record(failedCall, -1, startMillis, startNanos);
                callback.onFailure(failedCall, e);
            }

            @Override
            public void onResponse(Call answeredCall, Response response) throws IOException {
                record(answeredCall, response.code(), startMillis, startNanos);
                callback.onResponse(answeredCall, response);
            }
        });
    }

    private static void record(Call call, int code, long startMillis, long startNanos) {
        FirebasePerformance.getInstance().recordNetworkRequest(new FirebasePerformance.NetworkRequest(
                call.request().url().toString(), call.request().method(), code, startMillis,
                (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000L));
    }
}
