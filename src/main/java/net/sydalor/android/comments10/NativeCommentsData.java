/*
 * Immutable description of a comments view for one piece of content. It holds five optional
 * display strings, a comment count kept as text, and four settings for container type, action,
 * content id and screen. One constructor takes the first six values plus a bitmask that resets
 * chosen ones to null or "0", and it fixes the other four to defaults. The static copy keeps the
 * first five fields from an existing instance and lets the caller replace the other five.
 */
package net.sydalor.android.comments10;

import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType;
import com.torvalix.app.core.common.model.commenting.ViaFouraContainerType;
import com.torvalix.app.core.common.model.commenting.ViaFouraScreenType;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class NativeCommentsData {
    public final ViaFouraCommentActionType actionType;
    /**
     * Never null; the bitmask constructor sets it to "0" when bit 32 is set.
     */
    public final String amountOfComments;
    public final String containerId;
    public final ViaFouraContainerType containerType;
    /**
     * The only one of the last five fields that may be null; neither a constructor nor copy checks
     * it.
     */
    public final String contentUuid;
    public final String dims3LeadImageUrl;
    public final String headline;
    public final ViaFouraScreenType screenType;
    public final String subHeadline;
    public final String url;

    // A set bit in mask keeps the value of data for that field instead of the given one.
    public static NativeCommentsData copy(NativeCommentsData data, String amountOfComments, ViaFouraContainerType containerType, ViaFouraCommentActionType actionType, String contentUuid, ViaFouraScreenType screenType, int mask) {
        // The first five fields always come from data. Bits 0x20 through 0x200 map in order to
        // amountOfComments, containerType, actionType, contentUuid and screenType. Example:
        // copy(d, "12", null, null, null, null, 0x3C0) keeps all of them from d except the count,
        // which becomes "12".
        String containerId = data.containerId;
        String url = data.url;
        String headline = data.headline;
        String subHeadline = data.subHeadline;
        String dims3LeadImageUrl = data.dims3LeadImageUrl;
        String newAmountOfComments = (mask & 0x20) != 0 ? data.amountOfComments : amountOfComments;
        ViaFouraContainerType newContainerType = (mask & 0x40) != 0 ? data.containerType : containerType;
        ViaFouraCommentActionType newActionType = (mask & 0x80) != 0 ? data.actionType : actionType;
        String newContentUuid = (mask & 0x100) != 0 ? data.contentUuid : contentUuid;
        ViaFouraScreenType newScreenType;
        if ((mask & 0x200) != 0) {
            newScreenType = data.screenType;
        } else {
            newScreenType = screenType;
        }
        // The checks run after the mask is applied. A null argument is therefore fine when its bit
        // is set, but a null that is kept for the count, container type, action or screen throws
        // here.
        Intrinsics.checkNotNullParameter(newAmountOfComments, "amountOfComments");
        Intrinsics.checkNotNullParameter(newContainerType, "containerType");
        Intrinsics.checkNotNullParameter(newActionType, "actionType");
        Intrinsics.checkNotNullParameter(newScreenType, "screenType");
        return new NativeCommentsData(containerId, url, headline, subHeadline, dims3LeadImageUrl, newAmountOfComments, newContainerType, newActionType, newContentUuid, newScreenType);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeCommentsData)) {
            return false;
        }
        NativeCommentsData nativeCommentsData = (NativeCommentsData) obj;
        // The three type fields are compared by reference and the strings with null-safe equals.
        if (!Intrinsics.areEqual(this.containerId, nativeCommentsData.containerId) || !Intrinsics.areEqual(this.url, nativeCommentsData.url) || !Intrinsics.areEqual(this.headline, nativeCommentsData.headline) || !Intrinsics.areEqual(this.subHeadline, nativeCommentsData.subHeadline) || !Intrinsics.areEqual(this.dims3LeadImageUrl, nativeCommentsData.dims3LeadImageUrl) || !Intrinsics.areEqual(this.amountOfComments, nativeCommentsData.amountOfComments) || this.containerType != nativeCommentsData.containerType || this.actionType != nativeCommentsData.actionType || !Intrinsics.areEqual(this.contentUuid, nativeCommentsData.contentUuid) || this.screenType != nativeCommentsData.screenType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses a 31-multiplier chain in constructor order; each null optional string adds 0, while
        // the required type fields are hashed directly.
        String containerId = this.containerId;
        int contentUuidHash = 0;
        int containerIdHash = (containerId == null ? 0 : containerId.hashCode()) * 31;
        String url = this.url;
        int urlHash = (containerIdHash + (url == null ? 0 : url.hashCode())) * 31;
        String headline = this.headline;
        int headlineHash = (urlHash + (headline == null ? 0 : headline.hashCode())) * 31;
        String subHeadline = this.subHeadline;
        int subHeadlineHash = (headlineHash + (subHeadline == null ? 0 : subHeadline.hashCode())) * 31;
        String dims3LeadImageUrl = this.dims3LeadImageUrl;
        // amountOfComments is folded in through ToStringHelper.addHash instead of a direct
        // hashCode call.
        int amountHash = ToStringHelper.addHash((subHeadlineHash + (dims3LeadImageUrl == null ? 0 : dims3LeadImageUrl.hashCode())) * 31, 31, this.amountOfComments);
        String contentUuid = this.contentUuid;
        if (contentUuid != null) {
            contentUuidHash = contentUuid.hashCode();
        }
        return this.screenType.hashCode() + ((((this.actionType.hashCode() + ((this.containerType.hashCode() + amountHash) * 31)) * 31) + contentUuidHash) * 31);
    }

    public String toString() {
        return "NativeCommentsData(containerId=" + this.containerId + ", url=" + this.url + ", headline=" + this.headline + ", subHeadline=" + this.subHeadline + ", dims3LeadImageUrl=" + this.dims3LeadImageUrl + ", amountOfComments=" + this.amountOfComments + ", containerType=" + this.containerType + ", actionType=" + this.actionType + ", contentUuid=" + this.contentUuid + ", screenType=" + this.screenType + ")";
    }

    // A set bit in mask replaces that argument with its default.
    public NativeCommentsData(String containerId, String url, String headline, String subHeadline, String dims3LeadImageUrl, String amountOfComments, int mask) {
        // Bits 1, 2, 4, 8 and 16 null out containerId, url, headline, subHeadline and
        // dims3LeadImageUrl, and bit 32 resets the count to "0". The last four fields are always
        // CONVERSATIONS, CREATE, null and COMMENTS. Example: mask 0x3E keeps only containerId,
        // giving that id, four null strings and a count of "0".
        this((mask & 1) != 0 ? null : containerId, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : headline, (mask & 8) != 0 ? null : subHeadline, (mask & 16) == 0 ? dims3LeadImageUrl : null, (mask & 32) != 0 ? "0" : amountOfComments, ViaFouraContainerType.CONVERSATIONS, ViaFouraCommentActionType.CREATE, null, ViaFouraScreenType.COMMENTS);
    }

    public NativeCommentsData(String containerId, String url, String headline, String subHeadline, String dims3LeadImageUrl, String amountOfComments, ViaFouraContainerType containerType, ViaFouraCommentActionType actionType, String contentUuid, ViaFouraScreenType screenType) {
        // amountOfComments and the three type fields must be non-null; the five display strings
        // and contentUuid may be null.
        Intrinsics.checkNotNullParameter(amountOfComments, "amountOfComments");
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        this.containerId = containerId;
        this.url = url;
        this.headline = headline;
        this.subHeadline = subHeadline;
        this.dims3LeadImageUrl = dims3LeadImageUrl;
        this.amountOfComments = amountOfComments;
        this.containerType = containerType;
        this.actionType = actionType;
        this.contentUuid = contentUuid;
        this.screenType = screenType;
    }
}
