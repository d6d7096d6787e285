/*
 * Inflates DividerItem's layout for a dark-mode item, binds it through the item's own view
 * binding, and reads back the divider's colour, its start margin and the row's background. The
 * layout is inflated against a throwaway FrameLayout parent without being attached, so the divider
 * gets MarginLayoutParams that can hold the margin that bind sets.
 */
package net.sydalor.android.article4;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mnn.Android.R;
import net.sydalor.android.viewbinding.FrameDividerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The article divider row takes the dark-mode colours and its 20dp side margins when bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DividerItemTest {
    @Test
    public void darkDividerGetsDarkColourAndMargins() {
        Context context = RuntimeEnvironment.getApplication();
        DividerItem item = new DividerItem(true);
        View row = LayoutInflater.from(context).inflate(item.getLayout(), new FrameLayout(context), false);
        FrameDividerBinding binding = item.initializeViewBinding(row);
        item.bind(binding, 0);
        // Both backgrounds are ColorDrawables, so their colour can be compared directly with the
        // resolved resource colour.
        assertEquals(context.getColor(R.color.dividerDark), ((ColorDrawable) binding.divider.getBackground()).getColor());
        int margin = context.getResources().getDimensionPixelSize(R.dimen._20dp);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) binding.divider.getLayoutParams()).getMarginStart());
        assertEquals(context.getColor(R.color.black), ((ColorDrawable) binding.root.getBackground()).getColor());
    }
}
