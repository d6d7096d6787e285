/*
 * Supplies one lazily computed value for a DescriptorBase owner, chosen by kind. Kind 0 builds the
 * owner's default type, kind 1 wraps its member scope in a NestedScopeWrapper, and any other kind
 * creates a ClassReceiver for the owner.
 */
package net.sydalor.android.sr0;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import net.sydalor.android.request.TypeFactoryLambda;
import net.sydalor.android.ft0.ConcreteType;
import net.sydalor.android.ft0.TypeAttributeSet;
import net.sydalor.android.ft0.TypeConstructorInfo;
import net.sydalor.android.ft0.TypeFactory;
import net.sydalor.android.ft0.TypeHelpers;
import net.sydalor.android.ht0.ErrorTypeFactory;
import net.sydalor.android.ht0.PlaceholderType;
import net.sydalor.android.ys0.NestedScopeWrapper;
import net.sydalor.android.ys0.TypeScope;
import kotlin.jvm.functions.Function0;

public final class LazyTypeSupplier implements Function0 {
   public final int kind;
   public final DescriptorBase owner;

   public LazyTypeSupplier(DescriptorBase owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      DescriptorBase owner = this.owner;
      switch (kind) {
         case 0:
            TypeScope scope = owner.memberScope();
            TypeFactoryLambda refiner = new TypeFactoryLambda(this, 10);
            PlaceholderType placeholder = TypeHelpers.PLACEHOLDER;
            ConcreteType type;
            // An error descriptor gets an error type of kind UNABLE_TO_SUBSTITUTE_TYPE, labelled
            // with the owner's text, instead of a real type.
            if (ErrorTypeFactory.isErrorDescriptor(owner)) {
               type = ErrorTypeFactory.createErrorType(ErrorTypeKind.UNABLE_TO_SUBSTITUTE_TYPE, owner.toString());
            } else {
               // The constructor and the scope must both be non-null; each missing one is reported
               // under its own code before the call throws.
               TypeConstructorInfo constructor = owner.typeConstructor();
               if (constructor == null) {
                  TypeHelpers.reportNullArgument(12);
                  throw null;
               }

               if (scope == null) {
                  TypeHelpers.reportNullArgument(13);
                  throw null;
               }

               // Each constructor parameter gets its default projection. The type uses empty
               // attributes, the member scope fetched above and a refiner built over this
               // supplier.
               List projections = TypeHelpers.defaultProjections(constructor.getParameters());
               TypeAttributeSet.Companion.getClass();
               type = TypeFactory.createSimpleType(TypeAttributeSet.EMPTY, constructor, projections, false, scope, refiner);
            }

            return type;
         case 1:
            return new NestedScopeWrapper(owner.memberScope());
         default:
            return new ClassReceiver(owner);
      }
   }
}
