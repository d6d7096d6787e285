/*
 * Holds a user's preferences: two optional flags, an optional location string, an optional Theme
 * and an optional nested FontSize. kotlinx.serialization reads and writes it through
 * PreferencesSerializer, reached via Companion. The mask constructor used by deserialization maps
 * bits 1, 2, 4, 8 and 16 to elements 0 to 4 in the order fewerPhotos, localNewsOn, location,
 * theme, fontSize. The static childSerializers array is indexed by element. Its theme slot is
 * built lazily in PUBLICATION mode, where concurrent first calls may each compute a value but only
 * one is kept. copy, equals, hashCode and toString cover all five fields.
 */
package net.sydalor.android.preferences;

import com.torvalix.app.core.common.model.gcp.preferences.Theme;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlin.Lazy;

@Serializable
public final class Preferences {
    /**
     * This field is serialized as a nested structure by FontSizeSerializer.
     */
    public final FontSize fontSize;

    /**
     * Static entry point whose serializer() returns PreferencesSerializer.INSTANCE.
     */
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    // Only the theme slot has a serializer, created lazily; the other slots are null.
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> Theme.Companion.serializer()), null};
    public final Boolean fewerPhotos;
    public final Boolean localNewsOn;
    public final String location;
    public final Theme theme;

    // Used by deserialization: a field whose bit is unset in the mask stays null.
    public Preferences(int i, Boolean fewerPhotos, Boolean localNewsOn, String location, Theme theme, FontSize fontSize) {
        // For example, i = 24 (8|16) keeps only theme and fontSize; the three other fields stay
        // null whatever is passed.
        if ((i & 1) == 0) {
            this.fewerPhotos = null;
        } else {
            this.fewerPhotos = fewerPhotos;
        }
        if ((i & 2) == 0) {
            this.localNewsOn = null;
        } else {
            this.localNewsOn = localNewsOn;
        }
        if ((i & 4) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
        if ((i & 8) == 0) {
            this.theme = null;
        } else {
            this.theme = theme;
        }
        if ((i & 16) == 0) {
            this.fontSize = null;
        } else {
            this.fontSize = fontSize;
        }
    }

    public Preferences(Boolean fewerPhotos, Boolean localNewsOn, String location, Theme theme, FontSize fontSize) {
        this.fewerPhotos = fewerPhotos;
        this.localNewsOn = localNewsOn;
        this.location = location;
        this.theme = theme;
        this.fontSize = fontSize;
    }

    // A field whose bit is set in the mask is taken from the given instance.
    public static Preferences copy(Preferences preferences, Boolean fewerPhotos, Boolean localNewsOn, String location, Theme theme, FontSize fontSize, int i) {
        // A clear bit keeps the argument, even a null one. For example, i = 30 (2|4|8|16) copies
        // everything except fewerPhotos, which takes the argument.
        if ((i & 1) != 0) {
            fewerPhotos = preferences.fewerPhotos;
        }
        if ((i & 2) != 0) {
            localNewsOn = preferences.localNewsOn;
        }
        Boolean newLocalNewsOn = localNewsOn;
        if ((i & 4) != 0) {
            location = preferences.location;
        }
        String newLocation = location;
        if ((i & 8) != 0) {
            theme = preferences.theme;
        }
        Theme newTheme = theme;
        if ((i & 16) != 0) {
            fontSize = preferences.fontSize;
        }
        return new Preferences(fewerPhotos, newLocalNewsOn, newLocation, newTheme, fontSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preferences)) {
            return false;
        }
        Preferences preferences = (Preferences) obj;
        // theme is compared by reference with ==. The other fields use null-aware areEqual, and
        // fontSize goes through FontSize.equals.
        return Intrinsics.areEqual(this.fewerPhotos, preferences.fewerPhotos) && Intrinsics.areEqual(this.localNewsOn, preferences.localNewsOn) && Intrinsics.areEqual(this.location, preferences.location) && this.theme == preferences.theme && Intrinsics.areEqual(this.fontSize, preferences.fontSize);
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.fewerPhotos;
        // Uses the same 31-multiplier fold as FontSize, in field order, with 0 for a null field;
        // the fontSize term is FontSize.hashCode.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.localNewsOn;
        int hashCode2 = (hashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str = this.location;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Theme theme = this.theme;
        int hashCode4 = (hashCode3 + (theme == null ? 0 : theme.hashCode())) * 31;
        FontSize fontSize = this.fontSize;
        return hashCode4 + (fontSize != null ? fontSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Preferences(fewerPhotos=" + this.fewerPhotos + ", localNewsOn=" + this.localNewsOn + ", location=" + this.location + ", theme=" + this.theme + ", fontSize=" + this.fontSize + ')';
    }
}
