/*
 * Thirty stateless marker objects referenced from message schema arrays, such as TYPE_13 in
 * ClientInfo2 and TYPE_07 in SessionConfig. FieldType overrides neither equals nor hashCode, so
 * two markers match only when they are the same object, and the TYPE_ constant names are the only
 * way to tell them apart.
 */
package net.sydalor.android.proto;

public final class FieldType {
    public static final FieldType TYPE_01 = new FieldType();
    public static final FieldType TYPE_02 = new FieldType();
    public static final FieldType TYPE_03 = new FieldType();
    public static final FieldType TYPE_04 = new FieldType();
    public static final FieldType TYPE_05 = new FieldType();
    public static final FieldType TYPE_06 = new FieldType();
    public static final FieldType TYPE_07 = new FieldType();
    public static final FieldType TYPE_08 = new FieldType();
    public static final FieldType TYPE_09 = new FieldType();
    public static final FieldType TYPE_10 = new FieldType();
    public static final FieldType TYPE_11 = new FieldType();
    public static final FieldType TYPE_12 = new FieldType();
    public static final FieldType TYPE_13 = new FieldType();
    public static final FieldType TYPE_14 = new FieldType();
    public static final FieldType TYPE_15 = new FieldType();
    public static final FieldType TYPE_16 = new FieldType();
    public static final FieldType TYPE_17 = new FieldType();
    public static final FieldType TYPE_18 = new FieldType();
    public static final FieldType TYPE_19 = new FieldType();
    public static final FieldType TYPE_20 = new FieldType();
    public static final FieldType TYPE_21 = new FieldType();
    public static final FieldType TYPE_22 = new FieldType();
    public static final FieldType TYPE_23 = new FieldType();
    public static final FieldType TYPE_24 = new FieldType();
    public static final FieldType TYPE_25 = new FieldType();
    public static final FieldType TYPE_26 = new FieldType();
    public static final FieldType TYPE_27 = new FieldType();
    public static final FieldType TYPE_28 = new FieldType();
    public static final FieldType TYPE_29 = new FieldType();
    public static final FieldType TYPE_30 = new FieldType();

    /**
     * A new instance made here is distinct from every TYPE_ constant under reference comparison,
     * so schema entries should use the constants.
     */
    public FieldType() {
    }
}
