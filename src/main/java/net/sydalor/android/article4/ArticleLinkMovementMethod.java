/*
 * Resolves a touch on the article text to the clickable span under it and routes URL spans itself
 * when the finger lifts. The touch point is shifted into layout coordinates, mapped to a line and
 * then to a character offset, and the first ClickableSpan at that offset decides the outcome. On
 * release over a URLSpan, the trimmed URL goes to one of four places. Empty URLs are swallowed,
 * '#' anchors go to onFragmentClick, internal hosts go to onLinkClick through articleForLink, and
 * everything else opens externally. All other events, including presses, fall through to
 * LinkMovementMethod.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import net.sydalor.android.callbacks.ComponentFactory;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.links.LinkClassifier;
import net.sydalor.android.text.StringUtils;
import kotlin.text.StringsKt;
import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;

/**
 * A {@link LinkMovementMethod} that handles taps on URL spans: '#' anchors, internal
 * article links and all other links.
 */
public final class ArticleLinkMovementMethod extends LinkMovementMethod {
    public final ArticleHtmlStringItem item;
    public final ArticleHtmlStringBinding binding;

    public ArticleLinkMovementMethod(ArticleHtmlStringItem articleHtmlStringItem, ArticleHtmlStringBinding articleHtmlStringBinding) {
        this.item = articleHtmlStringItem;
        this.binding = articleHtmlStringBinding;
    }

    @Override
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Action 1 is ACTION_UP and 0 is ACTION_DOWN; moves, cancels and a null buffer skip the
        // span lookup entirely.
        if (buffer != null && (action == 1 || action == 0)) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Subtracting padding and adding scroll converts view coordinates to layout
            // coordinates. For example, x=50 with left padding 10 and scrollX 0 gives horizontal
            // 40.
            int totalPaddingLeft = x - widget.getTotalPaddingLeft();
            int totalPaddingTop = y - widget.getTotalPaddingTop();
            int scrollX = widget.getScrollX() + totalPaddingLeft;
            int scrollY = widget.getScrollY() + totalPaddingTop;
            Layout layout = widget.getLayout();
            if (layout != null) {
                int lineForVertical = layout.getLineForVertical(scrollY);
                int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, scrollX);
                ClickableSpan[] spans = buffer.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
                if (spans != null && spans.length != 0) {
                    ClickableSpan clickableSpan = spans[0];
                    // A press on any span, or a release on a span that is not a URLSpan, is left
                    // to LinkMovementMethod.
                    if (action == 1 && (clickableSpan instanceof URLSpan)) {
                        String url = ((URLSpan) clickableSpan).getURL();
                        String link = url != null ? StringUtils.trim(url).toString() : null;
                        if (link == null) {
                            link = "";
                        }
                        if (link.length() == 0) {
                            return true;
                        }
                        // For example, "#notes" passes "notes" to onFragmentClick.
                        if (StringsKt.startsWith(link, "#", false)) {
                            this.item.onFragmentClick.invoke(StringUtils.substringAfter(link, "#"));
                            return true;
                        }
                        if (LinkClassifier.hasInternalHost(link)) {
                            Function1 onLinkClick = this.item.onLinkClick;
                            ArticleHtmlStringItem articleHtmlStringItem = this.item;
                            // articleForLink receives the trimmed URL, so it only matches a
                            // fragment whose href equals that trimmed text.
                            onLinkClick.invoke(ArticleHtmlStringItem.articleForLink(articleHtmlStringItem, link));
                            return true;
                        }
                        Context context = this.binding.root.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        ComponentFactory.INSTANCE.openExternalLink(context, link);
                        return true;
                    }
                    return super.onTouchEvent(widget, buffer, event);
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
