/*
 * Immutable row model for a search result: a required id and title plus an isAdded flag, with
 * equality, hashing and printing over all three.
 */
package net.sydalor.android.ui.model;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class SearchRowUi{
    public final String rowId;
    public final String rowTitle;
    public final boolean isAdded;

    public SearchRowUi(String id, String title, boolean isAdded){
        // A null id or title throws at construction, which lets hashCode call rowId.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(id,"id");
        Intrinsics.checkNotNullParameter(title,"title");
        rowId=id;
        rowTitle=title;
        this.isAdded=isAdded;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof SearchRowUi))
            return false;
        SearchRowUi o=(SearchRowUi)other;
        if(!Intrinsics.areEqual(rowId,o.rowId))
            return false;
        if(!Intrinsics.areEqual(rowTitle,o.rowTitle))
            return false;
        if(isAdded!=o.isAdded)
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Chains rowId and rowTitle with multiplier 31, then adds Boolean.hashCode(isAdded), which
        // is 1231 for true or 1237 for false.
        int h=ToStringHelper.addStringHash(rowId.hashCode()*31,31,rowTitle);
        return Boolean.hashCode(isAdded)+h;
    }
    @Override
    public final String toString(){
        // Prints SearchRowUi(id=..., title=..., isAdded=...).
        StringBuilder sb=new StringBuilder("SearchRowUi(id=");
        sb.append(rowId);
        sb.append(", title=");
        sb.append(rowTitle);
        sb.append(", isAdded=");
        sb.append(isAdded);
        sb.append(')');
        return sb.toString();
    }
}
