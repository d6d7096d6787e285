/*
 * Reads and writes a BlendedGallery2 value: the __typename plus a CarouselFragment that is filled
 * only when the object's type satisfies the Carousel condition. fromJson finds __typename,
 * evaluates the condition, and if it holds rewinds the reader and parses the whole object as that
 * fragment. toJson writes __typename and, when present, the fragment fields into the object the
 * caller already opened.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.CarouselFragmentImpl_ResponseAdapter;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.BlendedGallery2;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class CarouselAdapter implements Adapter {
    public static final CarouselAdapter INSTANCE = new CarouselAdapter();
    public static final List<String> TYPENAMES = CollectionsKt.listOf("__typename");

    @Override // com.apollographql.apollo.api.Adapter
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Stays null unless the Carousel check below holds, so a BlendedGallery2 can carry a
        // typename with no fragment.
        CarouselFragment carouselFragment = null;
        String typename = null;
        // Continues only while selectName returns 0 for __typename; a repeated field leaves its
        // last value.
        while (reader.selectName(TYPENAMES) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
        }
        // Fails before the type check, since that check needs a typename.
        if (typename == null) {
            throw new IllegalStateException("__typename was not found");
        }
        // Takes falseVariables, the deferred fragment identifiers, the typename and a null path.
        // With typename Carousel the condition holds; with any other name the fragment stays null.
        if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Carousel"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Returns to the start of the object, which the typename scan has moved past, so the
            // fragment adapter sees every field.
            reader.rewind();
            carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.INSTANCE.fromJson(reader, customScalarAdapters);
        }
        return new BlendedGallery2(typename, carouselFragment);
    }

    @Override // com.apollographql.apollo.api.Adapter
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        // A wrong type fails here with ClassCastException, while null passes this cast and is then
        // rejected by the value check.
        BlendedGallery2 blendedGallery = (BlendedGallery2) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(blendedGallery, "value");
        // The caller opens and closes the object; this method only adds fields to it.
        writer.name("__typename");
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, blendedGallery.__typename);
        // A null fragment is skipped, so the object then holds only __typename.
        if (blendedGallery.carouselFragment != null) {
            CarouselFragmentImpl_ResponseAdapter.CarouselFragment.INSTANCE.toJson(writer, customScalarAdapters, blendedGallery.carouselFragment);
        }
    }
}
