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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SdkAnalytics {
    public static SdkAnalytics instance;

    public DispatchHolder authStorage;
    public HashMap properties;
    public ArrayList pendingEvents;
    public ArrayList sentEvents;
    public UUID sessionId;
    public Date sessionStart;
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
}
