/*
 * Holds one JSON name together with its adapter, the property and optional constructor parameter
 * it maps to, and the property's index, and gives the group value equality. equals, hashCode and
 * toString all cover the same five fields in the same order.
 */
package net.sydalor.android.json.binding;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.reflect.Parameter;
import net.sydalor.android.reflect.Property;
import net.sydalor.android.strings.StringUtils;

public final class JsonBinding {
    public final JsonAdapter adapter;
    public final String jsonName;
    public final Parameter parameter;
    public final int propertyIndex;
    public final Property property;

    public JsonBinding(String str, JsonAdapter<Object> jsonAdapter, Property property2, Parameter parameter2, int i) {
        // Only jsonName is checked for null; the other references are stored as given.
        Intrinsics.checkNotNullParameter(str, "jsonName");
        this.jsonName = str;
        this.adapter = jsonAdapter;
        this.property = property2;
        this.parameter = parameter2;
        this.propertyIndex = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonBinding)) {
            return false;
        }
        JsonBinding jsonBinding = (JsonBinding) obj;
        if (!Intrinsics.areEqual(this.jsonName, jsonBinding.jsonName) || !Intrinsics.areEqual(this.adapter, jsonBinding.adapter) || !Intrinsics.areEqual(this.property, jsonBinding.property) || !Intrinsics.areEqual(this.parameter, jsonBinding.parameter) || this.propertyIndex != jsonBinding.propertyIndex) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31 in declaration order; adapter and
        // property are called directly, so hashing needs both to be non-null.
        int hashCode = ((((this.jsonName.hashCode() * 31) + this.adapter.hashCode()) * 31) + this.property.hashCode()) * 31;
        // parameter may be null and then contributes 0 to the hash.
        Parameter param = this.parameter;
        return ((hashCode + (param == null ? 0 : param.hashCode())) * 31) + Integer.hashCode(this.propertyIndex);
    }

    @Override
    public String toString() {
        // The text reads Binding(jsonName=…, adapter=…, property=…, parameter=…, propertyIndex=
        // and is finished by StringUtils.appendAndBuild with the index and a closing parenthesis.
        StringBuilder sb = new StringBuilder("Binding(jsonName=");
        sb.append(this.jsonName);
        sb.append(", adapter=");
        sb.append(this.adapter);
        sb.append(", property=");
        sb.append(this.property);
        sb.append(", parameter=");
        sb.append(this.parameter);
        sb.append(", propertyIndex=");
        return StringUtils.appendAndBuild(sb, this.propertyIndex, ')');
    }
}
