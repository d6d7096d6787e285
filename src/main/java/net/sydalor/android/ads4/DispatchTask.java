/*
 * A Runnable that carries four untyped objects and a kind code, which run uses to decide how to
 * cast them. Kinds 0 and 1 pass a load event or a load update to the media event listener reached
 * through an EventForwarder. Any other kind fetches a cache entry over a binder call, picking the
 * transaction by whether the client supports the V2 protocol, and completes a CacheResultFuture
 * with a stream-backed CacheEntry or with the failure. Callers must pass objects of the types the
 * chosen kind expects, or run fails with a ClassCastException.
 */
package net.sydalor.android.ads4;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhr;

import net.sydalor.android.ads5.AdConfig;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.player.PlayerWrapper;

import java.io.IOException;

public final class DispatchTask
        implements Runnable {
    /**
     * Selects the branch in run and so fixes what data, extra, listener and owner must be.
     */
    public final int kind;
    public final Object data;
    public final Object extra;
    public final Object listener;
    public final Object owner;

    public DispatchTask(Object owner, Object data, Object extra, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        Object owner = this.owner;
        Object data = this.data;
        Object listener = this.listener;
        switch (kind) {
            case 0: {
                // The Pair holds the index first and the media key second; a null index fails when
                // it is unboxed.
                Pair pair = (Pair) data;
                int index = (Integer) pair.first;
                AdMediaKey adMediaKey = (AdMediaKey) pair.second;
                ((MediaEventListener) ((EventForwarder) owner).target.listener).onLoadEvent(index, adMediaKey, (LoadEventInfo2) extra, (MediaLoadData2) listener);
                return;
            }
            // Same argument layout as kind 0, but reported as a load update.
            case 1: {
                Pair pair = (Pair) data;
                int index = (Integer) pair.first;
                AdMediaKey adMediaKey = (AdMediaKey) pair.second;
                ((MediaEventListener) ((EventForwarder) owner).target.listener).onLoadUpdate(index, adMediaKey, (LoadEventInfo2) extra, (MediaLoadData2) listener);

                return;
            }
            default:
                // Here listener is the result future, data the service client and owner the
                // request, whose connection is the player released on each failure path.
                final ResultCallback callback = (CacheResultFuture) listener;
                final CacheServiceClient client = (CacheServiceClient) data;
                final CacheRequest cacheRequest = (CacheRequest) owner;
                final PlayerWrapper playerWrapper = (PlayerWrapper) cacheRequest.connection;
                try {
                    // A RemoteException from getService or supportsV2 reaches the outer handler.
                    BaseBinderProxy subscriber = (CacheServiceProxy) client.getService();
                    final boolean supportsV2 = client.supportsV2();

                    final zzbhr entryRequest = (zzbhr) extra;

                    Parcel parcel = null;

                    zzbho response;


                    try {

                        // Clients with V2 support use transaction code 2, all others code 1; both
                        // write the same request and read the same response type, recycling the
                        // reply parcel after reading.
                        if (supportsV2) {
                            Parcel parcel2 = subscriber.obtainParcel();
                            ParcelHelper.writeParcelable(parcel2, entryRequest);
                            parcel = subscriber.transact(2, parcel2);
                            response = (zzbho) ParcelHelper.readParcelable(parcel, zzbho.CREATOR);
                            parcel.recycle();
                        } else {

                            Parcel parcel2 = subscriber.obtainParcel();
                            ParcelHelper.writeParcelable(parcel2, entryRequest);
                            parcel = subscriber.transact(1, parcel2);
                            response = (zzbho) ParcelHelper.readParcelable(parcel, zzbho.CREATOR);
                            parcel.recycle();
                        }

                        // A response reporting no contents fails the future without building a
                        // stream.
                        if (!response.zza()) {

                            callback.setException(new RuntimeException("No entry contents."));
                            playerWrapper.release();
                            return;
                        }

                        CacheInputStream stream = new CacheInputStream(cacheRequest, response.zzb());

                        // Reads one byte to prove the stream has data; an immediate end of stream
                        // becomes an IOException handled below.
                        int firstByte = stream.read();
                        if (firstByte == -1) {
                            throw new IOException("Unable to read from cache.");
                        } else {

                            // The byte is pushed back so a reader of the entry still starts at the
                            // first byte.
                            stream.unread(firstByte);
                            callback.setResult(new CacheEntry(stream, response.zzd(), response.zzg(), response.zzf(), response.zze()));
                            return;
                        }

                    } catch (IOException | RemoteException e) {
                        int logLevel = AdConfig.logLevel;
                        // An empty stream and a failed transaction both end here: logged, the
                        // future failed, the player released.
                        LogTree.error("Unable to obtain a cache service instance.", e);
                        callback.setException(e);
                        playerWrapper.release();
                        return;
                    }

                } catch (RemoteException remoteException) {
                    // Covers failures before any transaction is made.
                    int logLevel = AdConfig.logLevel;
                    LogTree.error("Unable to obtain a cache service instance.", remoteException);
                    callback.setException(remoteException);
                    playerWrapper.release();
                    return;
                }

        }
    }
}
