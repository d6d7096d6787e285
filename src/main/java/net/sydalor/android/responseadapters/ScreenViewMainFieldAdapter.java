package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.ScreenViewMainFieldFragment;
import com.torvalix.app.fragment.ScreenViewMainFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.api.Adapter;
import net.sydalor.android.api.Adapters;
import net.sydalor.android.api.CustomScalarAdapters;
import net.sydalor.android.checks.EntryPoints;
import net.sydalor.android.json.JsonReader;
import net.sydalor.android.json.JsonWriter2;
import net.sydalor.android.graphql.MainItem;

/**
 * Reads and writes a MainItem: a required __typename plus a ScreenViewMainFieldFragment read from
 * the same JSON object.
 */
public final class ScreenViewMainFieldAdapter implements Adapter {

    public static final ScreenViewMainFieldAdapter INSTANCE = new ScreenViewMainFieldAdapter();

    public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        String str = null;
        // Only __typename is selected here; the loop stops at the first other name or the end of
        // the object, and a repeated __typename keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            str = (String) Adapters.stringAdapter.fromJson(reader, customScalarAdapters);
        }
        // The fragment is read from the same object, so start over from its beginning
        reader.rewind();
        // The fragment is parsed before the null check, so a missing __typename is reported only
        // after the whole object has been read.
        ScreenViewMainFieldFragment fromJson = ScreenViewMainFieldFragmentImpl_ResponseAdapter.ScreenViewMainFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        if (str != null) {
            return new MainItem(str, fromJson);
        }
        EntryPoints.missingField(reader, "__typename");
        // missingField is expected to throw; this line only satisfies the compiler.
        throw null;
    }

    @Override
    public void toJson(JsonWriter2 jsonWriter2, CustomScalarAdapters customScalarAdapters, Object value) {
        MainItem mainItem = (MainItem) value;
        jsonWriter2.name("__typename");
        Adapters.stringAdapter.toJson(jsonWriter2, customScalarAdapters, mainItem.__typename);
        // No name is written for the fragment, so its fields go into the same object right after
        // __typename.
        ScreenViewMainFieldFragmentImpl_ResponseAdapter.ScreenViewMainFieldFragment.INSTANCE.toJson(jsonWriter2, customScalarAdapters, mainItem.screenViewMainFieldFragment);
    }
}
