package com.lansano.otpublishers.headless.UI.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.view.VFTextView;

import java.util.List;

import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.customization.CustomViewListener;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.model.PickerOption;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;

/**
 * The bottom picker's list (bottompicker/BottomPickerDialog's adapter, under the name the dialog
 * gives it): one row per option (options), its label in the theme's text colour, or in the accent
 * colour when selected in a single-choice picker (pickerType); a comment menu entry (model.PickerOption)
 * shows its icon, in its colour when it has one. A tap hands the option to the dialog (h), whose
 * bind runs or selects it; the host's custom-UI hook (customViewListener) restyles each label.
 */
public final class BottomPickerAdapter extends RecyclerView.Adapter<BottomPickerAdapter.Row> {
    public BottomPickerViewModel$BottomPickerType pickerType;
    public List<SortOption> options;
    public BottomPickerDialog h;
    public ThemeState i;
    public CustomViewListener customViewListener;

    /** One row: the option's icon and label. */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final VFTextView label;

        Row(LinearLayout layout, ImageView icon, VFTextView label) {
            super(layout);
            this.icon = icon;
            this.label = label;
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) DisplayUtils.dpToPx(parent.getContext(), 16f);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) DisplayUtils.dpToPx(parent.getContext(), 20f);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.setMarginEnd(padding);
        layout.addView(icon, iconParams);
        VFTextView label = new VFTextView(parent.getContext(), null);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        layout.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new Row(layout, icon, label);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        SortOption option = options.get(position);
        row.label.setText(option.label);
        row.label.setTypeface(i.fonts.primaryTypeface);
        boolean marked = pickerType == BottomPickerViewModel$BottomPickerType.single && option.selected;
        int textColor = marked ? i.source.accentColor : ColorPalette.getInstance().getText1Color(i.source.theme);
        row.label.setTextColor(textColor);
        if (option instanceof PickerOption && ((PickerOption) option).iconRes != 0) {
            PickerOption entry = (PickerOption) option;
            row.icon.setImageResource(entry.iconRes);
            row.icon.setColorFilter(entry.color != 0 ? entry.color : textColor);
            row.icon.setVisibility(android.view.View.VISIBLE);
        } else {
            row.icon.setVisibility(android.view.View.GONE);
        }
        row.itemView.setOnClickListener(view -> h.bind(h, option));
        if (customViewListener != null) {
            customViewListener.customizeView(i.source.theme, VFCustomViewType.bottomPickerLabel, row.label);
        }
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }
}
