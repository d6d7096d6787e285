package net.sydalor.android.hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

/**
 * Shared steps of the generated hashCode methods, the empty argument lists of the compiled GraphQL
 * selections, and a text digest. A hash step adds the hash of one field to the running hash and
 * multiplies the sum: step(hash, 31, field) is (hash + field.hashCode()) * 31 (0 for null), and
 * the int form step(field, hash, 31) is (hash + Integer.hashCode(field)) * 31.
 */
public final class HashUtils {
    private HashUtils() {
    }

    private static int step(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int accumulate(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int accumulate(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int accumulate(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addBoolean(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int addBoolean(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addBooleanHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int addBooleanHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int appendBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int appendBooleanHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int appendBooleanHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combine(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int combineBoolean(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int hashBoolean(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mix(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mix(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mixBoolean(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixBooleanHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mixBooleanHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixInt(int hash, int multiplier, Object value) {
        return step(hash, multiplier, value);
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> checkPossibleTypes(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> checkSelections(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> fieldDirectives(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> fragmentDirectives(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> hashPossibleTypes(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> hashSelections(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> listDirective(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** Checks the named list (a field's selections or possible types) and gives the field's empty argument list. */
    public static <T> List<T> singleDirective(String name, List<?> list) {
        if (list == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return Collections.emptyList();
    }

    /** The value as the Throwable it holds. */
    public static Throwable toThrowable(Object value) {
        return (Throwable) value;
    }

    /** The lowercase hex digest of the text with the named algorithm, or null if it has none. */
    public static String hash(String text, String algorithm) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 15, 16));
                sb.append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
