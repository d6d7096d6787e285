/*
 * Drives a ReadMoreTextView through one layout by hand under Robolectric, with no activity or
 * window. It sets the text, measures at an exact 300-pixel width with unbounded height, lays out,
 * and calls the global-layout listeners itself. After that, the shown text must be shorter than
 * the caption and end with the link.
 */
package com.torvalix.app.ui.article.bindable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import net.sydalor.android.textstyle.ClickSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A long caption is cut with "Read more"; tapping the link shows it whole with "Read less". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadMoreTextViewTest {
    @Test
    public void longCaptionIsCutAndExpandsOnTap() {
        ReadMoreTextView view = new ReadMoreTextView(RuntimeEnvironment.getApplication(), null);
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Six copies of a sentence that ends in a space, so the caption itself ends in a space and
        // the expanded text has two spaces before the link.
        String caption = "A long gallery caption that runs over several lines of the screen. ".repeat(6);
        view.setText(caption);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 300, view.getMeasuredHeight());
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        String shown = view.getText().toString();
        assertTrue(shown, shown.endsWith("Read more"));
        assertTrue(shown.length() < caption.length());
        Spanned text = (Spanned) view.getText();
        // Index 0 throws if the cut text holds no ClickSpan; onClick is then called directly, not
        // through a touch.
        ClickSpan link = text.getSpans(0, text.length(), ClickSpan.class)[0];
        link.onClick(view);
        assertTrue(view.isExpanded);
        assertEquals(caption + " Read less", view.getText().toString());
    }
}
