package net.sydalor.android.model;

import net.sydalor.android.viafour.SortOption;

/**
 * An entry of a comment's menu in the bottom picker: a SortOption with an icon and a colour,
 * whose pick runs its listener.
 */
public final class PickerOption extends SortOption {
    public int iconRes;
    public int color;
    public Runnable listener;

    public PickerOption() {
        this.action = () -> {
            if (listener != null) {
                listener.run();
            }
        };
    }

    public PickerOption(String label, int iconRes, boolean selected, Runnable listener) {
        this();
        this.label = label;
        this.key = label;
        this.iconRes = iconRes;
        this.selected = selected;
        this.listener = listener;
    }
}
