/*
 * Runs one of eleven coroutine blocks, picked by variant, in the two-argument suspend-function
 * shape: create copies the captured objects into a fresh instance, invoke runs it with Unit, and
 * invokeSuspend does the work. The blocks launch an explore task and set up the explore views,
 * redraw an audio progress bar, add or remove a LiveData observer, attach a lifecycle observer or
 * cancel the scope, start vertical-video collection, log GraphQL responses, load and shade a
 * bitmap, and store a photo list. Two blocks drive the login SDK: one launches a PKCE login
 * request and one registers a login callback.
 */
package net.sydalor.android.explore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle$State;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.video.vertical.VerticalVideosFragment;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl$RequestCodeOffset;
import com.facebook.login.CodeChallengeMethod;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginTargetApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.activity.ActivityResultOwner;
import net.sydalor.android.activity.ResultLauncher;
import net.sydalor.android.adapters.CallbackAdapter;
import net.sydalor.android.adshield.ListState;
import net.sydalor.android.adsignals.GlideImageTarget;
import net.sydalor.android.aptopix.AptopixPhotoPrefs;
import net.sydalor.android.article4.ArticleAudioItem;
import net.sydalor.android.auth.CallbackHolder;
import kotlin.coroutines.Continuation;
import net.sydalor.android.rx.CallbackRegistry;
import net.sydalor.android.callbacks.SdkInitializer;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.continuations.ContinuationImpl2;
import net.sydalor.android.contracts.ResultContract;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.crash.CrashGuard;
import net.sydalor.android.events.DispatchingContinuation;
import net.sydalor.android.display.ColorOps;
import net.sydalor.android.engine.DiskCacheStrategy;
import net.sydalor.android.executors.ExecutorHolder;
import net.sydalor.android.fbsdk.ActivityHost;
import net.sydalor.android.fbsdk.AppEvents;
import net.sydalor.android.fbsdk.SdkSettings;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphql.QueryRequest;
import net.sydalor.android.graphql.QueryResponse;
import net.sydalor.android.helpers.AppUtils;
import net.sydalor.android.imagerequest.BaseRequestOptions;
import net.sydalor.android.imagerequest.RequestFutureTarget;
import net.sydalor.android.imagerequest.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.keys.Model;
import net.sydalor.android.jwplayer2.ResultHandler;
import net.sydalor.android.lifecycle.LifecycleObserverWrapper;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.login.LoginCallback;
import net.sydalor.android.login.LoginCallbackForwarder;
import net.sydalor.android.login.LoginStarter;
import kotlin.text.StringsKt;
import net.sydalor.android.metrics.MetricsWriter;
import net.sydalor.android.news.SwitchFunction;
import net.sydalor.android.pkce.PkceUtil;
import kotlin.ranges.CharRange;
import net.sydalor.android.requests.RequestFactory;
import net.sydalor.android.preferences.DefaultSettingsParser;
import net.sydalor.android.transforms.ImageTransform;
import net.sydalor.android.videos.VerticalVideosStateCollector;
import net.sydalor.android.viewbinding.AudioProgressBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends a continuation base with arity 2, matching the two arguments invoke takes. One class
 * serves every variant, so the runtime type of each field depends on variant.
 */
public final class SuspendTask extends ContinuationImpl2 implements Function2 {
    // Selects which of the merged suspend blocks this instance runs.
    public final int variant;
    /**
     * Not final because create assigns it after construction for variants 0, 4, 5, 6 and 8, where
     * it holds the coroutine's first argument. For the other variants the four-argument
     * constructor sets it.
     */
    public Object receiver;
    /**
     * The object the block acts on. It is fixed at construction and carried into every copy that
     * create makes.
     */
    public final Object target;

    /**
     * Used for variants 1, 2, 3, 7, 9 and 10, whose receiver is known when the block is built.
     */
    public SuspendTask(Object receiver, Object target, Continuation resultCallback, int variant) {
        super(2, resultCallback);
        this.variant = variant;
        this.receiver = receiver;
        this.target = target;
    }

    /**
     * Builds a new instance for every start instead of reusing this one, so two runs never share a
     * receiver. The casts throw ClassCastException at once if a field holds the wrong type for its
     * variant.
     */
    @Override
    public final Continuation create(Object obj, Continuation resultCallback) {
        switch (this.variant) {
            case 0:
                // Variant 0 ignores any stored receiver and takes obj, the CoroutineScope the
                // block runs in, as its receiver. Variants 4, 5, 6 and 8 below work the same way.
                SuspendTask suspendTask = new SuspendTask((ExploreFragment) this.target, resultCallback, 0);
                suspendTask.receiver = obj;
                return suspendTask;
            case 1:
                // Variants 1, 2, 3, 7, 9 and 10 carry both stored fields over and ignore obj.
                return new SuspendTask((AudioProgressBinding) this.receiver, (ArticleAudioItem) this.target, resultCallback, 1);
            case 2:
                return new SuspendTask((LiveData) this.receiver, (com.lansano.otpublishers.headless.Internal.Network.f) this.target, resultCallback, 2);
            case 3:
                return new SuspendTask((LiveData) this.receiver, (Observer) this.target, resultCallback, 3);
            case 4:
                SuspendTask suspendTask2 = new SuspendTask((LifecycleObserverWrapper) this.target, resultCallback, 4);
                suspendTask2.receiver = obj;
                return suspendTask2;
            case 5:
                SuspendTask suspendTask3 = new SuspendTask((VerticalVideosFragment) this.target, resultCallback, 5);
                suspendTask3.receiver = obj;
                return suspendTask3;
            case 6:
                SuspendTask suspendTask4 = new SuspendTask((QueryRequest) this.target, resultCallback, 6);
                suspendTask4.receiver = obj;
                return suspendTask4;
            case 7:
                return new SuspendTask((Context) this.receiver, (ApImage) this.target, resultCallback, 7);
            case 8:
                SuspendTask suspendTask5 = new SuspendTask((List) this.target, resultCallback, 8);
                suspendTask5.receiver = obj;
                return suspendTask5;
            case 9:
                return new SuspendTask((ActivityResultOwner) this.receiver, (CallbackHolder) this.target, resultCallback, 9);
            default:
                return new SuspendTask((CallbackHolder) this.receiver, (DispatchingContinuation) this.target, resultCallback, 10);
        }
    }

    /**
     * Starts a run by building a fresh instance through create and driving it once with Unit as
     * the resumed value. Variant 6 expects a QueryResponse as the first argument and variant 8 a
     * MetricsWriter. Every other variant expects a CoroutineScope, and a wrong type fails at the
     * cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SuspendTask suspendTask = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                // The block's return value is dropped here, so callers of this variant always
                // receive Unit.
                Unit unit = Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendTask suspendTask2 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                suspendTask2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendTask suspendTask3 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                suspendTask3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SuspendTask suspendTask4 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                suspendTask4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SuspendTask suspendTask5 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                suspendTask5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SuspendTask suspendTask6 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                suspendTask6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SuspendTask suspendTask7 = (SuspendTask) create((QueryResponse) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                suspendTask7.invokeSuspend(unit7);
                return unit7;
            case 7:
                // Only variant 7 passes the block's result through. The caller receives the shaded
                // Bitmap, or null when no image could be loaded.
                return ((SuspendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                SuspendTask suspendTask8 = (SuspendTask) create((MetricsWriter) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                suspendTask8.invokeSuspend(unit8);
                return unit8;
            case 9:
                SuspendTask suspendTask9 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                suspendTask9.invokeSuspend(unit9);
                return unit9;
            default:
                SuspendTask suspendTask10 = (SuspendTask) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                suspendTask10.invokeSuspend(unit10);
                return unit10;
        }
    }

    /**
     * Each branch calls throwOnFailure first, so a failure result passed in is rethrown before any
     * side effect. No branch returns the suspended marker, so each finishes within this single
     * call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                // The explore task is launched into this scope before the binding is read. It is
                // therefore already started if the binding check below throws
                // UninitializedPropertyAccessException.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExploreTask(exploreFragment, null, 0));
                com.lansano.otpublishers.headless.databinding.e binding = exploreFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding.g).setOnChildScrollUpCallback(new SearchRefreshHandler(exploreFragment));
                com.lansano.otpublishers.headless.databinding.e binding2 = exploreFragment.binding;
                if (binding2 != null) {
                    ((RecyclerView) binding2.f).setNestedScrollingEnabled(true);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                AudioProgressBinding audioProgressBinding = (AudioProgressBinding) this.receiver;
                int progress = audioProgressBinding.progressBar.getProgress();
                ArticleAudioItem articleAudioItem = (ArticleAudioItem) this.target;
                MediaPlayer mediaPlayer = articleAudioItem.mediaPlayer;
                // The bar is redrawn only when its percent differs from the player's. Example: a
                // position of 45000 ms over a duration of 180000 ms gives 0.25 × 100 = 25, so a
                // bar at 24 triggers updateProgress and a bar at 25 does not. With no player the
                // position counts as 0.
                if (progress != ((int) ((((double) (mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0)) / articleAudioItem.durationMs) * 100))) {
                    Intrinsics.checkNotNull(audioProgressBinding);
                    articleAudioItem.updateProgress(audioProgressBinding);
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ((LiveData) this.receiver).observeForever((com.lansano.otpublishers.headless.Internal.Network.f) this.target);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ((LiveData) this.receiver).removeObserver((Observer) this.target);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                LifecycleObserverWrapper lifecycleObserverWrapper = (LifecycleObserverWrapper) this.target;
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) lifecycleObserverWrapper.lifecycle;
                // Lifecycle states order DESTROYED before INITIALIZED, so this test fails only
                // once the lifecycle is destroyed. In that case the observer is not added and the
                // scope's job is cancelled instead.
                if (lifecycleRegistry.currentState.compareTo(Lifecycle$State.INITIALIZED) >= 0) {
                    lifecycleRegistry.addObserver(lifecycleObserverWrapper);
                } else {
                    kotlinx.coroutines.JobKt.cancel(coroutineScope2.getCoroutineContext(), null);
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // The collector starts as a child of the scope this block runs in, so it is
                // cancelled when that scope is cancelled.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerticalVideosStateCollector((VerticalVideosFragment) this.target, null, 0));
                return Unit.INSTANCE;
            case 6:
                QueryResponse queryResponse = (QueryResponse) this.receiver;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                QueryRequest queryRequest = (QueryRequest) this.target;
                // Built for every response, but sent to Crashlytics only when data is null.
                String str = "Received response data for " + queryRequest.queryType.name() + ": " + queryResponse.data;
                List list = queryResponse.errors;
                // Each error is mapped through SwitchFunction(27) and joined with ", " with no
                // limit. Example: two errors mapped to A and B become "A, B", which is logged as
                // "GraphQL Error: A, B". A null error list uses the fallback text below.
                String errorMessages = list != null ? CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", new SwitchFunction(27)) : null;
                if (errorMessages == null) {
                    errorMessages = "Unknown GraphQL error";
                }
                String strConcat = "GraphQL Error: ".concat(errorMessages);
                LogTree logger2 = LogTree.logger;
                logger2.tag("Apollo");
                LogTree.debug();
                // The two checks are independent, so one response can send both lines, one of
                // them, or neither.
                if (queryResponse.data == null) {
                    Crashlytics.INSTANCE.log(str);
                }
                if (queryResponse.hasErrors()) {
                    logger2.tag("Apollo");
                    LogTree.error();
                    Crashlytics.INSTANCE.log(strConcat);
                }
                return Unit.INSTANCE;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                Context context = (Context) this.receiver;
                Intrinsics.checkNotNullParameter(context, "context");
                ApImage apImage = (ApImage) this.target;
                // When ColorOps.sDefaultHelper is set, a URL is built for a 1080 by 720 image;
                // otherwise the image's own dims4 URL is used. A null URL skips loading and the
                // block returns null.
                String dims4Url = ColorOps.sDefaultHelper ? AppUtils.buildImageUrl(apImage, 1080, 720, false) : apImage.getDims4Url();
                Bitmap bitmap;
                if (dims4Url != null) {
                    context.toString();
                    LogTree.debug(new Object[0]);
                    try {
                        // The request uses automatic disk caching and is signed with a Model of
                        // the URL, so a cached bitmap is reused only for the same URL.
                        BaseRequestOptions signedRequest = com.bumptech.glide.a.c(context).asBitmap().load(dims4Url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).signature(new Model(dims4Url));
                        Intrinsics.checkNotNullExpressionValue(signedRequest, "signature(...)");
                        BaseRequestOptions transformedRequest = ((GlideImageTarget) signedRequest).transform(new ImageTransform(48), true);
                        Intrinsics.checkNotNullExpressionValue(transformedRequest, "transform(...)");
                        GlideImageTarget glideImageTarget = (GlideImageTarget) transformedRequest;
                        RequestFutureTarget requestFutureTarget = new RequestFutureTarget();
                        // The result is read through get on a future-style target. Any throwable
                        // from the chain, including one from get, is logged as a warning and
                        // leaves bitmap null.
                        glideImageTarget.into(requestFutureTarget, requestFutureTarget, glideImageTarget, ExecutorHolder.DIRECT);
                        bitmap = (Bitmap) requestFutureTarget.get();
                    } catch (Throwable unused) {
                        context.toString();
                        LogTree.warn(new Object[0]);
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    return null;
                }
                // Canvas can draw only on a mutable bitmap, so the image is copied to a mutable
                // ARGB_8888 bitmap first. If the copy fails, the unshaded original is returned.
                Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (bitmapCopy == null) {
                    return bitmap;
                }
                // Darken the top part of the image with a black-to-transparent gradient.
                float height = bitmapCopy.getHeight() * 0.55f;
                Paint paint = new Paint();
                paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, -16777216, 0, Shader.TileMode.CLAMP));
                // SRC_ATOP paints only where the image already has pixels and keeps its alpha, so
                // transparent areas stay transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
                Canvas canvas = new Canvas(bitmapCopy);
                canvas.drawRect(0.0f, 0.0f, bitmapCopy.getWidth(), height, paint);
                return bitmapCopy;
            case 8:
                MetricsWriter metricsWriter = (MetricsWriter) this.receiver;
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Stores the list, passed through a new Gson instance, under the photo-list key of
                // the writer this block receives.
                metricsWriter.write(AptopixPhotoPrefs.aptopixPhotosKey, new com.google.gson.Gson().h((List) this.target));
                return Unit.INSTANCE;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                com.facebook.login.o loginManager = com.facebook.login.o.f_2.a();
                ActivityResultOwner activityResultOwner = (ActivityResultOwner) this.receiver;
                ActivityHost activityHost = (ActivityHost) ((CallbackHolder) this.target).callbackManagerFlow.getValue();
                // Requests email and public_profile. openid is added further down, so the request
                // carries three permissions.
                Collection listOf = CollectionsKt.listOf((Object[]) new String[]{"email", "public_profile"});
                Intrinsics.checkNotNullParameter(activityResultOwner, "activityResultRegistryOwner");
                Intrinsics.checkNotNullParameter(activityHost, "callbackManager");
                Intrinsics.checkNotNullParameter(listOf, "permissions");
                // The nonce is a fresh random UUID for each attempt. Its 36-character string of
                // hex digits and hyphens always passes the non-empty, space-free test below.
                String nonce = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(nonce, "randomUUID().toString()");
                // PKCE code verifier: 43 to 128 characters from the unreserved URL set.
                Random random = new SecureRandom();
                int verifierLength = random.nextInt(86) + 43;
                // The allowed set has 26 + 26 + 10 + 4 = 66 characters. Each verifier position is
                // drawn uniformly from it with the same SecureRandom.
                List allowedChars = CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus((Collection) CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('A', 'Z')), new CharRange('0', '9')), Character.valueOf('-')), Character.valueOf('.')), Character.valueOf('_')), Character.valueOf('~'));
                ArrayList arrayList = new ArrayList(verifierLength);
                for (int i4 = 0; i4 < verifierLength; i4++) {
                    arrayList.add((Character) allowedChars.get(random.nextInt(allowedChars.size())));
                }
                String codeVerifier = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
                Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
                boolean validNonce = nonce.length() != 0 && StringsKt.indexOf(nonce, ' ', 0, 6) < 0;
                // If either check fails, IllegalArgumentException is thrown before anything is
                // registered or launched.
                if (!validNonce || !PkceUtil.isValidCodeVerifier(codeVerifier)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // The HashSet drops duplicates, so an openid already in the list still appears
                // only once. toSet then copies the unmodifiable view again.
                HashSet hashSet = new HashSet(listOf);
                hashSet.add("openid");
                Set setUnmodifiableSet = Collections.unmodifiableSet(hashSet);
                Intrinsics.checkNotNullExpressionValue(setUnmodifiableSet, "unmodifiableSet(permissions)");
                CodeChallengeMethod codeChallengeMethod = CodeChallengeMethod.S256;
                String codeChallenge;
                // S256 is tried first. If generating the challenge throws FacebookException, the
                // method falls back to PLAIN and the challenge is the verifier itself.
                try {
                    codeChallenge = PkceUtil.generateCodeChallenge(codeVerifier, codeChallengeMethod);
                } catch (FacebookException unused2) {
                    codeChallengeMethod = CodeChallengeMethod.PLAIN;
                    codeChallenge = codeVerifier;
                }
                LoginBehavior loginBehavior = loginManager.a_4;
                Set permissionSet = CollectionsKt.toSet((Iterable) setUnmodifiableSet);
                DefaultAudience defaultAudience = loginManager.b;
                String str2 = loginManager.d;
                String applicationId = SdkSettings.getApplicationId();
                // authId is a second, separate UUID, and it keys the login-start event bundle
                // built below.
                String authId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(authId, "randomUUID().toString()");
                LoginTargetApp loginTargetApp = loginManager.e;
                // ensureInitialized runs before each SDK setting is read. A missing client token
                // or app secret is passed as an empty string rather than null.
                SdkInitializer.ensureInitialized();
                String str3 = SdkSettings.clientToken;
                String clientToken = str3 == null ? "" : str3;
                SdkInitializer.ensureInitialized();
                String str4 = SdkSettings.appSecret;
                if (str4 == null) {
                    str4 = "";
                }
                LoginClient.Request request = new LoginClient.Request(loginBehavior, permissionSet, defaultAudience, str2, applicationId, authId, loginTargetApp, nonce, codeVerifier, codeChallenge, codeChallengeMethod, clientToken, str4);
                AccessToken.Companion.getClass();
                // Marks the request as a re-request when a current access token is still active.
                request.setRerequest(AppEvents.isCurrentAccessTokenActive());
                request.setMessengerPageId(null);
                request.setResetMessengerState(false);
                request.setFamilyLogin(false);
                request.setShouldSkipAccountDeduplication(false);
                // Pairs the result-registry owner with the callback manager. The launch path and
                // the failure path below both read the owner back from it.
                ResultHandler resultHandler = new ResultHandler(activityResultOwner, activityHost);
                Activity activity1 = activityResultOwner instanceof Activity ? (Activity) activityResultOwner : null;
                com.facebook.login.m loginLogger = LoginStarter.instance.getLogger(activity1);
                if (loginLogger != null) {
                    // Family login is set to false just above, so the event name here is
                    // fb_mobile_login_start.
                    String eventName = request.isFamilyLogin() ? "foa_mobile_login_start" : "fb_mobile_login_start";
                    // A logger already marked as crashing is skipped. Any throwable while logging
                    // goes to handleCrash instead of propagating, so logging problems never stop
                    // the login.
                    if (!CrashGuard.isObjectCrashing(loginLogger)) {
                        try {
                            ScheduledExecutorService scheduledExecutorService = com.facebook.login.m.d;
                            Bundle bundleCreateLoginBundle = LoginStarter.createLoginBundle(request.getAuthId());
                            try {
                                // A JSONException only drops the extras string from the bundle;
                                // the start event is still logged.
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("login_behavior", request.getLoginBehavior().toString());
                                LoginClient.Companion.getClass();
                                jSONObject.put("request_code", CallbackManagerImpl$RequestCodeOffset.Login.toRequestCode());
                                jSONObject.put("permissions", TextUtils.join(",", (Iterable) request.getPermissions()));
                                jSONObject.put("default_audience", request.getDefaultAudience().toString());
                                jSONObject.put("isReauthorize", request.isRerequest());
                                String str6 = loginLogger.c;
                                if (str6 != null) {
                                    jSONObject.put("facebookVersion", str6);
                                }
                                if (request.getLoginTargetApp() != null) {
                                    jSONObject.put("target_app", request.getLoginTargetApp().toString());
                                }
                                bundleCreateLoginBundle.putString("6_extras", jSONObject.toString());
                            } catch (JSONException unused3) {
                            }
                            loginLogger.b.b(bundleCreateLoginBundle, eventName);
                        } catch (Throwable th) {
                            CrashGuard.handleCrash(loginLogger, th);
                        }
                    }
                }
                // Registration happens under the shared lock. An existing callback for the login
                // request code is kept rather than replaced, so only the first registration for
                // that code takes effect.
                DefaultSettingsParser lock = CallbackRegistry.lock;
                CallbackManagerImpl$RequestCodeOffset offset = CallbackManagerImpl$RequestCodeOffset.Login;
                int requestCode = offset.toRequestCode();
                LoginCallback loginCallback = new LoginCallback(loginManager);
                synchronized (lock) {
                    HashMap map = CallbackRegistry.pendingCallbacks;
                    if (!map.containsKey(requestCode)) {
                        map.put(requestCode, loginCallback);
                    }
                }
                // The intent targets FacebookActivity explicitly. It carries the login behavior as
                // its action and the parcelled request in a bundle under the LoginFragment key.
                Intent intent = new Intent();
                intent.setClass(SdkSettings.getApplicationContext(), FacebookActivity.class);
                intent.setAction(request.getLoginBehavior().toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                // If the activity does not resolve, or launching throws ActivityNotFoundException,
                // control falls through to the failure path.
                if (SdkSettings.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        LoginClient.Companion.getClass();
                        offset.toRequestCode();
                        RequestFactory requestFactory = new RequestFactory(13);
                        // Registers a launcher under the key facebook-login in the owner's result
                        // registry. The factory is handed to the callback adapter before the
                        // launcher exists, and it receives the launcher right after registration,
                        // before launch.
                        ResultLauncher launcher = ((ActivityResultOwner) resultHandler.owner).getActivityResultRegistry().register("facebook-login", new ResultContract(4), new CallbackAdapter(29, resultHandler, requestFactory));
                        requestFactory.launcher = launcher;
                        launcher.launch(intent);
                        return Unit.INSTANCE;
                    } catch (ActivityNotFoundException unused4) {
                    }
                }
                // On the failure path, an ERROR result with this exception is reported for the
                // request, and then the exception is thrown out of the block.
                FacebookException facebookException = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                ActivityResultOwner resultOwner = (ActivityResultOwner) resultHandler.owner;
                Activity activity = resultOwner instanceof Activity ? (Activity) resultOwner : null;
                com.facebook.login.o.a(activity, LoginClient.Result.Code.ERROR, null, facebookException, false, request);
                throw facebookException;
            default:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Registers a forwarding login callback that reports to a ListState built from the
                // holder and the continuation stored in target.
                com.facebook.login.o loginManager2 = com.facebook.login.o.f_2.a();
                CallbackHolder callbackHolder = (CallbackHolder) this.receiver;
                ActivityHost activityHost2 = (ActivityHost) callbackHolder.callbackManagerFlow.getValue();
                ListState listState = new ListState(callbackHolder, (DispatchingContinuation) this.target);
                // The callback manager must be the registry type. Any other implementation throws
                // FacebookException before anything is registered.
                if (!(activityHost2 instanceof CallbackRegistry)) {
                    throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                }
                CallbackRegistry callbackRegistry = (CallbackRegistry) activityHost2;
                int loginRequestCode = CallbackManagerImpl$RequestCodeOffset.Login.toRequestCode();
                LoginCallbackForwarder loginCallbackForwarder = new LoginCallbackForwarder(loginManager2, listState);
                Integer integer = loginRequestCode;
                // Unlike variant 9, put is called here without checking for a callback already
                // stored under the login request code.
                callbackRegistry.callbacks.put(integer, loginCallbackForwarder);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used by create for the variants whose receiver is assigned afterwards; receiver stays null
     * until then.
     */
    public SuspendTask(Object target, Continuation resultCallback, int variant) {
        super(2, resultCallback);
        this.variant = variant;
        this.target = target;
    }
}
