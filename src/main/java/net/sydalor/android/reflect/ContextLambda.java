/*
 * Maps an input to a classifier, or filters a module, with the body chosen by mode, and reads
 * shared state from the owner's ContextHolder on each call. Modes 0 and 1 take an integer index,
 * turn it into a ClassId through the holder's name resolver, and resolve that id. Mode 0 returns
 * whatever is resolved; mode 1 returns only a non-local SyntheticClassDescriptor and null
 * otherwise. Any other mode filters a ModuleHolder against the holder's target.
 */
package net.sydalor.android.reflect;

import com.lansano.otpublishers.headless.UI.UIProperty.o;
import net.sydalor.android.context.ContextOwner;
import net.sydalor.android.descriptors.ClassDescriptorHolder;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import net.sydalor.android.descriptors.DescriptorResolver;
import net.sydalor.android.filter.ArticleFilter;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.metadata.ProtoNameResolver;
import net.sydalor.android.module.ModuleHolder;
import net.sydalor.android.name.ClassId;
import net.sydalor.android.proto.ContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.synthetic.SyntheticClassDescriptor;
import net.sydalor.android.wrapper.TargetWrapper;

public final class ContextLambda extends Lambda implements Function1 {
    // Selects which of the bodies in invoke runs.
    public final int mode;
    /**
     * Its holder is read on every invoke rather than captured here, and it must be a ContextHolder
     * or the cast fails.
     */
    public final ContextOwner owner;

    public ContextLambda(ContextOwner contextOwner, int i) {
        // Arity 1, matching Function1.
        super(1);
        this.mode = i;
        this.owner = contextOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                // A non-Number argument throws ClassCastException here.
                int intValue = ((Number) obj).intValue();
                ContextHolder contextHolder = (ContextHolder) this.owner.holder;
                ProtoNameResolver nameResolver = (ProtoNameResolver) contextHolder.nameResolver;
                o uiPropertyHolder = (o) contextHolder.uiPropertyHolder;
                ClassId classId = NativeUtils.toIntRange(nameResolver, intValue);
                // Local ids go to the holder's b method; all others go to DescriptorResolver over
                // its c_3 field.
                return classId.local ? uiPropertyHolder.b(classId) : DescriptorResolver.resolve((ClassDescriptorHolder) uiPropertyHolder.c_3, classId);
            }
            case 1: {
                int intValue2 = ((Number) obj).intValue();
                ContextHolder contextHolder2 = (ContextHolder) this.owner.holder;
                ClassId classId2 = NativeUtils.toIntRange((ProtoNameResolver) contextHolder2.nameResolver, intValue2);
                // Local ids are never resolved in this mode and fall through to null, as does any
                // resolved classifier that is not a SyntheticClassDescriptor.
                if (!classId2.local) {
                    ClassDescriptorHolder descriptor = (ClassDescriptorHolder) ((o) contextHolder2.uiPropertyHolder).c_3;
                    Intrinsics.checkNotNullParameter(descriptor, "<this>");
                    ClassifierDescriptor resolve = DescriptorResolver.resolve(descriptor, classId2);
                    if (resolve instanceof SyntheticClassDescriptor) {
                        return (SyntheticClassDescriptor) resolve;
                    }
                }
                return null;
            }
            default: {
                // Only modes 0 and 1 take numbers; here the argument must be a non-null
                // ModuleHolder.
                ModuleHolder moduleHolder = (ModuleHolder) obj;
                Intrinsics.checkNotNullParameter(moduleHolder, "it");
                return ArticleFilter.filterTarget(moduleHolder, (TargetWrapper) ((ContextHolder) this.owner.holder).target);
            }
        }
    }
}
