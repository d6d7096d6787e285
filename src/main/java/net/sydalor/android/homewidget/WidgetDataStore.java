/*
 * Provides the preferences DataStore named home_widget_news, reached from any Context through a
 * Kotlin property delegate. The static block builds the delegate once, together with a property
 * reference that stands for getDataStore. getDataStore hands the context and that reference to the
 * delegate's getValue, which returns the shared store.
 */
package net.sydalor.android.homewidget;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.reflect.KProperty;
import androidx.datastore.core.DataStore;

public abstract class WidgetDataStore {
    public static final KProperty[] delegates;
    public static final ReadOnlyProperty dataStore;

    static {
        // Describes getDataStore as a property, so the delegate's getValue receives a KProperty.
        PropertyReference1 reference = new PropertyReference1Impl(WidgetDataStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        delegates = new KProperty[]{Reflection.property1(reference)};
        // The library's defaults: no corruption handler, no migrations, an IO scope of its own.
        dataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("home_widget_news", null,
                context -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }

    public static final DataStore<Preferences> getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Index 0 is the only entry the static block puts in the array.
        KProperty property = delegates[0];
        return (DataStore<Preferences>) dataStore.getValue(context, property);
    }
}
