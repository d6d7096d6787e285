package com.torvalix.app.ui.widgets

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widget tests' launcher: delivers the system's broadcasts and lays out what a widget shows. */
object WidgetHost {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs [receiver] on [intent] as the system does for a manifest receiver (with a pending result for goAsync). */
    fun deliver(receiver: BroadcastReceiver, intent: Intent) {
        val create = Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult").getDeclaredMethod("create",
            Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java).apply { isAccessible = true }
        BroadcastReceiver::class.java.getMethod("setPendingResult", BroadcastReceiver.PendingResult::class.java)
            .invoke(receiver, create.invoke(null, 0, null, null, false))
        receiver.onReceive(app, intent)
    }

    /**
     * The RemoteViews of the widget's last update, laid out as a launcher's widget host lays them
     * out (a collection only a host view fills); null before the first update.
     */
    fun shown(widgetId: Int, width: Int, height: Int): View? {
        val shadow = shadowOf(AppWidgetManager.getInstance(app))
        val infos = shadow.javaClass.getDeclaredField("widgetInfos").apply { isAccessible = true }.get(shadow) as Map<*, *>
        val info = infos[widgetId] ?: return null
        val views = info.javaClass.getDeclaredField("lastRemoteViews").apply { isAccessible = true }.get(info) as RemoteViews?
            ?: return null
        val host = AppWidgetHostView(app)
        host.setAppWidget(widgetId, AppWidgetManager.getInstance(app).getAppWidgetInfo(widgetId))
        host.addView(views.apply(app, host))
        host.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        host.layout(0, 0, width, height)
        return host
    }

    /** The shown text view under [view] whose text holds [text]. */
    fun find(view: View?, text: String): View? {
        if (view is android.widget.TextView && view.text.contains(text)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The intent that opens [type] after a widget's tap: Glance's trampoline activity, which the
     * tap starts first, is run as Android runs it, and starts it.
     */
    fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        awaitTrue("the tap starts an activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        while (intent!!.component?.className != type.name) {
            @Suppress("UNCHECKED_CAST")
            org.robolectric.Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<android.app.Activity>, intent).create()
            awaitTrue("the trampoline starts the next activity") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        }
        return intent!!
    }

    fun awaitTrue(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }
}
