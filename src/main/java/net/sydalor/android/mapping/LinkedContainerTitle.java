/*
 * Holds an HTML title string together with its article links, and compares, hashes and prints
 * instances using both fields.
 */
package net.sydalor.android.mapping;

import com.torvalix.app.core.common.model.article.ArticleLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedContainerTitle {
    public final String html;
    public final ArrayList<ArticleLink> links;

    /**
     * A null html is rejected by the Kotlin null check. links is stored as given, and getLinks
     * hands back that same list typed as a List.
     */
    public LinkedContainerTitle(String html, ArrayList<ArticleLink> links) {
        Intrinsics.checkNotNullParameter(html, "html");
        this.html = html;
        this.links = links;
    }

    public final String getHtml() {
        return this.html;
    }

    public final List<ArticleLink> getLinks() {
        return this.links;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof LinkedContainerTitle) && Intrinsics.areEqual(this.html, ((LinkedContainerTitle) other).html) && this.links.equals(((LinkedContainerTitle) other).links);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as html * 31 + links, so instances that are equal under equals
        // also hash alike.
        return (this.html.hashCode() * 31) + this.links.hashCode();
    }

    @Override
    public final String toString() {
        return "LinkedContainerTitle(html=" + this.html + ", links=" + this.links + ")";
    }
}
