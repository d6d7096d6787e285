package net.sydalor.android.viewitem

import net.sydalor.android.viewholder.BindingAdapter

/** A list row of the article body: any binding item, whatever its view binding. */
typealias ViewItem = BindingAdapter<*>
