package net.sydalor.android.preferences;

import kotlin.jvm.internal.Intrinsics;

@SerializableModel
import kotlinx.serialization.Serializable;

@Serializable
public final class FontSize {

    public static final FontSizeCompanion Companion = new FontSizeCompanion();
    public final Float body;
    public final Float excerpt;
    public final Float headline;
    public final Float topic;

    // Used by deserialization: a field whose bit is unset in the mask stays null.
    public FontSize(int i, Float f, Float f2, Float f3, Float f4) {
        if ((i & 1) == 0) {
            this.headline = null;
        } else {
            this.headline = f;
        }
        if ((i & 2) == 0) {
            this.excerpt = null;
        } else {
            this.excerpt = f2;
        }
        if ((i & 4) == 0) {
            this.topic = null;
        } else {
            this.topic = f3;
        }
        if ((i & 8) == 0) {
            this.body = null;
        } else {
            this.body = f4;
        }
    }

    public FontSize(Float f, Float f2, Float f3, Float f4) {
        this.headline = f;
        this.excerpt = f2;
        this.topic = f3;
        this.body = f4;
    }

    // A field whose bit is set in the mask is taken from the given instance.
    public static FontSize copy(FontSize fontSize, Float f, Float f2, Float f3, Float f4, int i) {
        if ((i & 1) != 0) {
            f = fontSize.headline;
        }
        if ((i & 2) != 0) {
            f2 = fontSize.excerpt;
        }
        if ((i & 4) != 0) {
            f3 = fontSize.topic;
        }
        if ((i & 8) != 0) {
            f4 = fontSize.body;
        }
        return new FontSize(f, f2, f3, f4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontSize)) {
            return false;
        }
        FontSize fontSize = (FontSize) obj;
        return Intrinsics.areEqual(this.headline, fontSize.headline) && Intrinsics.areEqual(this.excerpt, fontSize.excerpt) && Intrinsics.areEqual(this.topic, fontSize.topic) && Intrinsics.areEqual(this.body, fontSize.body);
    }

    @Override
    public final int hashCode() {
        Float f = this.headline;
        int hashCode = (f == null ? 0 : f.hashCode()) * 31;
        Float f2 = this.excerpt;
        int hashCode2 = (hashCode + (f2 == null ? 0 : f2.hashCode())) * 31;
        Float f3 = this.topic;
        int hashCode3 = (hashCode2 + (f3 == null ? 0 : f3.hashCode())) * 31;
        Float f4 = this.body;
        return hashCode3 + (f4 != null ? f4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FontSize(headline=" + this.headline + ", excerpt=" + this.excerpt + ", topic=" + this.topic + ", body=" + this.body + ')';
    }
}
