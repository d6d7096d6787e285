package net.sydalor.android.lambdas;

import android.content.Context;
import android.view.GestureDetector;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.carousel.CarouselItemContent;
import net.sydalor.android.draw.updateToolbarVisibility;
import net.sydalor.android.drawing.DrawingScope;
import net.sydalor.android.embed.EmbeddedHtmlData;
import net.sydalor.android.l2.g;
import net.sydalor.android.l2.p;
import kotlin.Unit;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.elrifen.LoadingPanel;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.util.CharUtils;
import net.sydalor.android.webkitcompat.WebFeatures;
import net.sydalor.android.webkitcompat.WebkitGlue;
import net.sydalor.android.webview3.ArticleWebClient;
import kotlin.jvm.functions.Function1;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Single function object whose behavior is picked by branch; each branch casts firstArg, secondArg
 * and thirdArg to its own types, so the constructor arguments must match the branch chosen.
 */
public final class WebContentLambda implements Function1 {
    public final int branch;
    public final Object firstArg;
    public final boolean traced;
    public final Object secondArg;
    public final Object thirdArg;

    public WebContentLambda(int branch, Object arg1, Object arg2, Object arg3, boolean traced) {
        this.branch = branch;
        this.firstArg = arg1;
        this.traced = traced;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                EmbeddedHtmlData embeddedHtmlData = (EmbeddedHtmlData) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                BooleanState booleanState = (BooleanState) this.thirdArg;
                k function1 = (k) this.secondArg;
                MutableState booleanState = (MutableState) this.thirdArg;
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                TraceableWebView traceableWebView = new TraceableWebView(context, null);
                traceableWebView.setVerticalScrollBarEnabled(false);
                // Lets the enclosing scroll container take over gestures once the page hits its
                // scroll edge, per the embedded data.
                traceableWebView.setAllowParentScrollAtBoundary(embeddedHtmlData.allowParentScrollAtBoundary);
                WebSettings settings = traceableWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                // Allow algorithmic darkening where the WebView supports it
                if (CharUtils.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    // The outer check alone is not enough: if the framework reports the feature
                    // but this boundary does not, setting it throws instead of silently skipping.
                    if (!WebFeatures.algorithmicDarkening.isSupported()) {
                        throw WebFeatures.unsupportedOperation();
                    }
                    ((WebSettingsBoundaryInterface) CharUtils.castTo(WebSettingsBoundaryInterface.class, ((WebkitToCompatConverterBoundaryInterface) WebkitGlue.instance.converter).convertSettings(settings))).setAlgorithmicDarkeningAllowed(true);
                }
                traceableWebView.setWebChromeClient(new WebChromeClient());
                traceableWebView.setTag("ExternalContent");
                // The traced flag and the callback from secondArg are forwarded so page events
                // reach the caller.
                traceableWebView.setWebViewClient(new ArticleWebClient(traceableWebView, this.traced, null, function1, null, null, null, 500));
                // Tap detection is opt-in; without it no touch listener is attached and the
                // WebView handles touches on its own.
                if (embeddedHtmlData.detectTaps) {
                    TouchHandler touchHandler = new TouchHandler(new GestureDetector(traceableWebView.getContext(), new TapGestureListener(traceableWebView, new SwitchLambda0(booleanState, 0))), 0);
                    traceableWebView.setOnTouchListener(touchHandler);
                }
                return traceableWebView;
            case 1:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.firstArg;
                net.sydalor.android.p4.e painter = (net.sydalor.android.p4.e) this.secondArg;
                net.sydalor.android.p4.k size = (net.sydalor.android.p4.k) this.thirdArg;
                updateToolbarVisibility updatetoolbarvisibility = (updateToolbarVisibility) obj;
                // Underlying content is drawn first so the painter is layered on top of it.
                updatetoolbarvisibility.drawContent();
                DrawingScope scope = updatetoolbarvisibility.drawingScope;
                // The overlay is only drawn when the supplied predicate returns true at draw time,
                // so it can change without rebuilding this object.
                if (((Boolean) function0.invoke()).booleanValue()) {
                    // Here traced mirrors the drawing horizontally around the scope center.
                    if (this.traced) {
                        long center = scope.getCenter();
                        LoadingPanel loadingPanel = scope.loadingPanel;
                        long savedSize = loadingPanel.getSize();
                        // Canvas state is saved before the scale so the flip applies only to this
                        // painter.
                        loadingPanel.getCanvas().save();
                        try {
                            ((LogTree) loadingPanel.transform).scale(-1.0f, 1.0f, center);
                            scope.draw(painter, size);
                        } finally {
                            // Runs in finally so the canvas and size are restored even if drawing
                            // throws; otherwise later draws would stay mirrored.
                            com.lansano.otpublishers.headless.Internal.Helper.a.A(loadingPanel, savedSize);
                        }
                    } else {
                        scope.draw(painter, size);
                    }
                }
                return Unit.INSTANCE;
            default:
                List list = (List) this.firstArg;
                Function1 function12 = (Function1) this.secondArg;
                BooleanState booleanState2 = (BooleanState) this.thirdArg;
                k function12 = (k) this.secondArg;
                MutableState booleanState2 = (MutableState) this.thirdArg;
                g lazyListScope = (g) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                // Item count is read once when the row is built; the list must not change size
                // while the row uses this count.
                int size2 = list.size();
                CarouselItemContent itemContent = new CarouselItemContent(list, this.traced, function12, booleanState2);
                // The numeric argument is an opaque key passed through unchanged; changing it may
                // affect how the item content is identified across recompositions.
                ComposableLambdaImpl carouselAccessibility = new ComposableLambdaImpl(-325090774, itemContent, true);
                lazyListScope.e(size2, null, p.b, carouselAccessibility);
                return Unit.INSTANCE;
        }
    }
}
