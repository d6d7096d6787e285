/*
 * Holds four optional font sizes as a value object that kotlinx.serialization reads and writes
 * through FontSizeSerializer, reached via Companion. There are two ways to build one. The mask
 * constructor is used by deserialization, and its bits 1, 2, 4 and 8 match descriptor indices 0 to
 * 3: headline, excerpt, topic and body. copy builds a new instance, taking each field either from
 * an existing instance or from its argument. equals, hashCode and toString all cover the same four
 * fields and accept nulls.
 */
package net.sydalor.android.preferences;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class FontSize {

    /**
     * Static entry point whose serializer() returns FontSizeSerializer.INSTANCE.
     */
    public static final FontSizeCompanion Companion = new FontSizeCompanion();
    /**
     * Fields are declared in a different order from the constructors; the order that counts for
     * masks and serialization is headline, excerpt, topic, body.
     */
    public final Float body;
    public final Float excerpt;
    public final Float headline;
    public final Float topic;

    // Used by deserialization: a field whose bit is unset in the mask stays null.
    public FontSize(int mask, Float headline, Float excerpt, Float topic, Float body) {
        // For example, mask 5 (1|4) keeps headline and topic and leaves excerpt and body null,
        // even if non-null arguments are passed for them.
        if ((mask & 1) == 0) {
            this.headline = null;
        } else {
            this.headline = headline;
        }
        if ((mask & 2) == 0) {
            this.excerpt = null;
        } else {
            this.excerpt = excerpt;
        }
        if ((mask & 4) == 0) {
            this.topic = null;
        } else {
            this.topic = topic;
        }
        if ((mask & 8) == 0) {
            this.body = null;
        } else {
            this.body = body;
        }
    }

    public FontSize(Float headline, Float excerpt, Float topic, Float body) {
        this.headline = headline;
        this.excerpt = excerpt;
        this.topic = topic;
        this.body = body;
    }

    // A field whose bit is set in the mask is taken from the given instance.
    public static FontSize copy(FontSize fontSize, Float headline, Float excerpt, Float topic, Float body, int mask) {
        // A clear bit keeps the argument, so passing null with a clear bit sets that field to
        // null. For example, mask 13 (1|4|8) with excerpt 14f copies headline, topic and body and
        // sets excerpt to 14f.
        if ((mask & 1) != 0) {
            headline = fontSize.headline;
        }
        if ((mask & 2) != 0) {
            excerpt = fontSize.excerpt;
        }
        if ((mask & 4) != 0) {
            topic = fontSize.topic;
        }
        if ((mask & 8) != 0) {
            body = fontSize.body;
        }
        return new FontSize(headline, excerpt, topic, body);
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
        // areEqual treats two nulls as equal and otherwise uses Float.equals, so NaN equals NaN
        // while 0.0f and -0.0f differ.
        return Intrinsics.areEqual(this.headline, fontSize.headline) && Intrinsics.areEqual(this.excerpt, fontSize.excerpt) && Intrinsics.areEqual(this.topic, fontSize.topic) && Intrinsics.areEqual(this.body, fontSize.body);
    }

    @Override
    public final int hashCode() {
        Float f = this.headline;
        // Folds the fields with a factor of 31 in headline, excerpt, topic, body order; a null
        // field adds 0.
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
