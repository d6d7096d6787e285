/*
 * Immutable listing state for a search: the query text, its result list and a loading flag,
 * compared, hashed and printed over all three. Being a ListingContent, it can be held wherever
 * that type is expected.
 */
package net.sydalor.android.ui.model;

import java.util.List;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Search implements ListingContent{
    public final String query;
    public final List results;
    public final boolean isLoading;

    public Search(String query, List results, boolean isLoading){
        // A null query or a null results list throws before any field is assigned.
        Intrinsics.checkNotNullParameter(query,"query");
        Intrinsics.checkNotNullParameter(results,"results");
        this.query=query;
        this.results=results;
        this.isLoading=isLoading;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof Search))
            return false;
        Search o=(Search)other;
        if(!Intrinsics.areEqual(query,o.query))
            return false;
        if(!Intrinsics.areEqual(results,o.results))
            return false;
        if(isLoading!=o.isLoading)
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        int h=HashUtils.accumulate(query.hashCode()*31,31,results);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling isLoading alone
        // shifts the hash.
        return Boolean.hashCode(isLoading)+h;
    }
    @Override
    public final String toString(){
        StringBuilder sb=new StringBuilder("Search(query=");
        sb.append(query);
        sb.append(", results=");
        sb.append(results);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(')');
        return sb.toString();
    }
}
