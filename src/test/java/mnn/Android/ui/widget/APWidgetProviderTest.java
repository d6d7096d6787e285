/*
 * A home-screen widget is placed through Robolectric's AppWidgetManager shadow and configured on
 * the activity that its info XML names. The test then runs the provider's fetch job by hand. The
 * job is found among the scheduler shadow's pending jobs under the widget's id and started through
 * onStartJob with hand-built parameters. The widget's view is polled for the story's title, and a
 * click on it must lead through a link screen to the main screen showing the story's page. An
 * update broadcast must schedule the same job again, which runFetchJob checks before running it a
 * second time.
 */
package mnn.Android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import mnn.Android.R;
import mnn.Android.start.OldVersionTest;
import mnn.Android.testing.OldVersionTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * From the older version's start: a home-screen widget placed and set to a topic on its
 * configuration screen; its fetch job loads the topic's stories and the widget shows the first,
 * which a tap opens; a later update of the same provider runs again.
 */
public class APWidgetProviderTest extends OldVersionTest {
    @BeforeClass
    public static void stories() throws Exception {
        // Only the Transport topic's story is added, and the widget is expected to show it as its
        // first.
        server().addStory("w1", "Tram line extension opens to passengers", "The first trams left at dawn.", "Transport");
    }

    @Test
    public void theWidgetShowsItsTopicsFirstStoryAndUpdatesAgain() throws Exception {
        // The app is started first so its state is set up before the widget runs.
        launchMain();
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The provider's fetch job takes the widget's id as its job id; the libraries' WorkManager
        // numbers its jobs from 0, so a launcher's id of 1000 keeps the two apart.
        ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "nextWidgetId", 1000);
        // The shadow hands out nextWidgetId, so this widget gets 1000, which also becomes its
        // fetch job's id.
        int widgetId = shadowOf(manager).createWidget(APWidgetProvider.class, R.layout.ap_widget);
        // The host starts the configuration screen that the widget's info names; the reader picks
        // the topic.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> configureType = (Class<? extends Activity>) Class.forName(configureActivity(context));
        // The intent is built as a host sends it, with the configure action and the widget id the
        // screen needs to save its choice.
        Activity configure = Robolectric.buildActivity(configureType,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .setClassName(context, configureActivity(context))
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        ListView topics = configure.findViewById(R.id._lv_widget_topics);
        TextView topic = OldVersionTestSupport.waitForText(topics, "Transport");
        assertNotNull("the topics: " + OldVersionTestSupport.texts(topics), topic);
        int position = topics.getPositionForView(topic);
        // Passes the row's position and id as a real item tap would, so the screen's item listener
        // receives the same values.
        topics.performItemClick(topic, position, topics.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        // RESULT_OK tells the host to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());

        // Configuring schedules the fetch job; it runs only when the test starts it.
        runFetchJob(context, widgetId);
        assertNotNull("the widget: " + OldVersionTestSupport.texts(shadowOf(manager).getViewFor(widgetId)),
                waitForWidgetText(manager, widgetId, "Tram line extension opens to passengers"));
        // A tap on the story opens it.
        shadowOf(manager).getViewFor(widgetId).findViewById(R.id._widget_main_container).performClick();
        // The activity the widget click started, taken from the application's started activities,
        // followed by the one that activity started.
        Activity link = OldVersionTestSupport.next(shadowOf(RuntimeEnvironment.getApplication()));
        Activity main = OldVersionTestSupport.next(link);
        String pages = OldVersionTestSupport.waitForPage(main.getWindow().getDecorView(), "The first trams left at dawn.");
        assertTrue("the story's page: " + pages, pages.contains("The first trams left at dawn."));

        // The update must schedule a job under the same widget id again, or runFetchJob's
        // pending-job check fails.
        update(context, widgetId);
        runFetchJob(context, widgetId);
        assertNotNull("the widget after a second update: " + OldVersionTestSupport.texts(shadowOf(manager).getViewFor(widgetId)),
                waitForWidgetText(manager, widgetId, "Tram line extension opens to passengers"));
    }

    /** The configuration activity that the widget's info names, as the host reads it. */
    private static String configureActivity(Context context) throws Exception {
        // The parser is advanced to the first start tag, the widget info's root element, and the
        // android-namespace configure attribute is read from it.
        XmlResourceParser info = context.getResources().getXml(R.xml.ap_widget_info);
        while (info.next() != XmlResourceParser.START_TAG) {
        }
        return info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
    }

    /** The system's periodic update of the widget. */
    private static void update(Context context, int widgetId) {
        // The explicit component means only this provider receives the broadcast.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(context, APWidgetProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        // Idling runs the provider's update so its job is pending before runFetchJob looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the widget's pending fetch job, as the job scheduler does. */
    private static void runFetchJob(Context context, int widgetId) {
        // The job is looked up by the widget id, since the provider schedules under that id.
        JobInfo job = shadowOf((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(widgetId);
        assertNotNull("no fetch job scheduled", job);
        assertEquals(APWidgetJobService.class.getName(), job.getService().getClassName());
        // A fresh service is created each run, and the job's own extras are passed on so the
        // service sees what the provider stored.
        APWidgetJobService service = Robolectric.buildService(APWidgetJobService.class).create().get();
        service.onStartJob(parameters(widgetId, job.getExtras()));
    }

    /**
     * Returns the first view showing the text, or null after 150 rounds (about 15 s of looper
     * time). It rereads the widget's view each round because the provider may apply new views.
     */
    private static Object waitForWidgetText(AppWidgetManager manager, int widgetId, String text) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View found = OldVersionTestSupport.findAny(shadowOf(manager).getViewFor(widgetId), text);
            if (found != null) {
                return found;
            }
            Thread.sleep(40);
        }
        return null;
    }

    /**
     * The JobParameters constructor is hidden, so it is called by reflection. The 13 parameter
     * types must match the constructor of the SDK the test runs on, or the call fails. Only the
     * job id, the extras and an empty transient bundle carry values; the rest are null, 0 or
     * false.
     */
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
