/*
 * Keeps one r reference fixed at construction and has no behavior.
 */
package net.sydalor.android.i60;

public final class TaskHolder {
    public final r owner;

    public TaskHolder(r holder) {
        this.owner = holder;
    }
}
