/*
 * Pairs two untyped values as a key; data-class equality compares both with equals.
 */
package com.sydalor.core

data class PlacementKey(val location: Any, val container: Any)
