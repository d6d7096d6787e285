package si.garratia.inuit.android.serverapi;

/**
 * Exception thrown when data was requested from cache but no cached data is available.
 */
public class NoCacheException extends Exception {
}
