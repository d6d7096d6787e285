/*
 * Serves many unrelated roles, chosen by the kind code and by the object stored in target:
 * Retrofit callbacks, RxJava function and action bodies, bottom-navigation reselection, big-endian
 * byte reading from a ByteBuffer, consent vendor filtering, analytics session starts and
 * preference storage. Each constructor fixes kind and target, and each method casts target to the
 * type its own role needs. A method called on an instance built for another role therefore fails
 * at that cast. Only onFailure and onResponse branch on kind; every other method relies on target
 * alone. One shared instance, built from a Context with kind 0, is reachable through getInstance.
 */
package net.sydalor.android.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.screen.CurrentScreen;
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook;
import com.torvalix.app.ui.topstories.TopStoriesFragment;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.notifications.notifications.AllNotificationsResponse;

import io.paperdb.Paper;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.ArraysKt;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.analytics2.i1;
import net.sydalor.android.analytics2.j2;
import net.sydalor.android.analytics2.l3;
import net.sydalor.android.analytics2.p0;
import net.sydalor.android.analytics2.t;
import net.sydalor.android.analytics2.w;
import net.sydalor.android.analytics2.y0;
import net.sydalor.android.analytics2.z;
import net.sydalor.android.viewbinding.FragmentPageBinding;
import net.sydalor.android.comments3.s;
import net.sydalor.android.ew.q;
import net.sydalor.android.core.a;
import net.sydalor.android.hs0.m;
import net.sydalor.android.hs0.n;
import net.sydalor.android.mainactivity.MainNavigationListener;
import net.sydalor.android.mainactivity.ActivityActionRunnable;
import net.sydalor.android.navigation.NavigationActions;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.w1.a0;
import androidx.navigation.NavController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskHandler implements Callback, Function, Action, net.sydalor.android.go0.b, net.sydalor.android.p1.i, ContentProgressProvider, net.sydalor.android.hw.k, m {
    /**
     * Role code set once by a constructor; onFailure and onResponse pick their branch from it, and
     * the Context and int constructors use it to choose what to build into target.
     */
    public final int kind;
    /**
     * Role-specific object that every non-static method casts to its expected type, such as a
     * Parcel, ByteBuffer, SharedPreferences, a navigation bar or a session manager; it is null
     * after the int-and-boolean constructor.
     */
    public Object target;
    /**
     * Lazily created shared instance, written only inside the class-locked block of getInstance.
     */
    public static TaskHandler instance;

    /**
     * Sets only kind; the boolean is not read, and target stays null until something assigns it.
     */
    public TaskHandler(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Records each non-IAB group into the caller's map as groupId to type, then returns a bundle
     * that flags the list as filtered and carries the map's text form. The map is mutated in
     * place, and a repeated groupId overwrites the earlier type. If any required key is missing,
     * getBoolean or getString throws, the error is logged, and the returned bundle may lack both
     * entries while the map is partly filled.
     */
    public static Bundle buildFilteredVendorBundle(HashMap hashMap, JSONObject jSONObject) {
        Bundle bundle = new Bundle();
        // A missing groupId becomes an empty string rather than an exception.
        String optString = jSONObject.optString("groupId");
        String optString2 = jSONObject.optString("type", "");
        try {
            // The parent group is kept only when it is not an IAB purpose and ct0.d.n rejects its
            // generalVendorsIds array; a missing isIabPurpose or generalVendorsIds jumps to the
            // catch.
            if (!jSONObject.getBoolean("isIabPurpose") && !net.sydalor.android.ct0.d.n(jSONObject.getJSONArray("generalVendorsIds"))) {
                hashMap.put(optString, optString2);
            }
            // Children are checked only for isIabPurpose, with no vendor-ID test, so a non-IAB
            // child is added even when its parent was skipped.
            if (jSONObject.has("children")) {
                JSONArray jSONArray = jSONObject.getJSONArray("children");
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject child = jSONArray.getJSONObject(i);
                    if (!child.getBoolean("isIabPurpose")) {
                        hashMap.put(child.getString("groupId"), child.getString("type"));
                    }
                }
            }
            // Both bundle entries are written only after every group and child has been read
            // without error.
            bundle.putBoolean("IS_FILTERED_VENDOR_LIST", true);
            bundle.putString("PURPOSE_MAP", hashMap.toString());
        } catch (JSONException e) {
            com.lansano.otpublishers.headless.Internal.Helper.a.x("General vendor: error while setting filtered groups ", e, 6, "GeneralVendors");
        }
        return bundle;
    }

    /**
     * Keeps the vendors that are linked to at least one group key present in map. Example: with
     * map holding "C0002" and a vendor whose id list is [" C0002"], the trimmed id matches and the
     * vendor is copied into the result under its own name.
     */
    public static JSONObject filterVendors(Map map, JSONObject jSONObject) {
        if (jSONObject == null) {
            return new JSONObject();
        }
        // names() returns null for an object with no keys, so both a null input and an empty input
        // yield a new empty object.
        JSONArray names = jSONObject.names();
        if (names == null) {
            return new JSONObject();
        }
        // An empty map means no filtering, and the input object itself is returned, not a copy.
        if (map.isEmpty()) {
            return jSONObject;
        }
        JSONObject result = new JSONObject();
        for (int i = 0; i < names.length(); i++) {
            try {
                String string = names.getString(i);
                JSONObject vendor = jSONObject.getJSONObject(string);
                // The field holding group ids is chosen from the e20.d.c flag, so the same vendor
                // may match under one setting and not the other.
                String str = net.sydalor.android.e20.d.c ? "linkedGroupIds" : "CookiesCategoryIds";
                // Vendors that ct0.d.o flags, or that lack the chosen field, are left out of the
                // result.
                if (!net.sydalor.android.ct0.d.o(vendor) && vendor.has(str)) {
                    JSONArray jSONArray = vendor.getJSONArray(str);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        // Ids are trimmed before lookup, so padded entries still match the map
                        // keys; the inner loop stops at the first hit so a vendor is put at most
                        // once.
                        if (map.containsKey(jSONArray.getString(i2).trim())) {
                            result.put(string, vendor);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed vendor is logged and skipped, and the loop carries on with the
                // remaining names.
                net.sydalor.android.ia.i.f("General Vendor: error on filtering", e, 6, "GeneralVendors");
            }
        }
        OTLogger.d("GeneralVendors", 4, "General Vendor: filtered vendors:" + result);
        return result;
    }

    /**
     * The method lock and the inner block both lock TaskHandler.class, so nesting is reentrant and
     * the null check and assignment happen as one step.
     */
    public static synchronized TaskHandler getInstance(Context context) {
        TaskHandler taskHandler;
        synchronized (TaskHandler.class) {
            // The application context is used so the long-lived singleton does not hold on to the
            // caller's activity or service.
            Context applicationContext = context.getApplicationContext();
            taskHandler = instance;
            if (taskHandler == null) {
                // Kind 0 sends the Context constructor to its default branch, which wraps the
                // sign-in storage from a.a rather than the kind-28 preferences.
                taskHandler = new TaskHandler(applicationContext, 0);
                instance = taskHandler;
            }
        }
        return taskHandler;
    }

    /**
     * Provides no nested visitor for annotation arguments that name a class.
     */
    @Override
    public m D(net.sydalor.android.os0.b classId, net.sydalor.android.os0.f name) {
        return null;
    }

    /**
     * Returns an array visitor for three argument names: mode 0 for "data" and
     * "filePartClassNames", mode 1 for "strings", and null for any other name, which tells the
     * caller not to visit that array.
     */
    @Override
    public n J(net.sydalor.android.os0.f name) {
        String b = name.b();
        if ("data".equals(b) || "filePartClassNames".equals(b)) {
            return new net.sydalor.android.is0.c(this, 0);
        }
        if ("strings".equals(b)) {
            return new net.sydalor.android.is0.c(this, 1);
        }
        return null;
    }

    /**
     * Empty implementation; this callback needs no work here.
     */
    @Override
    public void k(net.sydalor.android.p1.k menu) {
    }

    @Override
    public void w(net.sydalor.android.os0.f name, net.sydalor.android.os0.b classId, net.sydalor.android.os0.f entryName) {
    }

    /**
     * Requires target to be a Parcel; writes one byte at its current position.
     */
    public void writeByte2(byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    /**
     * Requires target to be a Parcel; writes one float at its current position.
     */
    public void writeFloat2(float f) {
        ((Parcel) this.target).writeFloat(f);
    }

    @Override
    public void c() {
    }

    /**
     * Reports playback progress to the ad SDK from the player held in field c of the fa0.b target.
     */
    @Override // com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
    public VideoProgressUpdate getContentProgress() {
        net.sydalor.android.ec0.a player = (net.sydalor.android.ec0.a) ((net.sydalor.android.fa0.b) this.target).c;
        // A missing player or a non-positive d() gives VIDEO_TIME_NOT_READY; otherwise, per the
        // library constructor, e() is used as the current time and d() as the duration.
        return (player == null || player.d() <= 0) ? VideoProgressUpdate.VIDEO_TIME_NOT_READY : new VideoProgressUpdate(player.e(), player.d());
    }

    /**
     * Action body: hands io.reactivex.k.b to the Consumer held in target.
     */
    @Override
    public void run() throws Exception {
        ((Consumer) this.target).accept(io.reactivex.k.b);
    }

    // Reads an unsigned 16-bit value, high byte first.
    @Override
    public int e() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // The left u() is evaluated first, so it supplies the high byte. Example: bytes 0x12 then
        // 0x34 give 0x1200 | 0x34 = 4660. A buffer holding one byte throws on the second read.
        return (u() << 8) | u();
    }

    /**
     * Requires target to be the consent preferences wrapper; it never returns null.
     */
    public JSONObject loadSavedGeneralVendors() {
        // An absent key reads as an empty string.
        String string = ((com.lansano.otpublishers.headless.Internal.Preferences.d) this.target).l().getString("OT_GENERAL_VENDORS", "");
        // Parsing is attempted only when Internal.a.q rejects the stored string.
        if (!com.lansano.otpublishers.headless.Internal.a.q(string)) {
            try {
                return new JSONObject(string);
            } catch (JSONException e) {
                // Text that fails to parse is logged, and the method falls through to return an
                // empty object.
                net.sydalor.android.ia.i.f("Something went wrong while parsing savedGeneral Vendors: ", e, 3, "GeneralVendors");
            }
        }
        return new JSONObject();
    }

    /**
     * Stores the comment response on the dm0.l view held in target, then forwards it to the child
     * in M when one exists.
     */
    @Override
    public void a(CommentResponse commentResponse) {
        net.sydalor.android.dm0.l commentsView = (net.sydalor.android.dm0.l) this.target;
        // W is set before the child check, so the view keeps the latest response even when no
        // child exists yet.
        commentsView.W = commentResponse;
        s child = commentsView.M;
        if (child != null) {
            child.s0.c((net.sydalor.android.lm0.b) child.b0.k_2.d_3, commentResponse);
        }
    }

    /**
     * Handles a failed Retrofit call according to kind; none of the branches rethrows.
     */
    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            // Kind 2 only logs the error message at level 6.
            case 2:
                OTLogger.d("TV Vendor", 6, "IAB Vendor Disclosure API Failed :  " + throwable.getMessage());
                return;
            // Kind 4 null-checks both arguments first, which throws if either is null, then logs
            // the message.
            case 4:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(throwable, "t");
                com.lansano.otpublishers.headless.Internal.Helper.a.w("IAB Vendor Disclosure API Failed :  ", throwable.getMessage(), "TV Vendor");
                return;
            // Kind 15 reads the message but takes no further action.
            case 15:
                throwable.getLocalizedMessage();
                return;
            // Kind 21 completes the pending ne.i in the request's c field by calling c with null.
            case 21:
                net.sydalor.android.hg.b request = (net.sydalor.android.hg.b) this.target;
                throwable.getLocalizedMessage();
                ((net.sydalor.android.ne.i) request.c).c(null);
                return;
            case 22:
                // For kind 22 and the default branch, getClass on the owner throws
                // NullPointerException only when target is null; no other effect follows.
                t owner = (t) this.target;
                throwable.getLocalizedMessage();
                owner.getClass();
                return;
            default:
                w defaultOwner = (w) this.target;
                throwable.getLocalizedMessage();
                defaultOwner.getClass();
                return;
        }
    }

    /**
     * Handles a successful Retrofit call according to kind.
     */
    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            // Kind 2 processes the response on a new thread through Helper.c mode 1, so the
            // callback thread returns at once.
            case 2:
                OTLogger.d("TV Vendor", 4, "IAB Vendor Disclosure API Success");
                com.lansano.otpublishers.headless.Internal.Helper.c task = new com.lansano.otpublishers.headless.Internal.Helper.c(1, this, response);
                new Thread(task).start();
                return;
            // Kind 4 null-checks both arguments, then passes the response and the TV fragment in
            // target to Helper.c mode 2 on a new thread.
            case 4:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                OTLogger.d("TV Vendor", 4, "IAB Vendor Disclosure API Success");
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t) this.target;
                com.lansano.otpublishers.headless.Internal.Helper.c task2 = new com.lansano.otpublishers.headless.Internal.Helper.c(2, response, fragment);
                new Thread(task2).start();
                return;
            // Kind 15 counts notification entries and pushes the total to U.m0 on the comments
            // view.
            case 15:
                net.sydalor.android.dm0.h handler = (net.sydalor.android.dm0.h) this.target;
                AllNotificationsResponse allNotificationsResponse = (AllNotificationsResponse) response.body();
                net.sydalor.android.dm0.l commentsView = handler.a;
                // A null body, or a body whose two lists are both empty, gives a count of 0.
                if (allNotificationsResponse == null || (allNotificationsResponse.b.size() == 0 && allNotificationsResponse.a.size() == 0)) {
                    commentsView.U.m0(0);
                    return;
                }
                // Each entry of list a counts once. Each group in list b counts once if any of its
                // h items has status "new". Example: two entries in a and three groups in b, one
                // with a new item, give 3.
                int count = 0;
                for (AllNotificationsResponse.a item : allNotificationsResponse.a) {
                    count++;
                }
                Iterator<AllNotificationsResponse.c> it = allNotificationsResponse.b.iterator();
                while (it.hasNext()) {
                    boolean hasNew = false;
                    for (AllNotificationsResponse.b notification : it.next().h) {
                        if (notification.d.equals("new")) {
                            hasNew = true;
                        }
                    }
                    if (hasNew) {
                        count++;
                    }
                }
                commentsView.U.m0(count);
                return;
            // Kind 21 signals success by calling d on the request's ne.i; the Void body is not
            // used.
            case 21:
                net.sydalor.android.hg.b request = (net.sydalor.android.hg.b) this.target;
                Void body = (Void) response.body();
                ((net.sydalor.android.ne.i) request.c).d();
                return;
            // Kind 22 and the default branch read the body and call getClass on target, which only
            // fails when target is null.
            case 22:
                t owner = (t) this.target;
                Void body2 = (Void) response.body();
                owner.getClass();
                return;
            default:
                w defaultOwner = (w) this.target;
                Void body3 = (Void) response.body();
                defaultOwner.getClass();
                return;
        }
    }

    /**
     * Menu-item callback for the BottomNavigationView in target. When listener g is set and the
     * item is already selected, it treats the tap as a reselection and returns true. Otherwise it
     * defers to listener f.
     */
    @Override
    public boolean g(net.sydalor.android.p1.k menu, MenuItem item) {
        NavigationBarView navigationBar = (BottomNavigationView) this.target;
        // The reselection path runs only when g is set and the tapped id equals the currently
        // selected id.
        if (navigationBar.g != null && item.getItemId() == navigationBar.getSelectedItemId()) {
            MainActivity mainActivity = ((MainNavigationListener) navigationBar.g).activity;
            // Maps the menu id to a feature-promotion target; ids with no mapping skip the
            // dismissal step.
            FeaturePromoteTarget forMenuId = MainActivity.tabForMenuId(item.getItemId());
            if (forMenuId != null) {
                FeaturePromoteManager promoteManager = mainActivity.featurePromoteManager;
                // featurePromoteManager is a late-initialized property, so reading it before
                // assignment throws; the throw null after that call is never reached.
                if (promoteManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                    throw null;
                }
                // The promotion is marked dismissed only when the tapped tab is the one currently
                // being promoted, by writing its token to Paper.
                if (promoteManager.getCurrentTarget() == forMenuId) {
                    String token = forMenuId.getToken();
                    Intrinsics.checkNotNullParameter(token, "token");
                    Paper.book().write("feature_promote_dismissed_token", token);
                }
            }
            // Without a stored current screen, no navigation happens, but the post at the end
            // still runs.
            CurrentScreen read = CurrentScreenBook.INSTANCE.read();
            if (read != null) {
                int itemId = item.getItemId();
                if (itemId == R.id.navigation_top_news) {
                    // Leaving another screen for Top News navigates there. Coming from ARTICLE
                    // also clears shouldShowTopNews, so the next reselect only re-arms the flag
                    // rather than scrolling.
                    if (read != CurrentScreen.TOP_NEWS) {
                        NavController navController = mainActivity.getNavController();
                        if (navController != null) {
                            NavigationActions.navigateToTopNews(navController);
                        }
                        if (read == CurrentScreen.ARTICLE) {
                            mainActivity.shouldShowTopNews = false;
                        }
                    } else {
                        // When already on Top News, the list scrolls to the top only if the flag
                        // was already true, then the flag is set. After being cleared, one
                        // reselect re-arms it and the following one scrolls.
                        if (mainActivity.shouldShowTopNews) {
                            TopStoriesFragment topStoriesFragment = mainActivity.getTopStoriesFragment();
                            if (topStoriesFragment != null) {
                                FragmentPageBinding binding = topStoriesFragment.binding;
                                if (binding != null) {
                                    binding.recycler.scrollToPosition(0);
                                }
                            }
                        }
                        mainActivity.shouldShowTopNews = true;
                    }
                } else if (itemId == R.id.navigation_sections) {
                    if (read != CurrentScreen.SECTIONS) {
                        NavController navController = mainActivity.getNavController();
                        if (navController != null) {
                            NavigationActions.navigateTo(navController, R.id.navigation_sections);
                        }
                    }
                } else if (itemId == R.id.navigation_videos) {
                    if (read != CurrentScreen.VIDEO) {
                        NavController navController = mainActivity.getNavController();
                        if (navController != null) {
                            NavigationActions.navigateTo(navController, R.id.navigation_videos);
                        }
                    }
                } else if (itemId == R.id.navigation_explore) {
                    if (read != CurrentScreen.EXPLORE) {
                        NavController navController = mainActivity.getNavController();
                        if (navController != null) {
                            NavigationActions.navigateToExplore(navController);
                        }
                    }
                } else if (itemId == R.id.navigation_settings && read != CurrentScreen.PREFERENCES) {
                    NavController navController = mainActivity.getNavController();
                    if (navController != null) {
                        NavigationActions.navigateTo(navController, R.id.navigation_settings);
                    }
                }
            }
            // Queues an ActivityActionRunnable with mode 0 on the content view, so it runs after
            // the current event; reselection is then reported as handled.
            mainActivity.getBinding().contentView.post(new ActivityActionRunnable(mainActivity, 0));
            return true;
        }
        // Non-reselection path: returns true only when f is set and its b method returns false for
        // the item.
        net.sydalor.android.f40.m listener = navigationBar.f;
        return listener != null && !listener.b(item);
    }

    /**
     * Combiner for exactly five values. It unwraps the t2.a function stored in field c of the
     * uk0.d held in target and calls it with the five values in order.
     */
    @Override
    public Object apply(Object obj) {
        Object[] values = (Object[]) obj;
        // Example: an array of length 4 throws IllegalArgumentException with the message "Array of
        // size 5 expected but got 4".
        if (values.length != 5) {
            throw new IllegalArgumentException("Array of size 5 expected but got ".concat(String.valueOf(values.length)));
        }
        io.reactivex.functions.j combiner = (io.reactivex.functions.j) this.target;
        Object first = values[0];
        Object second = values[1];
        Object third = values[2];
        Object fourth = values[3];
        Object fifth = values[4];
        net.sydalor.android.t2.a function = (net.sydalor.android.t2.a) ((net.sydalor.android.uk0.d) combiner).c;
        // Each value is null-checked with the parameter names p0 to p4 before the call, so a null
        // element throws here instead of inside the function.
        Intrinsics.checkNotNullParameter(first, "p0");
        Intrinsics.checkNotNullParameter(second, "p1");
        Intrinsics.checkNotNullParameter(third, "p2");
        Intrinsics.checkNotNullParameter(fourth, "p3");
        Intrinsics.checkNotNullParameter(fifth, "p4");
        // The result is cast to kf.i, so a function returning any other type throws
        // ClassCastException.
        return (net.sydalor.android.kf.i) function.l(first, second, third, fourth, fifth);
    }

    /**
     * Copies two known annotation arguments into the is0.d header in target; all other names are
     * ignored.
     */
    @Override
    public void d(net.sydalor.android.os0.f name, Object obj) {
        net.sydalor.android.is0.d header = (net.sydalor.android.is0.d) this.target;
        String b = name.b();
        if ("version".equals(b)) {
            // A "version" value that is not an int[] leaves b_3 unchanged.
            if (obj instanceof int[]) {
                header.b_3 = (int[]) obj;
            }
        } else if ("multifileClassName".equals(b)) {
            // A non-String "multifileClassName" sets c to null rather than leaving it unchanged.
            header.c = obj instanceof String ? (String) obj : null;
        }
    }

    /**
     * Empty implementation; enum arguments need no handling here.
     */
    @Override
    public void j(net.sydalor.android.os0.f name, net.sydalor.android.ts0.f value) {
    }

    /**
     * Copies up to i bytes from the ByteBuffer target into the start of buffer and returns the
     * number copied. Example: i = 10 with 4 bytes remaining copies 4 and returns 4.
     */
    @Override
    public int l(int i, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(i, byteBuffer.remaining());
        // Returns -1 when nothing is left, and also when i is 0, so a zero-length request looks
        // like end of data.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    /**
     * Scales the attacher's matrix n by f around the point (f2, f3), then calls a() to apply it.
     */
    public void scaleAround(float f, float f2, float f3) {
        net.sydalor.android.dz.o attacher = (net.sydalor.android.dz.o) this.target;
        // Zooming in runs only while the current scale d() is below the limit f; zooming out is
        // always allowed. Example: with d() = 3 and a limit of 3, f = 1.2 is ignored and f = 0.8
        // is applied.
        if (attacher.d() < attacher.f || f < 1.0f) {
            attacher.getClass();
            attacher.n.postScale(f, f, f2, f3);
            attacher.a();
        }
    }

    /**
     * An absent key reads as false.
     */
    public boolean isGeneralVendorsConfigured() {
        return ((com.lansano.otpublishers.headless.Internal.Preferences.d) this.target).l().getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false);
    }

    /**
     * Advances the buffer by at most the bytes remaining. Example: a count of 100 with 30
     * remaining moves 30 bytes and returns 30.
     */
    @Override
    public long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // The smaller value is at most remaining(), which is an int, so the cast cannot overflow.
        int skipped = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + skipped);
        return skipped;
    }

    /**
     * Reads one byte and returns it as an unsigned value from 0 to 255. Example: the byte -1 gives
     * 255.
     */
    @Override
    public short u() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // An empty buffer throws the header parser's end-of-file exception instead of ByteBuffer's
        // underflow.
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Writes a tag byte, then a float only when the tag is not the zero case. The tag is 0, 1 or 2
     * according to which of three constants f6.n.b(j) equals; any other value also writes 0.
     */
    public void writeLongCompact(long j) {
        long b = net.sydalor.android.f6.n.b(j);
        writeByte2((net.sydalor.android.f6.o.a(b, 0L) ? (byte) 0 : net.sydalor.android.f6.o.a(b, 4294967296L) ? (byte) 1 : net.sydalor.android.f6.o.a(b, 8589934592L) ? (byte) 2 : (byte) 0));
        // f6.n.b is computed again here; when it equals 0 the value is the single tag byte and no
        // float follows.
        if (net.sydalor.android.f6.o.a(net.sydalor.android.f6.n.b(j), 0L)) {
            return;
        }
        writeFloat2(net.sydalor.android.f6.n.c(j));
    }

    /**
     * Empties the sign-in storage in target while holding both this object's monitor and the
     * storage's own lock, so other users of that lock never see a half-cleared state.
     */
    public synchronized void clearPreferences() {
        a storage = (a) this.target;
        ReentrantLock reentrantLock = storage.a;
        reentrantLock.lock();
        try {
            // apply() commits in memory at once and writes to disk in the background.
            storage.b.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Starts a new analytics session when config.t1 reports one is due for the current wall-clock
     * time and the process is in the foreground.
     */
    public void checkForegroundSession() {
        l3 sessionManager = (l3) this.target;
        // k1 is called on the session manager before its service and config are read, as in the
        // other session methods.
        sessionManager.k1();
        i1 service = (i1) sessionManager.c_3;
        y0 config = service.f_2;
        i1.f(config);
        net.sydalor.android.a20.b clock = service.l;
        clock.getClass();
        // Only when t1 is true is the n flag set, which marks that a new session is needed.
        if (config.t1(System.currentTimeMillis())) {
            y0 currentConfig = service.f_2;
            i1.f(currentConfig);
            // n is set before the foreground check, so a background process leaves it true for
            // checkSession to act on later.
            currentConfig.n.b(true);
            // getMyMemoryState fills the importance of this app's process into the info object.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the foreground importance level.
            if (runningAppProcessInfo.importance == 100) {
                // The logger and the other service parts pass through i1.f, i1.g or i1.h before
                // use, here and in the methods that follow.
                p0 logger = service.g;
                i1.h(logger);
                logger.p.e("Detected application was in foreground");
                clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime;
                // The elapsed-realtime reading is passed only when flag z.e1 is enabled; otherwise
                // 0 is passed.
                if (service.e.v1(null, z.e1)) {
                    clock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                } else {
                    elapsedRealtime = 0L;
                }
                startSession(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    /**
     * Records time as the latest activity in config.r and starts a session when one is due. The
     * config goes through i1.f before each use.
     */
    public void checkSession(long time, long elapsedRealtime) {
        l3 sessionManager = (l3) this.target;
        sessionManager.k1();
        // o1 runs in addition to k1 here, so this entry point checks more than
        // checkForegroundSession does.
        sessionManager.o1();
        i1 service = (i1) sessionManager.c_3;
        y0 config = service.f_2;
        i1.f(config);
        // A due session sets n and calls p1 on m(), which happens before r is overwritten with the
        // new time.
        if (config.t1(time)) {
            i1.f(config);
            config.n.b(true);
            service.m().p1();
        }
        i1.f(config);
        config.r.b(time);
        // n may be true from this call or from an earlier foreground check, so either one leads to
        // a session start.
        if (config.n.a()) {
            startSession(time, elapsedRealtime);
        }
    }

    /**
     * Begins a session only when service.a() is true; otherwise it does nothing and leaves n
     * unchanged.
     */
    public void startSession(long time, long elapsedRealtime) {
        l3 sessionManager = (l3) this.target;
        sessionManager.k1();
        i1 service = (i1) sessionManager.c_3;
        if (service.a()) {
            y0 config = service.f_2;
            i1.f(config);
            // The start time becomes the latest activity time, so an immediate checkSession does
            // not find another session due.
            config.r.b(time);
            service.l.getClass();
            // The start log records the elapsed-realtime clock, not the wall-clock time passed in.
            long sessionStart = SystemClock.elapsedRealtime();
            p0 logger = service.g;
            i1.h(logger);
            logger.p.f("Session started, time", sessionStart);
            // The session id is the start time in whole seconds. Example: time 5250 ms gives id 5.
            long sessionId = time / 1000L;
            Long boxedSessionId = sessionId;
            j2 eventLogger = service.n;
            i1.g(eventLogger);
            // The id is set as the "_sid" property with origin "auto" before the "_s" event, so
            // the event is logged under the new id.
            eventLogger.v1("auto", time, boxedSessionId, "_sid");
            i1.f(config);
            config.s.b(sessionId);
            // n is cleared only after the id is stored, which ends the request for a new session.
            config.n.b(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            i1.g(eventLogger);
            eventLogger.s1(time, elapsedRealtime, bundle, "auto", "_s");
            // A "_ssr" event carrying the stored referrer as "_ffr" follows only when the referrer
            // from config.x is non-empty.
            String referrer = config.x.n();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                i1.g(eventLogger);
                eventLogger.s1(time, elapsedRealtime, referrerBundle, "auto", "_ssr");
            }
        }
    }

    /**
     * Generic constructor: stores the role object directly. The caller must pass the type that
     * kind's methods cast target to.
     */
    public TaskHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds target from a Context. Kind 28 uses a preference file plus a marker file; every other
     * kind wraps the sign-in storage returned by a.a.
     */
    public TaskHandler(Context context, int i) {
        this.kind = i;
        switch (i) {
            // Kind 28 clears the preferences when the app data seems to have come back from a
            // backup.
            case 28:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.target = sharedPreferences;
                // Files in the no-backup directory are not included in Android backups, so a
                // missing marker next to existing preferences means the preferences were restored
                // from elsewhere.
                File noBackupFilesDir = context.getNoBackupFilesDir();
                File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // Clearing is considered only when this call created the marker, so it
                        // happens at most once per install or restore.
                        if (file.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            // Fresh installs have empty preferences and are left alone; restored,
                            // non-empty ones are cleared.
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    // commit() writes synchronously, so the cleared state is on
                                    // disk before the constructor returns.
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // Failure to create the marker is logged only when debug logging is
                        // enabled, and construction still succeeds.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                return;
            default:
                // Default kind: obtains the shared sign-in storage and keeps it as target.
                a storage = a.a(context);
                this.target = storage;
                // b is called on the storage before any value is read from it.
                storage.b();
                // The stored options are looked up only when a default account id exists, under a
                // key built by a.e from "googleSignInOptions" and that id.
                String accountId = storage.d("defaultGoogleSignInAccount");
                if (!TextUtils.isEmpty(accountId)) {
                    String options = storage.d(a.e("googleSignInOptions", accountId));
                    if (options != null) {
                        try {
                            // Parses the stored options JSON; a parse error is ignored and
                            // construction continues.
                            GoogleSignInOptions.zaa(options);
                        } catch (JSONException e) {
                        }
                    }
                }
                return;
        }
    }

    public TaskHandler(int i) {
        this.kind = i;
        switch (i) {
            // Kind 17 holds a q built from 500L and 3.
            case 17:
                this.target = new q(500L, 3);
                return;
            // Other kinds hold an empty HashMap.
            default:
                this.target = new HashMap();
                new HashMap();
                return;
        }
    }

    /**
     * Kind 20: holds the WorkDatabase and throws at once if it is null.
     */
    public TaskHandler(WorkDatabase workDatabase) {
        this.kind = 20;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Kind 19: builds an a0 long list from values, or an empty list with capacity 16 when values
     * is null.
     */
    public TaskHandler(long[] values) {
        this.kind = 19;
        a0 list;
        if (values != null) {
            // The input is copied first, so later changes to the caller's array do not reach the
            // list.
            long[] copyOf = Arrays.copyOf(values, values.length);
            list = new a0(copyOf.length);
            int i = list.b_3;
            // A negative count from a0 is reported through x1.a.d and then raised.
            if (i < 0) {
                net.sydalor.android.x1.a.d("");
                throw null;
            }
            if (copyOf.length != 0) {
                int length = copyOf.length + i;
                long[] content = list.a;
                // Capacity grows to the larger of the needed size and one and a half times the
                // current size. Example: capacity 4 needing 6 gives 6; needing 10 gives 10.
                if (content.length < length) {
                    long[] copyOf2 = Arrays.copyOf(content, Math.max(length, (content.length * 3) / 2));
                    Intrinsics.checkNotNullExpressionValue(copyOf2, "copyOf(...)");
                    list.a = copyOf2;
                }
                long[] grown = list.a;
                int i2 = list.b_3;
                // Elements at or after the insertion point are moved right only when that point is
                // before the current end.
                if (i != i2) {
                    ArraysKt.copyInto(grown, grown, copyOf.length + i, i, i2);
                }
                // The copied values are placed at index i, and the size grows by their count.
                ArraysKt.copyInto(copyOf, grown, i, 0, copyOf.length);
                list.b_3 += copyOf.length;
            }
        } else {
            list = new a0(16);
        }
        this.target = list;
    }

    /**
     * Kind 26: reads bytes from the given buffer. Setting big-endian order changes the caller's
     * buffer object itself, not a copy.
     */
    public TaskHandler(ByteBuffer byteBuffer) {
        this.kind = 26;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
