// Stand-in for the unserved comments SDK: picks the translation language for the language code of
// the site's settings (English when there is none or it is not one the SDK has).
package net.sydalor.android.util;

import com.dorvolia.src.services.translations.Language;

public final class Tool {
    private Tool() {
    }

    public static Language toLanguage(String code) {
        if (code == null) {
            return Language.ENGLISH;
        }
        switch (code.toLowerCase()) {
            case "es": return Language.SPANISH;
            case "nl": return Language.DUTCH;
            case "fr": return Language.FRENCH;
            case "de": return Language.GERMAN;
            case "de_informal": return Language.GERMAN_INFORMAL;
            case "pt": return Language.PORTUGUESE;
            case "it": return Language.ITALIAN;
            case "da": return Language.DANISH;
            case "ko": return Language.KOREAN;
            default: return Language.ENGLISH;
        }
    }
}
