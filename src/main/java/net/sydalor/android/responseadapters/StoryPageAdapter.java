/*
 * Reads and writes an ArticleEnvelope whose one field, StoryPage, is a nullable object handled by
 * PageAdapter2. Unlike the typename adapters, it selects a data field by name, with no rewind and
 * no fragments.
 */
package net.sydalor.android.responseadapters;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.ArticleEnvelope;
import net.sydalor.android.graphql.StoryPage;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.ObjectAdapter;
import java.io.IOException;

public final class StoryPageAdapter implements Adapter {
    public static final StoryPageAdapter INSTANCE = new StoryPageAdapter();
    /**
     * Holds the response field name StoryPage rather than __typename; selectName returns 0 when
     * the reader reaches that field.
     */
    public static final List<String> TYPENAMES = CollectionsKt.listOf("StoryPage");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        StoryPage storyPage = null;
        // If the field never appears, the loop ends at once and the envelope gets a null storyPage
        // instead of an error; a repeated field keeps the last value.
        while (reader.selectName(TYPENAMES) == 0) {
            // NullableAdapter maps a JSON null to a null StoryPage. The false argument to
            // ObjectAdapter turns off buffering, so PageAdapter2 reads straight from the stream.
            // The wrapper pair is rebuilt on each pass.
            storyPage = (StoryPage) new NullableAdapter(new ObjectAdapter(PageAdapter2.INSTANCE, false)).fromJson(reader, customScalarAdapters);
        }
        return new ArticleEnvelope(storyPage);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        ArticleEnvelope articleEnvelope = (ArticleEnvelope) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(articleEnvelope, "value");
        // Writes the field name into the object the caller has opened.
        writer.name("StoryPage");
        // A null storyPage is written as JSON null by NullableAdapter; otherwise PageAdapter2
        // writes the object under StoryPage.
        new NullableAdapter(new ObjectAdapter(PageAdapter2.INSTANCE, false)).toJson(writer, customScalarAdapters, articleEnvelope.storyPage);
    }
}
