/*
 * Two-argument function that writes its captured external id into an identity model's
 * "external_id" property and returns Unit. The second argument is cast and null-checked but
 * otherwise ignored.
 */
package net.sydalor.android.user2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.identity3.IdentityMap;
import kotlin.Unit;
import net.sydalor.android.model.BaseModel;
import net.sydalor.android.properties2.PropertiesModel;
import kotlin.jvm.functions.Function2;

public final class ExternalIdSetter extends Lambda implements Function2 {
   public final String externalId;

   public ExternalIdSetter(String externalId) {
      // The 2 passed to Lambda is the function's arity, matching Function2.
      super(2);
      this.externalId = externalId;
   }

   @Override
   public final Object invoke(Object identity, Object properties) {
      // Both casts throw ClassCastException if the caller passes other model types.
      IdentityMap identityModel = (IdentityMap) identity;
      PropertiesModel propertiesModel = (PropertiesModel) properties;
      Intrinsics.checkNotNullParameter(identityModel, "identityModel");
      Intrinsics.checkNotNullParameter(propertiesModel, "<anonymous parameter 1>");
      // Passes the captured id as is. The constructor does not check it, so it may be null.
      BaseModel.setProperty(identityModel, "external_id", this.externalId, null, 12);
      return Unit.INSTANCE;
   }
}
