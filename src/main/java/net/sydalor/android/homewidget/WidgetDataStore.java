package net.sydalor.android.homewidget;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.preferences.DataStoreDelegate;
import net.sydalor.android.e20.LanguageParser;
import kotlin.reflect.KProperty;
import net.sydalor.android.store.DataStore;

/**
 * Keeps one preferences store named "home_widget_news", created once when the class loads.
 */
public abstract class WidgetDataStore {
    public static final KProperty[] delegates;
    public static final DataStoreDelegate dataStore;

    static {
        PropertyReference1 reference = new PropertyReference1(WidgetDataStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        // The delegate needs a property reference, and index 0 of this array is that reference.
        delegates = new KProperty[]{Reflection.factory.property1(reference)};
        dataStore = LanguageParser.preferencesDataStore("home_widget_news", null, null, 14);
    }

    /**
     * Every context gets the same store through this delegate; the context must not be null.
     */
    public static final DataStore getDataStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        KProperty property = delegates[0];
        return (DataStore) dataStore.getValue(context, property);
    }
}
