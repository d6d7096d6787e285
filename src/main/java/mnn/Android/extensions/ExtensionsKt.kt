/*
 * Finds at runtime the class that a subclass binds to one type parameter of a generic ancestor. It
 * walks up clazz's generic superclass chain and records in knownTypes the class each ancestor's
 * type variables are bound to. A variable handed down from below can then be resolved once it
 * reaches the ancestor whose raw type is genericSuperClass. Throws if no such ancestor exists.
 */
@file:JvmName("ExtensionsKt")

package mnn.Android.extensions

import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
fun <T> getGenericClassParameter(
    clazz: Class<*>,
    genericSuperClass: Class<*>,
    pos: Int,
): Class<T> {

    val knownTypes: MutableMap<Type, Class<*>> = HashMap()


    var superClass: Type? = clazz.genericSuperclass

    while (superClass != null) {
        if (superClass is ParameterizedType) {
            if ((superClass as ParameterizedType).rawType == genericSuperClass) {

                (superClass as ParameterizedType).actualTypeArguments[pos].let {
                    return if (it is Class<*>)
                        it as Class<T>
                    else {
                        // For example, with A : B<String> and B<T> : Base<T>, asking for Base
                        // position 0 maps T to String at B, then finds T here and returns String.
                        val result: Class<T> = knownTypes[it as TypeVariable<*>] as Class<T>
                        result
                    }
                }
            }
            // match the type arguments with the parameters
            (superClass.rawType as GenericDeclaration).typeParameters
                .forEachIndexed { index, parameter ->
                    if ((superClass as ParameterizedType).actualTypeArguments[index] is Class<*>)
                        knownTypes[parameter] =
                            (superClass as ParameterizedType).actualTypeArguments[index] as Class<*>
                    else knownTypes[parameter] =
                        knownTypes[(superClass as ParameterizedType).
                        actualTypeArguments[index] as TypeVariable<*>]!!
                }
            superClass = (superClass.rawType as Class<*>).genericSuperclass
        } else {
            superClass = (superClass as Class<*>).genericSuperclass
        }
    }
    throw IllegalArgumentException("no generic supertype for $clazz of type $genericSuperClass")
}
