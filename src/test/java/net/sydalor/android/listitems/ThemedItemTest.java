/*
 * Puts two night-themed ThemedItems into a GroupieAdapter on a real RecyclerView and forces a
 * measure and layout pass so both rows are created and bound. It then reads the rows' views and
 * background colours. The item's second argument picks the row: 0 gives the loading row (child 0)
 * and 1 the divider row (child 1).
 */
package net.sydalor.android.listitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.xwray.groupie.GroupieAdapter;

import mnn.Android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feed's loading row and themed divider, shown through the feed's adapter in a list: in the
 * night theme the loading row shows its progress indicator on black, and the divider takes the
 * dark divider colour on the spotlight background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemedItemTest {
    @Test
    public void nightRowsTakeTheNightColours() {
        // Wrapping the application in R.style.AppTheme gives the inflated rows a theme to resolve
        // their attributes against.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        GroupieAdapter adapter = new GroupieAdapter();
        adapter.add(new ThemedItem(ColorTheme.NIGHT, 0));
        adapter.add(new ThemedItem(ColorTheme.NIGHT, 1));
        list.setAdapter(adapter);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildCount would be 0. An exact 1080 by 1920 pixels leaves room for
        // both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        View loading = list.getChildAt(0);
        assertNotNull((CircularProgressIndicator) loading.findViewById(R.id.loading));
        // The cast assumes the row background is a ColorDrawable; any other drawable type fails
        // the test with a ClassCastException. The colours come from context.getColor, so the
        // expected values follow the colour resources rather than fixed numbers.
        assertEquals(context.getColor(R.color.black), ((ColorDrawable) loading.getBackground()).getColor());

        View divider = list.getChildAt(1);
        assertEquals(context.getColor(R.color.spotlightBackgroundDark), ((ColorDrawable) divider.getBackground()).getColor());
        // The divider row has two layers: the row's own background and the inner R.id.divider
        // view, each checked against its own colour.
        assertEquals(context.getColor(R.color.dividerDark),
                ((ColorDrawable) divider.findViewById(R.id.divider).getBackground()).getColor());
    }
}
