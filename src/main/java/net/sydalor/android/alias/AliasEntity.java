/*
 * Immutable value holder for an alias. It has a required tag and name, plus an optional priority
 * and expiry. Equality, hashing and the string form all go field by field, so two instances with
 * equal fields behave the same as set members or map keys.
 */
package net.sydalor.android.alias;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.strings.ClassListReader;

public final class AliasEntity {

    public final String tag;
    public final String name;
    public final Integer priority;
    public final Date expiry;

    /**
     * tag and name are checked before assignment and throw if null. priority and expiry may be
     * null and are stored as given.
     */
    public AliasEntity(String tag, String name, Integer priority, Date expiry) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(name, "name");
        this.tag = tag;
        this.name = name;
        this.priority = priority;
        this.expiry = expiry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AliasEntity)) {
            return false;
        }
        AliasEntity aliasEntity = (AliasEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two entities that both lack a priority
        // or an expiry still match on that field.
        if (!Intrinsics.areEqual(this.tag, aliasEntity.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, aliasEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priority, aliasEntity.priority)) {
            return false;
        }
        return Intrinsics.areEqual(this.expiry, aliasEntity.expiry);
    }

    @Override
    public final int hashCode() {
        // tag is never null here because the constructor checks it. A null priority or expiry adds
        // 0, so with both absent the result is just the combined tag and name value times 31.
        int e = ToStringHelper.addHash(this.tag.hashCode() * 31, 31, this.name);
        Integer num = this.priority;
        int hashCode = (e + (num == null ? 0 : num.hashCode())) * 31;
        Date date = this.expiry;
        return hashCode + (date != null ? date.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null priority or expiry as the text null, so printing
        // never fails on the optional fields.
        StringBuilder o = ClassListReader.startBuilder("AliasEntity(tag=", this.tag, ", name=", this.name, ", priority=");
        o.append(this.priority);
        o.append(", expiry=");
        o.append(this.expiry);
        o.append(")");
        return o.toString();
    }
}
