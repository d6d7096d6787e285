package net.sydalor.android.webarticle;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

/**
 * Navigation arguments for the web article screen; both fields are required and non-null.
 */
public final class WebArticleArgs {

    public final String url;
    public final String title;

    public WebArticleArgs(String url, String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        this.url = url;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebArticleArgs)) {
            return false;
        }
        WebArticleArgs webArticleArgs = (WebArticleArgs) obj;
        if (!Intrinsics.areEqual(this.url, webArticleArgs.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, webArticleArgs.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine; equal url and title always give equal hashes, in line
        // with equals.
        return this.title.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed name is SingleWebArticleFragmentArgs, not this class's name.
        StringBuilder sb = new StringBuilder("SingleWebArticleFragmentArgs(url=");
        sb.append(this.url);
        sb.append(", title=");
        return StringUtils.appendAndClose(sb, this.title, ')');
    }
}
