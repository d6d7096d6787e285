package com.elrifen.plugin

/**
 * This enum represents an update strategy, identified by its label.
 */
enum class Strategy(val label: String) {
    /**
     * Each label is the lowercase wire form of its strategy.
     */
    ADD("add"),

    SET("set"),

    SET_IF_EMPTY("set_if_empty");

    companion object
}
