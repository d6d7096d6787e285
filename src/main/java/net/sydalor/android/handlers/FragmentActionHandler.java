package net.sydalor.android.handlers;

import net.sydalor.android.tracking.MapFunction;

/**
 * The comment menu's picker listener: tracking.MapFunction under the menu's name (kind 6, the
 * preview fragment). The menu's picker lets several entries be picked, so it reports no choice to
 * the listener; each entry runs its own action.
 */
public final class FragmentActionHandler extends MapFunction {
    public FragmentActionHandler(Object owner, int kind) {
        super(owner, kind);
    }
}
