package mnn.Android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import mnn.Android.R;
import mnn.Android.api.SettingsManager;
import mnn.Android.api.data.WidgetData;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** A widget set to a tag schedules its fetch job; the job loads the tag's stories and the widget shows the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = mnn.Android.TorvaLixApplication.class, shadows = {mnn.Android.testing.ShadowFirebaseCrashlytics.class, mnn.Android.testing.ShadowFirebaseApp.class})
public class APWidgetProviderTest {
    @BeforeClass
    public static void startServer() throws Exception {
        OldVersionTestSupport.startServer();
    }

    @Test
    public void widgetShowsTheFirstStoryOfItsTag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int widgetId = shadowOf(manager).createWidget(APWidgetProvider.class, R.layout.ap_widget);
        SettingsManager.INSTANCE.saveWidgetData(widgetId, new WidgetData("Local", "Local", "", "", "", "", false, false));

        new APWidgetProvider().onUpdate(context, manager, new int[] {widgetId});
        JobInfo job = shadowOf((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(widgetId);
        assertNotNull("no fetch job scheduled", job);
        assertEquals(APWidgetJobService.class.getName(), job.getService().getClassName());

        APWidgetJobService service = Robolectric.buildService(APWidgetJobService.class).create().get();
        service.onStartJob(parameters(widgetId, job.getExtras()));

        assertNotNull("widget not updated with the story: " + OldVersionTestSupport.texts(shadowOf(manager).getViewFor(widgetId)),
                waitForWidgetText(manager, widgetId, "City council approves new riverside park"));
    }

    private static Object waitForWidgetText(AppWidgetManager manager, int widgetId, String text) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            View found = OldVersionTestSupport.find(shadowOf(manager).getViewFor(widgetId), text);
            if (found != null) {
                return found;
            }
            Thread.sleep(40);
        }
        return null;
    }

    private static JobParameters parameters(int jobId, PersistableBundle extras) {
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(android.os.IBinder.class, null),
                ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, jobId),
                ClassParameter.from(PersistableBundle.class, extras),
                ClassParameter.from(Bundle.class, new Bundle()),
                ClassParameter.from(android.content.ClipData.class, null),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(android.net.Uri[].class, null),
                ClassParameter.from(String[].class, null),
                ClassParameter.from(android.net.Network.class, null));
    }
}
