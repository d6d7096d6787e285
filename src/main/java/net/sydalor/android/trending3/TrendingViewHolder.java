/*
 * Holds one trending row's views, looked up once in TrendingAdapter.onCreateViewHolder. It also
 * holds the article, host, activity, theme and listener, which onBindViewHolder overwrites on
 * every bind. TrendingArticleClickListener reads host and article from here when the row is
 * pressed.
 */
package net.sydalor.android.trending3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.trending2.TrendingVerticalFragment;
import net.sydalor.android.viafour.ThemeState;

public final class TrendingViewHolder extends ViewHolder {
    public VFImageView image;
    public VFImageView countImage;
    public VFTextView title;
    public VFTextView count;
    public CustomViewProvider listener;
    public FragmentActivity fragment;
    public ThemeState styleConfig;
    public TrendingVerticalFragment host;
    public TrendingResponse.TrendingResult article;

    public TrendingViewHolder(View itemView) {
        super(itemView);
    }
}
