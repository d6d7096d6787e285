package net.sydalor.android.models;

import com.apollographql.apollo.api.Query;

import net.sydalor.android.graphql.LiveBlogPage;

/**
 * Response data of the live blog page query: the "LiveBlogPage" object, null when absent.
 */
public final class LiveBlogData implements Query.Data {
    public final LiveBlogPage liveBlogPage;

    public LiveBlogData(LiveBlogPage liveBlogPage) {
        this.liveBlogPage = liveBlogPage;
    }
}
