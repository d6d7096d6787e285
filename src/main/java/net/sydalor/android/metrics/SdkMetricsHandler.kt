/*
 * Picks one of three steps by number: 0 turns a client id into a single built from an
 * IndexedCallable, 1 reads sizes from a five-part tuple and returns Unit, and any other number
 * turns a five-part tuple into a wrapped MetricPersistTask.
 */
package net.sydalor.android.metrics

import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import com.welredor.android.metrics.a
import net.sydalor.android.callbacks.IndexedCallable
import net.sydalor.android.option.Tuple5

/**
 * Runs one of several metrics steps, chosen by [number], on the given input.
 */
class SdkMetricsHandler(
  @JvmField val metrics: a,
  @JvmField val number: Int
): (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    when (number) {

      0 -> {
        val clientId = p1 as String

        return io.reactivex.internal.operators.single.c(IndexedCallable(6, metrics, clientId), 1)
          .h(io.reactivex.schedulers.e.c)
      }

      1 -> {
        // Only the fourth and fifth parts are used, as total size and event count.
        val (_, _, _, totalSize, numberOfEvents) = p1 as Tuple5<*, *, *, *, *>

        metrics.i
        // The copied value is built but not stored anywhere.
        SdkMetrics(0L, 0L, 0, 0, SdkState.Starting).copy(
          0L,
          0L,
          numberOfEvents as Int,
          totalSize as Int,
        )
        return Unit
      }


      else -> {
        // The tuple order differs from the constructor order below, so both must change together.
        val (event, sdkConfig, s, exceptions, size) = p1 as Tuple5<*, *, *, *, *>

        return io.reactivex.internal.operators.completable.b(
          MetricPersistTask(
            s as Int,
            sdkConfig as SdkConfiguration,
            metrics,
            exceptions as Int,
            size as Int,
            event as RawJsonEvent,
          ),
          2
        ).h(io.reactivex.schedulers.e.c)

      }

    }
  }

}
