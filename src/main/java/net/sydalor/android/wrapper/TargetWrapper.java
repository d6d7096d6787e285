/*
 * A single wrapper holds one untyped target object and implements many small interfaces, so one
 * instance can be handed to very different callers. Most methods cast target to the one type they
 * need, such as a ClassLoader, an InputStream, a byte array, a RecyclerView layout manager, a
 * View, a Kotlin function or a client manager, and then delegate to it. The constructor used, or a
 * later assignment to target, therefore decides which methods can run; calling a method whose cast
 * does not match the target fails with ClassCastException. A few methods ignore target altogether
 * and are fixed no-ops or constant answers, and releaseGtmModule works on a static map instead.
 */
package net.sydalor.android.wrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.datastore.core.CorruptionException;

import com.torvalix.app.core.storage.db.paper.location.UserLocation;
import com.torvalix.app.ui.sections.SectionTopicsFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import java.io.EOFException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import javax.crypto.NoSuchPaddingException;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import net.sydalor.android.analytics.AnalyticsTracker;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.api.ResultCallback;
import net.sydalor.android.apimanager.ClientManager;
import net.sydalor.android.apimanager.ClientState;
import net.sydalor.android.apimanager.ConnectingState;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import net.sydalor.android.apimanager.ConnectionGuard;
import com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl;
import net.sydalor.android.login3.CookieLoginRequest;
import net.sydalor.android.callbacks.LocationCallback2;
import net.sydalor.android.callbacks.LocationHelper;
import androidx.compose.runtime.collection.MutableVector;
import com.google.android.gms.tasks.TaskCompletionSource;
import net.sydalor.android.config.SourceConfig;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.crypto.CipherFactory;
import net.sydalor.android.crypto.DecorationProvider;
import net.sydalor.android.data.DataSource;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.dispatch.SwitchLambda;
import androidx.compose.runtime.snapshots.Snapshot;
import net.sydalor.android.features.Enableable;
import net.sydalor.android.functional.Acceptor;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.identity.CompleterStub;
import com.google.android.gms.identitycredentials.IdentityCredentialClient;
import com.google.android.gms.identitycredentials.internal.IIdentityCredentialService;
import net.sydalor.android.items.ItemSourceHolder;
import net.sydalor.android.items.PageSource;
import net.sydalor.android.json.Codec;
import net.sydalor.android.json.Hashing;
import net.sydalor.android.json.JsonParamsWriter;
import net.sydalor.android.lifecycle.Cleanable;
import net.sydalor.android.image.ImageLoader;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type.Builder;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeTable;
import net.sydalor.android.offsets.AbsoluteOffset;
import net.sydalor.android.offsets.Offset;
import net.sydalor.android.offsets.OffsetProvider;
import net.sydalor.android.offsets.RelativeOffset;
import net.sydalor.android.parcel.ParcelUtils;
import net.sydalor.android.parcelcreators.ParcelWriter;
import net.sydalor.android.prefetch.ItemFactory;
import androidx.compose.foundation.lazy.layout.PrefetchRequest;
import net.sydalor.android.proxies.ProxyHandler;
import kotlin.reflect.KClass;
import net.sydalor.android.resolve.DescriptorResolver;
import net.sydalor.android.resolve.SupertypeNeighbors;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.sections.SectionsViewModel;
import net.sydalor.android.localnews.InitError;
import net.sydalor.android.tagged.TrimMemoryListener;
import net.sydalor.android.tasks.DataObserver;
import net.sydalor.android.tasks.DataObserverHolder;
import net.sydalor.android.tasks.ItemTagger;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import net.sydalor.android.units.SizeConstraints;
import net.sydalor.android.session3.LoginCallback;
import net.sydalor.android.session3.SessionManager2;
import net.sydalor.android.windowlayout.WindowLayoutListener;

/**
 * One instance only acts in the roles whose casts match its target, even though it declares every
 * one of these interfaces.
 */
public class TargetWrapper implements Enableable, ClientState, DataSource, TrimMemoryListener, Cleanable, JsonParamsWriter, DataObserver, ItemTagger, ConnectionGuard, LocationCallback2, DecorationProvider, Acceptor, ParcelWriter, AnalyticsTracker, SupertypeNeighbors {

    /**
     * This is the only instance state, and every cast below reads it. It is public and can be
     * replaced after construction, which changes which methods will work.
     */
    public Object target;

    public TargetWrapper(Object target) {
        this.target = target;
    }

    /**
     * Needs a ClassLoader target. It builds a dynamic proxy that implements
     * java.util.function.Consumer as loaded through that loader, with calls handled by
     * ProxyHandler(clazz, config). It registers the proxy on extensions by reflection and returns
     * a WindowLayoutListener holding the remove method, the extensions object and the proxy, so
     * the caller can unregister the same proxy later.
     */
    public WindowLayoutListener registerLayoutListener(Object extensions, KClass clazz,
                                                           Activity activity, Function1 config) {
        try {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            // These are the arguments for the reflective call. Slot 0 is the Activity and slot 1
            // the proxy, in the same order as the parameter types given to getMethod below.
            Object[] registerArgs = new Object[2];
            registerArgs[0] = activity;
            ProxyHandler consumerHandler = new ProxyHandler(clazz, config);
            // The proxy interface is loaded through the same loader that is passed to
            // newProxyInstance, so it is visible from that loader as Proxy requires.
            Object proxy = Proxy.newProxyInstance(
                    (ClassLoader) target,
                    new Class[]{loadConsumerClass()},
                    consumerHandler
            );
            registerArgs[1] = proxy;
            Intrinsics.checkNotNullExpressionValue(proxy, "newProxyInstance(...)");

            extensions.getClass().getMethod(
                    "addWindowLayoutInfoListener",
                    Activity.class,
                    loadConsumerClass()
            ).invoke(extensions, registerArgs);

            // The remove method is only looked up here, not called. Looking it up now means a
            // missing method fails at registration time rather than at removal.
            Method method = extensions.getClass().getMethod(
                    "removeWindowLayoutInfoListener",
                    loadConsumerClass()
            );
            return new WindowLayoutListener(method, extensions, proxy);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    public TargetWrapper(SessionManager2 viaFouraAuth) {
        Intrinsics.checkNotNullParameter(viaFouraAuth, "viaFouraAuth");
        target = viaFouraAuth;
    }

    /**
     * Returns without doing anything while the session manager has no main API. Otherwise it
     * starts an asynchronous cookie login for the session id, and LoginCallback handles the result
     * with the same session manager.
     */
    public void signInViaFoura(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        LogTree logger = LogTree.logger;
        String message = "[ViaFoura]::ViaFouraSignIn: sessionId: ".concat(sessionId);
        Object[] args = new Object[0];
        LogTree.log(args);
        SessionManager2 sessionManager2 = (SessionManager2) target;
        // Until the comments SDK is initialized (DorvoLia.initialize) it has no API to sign in to.
        if (sessionManager2.mainApi == null) return;
        ImageLoader imageLoader = new ImageLoader(14);
        CookieLoginRequest request = new CookieLoginRequest(sessionId);
        sessionManager2.mainApi.cookieLogin(DorvoLia.domain, request, Boolean.FALSE, Boolean.TRUE)
                .enqueue(new LoginCallback(sessionManager2, imageLoader));
    }

    /**
     * The location parameter is not read. The stored location from InitError decides the toast: a
     * non-empty code such as "NYC" gives "Location found!", while a null location or an empty code
     * gives the no-local-news message. The sections are then reloaded with that code, which may be
     * null, whether or not a toast was shown.
     */
    @Override
    public void onUserLocationUpdated(UserLocation location, boolean showMessage) {
        SectionTopicsFragment sectionTopicsFragment = (SectionTopicsFragment)target;
        UserLocation userLocation = InitError.getLocation();
        String userLocationCode = userLocation != null ? userLocation.getCode() : null;
        if (userLocationCode != null && userLocationCode.length() != 0) {
            if (showMessage) {
                Toast.makeText(sectionTopicsFragment.requireContext(), "Location found!", Toast.LENGTH_LONG).show();
            }
        } else {
            if (showMessage) {
                Toast.makeText(sectionTopicsFragment.requireContext(), "Location found but we have no local news to show you!", Toast.LENGTH_LONG).show();
            }
        }
        SectionsViewModel sectionViewModel = sectionTopicsFragment.getViewModel();
        String configKey = sectionTopicsFragment.getConfigKey();
        UserLocation userLocation2 = InitError.getLocation();
        String locationCode = userLocation2 != null ? userLocation2.getCode() : null;
        sectionViewModel.loadSections(configKey, locationCode, true);
    }


    /**
     * Asks the user to grant location access and opens the app settings. If uiHelper was never
     * set, it throws Kotlin's uninitialized-property exception instead, naming "locationManager".
     */
    @Override
    public void onLocationUnavailable() {
        SectionTopicsFragment sectionTopicsFragment = (SectionTopicsFragment) target;
        Toast.makeText(sectionTopicsFragment.requireContext(), "Please allow access to your location in the Settings", Toast.LENGTH_LONG).show();
        LocationHelper locationHelper = sectionTopicsFragment.uiHelper;
        if (locationHelper != null) {
            locationHelper.openAppSettings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            // This line is never reached because the call above always throws.
            throw null;
        }
    }

    /**
     * Valid only when target is the List built by the TypeTable constructor or another list of
     * Type.
     */
    public Type getItem(int index) {
        // An index outside the list throws IndexOutOfBoundsException from List.get.
        return (Type) ((List) this.target).get(index);
    }

    /**
     * Stores the table's type list as target. When firstNullable is present, every entry at that
     * index or later is replaced by a copy marked nullable. For example, with four types and
     * firstNullable 2, entries 0 and 1 stay as they are and entries 2 and 3 are rebuilt with
     * nullable true. Without firstNullable the table's own list is stored as is.
     */
    public TargetWrapper(TypeTable typeTable) {
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        List typeArgumentList = typeTable.getTypeList();
        if (typeTable.hasFirstNullable()) {
            int firstNullable = typeTable.getFirstNullable();
            Intrinsics.checkNotNullExpressionValue(typeArgumentList, "typeTable.typeList");
            Iterable originalTypes = (Iterable) typeArgumentList;
            // Presizes the list to the source size when it is a Collection, and falls back to a
            // capacity of 10 otherwise.
            ArrayList mappedTypes = new ArrayList<>(originalTypes instanceof Collection ? ((Collection) originalTypes).size() : 10);
            int i = 0;
            for (Object item : originalTypes) {
                int index = i++;
                // The index can only turn negative when the int counter wraps past
                // Integer.MAX_VALUE elements.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                Type proto = (Type) item;
                if (index >= firstNullable) {
                    // Calling getClass on a null element throws NullPointerException before any
                    // builder work starts.
                    proto.getClass();
                    Builder builder = Type.newBuilder(proto);
                    builder.setNullable(true);
                    Type build = builder.build();
                    // A rebuilt message with missing required fields is rejected here, so it never
                    // enters the list.
                    if (!build.isInitialized()) {
                        throw new UninitializedMessageException(build);
                    }
                    proto = build;
                }
                mappedTypes.add(proto);
            }
            typeArgumentList = mappedTypes;
        }
        Intrinsics.checkNotNullExpressionValue(typeArgumentList, "run {\n        val origin\u2026 else originalTypes\n    }");
        this.target = typeArgumentList;
    }

    /**
     * Every trim level is ignored, so no memory is released.
     */
    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void cleanup() {
    }

    /**
     * Needs an ItemSourceHolder target. It asks the page source for the (index, SizeConstraints)
     * pairs from start onward and creates one item per pair through the holder's item factory. The
     * result is empty when no page source is available. All the lookups run with snapshot read
     * observation switched off, so the current observer does not record the state reads made here.
     */
    public ArrayList loadItems(int start) {
        ArrayList sources = new ArrayList();
        ItemSourceHolder holder = (ItemSourceHolder) target;
        // With no snapshot on this thread, state is null and so is the observer, and the restore
        // call below receives those nulls.
        Snapshot state = Snapshot.Companion.getCurrentThreadSnapshot();
        Function1 observer = state != null ? state.getReadObserver() : null;
        Snapshot isolatedState = Snapshot.Companion.makeCurrentNonObservable(state);
        try {
            PageSource pSource = holder.usesDirect ? holder.directSource : (PageSource)holder.lazySource.getValue();
            if (pSource != null) {
                // A single counter starting at 1 is shared by every SwitchLambda created in the
                // loop, so they all see each other's updates.
                IntRef page = new IntRef();
                page.element = 1;
                List pair = (List)pSource.itemsProvider.invoke(start);
                int count = ((Collection)pair).size();
                for (int i = 0; i < count; i++) {
                    kotlin.Pair pair2 = (kotlin.Pair) pair.get(i);
                    ItemFactory itemFactory = holder.itemFactory;
                    int index = ((Number) pair2.getFirst()).intValue();
                    long constraints = ((SizeConstraints) pair2.getSecond()).value;
                    SourceConfig config = ItemSourceHolder.defaultConfig;
                    Object module = itemFactory.create(index, constraints, false,
                            new SwitchLambda(null, page, pair, start, pSource));
                    sources.add(module);
                }
            }
        } finally {
            // Restoring in finally puts the caller's snapshot and read observer back even when a
            // provider or factory call throws.
            Snapshot.Companion.restoreNonObservable(state, isolatedState, observer);
        }
        return sources;
    }

    public TargetWrapper(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "loader");
        target = classLoader;
    }

    /**
     * Loads Consumer through the target loader rather than this class's loader, so the proxy built
     * with that loader uses the same Class object. Throws ClassNotFoundException if the loader
     * cannot find it.
     */
    public Class loadConsumerClass() throws ClassNotFoundException {
        Class<?> consumerClass = ((ClassLoader) target).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumerClass, "loadClass(...)");
        return consumerClass;
    }

    /**
     * Picks the target by the argument. A value of 20 gives an empty MutableVector backed by 16
     * PrefetchRequest slots, and any other value, for example 5, gives an AtomicInteger at 0.
     */
    public TargetWrapper(int i) {
        switch (i){
            case 20:
                target = new MutableVector(new PrefetchRequest[16],0);
                break;
            default:
                target = new AtomicInteger(0);
                break;
        }
    }

    /**
     * Replaces the active connection with a new ConnectingState built from the manager's stored
     * settings and lock, starts it, and wakes every thread waiting on the manager's condition. All
     * of this happens under the manager's lock. Waiters are signalled only after start() has run,
     * so the new state is already started when they wake.
     */
    @Override
    public void rebuildConnection() {
        ClientManager manager = (ClientManager) target;
        Lock lock = manager.lock;
        lock.lock();
        try {
            manager.activeConnection = new ConnectingState(
                    manager,
                    manager.clientSettings,
                    manager.listener,
                    manager.resultCallback,
                    manager.apiOptions,
                    lock,
                    manager.context);

            manager.activeConnection.start();
            manager.condition.signalAll();
        } finally {
            // Unlocking in finally releases the lock even when constructing or starting the new
            // state throws.
            manager.lock.unlock();
        }
    }

    // Entering this state disconnects every client and clears the pending set.
    @Override
    public void start() {
        ClientManager manager = (ClientManager) target;
        Iterator it = manager.clients.values().iterator();
        while (it.hasNext()) {
            ((Client) it.next()).disconnect();
        }
        // The shared immutable empty set is used, so adding to pendingClients afterwards throws
        // UnsupportedOperationException.
        manager.state.pendingClients = Collections.EMPTY_SET;
    }

    /**
     * Throws for every request and never enqueues anything.
     */
    @Override
    public ApiMethodImpl throwIfNotConnected(ApiMethodImpl request) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    /**
     * Results are dropped without any action.
     */
    @Override
    public void onResult(ConnectionResult result, ResultCallback resultCallback, boolean flag) {
    }

    /**
     * Forwards the failure to the target listener unchanged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((OnConnectionFailedListener) target).onConnectionFailed(result);
    }

    @Override
    public int getItemCount() {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).getPaddingLeft();
    }

    /**
     * Leaves target null. Methods that check for null, such as hideKeyboard, then do nothing, and
     * most others fail when they use the cast value.
     */
    public TargetWrapper(){

    }

    @Override
    public void onSaveState(Bundle outState) {
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, whatever the target holds.
        return true;
    }

    /**
     * Needs a byte[] target. It writes a "params" object that always has "bodylength" as the raw
     * byte count. Payloads under 10000 bytes also carry "body" as Base64 text, while larger ones
     * carry only "bodydigest", an MD5 hash of that Base64 text. For example, 9999 bytes yields
     * body and 10000 yields bodydigest. The digest field is left out when hashing returns null.
     */
    @Override
    public void writeParams(JsonWriter jw) throws IOException {
        Object DEFAULT = Codec.DEFAULT;
        jw.name("params").beginObject();
        byte[] metaBytes = (byte[]) target;
        int bodylen = metaBytes.length;
        // Android's Base64.DEFAULT inserts line breaks into the output, and the digest is computed
        // over this same text.
        String bodystr = Base64.encodeToString(metaBytes, Base64.DEFAULT);
        // The threshold is compared with the raw byte count, not the longer Base64 length.
        if (bodylen < 10000) {
            jw.name("body").value(bodystr);
        } else {
            String digest = Hashing.hash(bodystr, "MD5");
            if (digest != null) {
                jw.name("bodydigest").value(digest);
            }
        }
        jw.name("bodylength").value(bodylen);
        jw.endObject();
    }

    /**
     * For each direct supertype of the given class, this takes the original declaration and keeps
     * it only if it is a ClassDescriptor. The resolver then maps each kept declaration, and null
     * results are dropped. Order follows the supertypes collection. The list is empty when nothing
     * resolves.
     */
    @Override
    public Iterable getSupertypeDescriptors(Object classDescriptor) {
        DescriptorResolver resolver = (DescriptorResolver) target;
        ClassDescriptor facadeClass = (ClassDescriptor) classDescriptor;
        Collection supertypes = facadeClass.getTypeConstructor().getSupertypes();
        Intrinsics.checkNotNullExpressionValue(supertypes, "it.typeConstructor.supertypes");
        Iterable supertypeIterable = (Iterable) supertypes;
        Collection destination = new ArrayList();
        Iterator<KotlinType> iterator = supertypeIterable.iterator();
        ClassifierDescriptor declaration;
        while (iterator.hasNext()) {
            KotlinType kotlinType = iterator.next();

            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor it = null;
            ClassifierDescriptor descriptorBase = kotlinType.getConstructor().getDeclarationDescriptor();
            if (descriptorBase != null) {
                declaration = descriptorBase.getOriginal();
            } else {
                declaration = null;
            }
            ClassDescriptor descriptor = (declaration instanceof ClassDescriptor) ? (ClassDescriptor) declaration : null;
            if (descriptor != null) {
                it = resolver.findDescriptor(descriptor);
            }
            if (it != null) {
                destination.add(it);
            }
        }
        return (List) destination;
    }

    /**
     * All four notify methods forward positions and counts unchanged to the holder's observable.
     */
    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        ((DataObserverHolder) target).observable.onChanged(positionStart, itemCount, payload);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        ((DataObserverHolder)target).observable.onInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        ((DataObserverHolder)target).observable.onRemoved(positionStart, itemCount);
    }

    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        ((DataObserverHolder)target).observable.onMoved(fromPosition, toPosition);
    }

    /**
     * Returns the next byte as 0 to 255, and throws EOFException at end of stream instead of
     * returning -1.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        int ch = ((InputStream)this.target).read();
        if (ch == -1) {
            throw new EOFException();
        } else {
            return (short)ch;
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte read becomes the high byte. For
        // example, 0x01 then 0x02 gives 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. It stops early at end of
     * stream and returns the count actually read. With length 10 and 4 bytes left it returns 4;
     * with nothing left it throws EOFException. A length of 0 returns 0 without reading.
     */
    @Override
    public int readFully(int length, byte[] data) throws IOException {
        int remainingLength = length;
        int bytesRead = 0;

        while (remainingLength > 0) {
            int numberOfBytesRead = ((InputStream) target).read(data, bytesRead, remainingLength);
            if (numberOfBytesRead == -1) {
                // EOF
                break;
            } else {
                bytesRead += numberOfBytesRead;
                remainingLength -= numberOfBytesRead;
            }
        }
        if (bytesRead == 0 && remainingLength != 0) {
            // EOF
            throw new EOFException();
        }
        return bytesRead;
    }

    /**
     * Forwards the visibility change to the AutofillManager target.
     */
    public void notifyViewVisibilityChanged2(View view, int visibility, boolean isVisible) {
        ((AutofillManager)target).notifyViewVisibilityChanged(view, visibility, isVisible);
    }

    /**
     * The stored function receives the corruption exception, and whatever it returns is passed
     * back to the caller as the result.
     */
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        Function1 onCorruption = (Function1)target;
        return onCorruption.invoke(corruptionException);
    }

    /**
     * Because of erasure the cast to T is not checked, so the original throwable, checked or not,
     * is thrown without wrapping. The RuntimeException return type only lets callers write "throw
     * rethrow(th)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T{
        throw (T)x;
    }

    /**
     * Needs a GetCredentialRequest target. Fragment must be the GMS client and result the
     * TaskCompletionSource that will receive the outcome. It writes a raw binder call by hand: the
     * interface token, the callback binder, the request and the API metadata, in the order the
     * service reads them. It sends transaction code 1 synchronously. The credential result arrives
     * later, through CompleterStub, to the completer.
     */
    @Override
    public void accept(Object fragment, Object result) {
        try {
            TaskCompletionSource completer = (TaskCompletionSource) result;
            GetCredentialRequest request = (GetCredentialRequest) target;
            com.google.android.gms.common.internal.BaseGmsClient client =
                    (com.google.android.gms.common.internal.BaseGmsClient) fragment;

            CompleterStub callback = new CompleterStub(completer);
            IIdentityCredentialService service = (IIdentityCredentialService) client.getService();

            ComplianceOptions options = ComplianceOptions.newBuilder(client.getContext()).build();
            ApiMetadata apiMetadata = ApiMetadata.fromComplianceOptions(options);
            IIdentityCredentialService serviceProxy = service;

            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
            int unusedFlags = ParcelUtils.flags;
            parcelObtain.writeStrongBinder(callback);
            ParcelUtils.writeParcelable(parcelObtain, request);
            ParcelUtils.writeParcelable(parcelObtain, apiMetadata);

            Parcel parcelObtain2 = Parcel.obtain();
            try {
                serviceProxy.asBinder().transact(1, parcelObtain, parcelObtain2, 0);
                // Rethrows an exception that the remote service reported in the reply.
                parcelObtain2.readException();

            } finally {
                // Both parcels go back to the pool in finally, even when the transaction or
                // readException throws.
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Tries GmsCore_OpenSSL first and then AndroidOpenSSL, skipping any provider that is not
     * installed, and returns the first cipher that creates successfully. Failures with a named
     * provider are swallowed. If none succeeds, or none is installed, it calls the factory once
     * more with a null provider, and that call's exceptions reach the caller.
     */
    @Override
    public Object getCipher(String string) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory cipherFactory = (CipherFactory) target;

        String[] providerList = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList providers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String currentProvider = providerList[i];
            Provider provider = Security.getProvider(currentProvider);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception lastException = null;
        Iterator it = providers.iterator();
        while (it.hasNext()){
            Provider next = (Provider) it.next();
            try {
                return cipherFactory.createCipher(string, next);
            } catch (Exception e) {
                if (lastException == null){
                    lastException = e;
                }
            }
        }
        return cipherFactory.createCipher(string, null);
    }

    @Override
    public View getChildAt(int index) {
        // Forwards to the layout manager target's child at that index.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override
    public int getRemainingSpace() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) target;
        // Space left is the total extent minus the end padding.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public int getRightDecoration(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // The result is the outer right edge including the margin. For example, a decorated right
        // of 300 with an 8 px margin gives 308.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).getDecoratedRight(view) + lp.rightMargin;
    }

    @Override
    public int getLeftDecoration(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // Subtracted, unlike the right side, because the decorated left edge is on the opposite side of the
        // margin.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) target).getDecoratedLeft(view) - lp.leftMargin;
    }

    @Override
    public Object rewindBuffer() {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Absolute offsets pass through unchanged. Any other offset is wrapped with the provider's
     * current offset negated, so a provider offset of 40 gives RelativeOffset(-40, offset).
     */
    public Offset toRelativeOffset(Offset offset) {
        if (offset instanceof AbsoluteOffset) {
            return offset;
        }
        return new RelativeOffset(-((OffsetProvider) target).getOffset(), offset);
    }

    /**
     * Hides the soft keyboard for the target view's window, and does nothing when target is null.
     */
    public void hideKeyboard() {
        View inputTarget = (View) target;
        if (inputTarget != null) {
            Context context = inputTarget.getContext();
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            IBinder windowToken = inputTarget.getWindowToken();
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Picks a view to show the keyboard for. In edit mode, or when the view is a text editor, the
     * view itself takes focus. Otherwise the root's currently focused view is used, falling back
     * to the content view. The keyboard request is posted so it runs after the current message,
     * and only when that view's window has focus.
     */
    public void requestFocusView() {
        View view = (View) target;
        if (view != null) {
            View findFocus;
            if (!view.isInEditMode()) {
                if (view.onCheckIsTextEditor()) {
                    view.requestFocus();
                    findFocus = view;
                } else {
                    findFocus = view.getRootView().findFocus();
                }
            } else {
                view.requestFocus();
                findFocus = view;
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (findFocus != null) {
                boolean hasWindowFocus = findFocus.hasWindowFocus();
                if (hasWindowFocus) {
                    View focusView = findFocus;
                    findFocus.post(() -> ((InputMethodManager) focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 0));
                }
            }
        }
    }

    /**
     * Works on the static map rather than target. It cancels the job stored under the id, then
     * removes the entry. An unknown id leaves the map unchanged.
     */
    public void releaseGtmModule(String gtmModuleId) {
        Intrinsics.checkNotNullParameter(gtmModuleId, "gtmModuleId");
        HashMap map = TopStoriesFragment.seenStoryMap;
        Job remove = (Job)map.get(gtmModuleId);
        if (remove != null) {
            remove.cancel((java.util.concurrent.CancellationException) null);
        }
        map.remove(gtmModuleId);
    }

    /**
     * Returns the number of bytes actually skipped, and 0 for a negative count. For example,
     * asking for 10 with 3 bytes left returns 3.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        InputStream t = ((InputStream)this.target);
        if (byteCount < 0L) {
            return 0L;
        } else {
            long toSkip;
            long result;
            for(toSkip = byteCount; toSkip > 0L; toSkip -= result) {
                result = t.skip(toSkip);
                // InputStream.skip may return 0 before the end. Reading one byte tells end of
                // stream apart from a stall, and that byte counts as one skipped.
                if (result <= 0L) {
                    if (t.read() == -1) {
                        break;
                    }

                    result = 1L;
                }
            }

            return byteCount - toSkip;
        }
    }

}
