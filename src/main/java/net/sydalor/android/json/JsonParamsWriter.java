package net.sydalor.android.json;

import android.util.JsonWriter;
import java.io.IOException;

/** Writes its "params" object into a JSON report that is being built. */
public interface JsonParamsWriter {
    void writeParams(JsonWriter writer) throws IOException;
}
