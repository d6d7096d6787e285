/*
 * Maps a video thumbnail object to VideoThumbnailImage, combining the required __typename with a
 * VideoThumbnailImageFragment decoded from the same object. fromJson first scans for __typename,
 * then rewinds so the fragment adapter can read every field from the start. The reader given here
 * must therefore support rewind. toJson writes __typename and then the fragment's fields without a
 * nested key, keeping the JSON flat.
 */
package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.VideoThumbnailImageFragment;
import com.torvalix.app.fragment.VideoThumbnailImageFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.Adapters;
import com.apollographql.apollo.api.CustomScalarAdapters;
import net.sydalor.android.graphql.VideoThumbnailImage;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Assertions;
import java.io.IOException;

public final class VideoThumbnailAdapter implements Adapter<VideoThumbnailImage> {
  public static final VideoThumbnailAdapter INSTANCE = new VideoThumbnailAdapter();

  public static final List<String> RESPONSE_NAMES = CollectionsKt.listOf("__typename");

  @Override
  public VideoThumbnailImage fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    String __typename = null;
    // Reads only while selectName matches __typename. A repeated key overwrites the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
    }
    // The scan may have passed fields the fragment needs, so the reader goes back to the object's
    // first field.
    reader.rewind();
    VideoThumbnailImageFragment videoThumbnailImageFragment = VideoThumbnailImageFragmentImpl_ResponseAdapter.VideoThumbnailImageFragment.INSTANCE.fromJson(reader, customScalarAdapters);

    // Because the fragment is decoded before this check, a missing __typename is reported only
    // after a full fragment read. missingField then throws rather than returning an image with a
    // null typename.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename");
      throw null;
    }
    return new VideoThumbnailImage(__typename, videoThumbnailImageFragment);
  }

  @Override
  public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, VideoThumbnailImage value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
    Intrinsics.checkNotNullParameter(value, "value");
    writer.name("__typename");
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename);
    // Writes the fragment's fields directly into the current object next to __typename.
    VideoThumbnailImageFragmentImpl_ResponseAdapter.VideoThumbnailImageFragment.INSTANCE.toJson(writer, customScalarAdapters, value.videoThumbnailImageFragment);
  }
}
