/*
 * Lazily builds the multi-line log text for one tracked event. Variant 0 describes a Pageview, 1 a
 * VideoAdView, and any other value a Videoview; each text carries the id from page.pageTitle and a
 * properties line, and passes through TextMargins.trimMargin.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.EventProperties;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.provider2.PageViewLogger;
import net.sydalor.android.text.TextMargins;

public final class TrackedEventLogMessage implements Function0 {
    /**
     * Selects the event name line: 0 Pageview, 1 VideoAdView, otherwise Videoview.
     */
    public final int variant;
    public final EventProperties properties;
    public final PageViewLogger page;

    public TrackedEventLogMessage(PageViewLogger pageViewLogger, EventProperties eventProperties, int i) {
        this.variant = i;
        this.page = pageViewLogger;
        this.properties = eventProperties;
    }

    @Override
    public final Object invoke() {
        EventProperties eventProperties = this.properties;
        switch (this.variant) {
            case 0:
                // The continuation lines start with whitespace and a | margin; with null
                // properties, Java string concatenation puts the text "null" on the third line.
                return TextMargins.trimMargin("Page event tracked (id: " + this.page.pageTitle + ")\n                           |name: Pageview\n                           |" + (eventProperties == null ? null : "properties: " + eventProperties) + "\n                        ");
            case 1:
                return TextMargins.trimMargin("Video ad event tracked (id: " + this.page.pageTitle + ")\n                           |name: VideoAdView\n                           |" + (eventProperties == null ? null : "properties: " + eventProperties) + "\n                        ");
            default:
                return TextMargins.trimMargin("Video event tracked (id: " + this.page.pageTitle + ")\n                           |name: Videoview\n                           |" + (eventProperties == null ? null : "properties: " + eventProperties) + "\n                        ");
        }
    }
}
