package net.sydalor.android.gallery

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.torvalix.app.ui.article.bindable.ReadMoreTextView
import java.lang.reflect.ParameterizedType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.viewbinding.ReadMoreItemBinding

/**
 * The gallery pages' shared pieces. A page's slide comes in its arguments as JSON; a string that
 * does not parse gives null, as a missing one does.
 */
inline fun <reified T> String.fromJson(): T? = runCatching { galleryGson.fromJson(this, T::class.java) }.getOrNull()

/** The slide as the gallery pages' arguments carry it. */
fun Any.toJson(): String = galleryGson.toJson(this)

/** Gson that reads the slides' immutable lists back as such (written as plain JSON arrays). */
@PublishedApi
internal val galleryGson: Gson = GsonBuilder().registerTypeAdapterFactory(ImmutableListAdapters).create()

private object ImmutableListAdapters : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != ImmutableList::class.java) {
            return null
        }
        val item = (type.type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        @Suppress("UNCHECKED_CAST")
        val lists = gson.getAdapter(TypeToken.getParameterized(List::class.java, item)) as TypeAdapter<List<Any?>>
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<ImmutableList<Any?>>() {
            override fun write(out: JsonWriter, value: ImmutableList<Any?>?) = lists.write(out, value)
            override fun read(reader: JsonReader): ImmutableList<Any?>? = lists.read(reader)?.toImmutableList()
        } as TypeAdapter<T>
    }
}

/** The caption's fold icon (the binding's thumbnail) shows while the caption is read in full. */
fun onReadMoreStateChanged(binding: ReadMoreItemBinding, expanded: Boolean) {
    binding.thumbnail.visibility = if (expanded) View.VISIBLE else View.GONE
}

/** The fold icon shortens the caption back to its "read more" form. */
fun onSqueezeClick(binding: ReadMoreItemBinding) {
    val caption = binding.readMoreText as ReadMoreTextView
    caption.isExpanded = false
    caption.updateText()
}

/** Shows the inline gallery's expand icon (the binding's thumbnail) once its photo has loaded. */
class ExpandIconOnLoad(private val binding: ReadMoreItemBinding) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.thumbnail.visibility = View.VISIBLE
        return false
    }
}
