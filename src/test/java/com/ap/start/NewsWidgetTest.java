package com.ap.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.OldApTesting;
import com.ap.SettingsManager;
import com.ap.server.LocalContentService;
import com.ap.ui.NewsListActivity;
import com.ap.widgets.MasterWidgetCategoryActivity;
import com.ap.widgets.NewsWidget;
import com.ap.widgets.NewsWidgetConfigurationActivity;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Layer A's news widget, after the program's start, on the tests' own data set: placed on the
 * home screen, its configuration lists the categories; the one chosen fills the widget with its
 * story.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.APApplication.class)
public class NewsWidgetTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService(new LocalContentService(OldApTesting.dataSet()));
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /** Whether a visible text view of the widget (a view of its own, on no screen here) holds [text]. */
    private static boolean shows(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The configuration activity the provider's widget info names, as the home screen reads it. */
    private static String configureActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, NewsWidget.class), PackageManager.GET_META_DATA);
        XmlResourceParser info = app.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != XmlResourceParser.START_TAG) {
        }
        return info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
    }

    @Test
    public void theChosenCategoryFillsTheWidget() throws Exception {
        ApStart.waitShown(ApStart.launchA(), "Ferry timetable changes for the winter");
        // the home screen places the widget and opens its configuration, as the widget info names it
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(widgets).createWidget(NewsWidget.class, R.layout.news_widget);
        String configureName = configureActivity();
        assertEquals(NewsWidgetConfigurationActivity.class.getName(), configureName);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(RuntimeEnvironment.getApplication(), configureName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity config = Robolectric.buildActivity(NewsWidgetConfigurationActivity.class, configure).setup().get();
        ApStart.waitShown(config, "Nation");
        ApStart.tap(config, "Nation");
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

        // the widget's update (a broadcast to the provider, which starts its update service)
        OldApTesting.waitFor("the widget's story", () -> {
            ApStart.runServices();
            return shows(shadowOf(widgets).getViewFor(id), "Rail line to reopen after flood repairs");
        });
    }

    @Test
    public void theCategoryTapAfterTheProcessEndedOpensItsNews() throws Exception {
        ApStart.waitShown(ApStart.launchA(), "Ferry timetable changes for the winter");
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(widgets).createWidget(NewsWidget.class, R.layout.news_widget);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(RuntimeEnvironment.getApplication(), configureActivity()).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity config = Robolectric.buildActivity(NewsWidgetConfigurationActivity.class, configure).setup().get();
        ApStart.waitShown(config, "Nation");
        ApStart.tap(config, "Nation");
        // kept to a subcategory of it ("World", id 203), as the category's subcategory list stores it
        SettingsManager.setNewsWidgetSubCategorySelectedId(RuntimeEnvironment.getApplication(), id, 203);
        OldApTesting.waitFor("the widget's story", () -> {
            ApStart.runServices();
            return shows(shadowOf(widgets).getViewFor(id), "Rail line to reopen after flood repairs");
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the system ends the app's process: the hierarchy and tiles it held are gone
        com.ap.APApplication app = (com.ap.APApplication) RuntimeEnvironment.getApplication();
        app.setHierarchy(null);
        app.setTiles(null);
        // the user taps the widget's category
        shadowOf(widgets).getViewFor(id).findViewById(R.id.newsWidgetCategory).performClick();
        Activity master = ApStart.follow();
        assertEquals(MasterWidgetCategoryActivity.class, master.getClass());
        Intent news = OldApTesting.nextActivity(app);
        assertEquals(NewsListActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(203, news.getIntExtra(Enums.AppIntent.NEWS_LIST_FROM_WIDGET_SUBCATEGORY_ID.toString(), -1));
    }
}
