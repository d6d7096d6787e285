/*
 * Builds an empty EnumMap when mode is 0 and an empty EnumSet for any other mode. The key or
 * element class is taken from the first type argument of the stored type. A type that is not
 * parameterized, or whose first argument is not a Class, throws JsonIOException with the type in
 * the message.
 */
package net.sydalor.android.typeutil;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements TypeFactory {

    public final Type type;
    public final int mode;
    public EnumCollectionFactory(int mode, Type type) {
        this.mode = mode;
        this.type = type;
    }

    @Override
    public final Object construct() {
        switch (this.mode) {
            case 0:
                Type mapType = this.type;
                if (mapType instanceof ParameterizedType) {
                    // For EnumMap<Color, String>, argument 0 is Color.class, so the map is keyed
                    // by Color. A wildcard or type-variable argument is not a Class and ends in
                    // the exception below.
                    Type keyType = ((ParameterizedType) mapType).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
                }
                throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
            default:
                Type setType = this.type;
                if (setType instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        // noneOf returns an empty set; a Class that is not an enum makes it throw
                        // ClassCastException.
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
        }
    }
}
