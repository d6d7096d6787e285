/*
 * Builds a ratings prompt row. With a user and a review, it shows the user's photo or initials
 * avatar, their name, star rating and review text, plus edit and remove actions. Without a user it
 * shows a login prompt, and without a review it shows an add-review box. showPrompt records the
 * user in prompt and toggles which parts are visible, while applyStyle records the theme in style
 * and recolours every label and icon. showLoginPrompt reads style for its font span, and
 * applyStyle and handleClick branch on whether prompt is null.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.translations.StringKey;

import mnn.Android.R;

import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.auth.AuthError;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.display.DisplayUtils;
import com.bumptech.glide.RequestBuilder;
import net.sydalor.android.prompt.PromptClickListener;
import net.sydalor.android.prompt.RatingsPromptInterface;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.span.FontSpan;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.user.UserResponse;

public class VFRatingsPromptView extends LinearLayout {
    public final VFTextView nameText, contentText, addText, editText, removeText;
    public final VFRatingBar ratingBar;
    public final VFImageView editIcon, removeIcon;
    public final LinearLayout actions, editActions, removeActions, addLayout;
    public final VFUserAvatarView avatar;
    public final VFImageView image;
    /**
     * Theme from the last applyStyle call; while it is null, showLoginPrompt adds no font span.
     */
    public ThemeState style;

    /**
     * User from the last showPrompt call; null means signed out, which makes applyStyle show the
     * login text and handleClick send an auth action instead of opening a profile.
     */
    public UserResponse prompt;

    /**
     * Must be set through setRatingsPromptInterface before handleClick runs, and must be an
     * AuthError whose fragment is a PreviewCommentsFragment, because handleClick casts it that
     * way.
     */
    public RatingsPromptInterface promptInterface;

    public VFRatingsPromptView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view as the root, so the lookups below
        // search its newly added children.
        LinearLayout view = (LinearLayout) vi.inflate(R.layout.cview_ratings_prompt, this, true);
        nameText = view.findViewById(R.id.ratings_prompt_name);
        contentText = view.findViewById(R.id.ratings_prompt_content);
        addText = view.findViewById(R.id.ratings_prompt_add_text);
        editText = view.findViewById(R.id.ratings_prompt_actions_edit_text);
        removeText = view.findViewById(R.id.ratings_prompt_actions_remove_text);
        ratingBar = view.findViewById(R.id.ratings_prompt_rating);
        VFSeparatorView separator = view.findViewById(R.id.ratings_prompt_separator);
        editIcon = view.findViewById(R.id.ratings_prompt_actions_edit_icon);
        removeIcon = view.findViewById(R.id.ratings_prompt_actions_remove_icon);
        editActions = view.findViewById(R.id.ratings_prompt_actions_edit);
        removeActions = view.findViewById(R.id.ratings_prompt_actions_remove);
        avatar = view.findViewById(R.id.ratings_prompt_avatar);
        image = view.findViewById(R.id.ratings_prompt_image);
        actions = view.findViewById(R.id.ratings_prompt_actions);
        addLayout = view.findViewById(R.id.ratings_prompt_add);

        editText.setText(DorvoLia.cacheStore.translate(StringKey.editAction));
        String removeText2 = DorvoLia.cacheStore.translate(StringKey.removeAction);
        // Keeps only the first word of the remove label, e.g. "Remove review" becomes "Remove"; a
        // label with no space gives indexOf -1, substring throws, and the catch leaves the text
        // from the layout.
        try {
            removeText.setText(removeText2.substring(0, removeText2.indexOf(' ')));
        } catch (IndexOutOfBoundsException e) {
            if (DorvoLia.loggingEnabled) e.printStackTrace();
        }
        addText.setText(DorvoLia.cacheStore.translate(StringKey.writeReview));

        // The index tells the listener which control was clicked
        removeActions.setOnClickListener(new PromptClickListener(this, 0));
        editActions.setOnClickListener(new PromptClickListener(this, 1));
        addLayout.setOnClickListener(new PromptClickListener(this, 2));
        image.setOnClickListener(new PromptClickListener(this, 3));
        nameText.setOnClickListener(new PromptClickListener(this, 4));
        avatar.setOnClickListener(new PromptClickListener(this, 5));
    }

    /**
     * With a user bound, asks the preview fragment's view model to open the profile; signed out,
     * it reports authPressed with a new ActionData to the view model's action listener, and does
     * nothing if that listener is null.
     */
    public static void handleClick(VFRatingsPromptView infoCView) {
        if (infoCView.prompt != null) {
            ((PreviewCommentsFragment) ((AuthError) infoCView.promptInterface).fragment).viewModel.openProfile();
        } else {
            TypedHolder holder = ((PreviewCommentsFragment) ((AuthError) infoCView.promptInterface).fragment).viewModel.actionListener;
            if (holder != null) {
                ActionData data = new ActionData();
                VFAuthPromptType promptType = VFAuthPromptType.dislike;
                holder.handleCommentAction(VFActionType.authPressed, data);
            }
        }
    }

    /**
     * Draws an outline-only rounded box around the add-review area: a 1sp stroke in the given
     * colour and 4dp corners, with no fill colour set.
     */
    private void setPromptContainerBackground(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1.0F, getContext().getResources().getDisplayMetrics()), color);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4));
        addLayout.setBackground(gd);
    }

    /** applyStyle under the name the comments preview calls it by. */
    public final void b(ThemeState state) {
        applyStyle(state);
    }

    /** showPrompt under the name the comments preview calls it by (the user and their review). */
    public final void c(UserResponse user, CommentResponse ratings) {
        showPrompt(user, ratings);
    }

    public void setRatingsPromptInterface(RatingsPromptInterface promptInterface) {
        this.promptInterface = promptInterface;
    }

    public final void applyStyle(ThemeState state) {
        // style is assigned first because showLoginPrompt, called below when no user is bound,
        // reads it to add the font span.
        style = state;
        ColorPalette palette = ColorPalette.getInstance();
        ThemeColors colors = state.source;
        TypefaceSet fonts = state.fonts;
        removeText.setTextColor(palette.getText1Color(colors.theme));
        removeText.setTypeface(fonts.secondaryTypeface);

        removeIcon.setColorFilter(palette.getText1Color(colors.theme), PorterDuff.Mode.SRC_IN);
        editText.setTextColor(palette.getText1Color(colors.theme));
        editText.setTypeface(fonts.secondaryTypeface);

        editIcon.setColorFilter(palette.getText1Color(colors.theme), PorterDuff.Mode.SRC_IN);

        addText.setTextColor(palette.getText1Color(colors.theme));
        addText.setTypeface(fonts.secondaryTypeface);

        nameText.setTextColor(palette.getText1Color(colors.theme));
        nameText.setTypeface(fonts.secondaryTypeface);

        contentText.setTextColor(palette.getText1Color(colors.theme));
        contentText.setTypeface(fonts.secondaryTypeface);

        // Signed out, the name label is rebuilt as login text so it takes the new theme's
        // secondary typeface.
        if (prompt == null) {
            showLoginPrompt();
        }

        // The avatar redraws its gradient with the theme's colours for the user it was last bound
        // to.
        avatar.applyStyle(state);

        setPromptContainerBackground(palette.getBorder1Color(colors.theme));
    }

    public final void showPrompt(UserResponse user, CommentResponse ratings) {
        // Stored before branching so that applyStyle and handleClick can later tell whether a user
        // is bound.
        this.prompt = user;
        if (user != null) {
            nameText.setText(user.name);
            // The name stops acting as a control while a user is shown; showLoginPrompt re-enables
            // it.
            nameText.setEnabled(false);
            // A large picture is loaded circle-cropped into the image view and hides the initials
            // avatar; without one, the avatar draws initials on a gradient with a 20dp corner
            // radius.
            if (user.picLarge != null) {
                ((RequestBuilder) Glide.with(getContext()).load(user.picLarge).circleCrop()).into(image);
                avatar.setVisibility(GONE);
                image.setVisibility(VISIBLE);

            } else {
                image.setVisibility(GONE);
                avatar.setVisibility(VISIBLE);
                avatar.bindUser(user, DisplayUtils.dpToPx(getContext(), 20));
            }
        } else {
            avatar.setVisibility(GONE);
            image.setVisibility(VISIBLE);
            ((RequestBuilder) Glide.with(getContext()).load((String) null).circleCrop()).into(image);
            showLoginPrompt();
        }
        if (ratings != null) {
            // A review without a rating leaves the bar at its previous value; no review at all
            // resets it to 0.
            if (ratings.rating != null) {
                ratingBar.setRating(ratings.rating.floatValue());
            }
        } else {
            ratingBar.setRating(0);
        }
        // An existing review shows its text with edit and remove actions; no review hides those
        // and shows the add-review box instead.
        actions.setVisibility(ratings == null ? GONE : VISIBLE);
        addLayout.setVisibility(ratings == null ? VISIBLE : GONE);
        contentText.setVisibility(ratings == null ? GONE : VISIBLE);
        if (ratings != null) {
            contentText.setText(ratings.content);
        }
    }

    public final void showLoginPrompt() {
        // Joins the three translated phrases with single spaces, e.g. "Log in" + " " + "or" + " "
        // + "Sign up".
        String loginText = DorvoLia.cacheStore.translate(StringKey.login) + " " + DorvoLia.cacheStore.translate(StringKey.or) + " " + DorvoLia.cacheStore.translate(StringKey.signUp);
        SpannableString content = new SpannableString(loginText);
        // The font span covers all but the last two characters and is only added once a theme has
        // been applied.
        if (style != null) {
            content.setSpan(new FontSpan(style.fonts.secondaryTypeface, 0), 0, loginText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nameText.setEnabled(true);
        nameText.setText(content);
        // Index 6 replaces the name label's listener from the constructor, so clicks on the login
        // text can be told apart from plain name clicks (index 4).
        PromptClickListener loginListener = new PromptClickListener(this, 6);

        nameText.setOnClickListener(loginListener);
    }
}
