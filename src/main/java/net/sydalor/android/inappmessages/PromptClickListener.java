/*
 * Handles a dialog button press by building a PromptSelectionLambda from the manager, message and
 * prompt list captured at construction. It then hands that lambda to e.D with true.
 */
package net.sydalor.android.inappmessages;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.hy0.e;

import java.util.List;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    public final InAppMessagesManager owner;
    public final PreviewSession message;
    public final List prompts;

    public PromptClickListener(InAppMessagesManager owner, PreviewSession message, List prompts) {
        this.owner = owner;
        this.message = message;
        this.prompts = prompts;
    }

    /**
     * Neither the dialog nor the button index i is read, so every button of the dialog triggers
     * the same selection.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List prompts = this.prompts;
        Intrinsics.checkNotNullParameter(prompts, "$prompts");
        e.D(new PromptSelectionLambda(owner, message, prompts, null), true);
    }
}
