/*
 * Holds a comment row's separator, avatar and title views together with its bound comment item and
 * theme state; no field is set here, so each stays null until assigned.
 */
package net.sydalor.android.comments12;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.ThemeState;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public VFSeparatorView separatorView;
    public CustomViewProvider avatarView;
    public VFTextView titleView;
    public CommentItem commentItem;
    public ThemeState commentViewModel;

    public CommentViewHolder(View view) {
        super(view);
    }
}
