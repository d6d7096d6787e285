/*
 * Builds, once at class initialisation, a table from each ShareTarget ordinal to a fixed case
 * number from 1 to 15. Switch code can then branch on stable case numbers even if the enum's order
 * changes.
 */
package net.sydalor.android.share2;

import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;

public abstract class ShareTargetMappings {
    /**
     * Indexed by ordinal; a slot holds 0 for any constant without an assignment below.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$customshare$domain$ShareTarget;

    static {
        // Sized from the enum as loaded at run time, so any constant present is a valid index.
        int[] mapping = new int[ShareTarget.values().length];
        // Each assignment is guarded separately: if a constant no longer exists at run time,
        // NoSuchFieldError is swallowed, that slot stays 0, and the remaining assignments still
        // run.
        try {
            // Example: whatever ordinal COPY_LINK has, its slot becomes 1, and MORE's slot becomes
            // 15.
            mapping[ShareTarget.COPY_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.INSTAGRAM_STORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.INSTAGRAM_OPEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.FACEBOOK_STORY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.FACEBOOK_OPEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.WHATSAPP_CONTACT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.WHATSAPP_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.EMAIL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.MESSENGER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.X.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.LINKEDIN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.BLUESKY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.SAVE_IMAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareTarget.MORE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$customshare$domain$ShareTarget = mapping;
    }
}
