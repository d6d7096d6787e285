// Stand-in for the unserved comments SDK: its analytics tracker (the events it builds go to the
// analytics ingest service that DorvoLia.initialize creates), with the app state the lifecycle
// observer records.
package net.sydalor.android.viafoura3;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.dorvolia.src.model.network.authentication.UserPrivilege;
import com.dorvolia.src.services.network.services.AnalyticsApiService;
import com.dorvolia.src.services.network.services.InteractionApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.UUID;

import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.event.EventLoginData;
import net.sydalor.android.event.EventMetadata;
import net.sydalor.android.event.EventView;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.ArticleMetadata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SdkAnalytics extends net.sydalor.android.refresh.Analytics {
    public static SdkAnalytics instance;

    public DispatchHolder authStorage;
    public HashMap properties;
    public ArrayList pendingEvents;
    public ArrayList sentEvents;
    public int eventCount;
    public long startTime;
    public AnalyticsApiService analyticsApiService;
    public InteractionApiService interactionApiService;
    public UserSession userSession;
    public SimpleDateFormat dateFormat;
    public boolean stopped;
    public Long stoppedAt;

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public EventMetadata buildMeta(String containerId, UUID section, String title, String url) {
        EventMetadata meta = new EventMetadata();
        try {
            meta.setGit(DorvoLia.appContext.getPackageManager().getPackageInfo(DorvoLia.appContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // No app version: the event goes without it.
        }
        meta.setTitle(title);
        meta.setUrl(url);
        // Without a section, the site key stands for it.
        meta.setSection(section == null ? DorvoLia.appKey : section.toString());
        meta.setSite(DorvoLia.appKey);
        meta.setDomain(DorvoLia.domain);
        UserResponse user = userSession.user;
        if (user != null) {
            meta.setUser(user.uuid);
            meta.setPrivilege(String.valueOf(user.userPrivilege));
        } else {
            meta.setPrivilege(UserPrivilege.guest.toString());
        }
        meta.setContainerId(containerId);
        return meta;
    }

    @Override
    public EventView buildView(String containerId) {
        SharedPreferences preferences = authStorage.primary;
        EventView view = new EventView();
        if (containerId != null) {
            view.setVisitCount(String.valueOf(preferences.getLong(containerId + "-numberVisits", 0L)));
            view.setPreviousVisit(String.valueOf(preferences.getLong(containerId + "-lastVisit", 0L) / 1000L));
        }
        long firstVisit = preferences.getLong("firstVisit", 0L);
        if (firstVisit == 0L) {
            firstVisit = System.currentTimeMillis();
            preferences.edit().putLong("firstVisit", firstVisit).apply();
        }
        view.setFirstVisit(String.valueOf(firstVisit / 1000L));
        view.setUniqueId(userSession.preferences.getString("visitorId", null));
        view.setSiteUuid(DorvoLia.appKey);
        view.setDomain(DorvoLia.domain);
        view.setSessionStart(String.valueOf(sessionStart.getTime() / 1000L));
        return view;
    }

    @Override
    public void sendEvent(IngestRequest request) {
        if (!DorvoLia.loggingEnabled) {
            return;
        }
        request.setEventId(UUID.randomUUID().toString());
        request.setEventSessionUuid(sessionId.toString());
        request.setTimestamp(dateFormat.format(new Date()));
        // Minutes behind UTC, as the ingest service takes them.
        request.setTimeZoneOffset(-new GregorianCalendar().getTimeZone().getRawOffset() / 1000 / 60);
        eventCount++;
        analyticsApiService.ingest(DorvoLia.domain, request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                DorvoLia.logger.info("Analytics event not sent: " + t.getMessage());
            }
        });
    }

    public void trackLoginFailure(String loginType, String error) {
        EventLoginData data = new EventLoginData();
        data.setLoginType(loginType);
        data.setError(error);
        IngestRequest request = new IngestRequest();
        request.setEventType("analytics.login_failure");
        request.setMeta(buildMeta(null, null, null, null));
        request.setView(buildView(null));
        request.setLoginData(data);
        sendEvent(request);
    }
    // The comments sheet's events: the widget's load and close, a prompt to sign in before an
    // action, and a comment cell shown in the list.
    public void track(String widgetType) {
        sendEvent(widgetRequest("analytics.widget_load", widgetType, null, null, null));
    }

    /** A named event of the comments sheet (e.g. a like while signed out) for its container. */
    public void track(String eventName, String containerId, UUID section, ArticleMetadata page) {
        sendEvent(widgetRequest(eventName, null, containerId, section, page));
    }

    public void trackClose(String widgetType) {
        sendEvent(widgetRequest("analytics.widget_close", widgetType, null, null, null));
    }

    public void trackAuthPrompt(String attemptedAction, String containerId, UUID section, ArticleMetadata page) {
        IngestRequest request = widgetRequest("analytics.auth_prompt", null, containerId, section, page);
        request.setAttemptedAction(attemptedAction);
        sendEvent(request);
    }

    public void trackImpression(String containerId, UUID section, ArticleMetadata page, String viewPrefix, String view,
            UUID containerUuid, int position, int order, Integer pageSize, Integer repliesSize, int total, int reserved) {
        IngestRequest request = widgetRequest("analytics.comment_impression", null, containerId, section, page);
        request.setTab(viewPrefix + view);
        request.setContentContainerUuid(containerUuid == null ? null : containerUuid.toString());
        request.setAllCommentsCount(total);
        sendEvent(request);
    }

    private IngestRequest widgetRequest(String eventType, String widgetType, String containerId, UUID section,
            ArticleMetadata page) {
        IngestRequest request = new IngestRequest();
        request.setEventType(eventType);
        request.setWidgetType(widgetType);
        request.setMeta(buildMeta(containerId, section, page == null ? null : page.title,
                page == null || page.url == null ? null : page.url.toString()));
        request.setView(buildView(containerId));
        return request;
    }
}
