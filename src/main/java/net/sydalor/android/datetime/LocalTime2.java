/*
 * Wraps a java.time LocalTime and hands ordering, equality, hashing and text to it. Java
 * serialization never writes this object itself: writeReplace substitutes a componentContext
 * carrying the tag 3 and this instance, and readObject rejects any stream that tries to rebuild
 * the class directly.
 */
package net.sydalor.android.datetime;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.time.LocalTime;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.datetime.serializers.LocalTimeSerializer;

/** Wrapper around {@link LocalTime}; Java serialization goes through a replacement object. */
@Serializable(with = LocalTimeSerializer.class)
public final class LocalTime2 implements Comparable, java.io.Serializable {
    public static final LocalTimeCompanion Companion = new LocalTimeCompanion();
    public final LocalTime time;

    static {
        LocalTime min = LocalTime.MIN;
        Intrinsics.checkNotNullExpressionValue(min, "MIN");
        new LocalTime2(min);
        LocalTime max = LocalTime.MAX;
        Intrinsics.checkNotNullExpressionValue(max, "MAX");
        new LocalTime2(max);
    }

    public LocalTime2(LocalTime localTime) {
        Intrinsics.checkNotNullParameter(localTime, "value");
        this.time = localTime;
    }

    /**
     * Throwing here stops a stream from restoring this class field by field, so an instance can
     * only come back through the replacement object's path.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("kotlinx.datetime.LocalTime must be deserialized via kotlinx.datetime.Ser");
    }

    private Object writeReplace() {
        return new componentContext(3, this);
    }

    /**
     * The cast comes before the null check, so an argument that is not a LocalTime2 fails with
     * ClassCastException. Order then follows LocalTime, so 09:00 sorts before 10:30.
     */
    public final int compareTo(Object obj) {
        LocalTime2 localTime2 = (LocalTime2) obj;
        Intrinsics.checkNotNullParameter(localTime2, "other");
        return this.time.compareTo(localTime2.time);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LocalTime2) && Intrinsics.areEqual(this.time, ((LocalTime2) obj).time);
        }
        return true;
    }

    public final int hashCode() {
        return this.time.hashCode();
    }

    public final String toString() {
        String text = this.time.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
