/*
 * Bundles the state for a masked text field that leaves the most recently typed character visible.
 * The MutableState holds the mask character. The SelectionTracker records where a single character
 * was just typed and invokes a reference to this controller's scheduleHide. The IndexResolver of
 * kind 1 reads both the mask and the tracked index to decide, for each position, whether to show
 * the mask or the real character.
 */
package net.sydalor.android.compose4;

import androidx.compose.runtime.MutableState;

public final class AutoHideController {

    /**
     * Must hold a Character, because IndexResolver casts its value to Character when it masks a
     * position.
     */
    public final MutableState state;
    public final SelectionTracker visibilityController;
    public final IndexResolver indexResolver;
    public final androidx.compose.ui.Modifier composition;
    public final net.sydalor.android.coroutines.EventChannel eventChannel;

    public AutoHideController(MutableState h) {
        this.state = h;
        // The tracker starts at index -1, so every position stays masked until a single-character
        // edit is observed.
        this.visibilityController = new SelectionTracker(new net.sydalor.android.references.NullaryReference(0, this,
                AutoHideController.class, "scheduleHide", "scheduleHide()V", 0, 27));
        // Kind 1 selects the masking branch of IndexResolver, which reads this controller's state
        // and tracker index.
        this.indexResolver = new IndexResolver(this, 1);
        net.sydalor.android.dispatch9.CallbackDispatcher dispatcher = new net.sydalor.android.dispatch9.CallbackDispatcher(this, 25);
        this.composition = net.sydalor.android.pointer.PointerModifiers.attach(
                androidx.compose.ui.Modifier.Companion, dispatcher);
        this.eventChannel = net.sydalor.android.channels.ChannelFactory.create(Integer.MAX_VALUE, null, null, 6);
    }

}
