package si.garratia.inuit.android.io;

import si.garratia.inuit.android.util.Descriptor;

/**
 * The outcome of a processed request: its value or its error. Missing from the tree; written
 * from its callers.
 */
public class RequestResult<TRequest, TResult> {
	final TRequest request;
	final Descriptor<TResult> value;
	final Throwable error;

	private RequestResult(TRequest request, Descriptor<TResult> value, Throwable error) {
		this.request = request;
		this.value = value;
		this.error = error;
	}

	public static <R, T> RequestResult<R, T> success(R request, Descriptor<T> value) {
		return new RequestResult<R, T>(request, value, null);
	}

	public static <R, T> RequestResult<R, T> failure(R request, Throwable error) {
		return new RequestResult<R, T>(request, null, error);
	}
}
