/*
 * Per-thread holder whose first value on each thread is built by initialValue from the type code.
 * The values include generators, scratch buffers, AES ciphers, date formats, a UI dispatcher and
 * thread-state records. No value is shared between threads, so objects that are not thread-safe,
 * such as Cipher, SimpleDateFormat and Random, can be reused without locking. A creation failure
 * surfaces as an exception from the first get on the affected thread.
 */
package net.sydalor.android.random;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.welredor.android.common.moshi.DateAdapter;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.WeakHashMap;

import javax.crypto.Cipher;

import net.sydalor.android.ads4.CipherSupport;
import com.google.crypto.tink.subtle.EngineFactory;
import net.sydalor.android.ads4.SecurityProviders;
import net.sydalor.android.adshield.CipherFactory;
import net.sydalor.android.adsignals.ApplicationContexts;
import net.sydalor.android.coroutine.UiDispatcher;
import net.sydalor.android.datetime.IsoDateFormats;
import net.sydalor.android.http.HttpDates;
import net.sydalor.android.pooling.PooledInstance;
import net.sydalor.android.proto2.IntHolder;
import net.sydalor.android.proto2.ThreadChecks;
import net.sydalor.android.proto2.ThreadState;
import net.sydalor.android.proto2.ThreadStates;
import net.sydalor.android.timestamp.IsoTimestamp;

public final class PerThreadValue extends ThreadLocal {
    /**
     * Chosen at construction and never changed. Codes outside 0..28 fall to the default
     * SecureRandom case.
     */
    public final int type;

    public PerThreadValue(int i) {
        this.type = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                return new Random();
            case 1:
                return 0L;
            case 2:
                // A 32-byte heap buffer. Its position and limit carry over between uses on the
                // same thread.
                return ByteBuffer.allocate(32);
            case 3:
                try {
                    // A GeneralSecurityException is wrapped in an IllegalStateException, so a
                    // missing algorithm fails on that thread's first get. Cases 6 to 8 and 24 to
                    // 28 handle failure the same way.
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                try {
                    Cipher sivCipher = (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/GCM-SIV/NoPadding");
                    // When the provider cannot support GCM-SIV, null is returned. ThreadLocal
                    // stores that null and does not call initialValue again, so callers on this
                    // thread keep getting null.
                    if (CipherSupport.isSupported(sivCipher)) {
                        return sivCipher;
                    }
                    return null;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                // Prefer a SHA1PRNG from an available security provider, else the default SecureRandom.
                Provider preferred = SecurityProviders.preferred();
                Random secure;
                seeded: {
                    if (preferred != null) {
                        try {
                            secure = SecureRandom.getInstance("SHA1PRNG", preferred);
                            break seeded;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    // The provider is looked up by reflection. Any Throwable, such as a missing
                    // class, leaves it null and falls through to the default SecureRandom.
                    Provider conscrypt = null;
                    try {
                        conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt")
                                .getMethod("newProvider", (Class[]) null).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                    }
                    if (conscrypt != null) {
                        try {
                            secure = SecureRandom.getInstance("SHA1PRNG", conscrypt);
                            break seeded;
                        } catch (GeneralSecurityException e) {
                        }
                    }
                    secure = new SecureRandom();
                }
                // One long is drawn before the generator is handed out. Case 5 and the default
                // case both do this.
                secure.nextLong();
                return secure;
            case 6:
                try {
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 7:
                try {
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 8:
                try {
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            // The dispatcher pairs this thread's Choreographer with an async Handler on its
            // Looper, then combines with its own frameClock. It can only be created on a thread
            // that has a Looper.
            case 9:
                Object companion = UiDispatcher.Companion;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                if (myLooper != null) {
                    Handler handler = Handler.createAsync(myLooper);
                    UiDispatcher dispatcher = new UiDispatcher(instance, handler);
                    return ApplicationContexts.plusContext(dispatcher, dispatcher.frameClock);
                }
                throw new IllegalStateException("no Looper on this thread");
            case 10:
                PerThreadValue isoDateFormats = IsoDateFormats.FORMAT;
                // SimpleDateFormat is not thread-safe, so each thread gets its own copy. Cases 16
                // and 19 build the same UTC pattern with millisecond precision and Locale.US.
                SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return isoDateFormat;
            case 11:
                return new PooledInstance();
            case 12:
                return new PathMeasure();
            case 13:
                return new Path();
            case 14:
                return new Path();
            case 15:
                return new float[4];
            case 16:
                PerThreadValue isoTimestamps = IsoTimestamp.FORMAT;
                SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return timestampFormat;
            case 17:
                return Boolean.FALSE;
            case 18:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Lenient parsing is off, so dates that are out of range or malformed fail to
                // parse instead of rolling over. The pattern has the English day and month names
                // of HTTP dates.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HttpDates.TIME_ZONE);
                return simpleDateFormat;
            case 19:
                DateAdapter dateAdapter = DateAdapter.a;
                SimpleDateFormat adapterFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                adapterFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return adapterFormat;
            case 20:
                // The builder starts with a fixed prefix, and that same builder is reused on each
                // get from the thread.
                return new StringBuilder("Picasso-");
            case 21:
                IntHolder holder = new IntHolder();
                holder.value = 0;
                return holder;
            case 22:
                // The check runs before the state is created. An inactive state with a null value
                // is then registered for this thread.
                ThreadChecks.check(Thread.currentThread());
                ThreadState state = new ThreadState();
                state.active = false;
                state.value = null;
                Thread currentThread = Thread.currentThread();
                WeakHashMap weakHashMap = ThreadStates.BY_THREAD;
                // The map is shared across threads, so puts are done under its lock. Being a
                // WeakHashMap, it does not keep a finished thread alive.
                synchronized (weakHashMap) {
                    weakHashMap.put(currentThread, state);
                }
                return state;
            case 23:
                return new Random();
            case 24:
                try {
                    return (Cipher) CipherFactory.INSTANCE.create("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 25:
                try {
                    // Unlike case 4, there is no support check here, so the cipher is returned
                    // whenever creation succeeds.
                    return (Cipher) CipherFactory.INSTANCE.create("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 26:
                try {
                    return (Cipher) CipherFactory.INSTANCE.create("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 27:
                try {
                    return (Cipher) CipherFactory.INSTANCE.create("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 28:
                try {
                    return (Cipher) CipherFactory.INSTANCE.create("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Any type code not listed above, including negative ones, gets a fresh default
                // SecureRandom.
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextLong();
                return secureRandom;
        }
    }
}
