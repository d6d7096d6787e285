/*
 * Routes a view click to one of many unrelated actions, picked by the integer type fixed at
 * construction, and casts receiver and argument to whatever that action needs. The actions span
 * consent screens, player track toggling, ad-choices links and tooltips, bookmarking, poll rows
 * and resetting recent searches. The consent-screen actions cover a Snackbar flag, detail dialogs,
 * single-choice rows, vendor callbacks and bulk SDK and vendor consent switches. The listener
 * keeps no state of its own; every effect lands on the receiver, the argument or objects reached
 * through them. Each type must be paired with matching receiver and argument classes, because a
 * mismatch only fails as a ClassCastException on click.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.bindable.nativo.SponsoredContentActivity;
import com.torvalix.app.ui.explore.ExploreFragment;
import com.torvalix.app.ui.explore.RecentSearchManager;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.k;
import com.lansano.otpublishers.headless.UI.UIProperty.m;
import com.lansano.otpublishers.headless.UI.adapter.c0;
import com.lansano.otpublishers.headless.UI.adapter.d0;
import com.lansano.otpublishers.headless.UI.adapter.f0;
import com.lansano.otpublishers.headless.UI.adapter.i;
import com.lansano.otpublishers.headless.UI.adapter.l0;
import com.lansano.otpublishers.headless.UI.adapter.n0;
import com.lansano.otpublishers.headless.UI.fragment.u;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.coroutines.e0;
import kotlin.jvm.internal.Ref.ObjectRef;
import net.sydalor.android.jwpcontrols.x;
import kotlin.Result.Failure;
import kotlin.Unit;
import net.sydalor.android.listitems.g1;
import net.sydalor.android.listitems.y;
import com.google.android.material.snackbar.Snackbar;
import kotlin.text.StringsKt;
import net.sydalor.android.article4.r;
import net.sydalor.android.article4.v;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.viewbinding.e2;
import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.injectable.NtvInjectable;
import net.sydalor.sdk.injectable.NtvNativeAdInjectable;
import net.sydalor.sdk.injectable.NtvVideoAdInjectable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click listener that runs one of several click actions, chosen by {@code type},
 * on the given receiver and argument.
 */
public final class SyncNotifActionClickListener implements View.OnClickListener {
    /**
     * type only selects the branch in onClick; receiver and argument are held as Object and are
     * not read before a click.
     */
    public final int type;
    public final Object receiver;
    public final Object argument;

    public SyncNotifActionClickListener(int i, Object receiver, Object argument) {
        this.type = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        // A type value with no matching case falls out of the switch, so that click has no effect.
        switch (this.type) {
            // Cases 0 and 1 run the same steps: call a(3) on the Snackbar argument, then set the
            // receiver's b_3 flag. The flag only ever moves from false to true here, so repeat
            // clicks leave it true.
            case 0:
                d dialog = (d) receiver;
                ((Snackbar) argument).a(3);
                if (!dialog.b_3) {
                    dialog.b_3 = true;
                    return;
                }
                return;
            case 1:
                d dialog2 = (d) receiver;
                ((Snackbar) argument).a(3);
                if (!dialog2.b_3) {
                    dialog2.b_3 = true;
                    return;
                }
                return;
            case 2:
                // The adapter's m is cast to FragmentActivity without a check below, so it must be
                // one or the click throws.
                i adapter = (i) receiver;
                JSONObject vlID = (JSONObject) argument;
                OTConfiguration oTConfiguration = adapter.e;
                // A new details fragment is built on every click, carrying the adapter's
                // configuration, the clicked JSON object and the adapter's Failure value.
                u detailsFragment = new u();
                Bundle bundle = new Bundle();
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                detailsFragment.Z(bundle);
                detailsFragment.B0 = oTConfiguration;
                detailsFragment.F0 = vlID;
                detailsFragment.w0 = adapter.l;
                // The fragment is shown only while v() returns false; otherwise the click builds
                // it and drops it.
                if (!detailsFragment.v()) {
                    FragmentManager supportFragmentManager = ((FragmentActivity) adapter.m).getSupportFragmentManager();
                    net.sydalor.android.w8.a transaction = new net.sydalor.android.w8.a(supportFragmentManager);
                    transaction.j(detailsFragment);
                    detailsFragment.o0(transaction, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    return;
                }
                return;
            case 3:
                // Keeps a single checked button across rows: h remembers the last one checked, so
                // a click unchecks it, checks this holder's b and stores b as the new h. On the
                // first click h is null and only the new button is checked. Clicking the row that
                // is already selected unchecks and rechecks the same button.
                d0 selectionAdapter = (d0) receiver;
                c0 holder = (c0) argument;
                CompoundButton compoundButton = selectionAdapter.h;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }
                holder.b.setChecked(true);
                selectionAdapter.h = holder.b;
                return;
            case 4:
                f0 vendorAdapter = (f0) receiver;
                k vendor = (k) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vendorAdapter, "this$0");
                // Hands only the vendor's a value to the adapter'StringsKt callback; the adapter decides
                // what to do with it.
                vendorAdapter.e.invoke(vendor.a);
                return;
            // Same flow as case 4, except that l0 keeps its callback in field f; case 6 repeats it
            // for n0 with field e.
            case 5:
                l0 vendorAdapter2 = (l0) receiver;
                k vendor2 = (k) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vendorAdapter2, "this$0");
                vendorAdapter2.f.invoke(vendor2.a);
                return;
            case 6:
                n0 vendorAdapter3 = (n0) receiver;
                k vendor3 = (k) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vendorAdapter3, "this$0");
                vendorAdapter3.e.invoke(vendor3.a);
                return;
            case 7:
                com.lansano.otpublishers.headless.UI.fragment.b bannerFragment = (com.lansano.otpublishers.headless.UI.fragment.b) receiver;
                m otBannerUIProperty = (m) argument;
                com.lansano.otpublishers.headless.Internal.Helper.f bannerCompanion = com.lansano.otpublishers.headless.UI.fragment.b.C0;
                // Both not-null checks run before any work, so a null fragment or banner property
                // ends the click with an exception.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otBannerUIProperty, "$otBannerUIProperty");
                // The banner property's Failure.e value is cast to String before it is passed on, so it
                // must hold a String or be null.
                com.lansano.otpublishers.headless.Internal.a.f(bannerFragment.W(), (String) otBannerUIProperty.l.e);
                return;
            case 8:
                com.lansano.otpublishers.headless.UI.fragment.d0 sdkListFragment = (com.lansano.otpublishers.headless.UI.fragment.d0) receiver;
                // The switch state is read once, before the collections are rebuilt, and that one
                // value is applied to every SDK id gathered below.
                boolean isChecked = ((com.lansano.otpublishers.headless.databinding.g) argument).g.isChecked();
                com.lansano.otpublishers.headless.UI.viewmodel.d sdkListViewModel = (com.lansano.otpublishers.headless.UI.viewmodel.d) sdkListFragment.r0.getValue();
                // Both collections are cleared and refilled from M(r) on each click, so they hold
                // only ids from the current list.
                ArrayList sdkIds = sdkListViewModel.n;
                sdkIds.clear();
                LinkedHashMap sdkIdsByGroup = sdkListViewModel.o;
                sdkIdsByGroup.clear();
                for (com.lansano.otpublishers.headless.UI.DataModels.f sdkItem : (Iterable<com.lansano.otpublishers.headless.UI.DataModels.f>) net.sydalor.android.zw.h.M(sdkListViewModel.r)) {
                    sdkIds.add(sdkItem.a);
                    String groupId = sdkListViewModel.l.s(sdkItem.a);
                    if (groupId != null) {
                        // Each group key maps to the sdkIds list itself. Every group therefore
                        // shares that one list, and later additions show up under all of them.
                        sdkIdsByGroup.put(groupId, sdkIds);
                    }
                }
                // With a null SDK the consent update is skipped, but f() still runs. For example,
                // items with ids A and B and the switch on send ["A","B"] with true.
                OTPublishersHeadlessSDK sdk = sdkListViewModel.d_3;
                if (sdk != null) {
                    JSONArray sdkIdArray = new JSONArray();
                    for (String sdkId : (ArrayList<String>) sdkIds) {
                        sdkIdArray.put(sdkId);
                    }
                    sdk.updateAllSDKConsentStatus(sdkIdArray, isChecked);
                }
                sdkListViewModel.f();
                return;
            case 9:
                com.lansano.otpublishers.headless.UI.fragment.n0 vendorListFragment = (com.lansano.otpublishers.headless.UI.fragment.n0) receiver;
                com.lansano.otpublishers.headless.databinding.h vendorListBinding = (com.lansano.otpublishers.headless.databinding.h) argument;
                net.sydalor.android.a70.f vendorListCompanion = com.lansano.otpublishers.headless.UI.fragment.n0.F0;
                // The binding's j view must be a SwitchCompat; its checked state becomes the
                // consent value sent for the vendors.
                boolean isChecked2 = ((SwitchCompat) vendorListBinding.j).isChecked();
                com.lansano.otpublishers.headless.UI.viewmodel.f vendorListViewModel = (com.lansano.otpublishers.headless.UI.viewmodel.f) vendorListFragment.r0.getValue();
                OTPublishersHeadlessSDK vendorSdk = vendorListViewModel.f;
                if (vendorSdk != null) {
                    // Because of the cast, M(j) must yield a String or null. i() runs whether or
                    // not the SDK is set.
                    vendorSdk.updateAllVendorsConsentLocal((String) net.sydalor.android.zw.h.M(vendorListViewModel.j), isChecked2);
                }
                vendorListViewModel.i();
                return;
            case 10:
                com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f detailsAdapter = (com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.f) receiver;
                JSONObject vlID2 = (JSONObject) argument;
                // b(...) builds the fragment from the adapter's g_2 and h values plus the clicked
                // JSON object. The SDK is attached only after a not-null check, so a null i ends
                // the click with an exception.
                com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.f illustrationFragment = net.sydalor.android.bl0.b.b(detailsAdapter.g_2, vlID2, detailsAdapter.h);
                OTPublishersHeadlessSDK otPublishersHeadlessSDK = detailsAdapter.i;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otPublishersHeadlessSDK, "otPublishersHeadlessSDK");
                illustrationFragment.w0 = otPublishersHeadlessSDK;
                if (!illustrationFragment.v()) {
                    Context adapterContext = detailsAdapter.f;
                    // A context that is not a FragmentActivity leaves the fragment unshown without
                    // error, unlike case 2, whose unchecked cast would throw.
                    FragmentActivity fragmentActivity = adapterContext instanceof FragmentActivity ? (FragmentActivity) adapterContext : null;
                    if (fragmentActivity != null) {
                        FragmentManager supportFragmentManager2 = fragmentActivity.getSupportFragmentManager();
                        net.sydalor.android.w8.a transaction2 = new net.sydalor.android.w8.a(supportFragmentManager2);
                        transaction2.j(illustrationFragment);
                        illustrationFragment.o0(transaction2, "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                        return;
                    }
                    return;
                }
                return;
            case 11:
                x controls = (x) receiver;
                com.jwplayer.pub.view.StandInPlayer player = (com.jwplayer.pub.view.StandInPlayer) argument;
                // Each read of player state runs inside a try block, and y(e) turns a throwing
                // read into a value, so the exception does not escape the click handler.
                net.sydalor.android.yb0.c playerState = player.e_3;
                Object tracks;
                try {
                    tracks = playerState.m;
                } catch (Throwable e) {
                    tracks = net.sydalor.android.lx.d.y(e);
                }
                // A failed read shows up as an Failure instance and is treated as having no tracks, so
                // the click does nothing.
                List castTracks = (List) (tracks instanceof Failure ? null : tracks);
                List trackList = castTracks instanceof List ? castTracks : null;
                // The toggle happens only when there is at least one track; a null list or a
                // failed read counts as empty.
                if (!(trackList == null ? CollectionsKt.emptyList() : trackList).isEmpty()) {
                    Object currentTrack;
                    try {
                        currentTrack = playerState.l;
                    } catch (Throwable e) {
                        currentTrack = net.sydalor.android.lx.d.y(e);
                    }
                    // Switches to track 1 when track 0 is current, otherwise back to track 0.
                    int nextTrack = ((Number) (currentTrack instanceof Failure ? Integer.valueOf(0) : currentTrack)).intValue() != 0 ? 0 : 1;
                    // Worked values: current 0 gives 1, current 2 gives 0, and a failed read is
                    // taken as 0, which gives 1.
                    Object result = Unit.INSTANCE;
                    try {
                        player.K.a(nextTrack);
                    } catch (Throwable e) {
                        result = net.sydalor.android.lx.d.y(e);
                    }
                    // A throw from K.a(nextTrack) is captured in result. When lq0.m.a(result) is
                    // non-null, the tag CustomJwp goes to LogTree before o() is called, and
                    // x(player) still runs afterwards.
                    if (net.sydalor.android.lq0.m.a(result) != null) {
                        net.sydalor.android.logging.LogTree.a.I("CustomJwp");
                        net.sydalor.android.logging.LogTree.o();
                    }
                    controls.x(player);
                }
                return;
            case 12:
                NtvAdData adData = (NtvAdData) receiver;
                NtvInjectable nativeInjectable = (NtvNativeAdInjectable) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nativeInjectable, "$nativeInjectable");
                // The ad-choices URL is opened with a plain ACTION_VIEW intent from the injectable
                // view's context; a null context skips the launch.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(adData.getAdChoicesUrl$nativo_sdk_release()));
                Context injectableContext = nativeInjectable.getView().getContext();
                if (injectableContext != null) {
                    injectableContext.startActivity(intent);
                }
                return;
            case 13:
                NtvAdData adData2 = (NtvAdData) receiver;
                NtvInjectable videoInjectable = (NtvVideoAdInjectable) argument;
                // Same launch as case 12 for a video ad view, with startActivity called straight
                // on that view's context.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoInjectable, "$videoInjectable");
                Intent intent2 = new Intent("android.intent.action.VIEW",
                        Uri.parse(adData2.getAdChoicesUrl$nativo_sdk_release()));
                videoInjectable.getView().getContext().startActivity(intent2);
                return;
            case 14:
                net.sydalor.android.fs.b videoFragment = (net.sydalor.android.fs.b) receiver;
                net.sydalor.android.vq.i videoBinding = (net.sydalor.android.vq.i) argument;
                // Because of the cast, b0 must be a StandInPlayer when set. d() runs only when it
                // is set, while the binding's d view is hidden in both cases.
                com.jwplayer.pub.api.JWPlayer playerController = videoFragment.b0;
                if (playerController != null) {
                    ((com.jwplayer.pub.view.StandInPlayer) playerController).d();
                }
                net.sydalor.android.views.ViewFinder.hide(videoBinding.d);
                return;
            case 16:
                SponsoredAdModel sponsoredAdModel = (SponsoredAdModel) receiver;
                y adItem = (y) argument;
                // A null tooltip makes the click do nothing. Otherwise the clicked view, asserted
                // non-null, is passed to t0 together with the item's b_3 value and the tooltip
                // text.
                String toolTip = sponsoredAdModel.getToolTip();
                if (toolTip != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    net.sydalor.android.zw.h.t0(adItem.b_3, view, toolTip);
                    return;
                }
                return;
            case 17:
                ((g1) ((v) receiver).e).onAdClicked((String) argument);
                return;
            case 18:
                SponsoredAdModel sponsoredAdModel2 = (SponsoredAdModel) receiver;
                v rowItem = (v) argument;
                // Same as case 16, except that the first argument to t0 is the row item's c_3,
                // cast to Context.
                String toolTip2 = sponsoredAdModel2.getToolTip();
                if (toolTip2 != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                    net.sydalor.android.zw.h.t0((Context) rowItem.c_3, view, toolTip2);
                    return;
                }
                return;
            case 19:
                SectionsDetailFragment sectionsFragment = (SectionsDetailFragment) receiver;
                String pageId = (String) argument;
                FeaturePromoteTarget bookmarkTarget = FeaturePromoteTarget.NavBookmark;
                net.sydalor.android.vq.n0 sectionsBinding = sectionsFragment.binding;
                // binding is asserted non-null, so this click is valid only while the fragment's
                // binding is set.
                kotlin.jvm.internal.Intrinsics.checkNotNull(sectionsBinding);
                // The feature-promote handling for the NavBookmark target runs on the binding's e
                // view before the bookmark toggle.
                sectionsFragment.onFeaturePromoteClicked(bookmarkTarget, sectionsBinding.e);
                // The canonical link comes from a shared source, not from this fragment'StringsKt page;
                // the clicked pageId is passed as the PAGE id.
                sectionsFragment.toggleBookmark(net.sydalor.android.gb0.a.B().getCanonicalLink(), pageId, GraphqlQueryType.PAGE);
                return;
            case 24:
                // Delegates to the activity's static handler with the link String and the clicked
                // view.
                SponsoredContentActivity.onLinkClick((SponsoredContentActivity) receiver, (String) argument, view);
                return;
            case 25:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay) receiver;
                com.jwplayer.pub.view.StandInPlayer overlayPlayer = (com.jwplayer.pub.view.StandInPlayer) argument;
                net.sydalor.android.yb0.c overlayPlayerState = overlayPlayer.e_3;
                int overlayStateFlags = FullScreenVerticalVideoJwpOverlay.stateFlags;
                Object overlayTracks;
                try {
                    overlayTracks = overlayPlayerState.m;
                } catch (Throwable e) {
                    overlayTracks = net.sydalor.android.lx.d.y(e);
                }
                if (overlayTracks instanceof Failure) {
                    overlayTracks = null;
                }
                List overlayTrackList = overlayTracks instanceof List ? (List) overlayTracks : null;
                // Same track toggle as case 11, with its own log tag, finishing in
                // updateCaptionsButton instead of x(player).
                if (!(overlayTrackList == null ? CollectionsKt.emptyList() : overlayTrackList).isEmpty()) {
                    Object overlayCurrentTrack;
                    try {
                        overlayCurrentTrack = overlayPlayerState.l;
                    } catch (Throwable e) {
                        overlayCurrentTrack = net.sydalor.android.lx.d.y(e);
                    }
                    // Switches to track 1 when track 0 is current, otherwise back to track 0.
                    int overlayNextTrack = ((Number) (overlayCurrentTrack instanceof Failure ? Integer.valueOf(0) : overlayCurrentTrack)).intValue() != 0 ? 0 : 1;
                    Object overlayResult = Unit.INSTANCE;
                    try {
                        overlayPlayer.K.a(overlayNextTrack);
                    } catch (Throwable e) {
                        overlayResult = net.sydalor.android.lx.d.y(e);
                    }
                    if (net.sydalor.android.lq0.m.a(overlayResult) != null) {
                        net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                        net.sydalor.android.logging.LogTree.o();
                    }
                    overlay.updateCaptionsButton(overlayPlayer);
                }
                return;
            case 26:
                r pollItem = (r) receiver;
                PollModuleRow this_with2 = (PollModuleRow) argument;
                e0 onRowClick = (e0) pollItem.d;
                // title comes from the item's c_3, which must be KitchenSinkData. Null typeId and
                // teamPageUrl become empty strings before the new object is built.
                String title = ((KitchenSinkData) pollItem.c_3).getTitle();
                String typeId = this_with2.getTypeId();
                if (typeId == null) {
                    typeId = "";
                }
                String teamPageUrl = this_with2.getTeamPageUrl();
                if (teamPageUrl == null) {
                    teamPageUrl = "";
                }
                // Only title, teamPageUrl and typeId come from the clicked data; every other
                // argument is a fixed literal. The new object goes to the item's d callback, which
                // must be an e0.
                onRowClick.invoke(new KitchenSinkData(null, null, null, title, null, false, false, false, false, null,
                        false, false, false, null, null, null, false, null, null, teamPageUrl, null, null, typeId, null, null,
                        false, false, 0L, 0, null, null, null, null, null, false, null, null, null, null, false,
                        null, null, null, false, null, null, null, null, null, null, null, null, null, null, false,
                        null, false, null, null, null, null, null, null, null, null, null, null, null, null,
                        -4718601, -1, 31, null));
                return;
            case 27:
                ObjectRef recentSearchesRef = (ObjectRef) receiver;
                ExploreFragment exploreFragment = (ExploreFragment) argument;
                // A new manager replaces whatever the shared ref held. It is then written under
                // recent_searches, so the stored value and the ref point at the same manager.
                RecentSearchManager recentSearchManager = new RecentSearchManager();
                recentSearchesRef.element = recentSearchManager;
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(Paper.book().write("recent_searches", recentSearchManager));
                } catch (Exception e) {
                    net.sydalor.android.logging.LogTree.a.I("RecentSearchBook");
                    net.sydalor.android.logging.LogTree.o();
                }
                exploreFragment.showRecentSearches();
                return;
        }
    }
}
