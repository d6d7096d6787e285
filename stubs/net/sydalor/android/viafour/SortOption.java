// Stand-in for the unserved comments SDK: one option of its bottom picker (a sort order or a
// filter), shown by its label and marked when selected.
package net.sydalor.android.viafour;

public class SortOption {
    /** What an option does when picked instead of being selected. */
    public interface Action {
        void perform();
    }

    public String label;
    public String key;
    public boolean selected;
    public Action action;

    public SortOption() {
    }

    public SortOption(String label, boolean selected) {
        this.label = label;
        this.key = label;
        this.selected = selected;
    }
}
