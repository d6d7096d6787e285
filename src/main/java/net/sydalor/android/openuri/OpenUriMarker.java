/*
 * Declares no members, so implementing it adds no methods.
 */
package net.sydalor.android.openuri;

public interface OpenUriMarker {
}
