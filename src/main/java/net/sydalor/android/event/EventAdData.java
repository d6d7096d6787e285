/*
 * Gson-mapped holder for ad counters, positions and status text, sent as one event object. Every
 * field is boxed, so an unset field stays null. Gson leaves null fields out of its output unless
 * the Gson instance is set to serialize nulls. Values arrive through the setters or through Gson
 * reading JSON, and equals, hashCode and toString all cover the same sixteen fields.
 */
package net.sydalor.android.event;

import com.google.gson.annotations.SerializedName;

/**
 * JSON event payload for ad state; the SerializedName names are the serialized field names and must match
 * the receiving format.
 */
public class EventAdData {
  @SerializedName("ad_integration")
  private String adIntegration;
  /**
   * adIframes, viewedAds and viewableAds are written by no method in this class, so they stay null
   * unless set by deserialization.
   */
  @SerializedName("adIframes")
  private Integer adIframes;
  @SerializedName("viewedAds")
  private Integer viewedAds;
  @SerializedName("viewableAds")
  private Integer viewableAds;
  @SerializedName("ads_enabled")
  private Boolean adsEnabled;
  @SerializedName("index")
  private Integer index;
  @SerializedName("scrollDepth")
  private Integer scrollDepth;
  /**
   * failureReason, isOpportunity and status likewise have no setter here. isOpportunity is text
   * rather than a Boolean, so it serializes as a JSON string.
   */
  @SerializedName("failureReason")
  private String failureReason;
  @SerializedName("isOpportunity")
  private String isOpportunity;
  @SerializedName("status")
  private String status;
  @SerializedName("promo_interval")
  private Integer promoInterval;
  @SerializedName("total_count")
  private Integer totalCount;
  @SerializedName("child_limit")
  private Integer childLimit;
  @SerializedName("limit")
  private Integer limit;
  @SerializedName("thread_type")
  private String threadType;
  @SerializedName("first_promo_position")
  private Integer firstPromoPosition;

  public EventAdData() {}

  public final void setAdIntegrationCustom() {
    // Writes one fixed value; no setter here takes an arbitrary integration name.
    this.adIntegration = "custom";
  }

  public final void resetScrollDepth() {
    // Sets zero rather than null, so after a reset the depth still appears in the serialized
    // output as 0.
    this.scrollDepth = 0;
  }

  public final void resetAdsEnabled() {
    this.adsEnabled = adsEnabled;
  }

  public final void setThreadTypeMain() {
    // Writes one fixed value; no setter here takes an arbitrary thread type.
    this.threadType = "main_thread";
  }

  public final void setChildLimit(Integer childLimit) {
    // Passing null clears the field, which then drops out of Gson's default output; the same holds
    // for each setter below.
    this.childLimit = childLimit;
  }

  public final void setTotalCount(Integer count) {
    this.totalCount = count;
  }

  public final void setPromoInterval(Integer promoInterval) {
    this.promoInterval = promoInterval;
  }

  public final void setIndex(Integer index) {
    this.index = index;
  }

  public final void setLimit(Integer limit) {
    this.limit = limit;
  }

  public final void setFirstPromoPosition(Integer firstPromoPosition) {
    this.firstPromoPosition = firstPromoPosition;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because the check is instanceof and equals is final, a subclass instance with the same field
    // values compares equal to an EventAdData.
    if (!(o instanceof EventAdData)) {
      return false;
    }
    EventAdData other = (EventAdData) o;
    // Each field pair matches when both are null or equals agrees, and the first mismatch returns
    // false. The order differs from declaration order but does not change the result.
    if (adIframes == null ? other.adIframes != null : !adIframes.equals(other.adIframes)) {
      return false;
    }
    if (viewedAds == null ? other.viewedAds != null : !viewedAds.equals(other.viewedAds)) {
      return false;
    }
    if (viewableAds == null ? other.viewableAds != null : !viewableAds.equals(other.viewableAds)) {
      return false;
    }
    if (adsEnabled == null ? other.adsEnabled != null : !adsEnabled.equals(other.adsEnabled)) {
      return false;
    }
    if (index == null ? other.index != null : !index.equals(other.index)) {
      return false;
    }
    if (scrollDepth == null ? other.scrollDepth != null : !scrollDepth.equals(other.scrollDepth)) {
      return false;
    }
    if (promoInterval == null ? other.promoInterval != null : !promoInterval.equals(other.promoInterval)) {
      return false;
    }
    if (totalCount == null ? other.totalCount != null : !totalCount.equals(other.totalCount)) {
      return false;
    }
    if (childLimit == null ? other.childLimit != null : !childLimit.equals(other.childLimit)) {
      return false;
    }
    if (limit == null ? other.limit != null : !limit.equals(other.limit)) {
      return false;
    }
    if (firstPromoPosition == null ? other.firstPromoPosition != null : !firstPromoPosition.equals(other.firstPromoPosition)) {
      return false;
    }
    if (adIntegration == null ? other.adIntegration != null : !adIntegration.equals(other.adIntegration)) {
      return false;
    }
    if (failureReason == null ? other.failureReason != null : !failureReason.equals(other.failureReason)) {
      return false;
    }
    if (isOpportunity == null ? other.isOpportunity != null : !isOpportunity.equals(other.isOpportunity)) {
      return false;
    }
    if (status == null ? other.status != null : !status.equals(other.status)) {
      return false;
    }
    if (threadType == null ? other.threadType != null : !threadType.equals(other.threadType)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the sixteen fields in the same order as equals, multiplying by 59 at each step and
    // using 43 for null; int overflow wraps silently. With every field null, the first step gives
    // 1*59+43 = 102 and the second 102*59+43 = 6061.
    int result = 1;
    result = result * 59 + (adIframes == null ? 43 : adIframes.hashCode());
    result = result * 59 + (viewedAds == null ? 43 : viewedAds.hashCode());
    result = result * 59 + (viewableAds == null ? 43 : viewableAds.hashCode());
    result = result * 59 + (adsEnabled == null ? 43 : adsEnabled.hashCode());
    result = result * 59 + (index == null ? 43 : index.hashCode());
    result = result * 59 + (scrollDepth == null ? 43 : scrollDepth.hashCode());
    result = result * 59 + (promoInterval == null ? 43 : promoInterval.hashCode());
    result = result * 59 + (totalCount == null ? 43 : totalCount.hashCode());
    result = result * 59 + (childLimit == null ? 43 : childLimit.hashCode());
    result = result * 59 + (limit == null ? 43 : limit.hashCode());
    result = result * 59 + (firstPromoPosition == null ? 43 : firstPromoPosition.hashCode());
    result = result * 59 + (adIntegration == null ? 43 : adIntegration.hashCode());
    result = result * 59 + (failureReason == null ? 43 : failureReason.hashCode());
    result = result * 59 + (isOpportunity == null ? 43 : isOpportunity.hashCode());
    result = result * 59 + (status == null ? 43 : status.hashCode());
    return result * 59 + (threadType == null ? 43 : threadType.hashCode());
  }

  @Override
  public final String toString() {
    // Lists fields in declaration order, printing null for unset ones.
    return "EventAdData(adIntegration=" + adIntegration + ", adIframes=" + adIframes + ", viewedAds=" + viewedAds
        + ", viewableAds=" + viewableAds + ", adsEnabled=" + adsEnabled + ", index=" + index + ", scrollDepth="
        + scrollDepth + ", failureReason=" + failureReason + ", isOpportunity=" + isOpportunity + ", status="
        + status + ", promoInterval=" + promoInterval + ", totalCount=" + totalCount + ", childLimit="
        + childLimit + ", limit=" + limit + ", threadType=" + threadType + ", firstPromoPosition="
        + firstPromoPosition + ")";
  }

  /**
   * Leaves every field null, the same as the no-arg constructor; the argument is not read.
   */
  public EventAdData(int ignored) {}

}
