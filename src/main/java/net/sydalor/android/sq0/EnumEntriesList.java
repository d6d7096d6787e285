/*
 * A read-only list over an array of enum constants that finds elements by ordinal instead of
 * scanning the array. Serialization goes through EnumEntriesSerialized: writeReplace swaps in that
 * proxy, and readObject rejects any direct stream.
 */
package net.sydalor.android.sq0;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
   public final Enum[] entries;

   public EnumEntriesList(Enum[] entries) {
      Intrinsics.checkNotNullParameter(entries, "entries");
      this.entries = entries;
   }

   private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
      throw new InvalidObjectException("Deserialization is supported via proxy only");
   }

   private final Object writeReplace() {
      return new EnumEntriesSerialized(this.entries);
   }

   @Override
   public final boolean contains(Object element) {
      if (!(element instanceof Enum)) {
         return false;
      }
      Enum entry = (Enum) element;
      // This assumes the array is in ordinal order. With entries A, B, C, the constant B has
      // ordinal 1 and entries[1] is B, so it matches. A constant of another enum with ordinal 1
      // fails the identity check, and an ordinal of 3 or more gets null from getOrNull.
      return (Enum)ArraysKt.getOrNull(this.entries, entry.ordinal()) == entry;
   }

   @Override
   public final Object get(int index) {
      // An index out of range, including a negative one, throws IndexOutOfBoundsException before
      // the array is read.
      AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
      return this.entries[index];
   }

   @Override
   public final int getSize() {
      return this.entries.length;
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      }
      Enum entry = (Enum) element;
      int ordinal = entry.ordinal();

      return (Enum)ArraysKt.getOrNull(this.entries, ordinal) != entry ? -1 : ordinal;
   }

   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      }
      Enum entry = (Enum) element;
      int ordinal = entry.ordinal();

      // This gives the same answer as indexOf, since a constant is only ever found at its own
      // ordinal.
      return (Enum)ArraysKt.getOrNull(this.entries, ordinal) != entry ? -1 : ordinal;
   }
}
