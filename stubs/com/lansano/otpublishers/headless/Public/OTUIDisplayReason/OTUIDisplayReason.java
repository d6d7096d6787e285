// Stands in for the unserved consent SDK: why a consent screen was (or was not) shown.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public final class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    /** The message of a reason code; 210 is the one the screens raise when they cannot show. */
    public static String getResponseMessage(int responseCode) {
        switch (responseCode) {
            case 200:
                return "UI shown on request.";
            case 210:
                return "UI could not be shown: consent data is not available.";
            default:
                return "UI display reason " + responseCode;
        }
    }

    @Override
    public String toString() {
        return "OTUIDisplayReason{responseCode=" + responseCode + ", responseMessage='" + responseMessage + "'}";
    }
}
