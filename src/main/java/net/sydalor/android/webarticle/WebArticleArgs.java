/*
 * Carries the url and title arguments of a web article screen as an immutable, non-null pair. It
 * is built either directly or by fromBundle, which checks both keys. It compares and hashes by
 * both fields.
 */
package net.sydalor.android.webarticle;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

public final class WebArticleArgs {

    public final String url;
    public final String title;

    public WebArticleArgs(String url, String title) {
        // Both fields are non-null from here on, which hashCode relies on when it calls hashCode
        // on them directly.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        this.url = url;
        this.title = title;
    }

    /** The page's URL, as the web article's callbacks read it. */
    public final String getContentLink() {
        return this.url;
    }

    /** The page's title, which the web article's callbacks read as its slug. */
    public final String getSlug() {
        return this.title;
    }

    /**
     * The arguments held in a fragment's bundle under "url" and "title"; both must be there and
     * non-null, else IllegalArgumentException.
     */
    public static WebArticleArgs fromBundle(android.os.Bundle bundle) {
        // Set before any read so the bundle unparcels with this class's loader.
        bundle.setClassLoader(WebArticleArgs.class.getClassLoader());
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        // containsKey followed by the null check tells a missing key apart from a key stored with
        // a null value, and each case gets its own message.
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        return new WebArticleArgs(url, title);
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
        // Mixes both fields that equals compares, so equal args hash alike; for example url "a"
        // (97) and title "b" (98) give 98 + 97 * 31 = 3105.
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
