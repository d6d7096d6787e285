/*
 * Builds lookup tables that turn enum ordinals into small case numbers for switches over
 * ProtoBuf.MemberKind, CallableMemberDescriptor.Kind and ProtoBuf.Visibility. Each table is sized
 * by its enum's values().length, so every ordinal indexes in range, and it holds 1 upward for the
 * listed constants in listing order.
 */
package net.sydalor.android.reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind;
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind;

    static {
        // Example: FAKE_OVERRIDE's slot holds 2, so a switch on this table reaches its second case
        // whatever that constant's actual ordinal is.
        int[] memberKinds = new int[ProtoBuf.MemberKind.values().length];
        // Each store has its own try, so a constant absent from the enum at run time throws
        // NoSuchFieldError, is skipped, and leaves the other entries filled; skipped or unlisted
        // ordinals stay 0, which matches no case.
        try {
            memberKinds[ProtoBuf.MemberKind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[ProtoBuf.MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[ProtoBuf.MemberKind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            memberKinds[ProtoBuf.MemberKind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Published before the next table is built; the Kind table is published only at the very
        // end.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind = memberKinds;
        // Same numbering as the MemberKind table, from DECLARATION as 1 through SYNTHESIZED as 4.
        int[] callableKinds = new int[CallableMemberDescriptor.Kind.values().length];
        try {
            callableKinds[CallableMemberDescriptor.Kind.DECLARATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callableKinds[CallableMemberDescriptor.Kind.FAKE_OVERRIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callableKinds[CallableMemberDescriptor.Kind.DELEGATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            callableKinds[CallableMemberDescriptor.Kind.SYNTHESIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // This table is indexed by ProtoBuf.Visibility ordinals; it is not published under any
        // field.
        int[] visibilities = new int[ProtoBuf.Visibility.values().length];
        try {
            visibilities[ProtoBuf.Visibility.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PROTECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.PUBLIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            visibilities[ProtoBuf.Visibility.LOCAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The callableKinds table filled above is published under the CallableMemberDescriptor.Kind field.
        $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind = callableKinds;
    }
}
