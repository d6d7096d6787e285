/*
 * Extends Throwable directly, so catch (Exception) blocks do not catch it.
 */
package si.garratia.inuit.android.serverapi;

public class NoNetworkException extends Throwable {
}
