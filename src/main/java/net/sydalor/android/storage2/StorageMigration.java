/*
 * A Kotlin suspend lambda with one receiver whose variant field picks one of eighteen bodies. The
 * bodies read and write local Paper storage, change push subscription opt-in through OneSignal,
 * clear cookies or query network time. invoke casts the receiver, calls create to get a fresh
 * instance with the same variant bound to the given completion, and runs its invokeSuspend with
 * Unit straight away. No body suspends, so every call returns its value directly. Every Paper call
 * sits inside a try block, so a storage failure is logged and the body returns a fallback value
 * instead of throwing.
 */
package net.sydalor.android.storage2;

import android.view.Choreographer;
import android.webkit.CookieManager;

import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.graphql.TopNewsListPaperDto;
import com.torvalix.app.core.common.models.TermsAccepting;
import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.fragment.StoryPageViewStoryBodyFieldFragment;
import com.torvalix.app.ui.sections.SectionTopic;
import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import net.sydalor.android.logging.LogTree;
import com.onesignal.common.modeling.Model;
import com.onesignal.user.internal.subscriptions.SubscriptionModel;
import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.apache.commons.net.ntp.TimeStamp;
import androidx.glance.appwidget.proto.LayoutProto.LayoutConfig;
import com.onesignal.OneSignal;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import org.apache.commons.net.DefaultDatagramSocketFactory;
import net.sydalor.android.config3.EnvironmentConfig;
import net.sydalor.android.graphql.AppConfig;
import net.sydalor.android.graphql.AboutFragment2;
import net.sydalor.android.storycache.StoryStore;
import com.onesignal.user.internal.subscriptions.impl.SubscriptionManager;
import com.onesignal.user.internal.PushSubscription;
import com.onesignal.user.internal.UserManager;
import net.sydalor.android.environment.AppEnvironment;

public final class StorageMigration extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the lambda bodies this instance runs
    public final int variant;

    /**
     * create always passes arity 2, matching Function2 with a receiver and a completion; variant
     * decides which body invokeSuspend runs.
     */
    public StorageMigration(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // A one-shot migration of stored section topics: a saved flag says whether it already
            // ran, and the body only converts and rewrites the topics when the flag is not true.
            case 0:
                ResultKt.throwOnFailure(result);
                boolean alreadyMigrated;
                try {
                    Boolean bool = (Boolean) Paper.book().read("save_section_topics_already_migrated_from_v1_to_v2");
                    // A missing key reads as null and is treated as not yet migrated.
                    if (bool == null) {
                        bool = Boolean.FALSE;
                    }
                    alreadyMigrated = bool.booleanValue();
                } catch (Exception e) {
                    LogTree.logger.logError(new Object[0]);
                    alreadyMigrated = false;
                }
                if (!alreadyMigrated) {
                    Map map;
                    try {
                        map = (HashMap) Paper.book().read("save_section_topics");
                        // An absent topic map is treated as empty; the loop then writes an empty
                        // v2 map and still sets the flag.
                        if (map == null) {
                            map = new HashMap();
                        }
                    } catch (Exception e) {
                        LogTree.logger.tag("SectionTopicBook");
                        LogTree.logError();
                        map = new HashMap();
                    }
                    // mapCapacity sizes the LinkedHashMap for the entry count so it does not
                    // rehash while filling. Keys are kept and each value is converted, e.g. {news:
                    // topicA} becomes {news: topicA.toSectionTopicV2()}.
                    Map migratedTopics = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        migratedTopics.put(entry.getKey(), ((SectionTopic) entry.getValue()).toSectionTopicV2());
                    }
                    // The converted entries are copied into a HashMap, which is the map type
                    // written under the v2 key.
                    HashMap topicsV2 = new HashMap(migratedTopics);
                    try {
                        // checkNotNull throws NullPointerException if write returned null, and the
                        // catch below logs that like any other write error.
                        Intrinsics.checkNotNull(Paper.book().write("save_section_topics_v2", topicsV2));
                    } catch (Exception e) {
                        topicsV2.toString();
                        LogTree.logger.logError(new Object[0]);
                    }
                    try {
                        // The flag is written only after the topic write, so if the process stops
                        // between the two, the next run repeats the whole migration.
                        Intrinsics.checkNotNull(Paper.book().write("save_section_topics_already_migrated_from_v1_to_v2", Boolean.TRUE));
                    } catch (Exception e) {
                        LogTree.logger.logError(new Object[0]);
                    }
                }
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                // Reads the push subscription model of the current OneSignal user.
                SubscriptionModel model = ((PushSubscription) ((UserManager) OneSignal.getUser()).getSubscriptions().getPush()).getModel();
                // Returns true only when the subscription is opted in and its status is not
                // NO_PERMISSION; for example, opted in with NO_PERMISSION gives false.
                if (!model.getOptedIn() || model.getStatus() == SubscriptionStatus.NO_PERMISSION) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            // Variants 3 and 4 set opt-in on the same push subscription model, to false and to
            // true respectively, and return Unit.
            case 3:
                ResultKt.throwOnFailure(result);
                ((PushSubscription) ((UserManager) OneSignal.getUser()).getSubscriptions().getPush()).getModel().setOptedIn(false);
                return unit;
            case 4:
                ResultKt.throwOnFailure(result);
                ((PushSubscription) ((UserManager) OneSignal.getUser()).getSubscriptions().getPush()).getModel().setOptedIn(true);
                return unit;
            case 5:
                ResultKt.throwOnFailure(result);
                // Starts as Unit, so a failed read returns Unit rather than a Boolean, while a
                // missing key returns the supplied default of false.
                Object firstLaunch = unit;
                try {
                    firstLaunch = Paper.book().read("is_first_time_launch_after_privacy_policy", Boolean.FALSE);
                } catch (Exception e) {
                    LogTree.logger.tag("GenericPaperBook");
                    LogTree.logError();
                }
                return firstLaunch;
            case 6:
                ResultKt.throwOnFailure(result);
                // Returns the default instance of the proto message; the null check throws
                // NullPointerException if the library ever returned null.
                LayoutConfig defaultMessage = LayoutConfig.getDefaultInstance();
                Intrinsics.checkNotNullExpressionValue(defaultMessage, "getDefaultInstance(...)");
                return defaultMessage;
            case 7:
                ResultKt.throwOnFailure(result);
                // Choreographer.getInstance gives the instance for the calling thread and throws
                // IllegalStateException when that thread has no Looper.
                return Choreographer.getInstance();
            case 8:
                ResultKt.throwOnFailure(result);
                return unit;
            case 9:
                ResultKt.throwOnFailure(result);
                // -1 is returned when the key is missing or the read fails; otherwise the stored
                // value is returned, boxed again in a new Long.
                Long offlineTimestamp = -1L;
                try {
                    Long stored = (Long) Paper.book().read("offline_timestamp");
                    if (stored != null) {
                        offlineTimestamp = stored;
                    }
                } catch (Exception e) {
                    LogTree.logger.logError(new Object[0]);
                }
                return new Long(offlineTimestamp);
            case 10:
                ResultKt.throwOnFailure(result);
                List<StoryPageViewStoryBodyFieldFragment> fragments = null;
                AppConfig heldStory = EnvironmentConfig.config;
                AppConfig story = StoryStore.getStory();
                // Collects the body field fragment of each about entry, skipping null entries and
                // entries without one, so [f1, null, entryWithoutFragment] yields [f1]; a null
                // story or null about list gives an empty list.
                if (story != null) {
                    List about = story.about;
                    if (about != null) {
                        ArrayList arrayList = new ArrayList();
                        for (AboutFragment2 field : (Iterable<AboutFragment2>) about) {
                            StoryPageViewStoryBodyFieldFragment fragment = field != null ? field.storyPageViewStoryBodyFieldFragment : null;
                            if (fragment != null) {
                                arrayList.add(fragment);
                            }
                        }
                        fragments = arrayList;
                    }
                }
                return fragments == null ? CollectionsKt.emptyList() : fragments;
            case 11:
                ResultKt.throwOnFailure(result);
                try {
                    // Empties the session token and session id, then removes all cookies from the
                    // platform CookieManager. The null callback means nothing waits for that
                    // removal. Finally it deletes the stored cookies key.
                    AdLiteConfig baseConfig = AdLiteConfig.INSTANCE;
                    AdLiteConfig.setSessionToken("");
                    AdLiteConfig.setSessionId("");
                    CookieManager.getInstance().removeAllCookies(null);
                    Paper.book().delete("cookies");
                } catch (Throwable th) {
                    LogTree clearLogger = LogTree.logger;
                    th.getMessage();
                    clearLogger.logError(new Object[0]);
                }
                return unit;
            case 12:
                ResultKt.throwOnFailure(result);
                // An empty string is returned when no cookies are stored or the read fails.
                String cookies = "";
                try {
                    String storedCookies = (String) Paper.book().read("cookies");
                    if (storedCookies != null) {
                        cookies = storedCookies;
                    }
                } catch (Throwable th) {
                    LogTree readLogger = LogTree.logger;
                    th.getMessage();
                    readLogger.logError(new Object[0]);
                }
                return cookies;
            case 13:
                ResultKt.throwOnFailure(result);
                try {
                    // Returns the stored anonymous tracking id, or null both when the key is
                    // missing and when the read throws.
                    return (String) Paper.book().read("zephr_anonymous_tracking_id");
                } catch (Throwable ignored) {
                    LogTree.logger.logError(new Object[0]);
                    return null;
                }
            case 14:
                ResultKt.throwOnFailure(result);
                try {
                    // Queries a public NTP server using protocol version 3 and a 10000 ms (10 s)
                    // default timeout, with sockets from DefaultDatagramSocketFactory.
                    NTPUDPClient timeClient = new NTPUDPClient();
                    Charset.defaultCharset();
                    timeClient.setDatagramSocketFactory(new DefaultDatagramSocketFactory());
                    timeClient.setDefaultTimeout(10000);
                    timeClient.setVersion(3);
                    TimeInfo timeInfo = timeClient.getTime(InetAddress.getByName("time.nist.gov"));
                    // The local return time minus the server transmit timestamp converted to
                    // milliseconds; for example, 1000500 minus 1000200 gives 300, which is logged
                    // and returned.
                    long networkTime = timeInfo.getReturnTime() - TimeStamp.getTime(timeInfo.getMessage().getTransmitTimeStamp().ntpValue());
                    Crashlytics.INSTANCE.log("android_id: able to get the network time: " + networkTime + "ms");
                    return new Long(networkTime);
                } catch (Throwable ignored) {
                    Crashlytics.INSTANCE.log("android_id: NOT able to get the network time");
                    return null;
                }
            case 15:
                ResultKt.throwOnFailure(result);
                Object written = unit;
                try {
                    // Records acceptance as TermsAccepting(true, 0L); the Book from write is
                    // returned on success and Unit on failure.
                    Book privacyBook = Paper.book().write("has_done_privacy", new TermsAccepting(true, 0L));
                    Intrinsics.checkNotNull(privacyBook);
                    written = privacyBook;
                } catch (Exception e) {
                    LogTree.logger.logError(new Object[0]);
                }
                return written;
            case 16:
                ResultKt.throwOnFailure(result);
                try {
                    // Sets the location changed flag to true; the body returns Unit whether or not
                    // the write succeeds.
                    Book locationBook = Paper.book().write("location_on_off_just_changed", Boolean.TRUE);
                    Intrinsics.checkNotNull(locationBook);
                } catch (Exception e) {
                    LogTree.logger.tag("LocationBook");
                    LogTree.logError();
                }
                return unit;
            // Variant 17 reads the stored top news list and converts it, using an empty DTO when
            // nothing is stored and returning an empty TopNewsList if reading or converting
            // throws.
            default:
                ResultKt.throwOnFailure(result);
                try {
                    TopNewsListPaperDto topNewsListPaperDto = (TopNewsListPaperDto) Paper.book().read("top_news_list");
                    if (topNewsListPaperDto == null) {
                        topNewsListPaperDto = new TopNewsListPaperDto();
                    }
                    TopNewsList topNewsList = topNewsListPaperDto.toTopNewsList();
                    LogTree debugLogger = LogTree.logger;
                    // A limit of -1 means joinToString never truncates, so the "..." marker is not
                    // used.
                    CollectionsKt.joinToString(topNewsList.getList(), ",", "", "", -1, "...", null);
                    debugLogger.logDebug(new Object[0]);
                    return topNewsList;
                } catch (Exception e) {
                    LogTree.logger.logError(new Object[0]);
                    return new TopNewsList();
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores value and returns a fresh instance with the same variant and the new
        // completion: variants 0 to 16 map to themselves and any other number maps to 17.
        int i = this.variant;
        if (i == 0) {
            return new StorageMigration(2, completion, 0);
        }
        if (i == 1) {
            return new StorageMigration(2, completion, 1);
        }
        if (i == 2) {
            return new StorageMigration(2, completion, 2);
        }
        if (i == 3) {
            return new StorageMigration(2, completion, 3);
        }
        if (i == 4) {
            return new StorageMigration(2, completion, 4);
        }
        switch (i) {
            case 5:
                return new StorageMigration(2, completion, 5);
            case 6:
                return new StorageMigration(2, completion, 6);
            case 7:
                return new StorageMigration(2, completion, 7);
            case 8:
                return new StorageMigration(2, completion, 8);
            case 9:
                return new StorageMigration(2, completion, 9);
            case 10:
                return new StorageMigration(2, completion, 10);
            case 11:
                return new StorageMigration(2, completion, 11);
            case 12:
                return new StorageMigration(2, completion, 12);
            case 13:
                return new StorageMigration(2, completion, 13);
            case 14:
                return new StorageMigration(2, completion, 14);
            case 15:
                return new StorageMigration(2, completion, 15);
            case 16:
                return new StorageMigration(2, completion, 16);
            default:
                return new StorageMigration(2, completion, 17);
        }
    }

    /**
     * The receiver is cast only to check its type; variant 1 expects an PointerInputScope, variant 6 a
     * LayoutConfig, variant 8 a FlowCollector, and the rest a CoroutineScope.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // Each branch differs only in the receiver cast; the new instance from create runs its
        // body at once with Unit as the resumed result.
        switch (i) {
            case 0:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((StorageMigration) create((PointerInputScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 2:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 3:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 4:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 5:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                return ((StorageMigration) create((LayoutConfig) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 7:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 8:
                return ((StorageMigration) create((FlowCollector) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 9:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 10:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 11:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 12:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 13:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 14:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 15:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 16:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            default:
                return ((StorageMigration) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
        }
    }
}
