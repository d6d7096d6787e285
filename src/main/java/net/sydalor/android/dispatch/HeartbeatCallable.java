/*
 * Runs one of two heartbeat jobs chosen by kind, each under the owning controller's lock. Kind 0
 * reads every stored result, queues a store task, and turns the results into a JSON payload that
 * is gzipped, Base64-encoded and returned as text. Any other kind records the current date, the
 * provider's user agent and a value derived from that agent by queuing a StorageTask on the
 * storage. Both branches lock the controller first and the storage second, and new code should
 * keep that order.
 */
package net.sydalor.android.dispatch;

import android.util.Base64OutputStream;

import com.pubmatic.sdk.webrendering.mraid.s;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final HeartbeatController owner;
    public final int kind;

    public HeartbeatCallable(HeartbeatController heartbeatController, int i) {
        this.kind = i;
        this.owner = heartbeatController;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.kind) {
            case 0:
                HeartbeatController heartbeatController = this.owner;
                synchronized (heartbeatController) {
                    // Each call fetches storage from the controller's store; nothing is cached on
                    // this callable.
                    HeartbeatStorage storage = (HeartbeatStorage) heartbeatController.heartbeatStore.get();
                    // Results are read before the store task below is queued, so the payload is
                    // built from this list.
                    ArrayList results = storage.getAllResults();
                    synchronized (storage) {
                        storage.store.a(new s(storage, 1));
                    }
                    JSONArray heartbeats = new JSONArray();
                    for (int i = 0; i < results.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) results.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartBeatResult.userAgent);
                        entry.put("dates", new JSONArray(heartBeatResult.usedDates));
                        heartbeats.put(entry);
                    }
                    // Payload shape is {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"};
                    // with no results, heartbeats is an empty array.
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeats);
                    payload.put("version", "2");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    Base64OutputStream base64 = new Base64OutputStream(bytes, 11);
                    try {
                        GZIPOutputStream gzip = new GZIPOutputStream(base64);
                        try {
                            // Data flows JSON text, then UTF-8 bytes, then gzip, then Base64, then
                            // the byte buffer.
                            gzip.write(payload.toString().getBytes("UTF-8"));
                        } catch (Throwable writeError) {
                            // On a failed write the stream is still closed, and any close error is
                            // attached as suppressed so the first error is the one thrown.
                            try {
                                gzip.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                            throw writeError;
                        }
                        // Closing gzip writes its trailer, which must happen before the buffer is
                        // read.
                        gzip.close();
                    } catch (Throwable gzipError) {
                        // Same pattern one level out: the Base64 stream is closed on failure and
                        // the original error is rethrown.
                        try {
                            base64.close();
                        } catch (Throwable closeError) {
                            gzipError.addSuppressed(closeError);
                        }
                        throw gzipError;
                    }
                    // closing the Base64 stream flushes its final bytes before reading
                    base64.close();
                    // Base64 output is plain ASCII, so decoding it as UTF-8 returns it unchanged.
                    return bytes.toString("UTF-8");
                }
            default:
                HeartbeatController heartbeatController2 = this.owner;
                synchronized (heartbeatController2) {
                    HeartbeatStorage storage2 = (HeartbeatStorage) heartbeatController2.heartbeatStore.get();
                    // The timestamp is taken inside the controller lock, so concurrent recordings
                    // are serialised.
                    long now = System.currentTimeMillis();
                    String userAgent = ((net.sydalor.android.x70.b) heartbeatController2.heartbeatProvider.get()).a();
                    synchronized (storage2) {
                        // The date string and the agent-derived value are computed under the
                        // storage lock, just before the task that carries them is queued.
                        String date = storage2.formatDate(now);
                        net.sydalor.android.n8.e agentInfo = net.sydalor.android.c20.b.P(userAgent);
                        storage2.store.a(new StorageTask(storage2, date, userAgent, agentInfo, 0));
                    }
                }
                return null;
        }
    }
}
