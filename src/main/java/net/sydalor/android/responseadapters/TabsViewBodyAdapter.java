package net.sydalor.android.responseadapters;

import com.torvalix.app.fragment.TabsViewBodyFieldFragment;
import com.torvalix.app.fragment.TabsViewBodyFieldFragmentImpl_ResponseAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.BodyV2;
import net.sydalor.android.ru.a;
import net.sydalor.android.ru.p;
import net.sydalor.android.vu.e;
import net.sydalor.android.vu.f;

/**
 * Reads and writes a BodyV2 object, whose single fragment does not depend on the typename.
 */
public final class TabsViewBodyAdapter implements a {
   public static final TabsViewBodyAdapter INSTANCE = new TabsViewBodyAdapter();
   public static final List<String> RESPONSE_NAMES;

   @Override
   public Object fromJson(e reader, p customScalarAdapters) {
      String typename = null;

      // The loop runs while G0 gives 0 for "__typename"; a repeated field keeps its last value.
      while(reader.G0(RESPONSE_NAMES) == 0) {
         typename = (String)net.sydalor.android.ru.c.a.fromJson(reader, customScalarAdapters);
      }

      // The fragment is always read, from the start of the object.
      reader.rewind();
      TabsViewBodyFieldFragment tabsViewBodyFieldFragment = TabsViewBodyFieldFragmentImpl_ResponseAdapter.TabsViewBodyFieldFragment.INSTANCE.fromJson(reader, customScalarAdapters);
      // The typename is checked only after the fragment has been read, so a missing __typename is
      // found after the whole object has been read.
      if (typename != null) {
         return new BodyV2(typename, tabsViewBodyFieldFragment);
      } else {
         net.sydalor.android.fy.s0.u(reader, "__typename");
         throw null;
      }
   }

   @Override
   public void toJson(f writer, p customScalarAdapters, Object o) {
      BodyV2 value = (BodyV2) o;
      writer.a0("__typename");
      net.sydalor.android.ru.c.a.toJson(writer, customScalarAdapters, value.typename);
      // Unlike the other adapters, the fragment is written without a null check.
      TabsViewBodyFieldFragmentImpl_ResponseAdapter.TabsViewBodyFieldFragment.INSTANCE.toJson(writer, customScalarAdapters, value.tabsViewBodyFieldFragment);
   }

   static {
      RESPONSE_NAMES = CollectionsKt.listOf("__typename");
   }
}
