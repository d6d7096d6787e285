// Stand-in for the unserved comments SDK: its custom-UI callback, through which the host restyles
// the SDK's views (the app's comments5/CustomViewProvider is one); the comment menu and the bottom
// picker read it as customization.CustomViewListener.
package net.sydalor.android.viafour;

import android.view.View;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;

public interface CustomViewCallback extends net.sydalor.android.customization.CustomViewListener {
    void customizeView(VFTheme theme, VFCustomViewType type, View view);
}
