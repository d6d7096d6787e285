/*
 * Draws a user avatar as up to two upper-case initials over a two-colour vertical gradient chosen
 * from the user's id and creation time. bindUser stores the user and corner radius, paints with
 * the default colour set and sets the initials. applyStyle later reuses those stored fields with
 * the theme's colours, so it leaves the gradient unchanged until bindUser has run.
 */
package com.dorvolia.src.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import java.util.ArrayList;

import mnn.Android.R;

import net.sydalor.android.viafoura3.ViafouraConstants;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import net.sydalor.android.user.UserResponse;

public class VFUserAvatarView extends RelativeLayout {
    public final VFTextView initials;
    public final RelativeLayout gradient;
    /**
     * Set by bindUser and read back by applyStyle to redraw the gradient.
     */
    public UserResponse user;
    public float cornerRadius;

    public VFUserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) vi.inflate(R.layout.cview_user_avatar, this, true);
        initials = layout.findViewById(R.id.user_avatar_initials);
        initials.setTypeface((Typeface) j.y().d_3);
        gradient = layout.findViewById(R.id.user_avatar_gradient);
    }

    private void setInitials(UserResponse user) {
        // Requires a non-null name; a name that is blank after trimming is shown as empty text.
        String stringInitials = user.name.trim();
        if (!stringInitials.equals("")) {
            // Words of the name, without the empty parts left by repeated spaces
            ArrayList<String> words = new ArrayList<>();
            // Splitting on single spaces leaves empty pieces between repeated spaces, e.g. "red
            // fox" gives "red", "", "fox", and the empty piece is skipped.
            for (String word : stringInitials.split(" ")) {
                if (!word.equals("")) {
                    words.add(word);
                }
            }
            // One word gives its first two letters, e.g. "Sam" gives "SA", or one letter for a
            // one-character word; two or more words give the first letters of the first two, e.g.
            // "red fox tail" gives "RF".
            if (words.size() == 1) {
                String word = words.get(0);
                String first = Character.toString(word.charAt(0));
                stringInitials = word.length() > 1 ? first + Character.toString(word.charAt(1)) : first;
            } else if (words.size() > 1) {
                stringInitials = Character.toString(words.get(0).charAt(0)) + Character.toString(words.get(1).charAt(0));
            } else {
                stringInitials = "";
            }
        }
        initials.setText(stringInitials.toUpperCase());
    }

    public final void applyStyle(ThemeState state) {
        Typeface tp = state.fonts.secondaryTypeface;
        initials.setTypeface(tp);
        applyGradient(this.user, cornerRadius, state.source.gradientColors);
    }

    public final void applyGradient(UserResponse user, float cornerRadius, int[] gradientColors) {
        if (user == null) return;
        // Picks two of 16 colour slots: id mod 16 and dateCreated divided by 1000, mod 16. When
        // they match, the second slot is bumped by one, wrapping 15 to 0. E.g. id 37 and
        // dateCreated 21000 both give 5, so slots 5 and 6 are used. gradientColors needs at least
        // 16 entries.
        long uneveNum = user.id % 16;
        long uneveNum2 = (user.dateCreated / 1000) % 16;
        if (uneveNum == uneveNum2) uneveNum2 = (uneveNum2 + 1) % 16;
        int clr1 = gradientColors[(int) uneveNum];
        int clr2 = gradientColors[(int) uneveNum2];
        int[] pickedColors = new int[]{clr1, clr2};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, pickedColors);
        // Uses the radius passed in, which applyStyle takes from the value stored by bindUser.
        gradientDrawable.setCornerRadius(cornerRadius);
        gradient.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Binds the user with the ViafouraConstants colours; applyStyle later redraws it with the theme's
     * gradient colours.
     */
    public final void bindUser(UserResponse user, float cornerRadius) {
        this.user = user;
        this.cornerRadius = cornerRadius;
        applyGradient(user, cornerRadius, ViafouraConstants.COLORS);
        // setInitials reads user.name, so bindUser needs a non-null user even though applyGradient
        // returns early on null.
        setInitials(user);
    }
}
