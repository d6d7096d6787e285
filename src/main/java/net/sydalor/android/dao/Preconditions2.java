package net.sydalor.android.dao;

import android.util.Patterns;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Checks of the DI providers (a provided value must not be null, as Dagger's), of the account
 * screens (the e-mail address, the password rules shown beside the password field, a numeric
 * code), of links (a web URL), and the merge of two maps in which the second one's entries win.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    /** Whether something has been typed. */
    public static boolean hasInput(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean hasEightCharacters(String password) {
        return password != null && password.length() >= 8;
    }

    public static boolean hasUpperCase(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isUpperCase(password.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNumber(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the password holds a character that is neither a letter, a digit nor a space. */
    public static boolean hasSpecialCharacter(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }

    /** A password that meets the four rules shown beside the field. */
    public static boolean isValidPassword(String password) {
        return hasEightCharacters(password) && hasUpperCase(password) && hasNumber(password) && hasSpecialCharacter(password);
    }

    /** A typed code made of digits only. */
    public static boolean containsOnlyDigits(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidEmail(String email) {
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isWebUrl(String link) {
        return link != null && Patterns.WEB_URL.matcher(link).matches();
    }

    /** The entries of both maps; for a key in both, the second map's value. */
    public static Map merge(Map first, Map second) {
        return MapsKt.plus(first, second);
    }
}
