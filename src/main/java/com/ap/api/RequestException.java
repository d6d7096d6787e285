package com.ap.api;

/**
 * A request that the server answered with a status outside 2xx (or -1 when no answer came).
 */
public class RequestException extends Exception {

	private static final long	serialVersionUID	= 1L;
	private final int			statusCode;

	public RequestException(int statusCode) {
		super("Request failed with status " + statusCode);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
