/*
 * Enumerates three video kinds: none, preroll and source.
 */
package com.sydalor.core

enum class VastVideoType {
    NONE,
    PREROLL,
    SOURCE;

    /**
     * Empty companion object, so extension functions can be called on VastVideoType itself.
     */
    companion object
}
