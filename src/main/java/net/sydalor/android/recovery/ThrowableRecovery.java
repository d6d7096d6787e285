/*
 * Produces a fresh exception of the same class as a given one, for callers that want a copy rather
 * than the original instance. Exceptions that implement CopyableThrowable copy themselves. For
 * every other class, the code picks a public constructor by reflection, wraps it as a Function1
 * and caches it in a weak map guarded by a read-write lock. A class that declares instance fields
 * beyond Throwable's own gets a cached marker value instead of a constructor, and no copy is made
 * for it.
 */
package net.sydalor.android.recovery;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CopyableThrowable;
import net.sydalor.android.recovery.w;
import net.sydalor.android.recovery.x;
import kotlin.Result.Failure;
import net.sydalor.android.helpers4.d;
import net.sydalor.android.util3.g;
import kotlin.jvm.functions.Function1;

/**
 * Rebuilds exceptions of the same type by reflection, caching per exception class
 * the function that creates the new instance.
 */
public abstract class ThrowableRecovery {

    // Instance field count of Throwable itself, or -1 if it could not be counted
    public static final int throwableFieldCount = countInstanceFields(Throwable.class, -1);

    /**
     * The lock guards constructorCache. Lookups share the read lock, and inserts take the write
     * lock.
     */
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Keys are exception classes, held weakly so an entry does not keep its class alive; values
     * are the factory functions (Function1) that build a new instance.
     */
    public static final WeakHashMap constructorCache = new WeakHashMap<>();

    // Counts the non-static fields of the class and all its superclasses; returns defaultValue if that fails
    public static final int countInstanceFields(Class cls, int defaultValue) {
        Object result;
        g.C(cls);
        try {
            int count = 0;
            Class current = cls;
            do {
                Field[] declaredFields = current.getDeclaredFields();
                Intrinsics.checkNotNullExpressionValue(declaredFields, "declaredFields");
                int instanceFields = 0;
                for (Field field : declaredFields) {
                    // The value 8 is java.lang.reflect.Modifier.STATIC, so only non-static fields
                    // are counted.
                    if ((field.getModifiers() & 8) == 0) {
                        instanceFields++;
                    }
                }
                count += instanceFields;
                // The walk climbs through every superclass, up to and including Object, whose
                // getSuperclass returns null and ends the loop.
                current = current.getSuperclass();
            } while (current != null);
            result = Integer.valueOf(count);
        } catch (Throwable error) {
            result = d.y(error);
        }
        final Number fallback = Integer.valueOf(defaultValue);
        // A failed count comes back as an Failure and is replaced by defaultValue.
        if (result instanceof Failure) {
            result = fallback;
        }
        return ((Number) result).intValue();
    }

    /**
     * Returns a copy of exception, or null when none can be made. A cached factory is used when
     * present; otherwise one is found and cached before it is used.
     */
    public static final Throwable recoverThrowable(final Throwable exception, Throwable cause) {
        WeakHashMap cache = constructorCache;
        Intrinsics.checkNotNullParameter(exception, "exception");
        Intrinsics.checkNotNullParameter(cause, "cause");
        if (exception instanceof CopyableThrowable) {
            Object copy;
            try {
                copy = ((CopyableThrowable) exception).a();
            } catch (Throwable error) {
                copy = d.y(error);
            }
            // A copy call that throws is caught and turned into null rather than propagated.
            final Throwable copied = (Throwable) (copy instanceof Failure ? null : copy);
            return copied;
        }
        ReentrantReadWriteLock lock = cacheLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        Function1 cached;
        try {
            cached = (Function1) cache.get(exception.getClass());
        } finally {
            readLock.unlock();
        }
        // Two threads can miss the cache at the same time. Both then compute an entry, and the
        // later put overwrites the earlier one.
        if (cached != null) {
            return (Throwable) cached.invoke(exception);
        }
        // A subclass that adds one field counts one more than throwableFieldCount, so it is cached
        // with x.c and null is returned. If the count fails here, the fallback is 0. If
        // throwableFieldCount itself is -1, every class takes this branch.
        if (throwableFieldCount != countInstanceFields(exception.getClass(), 0)) {
            final ReentrantReadWriteLock.ReadLock heldReadLock = lock.readLock();
            int readHolds = 0;
            // ReentrantReadWriteLock cannot upgrade a read hold to a write hold and would
            // deadlock. So any read holds this thread has are dropped first and restored
            // afterwards. A thread that already owns the write lock keeps readHolds at 0 and
            // simply re-enters the lock.
            if (lock.getWriteHoldCount() == 0) {
                readHolds = lock.getReadHoldCount();
            }
            // Read holds have to be released before the write lock can be taken
            if (readHolds > 0) {
                int released = 0;
                do {
                    released++;
                    heldReadLock.unlock();
                } while (released < readHolds);
            }
            final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                cache.put(exception.getClass(), x.c);
                if (readHolds > 0) {
                    int reacquired = 0;
                    do {
                        reacquired++;
                        heldReadLock.lock();
                    } while (reacquired < readHolds);
                }
                writeLock.unlock();
                return null;
            } catch (Throwable error) {
                if (readHolds > 0) {
                    int reacquired = 0;
                    do {
                        reacquired++;
                        heldReadLock.lock();
                    } while (reacquired < readHolds);
                }
                writeLock.unlock();
                throw error;
            }
        }
        // getConstructors returns only public constructors. The first one, in sorted order, with a
        // supported signature wins: no arguments, (String, Throwable), (Throwable) or (String).
        // Other arities and parameter types are skipped.
        Constructor<?>[] constructors = exception.getClass().getConstructors();
        Intrinsics.checkNotNullExpressionValue(constructors, "exception.javaClass.constructors");
        Function1 factory = null;
        Iterator it = ArraysKt.sortedWith(constructors,
                new com.lansano.otpublishers.headless.UI.TVUI.adapter.c(14)).iterator();
        while (it.hasNext()) {
            Constructor constructor = (Constructor) it.next();
            Intrinsics.checkNotNullExpressionValue(constructor, "constructor");
            final Class<?>[] parameterTypes = constructor.getParameterTypes();
            int length = parameterTypes.length;
            factory = null;
            if (length == 0) {
                factory = new w(constructor, 3);
            } else if (length != 1) {
                if (length == 2 && Intrinsics.areEqual(parameterTypes[0], String.class) && Intrinsics.areEqual(parameterTypes[1], Throwable.class)) {
                    factory = new w(constructor, 0);
                }
            } else if (Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                factory = new w(constructor, 1);
            } else if (Intrinsics.areEqual(parameterTypes[0], String.class)) {
                factory = new w(constructor, 2);
            }
            if (factory != null) {
                break;
            }
        }
        final ReentrantReadWriteLock.ReadLock heldReadLock = lock.readLock();
        int readHolds = 0;
        if (lock.getWriteHoldCount() == 0) {
            readHolds = lock.getReadHoldCount();
        }
        if (readHolds > 0) {
            int released = 0;
            do {
                released++;
                heldReadLock.unlock();
            } while (released < readHolds);
        }
        final ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // A class with no usable constructor is still cached, under x.d, so its constructors
            // are not scanned again on later calls.
            cache.put(exception.getClass(), factory == null ? x.d : factory);
            if (readHolds > 0) {
                int reacquired = 0;
                do {
                    reacquired++;
                    heldReadLock.lock();
                } while (reacquired < readHolds);
            }
            // The read holds are restored before the write lock is released. This is the
            // lock-downgrade order the lock allows, so the thread never loses its reads.
            writeLock.unlock();
        } catch (Throwable error) {
            if (readHolds > 0) {
                int reacquired = 0;
                do {
                    reacquired++;
                    heldReadLock.lock();
                } while (reacquired < readHolds);
            }
            writeLock.unlock();
            throw error;
        }
        // The new factory is invoked outside the lock, with the original exception as its only
        // argument.
        if (factory != null) {
            return (Throwable) factory.invoke(exception);
        }
        return null;
    }
}
