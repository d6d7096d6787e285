package net.sydalor.android.provider2;

import android.util.JsonWriter;

import com.torvalix.app.core.firebase.crashlytics.Crashlytics;
import com.torvalix.app.core.libs.elrifen.exception.ElriFenPageViewException;

import java.io.IOException;

import net.sydalor.android.callback.Receiver;
import net.sydalor.android.errors.InitError;
import net.sydalor.android.json.JsonSupport;
import net.sydalor.android.json.JsonWritable;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.text.StringUtils;

public final class PageViewLogger implements JsonWritable, Receiver {
    public static PageViewLogger INSTANCE;
    public String pageTitle;
    public final int kind;

    public PageViewLogger(String pageTitle, int kind) {
        this.kind = kind;
        this.pageTitle = pageTitle;
    }

    /**
     * Kind 3 leaves pageTitle null. Every other kind starts it as "https:", which resolveUrl uses
     * as the default scheme.
     */
    public PageViewLogger(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                return;
            default:
                this.pageTitle = "https:";
                return;
        }
    }

    /** Prefixes scheme-relative URLs with the last seen scheme and remembers the scheme of absolute ones. */
    public String resolveUrl(String url) {
        // A null input gives null and leaves the remembered scheme unchanged.
        if (url == null) {
            return null;
        }
        if (url.startsWith("//")) {
            return StringUtils.concat(new StringBuilder(), this.pageTitle, url);
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            this.pageTitle = url.substring(0, url.indexOf("://") + 1);
            return url;
        } else {
            return url;
        }
    }

    @Override // net.sydalor.android.callback.Receiver
    public final void onError(InitError initError) {
        String title = this.pageTitle;
        String message = "Error to log pageview: " + title + ", error: " + initError;
        // Failures on this title are not reported as non-fatal, but they are still logged below. A
        // null title throws here.
        if (!title.equals("Launch Screen | AP News")) {
            Crashlytics crashlytics = Crashlytics.INSTANCE;
            IllegalStateException illegalStateException = new IllegalStateException();
            Intrinsics.checkNotNullParameter(message, "message");
            crashlytics.nonFatal(new ElriFenPageViewException(message, illegalStateException));
        }
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.logFailure(args);
    }

    @Override // net.sydalor.android.callback.Receiver
    public final void onSuccess() {
        LogTree logger = LogTree.logger;
        Object[] args = new Object[0];
        logger.getClass();
        LogTree.logSuccess(args);
    }

    @Override // net.sydalor.android.json.JsonWritable
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        Object support = JsonSupport.instance;
        jsonWriter.name("params").beginObject();
        String description = this.pageTitle;
        // The "params" object is written even when the description is null; it is then empty.
        if (description != null) {
            jsonWriter.name("error_description").value(description);
        }
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Only kind 6 prints the stored title; other kinds use Object's default text.
        switch (this.kind) {
            case 6:
                return this.pageTitle;
            default:
                return super.toString();
        }
    }
}
