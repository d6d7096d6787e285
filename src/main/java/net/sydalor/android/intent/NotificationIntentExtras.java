/*
 * Immutable pair of a JSONArray and a JSONObject, both required to be non-null at construction.
 * equals, hashCode and toString defer to the two JSON objects.
 */
package net.sydalor.android.intent;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationIntentExtras {
    public final JSONArray dataArray;
    public final JSONObject jsonData;

    public NotificationIntentExtras(JSONArray dataArray, JSONObject jsonData) {
        // Throws if dataArray is null, naming that parameter. It is checked before jsonData, so
        // when both are null the error names dataArray.
        Intrinsics.checkNotNullParameter(dataArray, "dataArray");
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        this.dataArray = dataArray;
        this.jsonData = jsonData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationIntentExtras)) {
            return false;
        }
        NotificationIntentExtras notificationIntentExtras = (NotificationIntentExtras) obj;
        // Equality relies entirely on the equals of the JSON types for each field.
        return Intrinsics.areEqual(this.dataArray, notificationIntentExtras.dataArray) && Intrinsics.areEqual(this.jsonData, notificationIntentExtras.jsonData);
    }

    @Override
    public int hashCode() {
        // dataArray's hash is scaled by 31 and jsonData's is added. Int overflow wraps silently.
        return this.jsonData.hashCode() + (this.dataArray.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Concatenation calls each JSON value's toString, so the output embeds their text form.
        return "NotificationIntentExtras(dataArray=" + this.dataArray + ", jsonData=" + this.jsonData + ")";
    }
}
