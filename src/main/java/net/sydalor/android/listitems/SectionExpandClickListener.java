/*
 * Shows or hides a section row's nested sub-topic list when the row's expand button is tapped.
 * Only type 15 acts: receiver must be the SectionListItem and argument its ItemSectionListBinding.
 * Any other type leaves the tap without effect.
 */
package net.sydalor.android.listitems;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import net.sydalor.android.viewbinding.ItemSectionListBinding;

/**
 * Opens and closes a local news section row's sub-topics (case 15 of the consent SDK tree's
 * SyncNotifActionClickListener, taken out of that merged listener, where the obfuscated build had
 * put it).
 */
public final class SectionExpandClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public SectionExpandClickListener(int i, Object receiver, Object argument) {
        this.type = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.type) {
            case 15:
                SectionListItem sectionItem = (SectionListItem) receiver;
                ItemSectionListBinding sectionBinding = (ItemSectionListBinding) argument;
                // The item's expanded flag, not the views, decides the direction. When it is true,
                // the divider and the list are hidden, the down karat is swapped in and false is
                // stored. When it is false, the same steps run the other way and true is stored.
                boolean expanded = sectionItem.expanded;
                if (expanded) {
                    sectionBinding.expandDivider.setVisibility(View.GONE);
                    sectionBinding.recycler.setVisibility(View.GONE);
                    sectionBinding.imageExpand.setImageResource(R.drawable.ic_karat_down);
                    sectionItem.expanded = false;
                } else {
                    if (expanded) {
                        throw new NoWhenBranchMatchedException();
                    }
                    sectionBinding.expandDivider.setVisibility(View.VISIBLE);
                    sectionBinding.recycler.setVisibility(View.VISIBLE);
                    sectionBinding.imageExpand.setImageResource(R.drawable.ic_karat_up);
                    sectionItem.expanded = true;
                }
                return;
            default:
                return;
        }
    }
}
