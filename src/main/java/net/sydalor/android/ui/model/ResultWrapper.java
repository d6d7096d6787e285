/*
 * Immutable row model holding a section id and title plus two lists, subSections and topStories,
 * with value equality over all four. The four-argument constructor requires every argument to be
 * non-null; the two-argument one supplies empty lists for both.
 */
package net.sydalor.android.ui.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class ResultWrapper{
    public final String sectionId;
    public final String sectionTitle;
    public final List subSections;
    public final List topStories;

    /**
     * Parameters come in the order subSections, id, topStories, title, unlike the field order, so
     * positional calls need care.
     */
    public ResultWrapper(List subSections, String id, List topStories, String title){
        Intrinsics.checkNotNullParameter(id,"id");
        Intrinsics.checkNotNullParameter(title,"title");
        Intrinsics.checkNotNullParameter(subSections,"subSections");
        Intrinsics.checkNotNullParameter(topStories,"topStories");
        sectionId=id;
        sectionTitle=title;
        this.subSections=subSections;
        this.topStories=topStories;
    }
    @Override
    public final boolean equals(Object other){
        if(this==other)
            return true;
        if(!(other instanceof ResultWrapper))
            return false;
        ResultWrapper o=(ResultWrapper)other;
        if(!Intrinsics.areEqual(sectionId,o.sectionId))
            return false;
        if(!Intrinsics.areEqual(sectionTitle,o.sectionTitle))
            return false;
        if(!Intrinsics.areEqual(subSections,o.subSections))
            return false;
        if(!Intrinsics.areEqual(topStories,o.topStories))
            return false;
        return true;
    }
    @Override
    public final int hashCode(){
        // Fields are chained with multiplier 31 in the order id, title, subSections, and
        // topStories is added last without a further multiply.
        int h=ToStringHelper.addStringHash(sectionId.hashCode()*31,31,sectionTitle);
        h=HashUtils.accumulate(h,31,subSections);
        return topStories.hashCode()+h;
    }
    @Override
    public final String toString(){
        // The printed form is SectionRowUi(id=..., title=..., subSections=..., topStories=...),
        // using the labels id and title for sectionId and sectionTitle.
        StringBuilder sb=new StringBuilder("SectionRowUi(id=");
        sb.append(sectionId);
        sb.append(", title=");
        sb.append(sectionTitle);
        sb.append(", subSections=");
        sb.append(subSections);
        sb.append(", topStories=");
        sb.append(topStories);
        sb.append(')');
        return sb.toString();
    }
    public ResultWrapper(String id, String title){
        this(CollectionsKt.emptyList(), id, CollectionsKt.emptyList(), title);
    }
}
