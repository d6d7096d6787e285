package net.sydalor.android.schema;

import net.sydalor.android.graphql.ScalarType;

/**
 * Maps each GraphQL scalar name to the Kotlin type its values use.
 */
public abstract class ScalarTypes {
    public static final ScalarType booleanType = new ScalarType("Boolean", "kotlin.Boolean");
    /**
     * GraphQL Float maps to kotlin.Double, not kotlin.Float.
     */
    public static final ScalarType floatType = new ScalarType("Float", "kotlin.Double");
    public static final ScalarType intType = new ScalarType("Int", "kotlin.Int");
    public static final ScalarType stringType = new ScalarType("String", "kotlin.String");
    /**
     * JsonString values are untyped, so they map to kotlin.Any.
     */
    public static final ScalarType jsonStringType = new ScalarType("JsonString", "kotlin.Any");
    public static final ScalarType longType = new ScalarType("Long", "kotlin.Long");
}
