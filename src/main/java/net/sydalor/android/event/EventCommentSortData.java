/*
 * Gson-mapped holder for three sort names: the default, the previous and the current sort. Fields
 * start null and change only through their setters or deserialization. equals, hashCode and
 * toString each cover all three fields.
 */
package net.sydalor.android.event;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.text.StringUtils;

public class EventCommentSortData {

    @SerializedName("defaultSort")
    private String defaultSort;

    @SerializedName("previousSort")
    private String previousSort;

    @SerializedName("sort")
    private String sort;

    public EventCommentSortData() {}

    public final void setDefaultSort(String value) {
        this.defaultSort = value;
    }

    public final void setPreviousSort(String value) {
        this.previousSort = value;
    }

    public final void setSort(String value) {
        this.sort = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventCommentSortData)) {
            return false;
        }
        EventCommentSortData other = (EventCommentSortData) o;
        if (defaultSort == null ? other.defaultSort != null : !defaultSort.equals(other.defaultSort)) {
            return false;
        }
        if (previousSort == null ? other.previousSort != null : !previousSort.equals(other.previousSort)) {
            return false;
        }
        if (sort == null ? other.sort != null : !sort.equals(other.sort)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting at hash + 59 equals 1*59 + hash, the same 59/43 fold used elsewhere. With all
        // fields null it gives 43+59 = 102, then 102*59+43 = 6061, then 6061*59+43 = 357642.
        int result = (defaultSort == null ? 43 : defaultSort.hashCode()) + 59;
        result = result * 59 + (previousSort == null ? 43 : previousSort.hashCode());
        return result * 59 + (sort != null ? sort.hashCode() : 43);
    }

    @Override
    public final String toString() {
        // The last part of the text, sort and the closing parenthesis, is handed to
        // StringUtils.appendClosing together with the builder.
        return StringUtils.appendClosing(new StringBuilder("EventCommentSortData(defaultSort=").append(defaultSort)
                .append(", previousSort=").append(previousSort).append(", sort="), sort, ")");
    }

    /**
     * Ignores its argument and leaves all three fields null.
     */
    public EventCommentSortData(int ignored) {}
}
