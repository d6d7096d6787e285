/*
 * Packs a task selector and two objects into one Runnable, so that many unrelated deferred jobs
 * can be posted to handlers, executors or views through a single class. run() casts payload and
 * target to the types the selected kind expects, and nothing is checked before a cast, so a
 * mismatched pair throws ClassCastException. The jobs include committing a list diff, waiting out
 * RecyclerView animations, finishing an API connection and its sign-in, delivering listeners and
 * tracking the first draw. Others queue network requests and preloaded ads, report tagged clicks,
 * restore saved state, manage an HSDP service binding, schedule work and load ads. Kinds 11 and 12
 * share a ServiceConnectionManager's binding flag, service interface and pending-action list, and
 * the actions that kind 11 queues run only when kind 12 handles the connection.
 */
package net.sydalor.android.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.internal.ads.zzbbe;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sydalor.android.adclient.AdClientRegistry;
import net.sydalor.android.adclient.AdRequestData;
import net.sydalor.android.adclient.AdRequestParcels;
import net.sydalor.android.adcore.AdServices;
import net.sydalor.android.adlog.AdLog;
import net.sydalor.android.adsinternal.BinderProxyBase;
import net.sydalor.android.adsinternal.ClickSignalAppender;
import net.sydalor.android.adsinternal.ConfigFlag;
import net.sydalor.android.adsinternal.ConfigFlags;
import net.sydalor.android.ads4.ErrorReporter;
import net.sydalor.android.adsinternal.PendingQueue;
import com.google.android.gms.common.api.PendingResult;
import net.sydalor.android.adsinternal.PreloadedAd;
import net.sydalor.android.adsinternal.ResultFutures;
import net.sydalor.android.adutil.AdLogConfig;
import net.sydalor.android.adview.AdLoaderClient;
import net.sydalor.android.adview.AdRequestWrapper;
import net.sydalor.android.adview.AdViewBase;
import net.sydalor.android.api.ApiClient;
import net.sydalor.android.apiinternal.ApiConnection;
import net.sydalor.android.apimanager.ApiManager;
import net.sydalor.android.apiinternal.ClientConnectionCallback;
import net.sydalor.android.apiinternal.ListenerCallback;
import net.sydalor.android.apiinternal.ListenerEntry;
import net.sydalor.android.apiinternal.ListenerSlot;
import net.sydalor.android.apiinternal.SignInHandler;
import net.sydalor.android.binding.ServiceConnectionManager;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.drawtracking.FirstDrawListener;
import com.google.android.gms.common.internal.AccountAccessor;
import net.sydalor.android.gmsinternal.Checks;
import net.sydalor.android.hsdp.BinderMapper;
import net.sydalor.android.hsdp.HsdpCallbackStub;
import net.sydalor.android.hsdp.HsdpClient;
import net.sydalor.android.hsdp.HsdpServiceConnection;
import net.sydalor.android.hsdp.ServiceDeathRecipient;
import net.sydalor.android.hsdpservice.HsdpService;
import net.sydalor.android.hsdpservice.HsdpServiceProxy;
import net.sydalor.android.elrifen.LoadingPanel;
import androidx.recyclerview.widget.DiffUtil.DiffResult;
import net.sydalor.android.parcelutil.ParcelHelper;
import net.sydalor.android.requestqueue.CacheWorker;
import net.sydalor.android.requestqueue.QueuedRequest;
import net.sydalor.android.savedstate.SavedStateOwner;
import net.sydalor.android.startup.StartupTracker;
import net.sydalor.android.tagging.JsTaggingBridge;
import net.sydalor.android.tagging.SignalCollector;
import net.sydalor.android.threading.ThreadChecks;
import net.sydalor.android.workdelay.DelayedScheduler;
import net.sydalor.android.worklog.WorkLogger;
import net.sydalor.android.workspec.WorkItem;

/**
 * Runnable that performs one of several small deferred tasks, selected by {@link #kind},
 * on the given target and payload objects.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(): the values 0 to 15 each have their own case, and any other
     * value falls to the default branch, which loads an ad through an AdViewBase.
     */
    public final int kind;
    /**
     * The argument of the selected job, whose expected type depends on kind, for example a
     * DiffResult for kind 0 or a String URL for kind 8.
     */
    public final Object payload;
    /**
     * The object the job acts on, for example a ListCallback for kind 0 or a JsTaggingBridge for
     * kind 8.
     */
    public final Object target;

    /**
     * Takes kind, then payload, then target; the four-argument constructor takes target first, so
     * swapping the two objects between call sites would hand each case the wrong types.
     */
    public DispatchTask(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        List unmodifiableList;
        int taskKind = this.kind;
        // Used only by kind 1, to scan itemStates.
        int index = 0;
        switch (taskKind) {
            case 0:
                DiffResult diffResult = (DiffResult) this.payload;
                ListState listState = (ListState) diffResult.listState;
                int generation = diffResult.generation;
                // Drops stale diffs: if a diff was started at generation 3 and another list was
                // submitted since, moving listState.generation to 4, this result is ignored and
                // neither the list nor the callback changes.
                if (listState.generation == generation) {
                    List list = (List) diffResult.newList;
                    ListCallback listCallback = (ListCallback) this.target;
                    listState.list = list;
                    // readOnlyList is a read-only view of the same new list stored in list, so
                    // later changes made through list show up through readOnlyList.
                    unmodifiableList = Collections.unmodifiableList(list);
                    listState.readOnlyList = unmodifiableList;
                    // The callback runs only after both fields hold the new list, so it sees the
                    // new contents; dispatchCommitted follows it.
                    listCallback.onListChanged(listState.owner);
                    listState.dispatchCommitted();
                    return;
                }
                return;
            case 1:
                ItemState itemState = (ItemState) this.target;
                RecyclerView.ViewHolder viewHolder = itemState.viewHolder;
                RecyclerHost recyclerHost = (RecyclerHost) this.payload;
                RecyclerView recyclerView = recyclerHost.recyclerView;
                // Proceeds only while the RecyclerView exists, its u_2 flag is set and the item
                // was not overridden; otherwise the task ends without reposting itself.
                if (recyclerView != null && recyclerView.u_2 && !itemState.overridden) {
                    // A holder with no adapter position (RecyclerView.NO_POSITION) is no longer
                    // bound, so the waiting stops.
                    if (viewHolder.getAbsoluteAdapterPosition() == -1) {
                        return;
                    }
                    RecyclerView.ItemAnimator itemAnimator = recyclerHost.recyclerView.getItemAnimator();
                    // With the animator idle, every ItemState must be ended before the task
                    // finishes; with three states where the second is not ended, the loop breaks
                    // at index 1 and the task reposts itself.
                    if (itemAnimator == null || !itemAnimator.isRunning()) {
                        ArrayList itemStates = recyclerHost.itemStates;
                        int size = itemStates.size();
                        while (true) {
                            if (index >= size) {
                                // All states have ended: getClass() and checkNotNull throw only if
                                // callback or viewHolder is null, and the task then ends.
                                recyclerHost.callback.getClass();
                                Intrinsics.checkNotNull(viewHolder, "viewHolder");
                                return;
                            }
                            if (!((ItemState) itemStates.get(index)).ended) {
                                break;
                            }
                            index++;
                        }
                    }
                    // Reached while the animator runs or an ItemState is unfinished; posting this
                    // same task retries it after the RecyclerView's queued work, and this repeats
                    // until the checks above pass.
                    recyclerHost.recyclerView.post(this);
                    return;
                }
                return;
            case 2:
                // Kind 2 handles a connection result for one API client; target is the
                // ConnectionResult and payload the ClientConnectionCallback.
                ConnectionResult connectionResult = (ConnectionResult) this.target;
                ClientConnectionCallback connectionCallback = (ClientConnectionCallback) this.payload;
                ApiManager apiManager = connectionCallback.manager;
                ApiClient apiClient = connectionCallback.client;
                ApiConnection apiConnection = (ApiConnection) apiManager.connections.get(connectionCallback.apiKey);
                // If no connection is registered under apiKey any more, the result is ignored.
                if (apiConnection != null) {
                    if (connectionResult.isSuccess()) {
                        // connected is set before the sign-in check so that a sign-in response
                        // handled later by kind 4 can request the remote service itself.
                        connectionCallback.connected = true;
                        // A client that needs sign-in fetches the remote service here only if kind
                        // 4 has already stored an accountAccessor; otherwise kind 4 does it when
                        // sign-in completes.
                        if (apiClient.requiresSignIn()) {
                            AccountAccessor accountAccessor;
                            if (connectionCallback.connected && (accountAccessor = connectionCallback.accountAccessor) != null) {
                                apiClient.getRemoteService(accountAccessor, connectionCallback.scopes);
                                return;
                            }
                            return;
                        }
                        try {
                            // A client without sign-in is served with no account and its own
                            // connectionless scopes.
                            apiClient.getRemoteService(null, apiClient.getScopesForConnectionlessNonSignIn());
                            return;
                        } catch (SecurityException securityException) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                            apiClient.disconnect("Failed to get service from broker.");
                            apiConnection.onConnectionFailed(new ConnectionResult(10), null);
                            return;
                        }
                    }
                    // Any unsuccessful result is passed to the connection unchanged.
                    apiConnection.onConnectionFailed(connectionResult, null);
                    return;
                }
                return;
            case 3:
                ListenerSlot listenerSlot = (ListenerSlot) this.target;
                ListenerCallback listenerCallback = (ListenerCallback) this.payload;
                // Delivers to the listener held by the slot; if the slot's entry has been cleared,
                // the delivery is skipped silently.
                ListenerEntry listenerEntry = listenerSlot.entry;
                if (listenerEntry != null) {
                    listenerCallback.deliver(listenerEntry.listener);
                    return;
                }
                return;
            case 4:
                // Kind 4 processes a sign-in response in two stages: first the outer result, then
                // the resolve-account result it carries; a failure at either stage is sent to
                // onFailure.
                SignInHandler signInHandler = (SignInHandler) this.payload;
                zak signInResponse = (zak) this.target;
                signInHandler.getClass();
                ConnectionResult connectionResult2 = signInResponse.zaa();
                if (connectionResult2.isSuccess()) {
                    zay resolveAccountResponse = signInResponse.zab();
                    Checks.checkNotNull(resolveAccountResponse);
                    connectionResult2 = resolveAccountResponse.zab();
                    if (connectionResult2.isSuccess()) {
                        ClientConnectionCallback signInCallback = signInHandler.connectionCallback;
                        AccountAccessor signInAccessor = resolveAccountResponse.zaa();
                        Set scopes = signInHandler.scopes;
                        signInCallback.getClass();
                        // Accessor and scopes are stored even when the connection is not yet up,
                        // and kind 2 uses them once connected is true; a null for either value
                        // counts as a failure.
                        if (signInAccessor != null && scopes != null) {
                            signInCallback.accountAccessor = signInAccessor;
                            signInCallback.scopes = scopes;
                            if (signInCallback.connected) {
                                signInCallback.client.getRemoteService(signInAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInCallback.onFailure(new ConnectionResult(4));
                        }
                    } else {
                        String resultText = String.valueOf(connectionResult2);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                        // This branch disconnects the sign-in client and returns on its own, while
                        // the other branches fall through to the same disconnect after the
                        // if-else.
                        signInHandler.connectionCallback.onFailure(connectionResult2);
                        ((com.google.android.gms.common.internal.a) signInHandler.signInClient).disconnect();
                        return;
                    }
                } else {
                    // The outer sign-in result failed, so the resolve-account result is never
                    // read.
                    signInHandler.connectionCallback.onFailure(connectionResult2);
                }
                ((com.google.android.gms.common.internal.a) signInHandler.signInClient).disconnect();
                return;
            case 5:
                StartupTracker startupTracker = StartupTracker.getInstance();
                startupTracker.getClass();
                // Kind 5 records the first draw: it asserts the main thread, sets the tracker's
                // flag, marks the listener state finished and unregisters the draw listener.
                ThreadChecks.assertMainThread();
                startupTracker.drawObserved.set(true);
                ((FirstDrawListener) this.payload).state.finished = true;
                // payload supplies the view and state, while target is the OnDrawListener removed
                // from that view's observer.
                Object drawPayload = this.payload;
                ((FirstDrawListener) drawPayload).view.getViewTreeObserver().removeOnDrawListener((FirstDrawListener) this.target);
                FirstDrawListener firstDrawListener = (FirstDrawListener) this.payload;
                // Clearing pendingListeners after finished is set leaves the state with no
                // listeners waiting.
                firstDrawListener.state.pendingListeners.clear();
                return;
            case 6:
                // put blocks until networkQueue has room; an interrupt while waiting drops this
                // request and restores the thread's interrupt flag so callers further up can see
                // it.
                try {
                    ((CacheWorker) this.payload).networkQueue.put((QueuedRequest) this.target);
                    return;
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 7:
                SignalCollector signalCollector = (SignalCollector) this.target;
                // Only the first element of the array is read; a null there means nothing was
                // preloaded, and nothing is queued.
                PreloadedAd preloadedAd = ((PreloadedAd[]) this.payload)[0];
                if (preloadedAd != null) {
                    PendingQueue pendingQueue = signalCollector.pendingQueue;
                    // The ad is wrapped in an already completed result so it can sit in the same
                    // queue as pending ones.
                    PendingResult pendingResult = ResultFutures.immediate(preloadedAd);
                    synchronized (pendingQueue) {
                        // addFirst puts the ad at the head of entries, ahead of results already
                        // queued, and the lock on pendingQueue guards entries against concurrent
                        // access.
                        pendingQueue.entries.addFirst(pendingResult);
                    }
                    return;
                }
                return;
            case 8:
                JsTaggingBridge taggingBridge = (JsTaggingBridge) this.target;
                String url = (String) this.payload;
                WebView webView = taggingBridge.webView;
                Context context = taggingBridge.context;
                // Kind 8 adds click signals to the URL and then reports the click.
                Uri uri = Uri.parse(url);
                try {
                    ConfigFlag flag = ConfigFlags.useSignalAppender;
                    // When the useSignalAppender flag is on and a signalAppender exists, the
                    // appender adds the signals; in every other case clickSignals does.
                    if ((Boolean) AdClientRegistry.instance.flagStore.read(flag)) {
                        ClickSignalAppender signalAppender = taggingBridge.signalAppender;
                        if (signalAppender != null) {
                            uri = signalAppender.appendSignals(uri, context, webView, null);
                        } else {
                            uri = taggingBridge.clickSignals.appendClickSignals(uri, context, webView, null);
                        }
                    } else {
                        uri = taggingBridge.clickSignals.appendClickSignals(uri, context, webView, null);
                    }
                } catch (zzbbe signalException) {
                    int logLevel = AdLogConfig.level;
                    AdLog.error("Failed to append the click signal to URL: ", signalException);
                    AdServices.instance.exceptionReporter.report("TaggingLibraryJsInterface.recordClick", signalException);
                }
                taggingBridge.clickReporter.reportClick(uri.toString(), null, null, null);
                return;
            // Kind 9 restores the saved-state controller of payload from the Bundle in target.
            case 9:
                ((SavedStateOwner) this.payload).controller.restore((Bundle) this.target);
                return;
            case 10:
                LoadingPanel loadingPanel = (LoadingPanel) this.target;
                View view = (View) this.payload;
                Log.i("HsdpLoadingPanel", "hideLoading");
                try {
                    // removeView is only attempted while the view still has a parent; a
                    // RuntimeException from the WindowManager is logged and not rethrown.
                    if (view.getParent() != null) {
                        ((WindowManager) loadingPanel.windowManager).removeView(view);
                    }
                } catch (RuntimeException removeError) {
                    Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", removeError);
                }
                // loadingView is cleared whether or not the removal succeeded.
                loadingPanel.loadingView = null;
                return;
            case 11:
                ServiceConnectionManager connectionManager = (ServiceConnectionManager) this.target;
                Runnable runnable = (Runnable) this.payload;
                // Kind 11 has three states: with no interface and no bind in progress it starts a
                // bind, during a bind it queues the action, and otherwise it treats the service as
                // connected and runs the action at once on this thread.
                if (connectionManager.serviceInterface == null && !connectionManager.bindingInProgress) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
                    }
                    // The action is queued before bindService so that the later connection,
                    // handled by kind 12, finds it in pendingActions.
                    ArrayList pendingActions = (ArrayList) connectionManager.pendingActions;
                    synchronized (pendingActions) {
                        pendingActions.add(runnable);
                    }
                    HsdpServiceConnection serviceConnection = new HsdpServiceConnection(connectionManager, 0);
                    connectionManager.connection = serviceConnection;
                    // bindingInProgress is set before binding so that a second request arriving
                    // meanwhile takes the waiting branch instead of binding twice.
                    connectionManager.bindingInProgress = true;
                    // BIND_AUTO_CREATE | BIND_IMPORTANT
                    if (!((Context) connectionManager.context).bindService((Intent) connectionManager.bindIntent, serviceConnection, 65)) {
                        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                            Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
                        }
                        // When the bind fails, the flag is reset and every queued action,
                        // including the one just added, is dropped without running.
                        connectionManager.bindingInProgress = false;
                        ArrayList failedActions = (ArrayList) connectionManager.pendingActions;
                        synchronized (failedActions) {
                            failedActions.clear();
                        }
                        return;
                    }
                    return;
                } else if (connectionManager.bindingInProgress) {
                    if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                        Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                    }
                    ArrayList waitingActions = (ArrayList) connectionManager.pendingActions;
                    synchronized (waitingActions) {
                        waitingActions.add(runnable);
                        return;
                    }
                } else {
                    runnable.run();
                    return;
                }
            case 12:
                HsdpServiceConnection connectedConnection = (HsdpServiceConnection) this.target;
                ServiceConnectionManager boundManager = (ServiceConnectionManager) connectedConnection.delegate;
                // Kind 12 first converts the IBinder in payload to the service interface, so the
                // callbacks and pending actions below see it set.
                boundManager.serviceInterface = (IInterface) ((BinderMapper) boundManager.mapper).toServiceInterface((IBinder) this.payload);
                Log.i("ServiceConnMgrImpl", "notifyOnConnected");
                Iterator callbackIterator = ((CopyOnWriteArrayList) boundManager.clientCallbacks).iterator();
                // Each registered client callback only logs the connection here.
                while (callbackIterator.hasNext()) {
                    ((HsdpClient) callbackIterator.next()).getClass();
                    Log.i("HsdpClientImpl", "HSDP bound service connected");
                }
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "linkToDeath");
                }
                try {
                    // Registers deathRecipient on the service binder; a RemoteException is logged
                    // and the steps below still run.
                    IInterface boundService = (IInterface) boundManager.serviceInterface;
                    if (boundService != null) {
                        boundService.asBinder().linkToDeath((ServiceDeathRecipient) boundManager.deathRecipient, 0);
                    } else {
                        throw null;
                    }
                } catch (RemoteException linkError) {
                    Log.e("ServiceConnMgrImpl", "linkToDeath failed", linkError);
                }
                ServiceConnectionManager readyManager = (ServiceConnectionManager) connectedConnection.delegate;
                // bindingInProgress is cleared before draining, so later requests through kind 11
                // run directly instead of being queued.
                readyManager.bindingInProgress = false;
                // Queued actions run in order while the pendingActions lock is held, and then the
                // list is emptied; a concurrent enqueue from kind 11 waits for the lock, so
                // nothing is added during the iteration.
                synchronized ((ArrayList) readyManager.pendingActions) {
                    Iterator actionIterator = ((ArrayList) readyManager.pendingActions).iterator();
                    while (actionIterator.hasNext()) {
                        ((Runnable) actionIterator.next()).run();
                    }
                    ((ArrayList) readyManager.pendingActions).clear();
                }
                return;
            case 13:
                // Kind 13 sends the Bundle to the bound service with the client's callback stub as
                // the reply binder; if no service interface is set yet, nothing is sent.
                HsdpClient hsdpClient = (HsdpClient) this.target;
                Bundle bundle = (Bundle) this.payload;
                try {
                    HsdpService hsdpService = (HsdpService) ((IInterface) hsdpClient.connectionManager.serviceInterface);
                    if (hsdpService != null) {
                        HsdpCallbackStub callbackStub = hsdpClient.callbackStub;
                        BinderProxyBase serviceProxy = (BinderProxyBase) ((HsdpServiceProxy) hsdpService);
                        Parcel request = serviceProxy.obtainRequest();
                        int marker = ParcelHelper.marker;
                        request.writeInt(1);
                        bundle.writeToParcel(request, 0);
                        if (callbackStub == null) {
                            request.writeStrongBinder(null);
                        } else {
                            request.writeStrongBinder(callbackStub);
                        }
                        serviceProxy.sendRequest(4, request);
                        return;
                    }
                    return;
                } catch (DeadObjectException deadObject) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", deadObject);
                    return;
                } catch (RemoteException callError) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", callError);
                    return;
                }
            case 14:
                // Kind 14 logs the work id and then hands the item to the payload's scheduler.
                WorkLogger workLogger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                WorkItem workItem = (WorkItem) this.target;
                workLogger.debug(tag, "Scheduling work " + workItem.id);
                ((DelayedScheduler) this.payload).scheduler.schedule(workItem);
                return;
            case 15:
                AdLoaderClient adLoaderClient = (AdLoaderClient) this.target;
                AdRequestData adRequestData = (AdRequestData) this.payload;
                try {
                    // The request parcel is built from the client's context and the request data
                    // before the remote loadAd call; a RemoteException is only logged as a
                    // warning.
                    adLoaderClient.service.loadAd(AdRequestParcels.build(adLoaderClient.context, adRequestData));
                    return;
                } catch (RemoteException loadException) {
                    AdLog.warning("Failed to load ad.", loadException);
                    return;
                }
            // Any kind outside 0 to 15, such as 16 or -1, lands here and loads the wrapped request
            // through the view's ad manager; an IllegalStateException is reported under the view's
            // context instead of being thrown.
            default:
                AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.payload;
                AdViewBase adView = (AdViewBase) this.target;
                try {
                    adView.adManager.load(adRequestWrapper.requestData);
                    return;
                } catch (IllegalStateException loadStateException) {
                    ErrorReporter.forContext(adView.getContext()).report("BaseAdView.loadAd", loadStateException);
                    return;
                }
        }
    }

    /**
     * Takes target before kind and payload; given the same objects, the fields end up the same as
     * with the first constructor.
     */
    public DispatchTask(Object target, int kind, Object payload, boolean targetFirst) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind to 1, storing the host as payload and the item state as target, as case 1
     * expects.
     */
    public DispatchTask(RecyclerHost recyclerHost, ItemState itemState, int extra) {
        this.kind = 1;
        this.payload = recyclerHost;
        this.target = itemState;
    }
}
