/*
 * Builds, once at class initialization, tables that turn a comment action enum constant's ordinal
 * into a small case number for switch statements; in both enums, create, reply and edit map to 1,
 * 2 and 3.
 */
package net.sydalor.android.viafoura4;

import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;

public abstract class CommentActionSwitchMaps {
    /**
     * Indexed by the ordinal of a VFNewCommentAction$VFNewCommentActionType constant; slots for
     * constants not set below stay 0, so a switch falls to its default.
     */
    public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFNewCommentAction$VFNewCommentActionType;
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$commenting$ViaFouraCommentActionType;

    static {
        int[] iArr = new int[VFNewCommentAction$VFNewCommentActionType.values().length];
        try {
            // If this constant is absent from the enum at run time, the NoSuchFieldError is
            // swallowed, the slot stays 0 and the class still initializes.
            iArr[VFNewCommentAction$VFNewCommentActionType.create.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VFNewCommentAction$VFNewCommentActionType.reply.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VFNewCommentAction$VFNewCommentActionType.edit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorvolia$src$model$local$VFNewCommentAction$VFNewCommentActionType = iArr;
        int[] iArr2 = new int[ViaFouraCommentActionType.values().length];
        try {
            iArr2[ViaFouraCommentActionType.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ViaFouraCommentActionType.REPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[ViaFouraCommentActionType.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$commenting$ViaFouraCommentActionType = iArr2;
    }
}
