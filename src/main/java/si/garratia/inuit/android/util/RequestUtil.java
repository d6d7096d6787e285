package si.garratia.inuit.android.util;

import android.net.Uri;

import si.garratia.inuit.android.log.Logger;

public class RequestUtil {
	public static String encodeUrl(String url) {
        // The listed characters are left unescaped, so an already-formed URL keeps its separators
        // and existing percent escapes.
        return Uri.encode(url, "@#&=*+-_.,:!?()/~\'%");
    }

	/**
	 * Find specified header parameter value in specified string array of parts
	 * 
	 * @param parts
	 *            A header split by comma
	 * @param name
	 * @return
	 */
	public static String findHeaderValue(String parts[], String name) {
		for (String part : parts) {
			part = part.trim();
			// Matching is by prefix, so a name also matches longer directive names that start with
			// it.
			if (!part.startsWith(name)) {
				continue;
			}
			int eqIndex = part.indexOf("=");
			// Only the first matching part is used; one without a non-empty value after "=" ends
			// the search with null.
			if (eqIndex != -1 && (eqIndex + 1) < part.length()) {
				// "key=value" case
				return part.substring(eqIndex + 1, part.length()).trim();
			}
			break;
		}
		return null;
	}

	/**
	 * Check if specified header parts contain specified value.
	 * 
	 * @param parts
	 *            A header split by comma
	 * @param value
	 * @return
	 */
	public static boolean headerContains(String parts[], String value) {
		for (String part : parts) {
			part = part.trim();
			if (part.startsWith(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the total after the slash-free digits following "bytes " is compared, so "bytes 5000"
	 * matches 5000 but "bytes 0-99/5000" reads 0.
	 */
	public static boolean isValidContentRange(long totalLength, String contentRange) {
		int byteIndex = contentRange.indexOf("bytes ");
		if (byteIndex < 0) {
			return false;
		}
		if (byteIndex + 6 >= contentRange.length()) {
			return false;
		}
		StringBuilder sb = new StringBuilder();
		String parts = contentRange.substring(byteIndex + 6);
		for (int i = 0; i < parts.length(); i++) {
			char ch = parts.charAt(i);
			if (!Character.isDigit(ch)) {
				break;
			}
			sb.append(ch);
		}
		if (sb.length() > 0) {
			try {
				long rangeTotalLength = Long.parseLong(sb.toString());
				if (totalLength == rangeTotalLength) {
					return true;
				}
			}
			catch (NumberFormatException e) {
				Logger.d(e.toString());
			}
		}
		return false;
	}
}
