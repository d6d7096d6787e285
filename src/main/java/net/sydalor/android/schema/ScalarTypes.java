/*
 * Maps each GraphQL scalar name used by the schema to the Kotlin class that holds its values, as
 * Apollo CustomScalarType constants.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.CustomScalarType;

public abstract class ScalarTypes {
    public static final CustomScalarType booleanType = new CustomScalarType("Boolean", "kotlin.Boolean");
    /**
     * GraphQL Float values are carried as kotlin.Double.
     */
    public static final CustomScalarType floatType = new CustomScalarType("Float", "kotlin.Double");
    public static final CustomScalarType intType = new CustomScalarType("Int", "kotlin.Int");
    public static final CustomScalarType stringType = new CustomScalarType("String", "kotlin.String");
    /**
     * JsonString maps to kotlin.Any, the only scalar here without a specific Kotlin type.
     */
    public static final CustomScalarType jsonStringType = new CustomScalarType("JsonString", "kotlin.Any");
    public static final CustomScalarType longType = new CustomScalarType("Long", "kotlin.Long");
}
