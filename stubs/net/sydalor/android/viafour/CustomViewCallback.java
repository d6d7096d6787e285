// Stand-in for the unserved comments SDK: its custom-UI callback, through which the host restyles
// the SDK's views (the app's comments5/CustomViewProvider is one).
package net.sydalor.android.viafour;

import android.view.View;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;

public interface CustomViewCallback {
    void customizeView(VFTheme theme, VFCustomViewType type, View view);
}
