/*
 * Either resets the font size screen or navigates back from it, depending on the code given when
 * the listener is created. A reset writes the neutral scale into the shared display scale and
 * refreshes the fragment's sliders and preview. It then stores a matching FontSize in the fragment
 * and hands it to the view model.
 */
package net.sydalor.android.settings2;

import android.view.View;

import com.torvalix.app.ui.topstories.FontSizeFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.display.DisplayScale;
import net.sydalor.android.preferences.FontSize;

/**
 * Click listener for the font size screen: action 0 resets every text size, any other value goes
 * back up from the screen.
 */
public final class FontSizeResetClickListener implements View.OnClickListener {

    public final int action;
    public final FontSizeFragment fragment;

    public FontSizeResetClickListener(FontSizeFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FontSizeFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // The same 1.0 is used for all four sizes, both in DisplayScale and in the new
                // FontSize, so the two agree after a reset.
                Float defaultSize = 1.0F;
                DisplayScale.setHeadline(1.0F);
                DisplayScale.setExcerpt(1.0F);
                DisplayScale.setTopic(1.0F);
                DisplayScale.setBody(1.0F);
                // Sliders are refreshed before the preview text, and both read the 1.0 values just
                // written. The changed flag is cleared only after that, since the sizes are back
                // to neutral.
                fragment.applySliderProgress();
                fragment.applyTextSizes();
                DisplayScale.setSizeChanged(false);
                fragment.fontSize = new FontSize(defaultSize, defaultSize, defaultSize, defaultSize);
                ThemeStateHolder themeState = fragment.getViewModel();
                FontSize fontSize = fragment.fontSize;
                if (fontSize == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                    throw null;
                }
                // This call passes true, while every slider update in FontSizeSeekBarListener
                // passes false.
                themeState.updateFontSize(fontSize, true);
                return;
            default:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
        }
    }
}
