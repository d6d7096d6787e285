package net.sydalor.android.queryengine;

import com.welredor.android.common.moshi.DateAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import net.sydalor.android.bridge.UserSession;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.command.CommandRunner;
import net.sydalor.android.engine2.MapPathResolver;
import kotlin.text.Charsets;
import net.sydalor.android.values.JsonHelper;

public final class PathValueResolver {
    /**
     * The single key used by extractTimestamp, so a Map node yields node.get("time").
     */
    public final List<String> defaultPath = CollectionsKt.listOf("time");
    public final JsonHelper helper;
    public final PredicateFunction fallback = PredicateFunction.IS_FALSE;
    public final Function1 encoder;
    public final Function1 stringifier;

    public PathValueResolver(JsonHelper jsonHelper, Function1 encoder, Function1 stringifier) {
        this.helper = jsonHelper;
        this.encoder = encoder;
        this.stringifier = stringifier;
    }

    /**
     * For a Map, each key is looked up one level deeper, and once a level is not a Map the value
     * stays null for the remaining keys: {"a":{"b":5}} with ["a","b"] gives 5, with ["a","b","c"]
     * gives null, and an empty path returns the node itself; any other node type gives null.
     */
    public final Object getAtPath(Object node, List<String> path) {
        if (node instanceof CommandRunner) {
            return ((CommandRunner) node).executeAsync(path);
        }
        if (node instanceof Map) {
            Object current = node;
            for (String str : path) {
                current = current instanceof Map ? ((Map) current).get(str) : null;
            }
            return current;
        }
        return null;
    }

    // An empty list is judged by the predicate applied to null.
    public static final boolean anyMatch(PathValueResolver resolver, Object node, Function1 predicate) {
        // A null size means the helper cannot treat the node as a list, so the result is false
        // whatever the predicate says.
        Integer countOrNull = resolver.helper.sizeOrNull(node);
        if (countOrNull == null) {
            return false;
        }
        int count = countOrNull.intValue();
        if (count == 0) {
            return ((Boolean) predicate.invoke(null)).booleanValue();
        }
        for (int i = 0; i < count; i++) {
            if (((Boolean) predicate.invoke(resolver.helper.elementAt(i, node))).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the size is unknown; otherwise null elements and elements that are neither
     * CommandRunner nor Map are dropped, and Maps are wrapped in MapPathResolver so both the
     * predicate and the caller always see a CommandRunner.
     */
    public static final ArrayList filterMatching(PathValueResolver resolver, Object node, Function1 predicate) {
        Integer countOrNull = resolver.helper.sizeOrNull(node);
        if (countOrNull == null) {
            return null;
        }
        int count = countOrNull.intValue();
        ArrayList result = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            Object child = resolver.helper.elementAt(i, node);
            if (child == null) {
                continue;
            }
            CommandRunner controller;
            if (child instanceof CommandRunner) {
                controller = (CommandRunner) child;
            } else if (child instanceof Map) {
                controller = new MapPathResolver((Map) child);
            } else {
                controller = null;
            }
            if (controller != null && ((Boolean) predicate.invoke(controller)).booleanValue()) {
                result.add(controller);
            }
        }
        return result;
    }

    /**
     * Only non-null elements accepted by getPredicate count, and the first one whose getValue
     * equals condition returns condition; with condition false and values [true, false] the second
     * returns false, so false means "some selected value is false", while an empty or fully
     * skipped list returns !condition and an unknown size returns false.
     */
    public static final boolean matchesWithFlag(PathValueResolver resolver, Object node, Function1 getValue, Function1 getPredicate, boolean condition) {
        int count;
        Integer countOrNull = resolver.helper.sizeOrNull(node);
        if (countOrNull == null) {
            return false;
        }
        count = countOrNull.intValue();
        for (int i = 0; i < count; i++) {
            Object element = resolver.helper.elementAt(i, node);
            if (element == null || !((Boolean) getPredicate.invoke(element)).booleanValue()) {
                continue;
            }
            if (((Boolean) getValue.invoke(element)).booleanValue() == condition) {
                return condition;
            }
        }
        return !condition;
    }

    // Numbers are taken as epoch millis, strings are parsed as dates.
    public final Long toLong(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof String) {
            // An unparseable date string gives null rather than an exception.
            Date date = DateAdapter.a.fromDateString((String) value);
            return date != null ? date.getTime() : null;
        } else {
            return null;
        }
    }

    public static final Long extractTimestamp(PathValueResolver resolver, Object node) {
        // A null node skips the lookup and toLong turns the null into a null result.
        Object value = node != null ? resolver.getAtPath(node, resolver.defaultPath) : null;
        return resolver.toLong(value);
    }

    public static final Long extractTimestampAt(PathValueResolver resolver, List<String> path, Object node) {
        Object value = null;
        if (node != null) {
            value = resolver.getAtPath(node, path);
        }
        return resolver.toLong(value);
    }

    public static final Boolean asBoolean(PathValueResolver resolver, Object left) {
        Boolean result;
        if (left == null) {
            result = null;
        } else if (left instanceof Boolean) {
            result = (Boolean) left;
        } else if (left instanceof Number) {
            // Any non-zero number is true, including NaN, since NaN != 0.0 holds; 0 and -0.0 are
            // false.
            result = Boolean.valueOf(((Number) left).doubleValue() != 0.0);
        } else {
            result = null;
        }
        return result;
    }

    public static final Double asDouble(PathValueResolver resolver, Object left) {
        Double result;
        if (left instanceof Number) {
            result = Double.valueOf(((Number) left).doubleValue());
        } else if (left != null) {
            // Non-numeric values such as strings are left to the helper, which may return null.
            result = resolver.helper.toDoubleOrNull(left);
        } else {
            result = null;
        }
        return result;
    }

    public static final String asString(PathValueResolver resolver, Object left) {
        String result;
        // Only real Strings pass through; numbers and booleans are not converted and give null.
        if (left == null) {
            result = null;
        } else if (left instanceof String) {
            result = (String) left;
        } else {
            result = null;
        }
        return result;
    }

    // First eight characters of the stringified, encoded UTF-8 bytes of the input.
    public final String hashPrefix(String input) {
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        byte[] hashed = (byte[]) encoder.invoke(bytes);
        // Throws StringIndexOutOfBoundsException if the stringifier returns fewer than eight
        // characters.
        return ((String) stringifier.invoke(hashed)).substring(0, 8);
    }

    // Walks the keyword automaton over the lower-cased text, following failure links
    // on a mismatch; an empty automaton matches any text.
    public static boolean containsKeyword(UserSession automat, String text) {
        // alphabet[s] lists the characters with an edge out of state s, transitions[s][i] is the
        // target for alphabet[s][i], failure[s] is the fallback state, and matches[s] marks states
        // that complete a keyword.
        char[][] alphabet = (char[][]) automat.alphabet;
        int[][] transitions = (int[][]) automat.transitions;
        int[] failure = (int[]) automat.failure;
        boolean[] matches = (boolean[]) automat.matches;

        if (alphabet.length == 0) {
            return true;
        }
        String textLower = text.toLowerCase(Locale.ROOT);

        int state = 0;
        int length = textLower.length();
        for (int char0 = 0; char0 < length; char0++) {
            char ch = textLower.charAt(char0);
            int indexOf = ArraysKt.indexOf(alphabet[state], ch);
            // Falls back along failure links until some state has an edge for ch or the root is
            // reached.
            while (state > 0 && indexOf == -1) {
                state = failure[state];
                indexOf = ArraysKt.indexOf(alphabet[state], ch);
            }
            // At the root with no edge for ch, the character is skipped and the state stays 0.
            if (indexOf == -1) {
                continue;
            }
            state = transitions[state][indexOf];
            // Only states entered by a transition are checked, and the first completed keyword
            // ends the scan.
            if (matches[state]) {
                return true;
            }
        }
        return false;
    }

}
