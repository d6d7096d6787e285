/*
 * Six marker constants, one for each field value type. The class has no fields, so the constants
 * can be told apart only by reference identity.
 */
package net.sydalor.android.ads4;

public final class FieldTypeMarker implements Marker {
    public static final FieldTypeMarker BOOLEAN_TYPE;
    public static final FieldTypeMarker BYTES_TYPE;
    public static final FieldTypeMarker INTEGER_TYPE;
    public static final FieldTypeMarker LONG_TYPE;
    public static final FieldTypeMarker MESSAGE_TYPE;
    public static final FieldTypeMarker STRING_TYPE;

    static {
        // Each constant is a separate new instance, so comparing with == gives a different result
        // for every type.
        final FieldTypeMarker fieldTypeMarker = new FieldTypeMarker();
        BOOLEAN_TYPE = fieldTypeMarker;
        FieldTypeMarker fieldTypeMarker2 = new FieldTypeMarker();
        INTEGER_TYPE = fieldTypeMarker2;
        FieldTypeMarker fieldTypeMarker3 = new FieldTypeMarker();
        LONG_TYPE = fieldTypeMarker3;
        FieldTypeMarker fieldTypeMarker4 = new FieldTypeMarker();
        STRING_TYPE = fieldTypeMarker4;
        FieldTypeMarker fieldTypeMarker5 = new FieldTypeMarker();
        BYTES_TYPE = fieldTypeMarker5;
        MESSAGE_TYPE = new FieldTypeMarker();
    }
}
