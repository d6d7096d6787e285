package com.torvalix.app.ui.article.bindable;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mnn.Android.R;
import net.sydalor.android.textstyle.ClickSpan;

/**
 * A caption that shows its first lineLimit lines with a "read more" link; the link (ClickSpan kind
 * 2) flips isExpanded and the full text shows with a "read less" link. The cut is found once the
 * text is laid out: two characters before the end of the last allowed line (the end of the first
 * line when lineLimit is 0).
 */
public class ReadMoreTextView extends AppCompatTextView {
    public int lineLimit = 2;
    public int lineEndIndex = -1;
    public boolean isExpanded;
    public int readMoreColor;
    /** Told the new expanded state each time the shown text changes. */
    public Function1<Boolean, Unit> stateListener;
    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean showing;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMoreColor = getCurrentTextColor();
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setColorClickableText(int color) {
        readMoreColor = color;
        refreshText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!showing) {
            fullText = text;
            bufferType = type;
            lineEndIndex = -1;
            getViewTreeObserver().addOnGlobalLayoutListener(new LineEndFinder());
        }
        super.setText(text, type);
    }

    public void refreshText() {
        updateText();
    }

    public void updateText() {
        if (fullText == null) {
            return;
        }
        CharSequence shown = fullText;
        boolean cut = lineEndIndex > 0 && lineEndIndex < fullText.length();
        if (cut) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String label;
            if (isExpanded) {
                builder.append(fullText).append(' ');
                label = getContext().getString(R.string.read_less);
            } else {
                builder.append(fullText, 0, lineEndIndex).append("\u2026 ");
                label = getContext().getString(R.string.read_more);
            }
            int start = builder.length();
            builder.append(label);
            builder.setSpan(new ClickSpan(this, 2), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
        }
        showing = true;
        super.setText(shown, cut ? BufferType.SPANNABLE : bufferType);
        showing = false;
        if (stateListener != null) {
            stateListener.invoke(isExpanded);
        }
    }

    /** Waits for the text's layout, sets lineEndIndex, then refreshes the shown text once. */
    private final class LineEndFinder implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (getLayout() == null) {
                return;
            }
            if (lineLimit == 0) {
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (lineLimit < getLineCount()) {
                lineEndIndex = getLayout().getLineEnd(lineLimit - 1) - 2;
            } else {
                lineEndIndex = -1;
            }
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (lineEndIndex > 0) {
                refreshText();
            }
        }
    }
}
