// Stand-in for the Google Mobile Ads API (play-services-ads-api), which the registry here does
// not serve: the global ad request settings (child-directed and under-age tags, content rating,
// test devices, personalization state), kept as the app sets them.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings snapshot made only through Builder, which copies the test device list at build. Each
 * Builder setter for a tag or rating keeps its earlier value when given anything outside the
 * listed constants, a null rating goes back to unspecified, and toBuilder starts a new builder
 * from this snapshot's values.
 */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE = 0;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_UNSPECIFIED = "";
    public static final String MAX_AD_CONTENT_RATING_G = "G";
    public static final String MAX_AD_CONTENT_RATING_PG = "PG";
    public static final String MAX_AD_CONTENT_RATING_T = "T";
    public static final String MAX_AD_CONTENT_RATING_MA = "MA";

    public enum PublisherPrivacyPersonalizationState {
        DEFAULT(0), ENABLED(1), DISABLED(2);

        private final int value;

        PublisherPrivacyPersonalizationState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;
    private final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

    private RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> testDeviceIds,
            PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = Collections.unmodifiableList(new ArrayList<>(testDeviceIds));
        this.publisherPrivacyPersonalizationState = publisherPrivacyPersonalizationState;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public PublisherPrivacyPersonalizationState getPublisherPrivacyPersonalizationState() {
        return publisherPrivacyPersonalizationState;
    }

    public Builder toBuilder() {
        return new Builder()
                .setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
                .setMaxAdContentRating(maxAdContentRating)
                .setTestDeviceIds(testDeviceIds)
                .setPublisherPrivacyPersonalizationState(publisherPrivacyPersonalizationState);
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        private int tagForUnderAgeOfConsent = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
        private String maxAdContentRating = MAX_AD_CONTENT_RATING_UNSPECIFIED;
        private final List<String> testDeviceIds = new ArrayList<>();
        private PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState =
                PublisherPrivacyPersonalizationState.DEFAULT;

        public Builder setTagForChildDirectedTreatment(int tag) {
            if (tag == TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED || tag == TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
                    || tag == TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE) {
                tagForChildDirectedTreatment = tag;
            }
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            if (tag == TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED || tag == TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE
                    || tag == TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE) {
                tagForUnderAgeOfConsent = tag;
            }
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            if (rating == null || MAX_AD_CONTENT_RATING_UNSPECIFIED.equals(rating)) {
                maxAdContentRating = MAX_AD_CONTENT_RATING_UNSPECIFIED;
            } else if (MAX_AD_CONTENT_RATING_G.equals(rating) || MAX_AD_CONTENT_RATING_PG.equals(rating)
                    || MAX_AD_CONTENT_RATING_T.equals(rating) || MAX_AD_CONTENT_RATING_MA.equals(rating)) {
                maxAdContentRating = rating;
            }
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public Builder setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState state) {
            publisherPrivacyPersonalizationState = state;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(tagForChildDirectedTreatment, tagForUnderAgeOfConsent,
                    maxAdContentRating, testDeviceIds, publisherPrivacyPersonalizationState);
        }
    }
}
