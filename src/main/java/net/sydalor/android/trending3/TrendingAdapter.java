/*
 * Feeds a RecyclerView with trending articles and ads, both taken from the items list. An item
 * with an ad gets view type 1 and an ad container row. Any other item gets type 0, a trending row
 * whose holder and click listener are created once in onCreateViewHolder. onBindViewHolder copies
 * the adapter's activity, host, theme and listener into the holder, then styles the title, comment
 * count and image for that article. maxItemCount, when set, caps how many items are shown.
 */
package net.sydalor.android.trending3;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;

import java.util.ArrayList;

import mnn.Android.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.comments7.AdViewHolder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.MultiTransformation;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import net.sydalor.android.trending.TrendingResponse;
import net.sydalor.android.trending2.TrendingVerticalFragment;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.Pair2;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;

public final class TrendingAdapter extends Adapter {
    /**
     * Null means no cap; otherwise getItemCount never exceeds this value.
     */
    public Integer maxItemCount;

    /**
     * Elements are Pair2 values holding either an ad or a trending result, and adapter positions
     * index into this list directly.
     */
    public ArrayList items;

    public ThemeState styleConfig;

    public CustomViewProvider trackingListener;

    /**
     * Used as the Glide context; when it is null, rows show no image.
     */
    public FragmentActivity fragment;

    public TrendingVerticalFragment host;

    @Override
    public final int getItemCount() {
        // With 12 items and a cap of 5 the count is 5. With 3 items and a cap of 5, or with no
        // cap, it is the list size, 3.
        if (this.maxItemCount != null) {
            if (this.items.size() > this.maxItemCount.intValue()) {
                return this.maxItemCount.intValue();
            }
        }

        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which inflates the ad container for 1 and the
        // trending row for anything else.
        return ((Pair2)this.items.get(position)).ad != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CustomViewProvider listener = this.trackingListener;
        TrendingVerticalFragment host = this.host;
        FragmentActivity fragment = this.fragment;
        ThemeState styleConfig = this.styleConfig;
        // The branch follows the holder's own view type, which matches the class it was created
        // with, so each cast is to that class.
        if (holder.getItemViewType() == 1) {
            AdViewHolder adHolder = (AdViewHolder)holder;
            adHolder.setAdView(((Pair2) this.items.get(position)).ad);
            return;
        }
        if (holder.getItemViewType() == 0) {
            TrendingViewHolder viewHolder = (TrendingViewHolder)holder;
            Pair2 item = (Pair2)this.items.get(position);
            // The row's view is the item's, for the list's impressions (ScrollChangeListener).
            item.itemView = viewHolder.itemView;
            TrendingResponse.TrendingResult article = item.result;

            // Holders are recycled, so each of these fields is overwritten on every bind; the
            // click listener reads host and article from here when the row is pressed.
            viewHolder.fragment = fragment;
            viewHolder.host = host;
            viewHolder.article = article;
            viewHolder.listener = listener;
            viewHolder.styleConfig = styleConfig;
            VFTextView title = viewHolder.title;
            title.setTypeface(styleConfig.fonts.secondaryTypeface);
            title.setTextColor(ColorPalette.getInstance().getText1Color(viewHolder.styleConfig.source.theme));
            title.setText(viewHolder.article.originTitle);
            CustomViewProvider titleListener = viewHolder.listener;
            // Each customizeView call comes after the default styling, so the listener gets the
            // finished view and can override it. With no listener, the defaults stand.
            if (titleListener != null) {
                titleListener.customizeView(viewHolder.styleConfig.source.theme, VFCustomViewType.trendingVerticalFullTitle, title);
            }

            VFImageView countImage = viewHolder.countImage;
            countImage.setImageResource(R.drawable.icon_comments);
            countImage.setColorFilter(ColorPalette.getInstance().getText1Color(viewHolder.styleConfig.source.theme), PorterDuff.Mode.SRC_IN);
            countImage.c(20.0F);
            TextView count = viewHolder.count;
            count.setText(String.valueOf(viewHolder.article.totalVisibleContents));
            count.setTypeface(viewHolder.styleConfig.fonts.primaryTypeface);
            count.setTextColor(ColorPalette.getInstance().getText1Color(viewHolder.styleConfig.source.theme));
            CustomViewProvider countListener = viewHolder.listener;
            if (countListener != null) {
                countListener.customizeView(viewHolder.styleConfig.source.theme, VFCustomViewType.trendingVerticalFullImageIcon, countImage);
                viewHolder.listener.customizeView(viewHolder.styleConfig.source.theme, VFCustomViewType.trendingVerticalFullCount, count);
            }

            AppCompatImageView imageView = viewHolder.image;
            // The image is loaded only when there is both a URL and an activity. Otherwise the
            // bitmap is cleared, so a recycled row does not keep the previous article's picture.
            if (viewHolder.article.originImageUrl != null) {
                if (viewHolder.fragment != null) {
                    BaseRequestOptions options = new RequestOptions();
                    // Centre-crop runs first and corners are then rounded by 4, so the rounding
                    // applies to the cropped bitmap.
                    Transformation[] transformations = {new CenterCrop(), new RoundedCorners(4)};
                    RequestOptions transformedOptions = (RequestOptions)options.transform(new MultiTransformation(transformations));
                    com.bumptech.glide.Glide.with(viewHolder.fragment).asBitmap().load(viewHolder.article.originImageUrl).apply(transformedOptions).into(imageView);
                } else {
                    imageView.setImageBitmap(null);
                }
            } else {
                imageView.setImageBitmap(null);
            }

            CustomViewProvider imageListener = viewHolder.listener;
            if (imageListener != null) {
                imageListener.customizeView(viewHolder.styleConfig.source.theme, VFCustomViewType.trendingVerticalFullImage, imageView);
            }

        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder adViewHolder;

        TrendingViewHolder viewHolder;
        View view;
        if (viewType == 1) {
            int containerRes = R.layout.row_ad_container;
            view = inflater.inflate(containerRes, parent, false);
            adViewHolder = new AdViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.row_trending_vertical, parent, false);
            viewHolder = new TrendingViewHolder(view);
            viewHolder.image = view.findViewById(R.id.row_trending_vertical_image);
            viewHolder.countImage = view.findViewById(R.id.row_trending_vertical_count_image);
            viewHolder.title = view.findViewById(R.id.row_trending_vertical_title);
            viewHolder.count = view.findViewById(R.id.row_trending_vertical_count);
            // The listener holds this holder rather than an item, so a click uses whichever
            // article the latest bind stored in it.
            view.findViewById(R.id.row_trending_vertical_holder).setOnClickListener(new TrendingArticleClickListener(viewHolder));

            adViewHolder = viewHolder;
        }

        return adViewHolder;
    }
}
