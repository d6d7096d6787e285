/*
 * Adapts one stored object to eleven callback interfaces, so one class can serve as an RxJava
 * Function or Consumer, an SDK listener, a view listener or a vendor-list listener. Both fields
 * are final and set once by the constructor, so an instance stays bound to one target and one id.
 * Apart from onScroll and onItemClick, each method only casts the target and hands the call on,
 * adding a null check on the argument only in apply. A target of the wrong type is not caught when
 * the instance is built; it fails with a ClassCastException when the callback first runs.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.r0;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.cache.POBPublisherConfigLoader;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayData;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.models.POBPublisherConfig;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService;
import com.pubmatic.sdk.common.utility.POBTimeoutHandler;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.pubmatic.sdk.openwrap.core.interstitial.POBInterstitialRenderer;
import com.pubmatic.sdk.video.player.POBMuteButton;
import com.pubmatic.sdk.video.player.POBVideoPlayerController;
import com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer;
import com.pubmatic.sdk.webrendering.mraid.s;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.j;
import io.reactivex.q;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import net.sydalor.android.callback.SuccessListener;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.coroutines.ActionFunction;
import net.sydalor.android.coroutines.PairMatcher;
import net.sydalor.android.coroutines.ScriptInitializer;
import net.sydalor.android.coroutines.ScriptStep;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.dispatch.DispatchLambda;
import net.sydalor.android.dispatch.SuccessLambda;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.model.Observer;
import kotlin.Pair;
import net.sydalor.android.stream.StreamResult;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.view.WindowInsetsCompat;
import net.sydalor.android.view.WindowInsetsListener;
import net.sydalor.android.widget.ScrollListener;

// Forwards each callback to the target object; callbackId selects the target type where several share a method.
public final class e implements OTVendorUtils.ItemListener, ScrollListener, POBPublisherConfigLoader.PublisherConfigLoadCallback, POBTimeoutHandler.POBTimeoutHandlerListener, POBNetworkHandler.POBNetworkResultListener, WindowInsetsListener, POBMraidRenderer.POBCTAOverlayDataListener, POBMuteButton.MuteStateChangeListener, SuccessListener, Function, Consumer {
    /**
     * Read only by apply, accept and onCTAOverlayDataReceived to choose the cast and call; every
     * other callback ignores it, and ids with no matching case fall to that method's default
     * branch.
     */
    public final int callbackId;
    /**
     * Its runtime type must suit whichever callback is invoked, because each method casts it
     * without checking.
     */
    public final Object target;

    /**
     * Neither argument is validated here, so a mismatched id and object surface only when a
     * callback runs.
     */
    public e(Object obj, int i) {
        this.callbackId = i;
        this.target = obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Passes the stored view together with the received view and insets to POBUtils.b and
        // returns what that call returns.
        return POBUtils.b((View) this.target, view, insets);
    }

    /**
     * The argument is forwarded unchanged, with no null check and regardless of callbackId.
     */
    @Override
    public void onSuccess(Object obj) {
        ((SuccessLambda) this.target).invoke(obj);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Each case throws a NullPointerException through checkNotNullParameter when obj is null,
        // then invokes the target and casts the result. Ids 10, 12, 15 and 16 use ScriptStep; 14,
        // 17 and 18 use ResultMapper; 19 uses PairMatcher; 21 uses DispatchLambda; 22 uses
        // SwitchLambda; 23 uses s; 24, 25, 26 and every other id use ActionFunction. For example,
        // id 18 treats the target as a ResultMapper and returns its result as a List. An id with
        // no case, such as 11, is handled as an ActionFunction whose result is cast to
        // io.reactivex.d.
        switch (this.callbackId) {
            case 10: {
                ScriptStep function = (ScriptStep) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (String) function.invoke(obj);
            }
            case 12: {
                ScriptStep function = (ScriptStep) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (j) function.invoke(obj);
            }
            case 14: {
                ResultMapper function = (ResultMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Long) function.invoke(obj);
            }
            case 15: {
                ScriptStep function = (ScriptStep) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (q) function.invoke(obj);
            }
            case 16: {
                ScriptStep function = (ScriptStep) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (j) function.invoke(obj);
            }
            case 17: {
                ResultMapper function = (ResultMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (String) function.invoke(obj);
            }
            case 18: {
                ResultMapper function = (ResultMapper) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) function.invoke(obj);
            }
            case 19: {
                PairMatcher function = (PairMatcher) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Pair) function.invoke(obj);
            }
            case 21: {
                DispatchLambda function = (DispatchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            }
            case 22: {
                SwitchLambda function = (SwitchLambda) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (StreamResult) function.invoke(obj);
            }
            case 23: {
                s function = (s) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Observer) function.invoke(obj);
            }
            case 24: {
                ActionFunction function = (ActionFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) function.invoke(obj);
            }
            case 25: {
                ActionFunction function = (ActionFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            }
            case 26: {
                ActionFunction function = (ActionFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) function.invoke(obj);
            }
            default: {
                ActionFunction function = (ActionFunction) this.target;
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (io.reactivex.d) function.invoke(obj);
            }
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Ids 11 and 13 invoke the target as a ScriptStep, 20 as a ScriptInitializer, and 27 and
        // any other id as an ActionFunction. Unlike apply there is no null check on obj, and any
        // value invoke returns is dropped.
        switch (this.callbackId) {
            case 11:
                ((ScriptStep) this.target).invoke(obj);
                return;
            case 13:
                ((ScriptStep) this.target).invoke(obj);
                return;
            case 20:
                ((ScriptInitializer) this.target).invoke(obj);
                return;
            case 27:
                ((ActionFunction) this.target).invoke(obj);
                return;
            default:
                ((ActionFunction) this.target).invoke(obj);
                return;
        }
    }

    @Override // com.pubmatic.sdk.common.network.POBNetworkHandler.POBNetworkResultListener
    public void onResult(POBNetworkResult result) {
        // Ignores callbackId; the target must be the POBDeviceIpUpdaterService that receives the
        // result.
        POBDeviceIpUpdaterService.b((POBDeviceIpUpdaterService) this.target, result);
    }

    @Override // com.pubmatic.sdk.webrendering.mraid.POBMraidRenderer.POBCTAOverlayDataListener
    public void onCTAOverlayDataReceived(POBCTAOverlayData pOBCTAOverlayData) {
        // Id 6 sends the data to the target as a POBInterstitialRenderer; every other id,
        // including 0, treats the target as a POBMraidRenderer.
        switch (this.callbackId) {
            case 6:
                POBInterstitialRenderer.b((POBInterstitialRenderer) this.target, pOBCTAOverlayData);
                return;
            default:
                POBMraidRenderer.c((POBMraidRenderer) this.target, pOBCTAOverlayData);
                return;
        }
    }

    @Override // com.pubmatic.sdk.common.utility.POBTimeoutHandler.POBTimeoutHandlerListener
    public void onTimeout() {
        // The timeout carries no data, so only the target is passed on to POBCTAOverlayHandler.c.
        POBCTAOverlayHandler.c((POBCTAOverlayHandler) this.target);
    }

    @Override
    public void onScroll(NestedScrollView nestedScrollView) {
        r0 fragment = (r0) this.target;
        // The fragment's d1 list is read before any check; its entries must be Views, since the
        // entry after d0 is cast to View.
        ArrayList viewList = fragment.d1;
        // Child bottom minus the visible bottom edge (scrollY plus height) is the distance still
        // scrollable. For example, child bottom 1200, scrollY 700 and height 500 give 0, so the
        // end is reached; scrollY 600 gives 100 and takes the later branch instead.
        if (nestedScrollView.getChildAt(0).getBottom() - (nestedScrollView.getScrollY() + nestedScrollView.getHeight()) == 0) {
            View view = fragment.d0;
            if (view != null) {
                // At the end, the focus chain changes only while d0 has focus; a null or unfocused
                // d0 returns with nothing changed.
                if (!view.hasFocus()) {
                    return;
                }
                TextView textView = fragment.d0;
                Intrinsics.checkNotNull(textView);
                int indexOf = viewList.indexOf(textView);
                // indexOf gives -1 when d0 is not listed, and the last index has no successor.
                // With three views, index 1 links to index 2, while index 2 or -1 does nothing.
                if (indexOf >= 0 && indexOf < viewList.size() - 1) {
                    Object obj = viewList.get(indexOf + 1);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    View view2 = (View) obj;
                    View view3 = fragment.d0;
                    if (view3 != null) {
                        // Pressing down on d0 then moves focus to the next view in d1.
                        view3.setNextFocusDownId(view2.getId());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        View view4 = fragment.l1;
        // Before the end is reached, the override applies only when l1 is a TextView and m1 is
        // false.
        if ((view4 instanceof TextView) && !fragment.m1) {
            // When l1 is either description text, down from d0 is pointed at tv_category_desc; any
            // other l1 leaves d0's focus chain as it was.
            if (view4.getId() == R.id.tv_category_desc || ((view4 = fragment.l1) != null && view4.getId() == R.id.ot_iab_legal_desc_tv)) {
                View view5 = fragment.d0;
                if (view5 == null) {
                    return;
                }
                view5.setNextFocusDownId(R.id.tv_category_desc);
            }
        }
    }

    @Override // com.pubmatic.sdk.video.player.POBMuteButton.MuteStateChangeListener
    public void onMuteStateChange(boolean z) {
        // The new mute state goes straight to POBVideoPlayerController.a along with the target,
        // and callbackId is ignored.
        POBVideoPlayerController.a((POBVideoPlayerController) this.target, z);
    }

    @Override // com.pubmatic.sdk.common.cache.POBPublisherConfigLoader.PublisherConfigLoadCallback
    public void onPublisherConfigLoaded(POBPublisherConfig pOBPublisherConfig) {
        // The loaded config is handed, together with the target, to POBCacheManager.f.
        POBCacheManager.f((POBCacheManager) this.target, pOBPublisherConfig);
    }

    @Override // com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils.ItemListener
    public void onItemClick(String vendorMode, boolean isConsentGiven) {
        f vendorListViewModel = (f) this.target;
        Intrinsics.checkNotNullParameter(vendorMode, "vendorMode");
        // A click counts only when vendorMode equals the current selectedFilter, compared
        // case-sensitively. isConsentGiven then goes into vendorsFilterEnabled, the same field
        // updateVendorFilter sets from its Deny scan. A null vendorMode throws before the
        // comparison.
        if (ActivityHelper.requireValue(vendorListViewModel.selectedFilter).equals(vendorMode)) {
            vendorListViewModel.vendorsFilterEnabled.l(isConsentGiven);
        }
    }
}
