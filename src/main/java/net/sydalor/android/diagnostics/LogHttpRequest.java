/*
 * Bundles a log upload's target URL, header map, content type and raw body bytes in final fields.
 * Equality and hashing treat the body by content through Arrays, so two requests whose separate
 * byte arrays hold the same bytes are equal. toString prints those bytes as numbers.
 */
package net.sydalor.android.diagnostics;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

/**
 * An HTTP request for log data: destination {@link #url}, {@link #headers},
 * {@link #contentType} and serialized {@link #body}.
 */
public final class LogHttpRequest {
    public final String url;
    public final Map headers;
    public final String contentType;
    public final byte[] body;

    /**
     * Stores the map and the array by reference, so later changes the caller makes to either show
     * up in equals, hashCode and toString.
     */
    public LogHttpRequest(String url, Map<String, String> headers, String contentType,
            byte[] body) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(body, "body");
        this.url = url;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogHttpRequest)) return false;
        LogHttpRequest that = (LogHttpRequest) other;
        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (!Intrinsics.areEqual(headers, that.headers)) return false;
        if (!Intrinsics.areEqual(contentType, that.contentType)) return false;
        if (!Arrays.equals(body, that.body)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = url.hashCode();
        // Scales the URL hash by 31 and folds in the headers through combineMapHash. The content
        // type then goes through combineHash, and the body's content hash is added last.
        result = StringUtils.combineMapHash(result * 31, 31, headers);
        result = ToStringHelper.combineHash(result, 31, contentType);
        result = result + Arrays.hashCode(body);
        return result;
    }

    @Override
    public String toString() {
        return "LogHttpRequest(url=" + url
            + ", headers=" + headers
            + ", contentType=" + contentType
            + ", body=" + Arrays.toString(body)
            + ')';
    }
}
