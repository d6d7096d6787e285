package si.garratia.inuit.android.serverapi;

import java.io.Reader;

/**
 * Implementations must be symmetric: what toString writes, toObject must read back into the same
 * type.
 */
public interface DataParser {
    /**
     * Transforms string into specified object.
     *
     * @param in input string
     * @param cls expected object type
     * @param <T> data type
     * @return returns parsed object
     */
    <T> T toObject(Reader in, Class<T> cls);

    /**
     * Transforms object to string from which data can be restored by calling {@link #toObject(Reader, Class)}.
     *
     * @param object value to transform
     * @return String representation of object
     */
    String toString(Object object);
}
