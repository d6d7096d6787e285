/*
 * Immutable result of resolving an app id. It holds the id, which may be null, and two flags, and
 * it compares and hashes by all three values.
 */
package net.sydalor.android.user2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class AppIdResolution {
    public final String appId;
    public final boolean forceCreateUser;
    public final boolean failed;

    /**
     * No argument is null-checked, so appId may be null. Equality and hashing both handle that
     * case.
     */
    public AppIdResolution(String appId, boolean forceCreateUser, boolean failed) {
        super();
        this.appId = appId;
        this.forceCreateUser = forceCreateUser;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppIdResolution)) {
            return false;
        } else {
            AppIdResolution resolution = (AppIdResolution) other;
            // appId is compared null-safely, and the two booleans are then compared directly, so
            // two instances with null ids and matching flags are equal.
            if (!Intrinsics.areEqual(this.appId, resolution.appId)) {
                return false;
            } else if (this.forceCreateUser != resolution.forceCreateUser) {
                return false;
            } else {
                return this.failed == resolution.failed;
            }
        }
    }

    @Override
    public final int hashCode() {
        String appId = this.appId;
        int hash;
        // A null appId contributes 0 to the hash, the same as an empty string, whose String hash
        // is also 0.
        if (appId == null) {
            hash = 0;
        } else {
            hash = appId.hashCode();
        }

        // The id hash is multiplied by 31 and passed with forceCreateUser to
        // HashUtils.combineBoolean.
        hash = HashUtils.combineBoolean(hash * 31, 31, this.forceCreateUser);
        // Adds Boolean.hashCode of failed, which is 1231 for true and 1237 for false, to the
        // combined value.
        return Boolean.hashCode(this.failed) + hash;
    }

    @Override
    public final String toString() {
        // The builder starts with the class name and the opening parenthesis. Each field is then
        // appended after its label.
        StringBuilder builder = new StringBuilder("AppIdResolution(appId=");
        builder.append(this.appId);
        builder.append(", forceCreateUser=");
        builder.append(this.forceCreateUser);
        builder.append(", failed=");
        return ToStringHelper.appendAndBuild(builder, this.failed, ')');
    }
}
