/*
 * Produces a value chosen by id: serializers and descriptors, reflective SQLite handles,
 * timestamps, random values, fixed message strings and fresh client objects. Each instance keeps
 * only its id, so every invoke builds or looks up its value again and nothing is cached here. Case
 * 2 even resolves case 1's method again through a new instance. Reflection failures become null
 * rather than exceptions.
 */
package net.sydalor.android.registration2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

import kotlin.jvm.functions.Function0;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.UUID;

/* Shared body for several lazily computed values; the id selects which value is produced. */
public final class LazyValueProvider implements Function0 {
    /**
     * Branch selector read by invoke. Ids 0 through 19 have their own case, and any other value
     * falls to the default.
     */
    public final int id;

    public LazyValueProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new kotlinx.serialization.SealedClassSerializer("com.torvalix.app.core.network.registration.zephr.model.AuthProvider", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthProvider.class), new kotlin.reflect.KClass[0], new kotlinx.serialization.KSerializer[0], new Annotation[0]);
            case 1:
                try {
                    // getThreadSession is not public API, so it is found by declared-method lookup
                    // and opened with setAccessible. Any Throwable, such as NoSuchMethodException
                    // or a refused access, gives null instead.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable th) {
                    return null;
                }
            case 2:
                try {
                    // Builds on the method case 1 resolves; a null method or return type yields
                    // null.
                    Method method = (Method) new LazyValueProvider(1).invoke();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Looks up, on the session class that getThreadSession returns, a
                    // beginTransaction taking int, listener, int and CancellationSignal. A missing
                    // overload throws, and the catch turns that into null.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable th) {
                    return null;
                }
            case 3:
                // Boxed wall-clock milliseconds at the moment of the call.
                return Long.valueOf(System.currentTimeMillis());
            case 4:
                return "JAVASCRIPT: updateSession";
            case 5:
                return AccountState.Companion.serializer();
            case 6:
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 7:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 8:
                // JsonLiteralSerializer is private to its file; JsonElementSerializer's element 2
                // ("JsonLiteral") defers to its descriptor.
                return kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 9:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 10:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            case 11: {
                net.sydalor.android.g4.z value = new net.sydalor.android.g4.z(new net.sydalor.android.yu0.r(2));
                value.d();
                return value;
            }
            case 12: {
                net.sydalor.android.t3.a0 ignored = net.sydalor.android.z2.f.a;
                return null;
            }
            case 13: {
                net.sydalor.android.t3.a0 ignored = net.sydalor.android.z9.a.a;
                return null;
            }
            case 14:
                // nextInt(100) gives 0 to 99, so the result is 1 to 100; a draw of 99 returns 100.
                return Integer.valueOf(kotlin.random.Random.Default.nextInt(100) + 1);
            case 15:
                return new Date();
            case 16:
                // A new random version-4 UUID in its 36-character dashed form.
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 17:
                return "Error posting legacy state";
            case 18:
                return "Error synchronising state";
            case 19:
                return new com.facebook.internal.CallbackManagerImpl();
            default:
                // Reached for any id outside 0 to 19, including negatives. Each call returns a
                // new, unconfigured HTTP client builder.
                return new okhttp3.OkHttpClient.Builder();
        }
    }
}
