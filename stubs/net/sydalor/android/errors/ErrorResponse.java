// Stand-in for the unserved comments SDK's error body: the message of a failed call and, for a
// ban, its details. Read from the error body by the SDK's JSON converter.
package net.sydalor.android.errors;

public class ErrorResponse {
    public String message;
    public ErrorDetails error;

    /** [seen] is the generated constructor's mask; every field starts absent. */
    public ErrorResponse(int seen) {
    }

    public static class ErrorDetails {
        public Integer code;
        /** The end of a timed ban, in epoch seconds. */
        public Long bannedUntil;
        public String moderatorMessage;
    }
}
