/*
 * Serialization proxy for enum entry lists. It stores only the enum class, taken from the array's
 * component type, and on reading it rebuilds the list from that class's constants through
 * DefaultLocation.enumEntries.
 */
package net.sydalor.android.sq0;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util.DefaultLocation;

public final class EnumEntriesSerialized implements Serializable {
   public final Class enumClass;

   public EnumEntriesSerialized(Enum[] entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      Class componentType = entries.getClass().getComponentType();
      Intrinsics.checkNotNull(componentType);
      this.enumClass = componentType;
   }

   private final Object readResolve() {
      // getEnumConstants returns null for a class that is not an enum, and the check below turns
      // that into an exception.
      Object[] constants = this.enumClass.getEnumConstants();
      Intrinsics.checkNotNullExpressionValue(constants, "getEnumConstants(...)");

      return DefaultLocation.enumEntries((Enum[])constants);
   }
}
