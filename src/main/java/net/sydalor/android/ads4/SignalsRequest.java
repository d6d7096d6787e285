/*
 * Holds the collaborators and settings for a signals fetch and builds chains of futures over them.
 * fetchSignals asks the signer, turns any failure into a fallback value, then runs an indexed
 * async step on the config and a step function. fetchSignalsWithRetry starts from the loader and
 * runs three transform steps. It then maps three exception types to fallbacks, the last of which
 * receives the attempt number, and reports the result.
 */
package net.sydalor.android.ads4;

import java.util.Objects;

public final class SignalsRequest {
	public final SignalsConfig config;
	public final SignalsLoader loader;
	public final SignalsSigner signer;
	public final SignalsReporter reporter;
	public final SignalsClock clock;
	public final boolean enabled;
	public final long timeoutMs;
	public final long retryDelayMs;

	public SignalsRequest(
		final SignalsConfig config,
		final SignalsLoader loader,
		final SignalsSigner signer,
		final SignalsReporter reporter,
		final SignalsClock clock,
		final boolean enabled,
		final long timeoutMs,
		final long retryDelayMs
	) {
		this.config = config;
		this.loader = loader;
		this.signer = signer;
		this.reporter = reporter;
		this.clock = clock;
		this.enabled = enabled;
		this.timeoutMs = timeoutMs;
		this.retryDelayMs = retryDelayMs;
	}

	public final ChainedFuture fetchSignals() {
		final CatchingFuture caught = FutureUtils.catching(
				ChainedFuture.from(this.signer.requestSignals()),
				Throwable.class,
				SignalsFunctions.THROWABLE_FALLBACK,
				DirectExecutor.INSTANCE
		);
		// This runs before the chain is built, so a null config fails at call time instead of
		// inside a later async step.
		Objects.requireNonNull(this.config);
		return FutureUtils.transform(
				FutureUtils.transformAsync(
						caught,
						new IndexedAsyncFunction(this.config, 10),
						DirectExecutor.INSTANCE
				),
				new SignalsStepFunction(this, 0),
				DirectExecutor.INSTANCE
		);
	}

	public final ChainedFuture fetchSignalsWithRetry(final int attempt) {
		final ChainedFuture loaded = ChainedFuture.from(this.loader.load());
		// The catches nest outward: unavailable first, then rejected, then retry. A failure that
		// escapes an inner catch, including one thrown by its fallback, can still be handled by an
		// outer catch.
		final CatchingFuture result = FutureUtils.catching(
				FutureUtils.catching(
						FutureUtils.catching(
								FutureUtils.transformAsync(
										FutureUtils.transform(
												FutureUtils.transformAsync(
														loaded,
														new IndexedAsyncFunction(this, 11),
														DirectExecutor.INSTANCE
												),
												new SignalsStepFunction(this, 1),
												DirectExecutor.INSTANCE
										),
										SignalsFunctions.RESULT_TRANSFORM,
										DirectExecutor.INSTANCE
								),
								SignalsUnavailableException.class,
								SignalsFunctions.UNAVAILABLE_FALLBACK,
								DirectExecutor.INSTANCE
						),
						SignalsRejectedException.class,
						SignalsFunctions.REJECTED_FALLBACK,
						DirectExecutor.INSTANCE
				),
				SignalsRetryException.class,
				new SignalsFallback(this, attempt),
				DirectExecutor.INSTANCE
		);
		// The reporter receives the fully caught future under code 1002 before it is returned.
		this.reporter.record(1002, result);
		return result;
	}
}
