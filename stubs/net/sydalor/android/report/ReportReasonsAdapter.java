// Stand-in for the unserved comments SDK: the report sheet's list of reasons. Picking one shows it
// on the sheet's "chosen reason" panel.
package net.sydalor.android.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFTextView;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.CustomViewCallback;
import net.sydalor.android.viafour.ReportReason;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;

public final class ReportReasonsAdapter extends RecyclerView.Adapter<ReportReasonsAdapter.Holder> {
    public final int kind;
    /** The reasons (ReportReason). */
    public List i;
    /** The sheet. */
    public ReportDialogFragment h;
    public ThemeState f_2;
    public CustomViewCallback g_2;

    public ReportReasonsAdapter(int kind) {
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final VFTextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.report_reason_title);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cview_report_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReportReason reason = (ReportReason) i.get(position);
        holder.title.setText(reason.title);
        holder.title.setTypeface(f_2.fonts.primaryTypeface);
        holder.title.setTextColor(ColorPalette.getInstance().getText1Color(f_2.source.theme));
        holder.itemView.setOnClickListener(view -> {
            h.viewModel.selectedReason = reason;
            h.chosenTitle.setText(reason.title);
            h.chosenDescription.setText(reason.description);
            h.setPanel(2);
        });
    }

    @Override
    public int getItemCount() {
        return i == null ? 0 : i.size();
    }
}
