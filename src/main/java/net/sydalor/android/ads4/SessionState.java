/*
 * Mutable holder grouping a session's deadline, handle, request and response.
 */
package net.sydalor.android.ads4;

public final class SessionState {
    public long deadline;
    public SessionHandle handle;
    public SessionRequest request;
    public SessionResponse response;
}
