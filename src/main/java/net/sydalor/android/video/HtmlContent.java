package net.sydalor.android.video;

import net.sydalor.android.tagged.StringUtils;

/**
 * Content wrapper that holds HTML content.
 */
public final class HtmlContent implements ContentState {
    public final net.sydalor.android.embed.EmbeddedHtmlData data;
    public final String contentKey;

    /**
     * Constructor for HtmlContent.
     *
     * @param data The HTML content data
     * @param contentKey The content key
     */
    public HtmlContent(net.sydalor.android.embed.EmbeddedHtmlData data, String contentKey) {
        // Only contentKey is checked here, so data may be null; hashCode treats it as zero.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentKey, "contentKey");
        this.data = data;
        this.contentKey = contentKey;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HtmlContent)) {
            return false;
        }
        HtmlContent htmlContent = (HtmlContent) object;
        // Equal only when both data and contentKey match; a null data equals only another null
        // data.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(data, htmlContent.data)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(contentKey, htmlContent.contentKey);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as contentKey + 31 * data; keep it in step with equals, which
        // compares the same pair.
        return contentKey.hashCode() + ((data == null ? 0 : data.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Html(data=");
        sb.append(data);
        sb.append(", contentKey=");
        // Yields text such as "Html(data=..., contentKey=k)", with the closing parenthesis
        // appended after the key.
        return StringUtils.appendWithSuffix(sb, contentKey, ')');
    }
}
