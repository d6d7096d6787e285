/*
 * Converts between JSON and Java objects with a single Gson instance built once per parser.
 */
package si.garratia.inuit.android.serverapi.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;

import si.garratia.inuit.android.serverapi.DataParser;

public class DefaultJsonParser implements DataParser {

    private Gson gson;

    public DefaultJsonParser() {
        // Maps with non-string keys are written as arrays of key/value pairs, and members marked
        // @Since above 1.0 are skipped.
        gson = new GsonBuilder().enableComplexMapKeySerialization().setVersion(1.0).create();
    }

    @Override
    public <T> T toObject(Reader reader, Class<T> responseClass) {
        return gson.fromJson(reader, responseClass);
    }

    @Override
    public String toString(Object dataObject) {
        return gson.toJson(dataObject, dataObject.getClass());
    }

}
