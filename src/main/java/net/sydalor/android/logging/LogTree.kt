/*
 * Routes every log call into Timber: the thirteen alias fields all hold this one object, and the
 * many level-named functions feed a single private writer with a fixed priority. A call either
 * sets Timber's tag (tag and its three aliases) or writes, and any tag should be set just before
 * the write it belongs to. The writer turns arguments into a space-joined text plus an optional
 * cause. The remaining helpers build strings and bytes and never log.
 */
package net.sydalor.android.logging

import timber.log.Timber

/**
 * The app's logging front: one tree that the callers reach as LogTree.forest, LoggerHolder.logger,
 * Logger.tree, Logger2 and the like. tag() sets the tag of the next call on this thread, as
 * Timber's does; each level writes its arguments through Timber (a Throwable among them is logged
 * as the cause). Calls without arguments write nothing.
 */
object LogTree {
    /**
     * Each of these fields is the same instance, so a tag set through one alias applies to a write
     * made through any other.
     */
    @JvmField val forest: LogTree = this
    @JvmField val a: LogTree = this
    @JvmField val FOREST: LogTree = this
    @JvmField val instance: LogTree = this
    @JvmField val logger: LogTree = this
    @JvmField val logger2: LogTree = this
    @JvmField val LOGGER: LogTree = this
    @JvmField val tree: LogTree = this
    @JvmField val DEFAULT: LogTree = this
    @JvmField val Companion: LogTree = this
    @JvmField val Logger: LogTree = this
    @JvmField val Logger2: LogTree = this
    @JvmField val ROOT: LogTree = this

    /**
     * These values match android.util.Log's priorities, which Timber.log expects.
     */
    private const val VERBOSE = 2
    private const val DEBUG = 3
    private const val INFO = 4
    private const val WARN = 5
    private const val ERROR = 6

    /**
     * Returns this so a write can be chained after the tag; a null tag leaves whatever tag was
     * already pending untouched.
     */
    @JvmStatic
    fun tag(tag: String?): LogTree {
        if (tag != null) {
            Timber.tag(tag)
        }
        return this
    }

    @JvmStatic
    fun setTag(tag: String?): LogTree = tag(tag)

    @JvmStatic
    fun I(tag: String?): LogTree = tag(tag)

    @JvmStatic
    fun setTagFor(tag: String?): LogTree = tag(tag)

    /**
     * Example: ("a", null, ex1, 5, ex2) gives cause ex1 and text "a 5 ex2". Nulls are dropped,
     * only the first Throwable becomes the cause, and any later one is appended as text through
     * its toString.
     */
    private fun write(priority: Int, args: Array<out Any?>) {
        if (args.isEmpty()) {
            return
        }
        var cause: Throwable? = null
        val text = StringBuilder()
        for (arg in args) {
            if (arg == null) {
                continue
            }
            // The cause check must come before appending, or the first Throwable would be printed
            // into the text instead of being passed as the cause.
            if (arg is Throwable && cause == null) {
                cause = arg
                continue
            }
            // A space is added only between pieces, so the text has no leading or trailing space.
            if (text.isNotEmpty()) {
                text.append(' ')
            }
            text.append(arg)
        }
        // Arguments that are all null give neither text nor cause, so nothing reaches Timber.
        if (cause == null && text.isEmpty()) {
            return
        }
        val message = text.toString()
        // A lone Throwable is still logged here, with an empty message and the Throwable as its
        // cause.
        if (cause != null) {
            Timber.log(priority, cause, message)
        } else {
            Timber.log(priority, message)
        }
    }

    @JvmStatic fun verbose(vararg args: Any?) = write(VERBOSE, args)
    @JvmStatic fun trace(vararg args: Any?) = write(VERBOSE, args)

    @JvmStatic fun log(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun debug(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logDebug(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logArgs(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logMessage(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun record(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun flush(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun open(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun afterLog(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logBind(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun onScreenVisible(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun onScreenResumed(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logPageLoading(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun logPageLoaded(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun endSection(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun endSession(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun m(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun r(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun L(vararg args: Any?) = write(DEBUG, args)
    @JvmStatic fun O(vararg args: Any?) = write(DEBUG, args)

    @JvmStatic fun info(vararg args: Any?) = write(INFO, args)
    @JvmStatic fun logInfo(vararg args: Any?) = write(INFO, args)
    @JvmStatic fun logSuccess(vararg args: Any?) = write(INFO, args)

    @JvmStatic fun warn(vararg args: Any?) = write(WARN, args)
    @JvmStatic fun logWarning(vararg args: Any?) = write(WARN, args)
    @JvmStatic fun logMailtoFailure(vararg args: Any?) = write(WARN, args)
    @JvmStatic fun logInternalLinkFailure(vararg args: Any?) = write(WARN, args)

    @JvmStatic fun error(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun e(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun o(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun logError(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun logException(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun logFailure(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun report(vararg args: Any?) = write(ERROR, args)
    @JvmStatic fun printStack(vararg args: Any?) = write(ERROR, args)

    /** Tags the next call with [tag] and writes the simple name of [type] followed by [suffix]. */
    @JvmStatic
    fun logClassEvent(tree: LogTree?, tagName: String?, type: Class<*>, suffix: String?) {
        // A null tagName sets no tag, so any tag already pending is used instead.
        tag(tagName)
        debug(type.simpleName + suffix)
    }

    /**
     * A null part is appended as "null" by StringBuilder, so concat("a", null) gives "anull".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /**
     * The parts are joined with no separator, and nulls become "null": ("x", 1, null) gives
     * "x1null".
     */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (part in parts) {
            sb.append(part)
        }
        return sb.toString()
    }

    /** The prefix followed by the index, as in "sub-0". */
    @JvmStatic
    fun prefixed(index: Int, prefix: String?): String = prefix + index

    /**
     * A character outside ASCII takes more than one byte, so "é" encodes to two bytes.
     */
    @JvmStatic
    fun encodeUtf8(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
