package net.sydalor.android.customization;

import android.view.View;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;

/**
 * The comments SDK's custom-UI hook as the comment menu and the bottom picker read it: the host
 * restyles one of the SDK's views (viafour.CustomViewCallback, which the app's
 * comments5/CustomViewProvider implements, is one). apply is customizeView under the menu's name.
 */
public interface CustomViewListener {
    void customizeView(VFTheme theme, VFCustomViewType type, View view);

    default void apply(VFTheme theme, VFCustomViewType type, View view) {
        customizeView(theme, type, view);
    }
}
