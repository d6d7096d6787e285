package net.sydalor.android.lambdas2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

/**
 * Shared steps of the generated code: the closing part of a toString (the last values and the
 * closing text), one step of a data-class hash, the read of one element of a Parcel list through
 * its creator, and the object wrapper a binder call returns.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Appends the last value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Appends the last value and the closing text, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, String close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String append(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendBooleanAndClose(StringBuilder sb, boolean value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String closeWithBoolean(StringBuilder sb, boolean value, char close) {
        return appendBooleanAndClose(sb, value, close);
    }

    public static String appendLongAndClose(StringBuilder sb, long value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendEnd(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendField(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendTo(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendValue(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendValueAndClose(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String finishToString(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    /** Appends the labelled last value and the closing text, and returns the finished string. */
    public static String appendLast(StringBuilder sb, String label, Object value, String close) {
        sb.append(label);
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** Appends two labelled values. */
    public static void appendFields(StringBuilder sb, String label1, Object value1, String label2, Object value2) {
        sb.append(label1);
        sb.append(value1);
        sb.append(label2);
        sb.append(value2);
    }

    /** A builder holding the three parts, for more to be appended. */
    public static StringBuilder builderOf(String first, Object second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static StringBuilder concat(String first, Object second, String third) {
        return builderOf(first, second, third);
    }

    /** A builder holding the prefix, the value and the suffix. */
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /** One step of a data-class hash: adds the value's hash (0 for null) to the running hash, then multiplies. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int addStringHash(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int hashList(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int hashNullable(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int hashWithString(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int mixString(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    public static int mixStringHash(int hash, int multiplier, Object value) {
        return combineHash(hash, multiplier, value);
    }

    /** Reads one element of a Parcel list through the creator and gives the next index. */
    public static int addFromCreator(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static int readCreatorElement(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        return addFromCreator(creator, parcel, list, index, step);
    }

    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        return addFromCreator(creator, parcel, list, index, step);
    }

    /** The object wrapper that the reply holds, after which the reply is recycled. */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public static IObjectWrapper asInterface(Parcel reply) {
        return readObjectWrapper(reply);
    }
}
