/*
 * Builds OkHttp Headers from a list of HeaderEntry name/value pairs, and exposes a shared value
 * created lazily on first access from a LazyValueProvider given 20.
 */
package net.sydalor.android.headers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.Headers.Builder;
import kotlin.LazyKt;
import kotlin.Lazy;
import net.sydalor.android.model.HeaderEntry;
import net.sydalor.android.registration2.LazyValueProvider;

public abstract class HeaderUtils {
   public static final Lazy POOL = LazyKt.lazy(new LazyValueProvider(20));

   public static final Headers toHeaders(List<HeaderEntry> $this$toHeaders) {
      Intrinsics.checkNotNullParameter($this$toHeaders, "<this>");
      Builder builder = new Builder();

      for (HeaderEntry t : $this$toHeaders) {
         // Entries are added in list order, and a repeated name is appended beside the earlier one
         // rather than replacing it.
         builder.add(t.name, t.value);
      }

      return builder.build();
   }
}
