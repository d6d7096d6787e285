/*
 * Lets Gson read a TagObject list that the JSON may send either as an array or as one bare object,
 * and always writes it back as an array. The factory wraps Gson's own TagObject adapter in a list
 * adapter, so each element is still handled by that adapter.
 */
package mnn.Android.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import mnn.Android.api.data.story.TagObject

class GsonTagObjsAdapter : TypeAdapterFactory {
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The requested type is not checked. The same list adapter is returned for every request,
        // cast to TypeAdapter<T>.
        val tagObjectAdapter = gson.getAdapter(object : TypeToken<TagObject>() {})
        @Suppress("UNCHECKED_CAST")
        return TagObjectListAdapter(tagObjectAdapter) as TypeAdapter<T>
    }

    private class TagObjectListAdapter(private val tagObjectAdapter: TypeAdapter<TagObject>) :
        TypeAdapter<List<TagObject>>() {
        @Throws(IOException::class)
        override fun write(writer: JsonWriter, list: List<TagObject>?) {
            if (list == null) {
                writer.nullValue()
                return
            }
            writer.beginArray()
            list.forEach {
                tagObjectAdapter.write(writer, it)
            }
            writer.endArray()
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): List<TagObject>? {
            // A JSON null yields a null list rather than an empty one. It must be consumed with
            // nextNull so the reader moves past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val list: MutableList<TagObject> = ArrayList()
            // A single object is accepted as a one-element list
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                list.add(tagObjectAdapter.read(reader))
            } else {
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(tagObjectAdapter.read(reader))
                }
                reader.endArray()
            }
            return list
        }
    }
}
