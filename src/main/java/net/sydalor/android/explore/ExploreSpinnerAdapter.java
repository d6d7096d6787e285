/*
 * Adapts a list of items for a spinner in the explore fragment and draws both the closed view and
 * the drop-down rows as black text in one typeface. Drop-down rows are styled again on every call
 * because the parent adapter may hand back a recycled view. The row at the spinner's current
 * selected position gets a check icon, padding and a bold style. Every other row has its icon and
 * bold style cleared.
 */
package net.sydalor.android.explore;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.torvalix.app.ui.explore.ExploreFragment;
import com.lansano.otpublishers.headless.databinding.e;

import java.util.ArrayList;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreSpinnerAdapter extends ArrayAdapter {
    public final ExploreFragment fragment;
    public final Typeface typeface;

    public ExploreSpinnerAdapter(ArrayList arrayList, ExploreFragment exploreFragment, Typeface typeface, Context context) {
        super(context, android.R.layout.simple_spinner_item, arrayList);
        this.fragment = exploreFragment;
        this.typeface = typeface;
    }

    @Override
    public final View getDropDownView(final int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        // Views that are not TextViews are returned exactly as the parent adapter built them.
        final TextView textView = dropDownView instanceof TextView ? (TextView) dropDownView : null;
        if (textView != null) {
            final ExploreFragment exploreFragment = this.fragment;
            textView.setTextColor(exploreFragment.requireContext().getColor(R.color.black));
            textView.setTypeface(this.typeface);
            textView.setPadding(textView.getResources().getDimensionPixelSize(R.dimen._8dp), textView.getResources().getDimensionPixelSize(R.dimen._8dp), textView.getResources().getDimensionPixelSize(R.dimen._8dp), textView.getResources().getDimensionPixelSize(R.dimen._8dp));
            e binding = exploreFragment.binding;
            // An unset binding throws UninitializedPropertyAccessException here, after the text
            // styling has already been applied.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (i == ((AppCompatSpinner) binding.h).getSelectedItemPosition()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check, 0, 0, 0);
                textView.setCompoundDrawablePadding(textView.getResources().getDimensionPixelSize(R.dimen._8dp));
                // Style 1 is Typeface.BOLD, applied on top of the current typeface. The 0 in the
                // else branch is Typeface.NORMAL.
                textView.setTypeface(textView.getTypeface(), 1);
            } else {
                // This branch must clear the icon and the bold style, because a recycled view may
                // still carry them from the row that was selected.
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textView.setTypeface(textView.getTypeface(), 0);
            }
        }
        Intrinsics.checkNotNull(dropDownView);
        return dropDownView;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The closed spinner gets only colour and typeface, with no check mark or padding.
        View view2 = super.getView(i, view, viewGroup);
        Intrinsics.checkNotNullExpressionValue(view2, "getView(...)");
        TextView textView = view2 instanceof TextView ? (TextView) view2 : null;
        if (textView != null) {
            textView.setTextColor(this.fragment.requireContext().getColor(R.color.black));
            textView.setTypeface(this.typeface);
        }
        return view2;
    }
}
