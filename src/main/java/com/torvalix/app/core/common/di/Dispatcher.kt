/*
 * A runtime-retained qualifier that tags a dispatcher provider or parameter with its ApDispatchers
 * kind.
 */
package com.torvalix.app.core.common.di

import androidx.annotation.Keep

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Dispatcher(val apDispatchers: ApDispatchers)
