/*
 * RecyclerView view holder whose item view is a new, empty ConstraintLayout created from the given
 * context; it keeps no other state.
 */
package net.sydalor.sdk.utils;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class NativoViewHolder extends RecyclerView.ViewHolder {
    public NativoViewHolder(Context context) {
        super(createLayout(context));
    }

    private static ConstraintLayout createLayout(Context context) {
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        return constraintLayout;
    }
}
