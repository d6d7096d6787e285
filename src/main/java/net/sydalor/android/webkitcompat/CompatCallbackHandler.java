/*
 * Routes many unrelated callback interfaces through one class. The int type chosen at construction
 * selects the behaviour, and target holds the object each method casts to and delegates to.
 * Methods that switch on type (toString, resetUiState, onResponse, onFailure) pick a branch; the
 * rest assume target is already the single class they cast to. Retrofit responses for comment
 * posting and subscribing travel through nested handlers into resetUiState or showBanStatus on a
 * comment composer. Handlers built with type 28 wrap a CountDownLatch that the success, failure
 * and cancel listeners all release.
 */
package net.sydalor.android.webkitcompat;

import android.content.Context;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.appnexus.opensdk.AdResponse;
import com.appnexus.opensdk.MediaType;
import com.appnexus.opensdk.MediatedAdViewController;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ut.adresponse.BaseAdResponse;
import com.appnexus.opensdk.utils.ViewUtil;
import com.google.android.gms.measurement.internal.zzji;
import com.google.zxing.BarcodeFormat;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.services.translations.StringKey;

import java.lang.reflect.InvocationHandler;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.accessibility.AccessibilityCallback;
import net.sydalor.android.adshield.TextProperty;
import net.sydalor.android.analytics2.AdConfig;
import net.sydalor.android.analytics2.AdSession;
import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.analytics2.ConsentCodes;
import net.sydalor.android.analytics2.ContextualInformationMapper;
import net.sydalor.android.analytics2.EventLogger;
import net.sydalor.android.analytics2.EventReceiver;
import net.sydalor.android.analytics2.LongPreference;
import net.sydalor.android.analytics2.MeasurementFlags;
import net.sydalor.android.analytics2.SessionStore;
import net.sydalor.android.animation.AnimationResult;
import net.sydalor.android.animation.AnimationRunner;
import net.sydalor.android.animation.Animations;
import net.sydalor.android.animation.EndCallback;
import net.sydalor.android.api.ApiClient;
import net.sydalor.android.barcode.ValueProvider;
import net.sydalor.android.commentapi.PostCommentResponse;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.commentloader.CommentLoader;
import net.sydalor.android.comments.CommentComposer;
import net.sydalor.android.comments.CommentSettings;
import net.sydalor.android.content.ContentItem;
import net.sydalor.android.audiencesync.DispatchCallable;
import net.sydalor.android.ean.Ean13Writer;
import net.sydalor.android.events.ActionEvent;
import net.sydalor.android.follow.FollowController;
import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.functions.Mapper;
import net.sydalor.android.functions.Producer;
import net.sydalor.android.handlers.FollowResultHandler;
import net.sydalor.android.http.HttpConfig;
import net.sydalor.android.i18n.Translations;
import net.sydalor.android.lambdas2.SdkTaskHandler;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.mappings.ActionTypeMappings;
import net.sydalor.android.matrix.BarcodeMatrix;
import net.sydalor.android.media.MediaControllerHelper;
import net.sydalor.android.privacy.privacyViewModel;
import net.sydalor.android.registry.ObservableRegistry;
import net.sydalor.android.spring.FloatUtils;
import net.sydalor.android.spring.SpringConfig;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.storage.LocalStorage;
import net.sydalor.android.subscription5.ContentContainerSubscribeResponse;
import net.sydalor.android.tasks.CancelListener;
import net.sydalor.android.tasks.ErrorListener;
import net.sydalor.android.tasks.SuccessListener;
import net.sydalor.android.ui2.AnimationContainer;
import net.sydalor.android.userstatus.UserStatus;
import net.sydalor.android.util2.CharUtils;
import net.sydalor.android.viewability.MediatedAdHolder;
import net.sydalor.android.viewability.MediatedAdView;
import net.sydalor.android.webmessage.MessageListener;
import net.sydalor.android.webmessage.WebMessageData;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each interface method only works on handlers whose target has the class that method casts to; on
 * any other handler it throws ClassCastException.
 */
public final class CompatCallbackHandler implements WebMessageListenerBoundaryInterface , io.reactivex.functions.o, io.reactivex.functions.b, io.reactivex.functions.c, io.reactivex.functions.a, AccessibilityCallback, ValueProvider, EventReceiver, Callback, AdResponse, AnimationRunner, SuccessListener, ErrorListener, CancelListener, privacyViewModel {
    public static CompatCallbackHandler instance;
    /**
     * Read by the switch-based methods; the constructors also use it to choose a target (10, 28,
     * 9, and 12 via forString).
     */
    public final int type;
    /**
     * Owned by this handler and replaced only by the constructors; every delegating method casts
     * it to the class it expects.
     */
    public Object target;

    /**
     * Creates the default target for the type. 10 gets an Ean13Writer for UPC-A encoding, and 28
     * gets a latch of count 1 that the first success, failure or cancel callback releases. Every
     * other type gets a TextProperty(1).
     */
    public CompatCallbackHandler(int type) {
        this.type = type;
        switch (type) {
            case 10:
                target = new Ean13Writer(0);
            break;
            case 28:
                target = new CountDownLatch(1);
            break;
            default:
                target = new TextProperty(1);
        }
    }


    /**
     * The boolean is ignored and target is left null, so target must be set before any method that
     * casts it runs.
     */
    public CompatCallbackHandler(int type, boolean value) {
        this.type = type;
    }

    /**
     * Wraps an existing object; the callbacks for types 17, 24, 25, 26 and 29 expect one of these.
     */
    public CompatCallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Turns a one-character consent code into a zzji value stored as target, with type 12. Null,
     * empty or longer input falls back to UNINITIALIZED. So "G" goes through
     * ConsentCodes.fromChar('G'), while "GG" does not.
     */
    public static CompatCallbackHandler forString(String keyCode) {
        zzji key;
        if (TextUtils.isEmpty(keyCode) || keyCode.length() > 1) {
            key = zzji.UNINITIALIZED;
        } else {
            key = ConsentCodes.fromChar(keyCode.charAt(0));
        }
        return new CompatCallbackHandler(key, 12);
    }

    /**
     * Builds a keyed map: target, used as a function, computes the key from value, and value is
     * stored under it. A later value with the same key replaces the earlier one.
     */
    @Override
    public void accept(Object map, Object value) {
        ((Map) map).put(((io.reactivex.functions.o) target).apply(value), value);
    }

    /**
     * Collector-style step. It hands the accumulator t and the emission to target's two-argument
     * consumer and returns t unchanged, so the same container passes through every step.
     */
    @Override
    public Object apply(Object t, Object u) {
        io.reactivex.e emission = (io.reactivex.e) u;
        ((io.reactivex.functions.b) target).accept(t, emission);
        return t;
    }

    @Override
    public String toString() {
        // Type 29 prints the registry followed by the key set of the map read from its entries.
        // Other types use Object's default text.
        switch (type) {
            case 29:
                ObservableRegistry registry = (ObservableRegistry) target;
                return registry + ": " + ((Map) HtmlFormatter.readProperty(registry.entries, ObservableRegistry.PROPERTIES[0])).keySet();
            default:return super.toString();
        }

    }

    /**
     * Unpacks a three-element argument array into target's three-argument function. Any other
     * length throws; a two-element array gives "Array of size 3 expected but got 2".
     */
    @Override
    public Object apply(Object t) {
        Object[] args = (Object[]) t;
        if (args.length == 3) {
            return ((io.reactivex.functions.h) target).d(args[0], args[1], args[2]);
        } else {
            throw new IllegalArgumentException("Array of size 3 expected but got " + args.length);
        }
    }



    /**
     * Builds a media controller for the session token held inside the given object, with type 9.
     * If creation throws RemoteException, the warning is logged and target is left null.
     */
    public CompatCallbackHandler(Context context, android.support.v4.media.session.b sessionToken) {
        this.type = 9;
        new HashSet<>();
        MediaSessionCompat$Token token = sessionToken.a_4.b;
        MediaControllerHelper impl;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            impl = new MediaControllerHelper(context, token);
        } catch (RemoteException e) {
            Log.w("MediaControllerCompat", "Failed to create MediaControllerImpl.", e);
            impl = null;
        }
        target = impl;
    }

    /**
     * Prefers the state reported by the token's extra binder. When there is no binder, or the
     * binder call throws RemoteException, it falls back to the platform controller's state,
     * converted to the compat form. It returns null if that state is null too.
     */
    public PlaybackStateCompat getPlaybackState() {
        android.support.v4.media.session.a impl = (MediaControllerHelper) target;
        MediaSessionCompat$Token token = impl.e;
        if (token.getExtraBinder() == null) {
        } else {
            try {
                return token.getExtraBinder().getPlaybackState();
            } catch (RemoteException e) {
                Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
            }
        }

        PlaybackState playbackState = impl.a.getPlaybackState();
        if (playbackState != null) {
            return PlaybackStateCompat.fromPlaybackState(playbackState);
        } else {
            return null;
        }
    }

    /**
     * Type 11 restores a comment composer after closing or posting. Every other type restores a
     * follow button through a FollowResultHandler whose payload is a FollowController.
     */
    public void resetUiState() {
        switch (type) {
            case 11:
                CommentComposer commentUiHandler = (CommentComposer) target;
                com.pubmatic.sdk.common.ctaoverlay.a newCommentDetector = commentUiHandler.settings.actionCallback;
                // The action callback is optional. When present, closeNewCommentPressed is logged,
                // and the callback receives an ActionEvent for the content item only if the
                // mapping table gives 1 for that action.
                if (newCommentDetector != null) {
                    VFActionType closeNewCommentPressed = VFActionType.closeNewCommentPressed;
                    Object[] logArgs = new Object[]{"[ViaFoura]", closeNewCommentPressed, null, null};
                    SwitchingFunction callback = (SwitchingFunction) newCommentDetector.c_3;
                    ContentItem item = (ContentItem) newCommentDetector.d_3;
                    LogTree.log(logArgs);
                    // The null guard would give -1, which never equals 1. The decision comes from
                    // the lookup by the enum's ordinal in the mapping table.
                    if ((closeNewCommentPressed == null ? -1
                            : ActionTypeMappings.$SwitchMap$com$dorvolia$src$model$local$VFActionType[closeNewCommentPressed.ordinal()])
                            == 1) {
                        callback.invoke(new ActionEvent(item));
                    }
                }
                // Runs whether or not a callback exists: loading stops and the input, text and
                // action views are re-enabled.
                commentUiHandler.submitButton.setLoading(false);
                commentUiHandler.setInputEnabled(true);
                commentUiHandler.inputView.setEnabled(true);
                commentUiHandler.actionView.setEnabled(true);
            break;
            default:
                // Stops the spinner and makes the follow button active again, so the user can
                // retry.
                FollowResultHandler followHandler = (FollowResultHandler) target;
                ((FollowController) followHandler.payload).fragment.followButton.setLoading(false);
                ((FollowController) followHandler.payload).fragment.followButton.setFollowButtonActive(true);
        }

    }

    /**
     * Always ends loading and re-enables the text and action views first. With a ban, it shows the
     * banned panel, hides the conversation view and disables input. With no status or no ban, it
     * hides the banned panel, shows the view for the container type and re-enables input.
     */
    public void showBanStatus(UserStatus statusException) {
        CommentComposer commentUiHandler = (CommentComposer) target;
        commentUiHandler.submitButton.setLoading(false);
        commentUiHandler.inputView.setEnabled(true);
        commentUiHandler.actionView.setEnabled(true);
        if (statusException != null && statusException.getBan() != null) {
            commentUiHandler.bannedView.setVisibility(View.VISIBLE);
            commentUiHandler.conversationView.setVisibility(View.GONE);
            commentUiHandler.setInputEnabled(false);
            if (statusException.getBan().getBannedUntil() != null) {
                // bannedUntil is read as epoch milliseconds and formatted as year-month-day
                // hours:minutes:seconds in the device's default time zone. A null value shows the
                // permanent-ban text instead.
                commentUiHandler.banDurationText.setText(Translations.instance.getString(StringKey.bannedPostingUntil) + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(statusException.getBan().getBannedUntil())));
            } else {
                commentUiHandler.banDurationText.setText(Translations.instance.getString(StringKey.bannedPostingPermanently));
            }
            // The moderator message is appended only when it is non-null and non-empty. Otherwise
            // banMessageText keeps whatever it showed before.
            if (statusException.getBan().getModeratorMessage() != null && !statusException.getBan().getModeratorMessage().isEmpty()) {
                commentUiHandler.banMessageText.setText(Translations.instance.getString(StringKey.bannedMessageModerator) + statusException.getBan().getModeratorMessage());
            }
        } else {
            commentUiHandler.bannedView.setVisibility(View.GONE);
            // Container types other than conversations and reviews show neither view.
            if (commentUiHandler.settings.containerType == VFCommentsContainerType.conversations) {
                commentUiHandler.conversationView.setVisibility(View.VISIBLE);
            } else if(commentUiHandler.settings.containerType == VFCommentsContainerType.reviews) {
                commentUiHandler.reviewView.setVisibility(View.VISIBLE);
            }
            commentUiHandler.setInputEnabled(true);
        }

    }

    /**
     * Type 17 resets the composer held two handlers up, once the subscribe call returns. Type 24
     * handles a posted comment, and 25 and 26 only read the body. Every other type treats the body
     * as a comment list and hands its first entry to the loader.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (type) {
            case 17:
                CompatCallbackHandler parent = (CompatCallbackHandler) target;
                ContentContainerSubscribeResponse data = (ContentContainerSubscribeResponse) response.body();
                ((CompatCallbackHandler) parent.target).resetUiState();
            break;
            case 24:
                // For type 24, target is an SdkTaskHandler: primary is the composer's handler and
                // secondary holds the comment settings.
                CompatCallbackHandler owner = (CompatCallbackHandler) ((SdkTaskHandler) target).primary;
                // A status outside 200–299 is handled like a failure. showBanStatus(null) restores
                // input and shows no ban panel.
                if(response.isSuccessful()) {
                    PostCommentResponse postCommentsResponse = (PostCommentResponse) response.body();
                    com.pubmatic.sdk.common.ctaoverlay.a newCommentDetector = ((CommentSettings) ((SdkTaskHandler) target).secondary).actionCallback;
                    if (newCommentDetector != null) {
                        VFActionType commentPosted = VFActionType.commentPosted;
                        Object[] logArgs = new Object[]{"[ViaFoura]", commentPosted, null, null};
                        SwitchingFunction callback = (SwitchingFunction) newCommentDetector.c_3;
                        ContentItem item = (ContentItem) newCommentDetector.d_3;
                        LogTree.log(logArgs);
                        if ((commentPosted == null ? -1
                                : ActionTypeMappings.$SwitchMap$com$dorvolia$src$model$local$VFActionType[commentPosted.ordinal()])
                                == 1) {
                            callback.invoke(new ActionEvent(item));
                        }
                    }
                    owner.resetUiState();
                } else {
                    response.code();
                    owner.showBanStatus(null);
                }

            break;
            case 25:
                ContextualInformationMapper mapper = (ContextualInformationMapper) target;
                Void mapperBody = (Void) response.body();
                mapper.getClass();
            break;
            case 26:
                CallbackFactory factory = (CallbackFactory) target;
                Void factoryBody = (Void) response.body();
                factory.getClass();
            break;
            default:
                CommentLoader loader = (CommentLoader) target;
                // A null body, null contents or an empty list is ignored; only the entry at index
                // 0 reaches the loader.
                if (response.body() != null && ((CommentsListResponse) response.body()).contents != null && ((CommentsListResponse) response.body()).contents.size() > 0) {
                    loader.onCommentLoaded(((CommentsListResponse) response.body()).contents.get(0));
                }
        }

    }

    /**
     * Mirrors onResponse by type. 17 resets the composer, 24 restores it through
     * showBanStatus(null), and other types only read the message.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        switch (type) {
            case 17:
                CompatCallbackHandler parent = (CompatCallbackHandler) target;
                error.getLocalizedMessage();
                ((CompatCallbackHandler) parent.target).resetUiState();
            break;
            case 24:
                SdkTaskHandler postCommentException = (SdkTaskHandler) target;
                error.getLocalizedMessage();
                ((CompatCallbackHandler) postCommentException.primary).showBanStatus(null);
            break;
            case 25:
                ContextualInformationMapper mapper = (ContextualInformationMapper) target;
                error.getLocalizedMessage();
                mapper.getClass();
            break;
            case 26:
                CallbackFactory factory = (CallbackFactory) target;
                error.getLocalizedMessage();
                factory.getClass();
            break;
            default:
                error.getLocalizedMessage();
        }
    }


    /**
     * UPC-A is the subset of EAN-13 that starts with a zero. So the contents get a leading "0" and
     * go to the wrapped EAN-13 writer, and "12345678901" becomes "012345678901". Any other format
     * throws.
     */
    @Override
    public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, EnumMap hints) {
        if (format == BarcodeFormat.UPC_A) {
            return ((Ean13Writer) target).encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }



    /**
     * Stores the query as a URI built from path plus each bundle entry as a query parameter,
     * together with the current time, unless the session is disabled. Path "p" with {a:"1"} gives
     * "p?a=1". An empty bundle stores nothing, so any earlier query and time stay.
     */
    public void postQueryParams(Bundle query, String path) {
        AdSession adSession = (AdSession) target;
        AdConfig adConfig = adSession.adConfig;
        SessionStore session = adSession.sessionStore;
        AdSession.checkConfig(adConfig);
        adConfig.verify();
        if (!adSession.isDisabled()) {
            String uri = null;
            if (!query.isEmpty()) {
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : query.keySet()) {
                    builder.appendQueryParameter(key, query.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                AdSession.checkStore(session);
                // The stored time is what hasPendingSync and isExpired read back.
                session.queryPreference.setValue(uri);
                LongPreference sessionLifeTime = session.queryTime;
                adSession.clock.getClass();
                sessionLifeTime.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * True once postQueryParams has stored a time greater than 0.
     */
    public boolean hasPendingSync() {
        SessionStore session = ((AdSession) target).sessionStore;
        AdSession.checkStore(session);
        return session.queryTime.get() > 0;
    }

    /**
     * Expired only when a query is pending and more than the QUERY_TIMEOUT setting has passed
     * since it was stored. Stored at 1000 ms with a timeout of 500, the result is true at 1600
     * (600 > 500) and still false at exactly 1500.
     */
    public boolean isExpired() {
        if (hasPendingSync()) {
            AdSession session = (AdSession) target;
            session.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            SessionStore session2 = session.sessionStore;
            AdSession.checkStore(session2);
            if (currentTimeMillis - session2.queryTime.get() > session.settings.getLong(null, MeasurementFlags.QUERY_TIMEOUT)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Only a null or empty name is accepted; it is passed to the logger with "auto" and "_err".
     * Any named event throws IllegalStateException.
     */
    @Override
    public void onEvent(String name, Bundle params, String origin) {
        EventLogger service = (EventLogger) target;
        if (TextUtils.isEmpty(name)) {
            service.logEvent("auto", params, "_err");
        } else {
            service.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }

    /**
     * Cancel, failure and success all release the same latch, so a waiter wakes on whichever comes
     * first. Once the count is 0, later calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Turns boundary objects from the WebView into a WebMessageData. That message goes, with the
     * view, origin, main-frame flag and a reply proxy, to the MessageListener in target.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageData message2;
        WebMessageBoundaryInterface messageInternal = (WebMessageBoundaryInterface) CharUtils.newProxy(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] invocationHandlerArr = messageInternal.getPorts();
        // Each port handler is wrapped in its own adapter, index for index.
        net.sydalor.android.delegate2.EventStoreAdapter[] messagePorts2 = new net.sydalor.android.delegate2.EventStoreAdapter[invocationHandlerArr.length];
        for (int i = 0; i < invocationHandlerArr.length; i++) {
            WebMessagePortBoundaryInterface portInternal = (WebMessagePortBoundaryInterface) CharUtils.newProxy(WebMessagePortBoundaryInterface.class, invocationHandlerArr[i]);
            net.sydalor.android.delegate2.EventStoreAdapter port = new net.sydalor.android.delegate2.EventStoreAdapter();
            port.delegate = portInternal;
            messagePorts2[i] = port;
        }

        // With payload support, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves the message null and nothing is delivered. Without payload support,
        // the plain data string is used.
        if (FeatureRegistry.MESSAGE_PAYLOAD_FEATURE.isSupportedByWebView()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) CharUtils.newProxy(WebMessagePayloadBoundaryInterface.class, messageInternal.getMessagePayload());
            message2 = null;
            switch (payload.getType()) {
                case 0:
                    message2 = new WebMessageData(payload.getAsString());
                    break;
                case 1:
                    message2 = new WebMessageData(payload.getAsArrayBuffer());
                    break;
            }
        } else {
            WebMessageData dataMessage = null;
            dataMessage = new WebMessageData(messageInternal.getData());
            message2 = dataMessage;
        }
        if (message2 != null) {
            // getOrCreatePeer receives a DispatchCallable over the boundary reply proxy, which
            // supplies the ReplyProxy handed to the listener.
            JsReplyProxyBoundaryInterface replyProxyInternal = (JsReplyProxyBoundaryInterface) CharUtils.newProxy(JsReplyProxyBoundaryInterface.class, replyProxy);
            ((MessageListener) target).onPostMessage(view, message2, sourceOrigin, isMainFrame, (ReplyProxy) replyProxyInternal.getOrCreatePeer(new DispatchCallable(replyProxyInternal, 10)));
        }

    }

    /**
     * Declares the boundary features this listener implements: message listening, and array-buffer
     * payloads to match the type-1 branch above.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Stops visibility tracking before detaching the view from its parent.
     */
    @Override
    public void destroy() {
        MediatedAdHolder displayable = ((MediatedAdViewController) target).f;
        displayable.visibilityTracker.stop();
        ViewUtil.removeChildFromParent(displayable.view);
    }

    @Override
    public MediatedAdView getDisplayable() {
        return ((MediatedAdViewController) target).f;
    }

    @Override
    public MediaType getMediaType() {
        return ((MediatedAdViewController) target).a;
    }


    /**
     * Animates from animatable toward target2 using the SpringConfig held in target. The coroutine
     * suspension marker is returned unchanged so the caller suspends; any other value is the
     * finished AnimationResult.
     */
    @Override
    public Object animate(AnimationContainer container, Float animatable, Float target2, Mapper getNow, EndCallback onEnd) {
        Object result = Animations.animateTo(container, animatable.floatValue(), FloatUtils.create(0.0f, target2.floatValue(), 28), (SpringConfig) this.target, getNow, onEnd);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return (AnimationResult) result;
    }

    /**
     * Builds an ApiClient from the HTTP config and local storage held in the source object's
     * fields.
     */
    @Override
    public Object create() {
        com.lansano.otpublishers.headless.UI.UIProperty.j source = (com.lansano.otpublishers.headless.UI.UIProperty.j) target;
        return new ApiClient((HttpConfig) source.d_3, (LocalStorage) source.e_3);
    }

    /**
     * Invokes the wrapped producer and discards what it returns.
     */
    @Override
    public void run() {
        ((Producer) target).invoke();
    }


    @Override
    public BaseAdResponse getResponseData() {
        return ((MediatedAdViewController) this.target).d;
    }


    /**
     * Always true for this adapter; the native response below is always null.
     */
    @Override
    public boolean isMediated() {
        return true;
    }



    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }



    @Override
    public NativeAdResponse getNativeAdResponse() {
        return null;
    }



    @Override
    public void onSuccess(Object mediaSessionToken) {
        ((CountDownLatch) target).countDown();
    }


}
