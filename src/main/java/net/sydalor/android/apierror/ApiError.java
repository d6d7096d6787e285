/*
 * Holds an error body decoded from a server response: an HTTP status, an error string, and nested
 * server data with a reason, an end date and a permanent value. Each field has a SerialName that
 * maps it to its JSON key. The equality, hash and text methods of both classes cover every field
 * by value and are null-aware. Both ApiError constructors leave every field null.
 */
package net.sydalor.android.apierror;

import kotlinx.serialization.SerialName;

public class ApiError {
    /**
     * The field name differs from its key api_code_data, so renaming the field leaves the JSON
     * shape unchanged, but changing the annotation does not.
     */
    @SerialName("api_code_data")
    public ServerErrorData errorData;
    @SerialName("error")
    public String error;
    @SerialName("http_status")
    public Integer httpStatus;

    public ApiError() {}

    /**
     * ServerErrorData is an inner, non-static class, so creating an instance needs an enclosing
     * ApiError.
     */
    public class ServerErrorData {
        @SerialName("reason")
        public String reason;
        @SerialName("end_date")
        public Long endDate;
        @SerialName("permanent")
        public Integer permanent;

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ServerErrorData)) {
                return false;
            }
            ServerErrorData other = (ServerErrorData) o;
            Long other$endDate = other.endDate;
            Long this$endDate = endDate;
            // A field mismatches when exactly one side is null, or when both are non-null and
            // unequal. Two nulls count as equal.
            if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) {
                return false;
            }
            Integer other$permanent = other.permanent;
            Integer this$permanent = permanent;
            if (this$permanent == null ? other$permanent != null : !this$permanent.equals(other$permanent)) {
                return false;
            }
            String other$reason = other.reason;
            String this$reason = reason;
            if (this$reason == null ? other$reason != null : !this$reason.equals(other$reason)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Starting from 1, each field multiplies the running value by 59 and adds the field's
            // hash, or 43 for null. With all three fields null the result is
            // ((1*59+43)*59+43)*59+43 = 357642.
            int result = 1;
            Long $endDate = endDate;
            result = result * 59 + ($endDate == null ? 43 : $endDate.hashCode());
            Integer $permanent = permanent;
            result = result * 59 + ($permanent == null ? 43 : $permanent.hashCode());
            String $reason = reason;
            result = result * 59 + ($reason == null ? 43 : $reason.hashCode());
            return result;
        }

        @Override
        public final String toString() {
            return "ApiError.ServerErrorData(reason=" + reason + ", endDate=" + endDate + ", permanent=" + permanent + ")";
        }
    }

    /**
     * Compares httpStatus, then errorData through ServerErrorData.equals, then error, and stops at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiError)) {
            return false;
        }
        ApiError other = (ApiError) o;
        Integer other$httpStatus = other.httpStatus;
        Integer this$httpStatus = httpStatus;
        if (this$httpStatus == null ? other$httpStatus != null : !this$httpStatus.equals(other$httpStatus)) {
            return false;
        }
        ServerErrorData other$errorData = other.errorData;
        ServerErrorData this$errorData = errorData;
        if (this$errorData == null ? other$errorData != null : !this$errorData.equals(other$errorData)) {
            return false;
        }
        String other$errorCode = other.error;
        String this$errorCode = error;
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        Integer $httpStatus = httpStatus;
        result = result * 59 + ($httpStatus == null ? 43 : $httpStatus.hashCode());
        ServerErrorData $errorData = errorData;
        // The nested data's hash comes from ServerErrorData.hashCode, so it stays consistent with
        // the nested equals used above.
        result = result * 59 + ($errorData == null ? 43 : $errorData.hashCode());
        String $error = error;
        result = result * 59 + ($error == null ? 43 : $error.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ApiError(errorData=" + errorData + ", error=" + error + ", httpStatus=" + httpStatus + ")";
    }

    /**
     * Ignores its argument and, like the no-argument constructor, leaves every field null.
     */
    public ApiError(int i) {}
}
