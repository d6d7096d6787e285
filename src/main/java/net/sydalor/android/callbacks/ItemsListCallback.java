/*
 * Turns a tap on an entry inside a section into navigation. The mode fixed at construction decides
 * whether the tapped object is opened as an article (mode 0) or as a content item (every other
 * mode). In each branch, the section's child entries are converted one by one with
 * UiHelper.toListItem and passed along as the surrounding list. A null host skips navigation, and
 * every call returns Unit to satisfy the Kotlin Function1 contract.
 */
package net.sydalor.android.callbacks;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import net.sydalor.android.author.ContentItem;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.navigation.ContentNavigation;
import kotlin.Unit;
import net.sydalor.android.uiutil.UiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A one-argument Kotlin lambda written as a class. All three fields are set once in the
 * constructor and only read in invoke, so one instance can serve many taps.
 */
public final class ItemsListCallback implements Function1 {
    /**
     * Picks the invoke branch and with it the type the argument is cast to: 0 expects an Article
     * and any other value a ContentItem. A mismatched object throws ClassCastException.
     */
    public final int mode;
    /**
     * May be null; invoke then does nothing but return Unit.
     */
    public final NavigationHelper host;
    /**
     * Must be non-null, because every branch calls getItems on it once a host is present.
     */
    public final KitchenSinkData sectionData;

    public ItemsListCallback(NavigationHelper navigationHelper, KitchenSinkData kitchenSinkData, int i) {
        this.mode = i;
        this.host = navigationHelper;
        this.sectionData = kitchenSinkData;
    }

    @Override
    public final Object invoke(Object object) {
        // Branches 1, 2, 3 and default run identical steps and differ only in local names.
        switch (this.mode) {
            case 0:
                Article bookmark = (Article) object;
                NavigationHelper navigationHelper = this.host;
                if (navigationHelper != null) {
                    // A null item list leads to null being passed on, while an empty list leads to
                    // an empty ArrayList, so callers can tell the two apart.
                    List<KitchenSinkData> items = this.sectionData.getItems();
                    ArrayList items2 = null;
                    if (items != null) {
                        // For a List, collectionSizeOrDefault returns its size, so the ArrayList
                        // is presized. For example, three section items give capacity three and
                        // three converted entries in the original order.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items));
                        Iterator<KitchenSinkData> it2 = items.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(UiHelper.toListItem(it2.next()));
                        }
                        items2 = arrayList;
                    }
                    // Only the article branch goes through NavigationHelper.openArticle; null and
                    // 2 are passed as fixed arguments alongside the converted list.
                    NavigationHelper.openArticle(navigationHelper, bookmark, null, items2, 2);
                }
                return Unit.INSTANCE;
            case 1:
                ContentItem openPoll = (ContentItem) object;
                NavigationHelper host = this.host;
                if (host != null) {
                    List<KitchenSinkData> pollItems = this.sectionData.getItems();
                    ArrayList pollList = null;
                    if (pollItems != null) {
                        pollList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pollItems));
                        Iterator<KitchenSinkData> it3 = pollItems.iterator();
                        while (it3.hasNext()) {
                            pollList.add(UiHelper.toListItem(it3.next()));
                        }
                    }
                    // Content items are routed through ContentNavigation with the host and the
                    // converted list, which may be null.
                    ContentNavigation.openContentItem(host, openPoll, pollList);
                }
                return Unit.INSTANCE;
            case 2:
                ContentItem openVideo = (ContentItem) object;
                NavigationHelper host2 = this.host;
                if (host2 != null) {
                    List<KitchenSinkData> videoItems = this.sectionData.getItems();
                    ArrayList videoList = null;
                    if (videoItems != null) {
                        videoList = new ArrayList(CollectionsKt.collectionSizeOrDefault(videoItems));
                        Iterator<KitchenSinkData> it4 = videoItems.iterator();
                        while (it4.hasNext()) {
                            videoList.add(UiHelper.toListItem(it4.next()));
                        }
                    }
                    ContentNavigation.openContentItem(host2, openVideo, videoList);
                }
                return Unit.INSTANCE;
            case 3:
                ContentItem openPhotoGallery = (ContentItem) object;
                NavigationHelper host3 = this.host;
                if (host3 != null) {
                    List<KitchenSinkData> galleryItems = this.sectionData.getItems();
                    ArrayList galleryList = null;
                    if (galleryItems != null) {
                        galleryList = new ArrayList(CollectionsKt.collectionSizeOrDefault(galleryItems));
                        Iterator<KitchenSinkData> it5 = galleryItems.iterator();
                        while (it5.hasNext()) {
                            galleryList.add(UiHelper.toListItem(it5.next()));
                        }
                    }
                    ContentNavigation.openContentItem(host3, openPhotoGallery, galleryList);
                }
                return Unit.INSTANCE;
            // Catches mode 4 and any unexpected value, handling it like the other content item
            // branches.
            default:
                ContentItem openQuiz = (ContentItem) object;
                NavigationHelper host4 = this.host;
                if (host4 != null) {
                    List<KitchenSinkData> quizItems = this.sectionData.getItems();
                    ArrayList quizList = null;
                    if (quizItems != null) {
                        quizList = new ArrayList(CollectionsKt.collectionSizeOrDefault(quizItems));
                        Iterator<KitchenSinkData> it6 = quizItems.iterator();
                        while (it6.hasNext()) {
                            quizList.add(UiHelper.toListItem(it6.next()));
                        }
                    }
                    ContentNavigation.openContentItem(host4, openQuiz, quizList);
                }
                return Unit.INSTANCE;
        }
    }
}
