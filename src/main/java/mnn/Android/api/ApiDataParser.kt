/*
 * Converts between JSON and objects with one shared Gson instance. The library's DataParser goes
 * through toObject(Reader) and toString, while the String and Type overloads serve direct callers,
 * the Type one for generic types such as lists.
 */
package mnn.Android.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Reader
import java.lang.reflect.Type
import java.util.Date
import si.garratia.inuit.android.serverapi.DataParser

class ApiDataParser : DataParser{

    private val gson = GsonBuilder()
        .enableComplexMapKeySerialization()
        .registerTypeAdapter(Date::class.java, GsonDateAdapter())
        .setVersion(1.0)
        .create()

    override fun <T> toObject(reader: Reader, clazz: Class<T>): T {
        return gson.fromJson(reader, clazz)
    }

    override fun toString(obj: Any): String {
        return gson.toJson(obj, obj.javaClass)
    }

    fun <T> toObject(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun <T> toObject(json: String, typeOfT: Type): T {
        return gson.fromJson(json, typeOfT)
    }
}
