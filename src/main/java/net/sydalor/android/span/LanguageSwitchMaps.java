/*
 * Maps each Language constant's ordinal to a case number from 1 to 10 for switch statements,
 * filling the table once when the class loads. The array is sized from Language.values() at
 * runtime. Each slot is set in its own try, so a constant missing at runtime leaves its slot at 0,
 * the same value an unlisted language reads.
 */
package net.sydalor.android.span;

import com.dorvolia.src.services.translations.Language;

public abstract class LanguageSwitchMaps {
    /**
     * GERMAN_INFORMAL gets its own number, 4, separate from GERMAN's 3, so a switch can treat the
     * two differently.
     */
    public static final int[] $SwitchMap$com$dorvolia$src$services$translations$Language = new int[Language.values().length];

    static {
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.ENGLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.FRENCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.GERMAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.GERMAN_INFORMAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.ITALIAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.SPANISH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.KOREAN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.PORTUGUESE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.DUTCH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvolia$src$services$translations$Language[Language.DANISH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
