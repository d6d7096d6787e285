/*
 * Keeps identity values as strings in a model map. containsValue returns false for any non-String
 * without asking the parent. The getters read external_id through ModelProperties and a second id
 * key with null as its default.
 */
package net.sydalor.android.identity3;

import net.sydalor.android.models.ModelMap;
import net.sydalor.android.models.ModelProperties;

public final class IdentityMap
extends ModelMap {
    public IdentityMap() {
        super(null, null, 3, null);
    }

    public final boolean containsValue(Object object) {
        if (!(object instanceof String)) {
            return false;
        }
        return super.containsValue((String)object);
    }

    public final String getExternalId() {
        return ModelProperties.getOptionalString(this, "external_id");
    }

    public final String getOnesignalId() {
        return this.getStringProperty("onesignal_id", null);
    }
}
