/*
 * Builds and takes apart Kotlin function types in the reflection descriptor model.
 * createFunctionType lays type arguments out as context receivers, then the extension receiver,
 * then the parameters, then the return type. It marks the receiver and the context count with
 * annotations. receiverType, contextReceiverTypes and bodyArgs read that same layout back, getting
 * the context count through annotationIntValue. classKind decides which classifiers count as
 * function classes, and isFunctionType and isSuspendFunctionType build on it. combineMessages
 * stands apart and merges the member scopes of several types into one.
 */
package net.sydalor.android.types

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import mnn.Android.R
import net.sydalor.android.annotations.AnnotationDefaults
import net.sydalor.android.annotations.Annotations
import net.sydalor.android.annotations.AnnotationsImpl
import net.sydalor.android.annotations.BuiltInAnnotationDescriptor
import net.sydalor.android.builtins.BuiltInFqNames
import net.sydalor.android.builtins.BuiltInNames
import net.sydalor.android.builtins.KotlinBuiltIns
import net.sydalor.android.constants.IntValue
import net.sydalor.android.constantvalues.StringValue
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import net.sydalor.android.descriptors.ClassifierDescriptor
import net.sydalor.android.descriptorutils.DescriptorUtils
import net.sydalor.android.functionkinds.FunctionKindResolver
import net.sydalor.android.names.Name
import net.sydalor.android.scopes.ChainedMemberScope
import net.sydalor.android.scopes.EmptyMemberScope
import net.sydalor.android.scopes.MemberScope
import net.sydalor.android.scopes.TypeIntersectionScope
import net.sydalor.android.scopeutils.ScopeUtils
import net.sydalor.android.smartcollections.CollectionHelpers
import net.sydalor.android.typeprojections.TypeProjections
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Helpers over Kotlin function types (plain, suspend, extension and context-receiver forms) of the
 * reflection descriptors; moved out of overlay/HtmlFormatter, where the obfuscated build had merged them.
 */
object FunctionTypes {
    /**
     * True only for the plain and suspend function kinds. Any other kind, or a type whose
     * declaration classKind does not recognize, gives false.
     */
    @JvmStatic
    fun isFunctionType(type: KotlinType): Boolean {
        val kind = classKind(type.typeConstructor().declaration())
        return kind == FunctionClassKind.Function || kind == FunctionClassKind.SuspendFunction
    }

    @JvmStatic
    fun isSuspendFunctionType(type: KotlinType): Boolean {
        return classKind(type.typeConstructor().declaration()) == FunctionClassKind.SuspendFunction
    }

    /**
     * Example: context receiver A, receiver R, parameters P1 and P2 and return type T give the
     * arguments [A, R, P1, P2, T] and a parameterCount of 4. The class is then Function4, or
     * SuspendFunction4 when isSuspendFunction is set.
     */
    @JvmStatic
    fun createFunctionType(
        builtIns: KotlinBuiltIns,
        annotations: Annotations,
        receiverType: KotlinType?,
        contextReceiverTypes: List<KotlinType>,
        parameterTypes: List<KotlinType>,
        returnType: KotlinType,
        isSuspendFunction: Boolean
    ): SimpleType {
        var typeAnnotations = annotations
        val size = parameterTypes.size
        // The capacity counts every argument, plus one slot for the return type.
        val capacity = contextReceiverTypes.size + size + (if (receiverType != null) 1 else 0) + 1
        val arguments = ArrayList<TypeProjection>(capacity)
        arguments.addAll(contextReceiverTypes.map { TypeProjections.asTypeProjection(it) })
        CollectionHelpers.addIfNotNull(
            arguments,
            if (receiverType != null) TypeProjections.asTypeProjection(receiverType) else null
        )
        for (parameterType in parameterTypes) {
            arguments.add(TypeProjections.asTypeProjection(parameterType))
        }
        arguments.add(TypeProjections.asTypeProjection(returnType))
        val parameterCount = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
        val classDescriptor: ClassDescriptor = if (isSuspendFunction) {
            builtIns.getSuspendFunction(parameterCount)
        } else {
            builtIns.getBuiltInClassByName("Function$parameterCount")
        }
        val empty = AnnotationDefaults.EMPTY
        // The extension annotation is added only when the given annotations lack it; otherwise
        // they are used as they are.
        if (receiverType != null) {
            val fqName = BuiltInFqNames.EXTENSION_FUNCTION_TYPE
            if (!typeAnnotations.hasAnnotation(fqName)) {
                val list = typeAnnotations + BuiltInAnnotationDescriptor(builtIns, fqName, emptyMap())
                typeAnnotations = if (list.isEmpty()) empty else AnnotationsImpl(list, 0)
            }
        }
        // The context count is stored in the annotation so that the readers below can find where
        // the receiver and the parameters begin.
        if (!contextReceiverTypes.isEmpty()) {
            val count = contextReceiverTypes.size
            val fqName = BuiltInFqNames.CONTEXT_FUNCTION_TYPE_PARAMS
            if (!typeAnnotations.hasAnnotation(fqName)) {
                val list = typeAnnotations + BuiltInAnnotationDescriptor(
                    builtIns, fqName, mapOf(BuiltInNames.COUNT to IntValue(count))
                )
                typeAnnotations = if (!list.isEmpty()) AnnotationsImpl(list, 0) else empty
            }
        }
        // The resulting type is never nullable.
        return TypeFactory.simpleNotNullType(TypeAttributes.fromAnnotations(typeAnnotations), classDescriptor, arguments)
    }

    /**
     * Returns null unless the type carries a ParameterName annotation whose only argument is a
     * string that is a valid identifier.
     */
    @JvmStatic
    fun parameterNameOf(type: KotlinType): Name? {
        val annotation = type.annotations.findAnnotation(BuiltInFqNames.PARAMETER_NAME)
        if (annotation != null) {
            val value = annotation.allValueArguments().values.singleOrNull()
            val stringValue = value as? StringValue
            if (stringValue != null) {
                val name = stringValue.value as String?
                if (name != null && Name.isValidIdentifier(name)) {
                    return Name.identifier(name)
                }
            }
        }
        return null
    }

    /**
     * The context receivers are the first count type arguments, where count is what
     * annotationIntValue reads. A type without the context annotation gives an empty list.
     */
    @JvmStatic
    fun contextReceiverTypes(type: KotlinType): List<KotlinType> {
        isFunctionType(type)
        val count = annotationIntValue(type)
        if (count == 0) {
            return emptyList()
        }
        return type.arguments().subList(0, count).map { it.type() }
    }

    /**
     * Only classes under the kotlin package with a safe, non-empty name are examined, and their
     * short name and parent package go to FunctionKindResolver. Anything the resolver does not
     * recognize, like any other classifier, gives null.
     */
    @JvmStatic
    fun classKind(descriptor: ClassifierDescriptor?): FunctionClassKind? {
        if (descriptor is ClassDescriptor && KotlinBuiltIns.isUnderKotlinPackage(descriptor)) {
            val classFqName = DescriptorUtils.getFqName(descriptor)
            if (classFqName.isSafe() && !classFqName.fqName.isEmpty()) {
                val shortName = classFqName.shortName().asString()
                val packageName = classFqName.parent().toSafe()
                return FunctionKindResolver.resolve(shortName, packageName)?.kind
            }
        }
        return null
    }

    /**
     * A receiver exists only when the extension annotation is present. It sits right after the
     * context receivers, so with two context receivers it is argument 2.
     */
    @JvmStatic
    fun receiverType(type: KotlinType): KotlinType? {
        isFunctionType(type)
        if (type.annotations.findAnnotation(BuiltInFqNames.EXTENSION_FUNCTION_TYPE) != null) {
            val index = annotationIntValue(type)
            return type.arguments()[index].type()
        }
        return null
    }

    /**
     * Example: the arguments [A, R, P1, T] with one context receiver and the extension annotation
     * give subList(2, 3), which is [P1]. The last argument, the return type, is always dropped.
     */
    @JvmStatic
    fun bodyArgs(type: KotlinType): List<TypeProjection> {
        isFunctionType(type)
        val allTypeArgs = type.arguments()
        val suspendOffset: Int = annotationIntValue(type) + 0
        // The receiver slot is skipped only when the type is a plain or suspend function type that
        // also carries the extension annotation.
        val hasReceiver = isFunctionType(type)
        var continuationTail: Int = 0
        if (hasReceiver) {
            continuationTail = continuationTail + if (type.annotations.findAnnotation(BuiltInFqNames.EXTENSION_FUNCTION_TYPE) != null) 1 else 0
        }
        return allTypeArgs.subList(
            suspendOffset + continuationTail,
            allTypeArgs.size - 1
        )
    }

    /**
     * Reads the count argument of the context-receiver annotation. A type without that annotation
     * gives 0, and an annotation without a count argument makes getValue throw.
     */
    @JvmStatic
    fun annotationIntValue(type: KotlinType): Int {
        val ann = type.annotations.findAnnotation(BuiltInFqNames.CONTEXT_FUNCTION_TYPE_PARAMS) ?: return 0
        val payload = ann.allValueArguments().getValue(BuiltInNames.COUNT) as IntValue
        return (payload.value as Number).toInt()
    }

    /**
     * Gathers each type's member scope and keeps those that listOfNonEmptyScopes returns. None
     * gives the empty scope, one is used as it is, and several are chained under message.
     */
    @JvmStatic
    fun combineMessages(message: String, types: Collection<KotlinType>): MemberScope {
        val parts: ArrayList<MemberScope> = ArrayList()
        for (source in types) {
            parts.add(source.memberScope())
        }
        val scopes = ScopeUtils.listOfNonEmptyScopes(parts)
        val scope: MemberScope
        when (scopes.count) {
            0 -> scope = EmptyMemberScope.INSTANCE
            1 -> scope = scopes.get(0) as MemberScope
            else -> scope = ChainedMemberScope(message, scopes.toTypedArray())
        }
        // Only a chain of two or more scopes is wrapped in a TypeIntersectionScope.
        return if (scopes.count <= 1) scope else TypeIntersectionScope(scope)
    }
}
