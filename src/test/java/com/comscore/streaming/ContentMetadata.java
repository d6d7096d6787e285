package com.comscore.streaming;

/**
 * Test double, on the tests' class path only, for the streaming analytics library's content
 * metadata, which the library builds in its native part (see StreamingAnalytics here): the builder
 * keeps nothing; the members are those the app calls.
 */
public class ContentMetadata extends AssetMetadata {
    protected ContentMetadata(long handle) {
        super(handle);
    }

    @Override
    protected void destroyCppObject() {
    }

    public static class Builder {
        public ContentMetadata build() {
            return new ContentMetadata(0L);
        }

        public Builder mediaType(int type) {
            return this;
        }

        public Builder classifyAsCompleteEpisode(boolean complete) {
            return this;
        }

        public Builder uniqueId(String id) {
            return this;
        }

        public Builder length(long length) {
            return this;
        }

        public Builder publisherName(String name) {
            return this;
        }

        public Builder stationTitle(String title) {
            return this;
        }

        public Builder dictionaryClassificationC3(String value) {
            return this;
        }

        public Builder dictionaryClassificationC4(String value) {
            return this;
        }

        public Builder dictionaryClassificationC6(String value) {
            return this;
        }
    }
}
