/*
 * Holds the views of a LinearLayout-rooted form: an inner LinearLayout, a button, four seek bars,
 * four scaled text views of different styles and an object of type b in consentBinding. The
 * constructor stores each argument in the field of the same name, and nothing else in the class
 * changes them.
 */
package net.sydalor.android.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import androidx.viewbinding.ViewBinding;

public final class ScaledTextFormBinding implements ViewBinding {
    public final ScaledBodyTextView bodyText;
    public final Button button;
    public final com.lansano.otpublishers.headless.databinding.b consentBinding;
    public final ScaledExcerptTextView excerptText;
    public final ScaledHeadlineTextView headlineText;
    public final LinearLayout linearLayout;
    public final LinearLayout root;
    public final AppCompatSeekBar seekBarFirst;
    public final AppCompatSeekBar seekBarFourth;
    public final AppCompatSeekBar seekBarSecond;
    public final AppCompatSeekBar seekBarThird;
    public final ScaledTagTextView tagText;

    /**
     * Seek bars are passed first to fourth, and text views as body, excerpt, headline, tag. This
     * order is unlike the alphabetical field declarations, so call sites must follow the parameter
     * list.
     */
    public ScaledTextFormBinding(LinearLayout root, Button button, com.lansano.otpublishers.headless.databinding.b consentBinding, LinearLayout linearLayout, AppCompatSeekBar seekBarFirst, AppCompatSeekBar seekBarSecond, AppCompatSeekBar seekBarThird, AppCompatSeekBar seekBarFourth, ScaledBodyTextView bodyText, ScaledExcerptTextView excerptText, ScaledHeadlineTextView headlineText, ScaledTagTextView tagText) {
        this.root = root;
        this.button = button;
        this.consentBinding = consentBinding;
        this.linearLayout = linearLayout;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.seekBarFourth = seekBarFourth;
        this.bodyText = bodyText;
        this.excerptText = excerptText;
        this.headlineText = headlineText;
        this.tagText = tagText;
    }

    @Override
    public final View getRoot() {
        // Returns the outer root, not the inner linearLayout.
        return this.root;
    }
}
