/*
 * Callable that picks its result by kind: log messages for 0–1, the list for 2, an Int cast of
 * args[2] for 3–5, JSON content for 6–7, else the argument count.
 */
package net.sydalor.android.tracking

import net.sydalor.android.json.JsonElement

class ContextualTask(private val args: List<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "Processed events - ${args.joinToString { event -> event.toString() }}"
        1 -> "Aliases deleted due to expiry: ${args.joinToString { aliasId -> aliasId.toString() }}"
        2 -> args
        // Throws if args has fewer than three elements or args[2] is not an Int.
        3 -> args[2] as Int
        4 -> args[2] as Int
        5 -> args[2] as Int
        6 -> (args[0] as JsonElement).content()
        7 -> (args[0] as JsonElement).content()
        else -> args.size
    }
}
