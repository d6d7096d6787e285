/*
 * Routes calls from twelve unrelated interfaces, plus a few public helpers, to one untyped
 * delegate field. Each method casts that field to the type it needs: a connection call chain, a
 * binder payload, menu panel state, a location result, a bound SQL query, a list adapter,
 * lock-guarded connection state, a JSON options object, a byte buffer, an event store or an ad
 * loader. The constructor used fixes what the delegate holds, so on a given instance only the
 * methods expecting that type work; methods casting it to another type throw ClassCastException.
 * Checked exceptions on the network and binder paths are rethrown unwrapped through sneakyThrow.
 */
package net.sydalor.android.delegate2;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ListView;

import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionEditFragment;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.appbar.AppBarLayout;
import com.iab.omid.library.nativo.adsession.DeviceCategory;
import com.iab.omid.library.nativo.adsession.OutputDeviceStatus;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.welredor.android.EventProperties;
import com.welredor.android.EventType;
import com.welredor.android.event.api.model.ClientInfo;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.adapter.ItemGroup;
import com.xwray.groupie.GroupieAdapter;
import net.sydalor.android.adlog.AdLog;
import net.sydalor.android.ads4.AdFlags;
import net.sydalor.android.ads4.BinderProxy;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import net.sydalor.android.ads4.FlagKey;
import net.sydalor.android.adsdk.AdServices;
import net.sydalor.android.adsflags.FlagRegistry;
import net.sydalor.android.adutil.AdUtil;
import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.apimanager.ClientConnection;
import net.sydalor.android.apimanager.ClientEventListener;
import net.sydalor.android.apimanager.ConnectionState2;
import net.sydalor.android.apimanager.Listener;
import net.sydalor.android.apimanager.ListenerKey;
import net.sydalor.android.apimanager.ResultListener;
import net.sydalor.android.binding.LifecycleBinding;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.cache.CacheTable;
import net.sydalor.android.common.Checks;
import net.sydalor.android.common.ListenerNotifier;
import com.google.android.gms.tasks.TaskCompletionSource;
import net.sydalor.android.compose6.LazyFactory;
import net.sydalor.android.connection.ChainInterceptor;
import net.sydalor.android.connection.ConnectPlan;
import net.sydalor.android.connection.ExchangeResult;
import net.sydalor.android.connection.ExchangeSource;
import net.sydalor.android.connection.RealCallChain;
import net.sydalor.android.connection.ResponseBody;
import net.sydalor.android.coroutine2.EventStore;
import net.sydalor.android.coroutines.TaskDispatcher;
import net.sydalor.android.database.BoundQuery;
import net.sydalor.android.debug.DebugLog;
import net.sydalor.android.decor.DefaultSettingsParser;
import net.sydalor.android.decor.MenuItemState;
import net.sydalor.android.decor.MenuPresenterState;
import net.sydalor.android.errors.Throwables;
import net.sydalor.android.events.TrackEventTask;
import net.sydalor.android.extractor.ByteStreamReader;
import net.sydalor.android.extractor.FrameHeaders;
import net.sydalor.android.fullscreen.FullscreenDialog;
import net.sydalor.android.handlers.ActivityHandler;
import net.sydalor.android.handlers.DefaultContainerHandler;
import net.sydalor.android.handlers.LayoutListener;
import net.sydalor.android.handlers.ListContainerHandler;
import net.sydalor.android.handlers.RecyclerContainerHandler;
import net.sydalor.android.handlers.WindowHandler;
import net.sydalor.android.insets.InsetsCompat;
import net.sydalor.android.insets.ResultHandler;
import net.sydalor.android.jobs.IndexedTask;
import net.sydalor.android.location.Event2;
import net.sydalor.android.location.LocationRequestClient;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.measurement.DeviceStatus;
import net.sydalor.android.measurement.RectJson;
import net.sydalor.android.media.Metadata2;
import net.sydalor.android.menu.Menu2;
import net.sydalor.android.menu.MenuCallback2;
import net.sydalor.android.reporting.NumberParser;
import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.parcel.ParcelUtils;
import net.sydalor.android.pings.Pings;
import net.sydalor.android.player4.ByteBufferHolder;
import net.sydalor.android.requests.Request;
import net.sydalor.android.requests.Responder;
import net.sydalor.android.requests.Store;
import net.sydalor.android.runnables.TaggedRunnable;
import net.sydalor.android.service.ServiceClient;
import net.sydalor.android.service.ServiceProxy;
import net.sydalor.android.signals.AdLoader;
import net.sydalor.android.sqlite.SqlBinder;
import net.sydalor.android.sqlite.SqlQuery;
import net.sydalor.android.tagged.ListChangeListener;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.tags.FramePredicate;
import net.sydalor.android.tags.TagDecoder;
import net.sydalor.android.tasks.ViewEventListener;
import net.sydalor.android.text.MessageFormatter;
import net.sydalor.android.util.DefaultLocation;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStoreAdapter implements MenuCallback2, ResultHandler, ClientEventListener, ViewEventListener, ExchangeSource, ListenerNotifier, SqlQuery, ListChangeListener, ResultListener, ConnectionCallbacks, Responder, Listener {
    /**
     * Target of every forwarding method below; each casts it to its own expected type. Set by the
     * constructors, and left null by the no-argument one.
     */
    public Object delegate;

    /**
     * Loops planning and connecting until a plan completes or the call is canceled. A plan that is
     * not ready connects in two stages. finishConnect runs only if startConnect produced neither a
     * follow-up plan nor a failure. A follow-up plan is pushed to the front of deferredPlans so
     * planNext picks it up first on the next pass. A ready plan skips connecting and completes at
     * once.
     */
    @Override
    public ResponseBody execute() {
        try {
            RealCallChain chain = (RealCallChain) this.delegate;
            IOException firstFailure = null;
            while (!chain.call.isCanceled()) {
                try {
                    ConnectPlan plan = chain.planNext();
                    if (!plan.isReady()) {
                        ExchangeResult result = plan.startConnect();
                        if (result.nextPlan == null && result.failure == null) {
                            result = plan.finishConnect();
                        }
                        ConnectPlan nextPlan = result.nextPlan;
                        Throwable failure = result.failure;
                        if (failure != null) {
                            // An IOException thrown here lands in the catch below for another
                            // route. Any other throwable escapes to the outer catch.
                            throw failure;
                        }
                        if (nextPlan != null) {
                            chain.deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.complete();
                } catch (IOException e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    } else {
                        Throwables.addSuppressed(firstFailure, e);
                    }
                    if (!chain.hasMoreRoutes(null)) {
                        throw firstFailure;
                    }
                }
            }
            // Reached only when the call is canceled before any plan completes. Any collected
            // failure is dropped in favour of this one.
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged, even though execute declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the delegate payload to the service binder as transaction code 1 with flag 1, the
     * one-way flag. It then completes the task with null.
     */
    @Override
    public void accept(Object o, Object o2) {
        try {
            TaskCompletionSource completer = (TaskCompletionSource) o2;
            BinderProxy service = (ServiceProxy) ((ServiceClient) o).getService();
            Parcelable payload = (zab) this.delegate;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            int marker = ParcelUtils.INIT_MARKER;
            // A leading int 1 precedes the parcelable. This is the AIDL convention for a present,
            // non-null value.
            parcel.writeInt(1);
            payload.writeToParcel(parcel, 0);
            try {
                // No reply parcel is passed because the call is one-way. The finally block returns
                // the parcel to the pool even if transact throws.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // Reached only if transact returned normally. On a RemoteException the task is never
            // completed and the exception is rethrown.
            completer.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finds the panel whose menu is the closed menu's root and closes it. For a submenu, the
     * panel-closed callback fires with the root menu and the panel is closed with true, whatever z
     * is. For the root menu, z is passed through. If no panel matches, or panels is null, nothing
     * happens.
     */
    @Override
    public void onMenuClosed(Menu2 menu2, boolean z) {
        MenuPresenterState state = (MenuPresenterState) this.delegate;
        Menu2 rootMenu = menu2.getRootMenu();
        int i = 0;
        boolean isSubMenu = rootMenu != menu2;
        if (isSubMenu) {
            menu2 = rootMenu;
        }
        MenuItemState[] panels = state.panels;
        int length = panels != null ? panels.length : 0;
        MenuItemState panel;
        // Linear scan of the panel slots. panel ends as null when no slot holds this menu,
        // including when length is 0.
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.menu == menu2) {
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                state.callPanelClosed(panel.featureId, panel, rootMenu);
                state.closePanel(panel, true);
                return;
            }
            state.closePanel(panel, z);
        }
    }

    /**
     * Completes the pending request with the delegate result's last location. It then unregisters
     * the listener under the GetCurrentLocation key, so the listener delivers once.
     */
    @Override
    public void notifyListener(Object o) {
        Event2 event = (Event2) o;
        LocationResult locationResult = (LocationResult) this.delegate;
        // trySetResult does nothing if the task is already complete, so a second delivery does not
        // throw.
        event.result.trySetResult(locationResult.getLastLocation());
        try {
            LocationRequestClient client = event.client;
            Checks.checkNotEmpty("GetCurrentLocation", "Listener type must not be empty");
            // The fresh TaskCompletionSource is never read, so the caller does not wait for the
            // removal to finish.
            client.removeListener(new ListenerKey(event, "GetCurrentLocation"), false, new TaskCompletionSource());
        } catch (RemoteException ignored) {
            // Failing to unregister the one-shot listener is ignored.
        }
    }

    /**
     * Hands the request to the delegate store's source and returns its answer unchanged.
     */
    @Override
    public Object respond(Request request) {
        return ((Store) this.delegate).source.handle(request);
    }

    @Override
    public String getSql() {
        return ((BoundQuery) this.delegate).sql;
    }

    /**
     * Binds each argument slot by its recorded type code: 1 long, 2 double, 3 string, 4 blob, 5
     * null. Any other code leaves the slot unbound.
     */
    @Override
    public void bindTo(SqlBinder binder) {
        BoundQuery query = (BoundQuery) this.delegate;
        int length = query.types.length;
        // Index 0 is skipped, so slots are 1-based like SQLite parameters, and types must have one
        // more entry than there are arguments. Example: types {0,1,3} binds longValues[1] at slot
        // 1 and stringValues[2] at slot 2.
        for (int i = 1; i < length; i++) {
            int type = query.types[i];
            if (type == 1) {
                binder.bindLong(i, query.longValues[i]);
            } else if (type == 2) {
                binder.bindDouble(i, query.doubleValues[i]);
            } else if (type == 3) {
                binder.bindString(i, query.stringValues[i]);
            } else if (type == 4) {
                binder.bindBlob(i, query.blobValues[i]);
            } else if (type == 5) {
                binder.bindNull(i);
            }
        }
    }

    @Override
    public ChainInterceptor getChain() {
        return (RealCallChain) this.delegate;
    }

    /**
     * This range callback and the ones below pass positions and counts straight to the delegate
     * adapter's observable, so attached RecyclerView observers refresh.
     */
    @Override
    public void onItemRangeInserted(int i, int i2) {
        ((GroupieAdapter) this.delegate).observable.notifyItemRangeInserted(i, i2);
    }

    /**
     * Records success as the client result while holding the state lock. onResultsUpdated also
     * runs under that lock, so it sees a consistent pair of results.
     */
    @Override
    public void onClientConnected(Bundle bundle) {
        ConnectionState2 state = (ConnectionState2) this.delegate;
        state.lock.lock();
        try {
            state.clientResult = ConnectionResult.RESULT_SUCCESS;
            state.onResultsUpdated();
        } finally {
            state.lock.unlock();
        }
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        ((GroupieAdapter) this.delegate).observable.notifyItemRangeRemoved(i, i2);
    }

    /**
     * Builds a LoadingPanel from three handlers: a WindowHandler over the dialog's decor view, an
     * ActivityHandler, and a container handler chosen from the player view's ancestors. It also
     * registers an ON_DESTROY observer that dismisses the dialog.
     */
    public LoadingPanel buildDismissHandler(Activity activity, Handler handler, LifecycleBinding lifecycleBinding, JWPlayerView jWPlayerView, FullscreenDialog dialog, LifecycleEventDispatcher lifecycleEventDispatcher) {
        View decorView = dialog.getWindow().getDecorView();
        WindowHandler windowHandler = new WindowHandler();
        windowHandler.visibilityRunnable = new TaggedRunnable(windowHandler, 16);
        windowHandler.handler = handler;
        windowHandler.decorView = decorView;
        // The IndexedTask is posted, not run inline. It executes later on the handler's thread,
        // with the window handler and binding it was given.
        handler.post(new IndexedTask(7, windowHandler, lifecycleBinding));
        windowHandler.layoutListener = new LayoutListener(windowHandler);
        ActivityHandler activityHandler = new ActivityHandler(activity, lifecycleBinding, handler);
        lifecycleEventDispatcher.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, (DestroyObserver) () -> dialog.dismiss());
        ViewParent parent = jWPlayerView.getParent();
        // Both the support-library and the AndroidX RecyclerView class names are tried by
        // reflection, so whichever is on the classpath is recognised.
        String[] strArr = {"android.support.v7.widget.RecyclerView", "androidx.recyclerview.widget.RecyclerView"};
        int i = 0;
        Class cls;
        while (true) {
            // i reaches 2 only when neither class loads. cls is then null and the RecyclerView
            // ancestor check is skipped.
            if (i >= 2) {
                cls = null;
                break;
            }
            try {
                cls = Class.forName(strArr[i]);
            } catch (ClassNotFoundException unused) {
                i++;
                continue;
            }
            break;
        }
        Object containerHandler;
        found:
        {
            // Walks up from the player's parent. The first RecyclerView ancestor selects
            // RecyclerContainerHandler and leaves the labelled block, skipping the ListView
            // search.
            if (cls != null) {
                for (; parent != null; parent = parent.getParent()) {
                    if (cls.isInstance(parent)) {
                        RecyclerContainerHandler recyclerHandler = new RecyclerContainerHandler(jWPlayerView, 12);
                        containerHandler = recyclerHandler;
                        recyclerHandler.handler = handler;
                        recyclerHandler.dialog = dialog;
                        break found;
                    }
                }
            }
            // This fallback search restarts at the player's direct parent. A ListView ancestor
            // selects ListContainerHandler. Reaching the root selects DefaultContainerHandler,
            // which is the only path that casts the delegate to ContextualInformationMapper.
            ViewParent listParent = jWPlayerView.getParent();
            while (true) {
                if (listParent == null) {
                    ContextualInformationMapper mapper = (ContextualInformationMapper) this.delegate;
                    containerHandler = new DefaultContainerHandler(jWPlayerView, dialog, mapper);
                    break;
                }
                if (listParent instanceof ListView) {
                    containerHandler = new ListContainerHandler(jWPlayerView, dialog);
                    break;
                }
                listParent = listParent.getParent();
            }
        }
        LoadingPanel loadingPanel = new LoadingPanel();
        loadingPanel.containerHandler = containerHandler;
        loadingPanel.activityHandler = activityHandler;
        loadingPanel.windowHandler = windowHandler;
        return loadingPanel;
    }

    /**
     * Handles a suspension in two steps, under the state lock. When not already suspending, it
     * sets the flag and notifies the callbacks. The next call clears the flag, passes the cause to
     * the owner and drops both stored results. Successive calls alternate between the two
     * branches.
     */
    @Override
    public void onClientSuspended(int i) {
        ConnectionState2 state = (ConnectionState2) this.delegate;
        Lock lock = state.lock;
        // lock and unlockTarget are the same lock object, so the lock taken here is the one
        // released in finally.
        Lock unlockTarget = state.lock;
        lock.lock();
        try {
            if (state.suspending) {
                state.suspending = false;
                state.owner.handleSuspended(i);
                state.clientResult = null;
                state.peerResult = null;
            } else {
                state.suspending = true;
                state.callbacks.onConnectionSuspended(i);
            }
        } finally {
            unlockTarget.unlock();
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        ((GroupieAdapter) this.delegate).observable.notifyItemRangeChanged(i, i2, obj);
    }

    /**
     * Mirrors onClientConnected, but stores the given failure result before re-evaluating under
     * the lock.
     */
    @Override
    public void onConnectionFailure(ConnectionResult connectionResult) {
        ConnectionState2 state = (ConnectionState2) this.delegate;
        state.lock.lock();
        try {
            state.clientResult = connectionResult;
            state.onResultsUpdated();
        } finally {
            state.lock.unlock();
        }
    }

    /**
     * Notifies the window callback only for a root menu when the action bar is enabled and the
     * state is not destroyed. It returns true in every case.
     */
    @Override
    public boolean onMenuOpenRequested(Menu2 menu2) {
        MenuPresenterState state = (MenuPresenterState) this.delegate;
        if (menu2 == menu2.getRootMenu() && state.actionBarEnabled) {
            Window.Callback callback = state.window.getCallback();
            if (callback != null && !state.destroyed) {
                // 108 is the support action bar window feature
                callback.onMenuOpened(108, menu2);
            }
        }
        return true;
    }

    /**
     * Both connection callbacks pass straight through to a ClientConnection delegate.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((ClientConnection) this.delegate).onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        ((ClientConnection) this.delegate).onConnectionSuspended(i);
    }

    /**
     * Returns a zero-sized rect JSON carrying a noOutputDevice flag. The flag is true only on a
     * television UI mode whose stored output status is NOT_DETECTED.
     */
    public JSONObject buildDeviceInfoJson(View view) {
        boolean noOutputDevice = false;
        JSONObject a2 = RectJson.create(0, 0, 0, 0);
        OutputDeviceStatus outputDeviceStatus = DeviceStatus.outputStatus;
        UiModeManager uiModeManager = LazyFactory.uiModeManager;
        DeviceCategory deviceCategory;
        // Mode type 1 is UI_MODE_TYPE_NORMAL and 4 is UI_MODE_TYPE_TELEVISION. Any other mode, or
        // a missing manager, gives OTHER.
        if (uiModeManager != null) {
            int currentModeType = uiModeManager.getCurrentModeType();
            if (currentModeType == 1) {
                deviceCategory = DeviceCategory.MOBILE;
            } else if (currentModeType == 4) {
                deviceCategory = DeviceCategory.CTV;
            } else {
                deviceCategory = DeviceCategory.OTHER;
            }
        } else {
            deviceCategory = DeviceCategory.OTHER;
        }
        // Categories other than CTV are forced to UNKNOWN, so a stale NOT_DETECTED status does not
        // set the flag on phones.
        OutputDeviceStatus status = deviceCategory != DeviceCategory.CTV ? OutputDeviceStatus.UNKNOWN
                : DeviceStatus.outputStatus;
        switch (status) {
            case NOT_DETECTED:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            a2.put("noOutputDevice", noOutputDevice);
            return a2;
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
            return a2;
        }
    }

    /**
     * Keeps the insets only when the bar fits system windows; otherwise it stores null. The
     * incoming insets are always returned unconsumed, so the rest of the view tree still sees
     * them.
     */
    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        InsetsCompat newInsets;
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // Objects.equals treats two nulls as equal, so repeated calls without fitting do not
        // trigger layout.
        if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Drawing stays enabled only when there is a status bar foreground and a positive top
            // inset to paint.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * i and i2 go to notifyItemMoved as the from and to positions of one item, not as a start and
     * count.
     */
    @Override
    public void onItemRangeMoved(int i, int i2) {
        ((GroupieAdapter) this.delegate).observable.notifyItemMoved(i, i2);
    }

    public void onNavigationResult(int i, TabInfo tabInfo, String str, Bundle bundle) {
    }

    /**
     * Stores the int under key str in the delegate JSON. A JSONException is rethrown unchecked,
     * with the key and value in its message.
     */
    public void putIntOption(int i, String str) {
        try {
            ((JSONObject) this.delegate).put(str, i);
        } catch (JSONException unused) {
            throw new RuntimeException("Illegal JSON value " + str + ": " + i);
        }
    }

    public TabInfo findTabAt(int i) {
        return null;
    }

    public TabInfo findTabAtIndex(int i) {
        return null;
    }

    // removeTopicAt (the section edit rows' remove) is sections/SectionTopicRemover.

    public Metadata2 readTaggedFrames(ByteStreamReader byteStreamReader, FramePredicate predicate, int i) {
        // Scans ID3 tags at the start of the stream through peeks. Only the first tag is decoded
        // and later ones are skipped. After the tags it checks for a frame header, sliding one
        // byte at a time up to i extra times. On exit the peek is reset and advanced by i2, the
        // total size of the tags, so the next peek starts just after them. The return value is
        // null when no tag was found.
        ByteBufferHolder buffer = (ByteBufferHolder) this.delegate;
        Metadata2 metadata = null;
        int i2 = 0;
        while (true) {
            int i3 = 0;
            while (true) {
                // The buffer holds a sliding 10-byte window. It starts at data[i4] and ends before
                // data[i5]; for example, i3 = 3 gives data[3..13).
                int i4 = i3 % 10;
                int i5 = i4 + 10;
                // Every 10 slides, data[10..19) moves to the front so the window can keep sliding
                // inside a 20-byte array. At i3 = 10, the old window data[9..19) becomes
                // data[0..9) plus the byte peeked into data[9].
                if (i4 == 0 && i3 != 0) {
                    byte[] bArr = buffer.data;
                    System.arraycopy(bArr, 10, bArr, 0, 9);
                }
                int min;
                // The first attempt peeks the full 10-byte header into data[0..10). Each later
                // attempt peeks one new byte into data[i5 - 1].
                if (i3 == 0) {
                    min = 10;
                } else {
                    min = 1;
                }
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    byteStreamReader.peek(i5 - min, buffer.data, min);
                } catch (EOFException unused) {
                    byteStreamReader.resetPeek();
                    byteStreamReader.skipPeek(i2);
                    return metadata;
                }
                buffer.setPosition(i4);
                buffer.setLimit(i5);
                if (buffer.bytesLeft() < 3) {
                    throw new IndexOutOfBoundsException("position=" + buffer.position + ", limit=" + buffer.limit);
                }
                int header = buffer.readUnsignedInt24();
                // Rewinds the 3 marker bytes, so start marks the header's first byte and readInt
                // can re-read them. On the ID3 path, skipping 6 bytes (3 marker, 2 version, 1
                // flags) lands on the synchsafe size.
                int start = buffer.position -= 3;
                // 4801587 is the "ID3" tag marker
                if (header == 4801587) {
                    buffer.skipBytes(6);
                    // The size excludes the 10-byte header, so a size of 1000 gives a 1010-byte
                    // tag.
                    int z = buffer.readSynchSafeInt();
                    int i6 = z + 10;
                    // The decode buffer gets the 10 header bytes copied from the window, then the
                    // z body bytes peeked at offset 10.
                    if (metadata == null) {
                        byte[] bArr2 = new byte[i6];
                        System.arraycopy(buffer.data, start, bArr2, 0, 10);
                        byteStreamReader.peek(10, bArr2, z);
                        metadata = new TagDecoder(predicate).decode(i6, bArr2);
                    } else {
                        byteStreamReader.skipPeek(z);
                    }
                    i2 += i6;
                    // Leaving the inner loop restarts with i3 = 0 to look for another tag right
                    // after this one.
                    break;
                }
                // A frame size of -1 means these bytes are not a frame header, so the window
                // slides one byte while ++i3 stays within i. A valid header, or using up the
                // attempts, ends the scan.
                if (FrameHeaders.frameSize(buffer.readInt()) == -1) {
                    if (i3 == 0) {
                        buffer.reset(20);
                    }
                    if (++i3 <= i) {
                        continue;
                    }
                }
                // The peek is rewound and advanced past the ID3 tags only. Bytes examined while
                // sliding are not consumed.
                byteStreamReader.resetPeek();
                byteStreamReader.skipPeek(i2);
                return metadata;
            }
        }
    }

    public boolean onActionSelected(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Wraps the event data in a TrackEventTask over the delegate store and hands it to
     * DefaultLocation.registerListener. Nothing is stored inline here.
     */
    public void trackEvent(String str, EventProperties eventProperties, ClientInfo clientInfo, String str2, EventType eventType) {
        EventStore eventStore = (EventStore) this.delegate;
        TrackEventTask task = new TrackEventTask(eventStore, str, eventProperties, clientInfo, str2, eventType, 3);
        DefaultLocation.registerListener(eventStore, task);
    }

    /**
     * Reports the error and sends an sgf ping with the failure reason and the current attempt
     * count. It retries only when the retry flag is on and no webview has become ready.
     */
    @Override
    public void onFailure(Throwable th) {
        AdServices.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        AdLoader adLoader;
        Pair[] pairs = {new Pair<>("sgf_reason", th.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)),
                new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString((adLoader = (AdLoader) this.delegate).attemptCount.get()))};
        Pings.send(adLoader.pingContext, "sgf", pairs);
        int logLevel = AdUtil.logLevel;
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        FlagKey retryFlag = AdFlags.WEBVIEW_RETRY_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        if ((Boolean) registry.reader.read(retryFlag) && !adLoader.webViewReady.get()) {
            // getAndIncrement compares the count before it is raised. With a maximum of 3,
            // attempts 0, 1 and 2 retry, and the fourth failure stops.
            int attempt = adLoader.attemptCount.getAndIncrement();
            FlagKey maxRetries = AdFlags.WEBVIEW_MAX_RETRIES;
            if (attempt < ((Integer) registry.reader.read(maxRetries)).intValue()) {
                adLoader.retryInitialization();
            }
        }
    }

    /**
     * Only when retry is enabled does it send the sgs ping and mark the webview ready. That ready
     * mark is what later stops onFailure from retrying.
     */
    @Override
    public void onSuccess(Object obj) {
        int logLevel = AdUtil.logLevel;
        AdLog.info("Initialized webview successfully for SDKCore.");
        FlagKey retryFlag = AdFlags.WEBVIEW_RETRY_ENABLED;
        if ((Boolean) FlagRegistry.INSTANCE.reader.read(retryFlag)) {
            Pair[] pairs = new Pair[5];
            AdLoader adLoader = (AdLoader) this.delegate;
            pairs[0] = new Pair<>("se", "query_g");
            pairs[1] = new Pair<>("ad_format", AdFormat.BANNER.name());
            pairs[2] = new Pair<>("rtype", Integer.toString(6));
            pairs[3] = new Pair<>("scar", "true");
            pairs[4] = new Pair<>("sgi_rn", Integer.toString(adLoader.attemptCount.get()));
            Pings.send(adLoader.pingContext, "sgs", pairs);
            adLoader.webViewReady.set(true);
        }
    }

    public EventStoreAdapter(Object obj) {
        this.delegate = obj;
    }

    public EventStoreAdapter(TaskDispatcher dispatcher) {
        this.delegate = dispatcher;
    }

    public EventStoreAdapter(final Context context) {
        this.delegate = new JSONObject();
        putIntOption(0, "autoplay");
        putIntOption(0, "mute");
        putIntOption(0, "controls");
        putIntOption(1, "enablejsapi");
        putIntOption(0, "fs");
        String str = "https://" + context.getPackageName();
        // Each putIntOption call catches its own JSONException, so this catch only handles the
        // origin put.
        try {
            ((JSONObject) this.delegate).put("origin", str);
            putIntOption(0, "rel");
            putIntOption(3, "iv_load_policy");
            putIntOption(0, "cc_load_policy");
        } catch (JSONException unused) {
            throw new RuntimeException(StringUtils.concat("Illegal JSON value origin: ", str));
        }
    }

    /**
     * Only the mapper is kept as the delegate. The other three arguments are not stored.
     */
    public EventStoreAdapter(DefaultSettingsParser defaultSettingsParser, NumberParser numberParser, CacheTable cacheTable, ContextualInformationMapper contextualInformationMapper) {
        this.delegate = contextualInformationMapper;
    }

    /**
     * Picks the delegate by code: 8 gives a weak-keyed set, 10 gives a ByteBufferHolder(10), and
     * 20 gives an empty ArrayList. Any other code wraps this adapter in a DelegateProvider.
     */
    public EventStoreAdapter(int i) {
        switch (i) {
            case 8:
                // Elements are held weakly and drop out once nothing else references them.
                this.delegate = Collections.newSetFromMap(new WeakHashMap());
                break;
            case 10:
                this.delegate = new ByteBufferHolder(10);
                break;
            case 20:
                this.delegate = new ArrayList();
                break;
            default:
                this.delegate = new DelegateProvider(this);
                break;
        }
    }

    /**
     * Leaves delegate null. Forwarding methods that dereference it fail until it is assigned.
     */
    public EventStoreAdapter() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of the return type, callers can write throw sneakyThrow(...) and the compiler
        // sees the path end there. The cast to T is erased, so the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
