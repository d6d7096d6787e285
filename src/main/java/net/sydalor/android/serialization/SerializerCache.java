package net.sydalor.android.serialization;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * A cache of serializers for a class and its type arguments.
 */
public interface SerializerCache {
    Object lookup(KClass context, ArrayList args);
}
