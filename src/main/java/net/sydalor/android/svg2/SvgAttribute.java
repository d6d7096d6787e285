/*
 * Immutable holder for one attribute: its namespace, an int type code and its string value.
 */
package net.sydalor.android.svg2;

public final class SvgAttribute {
    public final String namespace;
    public final int type;
    public final String value;

    public SvgAttribute(String namespace, int type, String value) {
        this.namespace = namespace;
        this.type = type;
        this.value = value;
    }
}
