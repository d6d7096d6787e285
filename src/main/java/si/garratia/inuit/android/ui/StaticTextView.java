/*
 * Draws plain text by wrapping it into a StaticLayout, sizing the view from that layout, and
 * showing only as many lines as fit, with the last one ellipsized when text is cut off. onMeasure
 * builds a layout at the padded width, works out the height and the visible line count, then drops
 * the layout. onDraw rebuilds it at the real width and passes each line to drawLine, which leaves
 * out control-like characters. setText and setTextSize clear the cached layout and ask for a new
 * layout pass.
 */
package si.garratia.inuit.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import mnn.Android.R;

public class StaticTextView extends View {
    /**
     * One paint is used for measuring, for building the layout and for drawing, so size, color and
     * typeface changes reach all three.
     */
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int gravity;
    private String text;
    /**
     * Set in onMeasure to the padded height divided by the font's line spacing. onDraw draws at
     * most this many lines, so nothing is drawn before the first measure.
     */
    private int visibleLines;

    private int maxLines;
    /**
     * Cache filled by buildLayout. onMeasure, setText and setTextSize set it to null so it is
     * rebuilt.
     */
    private StaticLayout layout;
    private boolean includeFontPadding = true;

    public StaticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.StaticTextView);
        String text = styles.getString(R.styleable.StaticTextView_android_text);
        if (text != null) {
            setText(text);
        }

        setIncludeFontPadding(styles.getBoolean(R.styleable.StaticTextView_android_includeFontPadding, true));

        // A missing textSize falls back to 15 raw pixels, not scaled units.
        setTextSize(styles.getDimensionPixelSize(R.styleable.StaticTextView_android_textSize, 15));
        setTextColor(styles.getInt(R.styleable.StaticTextView_android_textColor, 0xFF000000));
        setTextStyle(styles.getInt(R.styleable.StaticTextView_android_textStyle, Typeface.NORMAL));
        setMaxLines(styles.getInt(R.styleable.StaticTextView_android_maxLines, -1));
        setGravity(styles.getLayoutDimension(R.styleable.StaticTextView_android_gravity, Gravity.LEFT));
        styles.recycle();
    }

    private StaticLayout buildLayout(int width) {
        // A cached layout is returned whatever width is passed, so the width only counts on the
        // first build after the cache is cleared.
        if (layout != null) {
            return layout;
        }

        // StaticLayout rejects negative widths, which occur when padding is wider than the view.
        if (width < 0) {
            width = 0;
        }

        String source = text != null ? text : "";

        // Create the static layout
        layout = new StaticLayout(source, 0, source.length(), textPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, includeFontPadding);
        return layout;
    }

    /**
     * Draws a line of text, skipping characters that are neither spaces nor graphic.
     */
    private static void drawLine(Canvas canvas, CharSequence text, int start, int end,
                                 int x, int y, int gravity, int width, Paint paint) {
        // Centering replaces the left padding offset with half the free width. For example, width
        // 200 and a 120 px line give x = 40.
        if (gravity == Gravity.CENTER_HORIZONTAL || gravity == Gravity.CENTER) {
            x = (int) ((width - paint.measureText(text, start, end)) / 2);
        }

        int lastBreak = start;

        // Each character that is neither a space nor graphic, such as a tab, ends a run. The run
        // before it is drawn, x advances by the run's width, and the character itself is skipped.
        // In "ab\tcd", "ab" is drawn here and "cd" after the loop.
        for (int i = start; i < end; i++) {
            char chr = text.charAt(i);

            if (!Character.isSpaceChar(chr) && !TextUtils.isGraphic(chr)) {
                canvas.drawText(text, lastBreak, i, x, y, paint);

                // last char?
                if (i + 1 == end) {
                    // A skipped final character leaves nothing more to draw.
                    return;
                }

                // anything to print?
                if (lastBreak < i) {
                    x += paint.measureText(text, lastBreak, i);
                }

                lastBreak = i + 1;
            }
        }

        // if there's anything still
        if (lastBreak < end) {
            canvas.drawText(text, lastBreak, end, x, y, paint);
        }
    }

    private void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getText() {
        return this.text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int usableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        StaticLayout layout = buildLayout(usableWidth);

        // count usable lines
        int lineCount    = layout.getLineCount();
        // Ellipsis is needed only when the layout has more lines than the measured height allows.
        int usableLines  = Math.min(visibleLines, lineCount);
        boolean ellipsis = lineCount > usableLines;
        CharSequence text = layout.getText();
        int offsetTop  = getPaddingTop();
        int offsetLeft = getPaddingLeft();

        for (int i = 0; i < usableLines; i++) {
            int start = layout.getLineStart(i);
            // getLineBounds returns line i's baseline measured from the top of the layout, so the
            // top padding is added.
            int baseline = offsetTop + layout.getLineBounds(i, null);

            // The last visible line gets all the remaining text, up to the end of the layout's
            // last line, cut to one line width with a trailing ellipsis.
            if (ellipsis && i + 1 == usableLines) {
                CharSequence ellipsized = TextUtils
                        .ellipsize(text.subSequence(start, layout.getLineEnd(lineCount - 1)),
                                textPaint, usableWidth, TextUtils.TruncateAt.END);

                drawLine(canvas, ellipsized, 0, ellipsized.length(),
                        offsetLeft, baseline, gravity, usableWidth, textPaint);
            } else {
                drawLine(canvas, text, start, layout.getLineEnd(i),
                        offsetLeft, baseline, gravity, usableWidth, textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // When the width is not exact, the view asks for the full unwrapped text width plus
            // padding, capped by the spec under AT_MOST.
            width = (int)Layout.getDesiredWidth(text != null ? text : "", textPaint);
            width += getPaddingLeft() + getPaddingRight();

            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(MeasureSpec.getSize(widthMeasureSpec), width);
            }
        }

        // This is the font's recommended line spacing, used as the height of one line.
        final int minimumSize = textPaint.getFontMetricsInt(null);

        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else { // at_most/unspecified
            int modWidth = width - getPaddingLeft() - getPaddingRight();
            StaticLayout staticLayout = buildLayout(modWidth);
            int maxSize = Integer.MAX_VALUE;

            if (heightMode == MeasureSpec.AT_MOST) {
                maxSize = MeasureSpec.getSize(heightMeasureSpec);
            }

            // For example, with maxLines 2 and a 5-line layout, the height is capped at the bottom
            // of line index 1 plus vertical padding.
            if (maxLines > 0 && staticLayout.getLineCount() > maxLines) {
                // Let's not cross the line count
                maxSize = Math.min(
                        staticLayout.getLineBottom(maxLines - 1)
                                + getPaddingBottom() + getPaddingTop(), maxSize);
            }

            height = Math.min(maxSize, staticLayout.getHeight()
                    + getPaddingBottom() + getPaddingTop());
        }

        // See how many lines can be fit
        if (minimumSize == 0) {
            visibleLines = 0;
        } else {
            // For example, height 100, 10 px top and bottom padding and 20 px spacing give 4
            // visible lines.
            visibleLines = (height - getPaddingBottom() - getPaddingTop()) / minimumSize;
        }

        // The layout is cleared after measuring, so onDraw builds it again at the laid-out width.
        setMeasuredDimension(width, height);
        // remove the built layout
        layout = null;
    }

    /**
     * Passthrough method to TextPaint's Typeface.
     */
    public void setCustomTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public void setIncludeFontPadding(boolean includeFontPadding) {
        this.includeFontPadding = includeFontPadding;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Sets the text value of the view.
     * @param text String.
     */
    public void setText(String text) {
        // A null argument always passes this check, so it clears the cache and requests layout
        // even when the text is already null.
        if (text == null || !text.equals(this.text)) {
            this.text = text;
            this.layout = null;
            requestLayout();
            invalidate();
        }
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setTextSize(float size) {
        this.textPaint.setTextSize(size);
        this.layout = null;
        requestLayout();
        invalidate();
    }

    public void setTextStyle(int style) {
        Typeface typeface = textPaint.getTypeface();

        if (typeface == null) {
            typeface = Typeface.defaultFromStyle(style);
        } else {
            typeface = Typeface.create(typeface, style);
        }

        textPaint.setTypeface(typeface);
        // Style bits the typeface already provides are removed. Bold and italic bits that remain
        // are imitated with fake bold and a -0.25 skew. For example, BOLD_ITALIC on a family with
        // only a bold face gets a skewed bold face.
        style &= ~(typeface != null ? typeface.getStyle() : 0);

        textPaint.setFakeBoldText((style & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((style & Typeface.ITALIC) != 0 ? -0.25f : 0);
        requestLayout();
        invalidate();
    }
}
