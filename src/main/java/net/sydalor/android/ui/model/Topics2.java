/*
 * Immutable listing state holding a list of topics, a local-news path, a refreshing flag and the
 * local-news top stories, usable as ListingContent. The four-argument constructor requires the
 * path and both lists. The two-argument one starts with no top stories and sets isRefreshing to
 * true. equals, hashCode and toString cover all four fields.
 */
package net.sydalor.android.ui.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.hashing.HashUtils;

public final class Topics2 implements ListingContent{
    public final List topics;
    public final String localNewsPath;
    public final boolean isRefreshing;
    public final List localNewsTopStories;

    /**
     * Parameter order is path, topics, stories, flag, which differs from the field declaration
     * order.
     */
    public Topics2(String localNewsPath, List topics, List localNewsTopStories, boolean isRefreshing){
        Intrinsics.checkNotNullParameter(topics,"topics");
        Intrinsics.checkNotNullParameter(localNewsPath,"localNewsPath");
        Intrinsics.checkNotNullParameter(localNewsTopStories,"localNewsTopStories");
        this.topics=topics;
        this.localNewsPath=localNewsPath;
        this.isRefreshing=isRefreshing;
        this.localNewsTopStories=localNewsTopStories;
    }
    public Topics2(List topics, String localNewsPath){
        this(localNewsPath, topics, CollectionsKt.emptyList(), true);
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof Topics2))
            return false;
        Topics2 o=(Topics2)other;
        if(!Intrinsics.areEqual(topics,o.topics))
            return false;
        if(!Intrinsics.areEqual(localNewsPath,o.localNewsPath))
            return false;
        if(isRefreshing!=o.isRefreshing)
            return false;
        if(!Intrinsics.areEqual(localNewsTopStories,o.localNewsTopStories))
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Chain order is topics, localNewsPath, isRefreshing with multiplier 31;
        // localNewsTopStories.hashCode() is added last.
        int h=ToStringHelper.addStringHash(topics.hashCode()*31,31,localNewsPath);
        h=HashUtils.addBooleanHash(h,31,isRefreshing);
        return localNewsTopStories.hashCode()+h;
    }
    @Override
    public final String toString(){
        // The printed form is Topics(topics=..., localNewsPath=..., isRefreshing=...,
        // localNewsTopStories=...).
        StringBuilder sb=new StringBuilder("Topics(topics=");
        sb.append(topics);
        sb.append(", localNewsPath=");
        sb.append(localNewsPath);
        sb.append(", isRefreshing=");
        sb.append(isRefreshing);
        sb.append(", localNewsTopStories=");
        sb.append(localNewsTopStories);
        sb.append(')');
        return sb.toString();
    }
}
