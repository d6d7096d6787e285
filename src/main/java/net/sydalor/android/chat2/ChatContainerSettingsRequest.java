package net.sydalor.android.chat2;

import com.google.gson.annotations.SerializedName;

/**
 * Request holding a title and chat container settings.
 */
public class ChatContainerSettingsRequest {

    /**
     * title.
     */
    @SerializedName("title")
    private String title;

    /**
     * chat container settings.
     */
    @SerializedName("settings")
    private ChatContainerSettings settings;


    /**
     * Constructor.
     */
    public ChatContainerSettingsRequest() {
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
        if (!(o instanceof ChatContainerSettingsRequest)) {
            return false;
        }
        final ChatContainerSettingsRequest other = (ChatContainerSettingsRequest) o;
        final Object this$title = this.title;
        final Object other$title = other.title;
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            return false;
        }
        final Object this$settings = this.settings;
        final Object other$settings = other.settings;
        // Settings are compared with ChatContainerSettings.equals, which matches both time fields.
        if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings)) {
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
        // The hash is built the same way as in ChatContainerSettings: a null field adds 43, and
        // the settings hash is nested inside this one.
        final int PRIME = 59;
        int result = 1;
        final Object $title = this.title;
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $settings = this.settings;
        result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
        return result;
    }

    /**
     * method used to return string value.
     *
     * @return string.
     */
    @Override
    public final String toString() {
        // The label differs from the class name, so logs show
        // "UpdateChatContainerSettingsRequest".
        return "UpdateChatContainerSettingsRequest(title=" + this.title + ", settings=" + this.settings + ")";
    }
}
