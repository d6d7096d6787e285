/*
 * Binds one "add reply" row in a RecyclerView list. The row has an avatar for the logged-in user
 * and a rounded, outlined container holding the translated prompt text. A URL in picLarge is
 * loaded into the plain image view; without one, the custom avatar view draws the user. The views
 * live in public fields that the constructor leaves unset, so they must be assigned before bind is
 * called.
 */
package net.sydalor.android.comments7;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFUserAvatarView;

import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.viafour.CommentItem;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {

    public ThemeState viewState;
    public CommentItem commentData;
    public VFUserAvatarView avatarView;
    public VFImageView avatarImage;
    public VFTextView replyText;
    public RelativeLayout replyContainer;
    public PreviewCommentsFragment bindingHelper;
    public UserResponse user;
    public Context context;

    public ReplyViewHolder(View view) {
        super(view);

    }

    /**
     * Stores its arguments in the public fields first, so the click listeners created below can
     * read the current context, theme, comment and user through this holder. Calling bind again on
     * a recycled holder overwrites them.
     */
    public final void bind(Context context, ThemeState state, CommentItem commentData, UserResponse userLoggedIn) {
        this.context = context;
        this.viewState = state;
        this.commentData = commentData;
        this.user = userLoggedIn;

        VFUserAvatarView userAvatar = avatarView;
        VFImageView defaultAvatar = avatarImage;

        // With no user, the plain image view is shown and Glide gets a null model, so any
        // previously loaded picture is replaced.
        if (user == null) {
            defaultAvatar.setVisibility(View.VISIBLE);
            userAvatar.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load((String) null)
                    .circleCrop().into(defaultAvatar);
        } else {
            if (user.picLarge != null) {
                defaultAvatar.setVisibility(View.VISIBLE);
                userAvatar.setVisibility(View.GONE);
                // Clears the old bitmap before the asynchronous load, so a recycled row does not
                // briefly show another user's picture. The load itself is skipped when context is
                // null.
                defaultAvatar.setImageBitmap(null);
                if (context != null) {
                    com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load(user.picLarge)
                            .circleCrop().into(defaultAvatar);
                }

            } else {
                defaultAvatar.setVisibility(View.GONE);
                userAvatar.setVisibility(View.VISIBLE);
                // Passes the logged-in user and a size of 25dp converted to pixels.
                userAvatar.bindUser(this.user, DisplayUtils.dpToPx(context, 25.0F));
                userAvatar.applyStyle(this.viewState);
            }
        }


        // The same listener class serves all three views, with a different integer for the user
        // avatar (0), the plain avatar (1) and the reply container (2).
        userAvatar.setOnClickListener(new ReplyClickListener(this, 0));
        defaultAvatar.setOnClickListener(new ReplyClickListener(this, 1));

        VFTextView reply = this.replyText;
        // The text color and the typeface both come from the theme state passed to bind, so the
        // state must have a non-null source and fonts.
        reply.setTextColor(ColorPalette.getInstance().getText2Color(this.viewState.source.theme));
        reply.setTypeface(this.viewState.fonts.primaryTypeface);
        reply.setText(DorvoLia.cacheStore.translate(StringKey.addReply));
        GradientDrawable replyDrawable = getGradientDrawable(context, state);
        View container = this.replyContainer;
        container.setBackground(replyDrawable);
        container.setOnClickListener(new ReplyClickListener(this, 2));
    }

    /**
     * Builds the container outline: a rectangle with a 1dp stroke in the theme's threading-line
     * color and 5dp corners.
     */
    private static GradientDrawable getGradientDrawable(Context context, ThemeState state) {
        GradientDrawable replyDrawable = new GradientDrawable();

        float dimension = DisplayUtils.dpToPx(context, 1.0F);


        int colorValue = ColorPalette.getInstance().getThreadingLinesColor(state.source.theme);

        // The stroke width is cast to int, so a converted value such as 2.75 pixels becomes a
        // 2-pixel stroke.
        replyDrawable.setStroke((int) dimension, colorValue);
        replyDrawable.setShape(GradientDrawable.RECTANGLE);
        replyDrawable.setCornerRadius(DisplayUtils.dpToPx(context, 5.0F));
        return replyDrawable;
    }


}
