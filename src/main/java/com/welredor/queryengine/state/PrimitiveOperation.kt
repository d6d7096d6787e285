/*
 * Holds only a private enum of four operation kinds.
 */
package com.welredor.queryengine.state

internal class PrimitiveOperation {
    private enum class Op { ADD, MUL, MAX, MIN }
}
