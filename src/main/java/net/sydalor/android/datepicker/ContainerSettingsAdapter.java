/*
 * Builds each row's views in code on the context in h and picks the row kind from the setting's
 * type. Each bind fills the row from a SettingItem in the list i and hands the holder f_2 along
 * with a SettingRowRef back to this adapter. The row's listeners (DateSetListener, SwitchListener)
 * take over from there. Date rows open a date picker on click, and switch rows show the stored
 * true or false.
 */
package net.sydalor.android.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.ContainerSettingType;
import com.dorvolia.src.view.VFSwitch;
import com.dorvolia.src.view.VFTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sydalor.android.viafour.SettingItem;
import net.sydalor.android.viafour.ThemeState;

/**
 * Lists a comment container's settings: an on/off row for each boolean setting and a date row for
 * the expiration time. h, i, f_2 and g_2 are set by the screen before the list is shown.
 */
public final class ContainerSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from DateViewHolder.VIEW_TYPE, because onCreateViewHolder builds a switch row
     * for every view type that is not the date one.
     */
    private static final int SWITCH_TYPE = 1;

    /** The screen's code for this adapter. */
    public final int kind;
    public Context h;
    public List i;
    public ThemeState f_2;
    public Object g_2;

    public ContainerSettingsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the screen sets
        // i.
        return i == null ? 0 : i.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element of i must be a SettingItem, or this cast throws. Only the date type gets
        // the date row; every other type becomes a switch row.
        SettingItem item = (SettingItem) i.get(position);
        return item.type == ContainerSettingType.date ? DateViewHolder.VIEW_TYPE : SWITCH_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The date row is a RelativeLayout around a vertical stack of two texts: the setting's
        // name on top and its formatted time below.
        if (viewType == DateViewHolder.VIEW_TYPE) {
            RelativeLayout container = new RelativeLayout(h);
            LinearLayout texts = new LinearLayout(h);
            texts.setOrientation(LinearLayout.VERTICAL);
            VFTextView dateText = new VFTextView(h, null);
            VFTextView timeText = new VFTextView(h, null);
            texts.addView(dateText);
            texts.addView(timeText);
            container.addView(texts);
            DateViewHolder holder = new DateViewHolder(container);
            holder.container = container;
            holder.context = h;
            holder.dateText = dateText;
            holder.timeText = timeText;
            // A new formatter per holder, in the device's default locale, formatting to the minute
            // with no seconds.
            holder.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            return holder;
        }
        LinearLayout row = new LinearLayout(h);
        row.setOrientation(LinearLayout.HORIZONTAL);
        VFTextView titleText = new VFTextView(h, null);
        VFSwitch switchView = new VFSwitch(h, null);
        // Zero width with weight 1 makes the title take all width left over, so the switch keeps
        // its natural size at the row's end.
        row.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(switchView);
        SwitchViewHolder holder = new SwitchViewHolder(row);
        holder.titleText = titleText;
        holder.switchView = switchView;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SettingItem item = (SettingItem) i.get(position);
        if (viewHolder instanceof DateViewHolder) {
            DateViewHolder holder = (DateViewHolder) viewHolder;
            holder.item = item;
            holder.itemHolder = f_2;
            // Made anew on every bind, so the ref always pairs this adapter with the holder as
            // currently bound.
            holder.listState = new SettingRowRef(this, holder);
            holder.dateText.setText(item.key.name());
            // "0" stands for no expiration time.
            holder.timeText.setText(item.value.equals("0") ? "" : holder.dateFormat.format(new Date(Long.parseLong(item.value))));
            // The picker opens on today's date rather than the stored one. Calendar.MONTH is
            // zero-based, which matches what DatePickerDialog expects.
            holder.container.setOnClickListener(view -> {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(h, new DateSetListener(holder, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            });
            return;
        }
        // Any holder that is not a DateViewHolder is taken to be a SwitchViewHolder, matching the
        // two kinds onCreateViewHolder builds.
        SwitchViewHolder holder = (SwitchViewHolder) viewHolder;
        holder.item = item;
        holder.itemHolder = f_2;
        holder.presenter = new SettingRowRef(this, holder);
        holder.titleText.setText(item.key.name());
        // The listener is detached while the stored value is shown, so binding saves nothing.
        holder.switchView.setOnCheckedChangeListener(null);
        // parseBoolean is true only for "true" in any letter case. Any other value, such as "1" or
        // null, shows the switch off.
        holder.switchView.setChecked(Boolean.parseBoolean(item.value));
        // A fresh listener per bind carries this holder, whose item field now points at the row's
        // current setting.
        holder.switchView.setOnCheckedChangeListener(new SwitchListener(holder));
    }
}
