package net.sydalor.android.homewidget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The home widgets' preferences store ("home_widget_news"): topics per widget and stored news. */
val Context.widgetDataStore: DataStore<Preferences>
    get() = WidgetDataStore.getDataStore(this)
