/*
 * Turns a navigation GraphQL result into a list of SectionTopicV2 entries, each holding its top
 * stories and a single level of child topics. Each stage first unwraps nested fragments and drops
 * nulls. It then keeps only entries whose text (or, for stories, title and URL) is non-empty, and
 * maps the survivors with "" for most missing strings. If an entry's text is exactly "Local News",
 * its GraphQL path is also written to Paper storage as a side effect.
 */
package net.sydalor.android.sections;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.section.SectionTopStoryV2;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.fragment.NavigationItemViewItemsFieldFragment;
import com.torvalix.app.fragment.NavigationLinkFragment;
import com.torvalix.app.fragment.SubNavigationItemViewItemsFieldFragment;
import com.torvalix.app.fragment.TopNavigationItemFragment;
import com.torvalix.app.fragment.TopStoriesFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sydalor.android.graphql.Item;
import net.sydalor.android.graphql.SectionTopicStore;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.listholder.ListHolder;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.results.ResultChecks;

public abstract class SectionTopicMapper {
    /**
     * The store must be non-null. Each call returns a new ListHolder, and that holder stays empty
     * when store.items is null.
     */
    public static final ListHolder toSectionTopics(SectionTopicStore store) {
        Intrinsics.checkNotNullParameter(store, "<this>");
        ListHolder sectionTopicListHolder = new ListHolder();
        List<?> list = store.items;
        if (list != null) {
            // First pass: an element adds to the list only when the item, its navigation fragment
            // and the top navigation fragment inside it are all non-null.
            ArrayList<TopNavigationItemFragment> arrayList = new ArrayList<>();
            Iterator<?> iterator = list.iterator();
            while (iterator.hasNext()) {
                TopNavigationItemFragment topNavigationItemFragment = null;
                Item item = (Item) iterator.next();
                if (item != null) {
                    NavigationItemViewItemsFieldFragment navigationFragment = item.navigationItemViewItemsFieldFragment;
                    if (navigationFragment != null) {
                        topNavigationItemFragment = navigationFragment.getTopNavigationItemFragment();
                    }
                }
                if (topNavigationItemFragment != null) {
                    arrayList.add(topNavigationItemFragment);
                }
            }
            // Second pass: keeps only entries whose text is non-null and non-empty, so titleless
            // navigation items never become topics.
            ArrayList<TopNavigationItemFragment> arrayList2 = new ArrayList<>();
            for (TopNavigationItemFragment topNavigationItemFragment : arrayList) {
                String text = topNavigationItemFragment.getText();
                if (text != null && text.length() != 0) {
                    arrayList2.add(topNavigationItemFragment);
                }
            }
            for (TopNavigationItemFragment topNavigationItemFragment2 : arrayList2) {
                String text2 = topNavigationItemFragment2.getText();
                if (text2 == null) {
                    text2 = "";
                }
                // The match is exact and case-sensitive. If several entries match, each one writes
                // the same key in turn, so the last one stored wins.
                if (text2.equals("Local News")) {
                    String graphqlPath = topNavigationItemFragment2.getGraphqlPath();
                    if (graphqlPath != null) {
                        // A failed write is caught and logged, and mapping carries on with this
                        // entry, so storage errors never stop the conversion.
                        try {
                            Intrinsics.checkNotNull(Paper.book().write("local_news_path", graphqlPath));
                        } catch (Exception e) {
                            LogTree.logger.tag("SectionTopicData");
                            "Failed to write local news path. Path: ".concat(graphqlPath);
                            LogTree.log();
                        }
                    }
                }
                // contentId is passed on even when null, while path, type, text and href fall back
                // to "".
                String contentId = topNavigationItemFragment2.getContentId();
                String graphqlPath = topNavigationItemFragment2.getGraphqlPath();
                if (graphqlPath == null) {
                    graphqlPath = "";
                }
                String itemType = topNavigationItemFragment2.getItemType();
                if (itemType == null) {
                    itemType = "";
                }
                String text = topNavigationItemFragment2.getText();
                if (text == null) {
                    text = "";
                }
                String href = topNavigationItemFragment2.getHref();
                if (href == null) {
                    href = "";
                }
                GraphqlQueryType queryType = ResultChecks.toGraphqlQueryType(topNavigationItemFragment2.getGraphqlQueryType());
                // A top-level topic has a null parent title. Its story list and sub-topic list
                // start empty and are filled below.
                SectionTopicV2 sectionTopicV2 = new SectionTopicV2(contentId, itemType, text, new ArrayList<>(), queryType, graphqlPath, null, href, new ArrayList<>());
                List<TopNavigationItemFragment.TopStory> topStories = topNavigationItemFragment2.getTopStories();
                if (topStories != null) {
                    // Keeps only stories whose wrapper and TopStoriesFragment are both non-null.
                    ArrayList<TopStoriesFragment> arrayList3 = new ArrayList<>();
                    for (TopNavigationItemFragment.TopStory topStory : topStories) {
                        TopStoriesFragment topStoriesFragment;
                        if (topStory != null) {
                            topStoriesFragment = topStory.getTopStoriesFragment();
                        } else {
                            topStoriesFragment = null;
                        }
                        if (topStoriesFragment != null) {
                            arrayList3.add(topStoriesFragment);
                        }
                    }
                    // A story survives only when both its title and its URL are non-empty.
                    // Example: a story with a title but an empty URL is dropped.
                    ArrayList<TopStoriesFragment> arrayList4 = new ArrayList<>();
                    for (TopStoriesFragment topStoriesFragment : arrayList3) {
                        String title = topStoriesFragment.getTitle();
                        if (title != null && title.length() != 0) {
                            String url = topStoriesFragment.getUrl();
                            if (url != null && url.length() != 0) {
                                arrayList4.add(topStoriesFragment);
                            }
                        }
                    }
                    for (TopStoriesFragment topStoriesFragment : arrayList4) {
                        String title2 = topStoriesFragment.getTitle();
                        if (title2 == null) {
                            title2 = "";
                        }
                        String url2 = topStoriesFragment.getUrl();
                        if (url2 == null) {
                            url2 = "";
                        }
                        String imageUrl = topStoriesFragment.getImageUrl();
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        String description = topStoriesFragment.getDescription();
                        // A missing image URL or description becomes "", and the live-blog flag is
                        // copied as is. Stories keep their input order.
                        sectionTopicV2.getTopStories().add(new SectionTopStoryV2(title2, url2, imageUrl, description != null ? description : "", topStoriesFragment.isLiveBlog()));
                    }
                }
                List<TopNavigationItemFragment.Item> items2 = topNavigationItemFragment2.getItems();
                if (items2 != null) {
                    // A link is found through two nested fragments, and the link is dropped if any
                    // step is null.
                    ArrayList<NavigationLinkFragment> arrayList5 = new ArrayList<>();
                    for (TopNavigationItemFragment.Item item2 : items2) {
                        NavigationLinkFragment navigationLinkFragment = null;
                        if (item2 != null) {
                            SubNavigationItemViewItemsFieldFragment subNavigationItemViewItemsFieldFragment = item2.getSubNavigationItemViewItemsFieldFragment();
                            if (subNavigationItemViewItemsFieldFragment != null) {
                                navigationLinkFragment = subNavigationItemViewItemsFieldFragment.getNavigationLinkFragment();
                            }
                        }
                        if (navigationLinkFragment != null) {
                            arrayList5.add(navigationLinkFragment);
                        }
                    }
                    // Links with empty or null text are dropped. Example: links "Scores" and ""
                    // under "Sports" give one child.
                    ArrayList<NavigationLinkFragment> arrayList6 = new ArrayList<>();
                    for (NavigationLinkFragment navigationLinkFragment2 : arrayList5) {
                        String text3 = navigationLinkFragment2.getText();
                        if (text3 != null && text3.length() != 0) {
                            arrayList6.add(navigationLinkFragment2);
                        }
                    }
                    for (NavigationLinkFragment navigationLinkFragment3 : arrayList6) {
                        String contentId2 = navigationLinkFragment3.getContentId();
                        String graphqlPath2 = navigationLinkFragment3.getGraphqlPath();
                        if (graphqlPath2 == null) {
                            graphqlPath2 = "";
                        }
                        String itemType2 = navigationLinkFragment3.getItemType();
                        if (itemType2 == null) {
                            itemType2 = "";
                        }
                        String text4 = navigationLinkFragment3.getText();
                        if (text4 == null) {
                            text4 = "";
                        }
                        String href2 = navigationLinkFragment3.getHref();
                        if (href2 == null) {
                            href2 = "";
                        }
                        GraphqlQueryType queryType2 = ResultChecks.toGraphqlQueryType(navigationLinkFragment3.getGraphqlQueryType());
                        // Each child gets the parent's title as its parent title, plus empty story
                        // and sub-topic lists, so nesting never goes deeper than one level.
                        String parentTitle = sectionTopicV2.getTitle();
                        SectionTopicV2 sectionTopicV22 = new SectionTopicV2(contentId2, itemType2, text4, new ArrayList<>(), queryType2, graphqlPath2, parentTitle, href2, new ArrayList<>());
                        sectionTopicV2.getSubData().add(sectionTopicV22);
                    }
                }
                // Topics are added in input order, each after its stories and children are filled
                // in.
                sectionTopicListHolder.items.add(sectionTopicV2);
            }
            return sectionTopicListHolder;
        }
        // Reached only when store.items is null, and returns the empty holder.
        return sectionTopicListHolder;
    }
}
