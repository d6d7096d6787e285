/*
 * Null-tolerant string helpers: an equality check where two nulls are equal, null-or-empty checks
 * with defaults, truncation at a word boundary with an ellipsis, and substring extraction from a
 * marker or between two markers that returns an empty string instead of throwing.
 */
package net.sydalor.sdk.ntvutils;

public class StringUtil {
	
	/**
	 * Only two String instances can compare equal; two nulls give true, and a null paired with a
	 * non-null gives false.
	 */
	public static boolean isStringEqual(Object string1, Object string2) {
        boolean isStringEqual = false;
        if (string1 != null) {
            if (string1 instanceof String && string2 instanceof String) {
                isStringEqual = ((String) string1).equals((String) string2);
            }
        } else {
            if (string2 == null) {
                isStringEqual = true;
            }
        }

        return isStringEqual;
    }
	
	public static String getValueOrDefaultIfNullOrEmpty(String value, String defaultValue) {
		return isNullOrEmpty(value) ? defaultValue : value;
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static String getValueOrEmpty(String in) {
	    if (in == null) {
            in = "";
        }
		return in;
	}

	/**
	 * Trims first, then cuts to length minus 3 and backs up to the last space: "hello big world"
	 * with length 10 becomes "hello b", then "hello" plus "...". Lengths of 3 or less leave no
	 * room for text, so they give "".
	 */
	public static String trimToLength(String body, int length) {
		body = body.trim();
		if (body.length() <= length) return body;
		else if (length <= 3) return "";
		else {
			body = body.substring(0, length - 3);
			int lastSpace = body.lastIndexOf(' ');
			if (lastSpace > 0) body = body.substring(0, lastSpace);
			return body + "...";
		}
	}
	public static String subStringStart(String fullString, String substring) {
		return subStringStart(fullString, substring, true);
	}
	public static String subStringStart(String fullString, String substring, boolean includeSubstring) {
		try {
			int index = fullString.indexOf(substring);
			if (index < 0) return "";
			// With includeSubstring false the result starts just after the marker rather than at
			// it.
			return fullString.substring(index + (includeSubstring ? 0 : substring.length()));
		}
		catch (Exception e) {
			return "";
		}
	}
	public static String subStringDelimited(String fullString, String delimited1, String delimited2) {
		try {
			fullString = subStringStart(fullString, delimited1);
			// The end marker is searched in text that still begins with the start marker; if it is
			// absent, indexOf gives -1 and substring throws, so the catch returns "".
			fullString = fullString.substring(0, fullString.indexOf(delimited2));
			return fullString;
		}
		catch (Exception e) {
			return "";
		}
	}
}
