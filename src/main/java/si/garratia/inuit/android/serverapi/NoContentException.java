/*
 * Checked exception with no fields; its type alone marks the case.
 */
package si.garratia.inuit.android.serverapi;

public class NoContentException extends Exception {
}
