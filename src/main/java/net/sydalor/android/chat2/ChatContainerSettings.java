package net.sydalor.android.chat2;

import com.google.gson.annotations.SerializedName;

/**
 * Activation and expiry time settings of a chat container.
 */
public class ChatContainerSettings {

    /**
     * activation time.
     */
    @SerializedName("activation_time")
    private Long activationTime;

    /**
     * expiry time.
     */
    @SerializedName("expiry_time")
    private Long expiryTime;


    /**
     * Constructor.
     */
    public ChatContainerSettings() {
    }




    /**
     * method to check equality.
     *
     * @param o object to compare.
     * @return boolean.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Subclass instances also pass this check, so equality stays symmetric only if subclasses
        // do not change it.
        if (!(o instanceof ChatContainerSettings)) {
            return false;
        }
        final ChatContainerSettings other = (ChatContainerSettings) o;
        final Object this$activationTime = this.activationTime;
        final Object other$activationTime = other.activationTime;
        // Two null activation times count as equal; a null value never equals a non-null one.
        if (this$activationTime == null ? other$activationTime != null : !this$activationTime.equals(other$activationTime)) {
            return false;
        }
        final Object this$endTime = this.expiryTime;
        final Object other$expiryTime = other.expiryTime;
        if (this$endTime == null ? other$expiryTime != null : !this$endTime.equals(other$expiryTime)) {
            return false;
        }
        return true;
    }

    /**
     * method used to return hashCode.
     *
     * @return int hash value.
     */
    @Override
    public final int hashCode() {
        // Each field adds 59 times the running result, and a null field adds 43. With both fields
        // null the hash is (59 + 43) * 59 + 43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $activationTime = this.activationTime;
        // Equal objects must give equal hashes, so this uses the same two fields as equals.
        result = result * PRIME + ($activationTime == null ? 43 : $activationTime.hashCode());
        final Object $expiryTime = this.expiryTime;
        result = result * PRIME + ($expiryTime == null ? 43 : $expiryTime.hashCode());
        return result;
    }



    /**
     * method used to return string value.
     *
     * @return string.
     */
    @Override
    public final String toString() {
        // The label differs from the class name, so logs show "UpdateChatContainerSettings".
        return "UpdateChatContainerSettings(activationTime=" + this.activationTime + ", expiryTime=" + this.expiryTime + ")";
    }
}
