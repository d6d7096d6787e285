// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: the publisher id and
// profile ids given at setup.
package com.pubmatic.sdk.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenWrapSDKConfig {
    private final String publisherId;
    private final List<Integer> profileIds;

    private OpenWrapSDKConfig(Builder builder) {
        this.publisherId = builder.publisherId;
        this.profileIds = Collections.unmodifiableList(new ArrayList<>(builder.profileIds));
    }

    public String getPublisherId() {
        return publisherId;
    }

    public List<Integer> getProfileIds() {
        return profileIds;
    }

    public static class Builder {
        private final String publisherId;
        private final List<Integer> profileIds;

        public Builder(String publisherId, List<Integer> profileIds) {
            this.publisherId = publisherId;
            this.profileIds = profileIds == null ? new ArrayList<Integer>() : profileIds;
        }

        public OpenWrapSDKConfig build() {
            return new OpenWrapSDKConfig(this);
        }
    }
}
