/*
 * Describes one badge with an id, a label and a description. UserResponse holds a list of these
 * and is Serializable, so Java serialization of a user also serializes each badge, which requires
 * this class to be Serializable too.
 */
package net.sydalor.android.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain data holder filled from JSON by the keys in each SerializedName annotation; fields stay null when
 * a key is absent.
 */
public class CustomBadge implements Serializable
{
    @SerializedName("description")
    public String description;


    @SerializedName("label")
    public String label;


    @SerializedName("id")
    public Long id;


    /**
     * id is compared first, then description and label, and a null field matches only null.
     * Because equals is final and uses instanceof, subclass instances are still compared by these
     * same three fields.
     */
    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (!(o instanceof CustomBadge)) return false;
        final CustomBadge other = (CustomBadge) o;
        final Object this$id = this.id;
        final Object other$id = other.id;
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        final Object this$description = this.description;
        final Object other$description = other.description;
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$label = this.label;
        final Object other$label = other.label;
        if (this$label == null ? other$label != null : !this$label.equals(other$label))
            return false;
        return true;
    }

    /**
     * Uses the same field order as equals; with all fields null it gives ((1*59+43)*59+43)*59+43 =
     * 357642. The fields are public, so assigning any of them changes the hash of an instance
     * already stored in a hash-based collection.
     */
    @Override
    public final int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.id;
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $description = this.description;
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $label = this.label;
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        return result;
    }

    @Override
    public final String toString()
    {
        // Prints all three fields, with null shown as the text null.
        return "CustomBadge(description=" + this.description + ", label=" + this.label + ", id=" + this.id + ")";
    }
}
