/*
 * Supplies one of a bundle's three components on each get, chosen by kind: 0 gives primary, 1
 * gives secondary and any other value gives tertiary.
 */
package net.sydalor.android.ads4;

public final class ProviderAdapter implements ValueHolder {
   public final ComponentBundle components;
    public final int kind;
     public ProviderAdapter(ComponentBundle components, int kind) {
       this.kind = kind;
   this.components =  components;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      ComponentBundle components = this.components;
      // Reads the bundle's field at call time, so later changes to the bundle are seen; the cast
      // throws ClassCastException if the field holds another type.
      switch (kind) {
          case 0:
             return ((PrimaryComponent) components.primary);
         case 1:
             return ((SecondaryComponent) components.secondary);
             default:
              return (TertiaryComponent) components.tertiary;
      }
   }
}
