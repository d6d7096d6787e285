/*
 * Builds, at class initialization, a table turning container type enum ordinals into switch case
 * numbers: conversations become 1 and reviews 2.
 */
package net.sydalor.android.viafoura4;

import com.torvalix.app.core.common.model.commenting.ViaFouraContainerType;
import com.dorvolia.src.model.local.VFCommentsContainerType;

public abstract class ContainerTypeSwitchMaps {
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFCommentsContainerType;

    static {
        // The first table is built but not stored; the field holds the second one.
        int[] iArr = new int[VFCommentsContainerType.values().length];
        try {
            // A missing constant raises NoSuchFieldError here, which is caught so the slot simply
            // stays 0.
            iArr[VFCommentsContainerType.conversations.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VFCommentsContainerType.reviews.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Sized by ViaFouraContainerType.values().length, so CONVERSATIONS reads 1, REVIEWS reads
        // 2 and any other constant reads 0.
        int[] iArr2 = new int[ViaFouraContainerType.values().length];
        try {
            iArr2[ViaFouraContainerType.CONVERSATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ViaFouraContainerType.REVIEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvolia$src$model$local$VFCommentsContainerType = iArr2;
    }
}
