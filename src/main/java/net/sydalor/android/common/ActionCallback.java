package net.sydalor.android.common;

import com.dorvolia.src.model.local.VFActionType;

import net.sydalor.android.viafour.ActionData;

/**
 * The host's handler of the comments sheet's actions (open a profile, ask for sign-in, write or
 * edit a comment): CommentsController hands it the action and its data.
 */
public interface ActionCallback {
    void onAction(VFActionType type, ActionData data);
}
