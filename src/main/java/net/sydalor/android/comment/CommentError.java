/*
 * Holds an error reply decoded by Gson, where the JSON key "error_code" fills a string and the key
 * "error" fills a Ban object. Only the Ban is readable from outside, through getBan. Two instances
 * are equal when both fields are equal, and hashCode folds in the same two fields.
 */
package net.sydalor.android.comment;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.ban.Ban;

public class CommentError {

    @SerializedName("error_code")
    private String errorCode;

    @SerializedName("error")
    private Ban ban;

    public final Ban getBan() {
        return this.ban;
    }


    /**
     * Compares the error code and then the ban, treating two nulls as equal and one null as
     * unequal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CommentError)) {
            return false;
        }

        CommentError commentError = (CommentError) object;

        String errorCode = this.errorCode;

        String innerErrorCode = commentError.errorCode;

        if (errorCode == null) {
            if (innerErrorCode != null)
                return false;
        } else if (!errorCode.equals(innerErrorCode))
            return false;


        Ban ban = this.ban;
        Ban innerBan = commentError.ban;

        if (ban == null) {
            if (innerBan != null)
                return false;
        } else if (!ban.equals(innerBan))
            return false;


        return true;


    }

    @Override
    public final int hashCode() {
        String errorCode = this.errorCode;

        int r = 43;


        // With both fields null, r becomes 59 + 43 = 102, and the result below is 102 * 59 + 43 =
        // 6061.
        r = 59 + (errorCode == null ? r : errorCode.hashCode());

        Ban ban = this.ban;

        int result = r * 59 + (ban != null ? ban.hashCode() : 43);

        return result;
    }

    @Override
    public final String toString() {
        return "CommentError(error_code=" + this.errorCode + ", ban=" + this.ban + ")";
    }

}
