/*
 * Fills a RadioGroup with one inflated radio button per item and checks the one equal to the
 * selected item. It keeps two maps between generated view ids and items, so a checked id can be
 * turned back into its item and an item into its id. Subclasses supply each item's label.
 */
package net.sydalor.android.playerbinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import mnn.Android.R;

import net.sydalor.android.playerui.MenuGroupContract;

public abstract class RadioMenuGroup extends RadioGroup implements MenuGroupContract
{
    public HashMap idsByItem;
    public HashMap itemsById;
    
    public RadioMenuGroup(final Context context, final AttributeSet set) {
        super(context, set);
        // The maps are created here so that populate and clearItems can use them right after
        // construction.
        this.initMaps();
    }
    
    public final void clearItems() {
        this.removeAllViews();
        this.itemsById.clear();
        this.idsByItem.clear();
        // Clearing also drops the checked-change listener, so callers must attach a new one after
        // repopulating.
        this.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
    }
    
    public abstract String getTextForItem(final Object p0);
    
    public void initMaps() {
        this.itemsById = new HashMap();
        this.idsByItem = new HashMap();
    }
    
    public final void populate(final Object o, final List list) {
        this.clearItems();
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        for (int i = 0; i < list.size(); ++i) {
            final Object value = list.get(i);
            final boolean equals = value.equals(o);
            String s = this.getTextForItem(value);
            if (s == null) {
                // A null label is replaced by a random UUID, which is then shown as the button
                // text.
                s = UUID.randomUUID().toString();
            }
            // The id comes from the index and the label hash; for example, i=2 with hash 100 gives
            // 122. Duplicate items share one idsByItem entry, which keeps the last id.
            final int abs = Math.abs(i * 11 + s.hashCode());
            final RadioButton radioButton = (RadioButton)from.inflate(R.layout.components_menu_radio_button, this, false);
            radioButton.setText((CharSequence)s);
            radioButton.setId(abs);
            radioButton.setChecked(equals);
            this.itemsById.put(abs, value);
            this.idsByItem.put(value, abs);
            this.addView(radioButton);
        }
    }
    
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibility == 0 && this.getChildCount() > 0) {
            // Event type 8 is TYPE_VIEW_FOCUSED, sent from the first button whenever the group
            // becomes visible (0) and has children.
            this.getChildAt(0).sendAccessibilityEvent(8);
        }
    }
}
