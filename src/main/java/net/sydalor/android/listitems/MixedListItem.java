/*
 * Covers two list layouts in one class, chosen by viewType. Type 0 is a headline header made by
 * the first constructor, and type 1 is a video tab made by the second. The shared fields data and
 * extra hold different types in each case: a Context and an optional title for the header, or a
 * VideoModel and the onImpression function for the video. bind, getLayout and
 * initializeViewBinding each switch on viewType and cast these fields, so they must match the
 * constructor that was used. Any viewType other than 0 takes the video path.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.adsignals.ApplicationContexts;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.views.RoundedOutlineProvider;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.viewbinding.HeadlineFrameBinding;
import net.sydalor.android.viewbinding.VideoTabBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class MixedListItem extends BindingAdapter {
    /**
     * Fixed by the constructor: 0 for the header, 1 for the video.
     */
    public final int viewType;
    public final Object data;
    public final boolean darkTheme;
    public final boolean highlighted;
    /**
     * Holds the header title string, or the Function1 given as onImpression, depending on
     * viewType.
     */
    public final Object extra;

    public MixedListItem(int flags, Context ctx, String title, boolean darkTheme) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Bits 4 and 8 of flags decide the highlighted state and whether the title is used
        boolean highlighted = (flags & 4) == 0;
        String headline = (flags & 8) != 0 ? null : title;
        this.data = ctx;
        this.darkTheme = darkTheme;
        this.highlighted = highlighted;
        this.extra = headline;
    }

    public MixedListItem(VideoModel videoItem, boolean darkTheme, boolean highlighted, Function1 onImpression) {
        this.viewType = 1;
        this.data = videoItem;
        this.darkTheme = darkTheme;
        this.highlighted = highlighted;
        this.extra = onImpression;
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        switch (this.viewType) {
            case 0:
                HeadlineFrameBinding headlineFrameBinding = (HeadlineFrameBinding) viewBinding;
                Context context = (Context) this.data;
                Intrinsics.checkNotNullParameter(headlineFrameBinding, "viewBinding");
                ScaledHeadlineTextView scaledHeadlineTextView = headlineFrameBinding.headline;
                String str = (String) this.extra;
                // A null or empty title falls back to a string resource chosen by highlighted:
                // watch_more when true, read_more otherwise. A given title is upper-cased with
                // Locale.ROOT, so "Top stories" becomes "TOP STORIES".
                scaledHeadlineTextView.setText(str == null || str.length() == 0 ? context.getString(this.highlighted ? R.string.watch_more : R.string.read_more) : str.toUpperCase(Locale.ROOT));
                // Both branches set the background and text colour, so a recycled view never keeps
                // the other theme's colours.
                if (this.darkTheme) {
                    int color = context.getColor(R.color.white);
                    scaledHeadlineTextView.setBackgroundResource(R.color.black);
                    scaledHeadlineTextView.setTextColor(color);
                    return;
                } else {
                    int color2 = context.getColor(R.color.black);
                    scaledHeadlineTextView.setBackgroundResource(R.color.white);
                    scaledHeadlineTextView.setTextColor(color2);
                    return;
                }
            default:
                VideoTabBinding videoTabBinding = (VideoTabBinding) viewBinding;
                VideoModel videoModel = (VideoModel) this.data;
                Intrinsics.checkNotNullParameter(videoTabBinding, "viewBinding");
                ScaledExcerptTextView textOnNow = videoTabBinding.onNowText;
                TextView tvDuration = videoTabBinding.duration;
                ConstraintLayout root = videoTabBinding.root;
                // Each bind sets a fresh click listener that refers to this item.
                root.setOnClickListener(new MixedListItemClickAction(this));
                // The preview gets its shape by clipping the image to this outline provider.
                RoundedOutlineProvider roundedOutlineProvider = new RoundedOutlineProvider(3);
                ImageView imageView = videoTabBinding.previewImage;
                imageView.setOutlineProvider(roundedOutlineProvider);
                imageView.setClipToOutline(true);
                // A highlighted video shows the on-now text and a stroke foreground. Others hide
                // the text and clear the foreground, which resets any recycled view.
                if (this.highlighted) {
                    ViewFinder.show(textOnNow);
                    imageView.setForeground(ApplicationContexts.getDrawable(R.drawable.video_item_stroke, root.getContext()));
                } else {
                    ViewFinder.hide(textOnNow);
                    imageView.setForeground(null);
                }
                videoTabBinding.titleText.setText(videoModel.getTitle());
                String duration = videoModel.getDuration();
                // A missing duration, or the literal "0", hides the duration label.
                if (duration == null || duration.equals("0")) {
                    ViewFinder.hide(tvDuration);
                } else {
                    ViewFinder.show(tvDuration);
                    tvDuration.setText(duration);
                }
                NewsImage thumbnailImage = videoModel.getThumbnailImage();
                // The previous image is cleared first, so with no thumbnail or ApImage a recycled
                // view does not keep it.
                imageView.setImageDrawable(null);
                if (thumbnailImage != null) {
                    ApImage apImage = thumbnailImage.getApImage();
                    if (apImage != null) {
                        // The image is loaded only when the thumbnail exists and has an ApImage.
                        ImageLoader.preload(imageView, apImage);
                        ImageLoader.load(imageView, apImage, this.darkTheme, 0, null, null, 500);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final int getLayout() {
        switch (this.viewType) {
            case 0:
                return R.layout.generic_more_header;
            default:
                return R.layout.video_tab_item;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findView(view, R.id.textView);
                if (scaledHeadlineTextView != null) {
                    return new HeadlineFrameBinding((FrameLayout) view, scaledHeadlineTextView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView)));
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // Like the header case, this checks each required view in order and throws naming
                // the id of the first one it cannot find.
                int i = R.id.duration;
                ScaledTagTextView tvDuration = (ScaledTagTextView) ViewFinder.findView(view, R.id.duration);
                if (tvDuration != null) {
                    i = R.id.previewImage;
                    ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.previewImage);
                    if (imageView != null) {
                        i = R.id.textOnNow;
                        ScaledExcerptTextView textOnNow = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.textOnNow);
                        if (textOnNow != null) {
                            i = R.id.video_title;
                            ScaledExcerptTextView tvTitle = (ScaledExcerptTextView) ViewFinder.findView(view, R.id.video_title);
                            if (tvTitle != null) {
                                return new VideoTabBinding((ConstraintLayout) view, tvDuration, imageView, textOnNow, tvTitle);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
