// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: an Ad Manager request (custom targeting, category exclusions, publisher id), as the
// app built it. Nothing sends it anywhere.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdManagerAdRequest extends AdRequest {
    private final List<String> categoryExclusions;
    private final String publisherProvidedId;

    public AdManagerAdRequest(Builder builder) {
        super(builder);
        this.categoryExclusions = Collections.unmodifiableList(new ArrayList<>(builder.categoryExclusions));
        this.publisherProvidedId = builder.publisherProvidedId;
    }

    public List<String> getCategoryExclusions() {
        return categoryExclusions;
    }

    public String getPublisherProvidedId() {
        return publisherProvidedId;
    }

    public static final class Builder extends AbstractAdRequestBuilder<Builder> {
        final List<String> categoryExclusions = new ArrayList<>();
        String publisherProvidedId;

        @Override
        protected Builder self() {
            return this;
        }

        public Builder addCategoryExclusion(String category) {
            categoryExclusions.add(category);
            return this;
        }

        public Builder setPublisherProvidedId(String id) {
            publisherProvidedId = id;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
