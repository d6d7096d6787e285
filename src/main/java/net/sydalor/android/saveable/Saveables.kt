@file:JvmName("Saveables")

package net.sydalor.android.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/** rememberSaveable with a saver, in the compiled call shape (keys, saver, init, composer, changed). */
@Composable
fun rememberSaveable(keys: Array<Any?>, saver: Saver<Any, out Any>, init: Function0<Any>): Any =
    rememberSaveable(*keys, saver = saver, init = { init.invoke() })
