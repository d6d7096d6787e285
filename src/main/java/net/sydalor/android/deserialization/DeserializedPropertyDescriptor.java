/*
 * Represents a callable read from serialized metadata: it keeps the declaration proto together
 * with the name resolver, type table, version requirement table and container source needed to
 * interpret it. The getters expose those objects through the DeserializedMember contract.
 * createCopy builds a new instance around the same metadata objects and carries over copiedState,
 * so copies placed under another owner still read the same proto.
 */
package net.sydalor.android.deserialization;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor$Kind;

import net.sydalor.android.annotations.Annotations;
import net.sydalor.android.descriptorimpl.CallableDescriptorImpl;
import net.sydalor.android.descriptorimpl.SimpleCallableDescriptorImpl;
import net.sydalor.android.descriptors.CallableDescriptor;
import net.sydalor.android.descriptors.DeclarationDescriptor;
import net.sydalor.android.descriptors.SourceElement;
import net.sydalor.android.metadata.ProtoNameResolver;
import net.sydalor.android.metadata.VersionRequirementTable;
import net.sydalor.android.naming.Name;
import net.sydalor.android.proto.DeclarationProto;
import net.sydalor.android.protocol.ClassId;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.wrapper.TargetWrapper;

public final class DeserializedPropertyDescriptor extends SimpleCallableDescriptorImpl implements DeserializedMember {

    public final DeclarationProto proto;

    public final ProtoNameResolver nameResolver;

    public final TargetWrapper typeTable;

    public final VersionRequirementTable versionRequirementTable;

    /**
     * Unlike the other metadata fields it is not null-checked and may be null.
     */
    public final ContainerSource containerSource;


    public DeserializedPropertyDescriptor(
            DeclarationDescriptor containingDeclaration,
            SimpleCallableDescriptorImpl original,
            Annotations annotations,
            Name name,
            CallableMemberDescriptor$Kind kind,
            DeclarationProto proto,
            ProtoNameResolver nameResolver,
            TargetWrapper typeTable,
            VersionRequirementTable versionRequirementTable,
            ContainerSource containerSource,
            SourceElement source) {
        // Only these seven arguments are null-checked; original, name, containerSource and source
        // may be null.
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        // A null source is replaced with SourceElement.NO_SOURCE, so the superclass never receives
        // null.
        super(
                containingDeclaration,
                original,
                annotations,
                name,
                kind,
                source == null ? SourceElement.NO_SOURCE : source
        );
        // The references are stored as given, and copies made by createCopy point to the same
        // objects.
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = containerSource;
    }

    @Override
    public final TargetWrapper getTypeTable() {
        return this.typeTable;
    }

    @Override
    public final ProtoNameResolver getNameResolver() {
        return this.nameResolver;
    }

    @Override
    public final ContainerSource getContainerSource() {
        return this.containerSource;
    }

    @Override
    public final ClassId getProto() {
        // Returns the declaration proto under the ClassId return type the interface declares.
        return this.proto;
    }

    // Copies this descriptor onto a new owner, keeping the deserialized metadata.
    @Override
    public final CallableDescriptorImpl createCopy(
            CallableMemberDescriptor$Kind kind,
            Name name,
            DeclarationDescriptor newOwner,
            CallableDescriptor original,
            SourceElement source,
            Annotations annotations) {
        // Only newOwner, kind and annotations are checked; a null original passes the cast
        // unchanged.
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // Throws ClassCastException if original is a CallableDescriptor of another type.
        SimpleCallableDescriptorImpl originalDescriptor = (SimpleCallableDescriptorImpl) original;
        // Without a new name, the copy keeps this descriptor's name.
        if (name == null) {
            Name ownName = getName();
            Intrinsics.checkNotNullExpressionValue(ownName, "name");
            name = ownName;
        }
        VersionRequirementTable requirementTable = this.versionRequirementTable;
        ContainerSource ownerSource = this.containerSource;
        DeserializedPropertyDescriptor deserializedPropertyDescriptor = new DeserializedPropertyDescriptor(
                newOwner, originalDescriptor, annotations, name, kind, this.proto, this.nameResolver,
                this.typeTable, requirementTable, ownerSource, source
        );
        // copiedState is not a constructor argument, so it is assigned after construction to keep
        // it on the copy.
        deserializedPropertyDescriptor.copiedState = this.copiedState;
        return deserializedPropertyDescriptor;
    }
}
