package net.sydalor.android.viafour;

/** An action on one comment, run once when its menu entry is picked. */
public interface CommentAction extends Runnable {
}
