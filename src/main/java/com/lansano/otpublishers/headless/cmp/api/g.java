/*
 * Packs ten unrelated coroutine bodies into one SuspendLambda class, and the integer c_3 that each
 * constructor fixes chooses which one runs. Each instance keeps up to four captured values in d_3,
 * e, f and g, and their types and meaning depend on c_3. create copies those values into a fresh
 * instance for a new run, and invoke calls create and then invokeSuspend. The bodies fetch consent
 * preference or vendor JSON, load font assets for a Lottie composition, fire UI callbacks or OTP
 * events, navigate to an article, launch two child coroutines, or write a key and value into a
 * store. No body returns the suspended marker, so each one runs to completion in a single
 * invokeSuspend call.
 */
package com.lansano.otpublishers.headless.cmp.api;

import android.content.Context;
import android.graphics.Typeface;

import com.airbnb.lottie.AsyncUpdates;
import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant;
import com.torvalix.app.ui.article.presentation.web.SingleWebArticleFragment;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import java.util.Collection;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.ui.state.y;
import net.sydalor.android.signin2.d0;
import net.sydalor.android.account2.b0;
import net.sydalor.android.actions.v0;
import kotlin.Unit;
import kotlin.text.StringsKt;
import net.sydalor.android.compose4.k1;
import net.sydalor.android.compose4.r0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import org.json.JSONObject;

public final class g extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int c_3;
    /**
     * Not final, unlike e and g, because create stores the invoke receiver here for the id 8 body,
     * which reads it back as the CoroutineScope to launch in.
     */
    public Object d_3;
    public final Object e;
    /**
     * Not final because the default create stores the invoke receiver here, and invokeSuspend then
     * reads it as the preferences store to write to.
     */
    public Object f;
    public final Object g;

    /**
     * General constructor that create uses for ids 2 and 6; it stores the four arguments in d_3,
     * e, f and g in that order. lambdaId must match the body the arguments were captured for,
     * because invokeSuspend casts each field to the type that body expects and a mismatch fails
     * with ClassCastException.
     */
    public g(Object first, Object second, Object third, Object fourth, net.sydalor.android.pq0.d completion,
            int lambdaId) {
        c_3 = lambdaId;
        d_3 = first;
        e = second;
        f = third;
        g = fourth;
        super(2, completion);
    }

    /**
     * Builds a fresh instance with the same captured values for a new run. Ids 0 to 7 drop the
     * value argument (the invoke receiver); only id 8 keeps it in d_3 and the default branch keeps
     * it in f. Each branch must pass the fields through the constructor whose parameter order
     * matches, because the constructors put their arguments into different fields.
     */
    @Override
    public final net.sydalor.android.pq0.d create(Object value, net.sydalor.android.pq0.d completion) {
        switch (c_3) {
            case 0:
                {
                    String type = (String) this.d_3;
                    String environment = (String) this.e;
                    com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty = (com.lansano.otpublishers.headless.UI.UIProperty.d) this.f;
                    // The constructor order is sdk, uiProperty, type, environment, which puts each
                    // value back into the same field it came from.
                    return new g((OTPublishersHeadlessSDK) g, uiProperty, type, environment, completion);
                }
            case 1:
                return new g((com.airbnb.lottie.LottieComposition) this.f, (Context) g, (String) this.d_3, (String) this.e,
                        completion);
            case 2:
                return new g((RegistrationGateVariant) this.d_3, (Boolean) this.e, (MutableState) this.f, (MutableState) g, completion, 2);
            case 3:
                return new g((UnaryReference) this.e, (net.sydalor.android.bl.j) this.f, (PermissionState) g, (String) this.d_3,
                        completion, 3);
            case 4:
                return new g((kotlin.jvm.functions.Function1) this.f, (String) this.d_3, (String) this.e, (String) g,
                        completion);
            case 5:
                return new g((UnaryReference) this.e, (net.sydalor.android.bl.g) this.f, (PermissionState) g, (String) this.d_3,
                        completion, 5);
            case 6:
                return new g((String) this.d_3, (String) this.e, (String) this.f, (net.sydalor.android.fl.p) g,
                        completion, 6);
            case 7:
                return new g((NavController) this.e, (SingleWebArticleFragment) this.f, (String) this.d_3, (GraphqlQueryType) g,
                        completion);
            case 8:
                {
                    // The receiver scope goes into d_3 after construction, since this constructor
                    // has no parameter for it.
                    g lambda = new g((net.sydalor.android.c5.v) this.e, (k1) this.f, (v0) g, completion);
                    lambda.d_3 = value;
                    return lambda;
                }
            default:
                {
                    g lambda = new g((net.sydalor.android.xt.j) g, (String) this.d_3, (String) this.e, completion);
                    lambda.f = value;
                    return lambda;
                }
        }
    }

    /**
     * Creates a fresh instance and runs it at once. Only id 0 returns the invokeSuspend result,
     * which is the fetched JSONObject; every other id discards the result and returns Unit. The
     * default branch expects an n8.b receiver rather than a CoroutineScope.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (c_3) {
            case 0:
                return ((g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 6:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 8:
                {
                    g lambda = (g) create((CoroutineScope) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    g lambda = (g) create((net.sydalor.android.n8.b) scope, (net.sydalor.android.pq0.d) completion);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int lambdaId = this.c_3;
        Object lastArg = g;
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.e;
        // lastArg is field g and secondArg is field e, read once up front; each branch casts them
        // to its own types.
        switch (lambdaId) {
            case 0:
                {
                    OTPublishersHeadlessSDK sdk = (OTPublishersHeadlessSDK) lastArg;
                    String environment = (String) secondArg;
                    com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty = (com.lansano.otpublishers.headless.UI.UIProperty.d) this.f;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    JSONObject response;
                    // A type of "PC" in any letter case selects the preferences endpoint. Any
                    // other value, including null or empty, selects the vendors endpoint.
                    if (StringsKt.equals((String) this.d_3, "PC", true)) {
                        uiProperty.getClass();
                        // checkNotNullParameter throws NullPointerException on a null environment
                        // before its length is read.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
                        // An empty environment, or anything other than dev or qa (ignoring case),
                        // keeps the production URL. For example, environment "QA" turns every
                        // ".io" into ".dev", which here changes only the host and leaves the path
                        // alone.
                        String url = environment.length() != 0
                                && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                                ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/preferences", ".io", ".dev", true)
                                : "https://mobile-data.onetrust.io/cfw/cmp/v1/preferences";
                        // Hands the URL and the SDK to a new u built from uiProperty.a_4 and
                        // returns the JSONObject its h call produces.
                        response = new u(uiProperty.a_4).h(url, sdk);
                    } else {
                        uiProperty.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
                        String url = environment.length() != 0
                                && (environment.equalsIgnoreCase("dev") || environment.equalsIgnoreCase("qa"))
                                ? StringsKt.replace("https://mobile-data.onetrust.io/cfw/cmp/v1/vendors", ".io", ".dev", true)
                                : "https://mobile-data.onetrust.io/cfw/cmp/v1/vendors";
                        // Works like the PC branch but calls k with the vendors URL.
                        response = new u(uiProperty.a_4).k(url, sdk);
                    }
                    return response;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    // Visits each font in the composition's f map. If one font throws an Exception
                    // while loading or restyling, it keeps its previous d value and the loop moves
                    // on to the next font.
                    for (net.sydalor.android.dg.c font : (Collection<net.sydalor.android.dg.c>) ((com.airbnb.lottie.LottieComposition) this.f).f
                            .values()) {
                        Context context = (Context) lastArg;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(font);
                        String fontName = font.a;
                        String prefix = (String) this.d_3;
                        String suffix = (String) secondArg;
                        String style = font.c;
                        // The asset path comes from ha.t.i applied to the prefix, the font name
                        // and the suffix, in that order.
                        String assetPath = net.sydalor.android.ha.t.i(prefix, fontName, suffix);
                        Typeface typeface;
                        try {
                            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                        } catch (Exception ex) {
                            net.sydalor.android.kg.c.a.getClass();
                            AsyncUpdates asyncUpdates = net.sydalor.android.wf.c.a;
                            // Skips this font and leaves font.d as it was.
                            continue;
                        }
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNull(typeface);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(style, "getStyle(...)");
                            // Both checks are case-sensitive, so a style written as "bold" in
                            // lower case sets neither flag.
                            boolean italic = kotlin.text.StringsKt.contains(style, "Italic", false);
                            boolean bold = kotlin.text.StringsKt.contains(style, "Bold", false);
                            // Maps the flags to Typeface style constants. For example, "Bold
                            // Italic" gives 3 (BOLD_ITALIC), "Italic" gives 2 (ITALIC), "Bold"
                            // gives 1 (BOLD) and "Regular" gives 0 (NORMAL).
                            int typefaceStyle;
                            if (italic && bold) {
                                typefaceStyle = 3;
                            } else if (italic) {
                                typefaceStyle = 2;
                            } else if (bold) {
                                typefaceStyle = 1;
                            } else {
                                typefaceStyle = 0;
                            }
                            // Derives a new typeface only when the loaded file's own style
                            // differs, so a file that is already bold is stored exactly as loaded.
                            if (typeface.getStyle() != typefaceStyle) {
                                typeface = Typeface.create(typeface, typefaceStyle);
                            }
                            // Writes the typeface back onto the font object, so the fonts in the
                            // composition's map are updated in place.
                            font.d = typeface;
                        } catch (Exception ex) {
                            // A failure while restyling also leaves font.d unchanged, because the
                            // assignment above is the last step of the try.
                            net.sydalor.android.kg.c.a.getClass();
                            AsyncUpdates asyncUpdates = net.sydalor.android.wf.c.a;
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    RegistrationGateVariant variant = (RegistrationGateVariant) this.d_3;
                    Boolean flag = (Boolean) secondArg;
                    State uiStateHolder = (MutableState) lastArg;
                    float dimension = d0.a_4;
                    // Reads the state value at the moment the coroutine runs, not when the lambda
                    // was built.
                    y uiState = (y) uiStateHolder.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "uiState");
                    // Fires only when a variant is present, the flag is exactly TRUE (a null flag
                    // counts as false) and the current ui state is a bl.k. The function is read
                    // from the f state at run time, so the latest one stored is the one invoked.
                    if (variant != null && kotlin.jvm.internal.Intrinsics.areEqual(flag, Boolean.TRUE)
                            && uiState instanceof net.sydalor.android.bl.k) {
                        ((kotlin.jvm.functions.Function0) ((MutableState) this.f).getValue()).invoke();
                    }
                    return unit;
                }
            // Sends one reset-password OTP event through the reference in e. The event carries the
            // b value of the bl.j screen state, the permission state, FIRST_ENTER and the d_3
            // string.
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    ((UnaryReference) secondArg).invoke(new net.sydalor.android.pk.b(OtpFlowType.RESET_PASSWORD,
                            ((net.sydalor.android.bl.j) this.f).b, (PermissionState) lastArg, OtpEntryReason.FIRST_ENTER,
                            (String) this.d_3));
                    return unit;
                }
            case 4:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    ((kotlin.jvm.functions.Function1) this.f)
                            .invoke(new net.sydalor.android.hi.a((String) this.d_3, (String) secondArg, (String) lastArg));
                    return unit;
                }
            // Works like id 3 but for the sign-up flow, and takes the a value of a bl.g screen
            // state.
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    ((UnaryReference) secondArg).invoke(new net.sydalor.android.pk.b(OtpFlowType.SIGN_UP,
                            ((net.sydalor.android.bl.g) this.f).a, (PermissionState) lastArg, OtpEntryReason.FIRST_ENTER,
                            (String) this.d_3));
                    return unit;
                }
            case 6:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    // Any Throwable from rv.b.H, Errors included, is caught and logged with an
                    // empty argument array, so this body always returns Unit.
                    try {
                        String first = (String) this.d_3;
                        String second = (String) secondArg;
                        String third = (String) this.f;
                        net.sydalor.android.fl.p listener = (net.sydalor.android.fl.p) lastArg;
                        net.sydalor.android.rv.b.H(first, second, third, new net.sydalor.android.f4.b(listener, 3),
                                new b0(20));
                    } catch (Throwable error) {
                        net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
                        Object[] args = new Object[0];
                        logger.getClass();
                        net.sydalor.android.logging.LogTree.o(args);
                    }
                    return unit;
                }
            case 7:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    NavController navigator = (NavController) secondArg;
                    // The article id is read from the fragment at run time, while the url and
                    // query type were captured when the lambda was built.
                    String articleId = ((SingleWebArticleFragment) this.f).articleId;
                    // Builds an Article from the id, url and query type with its remaining fields
                    // fixed, then passes it with the NavController to ViewFinder.J.
                    net.sydalor.android.views.ViewFinder.J(navigator,
                            new Article(articleId, (String) this.d_3, null, null, (GraphqlQueryType) lastArg, false, 0L,
                                    0L, 236, null), null, 6);
                    return unit;
                }
            case 8:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    CoroutineScope scope = (CoroutineScope) this.d_3;
                    // UNDISPATCHED makes each child start running on the current thread straight
                    // away, up to its first suspension. As a result, the first child has begun
                    // before the second is launched.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    net.sydalor.android.c5.v target;
                    // target is assigned inside the first launch's argument and reused by the
                    // second, so both children work on the same c5.v.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new r0(target = (net.sydalor.android.c5.v) secondArg, (k1) this.f, null, 0));
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, start, new net.sydalor.android.p5.a(target, (v0) lastArg, null, 9));
                    // Returns once both children are launched; from then on their lifetime belongs
                    // to the receiver scope.
                    return unit;
                }
            default:
                {
                    net.sydalor.android.n8.b preferences = (net.sydalor.android.n8.b) this.f;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(result);
                    // The store key comes from the static xt.j.f applied to the key name in d_3.
                    net.sydalor.android.n8.e key = net.sydalor.android.xt.j.f((String) this.d_3);
                    String value = (String) secondArg;
                    preferences.getClass();
                    // Writes the value from e under that key in the receiver store that create
                    // placed in f.
                    preferences.f(key, value);
                    return unit;
                }
        }
    }

    /**
     * Shared by ids 3 and 5. The screen state must be a bl.j for id 3 or a bl.g for id 5, because
     * invokeSuspend casts it that way.
     */
    public g(UnaryReference onEvent, net.sydalor.android.bl.d screenState, PermissionState state, String value,
            net.sydalor.android.pq0.d completion, int lambdaId) {
        c_3 = lambdaId;
        e = onEvent;
        f = screenState;
        g = state;
        d_3 = value;
        super(2, completion);
    }

    /**
     * Leaves d_3 unset; create fills it with the receiver scope.
     */
    public g(net.sydalor.android.c5.v target, k1 primary, v0 secondary, net.sydalor.android.pq0.d completion) {
        c_3 = 8;
        e = target;
        f = primary;
        g = secondary;
        super(2, completion);
    }

    /**
     * When the body runs, it reads fontRegistry's f map and writes the d field of each font that
     * loads.
     */
    public g(com.airbnb.lottie.LottieComposition fontRegistry, Context context, String prefix, String suffix,
            net.sydalor.android.pq0.d completion) {
        c_3 = 1;
        f = fontRegistry;
        g = context;
        d_3 = prefix;
        e = suffix;
        super(2, completion);
    }

    public g(NavController navigator, SingleWebArticleFragment fragment, String url, GraphqlQueryType type,
            net.sydalor.android.pq0.d completion) {
        c_3 = 7;
        e = navigator;
        f = fragment;
        d_3 = url;
        g = type;
        super(2, completion);
    }

    /**
     * Leaves f unset; create fills it with the receiver store.
     */
    public g(net.sydalor.android.xt.j keys, String keyName, String value, net.sydalor.android.pq0.d completion) {
        c_3 = 9;
        g = keys;
        d_3 = keyName;
        e = value;
        super(2, completion);
    }

    public g(kotlin.jvm.functions.Function1 callback, String first, String second, String third,
            net.sydalor.android.pq0.d completion) {
        c_3 = 4;
        f = callback;
        d_3 = first;
        e = second;
        g = third;
        super(2, completion);
    }

    /**
     * type decides which endpoint is fetched ("PC" or not), and environment decides the host.
     */
    public g(OTPublishersHeadlessSDK sdk, com.lansano.otpublishers.headless.UI.UIProperty.d uiProperty, String type,
            String environment, net.sydalor.android.pq0.d completion) {
        c_3 = 0;
        d_3 = type;
        e = environment;
        f = uiProperty;
        g = sdk;
        super(2, completion);
    }
}
