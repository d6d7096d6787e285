/*
 * Immutable card model for one story in a section: title, url, image url, description and a
 * live-blog flag. All four strings are required at construction, and equality, hashing and
 * printing cover all five fields.
 */
package net.sydalor.android.ui.model;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class SectionStoryUi{
    public final String title;
    public final String url;
    public final String imageUrl;
    public final String description;
    public final boolean isLiveBlog;

    public SectionStoryUi(String title, String url, String imgUrl, String desc, boolean isLiveBlog){
        // Each null check names the field rather than the parameter, so a null imgUrl reports
        // imageUrl and a null desc reports description.
        Intrinsics.checkNotNullParameter(title,"title");
        Intrinsics.checkNotNullParameter(url,"url");
        Intrinsics.checkNotNullParameter(imgUrl,"imageUrl");
        Intrinsics.checkNotNullParameter(desc,"description");
        this.title=title;
        this.url=url;
        this.imageUrl=imgUrl;
        this.description=desc;
        this.isLiveBlog=isLiveBlog;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof SectionStoryUi))
            return false;
        SectionStoryUi o=(SectionStoryUi)other;
        if(!Intrinsics.areEqual(title,o.title))
            return false;
        if(!Intrinsics.areEqual(url,o.url))
            return false;
        if(!Intrinsics.areEqual(imageUrl,o.imageUrl))
            return false;
        if(!Intrinsics.areEqual(description,o.description))
            return false;
        if(isLiveBlog!=o.isLiveBlog)
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Nested calls apply title, url, imageUrl and description in that order with multiplier
        // 31. Boolean.hashCode(isLiveBlog) is then added, 1231 for true or 1237 for false, so the
        // flag alone shifts the hash by 6.
        int h=ToStringHelper.addStringHash(ToStringHelper.addStringHash(ToStringHelper.addStringHash(title.hashCode()*31,31,url),31,imageUrl),31,description);
        h=h+Boolean.hashCode(isLiveBlog);
        return h;
    }
    @Override
    public final String toString(){
        // Prints SectionStoryUi(...) with the fields in declaration order.
        StringBuilder sb=new StringBuilder("SectionStoryUi(title=");
        sb.append(title);
        sb.append(", url=");
        sb.append(url);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", description=");
        sb.append(description);
        sb.append(", isLiveBlog=");
        sb.append(isLiveBlog);
        sb.append(')');
        return sb.toString();
    }
}
