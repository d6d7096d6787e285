/*
 * Converts between a JSON object and a BlogLead whose contents depend on the object's __typename.
 * fromJson reads the typename first, then rewinds the reader once for each type condition that
 * matches, so each fragment adapter parses the whole object from its start. toJson writes the
 * typename and lets every non-null fragment add its own fields to the same open object. The class
 * keeps no instance state, so the shared INSTANCE serves every call.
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

import net.sydalor.android.graphql.BlogLead;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.BooleanExpressions;
import java.io.IOException;

public final class ContentBlockAdapter implements Adapter {
   public static final ContentBlockAdapter INSTANCE = new ContentBlockAdapter();
   /**
    * Holds only "__typename", so a selectName result of 0 always means that key and any other
    * result ends the scan.
    */
   public static final List<String> RESPONSE_NAMES;

   @Override
   public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
      // Both sets come from the adapters object and go unchanged into every type-condition check
      // below, together with the typename.
      Set knownTypesExtra = customScalarAdapters.deferredFragmentIdentifiers;
      Set knownTypes = customScalarAdapters.falseVariables;
      String typename = null;

      // Reads values while the next selected name is __typename; a repeated key keeps the last
      // value, and the loop stops at the first other result, leaving the reader part-way through
      // the object.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
         typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
      }

      // Each fragment whose type condition matches the typename is read again from the start of the object.
      if (typename != null) {
         CarouselFragment carouselFragment = null;
         // Each check compares the typename with one listed possible type; for typename "Carousel"
         // only this branch runs and the other four fragments stay null.
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Carousel"), knownTypes, typename, knownTypesExtra, null)) {
            // Without this rewind the fragment adapter would start after the fields already
            // consumed by the typename scan or by an earlier fragment's pass.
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

         VideoLeadFragment videoLeadFragment = null;
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("VideoLead"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            videoLeadFragment = VideoLeadFragmentImpl_ResponseAdapter.VideoLeadFragment.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         ImageEnhancementViewItemField imageEnhancementViewItemField = null;
         // This repeats the Figure condition, so a typename of "Figure" fills both figureFragment
         // and imageEnhancementViewItemField, each from its own rewound pass over the object.
         if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Figure"), knownTypes, typename, knownTypesExtra, null)) {
            reader.rewind();
            imageEnhancementViewItemField = ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.INSTANCE.fromJson(reader, customScalarAdapters);
         }

         // A type that matches no condition still gives Adapter BlogLead, with every fragment null and
         // only the typename set.
         return new BlogLead(carouselFragment, figureFragment, htmlEmbedLeadFragment, imageEnhancementViewItemField, videoLeadFragment, typename);
      } else {
         // An object without __typename cannot be matched against any condition, so reading fails
         // here instead of returning a BlogLead with a null typename.
         throw new IllegalStateException("__typename was not found");
      }
   }

   @Override
   public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object o) throws IOException {
      // The cast throws ClassCastException for any value that is not a BlogLead.
      BlogLead value = (BlogLead) o;
      // No beginObject is written here, so the caller must already have opened the object; the
      // typename goes first and each fragment then writes its fields into that same object.
      writer.name("__typename");
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename);
      CarouselFragment carouselFragment = value.carouselFragment;
      // A null fragment writes nothing, so only fragments set for the value's type add fields, in
      // the order Carousel, Figure, HtmlEmbedLead, VideoLead, ImageEnhancementViewItemField.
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

      ImageEnhancementViewItemField imageEnhancementViewItemField = value.imageEnhancementViewItemField;
      if (imageEnhancementViewItemField != null) {
         ImageEnhancementViewItemFieldImpl_ResponseAdapter.ImageEnhancementViewItemField.INSTANCE.toJson(writer, customScalarAdapters, imageEnhancementViewItemField);
      }

   }

   static {
      // Assigned during class initialisation, so the list is ready before any outside call reaches
      // INSTANCE.
      RESPONSE_NAMES = CollectionsKt.listOf("__typename");
   }
}
