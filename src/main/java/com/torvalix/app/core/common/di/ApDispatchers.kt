/*
 * Names the four kinds of coroutine dispatcher that can be requested by qualifier.
 */
package com.torvalix.app.core.common.di

import androidx.annotation.Keep

@Keep
enum class ApDispatchers {
    Default,
    IO,
    Main,
    Immediate,
}
