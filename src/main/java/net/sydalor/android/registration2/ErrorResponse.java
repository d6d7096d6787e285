/*
 * Error body with an optional numeric status and an optional message. It is filled only by the
 * serializer through the bitmask constructor. Either field may be null, and equality, hashing and
 * text form all handle nulls.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class ErrorResponse {

    /**
     * A boxed Integer so that an absent status can be null.
     */
    public final Integer status;

    public final String message;

    public static final ErrorResponseCompanion Companion = new ErrorResponseCompanion();

    // Both fields are optional; a field that was not read stays null.
    public ErrorResponse(int seen1, String message, Integer status) {
        if ((seen1 & 1) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }

        if ((seen1 & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorResponse)) {
            return false;
        } else {
            ErrorResponse response = (ErrorResponse)other;
            // areEqual treats two nulls as equal, so two responses with no status and the same
            // message compare equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, response.status)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.message, response.message);
            }
        }
    }

    @Override
    public final int hashCode() {
        Integer statusValue = this.status;
        // A null field counts as hash 0. For example, status 404 with no message gives 404 * 31 +
        // 0 = 12524.
        int result = (statusValue == null ? 0 : statusValue.hashCode()) * 31;
        String messageValue = this.message;
        return result + (messageValue == null ? 0 : messageValue.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ErrorResponse(status=");
        builder.append(this.status);
        builder.append(", message=");
        // The helper is given message, possibly null, and ')' to close the text.
        return StringUtils.appendWithSuffix(builder, this.message, ')');
    }
}
