/*
 * Serializable value class holding a profile of five nullable strings and one boolean, printed as
 * ZephrProfile. ZephrProfileSerializer builds instances through the bitmask constructor, where bit
 * n marks element n as read; the other constructors and copy build them directly. equals and
 * hashCode cover all six fields, so instances with equal fields match as map keys.
 */
package net.sydalor.android.registration4;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;
import kotlinx.serialization.Serializable;

@Serializable
public final class CarouselItemWithIndex {
    /**
     * serializer() on this companion returns ZephrProfileSerializer.INSTANCE.
     */
    public static final ZephrProfileCompanion Companion = new ZephrProfileCompanion();
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String trackingId;
    public final String username;
    public final boolean isRecurringDonor;

    /**
     * Used by ZephrProfileSerializer.deserialize, where bits 1, 2, 4, 8, 16 and 32 mark firstName
     * through isRecurringDonor as present. Example: seen 5 keeps first_name and email and sets the
     * other strings to null. It also forces isRecurringDonor to false even if recurringDonor is
     * true.
     */
    public CarouselItemWithIndex(int seen, String first_name, String last_name, String email, String tracking_id, String username, boolean recurringDonor) {
        if ((seen & 1) == 0) {
            this.firstName = null;
        } else {
            this.firstName = first_name;
        }
        if ((seen & 2) == 0) {
            this.lastName = null;
        } else {
            this.lastName = last_name;
        }
        if ((seen & 4) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
        if ((seen & 8) == 0) {
            this.trackingId = null;
        } else {
            this.trackingId = tracking_id;
        }
        if ((seen & 16) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((seen & 32) == 0) {
            this.isRecurringDonor = false;
        } else {
            this.isRecurringDonor = recurringDonor;
        }
    }

    /**
     * Stores every argument as given with no null checks; any of the five strings may be null.
     */
    public CarouselItemWithIndex(String firstName, String lastName, String email, String trackingId, String username, boolean isRecurringDonor) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.trackingId = trackingId;
        this.username = username;
        this.isRecurringDonor = isRecurringDonor;
    }

    /**
     * Gives the same state as the bitmask constructor with seen 0: five null strings and false.
     */
    public CarouselItemWithIndex() {
        this(null, null, null, null, null, false);
    }

    /**
     * firstName, lastName, email and trackingId always come from original. A set bit 16 or 32
     * keeps original's username or isRecurringDonor and ignores that argument. Example: flags 16
     * with username "x" and true keeps the old username but sets the flag to true, and flags 48
     * gives an equal copy.
     */
    public static CarouselItemWithIndex copy(CarouselItemWithIndex original, String username, boolean isRecurringDonor, int flags) {
        String first_name = original.firstName;
        String last_name = original.lastName;
        String email = original.email;
        String tracking_id = original.trackingId;
        if ((flags & 16) != 0) {
            username = original.username;
        }
        if ((flags & 32) != 0) {
            isRecurringDonor = original.isRecurringDonor;
        }
        original.getClass();
        return new CarouselItemWithIndex(first_name, last_name, email, tracking_id, username, isRecurringDonor);
    }

    /**
     * Compares all six fields. Intrinsics.areEqual treats two nulls as equal, so two default
     * instances are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CarouselItemWithIndex)) {
            return false;
        }
        CarouselItemWithIndex carouselItemWithIndex = (CarouselItemWithIndex) other;
        if (Intrinsics.areEqual(this.firstName, carouselItemWithIndex.firstName) && Intrinsics.areEqual(this.lastName, carouselItemWithIndex.lastName) && Intrinsics.areEqual(this.email, carouselItemWithIndex.email) && Intrinsics.areEqual(this.trackingId, carouselItemWithIndex.trackingId) && Intrinsics.areEqual(this.username, carouselItemWithIndex.username)) {
            return this.isRecurringDonor == carouselItemWithIndex.isRecurringDonor;
        }
        return false;
    }

    /**
     * Folds firstName through username with multiplier 31, counting null as 0, then adds
     * Boolean.hashCode, which is 1231 for true and 1237 for false. A default instance therefore
     * hashes to 1237.
     */
    public final int hashCode() {
        int result;
        int result2;
        int result3;
        int result4;
        String str = this.firstName;
        int result5 = 0;
        if (str == null) {
            result = 0;
        } else {
            result = str.hashCode();
        }
        int result6 = result * 31;
        String str2 = this.lastName;
        if (str2 == null) {
            result2 = 0;
        } else {
            result2 = str2.hashCode();
        }
        int i = (result6 + result2) * 31;
        String str3 = this.email;
        if (str3 == null) {
            result3 = 0;
        } else {
            result3 = str3.hashCode();
        }
        int i2 = (i + result3) * 31;
        String str4 = this.trackingId;
        if (str4 == null) {
            result4 = 0;
        } else {
            result4 = str4.hashCode();
        }
        int i3 = (i2 + result4) * 31;
        String str5 = this.username;
        if (str5 != null) {
            result5 = str5.hashCode();
        }
        return Boolean.hashCode(this.isRecurringDonor) + ((i3 + result5) * 31);
    }

    /**
     * Labels the output ZephrProfile and includes every field, email among them.
     * DataClassHelpers.appendAndClose receives the builder, the boolean and ')' for the end.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZephrProfile(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", trackingId=");
        sb.append(this.trackingId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", isRecurringDonor=");
        return DataClassHelpers.appendAndClose(sb, this.isRecurringDonor, ')');
    }
}
