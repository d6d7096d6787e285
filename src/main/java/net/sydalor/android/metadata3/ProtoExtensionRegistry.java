/*
 * Declares protobuf extension fields for metadata messages and registers them together. The static
 * block builds each extension once, at class initialization. registerAll then adds every one to a
 * given ExtensionRegistry, which has to happen before parsing for the parser to recognise these
 * fields. Most are repeated AnnotationProto lists on field 150 of some message type; PackageProto
 * and PropertyProto also carry a singular field 151.
 */
package net.sydalor.android.metadata3;

import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

import net.sydalor.android.protoext.ExtensionLite;
import net.sydalor.android.protoext.ExtensionRegistry;
import net.sydalor.android.protoext.MessageExtensions;
import net.sydalor.android.protos.AnnotationProto;
import net.sydalor.android.protos.AnnotationValueProto;
import net.sydalor.android.protos.ClassProto;
import net.sydalor.android.protos.ConstructorProto;
import net.sydalor.android.protos.EnumEntryProto;
import net.sydalor.android.protos.FunctionProto;
import net.sydalor.android.protos.ModuleHolder;
import net.sydalor.android.protos.PackageProto;
import net.sydalor.android.protos.ParameterProto;
import net.sydalor.android.protos.PropertyProto;
import net.sydalor.android.protos.TypeParameterProto;

public abstract class ProtoExtensionRegistry {

    /**
     * A singular INT32 on PackageProto field 151; it passes 0 and null where the message-valued
     * extensions pass default instances.
     */
    public static final ExtensionLite packageValue = MessageExtensions.newSingularExtension(PackageProto.DEFAULT_INSTANCE, 0, null, 151, WireFormat.FieldType.INT32, Integer.class);
    public static final ExtensionLite classAnnotations;
    public static final ExtensionLite constructorAnnotations;
    public static final ExtensionLite functionAnnotations;
    public static final ExtensionLite propertyAnnotations150;
    public static final ExtensionLite propertyAnnotations152;
    public static final ExtensionLite propertyAnnotations153;
    public static final ExtensionLite propertyValue;
    public static final ExtensionLite enumEntryAnnotations;
    public static final ExtensionLite parameterAnnotations;
    public static final ExtensionLite moduleHolderAnnotations;
    public static final ExtensionLite typeParameterAnnotations;

    static {
        ClassProto classDefault = ClassProto.DEFAULT_INSTANCE;
        AnnotationProto annotationDefault = AnnotationProto.DEFAULT_INSTANCE;
        // Every extension built in this block holds message values, so one FieldType serves them
        // all.
        WireFormat.FieldType type = WireFormat.FieldType.MESSAGE;
        // Field number 150 recurs on classes, constructors, functions and more. Protobuf keys an
        // extension by its containing type and number, so these do not collide.
        classAnnotations = MessageExtensions.newRepeatedExtension(classDefault, annotationDefault, 150, type, AnnotationProto.class);
        constructorAnnotations = MessageExtensions.newRepeatedExtension(ConstructorProto.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
        functionAnnotations = MessageExtensions.newRepeatedExtension(FunctionProto.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
        PropertyProto propertyDefault = PropertyProto.DEFAULT_INSTANCE;
        // PropertyProto carries three separate annotation lists on 150, 152 and 153, each built
        // and registered on its own.
        propertyAnnotations150 = MessageExtensions.newRepeatedExtension(propertyDefault, annotationDefault, 150, type, AnnotationProto.class);
        propertyAnnotations152 = MessageExtensions.newRepeatedExtension(propertyDefault, annotationDefault, 152, type, AnnotationProto.class);
        propertyAnnotations153 = MessageExtensions.newRepeatedExtension(propertyDefault, annotationDefault, 153, type, AnnotationProto.class);
        AnnotationValueProto valueDefault = AnnotationValueProto.DEFAULT_INSTANCE;
        // Field 151 on PropertyProto is a single AnnotationValueProto, not a list, and its default
        // instance is passed twice.
        propertyValue = MessageExtensions.newSingularExtension(propertyDefault, valueDefault, valueDefault, 151, type, AnnotationValueProto.class);
        enumEntryAnnotations = MessageExtensions.newRepeatedExtension(EnumEntryProto.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
        parameterAnnotations = MessageExtensions.newRepeatedExtension(ParameterProto.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
        moduleHolderAnnotations = MessageExtensions.newRepeatedExtension(ModuleHolder.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
        typeParameterAnnotations = MessageExtensions.newRepeatedExtension(TypeParameterProto.DEFAULT_INSTANCE, annotationDefault, 150, type, AnnotationProto.class);
    }

    public static void registerAll(ExtensionRegistry registry) {
        // All twelve extensions are added. One left out here would not be recognised when parsing
        // with this registry, even though its constant exists.
        registry.add(packageValue);
        registry.add(classAnnotations);
        registry.add(constructorAnnotations);
        registry.add(functionAnnotations);
        registry.add(propertyAnnotations150);
        registry.add(propertyAnnotations152);
        registry.add(propertyAnnotations153);
        registry.add(propertyValue);
        registry.add(enumEntryAnnotations);
        registry.add(parameterAnnotations);
        registry.add(moduleHolderAnnotations);
        registry.add(typeParameterAnnotations);
    }
}
