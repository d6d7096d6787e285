/*
 * Decodes a polymorphic lead object into StoryLead. It first reads __typename, then re-reads the
 * same object with whichever fragment adapter matches that type name. There are four fragment
 * slots (carousel, figure, HTML embed, video); any slot whose type does not match stays null.
 * Because each matching branch calls rewind, the reader must be able to return to the start of the
 * object. toJson reverses the process: it writes __typename, then writes every non-null fragment's
 * fields into the same JSON object.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.CarouselFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.FigureFragment;
import com.torvalix.app.fragment.FigureFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.HtmlEmbedLeadFragment;
import com.torvalix.app.fragment.HtmlEmbedLeadFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.VideoLeadFragment;
import com.torvalix.app.fragment.VideoLeadFragmentImpl_ResponseAdapter;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.StoryLead;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class LeadAdapter implements Adapter<StoryLead> {
  public static final LeadAdapter INSTANCE = new LeadAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  @Override
  public StoryLead fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    // The deferred fragment identifiers and false variables are passed to every BooleanExpressions
    // check below. This way the type checks use the same context that the scalar adapters carry
    // for the rest of the response.
    Set set = customScalarAdapters.deferredFragmentIdentifiers;
    Set set2 = customScalarAdapters.falseVariables;
    CarouselFragment carouselFragment = null;
    FigureFragment figureFragment = null;
    HtmlEmbedLeadFragment htmlEmbedLeadFragment = null;
    VideoLeadFragment videoLeadFragment = null;
    String __typename = null;
    // This scan picks out only __typename. Every other field is read later by a fragment adapter,
    // after the rewind.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
    }
    // A missing __typename fails here with IllegalStateException, before any fragment is parsed.
    // The single-fragment adapters in this package instead call Assertions.missingField after
    // parsing.
    if (__typename == null) {
      throw new IllegalStateException("__typename was not found");
    }
    // Each check compares __typename with one type name, and the four names differ. For example, a
    // typename of "Figure" fills only figureFragment and leaves the other three null. A typename
    // matching none of them gives a StoryLead with all four fragments null.
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Carousel"), set2, __typename, set, null)) {
      // Rewinds to the first field so the fragment adapter sees the whole object, including fields
      // that were passed over while looking for __typename.
      reader.rewind();
      carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.INSTANCE.fromJson(reader, customScalarAdapters);
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Figure"), set2, __typename, set, null)) {
      reader.rewind();
      figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.INSTANCE.fromJson(reader, customScalarAdapters);
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("HtmlEmbedLead"), set2, __typename, set, null)) {
      reader.rewind();
      htmlEmbedLeadFragment = HtmlEmbedLeadFragmentImpl_ResponseAdapter.HtmlEmbedLeadFragment.INSTANCE.fromJson(reader, customScalarAdapters);
    }
    if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("VideoLead"), set2, __typename, set, null)) {
      reader.rewind();
      videoLeadFragment = VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.INSTANCE.fromJson(reader, customScalarAdapters);
    }
    return new StoryLead(__typename, carouselFragment, figureFragment, htmlEmbedLeadFragment, videoLeadFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
      StoryLead storyLead) throws IOException {
    StoryLead value = storyLead;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    // __typename comes first. Each fragment adapter then writes its own fields with no enclosing
    // key, so the lead stays one flat JSON object.
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
    CarouselFragment carouselFragment = value.carouselFragment;
    if (carouselFragment != null) {
      CarouselFragmentImpl_ResponseAdapter.CarouselFragment.INSTANCE.toJson(writer, customScalarAdapters, carouselFragment);
    }
    FigureFragment figureFragment = value.figureFragment;
    if (figureFragment != null) {
      FigureFragmentImpl_ResponseAdapter.FigureFragment.INSTANCE.toJson(writer, customScalarAdapters, figureFragment);
    }
    HtmlEmbedLeadFragment htmlEmbedLeadFragment = value.htmlEmbedLeadFragment;
    if (htmlEmbedLeadFragment != null) {
      HtmlEmbedLeadFragmentImpl_ResponseAdapter.HtmlEmbedLeadFragment.INSTANCE.toJson(writer, customScalarAdapters, htmlEmbedLeadFragment);
    }
    VideoLeadFragment videoLeadFragment = value.videoLeadFragment;
    if (videoLeadFragment != null) {
      VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.INSTANCE.toJson(writer, customScalarAdapters, videoLeadFragment);
    }
  }
}
