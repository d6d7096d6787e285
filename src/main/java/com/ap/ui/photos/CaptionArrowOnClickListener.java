/*
 * Slides a photo caption's enclosing layout in or out when the caption arrow is tapped, and
 * rotates and swaps the arrow icon once the slide ends. onClick decides the direction from the
 * caption's current visibility: GONE means show, anything else means hide. Each direction builds a
 * 500 ms TranslateAnimation whose listener finishes the work in onAnimationEnd. The static
 * captionShowing flag records the last direction chosen and is shared by every instance.
 */
package com.ap.ui.photos;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mnn.Android.R;

public class CaptionArrowOnClickListener implements View.OnClickListener {

    /**
     * Static, so one value is shared by all listeners; it is set as soon as a click picks a
     * direction, before the animation has run.
     */
    public static boolean captionShowing = false;
    
    private final TextView caption;
    /**
     * Vertical slide distance in pixels, fixed when the listener is built.
     */
    private int captionHeight;

    private Context context;

    public CaptionArrowOnClickListener(TextView caption, Context context, int captionHeight) {
        this.caption = caption;
        this.context = context;
        this.captionHeight = captionHeight;
    }
    
    /**
     * The clicked view must be an ImageView, and the caption's grandparent must be a LinearLayout,
     * or the casts throw ClassCastException.
     */
    public void onClick(final View view) {
        final LinearLayout layout = (LinearLayout)caption.getParent().getParent();
        final ImageView captionArrow = ((ImageView)view);
        if (caption.getVisibility() == View.GONE) {
            captionShowing = true;
            caption.setVisibility(View.VISIBLE);
            // The layout starts captionHeight pixels below its resting place and moves up to 0, so
            // the caption rises into view.
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, captionHeight,
                    Animation.ABSOLUTE, 0);
            animation.setDuration(500);  // animation duration
            animation.setInterpolator(context, android.R.anim.accelerate_interpolator);
            animation.setAnimationListener(new Animation.AnimationListener() {

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // Rotation and the down-arrow icon are applied only after the slide finishes,
                    // so the arrow flips once the caption is fully shown.
                    Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_one_eighty);
                    captionArrow.startAnimation(rotate);
                    captionArrow.setImageResource(R.drawable.arrow_down_selector);
                }

            });
            layout.startAnimation(animation);
        } else {
            captionShowing = false;
            // Slides the layout down by captionHeight plus 2 pixels; the caption is still visible
            // during this move and is only set to GONE when it ends.
            Animation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, captionHeight + 2f);
            animation.setDuration(500);  // animation duration
            animation.setInterpolator(context, android.R.anim.accelerate_interpolator);
            animation.setAnimationListener(new Animation.AnimationListener() {
                
                public void onAnimationStart(Animation animation) {
                }
                
                public void onAnimationRepeat(Animation animation) {
                }
                
                public void onAnimationEnd(Animation animation) {
                    caption.setVisibility(View.GONE);
                    // A 1 ms zero-distance translation replaces the finished slide, so the layout
                    // is drawn at its resting position once the caption has been removed.
                    Animation a = new TranslateAnimation(0f, 0f, 0f, 0f);
                    a.setDuration(1);
                    layout.startAnimation(a);
                    Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_one_eighty);
                    captionArrow.startAnimation(rotate);
                    captionArrow.setImageResource(R.drawable.arrow_up_selector);
                }
            });
            layout.startAnimation(animation);
        }
    }

    /**
     * Expose captionShowing.
     * @return captionShowing
     */
    public static boolean isCaptionShowing() {
        // Reports the direction of the most recent click on any instance, not the end of an
        // animation.
        return captionShowing;
    }

}
