/*
 * Thrown when cached content is required but the cache file is missing.
 */
package com.ap.api;

public class NoCacheException extends Exception {

	private static final long serialVersionUID = 1L;
}
