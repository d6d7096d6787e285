package net.sydalor.android.user2;

import net.sydalor.android.ar0.u;
import net.sydalor.android.ar0.w;
import net.sydalor.android.identity3.IdentityMap;
import net.sydalor.android.lq0.z;
import net.sydalor.android.model.BaseModel;
import net.sydalor.android.properties2.PropertiesModel;
import net.sydalor.android.zq0.n;

/**
 * Two-argument function, as super(2) declares, that writes external_id onto an IdentityMap.
 */
public final class ExternalIdSetter extends w implements n {
   public final String externalId;

   public ExternalIdSetter(String externalId) {
      super(2);
      this.externalId = externalId;
   }

   @Override
   public final Object invoke(Object identity, Object properties) {
      IdentityMap identityModel = (IdentityMap) identity;
      // Arguments of other types throw ClassCastException here.
      PropertiesModel propertiesModel = (PropertiesModel) properties;
      u.g(identityModel, "identityModel");
      u.g(propertiesModel, "<anonymous parameter 1>");
      // Only the identity model is written to. The properties argument is checked but never read.
      BaseModel.setProperty(identityModel, "external_id", this.externalId, null, 12);
      return z.a;
   }
}
