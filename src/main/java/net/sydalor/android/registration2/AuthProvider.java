/*
 * Abstract base for authentication provider kinds, serialized as a sealed hierarchy whose
 * serializer is built lazily on first access.
 */
package net.sydalor.android.registration2;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

@kotlinx.serialization.Serializable
public abstract class AuthProvider {
    public static final AuthProviderCompanion Companion = new AuthProviderCompanion();
    public static final Object lazySerializer;

    static {
        // PUBLICATION mode lets racing threads each build a serializer, but all of them see the
        // first one published. The subclass arrays passed are empty.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.SealedClassSerializer("com.torvalix.app.core.network.registration.zephr.model.AuthProvider", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthProvider.class), new kotlin.reflect.KClass[0], new kotlinx.serialization.KSerializer[0], new java.lang.annotation.Annotation[0]));
    }
}
