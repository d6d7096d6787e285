/*
 * One class serves many unrelated callback roles: the int kind picks the branch in methods that
 * switch on it, and payload holds the object each method casts and delegates to. Constructors
 * either take a ready payload or build one from the kind, a base64 string or an analytics module,
 * so each instance is only usable for the roles whose cast its payload satisfies. The
 * descriptor-builder methods only null-check their arguments, and build() returns the payload. The
 * Parcel readers consume the buffer sequentially, so calls must follow the order in which the
 * values were written.
 */
package net.sydalor.android.version;

import android.os.Parcel;
import android.util.Base64;

import com.appnexus.opensdk.ImpressionTrackerListener;
import com.appnexus.opensdk.MediatedNativeAdController;
import com.appnexus.opensdk.NativeAdEventListener;
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.services.network.services.NotificationApiService;

import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import net.sydalor.android.actions.ReplyPostedAction;
import net.sydalor.android.analytics2.AnalyticsLogger;
import net.sydalor.android.analytics2.AnalyticsModule;
import net.sydalor.android.analytics2.AnalyticsService;
import net.sydalor.android.analytics2.ReportCallback;
import net.sydalor.android.analytics2.UploadCallback;
import net.sydalor.android.animation.AnimationStates;
import net.sydalor.android.animation.DecaySpec;
import net.sydalor.android.annotations.AnnotationSet;
import net.sydalor.android.api.CommentResponse;
import net.sydalor.android.assembly.ComponentBundle;
import net.sydalor.android.assembly.ModuleOption;
import kotlin.Unit;
import net.sydalor.android.bridge.ReplyTask;
import net.sydalor.android.comments3.CommentsClickListener;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.commentsdk.CommentSettings;
import net.sydalor.android.config.SdkConfig;
import net.sydalor.android.coroutines.SuspendedCall;
import net.sydalor.android.debug.DebugLog;
import net.sydalor.android.deps.Dependency;
import net.sydalor.android.descriptors.BuiltDescriptor;
import net.sydalor.android.descriptors.DeclarationOwner;
import net.sydalor.android.descriptors.DescriptorCopyBuilder;
import net.sydalor.android.descriptors.MemberVisibility;
import net.sydalor.android.dispatch.CodeDispatcher;
import net.sydalor.android.errors.ErrorHelper;
import net.sydalor.android.events.ActionContext;
import net.sydalor.android.factory.InstanceFactory;
import net.sydalor.android.fling.FlingAnimations;
import net.sydalor.android.fling.FlingApproach;
import net.sydalor.android.fling.FlingContinuation;
import net.sydalor.android.follow.LoadingCallback;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.gestures.VelocityTrackerPair;
import net.sydalor.android.helpers.ColorOps;
import net.sydalor.android.helpers.PackageManagerHelper;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.names.Name;
import net.sydalor.android.network.ApiServices;
import net.sydalor.android.packing.DisplayUtils;
import net.sydalor.android.placeholder.PlaceholderFunction;
import net.sydalor.android.precondition.Checks;
import net.sydalor.android.progression.IndexRange;
import net.sydalor.android.ranges.RangeUtils;
import net.sydalor.android.receivers.ReceiverType;
import net.sydalor.android.requests.SubscribeRequest;
import net.sydalor.android.results.ResultHandler;
import net.sydalor.android.settings.Configuration;
import net.sydalor.android.spans.SpanFormat;
import net.sydalor.android.state.DefaultState;
import net.sydalor.android.sync.Lock2;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.types.TypeRef;
import net.sydalor.android.ui2.PendingRequest;
import net.sydalor.android.ui2.ScrollingScope;
import net.sydalor.android.units.TextUnits;
import net.sydalor.android.units.UnitTypes;
import net.sydalor.android.units.Velocity;
import net.sydalor.android.util.ItemVector;
import net.sydalor.android.velocity.AxisTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskWrapper implements Function, BiFunction, InstanceFactory, LoadingCallback, Callback, ImpressionTrackerListener, Lock2, FlingApproach, DescriptorCopyBuilder {

    public static volatile TaskWrapper instance;
    public static TaskWrapper defaultInstance;
    // Selects which of the shared callbacks' behaviours applies to the payload.
    public final int kind;
    /**
     * Assigned only by the constructors; the int constructor leaves it null for kind 25, so any
     * method that dereferences it on such an instance throws NullPointerException.
     */
    public Object payload;

    /**
     * Nothing ties kind to payload here: the caller must pass a payload of the type the chosen
     * kind's methods cast to, e.g. kind 15 with a LoadingCallback for the Retrofit callbacks.
     */
    public TaskWrapper(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

    @Override
    public DescriptorCopyBuilder withParameters(List list) {
        // Like the other with* methods, this only checks its argument (Intrinsics throws
        // NullPointerException naming the parameter) and returns this, so no chain of calls
        // changes what build() returns.
        Intrinsics.checkNotNullParameter(list, "parameters");
        return this;
    }

    @Override
    public Object apply(Object t1, Object t2) throws Exception {
        ((Consumer) this.payload).accept((Emitter) t2);
        return t1;
    }

    @Override
    public DescriptorCopyBuilder withOwner(DeclarationOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return this;
    }

    @Override
    public BuiltDescriptor build() {
        // Returns the payload itself, which must be a PlaceholderFunction; earlier with* calls
        // have no effect on it.
        return (PlaceholderFunction) this.payload;
    }

    @Override
    public DescriptorCopyBuilder withDefaults() {
        return this;
    }

    @Override
    public Object create() {
        // The holder's seven fields are passed positionally: four cast to Dependency, two to
        // ModuleOption and one to Configuration; a field of another type throws
        // ClassCastException.
        d holder = (d) this.payload;
        return new ComponentBundle((Dependency) holder.b_3, (Dependency) holder.c_3, (Dependency) holder.d_3,
                (Dependency) holder.e, (ModuleOption) holder.f_2, (ModuleOption) holder.g, (Configuration) holder.h);
    }

    @Override
    public DescriptorCopyBuilder withInline() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withOperator() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withReceiverType(ReceiverType receiverType) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withVisibility(MemberVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");
        return this;
    }

    @Override
    public DescriptorCopyBuilder withName(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this;
    }

    @Override
    public DescriptorCopyBuilder withModality(Modality modality) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withSource() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withAnnotations(AnnotationSet additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public DescriptorCopyBuilder withDispatch() {
        return this;
    }

    /**
     * lock() and unlock() delegate to the ReentrantLock payload; each lock() needs a matching
     * unlock() on the same thread, since releasing a lock the thread doesn't hold throws
     * IllegalMonitorStateException.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.payload).lock();
    }

    @Override
    public DescriptorCopyBuilder withValueParameters(List list) {
        Intrinsics.checkNotNullParameter(list, "parameters");
        return this;
    }

    @Override
    public DescriptorCopyBuilder withKind(CallableMemberDescriptor.Kind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return this;
    }

    @Override
    public DescriptorCopyBuilder withType(TypeRef type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this;
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Kind 15 clears the loading flag and kind 22 reports an error to the reply's handler;
        // kind 23 and every other kind only dereference the payload and signal nothing.
        switch (this.kind) {
            case 15:
                ((LoadingCallback) this.payload).setLoading(false);
                return;
            case 22:
                // The handler gets null rather than the Throwable, the same as onResponse gives it
                // for an unsuccessful HTTP status.
                ReplyTask replyTask = (ReplyTask) this.payload;
                error.getLocalizedMessage();
                ((ResultHandler) replyTask.handler).onError(null);
                return;
            case 23:
                UploadCallback uploadCallback = (UploadCallback) this.payload;
                error.getLocalizedMessage();
                uploadCallback.getClass();
                return;
            default:
                ReportCallback reportCallback = (ReportCallback) this.payload;
                error.getLocalizedMessage();
                reportCallback.getClass();
                return;
        }
    }

    @Override
    public void onImpressionTrackerFired() {
        // The listener read from the controller may be null, in which case the impression is not
        // reported.
        NativeAdEventListener nativeAdEventListener = ((MediatedNativeAdController) this.payload).a;
        if (nativeAdEventListener != null) {
            nativeAdEventListener.onAdImpression();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Kind 15 sets loading to whether the status is 2xx (Retrofit's isSuccessful), 22 notifies
        // the reply's handler, and 23 and all others only read the body.
        switch (this.kind) {
            case 15:
                ((LoadingCallback) this.payload).setLoading(response.isSuccessful());
                return;
            case 22:
                ReplyTask replyTask = (ReplyTask) this.payload;
                ResultHandler resultHandler = (ResultHandler) replyTask.handler;
                if (response.isSuccessful()) {
                    CommentResponse reply = (CommentResponse) response.body();
                    com.pubmatic.sdk.common.ctaoverlay.a actionHandler = ((CommentSettings) replyTask.data).actionHandler;
                    // Without an action handler the reply still completes through onSuccess; only
                    // the replyPosted notification is skipped.
                    if (actionHandler != null) {
                        VFActionType actionType = VFActionType.replyPosted;
                        Object[] logArgs = {"[ViaFoura]", actionType, null, null};
                        SwitchingFunction switchingFunction = (SwitchingFunction) actionHandler.c_3;
                        ActionContext actionContext = (ActionContext) actionHandler.d_3;
                        LogTree.instance.getClass();
                        DebugLog.log(logArgs);
                        // actionType is fixed to replyPosted just above, so this branch always
                        // runs and the switching function receives a ReplyPostedAction built from
                        // the handler's context.
                        if (actionType == VFActionType.replyPosted) {
                            switchingFunction.invoke(new ReplyPostedAction(actionContext));
                        }
                    }
                    resultHandler.onSuccess();
                    return;
                }
                // Any non-2xx status, e.g. 404 or 500, ends in onError(null); the code is read but
                // not handed on.
                response.code();
                resultHandler.onError(null);
                return;
            case 23:
                UploadCallback uploadCallback = (UploadCallback) this.payload;
                // The body is taken as Void, so only a null body passes the cast.
                Void uploadResult = (Void) response.body();
                uploadCallback.getClass();
                return;
            default:
                ReportCallback reportCallback = (ReportCallback) this.payload;
                Void reportResult = (Void) response.body();
                reportCallback.getClass();
                return;
        }
    }

    @Override
    public void setLoading(boolean success) {
        // The fragment's follow view is put into loading first; then a true flag enqueues an
        // unsubscribe request for the view model's UUID and a false flag enqueues a subscribe
        // request, so this method returns before any response arrives.
        PreviewCommentsFragment previewCommentsFragment = ((CommentsClickListener) this.payload).fragment;
        previewCommentsFragment.followView.setLoading(true);
        if (success) {
            previewCommentsFragment.followView.setLoadingColor(((ThemeColors) previewCommentsFragment.viewModel.deleteReview.colors).loadingColor);
            CommentsController viewModel = previewCommentsFragment.viewModel;
            io.reactivex.internal.functions.a callback = new io.reactivex.internal.functions.a(this, 13);

            ApiServices services = viewModel.filterChanged;
            UUID uuid = viewModel.mainHandler;

            // The response path nests: this object goes into the innermost wrapper, which a
            // kind-13 TaskWrapper holds, which is wrapped once more as the Retrofit callback.
            TaskWrapper s = new TaskWrapper(callback, 13);

            NotificationApiService notificationApiService = (NotificationApiService) services.secondary;
            String str = SdkConfig.appKey;
            String uuid2 = uuid.toString();

            // The app key is read from SdkConfig at call time; a null UUID throws
            // NullPointerException at toString before any request is built.
            Call unsuscribeContentContainer = notificationApiService.unsuscribeContentContainer(str, uuid2);

            io.reactivex.internal.functions.a wrapped = new io.reactivex.internal.functions.a(s, 14);


            unsuscribeContentContainer.enqueue(wrapped);
            return;
        }
        previewCommentsFragment.followView.setLoadingColor(WelredorHolder.getInstance().resolveColor(((ThemeColors) previewCommentsFragment.viewModel.deleteReview.colors).theme));
        CommentsController viewModel2 = previewCommentsFragment.viewModel;
        // Three ResultHandlers nest, with kind 16 around this, kind 15 around that, and kind 17
        // outermost as the Retrofit callback, so the response is handed to the kind-17 handler
        // first.
        ResultHandler innerHandler = new ResultHandler(this, 16);

        ApiServices services = viewModel2.filterChanged;
        UUID uuid4 = viewModel2.mainHandler;
        ResultHandler outerHandler = new ResultHandler(innerHandler, 15);
        services.getClass();

        // The body and the path argument use the same UUID string, so they always agree.
        SubscribeRequest request = new SubscribeRequest(uuid4.toString());

        NotificationApiService notificationApiService = (NotificationApiService) services.secondary;
        String str2 = SdkConfig.appKey;
        String containerId = uuid4.toString();

        Call subscribeContentContainer = notificationApiService.subscribeContentContainer(str2, containerId, request);

        ResultHandler requestHandler = new ResultHandler(outerHandler, 17);

        subscribeContentContainer.enqueue(requestHandler);
    }

    @Override
    public Object approach(ScrollingScope scope, Float offset, Float velocity, Function1 onStep, FlingContinuation continuation) {
        // The target is signum(velocity) × |offset|, taking its direction from the velocity and
        // its distance from the offset: offset −120 with velocity 800 gives 120, with −800 gives
        // −120, and with 0 gives 0. The animation state starts at 0 with the given velocity.
        return FlingAnimations.animateDecay(scope, Math.signum(velocity.floatValue()) * Math.abs(offset.floatValue()), offset.floatValue(), AnimationStates.create(0.0f, velocity.floatValue(), 28), (DecaySpec) this.payload, onStep, continuation);
    }

    @Override
    public DescriptorCopyBuilder withSourceElement() {
        return this;
    }

    /**
     * With enabled false the code is dropped and the payload is only dereferenced.
     */
    public void dispatchResult(int code, boolean enabled) {
        CodeDispatcher dispatcher = (CodeDispatcher) this.payload;
        if (!enabled) {
            dispatcher.getClass();
        } else {
            dispatcher.dispatch(code);
        }
    }



    /**
     * Velocity is a long packing x and y floats; both must be strictly positive, so zero, a
     * negative value or NaN (every comparison with NaN is false) goes to Checks.fail. Each axis
     * then passes through its own tracker and the results are repacked.
     */
    public long coerceVelocity(long velocity) {
        VelocityTrackerPair trackers = (VelocityTrackerPair) this.payload;
        trackers.getClass();
        if (!(Velocity.getX(velocity) > 0.0f) || !(Velocity.getY(velocity) > 0.0f)) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + Velocity.format(velocity));
        }
        return DisplayUtils.packFloats(((AxisTracker) trackers.xTracker).calculate(Velocity.getX(velocity)),
                ((AxisTracker) trackers.yTracker).calculate(Velocity.getY(velocity)));
    }

    /**
     * Continuations are copied out before any is cancelled, so cancel calls that change the vector
     * cannot skip or repeat entries; afterwards the vector must be empty, else
     * ErrorHelper.illegalState is called.
     */
    public void cancelRequests(CancellationException cause) {
        ItemVector requests = (ItemVector) this.payload;
        int count = requests.size;
        SuspendedCall[] calls = new SuspendedCall[count];
        for (int i2 = 0; i2 < count; i2++) {
            calls[i2] = ((PendingRequest) requests.items[i2]).continuation;
        }
        for (SuspendedCall pending : calls) {
            pending.cancel(cause);
        }
        if (requests.size != 0) {
            ErrorHelper.illegalState("uncancelled requests present");
        }
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.payload).unlock();
    }

    // The low six bits carry a tag; tags of 16 and above are stored one lower and shifted back here.
    public long readSpanLong() {
        int current = SpanFormat.current;
        long readLong = ((Parcel) this.payload).readLong();
        long tag = 63 & readLong;
        // E.g. 0x50 has tag 16 and is returned as 0x51; 0x4F has tag 15 and is returned unchanged.
        return tag < 16 ? readLong : (-64 & readLong) | (tag + 1);
    }

    public long readTextUnit() {
        Parcel parcel = (Parcel) this.payload;
        byte readByte = parcel.readByte();
        // The marker byte decides whether a float follows: 1 and 2 map to 4294967296L and
        // 8589934592L and read a float, while any other byte returns UNSPECIFIED without consuming
        // a float, so the writer must have used the same layout or later reads shift.
        long type = readByte == 1 ? 4294967296L : readByte == 2 ? 8589934592L : 0L;
        if (UnitTypes.same(type, 0L)) {
            return TextUnits.UNSPECIFIED;
        }
        return ColorOps.pack(type, parcel.readFloat());
    }

    public void resumeAll() {
        ItemVector requests = (ItemVector) this.payload;
        // The range is walked inclusively and skipped when last is below first; each visited
        // continuation is resumed with Unit in index order, and the vector is cleared even if none
        // was.
        IndexRange range = RangeUtils.until(0, requests.size);
        int i = range.first;
        int last = range.last;
        if (i <= last) {
            while (true) {
                ((PendingRequest) requests.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }

    public boolean isPlayStoreCompatible() {
        AnalyticsService service = (AnalyticsService) this.payload;
        // Both failure paths, a null package manager or any exception inside the try, log through
        // the service's error logger and return false.
        try {
            com.lansano.otpublishers.headless.gpp.templates.a packageManager = PackageManagerHelper.from(service.context);
            if (packageManager == null) {
                AnalyticsLogger logger = service.logger;
                AnalyticsService.checkInitialized(logger);
                logger.errors.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else {
                // True only when the versionCode found for com.android.vending is at least
                // 80837300; an equal value counts.
                return packageManager.e(128, "com.android.vending").versionCode >= 80837300;
            }
        } catch (Exception e) {
            AnalyticsLogger logger2 = service.logger;
            AnalyticsService.checkInitialized(logger2);
            logger2.errors.logWithValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    /**
     * Kind 10 exists for lock() and unlock(); the cast of the module's lock to ReentrantLock
     * happens only when those run.
     */
    public TaskWrapper(AnalyticsModule module) {
        this.kind = 10;
        this.payload = module.lock;
    }

    @Override
    public Object apply(Object t) throws Exception {
        // Kinds 4 and 5 are special; every other kind treats the payload as a Function whose
        // result must be a non-null Iterable.
        switch (this.kind) {
            case 4:
                Object[] values = (Object[]) t;
                // E.g. a three-element array throws "Array of size 4 expected but got 3" before
                // the Function4 runs.
                if (values.length != 4) {
                    throw new IllegalArgumentException("Array of size 4 expected but got " + values.length);
                }
                return ((Function4) this.payload).apply(values[0], values[1], values[2], values[3]);
            case 5:
                List list = (List) t;
                // Sorts the caller's list in place and returns the same instance; an unmodifiable
                // list throws UnsupportedOperationException, and equal elements keep their order
                // because the sort is stable.
                Collections.sort(list, (Comparator) this.payload);
                return list;
            default:
                Object mapped = ((Function) this.payload).apply(t);
                // A null result throws NullPointerException with this message; a non-Iterable
                // result fails the cast below.
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null Iterable");
                return new io.reactivex.internal.operators.completable.o((Iterable) mapped, 4);
        }
    }

    public TaskWrapper(int kind) {
        this.kind = kind;
        // Kinds 9, 12, 18, 26 and 27 get a fresh payload of their own, 25 leaves it null, and any
        // other kind gets an empty HashSet, which is what VersionReport.describe casts and locks
        // on.
        switch (this.kind) {
            case 9:
                this.payload = new ArrayDeque();
                break;
            case 12:
                this.payload = new VelocityTrackerPair(2);
                break;
            case 18:
                // Sixteen slots with size 0, read through items and size by cancelRequests and
                // resumeAll.
                this.payload = new ItemVector(new PendingRequest[16], 0);
                break;
            case 25:
                break;
            case 26:
                this.payload = new DefaultState();
                break;
            case 27:
                this.payload = new CodeDispatcher(0);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    public TaskWrapper(String encoded) {
        this.kind = 29;
        Parcel parcel = Parcel.obtain();
        this.payload = parcel;
        // Flags 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException before the
        // Parcel is filled.
        byte[] bytes = Base64.decode(encoded, 0);
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the read position at the end of the data, so without this reset the
        // readers would start past it.
        parcel.setDataPosition(0);
    }
}
