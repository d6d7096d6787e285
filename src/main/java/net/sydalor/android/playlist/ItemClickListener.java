/*
 * Handles a tap on a playlist row by telling the next-up controller which index to play. It reads
 * the adapter's flags at click time, not at bind time. With a current item the controller selects
 * the index. Otherwise the controller's visible state decides whether to store the index and hide
 * the overlay, or to play the item at once.
 */
package net.sydalor.android.playlist;

import android.view.View;

import net.sydalor.android.playerui2.NextUpPlugin;

public final class ItemClickListener implements View.OnClickListener {

    public final PlaylistAdapter owner;
    public final int position;
    public final int mode;

    public ItemClickListener(PlaylistAdapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter passes 0 for its current-item row and 1 for poster rows; the branches differ
        // only in the index shift.
        switch (mode) {
            case 0:
                NextUpPlugin controller = owner.playerController;
                boolean isAutoPlaying = owner.hasCurrentItem;

                if (isAutoPlaying) {
                    controller.selectItem(position);
                } else {
                    boolean isPlaying = (boolean) controller.nextUpVisibleState.getValue();
                    if (!isPlaying) {
                        controller.eventsRef.setIndex(position);
                        controller.hideOverlay("play");
                    } else {
                        controller.playItem(position);
                    }
                }
                break;

            default:
                controller = owner.playerController;
                isAutoPlaying = owner.hasCurrentItem;
                boolean hasAutoplayItem = owner.hasFirstItem;
                int pos = position;

                if (isAutoPlaying) {
                    // When the first entry is hidden, a row sits one below its playlist index, so
                    // it is shifted: with hasAutoplayItem true, row 2 selects entry 3.
                    controller.selectItem(hasAutoplayItem ? pos + 1 : pos);
                } else {
                    if (!(boolean) controller.nextUpVisibleState.getValue()) {
                        controller.eventsRef.setIndex(pos);
                        controller.hideOverlay("play");
                    } else {
                        controller.playItem(pos);
                    }
                }
                break;
        }

    }

}
