/*
 * FutureSource that also exposes its outcome as a ListenableFuture.
 */
package net.sydalor.android.ads4;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier2 extends FutureSource {
  ListenableFuture getResultFuture();
}
