/*
 * Static helpers, each doing a short fixed run of arithmetic, string building, map filling, view
 * setup, preference writing or logging, and returning one result. They keep no state between calls
 * and do not call one another. CompleterFuture uses appendObjectAndString to close its tag label.
 */
package net.sydalor.android.futures;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvalix.app.core.common.model.analytics.GtmModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// Small shared helpers called from several places.
public abstract class OutlinedCalls {

    /**
     * Integer division runs first and truncates, so (7, 2, 3, 1) gives 7/2=3, then 3*3+1=10. A b
     * of zero throws ArithmeticException.
     */
    public static int divideMultiplyAdd(int a, int b, int c, int d) {
        return (a / b) * c + d;
    }

    /**
     * Multiplication runs before division, so (7, 2, 3, 1) gives 14/3=4, plus 1 is 5. The product
     * can overflow int before it is divided.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    /**
     * (10, 3, 2, 1) gives 7/2=3, plus 1 is 4. A negative difference truncates toward zero, so (1,
     * 4, 2, 0) gives -1.
     */
    public static int subtractDivideAdd(int a, int b, int c, int d) {
        return (a - b) / c + d;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * For bits = 1 there are 31 leading zeros, so scale 2 and bias 100 give 100 - 62 = 38. For
     * bits = 0 the count is 32.
     */
    public static int subtractScaledLeadingZeros(int bits, int scale, int bias) {
        return bias - Integer.numberOfLeadingZeros(bits) * scale;
    }

    /**
     * (2, 3, 4, 30) gives 30 - 5*4 = 10.
     */
    public static int subtractProductFrom(int a, int b, int c, int total) {
        return total - (a + b) * c;
    }

    /**
     * Counts over 64 bits, so bits = 1L has 63 leading zeros, and scale 1 with bias 64 gives 1.
     */
    public static int subtractLongLeadingZeros(int scale, int bias, long bits) {
        return bias - Long.numberOfLeadingZeros(bits) * scale;
    }

    /**
     * Applies the background and foreground from resources, then returns the color resolved for
     * colorRes without applying it.
     */
    public static int applyBackground(ConstraintLayout widget, int bgRes, Context context, int fgRes, int colorRes) {
        widget.setBackgroundResource(bgRes);
        widget.setForeground(context.getDrawable(fgRes));
        return context.getColor(colorRes);
    }

    /**
     * offset counts back from the end: 1 returns the last element, and 0 would index size and
     * throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * text goes in before value, so "n=" and 5 add "n=5". The builder keeps the appended text
     * after the call.
     */
    public static String appendIntAndString(int value, String text, StringBuilder sb) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendViewValue(RecyclerView view, StringBuilder sb) {
        // RecyclerView's exception label (the view, its adapter, layout and context), from its public getters.
        sb.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        // Returns the whole builder, including anything it held before this call.
        return sb.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Uses StringBuilder.append(Object), so a null value is written as "null".
     */
    public static String appendObjectAndString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The order is prefix, s1, s2, value, then s3, so ("a", 7, "b", "c", "d") gives "abc7d". The
     * builder is returned so more can be appended.
     */
    public static StringBuilder buildLabel(String prefix, int value, String s1, String s2, String s3) {
        return new StringBuilder(prefix).append(s1).append(s2).append(value).append(s3);
    }

    public static StringBuilder concatStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Replaces any existing entry for key with a new empty list and returns that list for the
     * caller to fill.
     */
    public static ArrayList putNewList(Object key, Map map) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * In a LinkedHashMap a new key goes to the end of iteration order, while replacing an existing
     * key keeps its position.
     */
    public static ArrayList putNewLinkedList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * Returns a mutable HashMap, so callers can add more bindings after this first one.
     */
    public static HashMap singletonMap(Class key, javax.inject.Provider value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Iterator iteratorChecked(Iterable iterable, String arg, kotlin.jvm.functions.Function1 check, String key) {
        // Both arguments go through Intrinsics.checkNotNullParameter with their names before the iterator is taken.
        Intrinsics.checkNotNullParameter(iterable, arg);
        Intrinsics.checkNotNullParameter(check, key);
        return iterable.iterator();
    }

    public static Map unmodifiableCopy(HashMap map) {
        // The map is copied before wrapping, so later changes to the argument do not show through
        // the read-only result.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        // start and end are character offsets into builder, and flags decide whether the span
        // grows when text is inserted at its edges.
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * The ints are boxed as they are stored. If key1 equals key2, the second value replaces the
     * first.
     */
    public static void putTwoInts(int first, HashMap map, String key1, int second, String key2) {
        map.put(key1, first);
        map.put(key2, second);
    }

    public static void putBooleanPref(SharedPreferences prefs, String key, boolean value) {
        // apply writes to disk in the background, but the in-memory preferences show the new value
        // at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void appendClassName(Class clazz, StringBuilder sb, String suffix) {
        // getName gives the binary name, so a nested class appears with a "$" separator.
        sb.append(clazz.getName());
        sb.append(suffix);
    }

    public static void logMessage(String tag, String message, String context) {
        // context becomes the LogTree tag, and the logged text is the first argument followed by
        // the second.
        net.sydalor.android.logging.LogTree.tag(context).log(new StringBuilder(tag).append(message).toString());
    }

    public static void logThrowable(Throwable throwable, StringBuilder sb, Throwable cause) {
        // Appends the message to whatever sb already holds, written as "null" if there is none,
        // then logs that text with cause, which may be a different throwable.
        sb.append(throwable.getMessage());
        net.sydalor.android.logging.LogTree.e(sb.toString(), cause);
    }

    public static void putTwoValues(HashMap map, String key1, Integer value1, int value2, String key2) {
        map.put(key1, value1);
        // value2 is autoboxed, and value1 is stored as given, null included.
        map.put(key2, value2);
    }


  public static void trackEvent(
      final net.sydalor.android.logging.LogTree logger,
      final Object[] args,
      final net.sydalor.android.fanout.AnalyticsDispatcher dispatcher,
      final GtmModule gtmModule
  ) {
    // getClass only dereferences logger, so a null logger throws NullPointerException before
    // anything is logged. The log itself goes through the static LogTree.e.
    logger.getClass();
    net.sydalor.android.logging.LogTree.e(args);
    // The GTM module is sent only after the error log call returns.
    dispatcher.sendGtmModule(gtmModule);
  }

}
