/*
 * Immutable value holder pairing an optional url and page type with a required Topics object, with
 * equality, hashing and printing over all three fields.
 */
package net.sydalor.android.push;

import com.torvalix.app.core.common.model.article.Topics;

import kotlin.jvm.internal.Intrinsics;

public final class InArticlePushCategory{
    public final String url;
    public final String pageType;
    public final Topics topics;

    public InArticlePushCategory(String url, String pageType, Topics topics){
        // Only topics is checked, so it is never null while url and pageType may be; a null topics
        // throws before any field is set.
        Intrinsics.checkNotNullParameter(topics,"topics");
        this.url=url;
        this.pageType=pageType;
        this.topics=topics;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof InArticlePushCategory))
            return false;
        InArticlePushCategory o=(InArticlePushCategory)other;
        if(!Intrinsics.areEqual(url,o.url))
            return false;
        if(!Intrinsics.areEqual(pageType,o.pageType))
            return false;
        if(!Intrinsics.areEqual(topics,o.topics))
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Combines the fields with multiplier 31, counting null strings as 0. topics.hashCode() is
        // called directly because the constructor guarantees topics is non-null.
        int h=url==null?0:url.hashCode();
        h*=31;
        h+=pageType==null?0:pageType.hashCode();
        h*=31;
        h+=topics.hashCode();
        return h;
    }
    @Override
    public final String toString(){
        StringBuilder sb=new StringBuilder("InArticlePushCategory(url=");
        sb.append(url);
        sb.append(", pageType=");
        sb.append(pageType);
        sb.append(", topics=");
        sb.append(topics);
        sb.append(')');
        return sb.toString();
    }
}
