/*
 * Extends RequestHandler without adding any methods of its own.
 */
package net.sydalor.android.diagnostics;

public interface SuspendingRequestHandler extends RequestHandler {
}
