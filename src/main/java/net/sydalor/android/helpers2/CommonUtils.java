/*
 * Every method hands straight to SafeParcelReader, to Date and getTime, or to media3's Util, and
 * holds no state, so methods that share one body, such as readString and createString, are
 * interchangeable. An object is read by calling readObjectHeader first to get its end position,
 * then one reader per field header, skipField for a field it does not know, and ensureAtEnd last
 * with that end. The size checks and readArrayList work out from a field's size how far it
 * reaches.
 */
package net.sydalor.android.helpers2;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.Date;

/**
 * Readers of the safe-parcel format of the Play services classes, taking the field header first
 * and the parcel second (the object header and the size checks take the parcel first), handing
 * on to SafeParcelReader; and the Date converters of the event tables (a Date is stored as its
 * epoch milliseconds); and the guess of a media file's type from its URL.
 */
public final class CommonUtils {
    /**
     * Static readers only; no instance is made.
     */
    private CommonUtils() {
    }

    /** Reads the object header and gives the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        // The returned end is the data position just past the object: the bound a field loop reads
        // up to, and the value ensureAtEnd checks at the end.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Same read as readObjectHeader; the parcel moves past the header.
     */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String readString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    /**
     * Moves the data position past the field by its size, so the next header is read in the right
     * place even for a field the reader does not know.
     */
    public static void skipField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static float readFloat(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle readBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static IBinder readBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static ArrayList<String> readStringArrayList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /**
     * A zero-size field gives null instead of a number, so an absent optional value stays distinct
     * from 0.
     */
    public static Integer readIntegerOrNull(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static Long readLongOrNull(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static Double readDoubleOrNull(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static String[] readStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static int[] readIntArray(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static ArrayList<Integer> readIntegerList(int header, Parcel parcel) {
        return SafeParcelReader.createIntegerList(parcel, header);
    }

    public static byte[][] readByteArrays(int header, Parcel parcel) {
        return SafeParcelReader.createByteArrayArray(parcel, header);
    }

    /**
     * Gives the field's byte count from the header and leaves the position at the field's first
     * data byte; a size too large to fit in the header is read from the int that follows it.
     */
    public static int readHeaderSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static int readSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /**
     * The int is the end position from readObjectHeader; a parse exception follows when the data
     * position is anywhere else, which catches fields read too short or too long.
     */
    public static void ensureAtEnd(int header, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, header);
    }

    public static void validateParcelPosition(int header, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, header);
    }

    public static void checkObjectEnd(int header, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, header);
    }

    /**
     * Here and in the typed readers the parcel comes first; a zero-size field gives null.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedArrayList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /** An untyped list, its elements read with this class's loader; null when the field is empty. */
    public static ArrayList readArrayList(int header, Parcel parcel) {
        // readSize runs first so that the position recorded next is the start of the list's data.
        int size = SafeParcelReader.readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero-size field has no list written to it, so nothing is read and the position stays
        // where it is.
        if (size == 0) {
            return null;
        }
        ArrayList list = parcel.readArrayList(CommonUtils.class.getClassLoader());
        // The position is set from the size rather than left where readArrayList stopped, so the
        // next header is read at the field's end: a start of 40 and a size of 24 leave it at 64.
        parcel.setDataPosition(start + size);
        return list;
    }

    /** Throws unless the field read has the expected size. */
    public static void checkFieldSize(Parcel parcel, int size, int expected) {
        // A size of 8 against an expected 4 throws with "Expected size 4 got 8 (0x8)"; equal sizes
        // return without effect.
        if (size != expected) {
            String hex = Integer.toHexString(size);
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + hex + ")", parcel);
        }
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
        checkFieldSize(parcel, size, expected);
    }

    /** Reads the size of the field with this header and throws unless it is the expected one. */
    public static void checkSizeHeader(Parcel parcel, int header, int expected) {
        // readSize moves the position past the size, so this also leaves the parcel at the field's
        // data.
        checkFieldSize(parcel, SafeParcelReader.readSize(parcel, header), expected);
    }

    public static Date longToDate(Long value) {
        // Null maps to null; 1000 becomes the Date one second after the epoch, and dateToMillis
        // turns that Date back into 1000.
        return value == null ? null : new Date(value.longValue());
    }

    public static Date toDate(Long value) {
        return longToDate(value);
    }

    public static Long dateToMillis(Date date) {
        return date == null ? null : Long.valueOf(date.getTime());
    }

    public static Long dateToTimestamp(Date date) {
        return dateToMillis(date);
    }

    /**
     * The streaming MIME type of the URL (HLS, DASH or Smooth Streaming, from its extension or
     * format marker); otherwise the extension of its last path segment, or an empty string.
     */
    public static String guessMimeType(Uri uri) {
        // inferContentType reads the extension or format marker; a content type with no adaptive
        // MIME type, such as a plain file, gives null and falls through to the path.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri));
        if (mimeType != null) {
            return mimeType;
        }
        String segment = uri.getLastPathSegment();
        // A URI with no path segments, such as one made of only a scheme and host, gives an empty
        // string.
        if (segment == null) {
            return "";
        }
        int dot = segment.lastIndexOf('.');
        // The result is the text after the last dot, with no MIME prefix: "clip.mp4" gives "mp4",
        // "a.tar.gz" gives "gz", and both "clip." and "clip" give an empty string.
        return dot < 0 ? "" : segment.substring(dot + 1);
    }
}
