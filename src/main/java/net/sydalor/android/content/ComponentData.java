/*
 * Immutable bundle for one content module: an ImmutableList of items, five display flags, and
 * three optional attachments (a GtmModule, a TagChunker and a LiveUpdates slot). equals, hashCode
 * and toString each walk the nine fields in the same order. A new field therefore has to be added
 * to all three to keep them consistent.
 */
package net.sydalor.android.content;

import com.torvalix.app.core.common.model.analytics.GtmModule;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.routing.TagChunker;

public final class ComponentData {
    public final boolean hideDate;
    public final boolean hideTopImage;
    public final boolean isDarkMode;
    public final ImmutableList items;
    public final GtmModule gtmModule;
    public final TagChunker onHomePageModuleShown;
    public final LiveUpdates moduleSlot;
    public final boolean showListNumbers;
    public final boolean showRemainingItemsImages;

    /**
     * No argument is null-checked. gtmModule, onHomePageModuleShown and moduleSlot are treated as
     * optional by hashCode and toString.
     */
    public ComponentData(ImmutableList items, boolean isDarkMode, boolean hideTopImage, boolean showRemainingItemsImages, boolean hideDate, boolean showListNumbers, GtmModule gtmModule, TagChunker onHomePageModuleShown, LiveUpdates moduleSlot) {
        this.items = items;
        this.isDarkMode = isDarkMode;
        this.hideTopImage = hideTopImage;
        this.showRemainingItemsImages = showRemainingItemsImages;
        this.hideDate = hideDate;
        this.showListNumbers = showListNumbers;
        this.gtmModule = gtmModule;
        this.onHomePageModuleShown = onHomePageModuleShown;
        this.moduleSlot = moduleSlot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentData)) {
            return false;
        }
        ComponentData componentData = (ComponentData) other;
        // Object fields go through null-safe areEqual, so two nulls count as equal. Nested values
        // use their own equals, and the five flags must match exactly.
        if (!Intrinsics.areEqual(this.items, componentData.items) || this.isDarkMode != componentData.isDarkMode || this.hideTopImage != componentData.hideTopImage || this.showRemainingItemsImages != componentData.showRemainingItemsImages || this.hideDate != componentData.hideDate || this.showListNumbers != componentData.showListNumbers || !Intrinsics.areEqual(this.gtmModule, componentData.gtmModule) || !Intrinsics.areEqual(this.onHomePageModuleShown, componentData.onHomePageModuleShown) || !Intrinsics.areEqual(this.moduleSlot, componentData.moduleSlot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from items, then folds the five flags in declaration order, before the
        // three nullable fields are mixed in below.
        int base = HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(HashUtils.mixBooleanHash(this.items.hashCode() * 31, 31, this.isDarkMode), 31, this.hideTopImage), 31, this.showRemainingItemsImages), 31, this.hideDate), 31, this.showListNumbers);
        GtmModule gtmModule = this.gtmModule;
        // A null field contributes 0 before the multiply. With all three attachments null the
        // result is base * 961 (31 * 31), and int overflow simply wraps.
        int withGtmModule = (base + (gtmModule == null ? 0 : gtmModule.hashCode())) * 31;
        TagChunker analyticsTracker = this.onHomePageModuleShown;
        int withTracker = (withGtmModule + (analyticsTracker == null ? 0 : analyticsTracker.hashCode())) * 31;
        LiveUpdates liveUpdates = this.moduleSlot;
        // The last field is added without a further multiply by 31, matching the pattern used in
        // the other value classes.
        return withTracker + (liveUpdates != null ? liveUpdates.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nullable fields appear as the text null, since StringBuilder.append(Object) writes that
        // for a null reference.
        StringBuilder sb = new StringBuilder("ComponentData(items=");
        sb.append(this.items);
        sb.append(", isDarkMode=");
        sb.append(this.isDarkMode);
        sb.append(", hideTopImage=");
        sb.append(this.hideTopImage);
        sb.append(", showRemainingItemsImages=");
        sb.append(this.showRemainingItemsImages);
        sb.append(", hideDate=");
        sb.append(this.hideDate);
        sb.append(", showListNumbers=");
        sb.append(this.showListNumbers);
        sb.append(", gtmModule=");
        sb.append(this.gtmModule);
        sb.append(", onHomePageModuleShown=");
        sb.append(this.onHomePageModuleShown);
        sb.append(", moduleSlot=");
        sb.append(this.moduleSlot);
        sb.append(')');
        return sb.toString();
    }
}
