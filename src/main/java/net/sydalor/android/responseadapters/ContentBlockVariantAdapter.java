/*
 * Converts between a JSON object and a StoryLead2, choosing which fragments to read from the
 * object's __typename. fromJson scans for the typename, then for each matching type condition
 * rewinds and hands the whole object to that fragment's adapter; toJson writes the typename and
 * then the fields of each non-null fragment into the object the caller has open. No state is kept
 * between calls, so INSTANCE is shared.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.CarouselFragment;
import com.torvalix.app.fragment.CarouselFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.FigureFragment;
import com.torvalix.app.fragment.FigureFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.HtmlEmbedLeadFragment;
import com.torvalix.app.fragment.HtmlEmbedLeadFragmentImpl_ResponseAdapter;
import com.torvalix.app.fragment.ImageEnhancementViewItemField;
import com.torvalix.app.fragment.ImageEnhancementViewItemFieldImpl_ResponseAdapter;
import com.torvalix.app.fragment.VideoLeadFragment;
import com.torvalix.app.fragment.VideoLeadFragmentImpl_ResponseAdapter;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.StoryLead2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class ContentBlockVariantAdapter implements Adapter {
   public static final ContentBlockVariantAdapter INSTANCE = new ContentBlockVariantAdapter();
   /**
    * A single-entry list, so selectName returns 0 only for "__typename".
    */
   public static final List<String> RESPONSE_NAMES;

   @Override
   public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
      // These sets are not read here directly; they are passed into every BooleanExpressions check
      // alongside the typename.
      Set knownTypesExtra = customScalarAdapters.deferredFragmentIdentifiers;
      Set knownTypes = customScalarAdapters.falseVariables;
      String typename = null;

      // Stops at the first name other than __typename; if the key appears more than once, the last
      // value wins.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
         typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
      }

      // Each fragment whose type condition matches the typename is read again from the start of the object.
      if (typename != null) {
         CarouselFragment carouselFragment = null;
         // For typename "HtmlEmbedLead" this check and the Figure, Carousel and VideoLead checks
         // fail, and only htmlEmbedLeadFragment is filled.
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Carousel"), knownTypes, typename, knownTypesExtra, null)) {
            // The typename scan has already moved the reader forward, so each fragment needs a
            // fresh start at the beginning of the object.
            reader.rewind();
            carouselFragment = CarouselFragmentImpl_ResponseAdapter.CarouselFragment.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         FigureFragment figureFragment = null;
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Figure"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         HtmlEmbedLeadFragment htmlEmbedLeadFragment = null;
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("HtmlEmbedLead"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            htmlEmbedLeadFragment = HtmlEmbedLeadFragmentImpl_ResponseAdapter.HtmlEmbedLeadFragment.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         ImageEnhancementViewItemField imageEnhancementViewItemField = null;
         // Uses the same Figure condition as above, so a Figure object is parsed twice, once as
         // FigureFragment and once as ImageEnhancementViewItemField.
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Figure"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            imageEnhancementViewItemField = ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         VideoLeadFragment videoLeadFragment = null;
         // VideoLead is read after ImageEnhancementViewItemField here, and toJson writes them in
         // that same order.
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("VideoLead"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            videoLeadFragment = VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         // An unmatched type still gives Adapter StoryLead2, with all fragments null.
         return new StoryLead2(carouselFragment, figureFragment, htmlEmbedLeadFragment, imageEnhancementViewItemField, videoLeadFragment, typename);
      } else {
         // Without a typename no condition can be evaluated, so no StoryLead2 is built.
         throw new IllegalStateException("__typename was not found");
      }
   }

   @Override
   public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
      // Throws ClassCastException if the value is not a StoryLead2.
      StoryLead2 value = (StoryLead2) o;
      // Writes a name without opening an object, so the caller must have begun the enclosing
      // object before this call.
      writer.name("__typename");
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
      CarouselFragment carouselFragment = value.carouselFragment;
      // Null fragments are skipped, so the output holds only the typename plus the fields of the
      // fragments set for this type.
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

      ImageEnhancementViewItemField imageEnhancementViewItemField = value.imageEnhancementViewItemField;
      if (imageEnhancementViewItemField != null) {
         ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.INSTANCE.toJson(writer, customScalarAdapters, imageEnhancementViewItemField);
      }

      VideoLeadFragment videoLeadFragment = value.videoLeadFragment;
      if (videoLeadFragment != null) {
         VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.INSTANCE.toJson(writer, customScalarAdapters, videoLeadFragment);
      }

   }

   static {
      RESPONSE_NAMES = CollectionsKt.listOf("__typename");
   }
}
