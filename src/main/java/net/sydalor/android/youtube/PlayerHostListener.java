/*
 * Two callbacks for a player host: one signals that it is ready, the other passes the attached
 * View with a LogMessageBlock.
 */
package net.sydalor.android.youtube;

import android.view.View;

import net.sydalor.android.logging.LogMessageBlock;

public interface PlayerHostListener {
    void onHostReady();

    void onHostAttached(View view, LogMessageBlock logMessageBlock);
}
