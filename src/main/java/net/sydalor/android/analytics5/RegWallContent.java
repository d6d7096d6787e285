/*
 * Immutable value holder for a page's type, title and location, with equality, hashing and
 * printing over all three nullable strings.
 */
package net.sydalor.android.analytics5;

import kotlin.jvm.internal.Intrinsics;

public final class RegWallContent{
    public final String pageType;
    public final String pageLocation;
    public final String pageTitle;

    /**
     * Arguments arrive as type, title, location, which differs from the field declaration order,
     * so callers must pass the title second.
     */
    public RegWallContent(String pageType, String pageTitle, String pageLocation){
        this.pageType=pageType;
        this.pageTitle=pageTitle;
        this.pageLocation=pageLocation;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof RegWallContent))
            return false;
        RegWallContent o=(RegWallContent)other;
        if(!Intrinsics.areEqual(pageType,o.pageType))
            return false;
        if(!Intrinsics.areEqual(pageTitle,o.pageTitle))
            return false;
        if(!Intrinsics.areEqual(pageLocation,o.pageLocation))
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Combines pageType, pageTitle and pageLocation with multiplier 31, counting null as 0.
        // Three null fields give 0, and the position of each value in the chain matters.
        int h=pageType==null?0:pageType.hashCode();
        h*=31;
        h+=pageTitle==null?0:pageTitle.hashCode();
        h*=31;
        h+=pageLocation==null?0:pageLocation.hashCode();
        return h;
    }
    @Override
    public final String toString(){
        StringBuilder sb=new StringBuilder("RegWallContent(pageType=");
        sb.append(pageType);
        sb.append(", pageTitle=");
        sb.append(pageTitle);
        sb.append(", pageLocation=");
        sb.append(pageLocation);
        sb.append(')');
        return sb.toString();
    }
}
