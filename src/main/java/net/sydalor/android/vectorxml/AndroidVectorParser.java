/*
 * Wraps an XML pull parser, reads float attributes through a TypedArray and ORs each array's
 * changing-configuration flags into config. Equality and hash use only the parser and config, so
 * they change as flags accumulate; pathBuffer is excluded.
 */
package net.sydalor.android.vectorxml;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.requests.RequestFactory;
import net.sydalor.android.text.StringConcat;
import net.sydalor.android.xml.XmlAttributes;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final RequestFactory pathBuffer = new RequestFactory(4);
    public final XmlPullParser parser;
    public int config;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.parser = xmlResourceParser;
        this.config = 0;
        float[] fArr = new float[64];
        // At construction the RequestFactory's floats are replaced by a 64-element array.
        this.pathBuffer.floats = fArr;
    }

    public final void updateConfig(int i) {
        // Bits only accumulate: config 0x4 followed by updateConfig(0x1) gives 0x5, and nothing
        // here clears them.
        this.config = i | this.config;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser other = (AndroidVectorParser) obj;
        return Intrinsics.areEqual(this.parser, other.parser) && this.config == other.config;
    }

    public final int hashCode() {
        return Integer.hashCode(this.config) + (this.parser.hashCode() * 31);
    }

    public final String toString() {
        return StringConcat.appendIntAndChar(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.parser).append(", config="), this.config, ')');
    }

    public final float readFloat(TypedArray typedArray, String str, int i, float f) {
        // The default f is returned when XmlAttributes.hasAttribute does not find the name; the
        // flags are merged either way.
        f = XmlAttributes.hasAttribute(this.parser, str) ? typedArray.getFloat(i, f) : f;
        updateConfig(typedArray.getChangingConfigurations());
        return f;
    }
}
