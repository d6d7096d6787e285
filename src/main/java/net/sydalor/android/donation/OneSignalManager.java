/*
 * Holds the app's push-SDK state: the push id once reported, one ready listener, the tags last
 * set, and when the external id and the tags were last synced. syncOneSignalId passes the tracking
 * id from AdLiteConfig through the PlayerWrapper built around a case-0 OneSignalIdCallback, which
 * sets it as the SDK external id. OneSignalIdCallback and OneSignalTagCoroutine read and write
 * this manager's public fields directly.
 */
package net.sydalor.android.donation;

import android.content.Context;

import java.util.Map;

import kotlin.collections.MapsKt;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.blocks.LogMessageBlock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.network.OneSignalNetworkDataSource;
import net.sydalor.android.observable.PlayerWrapper;
import net.sydalor.android.push.OneSignalSdk;
import net.sydalor.android.strings.StringUtils;
import net.sydalor.android.sync.OneSignalSyncBlock;

public final class OneSignalManager {
    public final Context context;
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineScope applicationIoScope;
    public final OneSignalNetworkDataSource oneSignalNetworkDataSource;
    /**
     * Never modified in place; OneSignalTagCoroutine swaps in a new map each time it sends a tag.
     */
    public Map tags;
    public final PlayerWrapper syncLock;
    public String oneSignalId = null;
    public Function0 onReadyListener = null;
    public long lastExternalIdSyncTime = 0;
    public long lastTagSyncTime = 0;

    public OneSignalManager(Context context, CoroutineDispatcher ioDispatcher, CoroutineScope applicationIoScope, OneSignalNetworkDataSource oneSignalNetworkDataSource) {
        Intrinsics.checkNotNullParameter(applicationIoScope, "applicationIoScope");
        Intrinsics.checkNotNullParameter(oneSignalNetworkDataSource, "oneSignalNetworkDataSource");
        this.context = context;
        this.ioDispatcher = ioDispatcher;
        this.applicationIoScope = applicationIoScope;
        this.oneSignalNetworkDataSource = oneSignalNetworkDataSource;
        this.tags = MapsKt.emptyMap();
        // The wrapper's monitor guards its value, so concurrent syncOneSignalId calls compare and
        // store the id one at a time.
        this.syncLock = new PlayerWrapper(new OneSignalIdCallback(this, 0));
    }

    /**
     * The returned LogMessageBlock is built from the same adapter that is registered on the user
     * state.
     */
    public static LogMessageBlock addOneSignalIdListener(Function1 callback) {
        BooleanCallbackAdapter adapter = new BooleanCallbackAdapter(callback);
        OneSignalSdk.getUserState().addListener(adapter);
        return new LogMessageBlock(adapter, 7);
    }

    public final void syncOneSignalId() {
        PlayerWrapper playerWrapper = this.syncLock;
        AdLiteConfig adLiteConfig = AdLiteConfig.INSTANCE;
        String oneSignalId = AdLiteConfig.getTrackingId();
        synchronized (playerWrapper) {
            // Null, blank or unchanged ids stop here; for example, a second call with the same id
            // "abc" makes no SDK call.
            if (oneSignalId == null || StringUtils.isBlank(oneSignalId) || oneSignalId.equals((String) playerWrapper.value)) {
                return;
            }
            playerWrapper.value = oneSignalId;
            // Until the wrapper is initialized, the id is only stored and not sent.
            if (playerWrapper.initialized) {
                ((OneSignalIdCallback) playerWrapper.callback).invoke(oneSignalId);
            }
        }
    }

    /**
     * Sets the listener that runs once the push SDK reports its id; the returned action removes
     * it again while it is still the one set.
     */
    public final Function0 addListener(Function0 listener) {
        this.onReadyListener = listener;
        return () -> {
            // Comparing by identity keeps a newer listener: after addListener(A) and then
            // addListener(B), calling A's remover leaves B in place.
            if (this.onReadyListener == listener) {
                this.onReadyListener = null;
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * Starts the push SDK with this manager's context (with the app id it stored before); the id
     * it then reports runs the ready listener.
     */
    public final void initialize() {
        com.onesignal.OneSignal.initWithContext(this.context);
    }

    public final void startInitSync() {
        // The job runs on applicationIoScope, and this method returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(this.applicationIoScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OneSignalSyncBlock(2, null, 1));
    }
}
