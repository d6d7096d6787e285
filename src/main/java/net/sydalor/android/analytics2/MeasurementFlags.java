/*
 * Bundles unrelated helpers behind one class whose eight shared constants differ only by type, the
 * number getConfigValue switches on to read a measurement flag as a Long, Integer or Boolean.
 * Static helpers give XXTEA-style encryption and decryption over little-endian int words, with
 * toIntArray and toBytes converting in and out, plus a mirrored piecewise-linear curve lookup, an
 * instrumented HTTP GET and a one-segment Path. Instance methods implement the interfaces: picking
 * a provider from version and permission numbers, pairing a TrackingItem with an Integer, pointing
 * media readers at a ParcelFileDescriptor, and choosing an object instantiator from the running
 * VM's name. The only instance state is type, fixed at construction.
 */
package net.sydalor.android.analytics2;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.functions.BiFunction;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;

import net.sydalor.android.api.ApiClient;
import kotlin.Pair;
import net.sydalor.android.creators.BasicInstantiator;
import net.sydalor.android.creators.DefaultInstantiator;
import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.ads4.DrmListenerHolder;
import net.sydalor.android.hooks.ExtraHook;
import net.sydalor.android.dispatch12.AuthError;
import net.sydalor.android.http.ConnectionResult;
import net.sydalor.android.instantiation.InstantiationStrategy;
import net.sydalor.android.instantiation.VmInfo;
import net.sydalor.android.media.MediaSourceInitializer;
import net.sydalor.android.e20.ProviderFactory;
import net.sydalor.android.e20.ProviderQuery;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.playerutils.PlayerController;
import net.sydalor.android.proto2.AttributionFlags;
import net.sydalor.android.proto2.AttributionFlagsHolder;
import net.sydalor.android.proto2.FlagBHolder;
import net.sydalor.android.proto2.FlagBValues;
import net.sydalor.android.proto2.FlagCHolder;
import net.sydalor.android.proto2.FlagCValues;
import net.sydalor.android.proto2.GateAFlagsHolder;
import net.sydalor.android.proto2.GateAValues;
import net.sydalor.android.proto2.GateBFlagsHolder;
import net.sydalor.android.proto2.GateBValues;
import net.sydalor.android.proto2.UuidFlags;
import net.sydalor.android.proto2.UuidFlagsHolder;
import net.sydalor.android.selection.ProviderSelection;
import net.sydalor.android.streams.ClassDescriptorStream;
import net.sydalor.android.suppliers.Supplier2;
import net.sydalor.android.tagged.TaggedHolder;
import net.sydalor.android.tracking.TrackingItem;

import org.objenesis.ObjenesisException;

public class MeasurementFlags implements IndexMap, InstantiationStrategy, ProviderFactory, BiFunction, MediaSourceInitializer, ExtraHook {

    /**
     * Each constant's type selects its getConfigValue case: 0 yields a Long, 2 an Integer, and 1
     * and 3 to 7 a Boolean.
     */
    public static final MeasurementFlags LONG_VALUE = new MeasurementFlags(0);
    public static final MeasurementFlags BOOLEAN_VALUE = new MeasurementFlags(1);
    public static final MeasurementFlags INT_VALUE = new MeasurementFlags(2);
    public static final MeasurementFlags BOOLEAN_GATE_A = new MeasurementFlags(3);
    public static final MeasurementFlags BOOLEAN_GATE_B = new MeasurementFlags(4);
    public static final MeasurementFlags BOOLEAN_FLAG_A = new MeasurementFlags(5);
    public static final MeasurementFlags BOOLEAN_FLAG_B = new MeasurementFlags(6);
    public static final MeasurementFlags BOOLEAN_FLAG_C = new MeasurementFlags(7);
    /**
     * Selects the branch in getConfigValue; values above 6 or below 0 fall to the default case.
     */
    public final int type;

    public MeasurementFlags(int type) {
        this.type = type;
    }

    // XXTEA mixing function
    public static int mix(final int sum, final int y, final int z, final int p, final int e, final int[] k) {
        // k must hold at least four ints, because the word index (p & 3) ^ e ranges over 0..3.
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    // XXTEA encryption; the key is zero-padded or truncated to 16 bytes
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        } else {
            int[] v = toIntArray(data);
            byte[] kTemp = key;
            if (key.length != 16) {
                kTemp = new byte[16];
                if (key.length < 16)
                    System.arraycopy(key, 0, kTemp, 0, key.length);
                else
                    System.arraycopy(key, 0, kTemp, 0, 16);
            }
            int[] k = toIntArray(kTemp);
            int n = v.length;
            if (n == 0) {
                return toBytes(v);
            }
            // A single word has no neighbour to mix with, so it is padded with a zero word; a 1 to
            // 4 byte input therefore encrypts to 8 bytes.
            if (n <= 1) {
                v = new int[]{v[0], 0};
            }
            n = v.length;
            int z = v[n - 1];
            final int delta = 0x9E3779B9;
            int sum = 0;
            // Round count shrinks as the data grows: n = 2 gives 32 rounds and n = 13 gives 10,
            // with a minimum of 6.
            int q = 6 + 52 / n;
            while (q-- > 0) {
                sum += delta;
                final int e = (sum >>> 2) & 3;
                for (int p = 0; p < n; p++) {
                    // y is the next word, wrapping to v[0] after the last, and z is the word just
                    // updated, so every word depends on both of its neighbours.
                    int y = v[(p + 1) % n];
                    v[p] += mix(sum, y, z, p, e, k);
                    z = v[p];
                }
            }
            return toBytes(v);
        }
    }

    /**
     * Unpacks little-endian, four bytes per int, so the result length is always a multiple of 4;
     * for example 0x04030201 becomes bytes 01 02 03 04.
     */
    public static byte[] toBytes(int[] intArray) {
        final int len = intArray.length << 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (intArray[i >>> 2] >>> ((i & 3) << 3));
        }
        return bytes;
    }

    // Piecewise linear lookup in the table, mirrored for negative input and extrapolated past the last entry
    public static final float interpolateCurve(float value, final float[] anchorsX, final float[] anchorsY) {
        float absVal = Math.abs(value);
        float signum = Math.signum(value);
        int searchResult = Arrays.binarySearch(anchorsX, absVal);
        if (searchResult >= 0) {
            return signum * anchorsY[searchResult];
        }
        // binarySearch returns -(insertionPoint + 1) on a miss, so this recovers the index of the
        // first anchor larger than absVal.
        int insertionPoint = -(searchResult + 1);
        // Past the last anchor, the result follows the line from the origin through the last point
        // and uses the signed value directly; a last x of 0 returns 0 to avoid dividing by zero.
        if (insertionPoint - 1 >= anchorsX.length - 1) {
            float x = anchorsX[anchorsX.length - 1];
            float y = anchorsY[anchorsX.length - 1];
            if (x == 0) {
                return 0.0f;
            }
            return value * (y / x);
        }
        float x1 = 0.0f;
        float y1 = 0.0f;
        float x2;
        float y2;
        // Below the first anchor, the lower end stays at (0, 0), so the curve starts at the
        // origin.
        if (insertionPoint - 1 == -1) {
            x2 = anchorsX[0];
            y2 = anchorsY[0];
        } else {
            x1 = anchorsX[insertionPoint - 1];
            x2 = anchorsX[insertionPoint];
            y1 = anchorsY[insertionPoint - 1];
            y2 = anchorsY[insertionPoint];
        }
        // Equal neighbouring x values give a fraction of 0, and the result becomes y1 instead of a
        // division by zero.
        float range = x2 == x1 ? 0.0f : (absVal - x1) / (x2 - x1);
        float result = Math.max(0.0f, Math.min(1.0f, range));
        return ((result * (y2 - y1)) + y1) * signum;
    }

    /**
     * Packs bytes little-endian into ints, rounding up; for example, 5 bytes yield 2 ints, with
     * the unused high bytes of the second left at zero.
     */
    public static int[] toIntArray(final byte[] byteArray) {
        int len = (byteArray.length & 3) == 0 ? byteArray.length >>> 2 : (byteArray.length >>> 2) + 1;
        int[] intArray = new int[len];
        for (int i = 0, ni = byteArray.length; i < ni; ++i)
            intArray[i >>> 2] |= (byteArray[i] & 0xff) << ((i & 3) << 3);
        return intArray;
    }

    // XXTEA decryption with the built-in key
    public static byte[] decrypt(byte[] data) {
        String secretKey = "";
        try {
            // The key bytes are then fitted to 16 bytes in the same way as in encrypt.
            byte[] key = secretKey.getBytes("UTF-8");
            if (data.length == 0) {
                return data;
            } else {
                int[] v = toIntArray(data);
                byte[] kTemp = key;
                if (key.length != 16) {
                    kTemp = new byte[16];
                    if (key.length < 16)
                        System.arraycopy(key, 0, kTemp, 0, key.length);
                    else
                        System.arraycopy(key, 0, kTemp, 0, 16);
                }
                int[] k = toIntArray(kTemp);
                int n = v.length;
                if (n == 0) {
                    return toBytes(v);
                }
                // Unlike encrypt, no padding to two words is applied, and the output keeps the
                // full word length, so any zero padding added before encryption remains at the
                // end.
                int z = v[0];
                final int delta = 0x9E3779B9;
                int q = 6 + 52 / n;
                // sum starts where encrypt's sum ended. Because the delta is odd, q * delta wraps
                // back to zero only after exactly q subtractions, so the loop runs exactly q
                // rounds.
                int sum = q * delta;
                while (sum != 0) {
                    final int e = (sum >>> 2) & 3;
                    // Walks the words from last to first, the reverse of encrypt, so each word is
                    // restored using the already-restored neighbours that encrypt used.
                    for (int p = n - 1; p >= 0; p--) {
                        int y = v[p > 0 ? p - 1 : n - 1];
                        z = v[p] -= mix(sum, z, y, p, e, k);
                    }
                    sum -= delta;
                }
                return toBytes(v);
            }
        } catch (UnsupportedEncodingException e) {
            // Encoding failure yields null instead of an exception, so callers must handle a null
            // result.
            return null;
        }
    }

    /**
     * The connection is wrapped by Firebase Performance monitoring before use. URLs whose
     * connection is not an HttpURLConnection fail the cast with a ClassCastException. Connection
     * failures surface as IOException, and the connected HttpURLConnection is handed to
     * ConnectionResult without a response-code check.
     */
    public static ConnectionResult openUrl(String url) throws IOException {
        URL httpurl = new URL(url);
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(httpurl.openConnection());
        HttpURLConnection urlConnection = (HttpURLConnection) connection;
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();
        return new ConnectionResult(urlConnection);
    }

    /**
     * Builds a Path holding a single straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    @Override
    public ProviderSelection createProvider(Context context, String moduleId, ProviderQuery query) {
        ProviderSelection selection = new ProviderSelection();
        selection.version = query.getVersion(context, moduleId);

        // The permission check's flag argument depends on whether a version was found: false when
        // version is non-zero, true when it is 0.
        if (selection.version != 0) {
            selection.permission = query.checkPermission(context, moduleId, false);
        } else {
            selection.permission = query.checkPermission(context, moduleId, true);
        }

        // Result 0 means both numbers are 0, -1 means version is at least permission, and 1 means
        // permission is larger. For example, version 3 with permission 5 gives 1, and 5 with 5
        // gives -1.
        if (selection.version == 0 && selection.permission == 0) {
            selection.result = 0;
        } else if (selection.version >= selection.permission) {
            selection.result = -1;
        } else {
            selection.result = 1;
        }
        return selection;
    }

    //Object to Pair
    @Override
    public Object apply(Object first, Object second) {
        // Both arguments must be of the expected types (TrackingItem and Integer) or the casts
        // throw ClassCastException.
        TrackingItem tracking2 = (TrackingItem) first;
        Integer num = (Integer) second;
        final Pair pair = new Pair(tracking2, num);
        return pair;
    }

    @Override
    public void setExtractorDataSource(MediaExtractor extractor, Object ParcelFileDescriptor) throws IOException {
        // The argument must be a ParcelFileDescriptor; only its underlying FileDescriptor is
        // passed on, so the caller keeps ownership of the descriptor.
        extractor.setDataSource(((ParcelFileDescriptor)ParcelFileDescriptor).getFileDescriptor());

    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever retriever, Object ParcelFileDescriptor) {
        retriever.setDataSource(((ParcelFileDescriptor) ParcelFileDescriptor).getFileDescriptor());
    }


    /**
     * Ignores its argument and always returns a scale of 1.
     */
    public float getDefaultScale(float value) {
        return 1.0F;
    }


    @Override
    public Supplier2 newInstantiatorOf(Class Class) {
        Supplier2 supplier2;
        // The VM name decides the strategy. HotSpot and OpenJDK go to the lower branch, which
        // depends on ENVIRONMENT; all other names are tested by prefix here.
        if(!VmInfo.VM.startsWith("Java HotSpot") && !VmInfo.VM.startsWith("OpenJDK")) {
            if(VmInfo.VM.startsWith("Dalvik")) {
                // On Dalvik, odex presence is checked first, then the API level in ascending
                // bands: up to 10, up to 17, and above 17.
                if(VmInfo.hasOdex) {
                    supplier2 = new DefaultInstantiator(Class);
                } else if(VmInfo.GET_SYSTEM_APIVERSION <= 10) {
                    supplier2 = new DrmListenerHolder(Class);
                } else if(VmInfo.GET_SYSTEM_APIVERSION <= 17) {

                    supplier2 = new PlayerController(Class);
                } else {

                    // The strategy for API levels above 17 is given the target class, the private
                    // ObjectStreamClass.newInstance(Class, long) made accessible, and the
                    // constructor id that getConstructorId returns for Object.class.
                    supplier2 = new LoadingPanel();
                    ((LoadingPanel)supplier2).type = Class;

                    AccessibleObject newInstanceMethod;
                    try {
                        final Class[] types = new Class[]{Class.class, long.class};
                        newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", types);
                        newInstanceMethod.setAccessible(true);
                    }  catch (RuntimeException e) {
                        throw new ObjenesisException(e);
                    } catch (NoSuchMethodException e) {
                        throw new ObjenesisException(e);
                    }

                    ((LoadingPanel)supplier2).factoryMethod = newInstanceMethod;

                    Long constructorId = null;

                    try {
                        final Class[] types = new Class[]{Class.class};
                        final Method method = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", types);
                        method.setAccessible(true);
                        constructorId = (Long) method.invoke(null, Object.class);
                    }  catch (RuntimeException e) {
                        throw new ObjenesisException(e);
                    } catch (NoSuchMethodException e) {
                        throw new ObjenesisException(e);
                    } catch (IllegalAccessException e) {
                        throw new ObjenesisException(e);
                    } catch (InvocationTargetException e) {
                        throw new ObjenesisException(e);
                    }

                    ((LoadingPanel)supplier2).constructorId = constructorId;
                }
            } else if(VmInfo.VM.startsWith("")) {
                supplier2 = new BasicInstantiator(Class);
            } else if(VmInfo.VM.startsWith("")) {
                supplier2 = new AuthError(Class);
            } else if(VmInfo.VM.startsWith("PERC")) {

                supplier2 = new DispatchHolder();
                // The argument array is built once as {class, false}, matching the (Class,
                // boolean) signature of the private ObjectInputStream.newInstance fetched below.
                final Object[] args = new Object[] { null, Boolean.FALSE };
                ((DispatchHolder)supplier2).secondary = args;
                args[0] = Class;

                AccessibleObject newInstanceMethod;
                try {
                    final Class[] parameterTypes = new Class[]{Class.class, boolean.class};
                    newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", parameterTypes);
                    ((DispatchHolder)supplier2).primary = newInstanceMethod;
                    newInstanceMethod.setAccessible(true);
                } catch (RuntimeException e) {
                    throw new ObjenesisException(e);
                } catch (NoSuchMethodException e) {
                    throw new ObjenesisException(e);
                }

            } else {
                supplier2 = new DefaultInstantiator(Class);
            }
        } else if(VmInfo.ENVIRONMENT != null) {
            // Serializable classes get an ObjectInputStream over a ClassDescriptorStream for the
            // class; stream setup failure is turned into an Error.
            if(Serializable.class.isAssignableFrom(Class)) {
                supplier2 = new TaggedHolder(21, false);
                if(!Serializable.class.isAssignableFrom(Class)) {
                    throw new ObjenesisException(new NotSerializableException(Class + " not serializable"));
                }
                try {
                    ((TaggedHolder)supplier2).payload = new ObjectInputStream(new ClassDescriptorStream(Class));
                } catch (IOException e) {
                    throw new Error("IOException: " + e.getMessage());
                }
            } else {
                // Non-serializable classes need a no-argument constructor: getDeclaredConstructor
                // throws when there is none, and that becomes an ObjenesisException. A found
                // constructor is made accessible so private ones work.
                supplier2 = new ApiClient(14);

                AccessibleObject emptyConstructor ;
                try {
                    emptyConstructor = Class.getDeclaredConstructor();
                    ((ApiClient)supplier2).constructor = emptyConstructor;
                } catch (Exception e) {
                    throw new ObjenesisException(e);
                }

                if(emptyConstructor != null) {
                    emptyConstructor.setAccessible(true);
                }
            }
        } else {
            // When ENVIRONMENT is null on HotSpot or OpenJDK, the basic strategy is used.
            supplier2 = new BasicInstantiator(Class);
        }

        return supplier2;

    }

    @Override
    public Object getConfigValue(){
        // Each case first calls get on its holder, then reads the flag value; the result is
        // autoboxed into Object.
        switch (type) {
            case 0:
                // Long value
                final List list = LongFlagRegistry.FLAGS;
                AttributionFlagsHolder.INSTANCE.get();
                // The flag is read as a Long under the named key, with 864000000L as the default
                // passed to the factory.
                final long longValue = ((Long) AttributionFlags.FACTORY.createLong(57, 864000000L, "measurement.rb.attribution.max_queue_time").get()).longValue();
                return longValue;
            case 1:
                // boolean value
                List list1 = LongFlagRegistry.FLAGS;
                AttributionFlagsHolder.INSTANCE.get();
                final boolean booleanValue2 = ((Boolean) AttributionFlags.FACTORY.createBoolean("measurement.config.bundle_for_all_apps_on_backgrounded", 2, true).get()).booleanValue();
                return booleanValue2;
            case  2:
                //Integer value
                final List list4 = LongFlagRegistry.FLAGS;
                AttributionFlagsHolder.INSTANCE.get();
                // The long flag is narrowed to int, so values outside the int range wrap.
                final int intValue = (int) ((long) ((Long) AttributionFlags.FACTORY.createLong(66, 65536L, "measurement.upload.max_bundle_size").get()));
                return intValue;
            case 3:
                // Boolean gate A
                final List list2 = LongFlagRegistry.FLAGS;
                GateAFlagsHolder.INSTANCE.supplier.get();
                final boolean gateA = ((Boolean) GateAValues.ENABLED.get()).booleanValue();
                return gateA;
            case 4:
                // Boolean gate B
                final List list3 = LongFlagRegistry.FLAGS;
                GateBFlagsHolder.INSTANCE.supplier.get();
                final boolean gateB = ((Boolean) GateBValues.ENABLED.get()).booleanValue();
                return gateB;
            case 5:
                // Boolean flag A
                final List list7 = LongFlagRegistry.FLAGS;
                UuidFlagsHolder.INSTANCE.get();
                final boolean uuidGeneration = ((Boolean) UuidFlags.FACTORY.createBoolean("measurement.rb.attribution.uuid_generation", 8, true).get()).booleanValue();
                return uuidGeneration;
            case 6:
                // Boolean flag B
                final List list6 = LongFlagRegistry.FLAGS;
                FlagBHolder.INSTANCE.supplier.get();
                final boolean flagB = ((Boolean) FlagBValues.ENABLED.get()).booleanValue();
                return flagB;
            // Covers type 7 and any other value not matched above.
            default:
                // Boolean flag C
                FlagCHolder.INSTANCE.supplier.get();
                final boolean flagC = ((Boolean) FlagCValues.ENABLED.get()).booleanValue();
                return new Boolean(flagC);
        }

    }
}
