package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a section edit row (layout section_edit_list_item); the root is also the
 * container whose background follows the theme.
 */
public final class SectionItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout buttonRemove;
    public final ConstraintLayout container;
    public final TextView sectionTitle;

    public SectionItemBinding(ConstraintLayout rootView, ConstraintLayout buttonRemove, ConstraintLayout container,
            TextView sectionTitle) {
        this.rootView = rootView;
        this.buttonRemove = buttonRemove;
        this.container = container;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
