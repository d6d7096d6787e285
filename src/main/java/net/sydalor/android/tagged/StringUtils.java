package net.sydalor.android.tagged;

import android.os.Bundle;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.ListAdapter;
import com.apollographql.apollo.api.NullableAdapter;
import com.apollographql.apollo.api.json.JsonReader;

import java.util.List;

import net.sydalor.android.logging.LogTree;

/**
 * Shared helpers of the toString, hashCode and parsing code: the closing part of a toString (the
 * last value and the closing character), string joins, the steps of a data-class hash, the
 * "is visible" lifecycle log of list items, and the read of a nullable list from a GraphQL
 * response.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the last value and the closing character, and returns the finished string. */
    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendClosing(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String appendList(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendListAndClose(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendStringAndClose(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendStringAndFinish(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendTail(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendToString(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String buildString(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String closeWithString(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String finishToString(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    public static String finishWith(StringBuilder sb, Object value, char close) {
        return appendAndClose(sb, value, close);
    }

    /** The prefix, the value and the closing character. */
    public static String joinWithSuffix(char close, String prefix, Object value) {
        return prefix + value + close;
    }

    /** The value between the opening character and the closing string, as in 'id'. */
    public static String surround(char open, String close, Object value) {
        return open + String.valueOf(value) + close;
    }

    /** A builder that holds the prefix, the count and the suffix. */
    public static StringBuilder builderOf(int count, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(count);
        sb.append(suffix);
        return sb;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The prefix followed by the value: the value comes first in the arguments. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** The count between the prefix and the suffix. */
    public static String concat(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The builder's text followed by the exception's message. */
    public static String withExceptionMessage(Throwable error, StringBuilder sb) {
        sb.append(error.getMessage());
        return sb.toString();
    }

    /** One step of a data-class hash: adds the value's hash to the running hash, then multiplies. */
    public static int hashString(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int addHashCode(int hash, int multiplier, Object value) {
        return hashString(hash, multiplier, value);
    }

    public static int combineMapHash(int hash, int multiplier, Object value) {
        return hashString(hash, multiplier, value);
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle(1);
        bundle.putString(key, value);
        return bundle;
    }

    /** Reads a nullable list of values written by the item adapter. */
    public static <T> List<T> readNullableList(Adapter<T> itemAdapter, JsonReader reader,
            CustomScalarAdapters customScalarAdapters) {
        return new NullableAdapter<List<T>>(new ListAdapter<T>(itemAdapter)).fromJson(reader, customScalarAdapters);
    }

    public static <T> List<T> fromJsonList(Adapter<T> itemAdapter, JsonReader reader,
            CustomScalarAdapters customScalarAdapters) {
        return readNullableList(itemAdapter, reader, customScalarAdapters);
    }

    /** Logs, under the tag, the simple name of the class followed by the message. */
    public static void logWithTag(Object tree, String tag, Class<?> type, String message) {
        LogTree.tag(tag);
        LogTree.debug(type.getSimpleName() + message);
    }

    public static void log(Object tree, String tag, Class<?> type, String message) {
        logWithTag(tree, tag, type, message);
    }

    public static void logClass(Object tree, String tag, Class<?> type, String message) {
        logWithTag(tree, tag, type, message);
    }

    public static void logLifecycle(Object tree, String tag, Class<?> type, String message) {
        logWithTag(tree, tag, type, message);
    }

    public static void logTagged(Object tree, String tag, Class<?> type, String message) {
        logWithTag(tree, tag, type, message);
    }
}
