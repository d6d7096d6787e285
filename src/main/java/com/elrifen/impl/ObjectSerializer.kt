/*
 * Writes and reads one Java-serialized object of type T, either to a private file in the app's
 * files directory or to a given stream. Each stream is closed after use.
 */
package com.elrifen.impl

import android.content.Context
import java.io.File
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable

internal class ObjectSerializer<T : Serializable> {
    fun restore(filename: String, context: Context): T? {
        val file = File(context.filesDir, filename)
        // An absent or unreadable file yields null rather than an exception.
        if (!file.canRead()) {
            return null
        }

        val fis = file.inputStream()

        return fis.use(::restore)
    }

    fun save(obj: T, filename: String?, context: Context) {
        context.openFileOutput(filename, Context.MODE_PRIVATE).use { fos ->
            this@ObjectSerializer.save(obj, fos)
        }
    }

    fun save(obj: T, fos: OutputStream?) {
        val oos = ObjectOutputStream(fos)
        oos.use {
            it.writeObject(obj)
        }
    }

    /**
     * The cast is unchecked, so a stored object of another Serializable type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    fun restore(fis: InputStream?): T {
        val ois = ObjectInputStream(fis)
        val obj = ois.use {
            it.readObject() as T
        }

        return obj
    }
}
