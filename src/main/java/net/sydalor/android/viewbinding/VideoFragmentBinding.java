/*
 * Inflates the video page layout and looks up its views once, in the private constructor, so
 * inflate is the only way to get a binding.
 */
package net.sydalor.android.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

import mnn.Android.R;

/**
 * Binding of an article's video page (layout video_fragment, video4/JwVideoFragment): the
 * thumbnail, the player's container and its holder, the YouTube player's place and the
 * description.
 */
public final class VideoFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View videoContainer;
    public final FrameLayout jwPlayerContainer;
    public final View ytPlayer;
    public final ImageView videoThumbnail;
    public final ReadMoreTextView descriptionTv;

    /**
     * findViewById also matches the root itself and returns null when an id is absent, so a
     * missing view leaves its field null rather than throwing as TodayInHistorySubItemBinding.bind
     * does.
     */
    private VideoFragmentBinding(ConstraintLayout root) {
        this.root = root;
        this.videoContainer = root.findViewById(R.id.videoContainer);
        this.jwPlayerContainer = root.findViewById(R.id.jwPlayerContainer);
        this.ytPlayer = root.findViewById(R.id.ytPlayer);
        this.videoThumbnail = root.findViewById(R.id.videoThumbnail);
        this.descriptionTv = root.findViewById(R.id.descriptionTv);
    }

    /**
     * When attaching to a parent, LayoutInflater.inflate returns the parent itself, so the new
     * layout is taken as the parent's last child. For example, with two children before the call,
     * the new one is at index 2, which is getChildCount() - 1.
     */
    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.video_fragment, parent, attachToParent);
        // parent must be non-null when attachToParent is true, because its children are read. The
        // chosen view must be a ConstraintLayout, or the cast throws.
        return new VideoFragmentBinding((ConstraintLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
